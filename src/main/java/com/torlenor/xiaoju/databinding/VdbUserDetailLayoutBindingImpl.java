/*
 * Binds one ServicerSpaceInfo to a user detail screen, filling nickname, age and sex, avatar,
 * credit, distance, height, weight, city, constellation, job and a WeChat image, and hiding some
 * views when their data is absent. The constructor maps the view tree into a 46-slot array, hands
 * the slots to the superclass, clears tags on the views it writes, and then calls invalidateAll.
 * setInfo and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits, reads the model once and writes every bound
 * view.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

/**
 * Supplies the rebind logic for the view fields and the mInfo variable, both inherited from
 * VdbUserDetailLayoutBinding, and decides when and how they are refreshed.
 */
public class VdbUserDetailLayoutBindingImpl extends VdbUserDetailLayoutBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views located by id, which fill slots
     * 14 to 45. Slots 0 to 13 do not appear in this table. Each slot number must equal the index
     * the constructor casts. For example, R.id.bottom_view goes to slot 45, and slot 45 is the
     * first view handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_info_view, 14);
        sViewsWithIds.put(R.id.ll_info, 15);
        sViewsWithIds.put(R.id.tv_coach_star, 16);
        sViewsWithIds.put(R.id.tv_uid, 17);
        sViewsWithIds.put(R.id.is_star_icon, 18);
        sViewsWithIds.put(R.id.iv_id_auth, 19);
        sViewsWithIds.put(R.id.tv_weixin, 20);
        sViewsWithIds.put(R.id.tv_wexin_buy, 21);
        sViewsWithIds.put(R.id.ll_delar, 22);
        sViewsWithIds.put(R.id.tv_declar_title, 23);
        sViewsWithIds.put(R.id.tv_biography, 24);
        sViewsWithIds.put(R.id.ll_skill, 25);
        sViewsWithIds.put(R.id.skill_tv, 26);
        sViewsWithIds.put(R.id.ll_xiangsi, 27);
        sViewsWithIds.put(R.id.tv_simila_title, 28);
        sViewsWithIds.put(R.id.ll_profile_detail, 29);
        sViewsWithIds.put(R.id.tag_profile, 30);
        sViewsWithIds.put(R.id.v_xiangsi_line, 31);
        sViewsWithIds.put(R.id.rl_attitude, 32);
        sViewsWithIds.put(R.id.tv_impression_title, 33);
        sViewsWithIds.put(R.id.tv_grade, 34);
        sViewsWithIds.put(R.id.ll_manner_detail, 35);
        // The five star icons take consecutive slots 36 to 40, and the constructor passes them to
        // the superclass in that same order.
        sViewsWithIds.put(R.id.iv_star_01, 36);
        sViewsWithIds.put(R.id.iv_star_02, 37);
        sViewsWithIds.put(R.id.iv_star_03, 38);
        sViewsWithIds.put(R.id.iv_star_04, 39);
        sViewsWithIds.put(R.id.iv_star_05, 40);
        sViewsWithIds.put(R.id.space_attitude_view, 41);
        sViewsWithIds.put(R.id.v_service_attitude_line, 42);
        sViewsWithIds.put(R.id.ll_qa, 43);
        sViewsWithIds.put(R.id.ll_qa_content, 44);
        sViewsWithIds.put(R.id.bottom_view, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 5 is a plain View that has no id entry in the table. executeBindings gives it the same
     * visibility as tvWeight, so the two appear and disappear together.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks the root and returns an array with one entry per slot. The count of 46
     * must be one more than the highest slot used, which is 45.
     */
    public VdbUserDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in the fixed order of its
     * parameters. If the layout puts a different view type at a slot, the cast fails here. The 0
     * is the number of observable local fields, which is why onFieldChange has nothing to handle.
     */
    private VdbUserDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[45]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView) bindings[41]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[31]
            );
        // Every view that executeBindings writes has its tag reset to null once its slot has been
        // assigned.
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
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Guarantees that the first pass fills every view even if setInfo is never called. With a
        // null info, the views receive the defaults described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it, which replaces the all-ones initial
                // value. The 0x2 bit on its own means "rebind everything", and executeBindings
                // treats it the same as 0x1 because both fall under the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a bit set by setInfo on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the only variable id this binding accepts, and setInfo reports the same id to
        // listeners. Any other id leaves the state untouched and returns false.
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo Info) {
        // The field is written before the lock is taken. executeBindings copies mInfo into a local
        // once, so a single pass always works from one model.
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks info as changed. It is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 10 and then schedules a rebind. Flag bits accumulate
        // until a pass clears them, so the next pass covers every setInfo made before it.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observable fields, so there is never a change to react to
        // and false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags happens in one locked step. A setInfo that arrives during
        // the pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean infoShowJob = false;
        com.torlenor.xiaoju.servicer.model.WxSell infoWxSell = null;
        java.lang.String infoUserInfoCreditText = null;
        java.lang.String infoDistance = null;
        java.lang.String infoJobAuthJob = null;
        java.lang.String infoUserInfoService_prov = null;
        java.lang.String infoUserInfoService_city = null;
        java.lang.String infoUserInfoConstellation = null;
        java.lang.String infoJobAuthJobIcon = null;
        int infoUserInfoWeight = 0;
        int infoUserInfoHeight = 0;
        int infoUserInfoSex = 0;
        java.lang.String infoUserInfoService_provInfoUserInfoService_city = null;
        java.lang.String infoUserInfoNickname = null;
        java.lang.String infoUserInfoAge = null;
        com.torlenor.xiaoju.servicer.model.UserInfo infoUserInfo = null;
        com.torlenor.xiaoju.servicer.model.JobAuth infoJobAuth = null;
        java.lang.String infoWxSellPic = null;
        com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo info = mInfo;
        java.lang.String infoUserInfoFace_url = null;
        java.lang.String infoUserInfoCredit = null;
        java.lang.String infoUserInfoWeightText = null;
        java.lang.String infoUserInfoHeightText = null;
        int infoShowJobViewVISIBLEViewGONE = 0;
        int infoUserInfoWeightInt0ViewVISIBLEViewGONE = 0;
        int infoUserInfoHeightInt0ViewVISIBLEViewGONE = 0;
        int infoUserInfoServiceCityIsNotNullViewVISIBLEViewGONE = 0;
        int infoUserInfoConstellationIsNotNullViewVISIBLEViewGONE = 0;
        int infoDistanceIsNotEmptyViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers both an info change (0x1) and a full invalidation (0x2). If neither
        // bit is set, nothing is read and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

                // When info is null, every local keeps its default of null, 0 or false. Most views
                // then end up blank or hidden; for example, a weight of 0 hides tvWeight.
                if (info != null) {
                    // read info.userinfo
                    infoUserInfo = info.userinfo;
                    // read info.job_auth
                    infoJobAuth = info.job_auth;
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.showJob
                    infoShowJob = info.isShowJob();
                    // read info.wx_sell
                    infoWxSell = info.wx_sell;
                }
                // Records the branch the showJob test took in the local flag copy: 0x80 for true
                // and 0x40 for false, as listed in the flag mapping at the end. These bits stay in
                // the local copy and never reach mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (infoShowJob) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Each nested read is guarded. With no userinfo, sex, weight and height stay 0 and
                // every string stays null.
                if (infoUserInfo != null) {
                    // read info.userinfo.sex
                    infoUserInfoSex = infoUserInfo.sex;
                    infoUserInfoWeight = infoUserInfo.weight;
                    infoUserInfoHeight = infoUserInfo.height;
                    infoUserInfoNickname = infoUserInfo.nickname;
                    infoUserInfoService_prov = infoUserInfo.service_prov;
                    infoUserInfoService_city = infoUserInfo.service_city;
                    infoUserInfoCredit = infoUserInfo.credit;
                    infoUserInfoFace_url = infoUserInfo.face_url;
                    infoUserInfoAge = infoUserInfo.getAge();
                    infoUserInfoConstellation = infoUserInfo.constellation;
                }
                // With no job_auth, both the job text and the job icon URL stay null.
                if (infoJobAuth != null) {
                    // read info.job_auth.job
                    infoJobAuthJob = infoJobAuth.job;
                    // read info.job_auth.job_icon
                    infoJobAuthJobIcon = infoJobAuth.job_icon;
                }

            // read info.distance.isEmpty()
            boolean _distanceIsEmpty = android.text.TextUtils.isEmpty(infoDistance);
            // read info.showJob ? View.VISIBLE : View.GONE
            infoShowJobViewVISIBLEViewGONE = ((infoShowJob) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read info.wx_sell.pic
            if (infoWxSell != null) {
                // The picture URL is read only when wx_sell is present. Otherwise null is passed
                // to loadImage for ivWeiXin.
                infoWxSellPic = infoWxSell.pic;
            }

                // read info.userinfo.weight > 0
                boolean infoUserInfoWeightInt0 = (infoUserInfoWeight) > (0);
                // read String.valueOf(info.userinfo.weight)
                java.lang.String infoUserInfoWeightJavaLangStringValueOfInfoUserInfoWeight = java.lang.String.valueOf(infoUserInfoWeight);
                // read String.valueOf(info.userinfo.height)
                java.lang.String infoUserInfoHeightJavaLangStringValueOfInfoUserInfoHeight = java.lang.String.valueOf(infoUserInfoHeight);
                // read info.userinfo.height > 0
                boolean infoUserInfoHeightInt0 = (infoUserInfoHeight) > (0);
                // read info.userinfo.service_city != null
                boolean infoUserInfoServiceCityIsNotNull = (infoUserInfoService_city) != (null);
                // read info.userinfo.service_prov + info.userinfo.service_city
                infoUserInfoService_provInfoUserInfoService_city = infoUserInfoService_prov + infoUserInfoService_city;
                // read tvCredit.getResources().getString(R.string.credit_sroce, info.userinfo.credit)
                infoUserInfoCreditText = tvCredit.getResources().getString(R.string.credit_sroce, infoUserInfoCredit);
                // read info.userinfo.constellation != null
                boolean infoUserInfoConstellationIsNotNull = infoUserInfoConstellation != null;
                // read !info.distance.isEmpty()
                boolean _distanceIsNotEmpty = !_distanceIsEmpty;
                // Worked example: a weight of 65 passes the test, sets 0x8, builds the text "65"
                // followed by the service_weight string, and makes tvWeight visible. A weight of 0
                // or less sets 0x4 and hides both tvWeight and mboundView5, although the text "0"
                // plus the suffix is still computed.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoUserInfoWeightInt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Height follows the same pattern as weight: a positive value sets 0x200 and shows
                // tvHeight, while 0 or less sets 0x100 and hides it.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoUserInfoHeightInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A non-null service_city sets 0x800 and shows tvServiceCity, whose text is
                // service_prov directly followed by service_city. A null city sets 0x400 and hides
                // the view.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoUserInfoServiceCityIsNotNull){
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Only null is tested here. An empty constellation string still sets 0x2000 and
                // leaves tvConstellation visible but blank.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(infoUserInfoConstellationIsNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike. Either value sets 0x10 and hides
                // tvDistance, while a distance such as "3km" sets 0x20 and shows it.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(_distanceIsNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read info.userinfo.weight > 0 ? View.VISIBLE : View.GONE
                infoUserInfoWeightInt0ViewVISIBLEViewGONE = ((infoUserInfoWeightInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(info.userinfo.weight) + tvWeight.getResources().getString(R.string.service_weight)
                infoUserInfoWeightText = infoUserInfoWeightJavaLangStringValueOfInfoUserInfoWeight + tvWeight.getResources().getString(R.string.service_weight);
            // read String.valueOf(info.userinfo.height) + tvHeight.getResources().getString(R.string.service_height)
            infoUserInfoHeightText = infoUserInfoHeightJavaLangStringValueOfInfoUserInfoHeight + tvHeight.getResources().getString(R.string.service_height);
            // read info.userinfo.constellation != null ? View.VISIBLE : View.GONE
            infoUserInfoConstellationIsNotNullViewVISIBLEViewGONE = ((infoUserInfoConstellationIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read info.userinfo.height > 0 ? View.VISIBLE : View.GONE
            infoUserInfoHeightInt0ViewVISIBLEViewGONE = ((infoUserInfoHeightInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read info.userinfo.service_city != null ? View.VISIBLE : View.GONE
            infoUserInfoServiceCityIsNotNullViewVISIBLEViewGONE = ((infoUserInfoServiceCityIsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !info.distance.isEmpty() ? View.VISIBLE : View.GONE
            infoDistanceIsNotEmptyViewVISIBLEViewGONE = ((_distanceIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All views are written in one block under the same mask. Each visibility is set next to
        // its text, so a hidden view still receives the computed text.
        if ((dirtyFlags & 0x3L) != 0) {

                // The job icon is loaded into ivVideoCover, whose visibility follows showJob just
                // as tvJob's does further down.
                this.ivVideoCover.setVisibility(infoShowJobViewVISIBLEViewGONE);
                ImageBindingAdapter.loadImage(this.ivVideoCover, infoJobAuthJobIcon);
                ImageBindingAdapter.loadImage(this.ivWeiXin, infoWxSellPic);
                // Slot 5 shares tvWeight's weight test, so both are hidden when weight is 0.
                this.mboundView5.setVisibility(infoUserInfoWeightInt0ViewVISIBLEViewGONE);
                ImageBindingAdapter.loadImage(this.sdvHeader, infoUserInfoFace_url);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, infoUserInfoConstellation);
                this.tvConstellation.setVisibility(infoUserInfoConstellationIsNotNullViewVISIBLEViewGONE);
                // The credit value is formatted into R.string.credit_sroce through
                // Resources.getString with a format argument. The call is made even when credit is
                // null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, infoUserInfoCreditText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
                this.tvDistance.setVisibility(infoDistanceIsNotEmptyViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, infoUserInfoHeightText);
                this.tvHeight.setVisibility(infoUserInfoHeightInt0ViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, infoJobAuthJob);
                this.tvJob.setVisibility(infoShowJobViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoUserInfoNickname);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCity, infoUserInfoService_provInfoUserInfoService_city);
                this.tvServiceCity.setVisibility(infoUserInfoServiceCityIsNotNullViewVISIBLEViewGONE);
                // Age comes from userinfo.getAge() and sex is an int. With no userinfo, the
                // adapter receives null and 0.
                AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoUserInfoAge, infoUserInfoSex);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, infoUserInfoWeightText);
                this.tvWeight.setVisibility(infoUserInfoWeightInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): info.userinfo.weight > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): info.userinfo.weight > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !info.distance.isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !info.distance.isEmpty() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): info.showJob ? View.VISIBLE : View.GONE
        flag 7 (0x80L): info.showJob ? View.VISIBLE : View.GONE
        flag 8 (0x100L): info.userinfo.height > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): info.userinfo.height > 0 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): info.userinfo.service_city != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): info.userinfo.service_city != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): info.userinfo.constellation != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): info.userinfo.constellation != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
