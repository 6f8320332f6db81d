/*
 * Fills the service-space edit screen from one ServiceSpaceConfig: nickname, age and sex, height,
 * weight, constellation, job, and the wx_sell picture and content, with visibility rules for the
 * optional fields. setInfo or invalidateAll records a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, recomputes every value
 * from info in one pass, writes them to the views, and then runs the included auth binding. The
 * included vdb_include_auth binding is a child: its invalidation, pending state and lifecycle
 * owner are kept in step with this one, and it is handed the same info.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbFragmentServiceSpaceEditBindingImpl extends VdbFragmentServiceSpaceEditBinding  {

    /**
     * Describes the single included layout: vdb_include_auth sits inside binding slot 1 (the
     * LinearLayout kept as mboundView1), and its binding lands in slot 12 of the 37-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 36; these views are found by id rather than by binding tag, and
     * executeBindings writes to none of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the total slot count and must equal the size the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"vdb_include_auth"},
            new int[] {12},
            new int[] {R.layout.vdb_include_auth});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_operation, 13);
        sViewsWithIds.put(R.id.sdv_header_bg, 14);
        sViewsWithIds.put(R.id.iv_face_up, 15);
        sViewsWithIds.put(R.id.iv_add, 16);
        sViewsWithIds.put(R.id.iv_play, 17);
        sViewsWithIds.put(R.id.tv_change_cover, 18);
        sViewsWithIds.put(R.id.tv_edit_cover, 19);
        sViewsWithIds.put(R.id.tv_edit_avatar, 20);
        sViewsWithIds.put(R.id.ll_video_view, 21);
        sViewsWithIds.put(R.id.spPhoto, 22);
        sViewsWithIds.put(R.id.ll_charge_video_view, 23);
        sViewsWithIds.put(R.id.sp_charge_photo, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.ll_info, 26);
        sViewsWithIds.put(R.id.ivEdit, 27);
        sViewsWithIds.put(R.id.tv_biography, 28);
        sViewsWithIds.put(R.id.ll_weixin, 29);
        sViewsWithIds.put(R.id.tv_w_title, 30);
        sViewsWithIds.put(R.id.iv_click, 31);
        sViewsWithIds.put(R.id.ll_qa, 32);
        sViewsWithIds.put(R.id.tv_qa, 33);
        sViewsWithIds.put(R.id.tv_empty_qa, 34);
        sViewsWithIds.put(R.id.ll_sk, 35);
        sViewsWithIds.put(R.id.skl, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Two plain Views with no field in the base class; mboundView5 follows the constellation
     * visibility and mboundView7 follows the weight visibility.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;

    /**
     * mapBindings walks the view tree once and returns the 37-slot array that the private
     * constructor unpacks.
     */
    public VdbFragmentServiceSpaceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private VdbFragmentServiceSpaceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, which is the included auth binding at
        // local field id 0; the slot order of the casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (com.torlenor.xiaoju.databinding.VdbIncludeAuthBinding) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ScrollView) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.torlenor.xiaoju.servicer.widget.SkillListView) bindings[36]
            , (com.torlenor.xiaoju.servicer.ChargeVideoView) bindings[24]
            , (com.torlenor.xiaoju.servicer.SpacePhotoVIew) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Views that carry expressions had binding tags so mapBindings could find them; clearing
        // the tags frees the tag slot for app code.
        this.ivWeiXin.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.scrollView.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvHeight.setTag(null);
        this.tvJob.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWContent.setTag(null);
        this.tvWeight.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all values even before setInfo; with info
        // still null, height, weight and constellation come out hidden.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones, but this call from the constructor overwrites it with 0x4;
     * afterwards only 0x1 (child changed), 0x2 (info set) and 0x4 (full invalidation) are ever
     * stored in it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings
                // recompute everything (it tests mask 0x6).
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
        inclueAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the included auth binding still has dirty
        // bits.
        if (inclueAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the info variable, the same id setInfo passes to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig Info) {
        // Storing the value alone does nothing visible; the 0x2 bit is what makes the next
        // executeBindings recompute from it.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 10 are told before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding shares this binding's lifecycle.
        inclueAuth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included auth binding, registered by the 1 given to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeInclueAuth((com.torlenor.xiaoju.databinding.VdbIncludeAuthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclueAuth(com.torlenor.xiaoju.databinding.VdbIncludeAuthBinding ViewDataBinding, int fieldId) {
        // Only an all-properties change of the child sets 0x1; 0x1 lies outside mask 0x6, so it
        // rebinds none of this layout's own views and only lets executeBindingsOn refresh the
        // child.
        if (fieldId == com.solnevel.beyond.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setInfo arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever info or a nested object is null: numbers stay 0, strings
        // and objects null.
        int sex = 0;
        int isJobauth = 0;
        java.lang.String stringValueOfUserinfoWeight = null;
        int userinfoWeight = 0;
        java.lang.String userinfoNickname = null;
        com.torlenor.xiaoju.servicer.model.UserInfo userinfo = null;
        java.lang.String userinfoConstellation = null;
        java.lang.String userinfoAge = null;
        boolean userinfoWeightInt0JavaLangStringStringValueOfUserinfoWeight0 = false;
        int weightViewVISIBLEWeightViewGONE = 0;
        int userinfoHeight = 0;
        java.lang.String wxSellContent = null;
        java.lang.String stringValueOfUserinfoHeight = null;
        java.lang.String stringValueOfInclueAuthInfoJobAuthJob = null;
        java.lang.String wxSellPic = null;
        java.lang.String wxSellContent1 = null;
        java.lang.String weightViewAndroidStringServiceWeight = null;
        java.lang.String heightViewAndroidStringServiceHeight = null;
        int heightViewVISIBLEHeightViewGONE = 0;
        int constellationViewVISIBLEConstellationViewGONE = 0;
        int jobAuthIsJobauthGte0VISIBLEJobAuthIsJobauthGte0GONE = 0;
        boolean jobAuthIsJobauthGte0 = false;
        com.torlenor.xiaoju.servicer.model.WxSell wxSell = null;
        com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig info = mInfo;
        java.lang.String jobAuthJob = null;
        com.torlenor.xiaoju.servicer.model.JobAuth jobAuth = null;
        boolean userinfoHeightInt0 = false;
        boolean userinfoConstellationNull = false;

        // Recompute when 0x2 (info set) or 0x4 (full invalidation) is present; a child-only change
        // (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each nested object is read only if its parent is non-null, so a null info or a
                // null userinfo, job_auth or wx_sell keeps the defaults above.
                if (info != null) {
                    // read info.userinfo
                    userinfo = info.userinfo;
                    // read info.job_auth
                    jobAuth = info.job_auth;
                    // read info.wx_sell
                    wxSell = info.wx_sell;
                }


                if (userinfo != null) {
                    // read info.userinfo.sex
                    sex = userinfo.sex;
                    // read info.userinfo.weight
                    userinfoWeight = userinfo.weight;
                    // read info.userinfo.height
                    userinfoHeight = userinfo.height;
                    // read info.userinfo.nickname
                    userinfoNickname = userinfo.nickname;
                    // read info.userinfo.age
                    userinfoAge = userinfo.getAge();
                    // read info.userinfo.constellation
                    userinfoConstellation = userinfo.constellation;
                }
                if (jobAuth != null) {
                    // read info.job_auth.is_job_auth
                    isJobauth = jobAuth.is_job_auth;
                    // read info.job_auth.job
                    jobAuthJob = jobAuth.job;
                }
                if (wxSell != null) {
                    // read info.wx_sell.pic
                    wxSellPic = wxSell.pic;
                    // read info.wx_sell.content
                    wxSellContent = wxSell.content;
                }


                // read info.userinfo.weight > 0
                userinfoWeightInt0JavaLangStringStringValueOfUserinfoWeight0 = (userinfoWeight) > (0);
                // Example: weight 60 gives "60" followed by the service_weight string; weight 0
                // still gives "0" plus the suffix, but the view is hidden below.
                stringValueOfUserinfoWeight = java.lang.String.valueOf(userinfoWeight);
                wxSellContent1 = wxSellContent;
                stringValueOfUserinfoHeight = java.lang.String.valueOf(userinfoHeight);
                userinfoHeightInt0 = (userinfoHeight) > (0);
                // A constellation counts as present when non-null, so an empty string still shows
                // both constellation views.
                userinfoConstellationNull = (userinfoConstellation) != (null);
                stringValueOfInclueAuthInfoJobAuthJob = jobAuthJob;
                // An is_job_auth of 0 passes this test, so a null job_auth (default 0) leaves
                // tvJob visible with null text; only a negative value hides it.
                jobAuthIsJobauthGte0 = (isJobauth) >= (0);

                // These four blocks set bits 0x8 to 0x400 on the local copy only, recording which
                // branch each condition took; mDirtyFlags is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userinfoWeightInt0JavaLangStringStringValueOfUserinfoWeight0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userinfoHeightInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userinfoConstellationNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(jobAuthIsJobauthGte0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read info.userinfo.weight > 0 ? View.VISIBLE : View.GONE
                weightViewVISIBLEWeightViewGONE = ((userinfoWeightInt0JavaLangStringStringValueOfUserinfoWeight0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.userinfo.weight + @string/service_weight
                weightViewAndroidStringServiceWeight = (((stringValueOfUserinfoWeight)) + (tvWeight.getResources().getString(R.string.service_weight)));
                // read info.userinfo.height + @string/service_height
                heightViewAndroidStringServiceHeight = (((stringValueOfUserinfoHeight)) + (tvHeight.getResources().getString(R.string.service_height)));
                // read info.userinfo.height > 0 ? View.VISIBLE : View.GONE
                heightViewVISIBLEHeightViewGONE = ((userinfoHeightInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.userinfo.constellation != null ? View.VISIBLE : View.GONE
                constellationViewVISIBLEConstellationViewGONE = ((userinfoConstellationNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.job_auth.is_job_auth >= 0 ? View.VISIBLE : View.GONE
                jobAuthIsJobauthGte0VISIBLEJobAuthIsJobauthGte0GONE = ((jobAuthIsJobauthGte0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The child receives the same info object, null included.
            this.inclueAuth.setInfo(info);
            // The wx_sell picture value is passed as is, null included.
            ImageBindingAdapter.loadImage(this.ivWeiXin, wxSellPic);
            // One computed visibility drives both mboundView5 and tvConstellation, and another
            // drives both mboundView7 and tvWeight, so each pair shows or hides together.
            this.mboundView5.setVisibility(constellationViewVISIBLEConstellationViewGONE);
            this.mboundView7.setVisibility(weightViewVISIBLEWeightViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, userinfoConstellation);
            this.tvConstellation.setVisibility(constellationViewVISIBLEConstellationViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, heightViewAndroidStringServiceHeight);
            this.tvHeight.setVisibility(heightViewVISIBLEHeightViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, stringValueOfInclueAuthInfoJobAuthJob);
            this.tvJob.setVisibility(jobAuthIsJobauthGte0VISIBLEJobAuthIsJobauthGte0GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userinfoNickname);
            // Age comes from userinfo.getAge() and sex from the int field; they stay null and 0
            // when userinfo is null.
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, userinfoAge, sex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWContent, wxSellContent1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, weightViewAndroidStringServiceWeight);
            this.tvWeight.setVisibility(weightViewVISIBLEWeightViewGONE);
        }
        // Sits outside the mask check, so the included binding is executed on every pass,
        // child-only ones included.
        executeBindingsOn(inclueAuth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclueAuth
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
