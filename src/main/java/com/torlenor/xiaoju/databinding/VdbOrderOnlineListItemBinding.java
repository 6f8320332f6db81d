/*
 * Declares the twenty view fields and the bindable OrderInfo variable for the
 * vdb_order_online_list_item layout, and leaves setOrder to a subclass. The static inflate
 * overloads call ViewDataBinding.inflateInternal with this layout id. The bind overloads cast the
 * result of ViewDataBinding.bind for an existing view tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take it explicitly. After
 * inflating or binding, a caller sets the order through setOrder; its concrete binding then fills
 * the head, name, age/sex, status, prices, time and title views, and other views such as the edit
 * buttons, timer and dividers are only exposed for code to use directly.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.order.model.OrderInfo;

public abstract class VdbOrderOnlineListItemBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView divider;
    /**
     * Every view field is final and is assigned once in the constructor, so it refers to the same
     * view for the life of the binding.
     */
    public final android.widget.ImageView ivNext;
    public final android.view.View line2;
    public final android.widget.FrameLayout llItemInfoColor;
    public final com.torlenor.xiaoju.widgets.AgeSexView orderListAgeSex;
    public final android.widget.TextView orderListCoachLabel;
    public final android.widget.TextView orderListName;
    public final com.torlenor.xiaoju.widgets.HeadView orderListOnlineHead;
    public final android.widget.RelativeLayout orderListOnlineInfoLayout;
    public final android.widget.LinearLayout orderOnlineEditBtns;
    public final android.widget.TextView orderStatus;
    public final android.widget.TextView orderTimer;
    public final android.view.View point;
    public final android.widget.RelativeLayout timePoint;
    public final android.widget.RelativeLayout titlePoint;
    public final android.widget.TextView tvGiftPrice;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final com.torlenor.xiaoju.widgets.UserVipView uvvVip;
    // variables
    @Bindable
    protected OrderInfo mOrder;

    /**
     * A subclass supplies every view already located in the inflated layout, in this parameter
     * order; _localFieldCount is handed to ViewDataBinding as the number of observed fields.
     */
    protected VdbOrderOnlineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView divider,
        android.widget.ImageView ivNext,
        android.view.View line2,
        android.widget.FrameLayout llItemInfoColor,
        com.torlenor.xiaoju.widgets.AgeSexView orderListAgeSex,
        android.widget.TextView orderListCoachLabel,
        android.widget.TextView orderListName,
        com.torlenor.xiaoju.widgets.HeadView orderListOnlineHead,
        android.widget.RelativeLayout orderListOnlineInfoLayout,
        android.widget.LinearLayout orderOnlineEditBtns,
        android.widget.TextView orderStatus,
        android.widget.TextView orderTimer,
        android.view.View point,
        android.widget.RelativeLayout timePoint,
        android.widget.RelativeLayout titlePoint,
        android.widget.TextView tvGiftPrice,
        android.widget.TextView tvPrice,
        android.widget.TextView tvTime,
        android.widget.TextView tvTitle,
        com.torlenor.xiaoju.widgets.UserVipView uvvVip
) {
        // The base class must be initialised before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivNext = ivNext;
        this.line2 = line2;
        this.llItemInfoColor = llItemInfoColor;
        this.orderListAgeSex = orderListAgeSex;
        this.orderListCoachLabel = orderListCoachLabel;
        this.orderListName = orderListName;
        this.orderListOnlineHead = orderListOnlineHead;
        this.orderListOnlineInfoLayout = orderListOnlineInfoLayout;
        this.orderOnlineEditBtns = orderOnlineEditBtns;
        this.orderStatus = orderStatus;
        this.orderTimer = orderTimer;
        this.point = point;
        this.timePoint = timePoint;
        this.titlePoint = titlePoint;
        this.tvGiftPrice = tvGiftPrice;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.uvvVip = uvvVip;
    }

    /**
     * An implementation stores the order where getOrder can read it and schedules a rebind.
     */
    public abstract void setOrder(@Nullable OrderInfo order);

    /**
     * Returns the order last given to setOrder, or null if none has been set.
     */
    @Nullable
    public OrderInfo getOrder() {
        return mOrder;
    }

    @NonNull
    public static VdbOrderOnlineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root provides layout parameters and is also the parent when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderOnlineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates vdb_order_online_list_item and returns its binding typed as this class.
        return ViewDataBinding.<VdbOrderOnlineListItemBinding>inflateInternal(inflater, com.torlenor.xiaoju.R.layout.vdb_order_online_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static VdbOrderOnlineListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent, so it is not attached and gets no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbOrderOnlineListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false for attaching make this the parentless form with an explicit
        // component.
        return ViewDataBinding.<VdbOrderOnlineListItemBinding>inflateInternal(inflater, com.torlenor.xiaoju.R.layout.vdb_order_online_list_item, null, false, component);
    }
    public static VdbOrderOnlineListItemBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbOrderOnlineListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view through this layout id and casts it to this type.
        return (VdbOrderOnlineListItemBinding)bind(component, view, com.torlenor.xiaoju.R.layout.vdb_order_online_list_item);
    }
}
