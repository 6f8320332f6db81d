/*
 * Concrete client rate binding. It finds views by tag and by id, tracks pending work in a two-bit
 * dirty mask, and copies the comment text, add time and tag title of the ClientRate into four text
 * views. The constructor maps the views, clears their tags, then calls invalidateAll, so the first
 * executeBindings pass runs even before any rate is set. setDetailRate sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the mask under the lock before it reads the model.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailClientItemRateBindingImpl extends VdbOrderDetailClientItemRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5, 6 and 7 of the bindings array; slots 0 to 4 are views found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_client_rate_divider, 5);
        sViewsWithIds.put(R.id.view_wordwrap_1, 6);
        sViewsWithIds.put(R.id.view_wordwrap_2, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public VdbOrderDetailClientItemRateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots because the highest slot used is 7; mapBindings fills the array by walking
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailClientItemRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.torlenor.xiaoju.customer.model.TagLayout) bindings[6]
            , (com.torlenor.xiaoju.customer.model.TagLayout) bindings[7]
            );
        // Clears the tags that marked these views for mapBindings.
        this.assess.setTag(null);
        // Slot 2 is not exposed as a public field, so it is kept privately; it receives the add
        // time.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlOrderDetailAssess.setTag(null);
        this.tvBadAssess.setTag(null);
        this.tvNiceAssess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it. 0x2 alone passes the 0x3 test in
                // executeBindings, so every view is rewritten on the next pass.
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
        // Only id 21 is routed to setDetailRate; any other id returns false and changes nothing. A
        // value of the wrong type fails at the cast.
        if (21 == variableId) {
            setDetailRate((com.torlenor.xiaoju.order.model.ClientRate) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDetailRate(@Nullable com.torlenor.xiaoju.order.model.ClientRate DetailRate) {
        // The value is stored before the flag is set, so the scheduled pass reads the new rate.
        // notifyPropertyChanged(21) informs property listeners, and requestRebind schedules
        // executeBindings.
        this.mDetailRate = DetailRate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter call made during a pass sets
        // a fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailRateAddTime = null;
        java.lang.String detailRateTagTitle = null;
        java.lang.String detailRateCommentText = null;
        com.torlenor.xiaoju.order.model.ClientRate detailRate = mDetailRate;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null rate all three strings stay null, and the views are set from null.
                // For example, after invalidateAll with no rate set, 0x2 & 0x3 = 2, so all four
                // views receive null.
                if (detailRate != null) {
                    // read detailRate.tag_title
                    detailRateTagTitle = detailRate.tag_title;
                    // read detailRate.comment_text
                    detailRateCommentText = detailRate.comment_text;
                    // read detailRate.add_time
                    detailRateAddTime = detailRate.add_time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assess, detailRateCommentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailRateAddTime);
            // tvBadAssess and tvNiceAssess both receive the same tag title string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadAssess, detailRateTagTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNiceAssess, detailRateTagTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailRate
        flag 1 (0x2L): null
    flag mapping end*/
}
