/*
 * Shows a ServicerSpaceInfo on the customer page bottom layout. setInfo stores the object, sets a
 * dirty bit and requests a rebind. Later, executeBindings reads the user info, job auth and
 * distance from that object and writes text, an image and visibilities to the views. mDirtyFlags
 * is the state the two share: bit 0x1 marks an info change and bit 0x2 marks a full invalidation,
 * and either bit runs the whole read-and-write pass. Slots 1 to 10 hold the views this pass writes
 * to, while the views found by id are only exposed as fields.
 */
package com.torlenor.xiaoju.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.JobAuth;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VdbCustomerPageBottomBindingImpl extends VdbCustomerPageBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 11 to 22 are found by id, slots 1 to 10 are the bound views, and slot 0 is the
        // root, which is why mapBindings allocates 23 slots.
        sViewsWithIds.put(R.id.ll_info_view, 11);
        sViewsWithIds.put(R.id.ll_info, 12);
        sViewsWithIds.put(R.id.iv_id_auth, 13);
        sViewsWithIds.put(R.id.ll_delar, 14);
        sViewsWithIds.put(R.id.tv_declar_title, 15);
        sViewsWithIds.put(R.id.tv_biography, 16);
        sViewsWithIds.put(R.id.tv_impression_title, 17);
        sViewsWithIds.put(R.id.tv_impression_content, 18);
        sViewsWithIds.put(R.id.iv_xunzhang, 19);
        sViewsWithIds.put(R.id.tv_impression_desc, 20);
        sViewsWithIds.put(R.id.tv_coach_delay, 21);
        sViewsWithIds.put(R.id.tag_impression_flowlayout, 22);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View infoDivider;

    public VdbCustomerPageBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VdbCustomerPageBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must line up with the superclass parameter order; for example, slot 7
        // becomes sdvHeader and slot 2 becomes tvSexAge.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (SimpleDraweeView) bindings[19]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[11]
            , (SimpleDraweeView) bindings[7]
            , (TagFlowLayout) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (AgeSexView) bindings[2]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider has no superclass field; it is held here because executeBindings sets its
        // visibility together with the weight's.
        this.infoDivider = (View) bindings[5];
        this.infoDivider.setTag(null);
        // Tags on the bound views are cleared after mapping, just like the root's tag.
        this.sdvHeader.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvDistance.setTag(null);
        this.tvHeight.setTag(null);
        this.tvJob.setTag(null);
        this.tvName.setTag(null);
        this.tvServiceCity.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full invalidation; executeBindings handles it exactly like an info
                // change because both bits fall under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of "info"
        if (10 == variableId) {
            // A value of another type throws ClassCastException here, while any other id leaves
            // the binding untouched and returns false.
            setInfo((ServicerSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, sets bit 0x1 under the lock, notifies listeners of property 10 and
     * schedules a rebind. The views still show old values until executeBindings runs.
     */
    public void setInfo(@Nullable ServicerSpaceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setInfo that arrives
        // during this pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when info or its parts are null: null text,
        // zero numbers and false conditions. With info null, for instance, weight 0 produces the
        // text "0" followed by the weight suffix, but tvWeight is GONE.
        boolean infoJob = false;
        ServicerSpaceInfo info = mInfo;
        UserInfo infoUserinfo = null;
        int infoUserinfoWeight = 0;
        String infoUserinfoConstellation = null;
        String infoUserinfoAge = null;
        String infoUserinfoFaceUrl = null;
        int infoUserinfoHeight = 0;
        String infoJobAuthJob = null;
        int infoUserinfoSex = 0;
        String stringInfoUserinfoWeightInfoUserinfoWeightTvWeightAndroidStringServiceWeight = null;
        String infoUserinfoServiceCity = null;
        String infoDistance = null;
        String infoUserinfoNickname = null;
        String stringInfoUserinfoHeightInfoUserinfoHeightTvHeightAndroidStringServiceHeight = null;
        boolean infoUserinfoServiceCityJavaLangObjectNull = false;
        boolean infoDistanceEmpty = false;
        boolean infoUserinfoConstellationJavaLangObjectNull = false;
        boolean infoUserinfoHeightInt0 = false;
        int infoUserinfoWeightInt0Int8 = 0;
        int infoUserinfoServiceCityJavaLangObjectNullInt8Int0 = 0;
        String stringValueOfInfoUserinfoWeight = null;
        int infoUserinfoHeightInt0Int8 = 0;
        int infoDistanceEmptyInt8 = 0;
        JobAuth infoJobAuth = null;
        int infoJobInt0 = 0;
        String stringValueOfInfoUserinfoHeight = null;
        boolean infoUserinfoWeightInt0 = false;
        int infoUserinfoConstellationJavaLangObjectNullInt8Int0 = 0;

        // Both an info change (0x1) and a full invalidation (0x2) require every derived value to
        // be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each nested read is guarded, so a null info, userinfo or job_auth leaves the
                // matching values at their defaults instead of throwing.
                if (info != null) {
                    // read info.isShowJob()
                    infoJob = info.isShowJob();
                    // read info.userinfo
                    infoUserinfo = info.userinfo;
                    // read info.job_auth
                    infoJobAuth = info.job_auth;
                    // read info.distance
                    infoDistance = info.distance;
                }
            // Age comes from getAge() while the other user fields are read directly.
            if (infoUserinfo != null) {
                // read info.userinfo.weight
                infoUserinfoWeight = infoUserinfo.weight;
                // read info.userinfo.constellation
                infoUserinfoConstellation = infoUserinfo.constellation;
                // read info.userinfo.age
                infoUserinfoAge = infoUserinfo.getAge();
                // read info.userinfo.face_url
                infoUserinfoFaceUrl = infoUserinfo.face_url;
                // read info.userinfo.height
                infoUserinfoHeight = infoUserinfo.height;
                // read info.userinfo.sex
                infoUserinfoSex = infoUserinfo.sex;
                // read info.userinfo.service_city
                infoUserinfoServiceCity = infoUserinfo.service_city;
                // read info.userinfo.nickname
                infoUserinfoNickname = infoUserinfo.nickname;
            }
            // job_auth is read independently of userinfo, so a job text can appear even when
            // userinfo is null.
            if (infoJobAuth != null) {
                // read info.job_auth.job
                infoJobAuthJob = infoJobAuth.job;
            }


            // read info.userinfo.weight > 0
            infoUserinfoWeightInt0 = (infoUserinfoWeight) > (0);
            // read TextUtils.isEmpty(info.distance)
            infoDistanceEmpty = TextUtils.isEmpty(infoDistance);
            // read info.userinfo.constellation != null
            infoUserinfoConstellationJavaLangObjectNull = (infoUserinfoConstellation) != (null);
            // read info.userinfo.height > 0
            infoUserinfoHeightInt0 = (infoUserinfoHeight) > (0);
            // read info.userinfo.service_city != null
            infoUserinfoServiceCityJavaLangObjectNull = (infoUserinfoServiceCity) != (null);
            // Bits 0x4 to 0x2000 record which branch each condition took, in pairs such as 0x80
            // for a shown job and 0x40 for a hidden one; they are set only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoJob) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read info.isShowJob() ? View.VISIBLE : View.GONE
            infoJobInt0 = ((infoJob) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoWeightInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoDistanceEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoConstellationJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoHeightInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoServiceCityJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read info.userinfo.weight > 0 ? View.VISIBLE : View.GONE
            infoUserinfoWeightInt0Int8 = ((infoUserinfoWeightInt0) ? (View.VISIBLE) : (View.GONE));
            // read String.valueOf(info.userinfo.weight)
            stringValueOfInfoUserinfoWeight = String.valueOf(infoUserinfoWeight);
            // read info.userinfo.constellation != null ? View.VISIBLE : View.GONE
            infoUserinfoConstellationJavaLangObjectNullInt8Int0 = ((infoUserinfoConstellationJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            // read String.valueOf(info.userinfo.height)
            stringValueOfInfoUserinfoHeight = String.valueOf(infoUserinfoHeight);
            // read info.userinfo.height > 0 ? View.VISIBLE : View.GONE
            infoUserinfoHeightInt0Int8 = ((infoUserinfoHeightInt0) ? (View.VISIBLE) : (View.GONE));
            // read info.userinfo.service_city != null ? View.VISIBLE : View.GONE
            infoUserinfoServiceCityJavaLangObjectNullInt8Int0 = ((infoUserinfoServiceCityJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            // read !TextUtils.isEmpty(info.distance) ? View.VISIBLE : View.GONE
            infoDistanceEmptyInt8 = ((infoDistanceEmpty) ? (View.GONE) : (View.VISIBLE));
            // read String.valueOf(info.userinfo.weight) + tvWeight.getResources().getString(R.string.service_weight)
            stringInfoUserinfoWeightInfoUserinfoWeightTvWeightAndroidStringServiceWeight = ((stringValueOfInfoUserinfoWeight) + (tvWeight.getResources().getString(R.string.service_weight)));
            // read String.valueOf(info.userinfo.height) + tvHeight.getResources().getString(R.string.service_height)
            stringInfoUserinfoHeightInfoUserinfoHeightTvHeightAndroidStringServiceHeight = ((stringValueOfInfoUserinfoHeight) + (tvHeight.getResources().getString(R.string.service_height)));
        }
        // Views are written only when a change bit was set. For example, weight 65 gives tvWeight
        // the text "65" followed by the R.string.service_weight text, and both tvWeight and the
        // divider become VISIBLE, while weight 0 hides both. A null or empty distance hides
        // tvDistance, and a null constellation or service city hides its view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.infoDivider.setVisibility(infoUserinfoWeightInt0Int8);
            // When userinfo is null, the face URL passed to the image adapter is null.
            ImageBindingAdapter.loadImage(this.sdvHeader, infoUserinfoFaceUrl);
            TextViewBindingAdapter.setText(this.tvConstellation, infoUserinfoConstellation);
            this.tvConstellation.setVisibility(infoUserinfoConstellationJavaLangObjectNullInt8Int0);
            TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            this.tvDistance.setVisibility(infoDistanceEmptyInt8);
            TextViewBindingAdapter.setText(this.tvHeight, stringInfoUserinfoHeightInfoUserinfoHeightTvHeightAndroidStringServiceHeight);
            this.tvHeight.setVisibility(infoUserinfoHeightInt0Int8);
            TextViewBindingAdapter.setText(this.tvJob, infoJobAuthJob);
            this.tvJob.setVisibility(infoJobInt0);
            // tvName's visibility is never changed here, so a null nickname leaves it visible but
            // with no text.
            TextViewBindingAdapter.setText(this.tvName, infoUserinfoNickname);
            TextViewBindingAdapter.setText(this.tvServiceCity, infoUserinfoServiceCity);
            this.tvServiceCity.setVisibility(infoUserinfoServiceCityJavaLangObjectNullInt8Int0);
            // The age string and the raw sex int are passed to the adapter together.
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoUserinfoAge, infoUserinfoSex);
            TextViewBindingAdapter.setText(this.tvWeight, stringInfoUserinfoWeightInfoUserinfoWeightTvWeightAndroidStringServiceWeight);
            this.tvWeight.setVisibility(infoUserinfoWeightInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
