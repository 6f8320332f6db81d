/*
 * Fills the order detail header card: it maps the layout's views into a slot array, copies three
 * OrderDetailInfo strings into text views and forwards the same object to the included user-header
 * binding. All state lives in mDirtyFlags, a bit set guarded by synchronized(this): setDetailInfo
 * and invalidateAll set bits and request a rebind, and executeBindings later takes the bits,
 * writes the views only when bit 0x2 or 0x4 is set, and then runs the nested binding's own pending
 * work. The nested binding's invalidation, lifecycle and pending state are folded into this
 * binding's.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailItemTopThemeUserBindingImpl extends VdbOrderDetailItemTopThemeUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten view slots; the view in slot 1 holds the include, whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"vdb_order_detail_item_top_user"},
            new int[] {5},
            new int[] {R.layout.vdb_order_detail_item_top_user});
        // Views with ids but no expressions get fixed slots 6 to 9; slots 0 to 5 hold the root,
        // the RelativeLayout, the three bound text views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_theme_title_txt_ll, 6);
        sViewsWithIds.put(R.id.detail_game_tag, 7);
        sViewsWithIds.put(R.id.order_detail_timer, 8);
        sViewsWithIds.put(R.id.point, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public VdbOrderDetailItemTopThemeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array indexed by the slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailItemTopThemeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopUserBinding) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that were used to find bound views so those tags are free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.orderDetailStatus.setTag(null);
        this.orderDetailThemeDesTxt.setTag(null);
        this.orderDetailThemeTitleTxt.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits; 0x4 & 0x6 is nonzero, so
                // the next pass writes every view even when detailInfo is null.
                mDirtyFlags = 0x4L;
        }
        orderDetailUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts when either this binding or the included one has unapplied changes.
        if (orderDetailUserLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted; any other id changes nothing and returns false so the caller
        // knows it was not handled.
        if (17 == variableId) {
            setDetailInfo((com.torlenor.xiaoju.order.model.OrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailInfo(@Nullable com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo) {
        this.mDetailInfo = detailInfo;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so this alone makes the next pass rewrite the text
            // views and the nested binding.
            mDirtyFlags |= 0x2L;
        }
        // Observers of id 17 hear of the change at once, while the views are only updated by the
        // later requested rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner down so the included binding follows the same lifecycle.
        orderDetailUserLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailUserLayout((com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailUserLayout(com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopUserBinding OrderDetailUserLayout, int fieldId) {
        // Only a change to every property of the included binding sets bit 0x1; since 0x1 is
        // outside mask 0x6, that pass runs just the nested binding's work and leaves these text
        // views alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a change made while views are being
            // written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo = mDetailInfo;
        java.lang.String detailInfoCategoryName = null;
        java.lang.String detailInfoStatusTip = null;
        java.lang.String detailInfoWantDesc = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null detailInfo leaves all three strings null, so the text views are cleared
                // rather than keeping old text.
                if (detailInfo != null) {
                    // read detailInfo.category_name
                    detailInfoCategoryName = detailInfo.category_name;
                    // read detailInfo.status_tip
                    detailInfoStatusTip = detailInfo.status_tip;
                    // read detailInfo.want_desc
                    detailInfoWantDesc = detailInfo.want_desc;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setDetailInfo the bits are 0x2, and 0x2 & 0x6 = 0x2, so status_tip,
            // want_desc and category_name go to the status, description and title views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailStatus, detailInfoStatusTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailThemeDesTxt, detailInfoWantDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailThemeTitleTxt, detailInfoCategoryName);
            this.orderDetailUserLayout.setDetailInfo(detailInfo);
        }
        // Runs on every pass, whatever the flags, so the included binding applies its pending
        // changes, including the value just forwarded above.
        executeBindingsOn(orderDetailUserLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailUserLayout
        flag 1 (0x2L): detailInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
