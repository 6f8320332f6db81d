/*
 * Fills an order list row from an OrderInfo, writing eight views that include the AgeSexView, the
 * HeadView, the name, the times, the title, the status and the price. setOrder, or setVariable
 * with id 11, stores the order, sets dirty bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2 for a full rewrite. executeBindings snapshots and clears the bits under the object
 * lock, reads the order's fields and uses is_self to pick which uid feeds the head view. Bits 0x4
 * and 0x8 are only set on the local copy, so they mark for one pass whether uid or coach_uid is
 * read.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;

public class VdbOrderListItemBindingImpl extends VdbOrderListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id, each with its array slot; slots 0 to 8 are missing here because
        // they come from binding tags.
        sViewsWithIds.put(R.id.order_list_info_layout, 9);
        sViewsWithIds.put(R.id.uvv_vip, 10);
        sViewsWithIds.put(R.id.order_list_coach_label, 11);
        sViewsWithIds.put(R.id.order_timer, 12);
        sViewsWithIds.put(R.id.point, 13);
        sViewsWithIds.put(R.id.ll_item_info_color, 14);
        sViewsWithIds.put(R.id.order_list_title_point, 15);
        sViewsWithIds.put(R.id.order_list_title_fl, 16);
        sViewsWithIds.put(R.id.game_tag, 17);
        sViewsWithIds.put(R.id.addr_rl, 18);
        sViewsWithIds.put(R.id.order_list_addr_point, 19);
        sViewsWithIds.put(R.id.order_list_addr, 20);
        sViewsWithIds.put(R.id.order_drink, 21);
        sViewsWithIds.put(R.id.ivNext, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.line_2, 24);
        sViewsWithIds.put(R.id.order_edit_btns, 25);
        sViewsWithIds.put(R.id.rl_reward_tips, 26);
        sViewsWithIds.put(R.id.tv_reward_tips, 27);
        sViewsWithIds.put(R.id.iv_close_reward_tips, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbOrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots in all: 0 to 8 tagged, 9 to 28 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private VdbOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 18 (addr_rl) comes first because addrRl is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (com.torlenor.xiaoju.widgets.UserVipView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 and the eight tagged views that executeBindings writes have their tags cleared
        // once mapped.
        this.mboundView0.setTag(null);
        this.orderListAgeSex.setTag(null);
        this.orderListHead.setTag(null);
        this.orderListLastTime.setTag(null);
        this.orderListName.setTag(null);
        this.orderListTime.setTag(null);
        this.orderListTitle.setTag(null);
        this.orderStatus.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Forces a first full pass. With no order yet, the texts get null, sex is 0 and the head
        // uid is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone already covers everything under the 0x3 mask.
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
        // 11 is the only accepted variable id; anything else returns false.
        if (11 == variableId) {
            setOrder((com.torlenor.xiaoju.order.model.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.torlenor.xiaoju.order.model.OrderInfo Order) {
        this.mOrder = Order;
        synchronized(this) {
            // ORed so a pending full invalidate is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no notification here ever triggers a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are what a null order produces: null strings, sex 0, is_self 0 and uids
        // 0.
        int androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf1 = 0;
        long androidxDatabindingViewDataBindingSafeUnboxOrderUid = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf = false;
        java.lang.String orderPrice = null;
        int orderSex = 0;
        com.torlenor.xiaoju.common.model.SpanString orderSpanName = null;
        long androidxDatabindingViewDataBindingSafeUnboxOrderCoachUid = 0;
        java.lang.String orderLastTime = null;
        java.lang.String orderTime = null;
        java.lang.String orderFace = null;
        java.lang.String orderCategoryName = null;
        java.lang.String orderStatusTip = null;
        java.lang.Long orderUid = null;
        java.lang.Long orderCoachUid = null;
        long orderHeadUid = 0;
        java.lang.String orderAge = null;
        // A setOrder during this pass sets new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.order.model.OrderInfo order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order skips every read and leaves the defaults above.
                if (order != null) {
                    // read order.price
                    orderPrice = order.price;
                    // read order.time
                    orderTime = order.time;
                    // read order.sex
                    orderSex = order.sex;
                    // read order.status_tip
                    orderStatusTip = order.status_tip;
                    // read order.is_self
                    androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf1 = order.is_self;
                    // read order.getSpanName()
                    orderSpanName = order.getSpanName();
                    // read order.category_name
                    orderCategoryName = order.category_name;
                    // read order.last_time
                    orderLastTime = order.last_time;
                    // read order.face
                    orderFace = order.face;
                    // read order.age
                    orderAge = order.age;
                }


                // read order.is_self == 1
                androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf = (androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf1) == (1);
            // An is_self of exactly 1 picks coach_uid (bit 0x8), and any other value, including
            // the 0 from a null order, picks uid (bit 0x4). Only the picked id is read, so the
            // other unboxed value stays 0.
            if((dirtyFlags&0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // A null uid or a null order gives null here, and safeUnbox turns that into 0.
        if ((dirtyFlags & 0x4L) != 0) {

                if (order != null) {
                    // read order.uid
                    orderUid = order.uid == null ? null : Long.valueOf(order.uid);
                }
                // unbox order.uid, 0 when missing
                androidxDatabindingViewDataBindingSafeUnboxOrderUid = ViewDataBinding.safeUnbox(orderUid);
        }
        // Reached only when is_self is 1.
        if ((dirtyFlags & 0x8L) != 0) {

                if (order != null) {
                    // read order.coach_uid
                    orderCoachUid = order.coach_uid == null ? null : Long.valueOf(order.coach_uid);
                }
                // unbox order.coach_uid, 0 when missing
                androidxDatabindingViewDataBindingSafeUnboxOrderCoachUid = ViewDataBinding.safeUnbox(orderCoachUid);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    // For example, is_self 1 with coach_uid 42 and uid 7 gives bit 0x8 and a head
                    // uid of 42, while is_self 0 with the same values gives bit 0x4 and 7.
                    orderHeadUid = androidxDatabindingViewDataBindingSafeUnboxOrderIsSelf ? androidxDatabindingViewDataBindingSafeUnboxOrderCoachUid : androidxDatabindingViewDataBindingSafeUnboxOrderUid;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sex feeds both the age-sex call and loadImage, together with the head uid and face.
            AgeSexViewAdapter.setAgeSex(this.orderListAgeSex, orderAge, orderSex);
            ImageBindingAdapter.loadImage(this.orderListHead, orderHeadUid, orderFace, orderSex);
            TextViewBindingAdapter.setText(this.orderListLastTime, orderLastTime);
            // The name goes through SpanString.setText with the object from getSpanName, not
            // through the plain text adapter.
            com.torlenor.xiaoju.common.model.SpanString.setText(this.orderListName, orderSpanName);
            TextViewBindingAdapter.setText(this.orderListTime, orderTime);
            TextViewBindingAdapter.setText(this.orderListTitle, orderCategoryName);
            TextViewBindingAdapter.setText(this.orderStatus, orderStatusTip);
            TextViewBindingAdapter.setText(this.tvPrice, orderPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(order.uid)
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(order.coach_uid)
    flag mapping end*/
}
