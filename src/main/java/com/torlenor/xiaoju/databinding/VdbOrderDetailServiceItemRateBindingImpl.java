/*
 * Binds a ServiceRate to a service-rate row, putting its comment text into one TextView and its
 * add time into another. The constructor maps the inflated view tree into a 12-slot array. It
 * passes slots 3 to 11 to the base class, keeps slots 0 to 2 itself, and then invalidates
 * everything so the first pass writes both texts. setDetailRate, or setVariable with id 21, stores
 * the rate, sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and clears the
 * dirty bits and writes the texts, and every access to those bits after construction happens
 * inside synchronized(this).
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailServiceItemRateBindingImpl extends VdbOrderDetailServiceItemRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each paired with the array slot it lands
        // in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_server_rate_divider, 3);
        sViewsWithIds.put(R.id.rl_manner, 4);
        sViewsWithIds.put(R.id.sdv_img, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tag_manner_flowlayout, 7);
        sViewsWithIds.put(R.id.rl_profile, 8);
        sViewsWithIds.put(R.id.sdv_img_profile, 9);
        sViewsWithIds.put(R.id.tv_profile_title, 10);
        sViewsWithIds.put(R.id.tag_profile_flowlayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public VdbOrderDetailServiceItemRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 12 slots: 0 to 2 come from binding tags, 3 to 11 from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailServiceItemRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was only needed to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes both texts even with no rate set, in which case
        // they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone already makes executeBindings
                // rewrite everything under its 0x3 mask.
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
        // Id 21 is the only variable accepted; any other id returns false and changes nothing.
        if (21 == variableId) {
            setDetailRate((com.torlenor.xiaoju.order.model.ServiceRate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailRate(@Nullable com.torlenor.xiaoju.order.model.ServiceRate DetailRate) {
        this.mDetailRate = DetailRate;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a rate set right after construction still gets a full
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together means a setDetailRate during this pass leaves fresh bits
        // and another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.order.model.ServiceRate detailRate = mDetailRate;
        java.lang.String detailRateAddTime = null;
        java.lang.String detailRateCommentText = null;

        // For example, after setDetailRate on an idle binding the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so both fields are read; a null rate leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detailRate != null) {
                    // read detailRate.add_time
                    detailRateAddTime = detailRate.add_time;
                    // read detailRate.comment_text
                    detailRateCommentText = detailRate.comment_text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the comment text and slot 2 the add time.
            TextViewBindingAdapter.setText(this.mboundView1, detailRateCommentText);
            TextViewBindingAdapter.setText(this.mboundView2, detailRateAddTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailRate
        flag 1 (0x2L): null
    flag mapping end*/
}
