/*
 * Binds a ServicerSpaceInfo to a 51-view bottom page layout rooted at a FrameLayout. It fills in
 * the name, avatar, job, WeChat picture, city, constellation, credit, distance, height, weight and
 * age/sex views. The constructor maps the inflated hierarchy into a bindings array, hands the
 * views to the superclass, clears their tags and calls invalidateAll. setInfo and invalidateAll
 * only mark bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock, reads the model into locals, derives text and visibility, and writes
 * them to the views; any bit within 0x3 rewrites every bound view at once.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

/**
 * Keeps the model in mInfo and guards mDirtyFlags with synchronized(this), so a flag set while a
 * binding pass is reading and clearing the flags is not lost.
 */
public class VdbServicePageBottomBindingImpl extends VdbServicePageBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their slot in the
     * bindings array, filling slots 14 to 50; for example R.id.bottom_view goes to slot 43, which
     * the constructor passes to the superclass as its first view. Slots 0 to 13 are left for views
     * found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this binding, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info_view, 14);
        sViewsWithIds.put(R.id.ll_info, 15);
        sViewsWithIds.put(R.id.tv_uid, 16);
        sViewsWithIds.put(R.id.is_star_icon, 17);
        sViewsWithIds.put(R.id.iv_id_auth, 18);
        sViewsWithIds.put(R.id.tv_weixin, 19);
        sViewsWithIds.put(R.id.tv_wexin_buy, 20);
        sViewsWithIds.put(R.id.ll_delar, 21);
        sViewsWithIds.put(R.id.tv_declar_title, 22);
        sViewsWithIds.put(R.id.tv_biography, 23);
        sViewsWithIds.put(R.id.ll_skill, 24);
        sViewsWithIds.put(R.id.skill_tv, 25);
        sViewsWithIds.put(R.id.ll_xiangsi, 26);
        sViewsWithIds.put(R.id.tv_simila_title, 27);
        sViewsWithIds.put(R.id.ll_profile_detail, 28);
        sViewsWithIds.put(R.id.tag_profile, 29);
        sViewsWithIds.put(R.id.v_xiangsi_line, 30);
        sViewsWithIds.put(R.id.rl_attitude, 31);
        sViewsWithIds.put(R.id.tv_impression_title, 32);
        sViewsWithIds.put(R.id.tv_grade, 33);
        sViewsWithIds.put(R.id.ll_manner_detail, 34);
        sViewsWithIds.put(R.id.iv_star_01, 35);
        sViewsWithIds.put(R.id.iv_star_02, 36);
        sViewsWithIds.put(R.id.iv_star_03, 37);
        sViewsWithIds.put(R.id.iv_star_04, 38);
        sViewsWithIds.put(R.id.iv_star_05, 39);
        sViewsWithIds.put(R.id.space_attitude_view, 40);
        sViewsWithIds.put(R.id.v_service_attitude_line, 41);
        sViewsWithIds.put(R.id.ll_qa, 42);
        sViewsWithIds.put(R.id.bottom_view, 43);
        sViewsWithIds.put(R.id.ll_bottom_btn, 44);
        sViewsWithIds.put(R.id.ll_bottom_btns, 45);
        sViewsWithIds.put(R.id.btn_next_order, 46);
        sViewsWithIds.put(R.id.btn_bottom_wish, 47);
        sViewsWithIds.put(R.id.btn_bottom_choose_user, 48);
        sViewsWithIds.put(R.id.btn_bottom_wish_all, 49);
        sViewsWithIds.put(R.id.btn_bottom_choose_user_all, 50);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The view in slot 5 has no id of its own; executeBindings shows and hides it together with
     * tvWeight.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * The 51 passed to mapBindings is the size of the bindings array, one slot for each index 0 to
     * 50 that the constructor below reads.
     */
    public VdbServicePageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the filled array to the view type the superclass constructor expects. The
     * 0 is the count of observed local fields, which is why onFieldChange has nothing to handle.
     */
    private VdbServicePageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[43]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[50]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[47]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[49]
            , (android.widget.Button) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView) bindings[40]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[30]
            );
        // Once mapBindings has located the tagged views their binding tags have done their job, so
        // each one is cleared before the root is tagged with this binding.
        this.ivVideoCover.setTag(null);
        this.ivWeiXin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.sdvHeader.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvCredit.setTag(null);
        this.tvDistance.setTag(null);
        this.tvHeight.setTag(null);
        this.tvJob.setTag(null);
        this.tvName.setTag(null);
        this.tvServiceCity.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Sets the initial dirty state so that the first executeBindings pass writes every view,
        // even before setInfo has been called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing them in. That is enough, because any bit
     * within 0x3 makes executeBindings rewrite all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment setInfo or invalidateAll sets a bit until executeBindings has
     * taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that choose the variable by id. Only id 10 is accepted, the same
     * id that setInfo notifies. The value is cast to ServicerSpaceInfo, so a value of another type
     * throws ClassCastException. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, sets bit 0x1 under the lock, notifies listeners of
     * property 10 and schedules a rebind. The views change only later, when executeBindings runs.
     */
    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Returns false for every field, because no observable fields were registered (the local field
     * count is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it in one locked step. If setInfo runs during
     * this pass, it sets a fresh bit and gets its own later pass instead of having its change
     * wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoServiceProv = null;
        java.lang.String infoWxSellPic = null;
        java.lang.String infoConstellation = null;
        java.lang.String infoWeightString = null;
        java.lang.String infoNickname = null;
        int infoIsShowJobViewGON = 0;
        java.lang.String infoUserinfoAge = null;
        int infoUserinfoSex = 0;
        java.lang.String infoJobAuthJobIcon = null;
        java.lang.String infoDistance = null;
        boolean infoDistanceEmpty = false;
        int infoDistanceVisibility = 0;
        int infoNonZeroVISIBLEGONInfo = 0;
        int infoServiceCityBooleanVIS = 0;
        com.torlenor.xiaoju.servicer.model.WxSell infoWxSell = null;
        java.lang.String infoHeightString = null;
        java.lang.String infoJobAuthJob = null;
        com.torlenor.xiaoju.servicer.model.JobAuth infoJobAuth = null;
        boolean infoIsShowJob = false;
        java.lang.String infoServiceCity = null;
        int nonZeroVISIBLEGONInfo = 0;
        java.lang.String infoHeightStringInfoHe = null;
        int constellationBooleanVIS = 0;
        int infoHeight = 0;
        java.lang.String infoFaceUrl = null;
        com.torlenor.xiaoju.servicer.model.UserInfo infoUserinfo = null;
        java.lang.String infoCredit = null;
        // Reads mInfo once into a local, so the whole pass works on one model even if setInfo
        // replaces it in the meantime.
        com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo info = mInfo;
        java.lang.String infoCreditCreditStringFormatCr = null;
        int infoWeight = 0;
        java.lang.String infoWeightStringInfoWei = null;
        android.content.res.Resources tvCreditGetResourcesCredit = null;

        // Derivation is skipped when neither 0x1 nor 0x2 is set, and the update block below uses
        // the same test, so no default values reach the views in that case.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every read is skipped and the locals keep their defaults: null
                // strings, zero numbers and false. This hides the job, weight, height,
                // constellation, city and distance views.
                if (info != null) {
                    // read info.userinfo
                    infoUserinfo = info.userinfo;
                    // read info.job_auth
                    infoJobAuth = info.job_auth;
                    // read info.isShowJob
                    infoIsShowJob = info.isShowJob();
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.wx_sell
                    infoWxSell = info.wx_sell;
                }

                // The bits OR-ed in here and in the similar blocks below record which branch of
                // each condition was taken, in the local copy of the flags only.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoIsShowJob) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // A null userinfo leaves weight and height at 0 and every string at null, so both
                // the weight and the height rows end up hidden.
                if (infoUserinfo != null) {
                    // read info.userinfo.weight
                    infoWeight = infoUserinfo.weight;
                    // read info.userinfo.height
                    infoHeight = infoUserinfo.height;
                    // read info.userinfo.nickname
                    infoNickname = infoUserinfo.nickname;
                    // read info.userinfo.service_prov
                    infoServiceProv = infoUserinfo.service_prov;
                    // read info.userinfo.service_city
                    infoServiceCity = infoUserinfo.service_city;
                    // read info.userinfo.credit
                    infoCredit = infoUserinfo.credit;
                    // read info.userinfo.face_url
                    infoFaceUrl = infoUserinfo.face_url;
                    // read info.userinfo.constellation
                    infoConstellation = infoUserinfo.constellation;
                    // read info.userinfo.sex
                    infoUserinfoSex = infoUserinfo.sex;
                    // read info.userinfo.getAge()
                    infoUserinfoAge = infoUserinfo.getAge();
                }
                // A null job_auth gives null job text and a null icon URL, while the visibility of
                // tvJob and ivVideoCover still follows isShowJob alone.
                if (infoJobAuth != null) {
                    // read info.job_auth.job
                    infoJobAuthJob = infoJobAuth.job;
                    // read info.job_auth.job_icon
                    infoJobAuthJobIcon = infoJobAuth.job_icon;
                }

                // read info.isShowJob ? View.VISIBLE : View.GONE
                infoIsShowJobViewGON = ((infoIsShowJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(info.distance)
                infoDistanceEmpty = android.text.TextUtils.isEmpty(infoDistance);
                // A missing wx_sell passes a null picture URL to loadImage for ivWeiXin.
                if (infoWxSell != null) {
                    // read info.wx_sell.pic
                    infoWxSellPic = infoWxSell.pic;
                }

                // read String.valueOf(info.weight)
                infoWeightString = java.lang.String.valueOf(infoWeight);
                // read String.valueOf(info.height)
                infoHeightString = java.lang.String.valueOf(infoHeight);
                // read (info.service_prov) + (info.service_city)
                infoServiceProv = ((infoServiceProv) + (infoServiceCity));
                // read tvCredit.getResources()
                tvCreditGetResourcesCredit = tvCredit.getResources();
                // read tvCredit.getResources().getString(R.string.credit_sroce, info.credit)
                infoCreditCreditStringFormatCr = tvCreditGetResourcesCredit.getString(R.string.credit_sroce, infoCredit);
            // Weight example: a weight of 60 gives the text "60" followed by the service_weight
            // string, shown VISIBLE; a weight of 0 or below hides both tvWeight and mboundView5.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoWeight > 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Height works the same way: a height of 170 gives "170" followed by the
            // service_height string and VISIBLE, while 0 or below hides tvHeight.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoHeight > 0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The visibility of tvServiceCity depends only on service_city being non-null; the
            // text shown is service_prov joined with service_city by the concatenation above.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoServiceCity != null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // tvConstellation is visible for any non-null constellation, including an empty
            // string.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoConstellation != null) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // TextUtils.isEmpty treats both null and "" as empty, so tvDistance is hidden in
            // either case and shown for any other text.
            if((dirtyFlags & 0x3L) != 0) {
                if(!infoDistanceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (info.weight > 0) ? View.VISIBLE : View.GONE
                nonZeroVISIBLEGONInfo = ((infoWeight > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (infoWeightString) + (tvWeight.getResources().getString(R.string.service_weight))
                infoWeightStringInfoWei = ((infoWeightString) + (tvWeight.getResources().getString(R.string.service_weight)));
                // read (infoHeightString) + (tvHeight.getResources().getString(R.string.service_height))
                infoHeightStringInfoHe = ((infoHeightString) + (tvHeight.getResources().getString(R.string.service_height)));
                // read (info.constellation != null) ? View.VISIBLE : View.GONE
                constellationBooleanVIS = ((infoConstellation != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (info.height > 0) ? View.VISIBLE : View.GONE
                infoNonZeroVISIBLEGONInfo = ((infoHeight > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (info.service_city != null) ? View.VISIBLE : View.GONE
                infoServiceCityBooleanVIS = ((infoServiceCity != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (!TextUtils.isEmpty(info.distance)) ? View.VISIBLE : View.GONE
                infoDistanceVisibility = ((!infoDistanceEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Writes every bound view in one block. ivVideoCover and tvJob share the isShowJob
        // visibility, and tvWeight and mboundView5 share the weight visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivVideoCover.setVisibility(infoIsShowJobViewGON);
            // Images go through ImageBindingAdapter.loadImage with the URL strings read from the
            // model, which may be null.
            ImageBindingAdapter.loadImage(this.ivVideoCover, infoJobAuthJobIcon);
            ImageBindingAdapter.loadImage(this.ivWeiXin, infoWxSellPic);
            this.mboundView5.setVisibility(nonZeroVISIBLEGONInfo);
            ImageBindingAdapter.loadImage(this.sdvHeader, infoFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, infoConstellation);
            this.tvConstellation.setVisibility(constellationBooleanVIS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, infoCreditCreditStringFormatCr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            this.tvDistance.setVisibility(infoDistanceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, infoHeightStringInfoHe);
            this.tvHeight.setVisibility(infoNonZeroVISIBLEGONInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, infoJobAuthJob);
            this.tvJob.setVisibility(infoIsShowJobViewGON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCity, infoServiceProv);
            this.tvServiceCity.setVisibility(infoServiceCityBooleanVIS);
            // Passes the age string from getAge and the raw sex code, which default to null and 0
            // when userinfo is absent.
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoUserinfoAge, infoUserinfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, infoWeightStringInfoWei);
            this.tvWeight.setVisibility(nonZeroVISIBLEGONInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
