/*
 * Concrete binding for the order verify item. It maps the inflated layout into an array of views,
 * keeps a dirty-flag word recording what changed, and on each binding pass copies fields of the
 * OrderDetailInfo into the views. setDetailInfo and invalidateAll only set flags and call
 * requestRebind. executeBindings later takes and clears the flags under the object lock, then
 * reads mDetailInfo and writes texts and visibilities. Bit 0x1 marks a new detailInfo and bit 0x2
 * a full refresh; either one triggers the same full update.
 */
package com.torlenor.xiaoju.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public class VdbOrderVerifyItemBindingImpl extends VdbOrderVerifyItemBinding {

    /**
     * No included layouts are used. sViewsWithIds maps the IDs of untagged views to their slots in
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 18 are found by view ID. Slot 0 is the root and slots 1 to 7 are the tagged
        // views that receive data, so the array has 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_content_chip_layout, 8);
        sViewsWithIds.put(R.id.order_detail_title_layout, 9);
        sViewsWithIds.put(R.id.title_point, 10);
        sViewsWithIds.put(R.id.address_point, 11);
        sViewsWithIds.put(R.id.order_detail_addr, 12);
        sViewsWithIds.put(R.id.order_detail_time_layout, 13);
        sViewsWithIds.put(R.id.order_detail_time_point, 14);
        sViewsWithIds.put(R.id.order_detail_need_drink, 15);
        sViewsWithIds.put(R.id.order_detail_need_drink_point, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.et_price_value, 18);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbOrderVerifyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 19-slot array, indexed as set out in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VdbOrderVerifyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.EditText) bindings[18]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags frees the views' tags after mapping. setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.orderDetailAddrLayout.setTag(null);
        this.orderDetailNeedDrinkTv.setTag(null);
        this.orderDetailPrice.setTag(null);
        this.orderDetailTime.setTag(null);
        this.orderDetailTitle.setTag(null);
        this.rlOrderDetail.setTag(null);
        this.tvGiftPrice.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views show the initial null detail info: empty texts,
        // hidden address row and hidden gift price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them. A pending 0x1 is lost, but 0x2
                // also hits the 0x3 mask in executeBindings, so the next pass still rebinds
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, from a change until executeBindings clears
     * the word.
     */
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
        // 17 is the id this binding uses for detailInfo, the same one setDetailInfo passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable was
        // not taken. A value of another type fails the cast with ClassCastException.
        if (17 == variableId) {
            setDetailInfo((com.torlenor.xiaoju.order.model.OrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is raised, so a pass that sees the flag also reads the
     * new value. notifyPropertyChanged(17) lets registered property listeners react.
     */
    public void setDetailInfo(@Nullable OrderDetailInfo DetailInfo) {
        this.mDetailInfo = DetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is zero), so a field change is
     * never handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change arriving during the pass then
        // sets a fresh flag and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo = mDetailInfo;
        int orderDetailAddrLayoutVisibility = 0;
        java.lang.String detailInfoNeedDesc = null;
        int tvGiftPriceVisibility = 0;
        java.lang.String detailInfoTime = null;
        java.lang.String detailInfoAddr = null;
        java.lang.String detailInfoGiftPrice = null;
        java.lang.String detailInfoCategoryName = null;
        java.lang.String detailInfoPrice = null;
        int detailInfoShowGiftPrice = 0;

        // Mask 0x3 covers both flags. For example, after setDetailInfo the flags are 0x1, and 0x1
        // & 0x3 = 1, so every value is re-read. With a null detailInfo each string stays null and
        // show_gift_price stays 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detailInfo != null) {
                    detailInfoNeedDesc = detailInfo.need_desc;
                    detailInfoTime = detailInfo.time;
                    detailInfoShowGiftPrice = detailInfo.show_gift_price;
                    detailInfoAddr = detailInfo.addr;
                    detailInfoGiftPrice = detailInfo.gift_price;
                    detailInfoCategoryName = detailInfo.category_name;
                    detailInfoPrice = detailInfo.price;
                }
                // hide the address row when there is no address
                orderDetailAddrLayoutVisibility = TextUtils.isEmpty(detailInfoAddr) ? View.GONE : View.VISIBLE;
                // The gift price shows only when show_gift_price is exactly 1; 0, 2 or a null
                // detailInfo all give GONE. TextUtils.isEmpty above treats null and an empty
                // address alike.
                tvGiftPriceVisibility = detailInfoShowGiftPrice == 1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only under the same mask, so a pass with no flags changes nothing.
            // The price text goes to orderDetailPrice; etPriceValue is never written here.
            this.orderDetailAddrLayout.setVisibility(orderDetailAddrLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailNeedDrinkTv, detailInfoNeedDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailPrice, detailInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTime, detailInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTitle, detailInfoCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftPrice, detailInfoGiftPrice);
            this.tvGiftPrice.setVisibility(tvGiftPriceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
