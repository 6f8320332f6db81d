/*
 * Fills the order detail layout from one OrderDetailInfo. Eight text views get strings from its
 * fields, and two views are shown or hidden based on its address and gift-price flag. Nothing is
 * observed, so bindings run only after setDetailInfo or invalidateAll set a dirty bit and schedule
 * a rebind. executeBindings takes and clears the bits, reads every field once, works out the two
 * visibilities and writes all the views in one block.
 */
package com.torlenor.xiaoju.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailBindingImpl extends VdbOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot holds a plain view.
        sIncludes = null;
        // Views looked up by id fill slots 10 to 25; slots 0 to 9 are the tagged views that
        // receive data, for 26 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_content_chip_layout, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.order_layout, 12);
        sViewsWithIds.put(R.id.order_detail_timer, 13);
        sViewsWithIds.put(R.id.point, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.order_detail_title_layout, 16);
        sViewsWithIds.put(R.id.title_point, 17);
        sViewsWithIds.put(R.id.address_point, 18);
        sViewsWithIds.put(R.id.order_detail_addr, 19);
        sViewsWithIds.put(R.id.order_detail_time_layout, 20);
        sViewsWithIds.put(R.id.order_detail_time_point, 21);
        sViewsWithIds.put(R.id.order_detail_need_drink, 22);
        sViewsWithIds.put(R.id.order_detail_need_drink_point, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.et_price_value, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings returns a 26-slot array, one slot per view in the layout that needs a reference.
     */
    public VdbOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because the detail info is never registered for change notices. Slots
     * are handed up in the parameter order of VdbOrderDetailBinding; for example, address_point in
     * slot 18 goes first.
     */
    private VdbOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.EditText) bindings[25]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the root and the nine views that receive data, then tags the root
        // with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailAddrLayout.setTag(null);
        this.orderDetailNeedDrinkTv.setTag(null);
        this.orderDetailPrice.setTag(null);
        this.orderDetailStatus.setTag(null);
        this.orderDetailTime.setTag(null);
        this.orderDetailTitle.setTag(null);
        this.orderNo.setTag(null);
        this.rlOrderDetail.setTag(null);
        this.tvGiftPrice.setTag(null);
        setRootTag(root);
        // Sets the starting flags to 0x2, replacing the all-ones field value, so the first pass
        // writes every view even with no detail info set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2 and schedules a rebind; 0x2 falls inside the 0x3 mask that
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no child bindings, pending work means exactly a non-zero mDirtyFlags.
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

    /**
     * Only variable id 17 is accepted; every other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setDetailInfo((com.torlenor.xiaoju.order.model.OrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets 0x1 and schedules a rebind. Later edits made inside the same object
     * are not seen until this setter or invalidateAll runs again.
     */
    @Override
    public void setDetailInfo(@Nullable com.torlenor.xiaoju.order.model.OrderDetailInfo DetailInfo) {
        this.mDetailInfo = DetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so a setDetailInfo call during the pass sets
     * a bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when detailInfo is null: every text is null, the gift flag stays 0
        // so the gift price is hidden, and the empty address hides the address row.
        java.lang.String detailInfoNeedDesc = null;
        java.lang.String detailInfoPrice = null;
        java.lang.String detailInfoGiftPrice = null;
        java.lang.String detailInfoTime = null;
        java.lang.String detailInfoAddr = null;
        boolean detailInfoAddrIsEmpty = false;
        java.lang.String detailInfoStatusTip = null;
        int detailInfoShowGiftPrice = 0;
        boolean detailInfoShowGiftPriceInt1 = false;
        int tvGiftPriceVisibility = 0;
        int orderDetailAddrLayoutVisibility = 0;
        java.lang.String detailInfoCategoryName = null;
        java.lang.String detailInfoOrderNoShow = null;
        com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo = mDetailInfo;

        // 0x3 covers both the detailInfo bit and the invalidate bit, so either cause rereads every
        // field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detailInfo != null) {
                    // read detailInfo.category_name
                    detailInfoCategoryName = detailInfo.category_name;
                    // read detailInfo.status_tip
                    detailInfoStatusTip = detailInfo.status_tip;
                    // read detailInfo.addr
                    detailInfoAddr = detailInfo.addr;
                    // read detailInfo.show_gift_price
                    detailInfoShowGiftPrice = detailInfo.show_gift_price;
                    // read detailInfo.time
                    detailInfoTime = detailInfo.time;
                    // read detailInfo.price
                    detailInfoPrice = detailInfo.price;
                    // read detailInfo.gift_price
                    detailInfoGiftPrice = detailInfo.gift_price;
                    // read detailInfo.need_desc
                    detailInfoNeedDesc = detailInfo.need_desc;
                    // read detailInfo.order_no_show
                    detailInfoOrderNoShow = detailInfo.order_no_show;
                }


                // read TextUtils.isEmpty(detailInfo.addr)
                detailInfoAddrIsEmpty = TextUtils.isEmpty(detailInfoAddr);
            // Records in the local copy of the flags which branch of the address test was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailInfoAddrIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (detailInfo.show_gift_price) == (1)
                detailInfoShowGiftPriceInt1 = ((detailInfoShowGiftPrice) == (1)) ? true : false;
            // Only a show_gift_price of exactly 1 counts as shown; for example, 2 and 0 both take
            // the hidden branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailInfoShowGiftPriceInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(detailInfo.addr) ? View.GONE : View.VISIBLE
                orderDetailAddrLayoutVisibility = ((detailInfoAddrIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (detailInfo.show_gift_price) == (1) ? View.VISIBLE : View.GONE
                tvGiftPriceVisibility = ((detailInfoShowGiftPriceInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes all nine views together; a text left null by a missing detailInfo is passed to
        // setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // An address that is null or empty, per TextUtils.isEmpty, makes the row GONE; any
            // other text makes it VISIBLE.
            this.orderDetailAddrLayout.setVisibility(orderDetailAddrLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailNeedDrinkTv, detailInfoNeedDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailPrice, detailInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailStatus, detailInfoStatusTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTime, detailInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTitle, detailInfoCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, detailInfoOrderNoShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftPrice, detailInfoGiftPrice);
            // With show_gift_price 1 the view becomes VISIBLE. Any other value, including the
            // default 0, makes it GONE, so it takes no layout space.
            this.tvGiftPrice.setVisibility(tvGiftPriceVisibility);
        }
    }

    /**
     * No fields are registered, so there are no change notices to handle and the answer is always
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(detailInfo.addr) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(detailInfo.addr) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
