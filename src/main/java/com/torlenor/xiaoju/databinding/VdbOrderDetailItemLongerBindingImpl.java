/*
 * Concrete binding for the longer item. It maps seven views into slots, keeps a two-bit dirty
 * mask, and copies price and time from OrderDetailLonger into the fee and time text views. The
 * constructor ends with invalidateAll, so the first pass runs with whatever model is set, possibly
 * none. setOrderLongerInfo stores the value, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings takes and clears the mask under the lock, then applies both strings
 * whenever either bit is set.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailItemLongerBindingImpl extends VdbOrderDetailItemLongerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 6 (title, time layout, time point, line). Slots 0 to 2 come from
        // binding tags: the root, the time text and the fee text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_longer_title, 3);
        sViewsWithIds.put(R.id.order_detail_longer_time_layout, 4);
        sViewsWithIds.put(R.id.order_detail_time_point, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbOrderDetailItemLongerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots because the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailItemLongerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // The root is kept privately as slot 0 because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings.
        this.mboundView0.setTag(null);
        this.orderDetailLongerFee.setTag(null);
        this.orderDetailLongerTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which passes the 0x3 test, so both text views are
                // rewritten on the next pass.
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
        // Only id 2 reaches setOrderLongerInfo; other ids return false, and a wrong-typed value
        // fails at the cast.
        if (2 == variableId) {
            setOrderLongerInfo((com.torlenor.xiaoju.order.model.OrderDetailLonger) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setOrderLongerInfo(@Nullable com.torlenor.xiaoju.order.model.OrderDetailLonger OrderLongerInfo) {
        // Storing before flagging ensures the scheduled pass sees the new model;
        // notifyPropertyChanged(2) then informs property listeners.
        this.mOrderLongerInfo = OrderLongerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter call during the pass sets a
        // new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderLongerInfoPrice = null;
        java.lang.String orderLongerInfoTime = null;
        com.torlenor.xiaoju.order.model.OrderDetailLonger orderLongerInfo = mOrderLongerInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null. For example, right after construction the
                // mask is 0x2, 0x2 & 0x3 = 2, and both views are set from null.
                if (orderLongerInfo != null) {
                    // read orderLongerInfo.price
                    orderLongerInfoPrice = orderLongerInfo.price;
                    // read orderLongerInfo.time
                    orderLongerInfoTime = orderLongerInfo.time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailLongerFee, orderLongerInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailLongerTime, orderLongerInfoTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderLongerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
