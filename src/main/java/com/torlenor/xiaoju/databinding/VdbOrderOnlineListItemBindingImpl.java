/*
 * Concrete binding for an online order card: it maps an OrderInfo onto the head image, name span,
 * age/sex view, status, price, gift price, time and category title. setOrder stores the order,
 * sets bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock
 * and, when bit 0x1 or 0x2 is set, derives two choices. is_self == 1 decides whether coach_uid or
 * uid is parsed and passed to the head loader. show_gift_price == 1 decides whether the gift price
 * is shown. These choices are recorded as extra bits 0x4 to 0x20 in the local copy only. The
 * constructor clears binding tags and invalidates, so the first pass runs with null-order
 * defaults.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderOnlineListItemBindingImpl extends VdbOrderOnlineListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 9 to 20; slot 0 is the root CardView and slots 1 to 8 are
        // the tagged views that receive data.
        sViewsWithIds.put(R.id.order_list_online_info_layout, 9);
        sViewsWithIds.put(R.id.uvv_vip, 10);
        sViewsWithIds.put(R.id.order_list_coach_label, 11);
        sViewsWithIds.put(R.id.order_timer, 12);
        sViewsWithIds.put(R.id.point, 13);
        sViewsWithIds.put(R.id.ll_item_info_color, 14);
        sViewsWithIds.put(R.id.title_point, 15);
        sViewsWithIds.put(R.id.time_point, 16);
        sViewsWithIds.put(R.id.ivNext, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.line_2, 19);
        sViewsWithIds.put(R.id.order_online_edit_btns, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public VdbOrderOnlineListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VdbOrderOnlineListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, each cast to that parameter's
        // type; 0 observed fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.torlenor.xiaoju.widgets.UserVipView) bindings[10]
            );
        // The root here is a CardView, unlike the RelativeLayout roots of the other row bindings.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Binding tags are cleared from the root and from the eight views that receive data, once
        // mapBindings has found them.
        this.mboundView0.setTag(null);
        this.orderListAgeSex.setTag(null);
        this.orderListName.setTag(null);
        this.orderListOnlineHead.setTag(null);
        this.orderStatus.setTag(null);
        this.tvGiftPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every bound view starts from the null-order defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to pass the 0x3 test in executeBindings, so the bits are
                // overwritten, not OR-ed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id the setter announces; any other id returns
        // false and sets nothing.
        if (11 == variableId) {
            setOrder((com.torlenor.xiaoju.order.model.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.torlenor.xiaoju.order.model.OrderInfo order) {
        // The order field is written without the lock; only the dirty-bit OR is guarded.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared first, so a setOrder call during this pass leaves a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The order is read once so that all views in this pass describe the same object.
        com.torlenor.xiaoju.order.model.OrderInfo order = mOrder;
        java.lang.String statusTip = null;
        boolean isSelfJavaLangStringOne = false;
        java.lang.String age = null;
        int isSelf = 0;
        java.lang.String showGiftPricePriceGiftPrice = null;
        int showGiftPriceJavaLangStringOne = 0;
        java.lang.String price = null;
        java.lang.String categoryName = null;
        long coachUid = 0;
        java.lang.String face = null;
        com.torlenor.xiaoju.common.model.SpanString spanName = null;
        int sex = 0;
        java.lang.String time = null;
        int showGiftPriceInt8Int0 = 0;
        boolean showGiftPriceJavaLangStringOneBoolean0 = false;
        long uid = 0;

        // Bit 0 (setter) or bit 1 (invalidateAll) lets the pass read the order and compute the
        // derived values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves the strings and spanName null and sex, is_self and
                // show_gift_price 0. That yields not-self and gift price hidden.
                if (order != null) {
                    // read order.price
                    price = order.price;
                    // read order.time
                    time = order.time;
                    // read order.sex
                    sex = order.sex;
                    // read order.status_tip
                    statusTip = order.status_tip;
                    // read order.is_self
                    isSelf = order.is_self;
                    // read order.show_gift_price
                    showGiftPriceJavaLangStringOne = order.show_gift_price;
                    // read order.spanName
                    spanName = order.getSpanName();
                    // read order.gift_price
                    showGiftPricePriceGiftPrice = order.gift_price;
                    // read order.category_name
                    categoryName = order.category_name;
                    // read order.face
                    face = order.face;
                    // read order.age
                    age = order.age;
                }


                // read (order.is_self) == (1)
                isSelfJavaLangStringOne = (isSelf) == (1);
                // read (order.show_gift_price) == (1)
                showGiftPriceJavaLangStringOneBoolean0 = (showGiftPriceJavaLangStringOne) == (1);
            // Records which id branch applies: is_self == 1 sets 0x20 (coach_uid), anything else
            // sets 0x10 (uid). For example, is_self 0, 2 or a null order all give 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelfJavaLangStringOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Sets 0x8 when show_gift_price == 1 and 0x4 otherwise; the visibility below is
            // computed straight from the boolean.
            if((dirtyFlags & 0x3L) != 0) {
                if(showGiftPriceJavaLangStringOneBoolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (showGiftPriceJavaLangStringOneBoolean0) ? (View.VISIBLE) : (View.GONE)
                showGiftPriceInt8Int0 = ((showGiftPriceJavaLangStringOneBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // uid is parsed only on the not-self branch. A null uid or a null order gives 0, while a
        // string that is not a decimal long makes Long.parseLong throw NumberFormatException.
        if((dirtyFlags & 0x10L) != 0) {
                if (order != null) {
                    // read order.uid
                    uid = order.uid == null ? 0 : Long.parseLong(order.uid);
                }
        }

        // coach_uid is parsed only when is_self == 1, with the same null-to-0 rule and the same
        // NumberFormatException for a non-numeric string.
        if((dirtyFlags & 0x20L) != 0) {
                if (order != null) {
                    // read order.coach_uid
                    coachUid = order.coach_uid == null ? 0 : Long.parseLong(order.coach_uid);
                }
        }

        // Holds the id passed to the head loader; it stays 0 when no pass is needed.
        long orderListOnlineHeadAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUidAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUid = 0L;
        // Picks the parsed id for the head: with is_self 1 and coach_uid "42" it is 42; with
        // is_self 0 and uid "7" it is 7. Only one of the two was parsed above, and the other
        // remains 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (isSelfJavaLangStringOne) ? (androidx.databinding.ViewDataBinding.safeUnbox(order.coach_uid)) : (androidx.databinding.ViewDataBinding.safeUnbox(order.uid))
                orderListOnlineHeadAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUidAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUid = ((isSelfJavaLangStringOne) ? (androidx.databinding.ViewDataBinding.safeUnbox(coachUid)) : (androidx.databinding.ViewDataBinding.safeUnbox(uid)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Age is passed as a string and sex as the int read from the order.
            AgeSexViewAdapter.setAgeSex(this.orderListAgeSex, age, sex);
            com.torlenor.xiaoju.common.model.SpanString.setText(this.orderListName, spanName);
            // The head image gets the chosen id, the face string and the sex together.
            ImageBindingAdapter.loadImage(
                this.orderListOnlineHead, 
                orderListOnlineHeadAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUidAndroidX_databindingViewDataBindingSafeUnboxOrderUidOrderCoachUid
                , face
                , sex
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, statusTip);
            // The gift-price text is set even when the view ends up hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftPrice, showGiftPricePriceGiftPrice);
            // VISIBLE only when show_gift_price is exactly 1; any other value, including the 0
            // from a null order, gives GONE.
            this.tvGiftPrice.setVisibility(showGiftPriceInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
            // The title shows category_name; it and the price and time texts become null when
            // there is no order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, categoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): showGiftPriceJavaLangStringOneBoolean0 ? false : true
        flag 3 (0x8L): showGiftPriceJavaLangStringOneBoolean0 ? true : false
        flag 4 (0x10L): isSelfJavaLangStringOne ? false : true
        flag 5 (0x20L): isSelfJavaLangStringOne ? true : false
    flag mapping end*/
}
