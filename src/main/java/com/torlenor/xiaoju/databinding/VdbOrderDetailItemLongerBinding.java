/*
 * Typed references to the six views of the order detail "longer" item layout and a bindable
 * OrderDetailLonger, plus static helpers to inflate or bind that layout. All inflate paths end in
 * ViewDataBinding.inflateInternal with vdb_order_detail_item_longer. The concrete subclass
 * implements setOrderLongerInfo so that a new value refreshes the fee and time text.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailLonger;

/**
 * View fields are final and assigned once in the constructor; only mOrderLongerInfo changes over
 * the binding's life.
 */
public abstract class VdbOrderDetailItemLongerBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView orderDetailLongerFee;

  @NonNull
  public final TextView orderDetailLongerTime;

  @NonNull
  public final RelativeLayout orderDetailLongerTimeLayout;

  @NonNull
  public final TextView orderDetailLongerTitle;

  @NonNull
  public final RelativeLayout orderDetailTimePoint;

  @Bindable
  protected OrderDetailLonger mOrderLongerInfo;

  protected VdbOrderDetailItemLongerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView orderDetailLongerFee,
      TextView orderDetailLongerTime, RelativeLayout orderDetailLongerTimeLayout,
      TextView orderDetailLongerTitle, RelativeLayout orderDetailTimePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.orderDetailLongerFee = orderDetailLongerFee;
    this.orderDetailLongerTime = orderDetailLongerTime;
    this.orderDetailLongerTimeLayout = orderDetailLongerTimeLayout;
    this.orderDetailLongerTitle = orderDetailLongerTitle;
    this.orderDetailTimePoint = orderDetailTimePoint;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind along with storing
   * it.
   */
  public abstract void setOrderLongerInfo(@Nullable OrderDetailLonger orderLongerInfo);

  @Nullable
  public OrderDetailLonger getOrderLongerInfo() {
    return mOrderLongerInfo;
  }

  @NonNull
  public static VdbOrderDetailItemLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only provides layout
    // parameters and the new view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailItemLongerBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_longer, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemLongerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<VdbOrderDetailItemLongerBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_longer, null, false, component);
  }

  public static VdbOrderDetailItemLongerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemLongerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast narrows the base type returned by
    // the inherited bind.
    return (VdbOrderDetailItemLongerBinding)bind(component, view, R.layout.vdb_order_detail_item_longer);
  }
}
