/*
 * Binds a CusSpaceInfo to the customer space layout. The constructor maps the inflated views into
 * a 50-slot array, hands them to the base binding and schedules a first rebind. setInfo stores the
 * model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings later takes and
 * clears those bits under the object lock. When either bit is set, it reads userinfo, distance and
 * wx_sell from the model, derives texts and VISIBLE/GONE states, and pushes them into the text,
 * image and age-sex views. Nothing on the model is observed, so later edits to its fields appear
 * only after another setInfo or invalidateAll.
 */
package com.torlenor.xiaoju.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.WxSell;

public class VdbFragmentCusSpaceBindingImpl extends VdbFragmentCusSpaceBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 18 to 49 of the bindings array; slots 0 to 17 are not listed in
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_hide_info_view, 18);
        sViewsWithIds.put(R.id.ll_hide_name, 19);
        sViewsWithIds.put(R.id.uvv_vip_hide, 20);
        sViewsWithIds.put(R.id.iv_id_hide_auth, 21);
        sViewsWithIds.put(R.id.hide_hint_tv, 22);
        sViewsWithIds.put(R.id.ll_cus_info, 23);
        sViewsWithIds.put(R.id.ll_info_view, 24);
        sViewsWithIds.put(R.id.ll_info, 25);
        sViewsWithIds.put(R.id.uvv_vip, 26);
        sViewsWithIds.put(R.id.cus_media_cards, 27);
        sViewsWithIds.put(R.id.media_card1, 28);
        sViewsWithIds.put(R.id.media_card2, 29);
        sViewsWithIds.put(R.id.media_card3, 30);
        sViewsWithIds.put(R.id.tv_uid, 31);
        sViewsWithIds.put(R.id.iv_id_auth, 32);
        sViewsWithIds.put(R.id.tv_job, 33);
        sViewsWithIds.put(R.id.iv_job_icon, 34);
        sViewsWithIds.put(R.id.tv_wexin_buy, 35);
        sViewsWithIds.put(R.id.ll_delar, 36);
        sViewsWithIds.put(R.id.tv_declar_title, 37);
        sViewsWithIds.put(R.id.tv_biography, 38);
        sViewsWithIds.put(R.id.rl_yinxiang, 39);
        sViewsWithIds.put(R.id.tv_impression_title, 40);
        sViewsWithIds.put(R.id.tv_impression_content, 41);
        sViewsWithIds.put(R.id.tv_impression_desc, 42);
        sViewsWithIds.put(R.id.tv_coach_delay, 43);
        sViewsWithIds.put(R.id.tag_impression_flowlayout, 44);
        sViewsWithIds.put(R.id.ll_remark, 45);
        sViewsWithIds.put(R.id.tv_remark_title, 46);
        sViewsWithIds.put(R.id.tv_remark_text, 47);
        sViewsWithIds.put(R.id.hi_layout, 48);
        sViewsWithIds.put(R.id.say_hi, 49);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * View in slot 8 with no id; only its visibility is bound, and it follows the weight value.
     */
    @NonNull
    private final View mboundView8;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2. Bit 0x1
     * means the info variable changed, and 0x2 means a full rebind was requested.
     */
    private long mDirtyFlags = -1L;

    public VdbFragmentCusSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the size of the bindings array, one slot for each index from 0 to 49 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private VdbFragmentCusSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The cast order must match the base
        // constructor's parameter order, and each index must match the slot its view was mapped
        // to, otherwise a ClassCastException or a wrong view results.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[21]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[34]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[45]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[29]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[49]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.zhy.view.flowlayout.TagFlowLayout) bindings[44]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[2]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[11]
                , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[5]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[35]
                , (com.torlenor.xiaoju.widgets.UserVipView) bindings[26]
                , (com.torlenor.xiaoju.widgets.UserVipView) bindings[20]
        );
        // Eighteen views (slots 0 to 17) get their tag cleared: the root plus every view that
        // executeBindings writes.
        this.ivWeiXin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.sdvHeader.setTag(null);
        this.sdvHideHeader.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvCredit.setTag(null);
        this.tvDistance.setTag(null);
        this.tvHeight.setTag(null);
        this.tvHideName.setTag(null);
        this.tvHideSexAge.setTag(null);
        this.tvName.setTag(null);
        this.tvOrderPositive.setTag(null);
        this.tvOrderRate.setTag(null);
        this.tvServiceCity.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        this.tvWeixin.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last so that the
        // first rebind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 is replaced by 0x2; executeBindings
            // treats both bits the same because it tests them together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the same id that setInfo passes to notifyPropertyChanged; any other id returns
        // false, meaning this layout has no such variable.
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.customer.model.CusSpaceInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.customer.model.CusSpaceInfo Info) {
        // The field is written before the dirty bit is set under the lock, so a pass that later
        // takes bit 0x1 reads the new model.
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it inline, so several
        // setInfo calls can end up in a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setInfo arriving after this point sets a fresh bit
        // and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CusSpaceInfo info = mInfo;
        UserInfo userinfo = null;
        String infoDistance = null;
        WxSell infoWx_sell = null;
        String infoWx_sellTitle = null;
        String infoWx_sellPic = null;
        int userinfoWeight = 0;
        int userinfoHeight = 0;
        String userinfoNickname = null;
        String userinfoServiceCity = null;
        String userinfoCredit = null;
        String userinfoGood_comment_rate = null;
        String userinfoFace_url = null;
        String userinfoConstellation = null;
        String userinfoFin_order_rate = null;
        int userinfoSex = 0;
        String userinfoGetAge = null;
        String tvCreditText = null;
        String tvOrderPositiveText = null;
        String tvOrderRateText = null;
        String tvWeightText = null;
        String tvHeightText = null;
        int userinfoWeightGreaterThan0VISIBLEGONE = 0;
        int tvHeightVISIBLEGONE = 0;
        int userinfoConstellationVISIBLEGONE = 0;
        int userinfoGood_comment_rateVISIBLEGONE = 0;
        int userinfoFin_order_rateVISIBLEGONE = 0;
        int userinfoServiceCityVISIBLEGONE = 0;
        int infoDistanceVISIBLEGONE = 0;

        // Both 0x1 (new info) and 0x2 (full invalidate) lead to the same full recompute, since
        // every bound view here depends on info.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info, userinfo, distance and wx_sell stay null, so each text below is
            // built from nulls or zeros and each view with a visibility toggle goes GONE.
            if (info != null) {
                // read info.userinfo
                userinfo = info.userinfo;
                // read info.distance
                infoDistance = info.distance;
                // read info.wx_sell
                infoWx_sell = info.wx_sell;
            }

            if (userinfo != null) {
                userinfoWeight = userinfo.weight;
                userinfoHeight = userinfo.height;
                userinfoNickname = userinfo.nickname;
                userinfoServiceCity = userinfo.service_city;
                userinfoCredit = userinfo.credit;
                userinfoGood_comment_rate = userinfo.good_comment_rate;
                userinfoFace_url = userinfo.face_url;
                userinfoConstellation = userinfo.constellation;
                userinfoFin_order_rate = userinfo.fin_order_rate;
                userinfoSex = userinfo.sex;
                userinfoGetAge = userinfo.getAge();
            }

            // TextUtils.isEmpty treats null and "" alike, so a blank distance hides tvDistance
            // just as a missing one does.
            boolean infoDistanceEmpty = TextUtils.isEmpty(infoDistance);

            if (infoWx_sell != null) {
                // read info.wx_sell.title
                infoWx_sellTitle = infoWx_sell.title;
                // read info.wx_sell.pic
                infoWx_sellPic = infoWx_sell.pic;
            }

            // Weight and height stay 0 when userinfo is null, and only values above 0 show their
            // views. For example, weight 65 gives "65" followed by the service_weight string,
            // while weight 0 still builds "0" plus the unit but the view and separator go GONE.
            boolean userinfoWeightGreaterThan0 = userinfoWeight > 0;
            String userinfoWeightString = String.valueOf(userinfoWeight);
            String userinfoHeightString = String.valueOf(userinfoHeight);
            boolean userinfoHeightGreaterThan0 = userinfoHeight > 0;
            boolean userinfoServiceCityNotNull = userinfoServiceCity != null;

            Resources tvCreditAndroidResources = tvCredit.getResources();
            // The credit text is formatted even when credit is null, and tvCredit has no
            // visibility toggle, so it stays shown with whatever the credit_sroce format makes of
            // a null argument.
            tvCreditText = tvCreditAndroidResources.getString(R.string.credit_sroce, userinfoCredit);

            boolean userinfoGood_comment_rateNotNull = userinfoGood_comment_rate != null;
            // Formatted even for a null rate; the matching NotNull flag then hides the view, so
            // that text is not shown.
            tvOrderPositiveText = tvOrderPositive.getResources().getString(R.string.credit_positive, userinfoGood_comment_rate);

            boolean userinfoConstellationNotNull = userinfoConstellation != null;
            tvOrderRateText = tvOrderRate.getResources().getString(R.string.credit_rate, userinfoFin_order_rate);

            boolean userinfoFin_order_rateNotNull = userinfoFin_order_rate != null;
            boolean infoDistanceNotEmpty = !infoDistanceEmpty;

            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoWeightGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoHeightGreaterThan0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoServiceCityNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoGood_comment_rateNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoConstellationNotNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userinfoFin_order_rateNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoDistanceNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // weight visibility also drives the separator view
                userinfoWeightGreaterThan0VISIBLEGONE = ((userinfoWeightGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Number and unit are joined with no separator; for example, height 170 gives
                // "170" followed by the service_height string.
                tvWeightText = (userinfoWeightString) + (tvWeight.getResources().getString(R.string.service_weight));
                tvHeightText = (userinfoHeightString) + (tvHeight.getResources().getString(R.string.service_height));
                tvHeightVISIBLEGONE = ((userinfoHeightGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // These string fields show their view only when non-null; an empty string still
                // counts as present and stays VISIBLE.
                userinfoConstellationVISIBLEGONE = ((userinfoConstellationNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                userinfoGood_comment_rateVISIBLEGONE = ((userinfoGood_comment_rateNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                userinfoFin_order_rateVISIBLEGONE = ((userinfoFin_order_rateNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                userinfoServiceCityVISIBLEGONE = ((userinfoServiceCityNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                infoDistanceVISIBLEGONE = ((infoDistanceNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Same mask as above, so views are written only on a pass that recomputed the values; a
        // pass with no dirty bits leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.ivWeiXin, infoWx_sellPic);
            this.mboundView8.setVisibility(userinfoWeightGreaterThan0VISIBLEGONE);
            // The same face URL goes to both header images, and the nickname and age/sex go to
            // both the visible and hidden rows, keeping the two in step.
            ImageBindingAdapter.loadImage(this.sdvHeader, userinfoFace_url);
            ImageBindingAdapter.loadImage(this.sdvHideHeader, userinfoFace_url);
            TextViewBindingAdapter.setText(this.tvConstellation, userinfoConstellation);
            this.tvConstellation.setVisibility(userinfoConstellationVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvCredit, tvCreditText);
            TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            this.tvDistance.setVisibility(infoDistanceVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvHeight, tvHeightText);
            this.tvHeight.setVisibility(tvHeightVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvHideName, userinfoNickname);
            AgeSexViewAdapter.setAgeSex(this.tvHideSexAge, userinfoGetAge, userinfoSex);
            TextViewBindingAdapter.setText(this.tvName, userinfoNickname);
            TextViewBindingAdapter.setText(this.tvOrderPositive, tvOrderPositiveText);
            this.tvOrderPositive.setVisibility(userinfoGood_comment_rateVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvOrderRate, tvOrderRateText);
            this.tvOrderRate.setVisibility(userinfoFin_order_rateVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvServiceCity, userinfoServiceCity);
            this.tvServiceCity.setVisibility(userinfoServiceCityVISIBLEGONE);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, userinfoGetAge, userinfoSex);
            TextViewBindingAdapter.setText(this.tvWeight, tvWeightText);
            this.tvWeight.setVisibility(userinfoWeightGreaterThan0VISIBLEGONE);
            // tvWeixin gets the wx_sell title and ivWeiXin its picture; both receive null when
            // wx_sell is absent, and neither has its visibility changed here.
            TextViewBindingAdapter.setText(this.tvWeixin, infoWx_sellTitle);
        }
    }
}
