/*
 * Displays a ChatOrderInfo across five TextViews inside a LinearLayout, filling views 1 to 5 with
 * category_name, gym_name, order_time, price and tip_msg in that order. A call to setOrder,
 * directly or through setVariable with BR.order, stores the object, sets flag 0x1, notifies
 * observers and requests a rebind. invalidateAll sets 0x2 instead. executeBindings swaps the flags
 * out under the lock and, when either bit is set, copies the five fields into the views in one
 * pass.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbChatOrderItemBindingImpl extends VdbChatOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text views have no ids, so mapBindings locates every slot from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public VdbChatOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five text views at 1 through 5, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbChatOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Tags are cleared once the views are found, since they served only for that lookup.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the texts are written even if setOrder is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any pending 0x1, but 0x2 alone still passes
                // the 0x3 mask, so nothing is skipped.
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
        // Returns false for any id other than BR.order, so the caller knows the value was not
        // taken.
        if (BR.order == variableId) {
            setOrder((com.torlenor.xiaoju.chat.model.ChatOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.torlenor.xiaoju.chat.model.ChatOrderInfo Order) {
        this.mOrder = Order;
        synchronized(this) {
            // With 0x2 already pending from the constructor, this makes 0x3; executeBindings
            // treats both bits the same.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setOrder arriving after this copy-and-reset sets 0x1 again and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCategory_name = null;
        java.lang.String orderGym_name = null;
        java.lang.String orderOrder_time = null;
        java.lang.String orderPrice = null;
        java.lang.String orderTip_msg = null;
        // Reading mOrder once means all five texts come from one object even if setOrder runs
        // during the pass.
        com.torlenor.xiaoju.chat.model.ChatOrderInfo order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {
                // When order is null, the five locals stay null and every view is cleared without
                // touching any field of ChatOrderInfo.
                if (order != null) {
                    // read order.category_name
                    orderCategory_name = order.category_name;
                    // read order.gym_name
                    orderGym_name = order.gym_name;
                    // read order.order_time
                    orderOrder_time = order.order_time;
                    // read order.price
                    orderPrice = order.price;
                    // read order.tip_msg
                    orderTip_msg = order.tip_msg;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderCategory_name);
            // Each setText goes through TextViewBindingAdapter, which leaves the view alone when
            // the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderGym_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderOrder_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderTip_msg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
