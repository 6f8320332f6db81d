/*
 * Concrete binding for the servicer space item: it locates fifteen views, then on each binding
 * pass reads the bound UserInfo and writes text, visibility, the header image and the age and sex
 * into them. setInfo and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes those bits under the object lock, clears them and, when bit 0x1 (info
 * changed) or 0x2 (invalidate all) is set, recomputes every view value. A null UserInfo leaves all
 * read values at their defaults, so the weight, height, distance, job and constellation views hide
 * and the name is cleared.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbItemNewServicerSpaceBindingImpl extends VdbItemNewServicerSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that only need an id, not a bound expression, get slots 9 to 14; slots 1 to 8 hold
        // the views with expressions, found through their layout tags.
        sViewsWithIds.put(R.id.ll_info_view, 9);
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.iv_id_auth, 11);
        sViewsWithIds.put(R.id.ll_delar, 12);
        sViewsWithIds.put(R.id.tv_comment_title, 13);
        sViewsWithIds.put(R.id.tv_biography, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbItemNewServicerSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus fourteen child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VdbItemNewServicerSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable field is watched; the casts pair each slot with
        // the matching base constructor parameter, e.g. slot 7 is the header image and slot 2 the
        // age and sex view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark each bound view, here and for every view with an
        // expression (slots 1 to 8), leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.sdvHeader.setTag(null);
        this.tvConstellation.setTag(null);
        this.tvDistance.setTag(null);
        this.tvHeight.setTag(null);
        this.tvJob.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because executeBindings tests 0x1
                // and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass runs, since the flags start non-zero and invalidateAll
            // leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Property id 10 is the info variable, the same id setInfo reports through
        // notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            // The cast throws ClassCastException if the value is not a UserInfo.
            setInfo((com.torlenor.xiaoju.servicer.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.UserInfo Info) {
        // Stores first, then sets bit 0x1 under the lock, so the pass scheduled by requestRebind
        // reads the new value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that info (id 10) changed before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setInfo arriving during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoSex = 0;
        java.lang.String infoConstellation = null;
        java.lang.String infoJob = null;
        com.torlenor.xiaoju.servicer.model.UserInfo info = mInfo;
        java.lang.String infoFaceUrl = null;
        int infoWeight = 0;
        java.lang.String infoGetAge = null;
        int infoHeight = 0;
        java.lang.String infoName = null;
        java.lang.String infoDistance = null;
        java.lang.String weightText = null;
        java.lang.String heightText = null;
        int tvWeightVisibility = 0;
        int tvHeightVisibility = 0;
        int tvDistanceVisibility = 0;
        int infoConstellationVisibility = 0;

        // Mask 0x3 covers both the info bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info every local keeps its default: numbers 0 and strings null.
                if (info != null) {
                    // read info.weight
                    infoWeight = info.weight;
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.sex
                    infoSex = info.sex;
                    // read info.face_url
                    infoFaceUrl = info.face_url;
                    // read info.constellation
                    infoConstellation = info.constellation;
                    // read info.job
                    infoJob = info.job;
                    // read info.height
                    infoHeight = info.height;
                    // read info.getAge()
                    infoGetAge = info.getAge();
                    // read info.nickname
                    infoName = info.nickname;
                }


                // read info.weight > 0
                boolean infoWeightGt0 = (infoWeight) > (0);
                // read info.distance != null
                boolean infoDistanceNotNull = (infoDistance) != (null);
                // read info.constellation != null
                boolean infoConstellationNotNull = (infoConstellation) != (null);
                // read info.height > 0
                boolean infoHeightGt0 = (infoHeight) > (0);
                // Records in the local copy which side of each test was taken: 0x80 or 0x40 for
                // weight, 0x20 or 0x10 for distance, 0x200 or 0x100 for constellation, 0x8 or 0x4
                // for height.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoWeightGt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoDistanceNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoConstellationNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoHeightGt0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read String.valueOf(info.weight) + resources.getString(R.string.service_weight)
                weightText = java.lang.String.valueOf(infoWeight) + tvWeight.getResources().getString(R.string.service_weight);
                // read info.weight > 0 ? View.VISIBLE : View.GONE
                tvWeightVisibility = ((infoWeightGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.distance != null ? View.VISIBLE : View.GONE
                tvDistanceVisibility = ((infoDistanceNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.constellation != null ? View.VISIBLE : View.GONE
                infoConstellationVisibility = ((infoConstellationNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read info.height > 0 ? View.VISIBLE : View.GONE
                tvHeightVisibility = ((infoHeightGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(info.height) + resources.getString(R.string.service_height)
                heightText = java.lang.String.valueOf(infoHeight) + tvHeight.getResources().getString(R.string.service_height);
        }
        // Writes all values in one block; e.g. weight 55 shows "55" followed by the service_weight
        // string, while weight 0 still builds "0" plus that string but hides the view with GONE,
        // and height works the same way.
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the face URL, possibly null, to the app's image adapter for the drawee view.
            com.torlenor.xiaoju.databinding.ImageBindingAdapter.loadImage(this.sdvHeader, infoFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConstellation, infoConstellation);
            this.tvConstellation.setVisibility(infoConstellationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, infoDistance);
            this.tvDistance.setVisibility(tvDistanceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, heightText);
            this.tvHeight.setVisibility(tvHeightVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, infoJob);
            // Job visibility is computed inline: shown only when the job string is non-null, so an
            // empty string still shows the view.
            this.tvJob.setVisibility(((infoJob) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoName);
            // The age text from getAge and the numeric sex go to the app's AgeSexView adapter;
            // with null info these are null and 0.
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoGetAge, infoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, weightText);
            this.tvWeight.setVisibility(tvWeightVisibility);
        }
    }

}
