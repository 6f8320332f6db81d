/*
 * Holds fixed references to the views of the client rate item layout and the ClientRate shown in
 * them, plus static helpers that inflate that layout or bind a view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. Both
 * bind overloads go through the inherited bind. Callers get back a subclass instance whose
 * concrete setDetailRate pushes the rate into the text views.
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
import com.torlenor.xiaoju.customer.model.TagLayout;
import com.torlenor.xiaoju.order.model.ClientRate;

/**
 * Each view field is final and set once in the constructor, so view references never change; only
 * mDetailRate is reassigned.
 */
public abstract class VdbOrderDetailClientItemRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView assess;

  @NonNull
  public final View orderDetailClientRateDivider;

  @NonNull
  public final RelativeLayout rlOrderDetailAssess;

  @NonNull
  public final TextView tvBadAssess;

  @NonNull
  public final TextView tvNiceAssess;

  @NonNull
  public final TagLayout viewWordwrap1;

  @NonNull
  public final TagLayout viewWordwrap2;

  @Bindable
  protected ClientRate mDetailRate;

  protected VdbOrderDetailClientItemRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assess, View orderDetailClientRateDivider,
      RelativeLayout rlOrderDetailAssess, TextView tvBadAssess, TextView tvNiceAssess,
      TagLayout viewWordwrap1, TagLayout viewWordwrap2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assess = assess;
    this.orderDetailClientRateDivider = orderDetailClientRateDivider;
    this.rlOrderDetailAssess = rlOrderDetailAssess;
    this.tvBadAssess = tvBadAssess;
    this.tvNiceAssess = tvNiceAssess;
    this.viewWordwrap1 = viewWordwrap1;
    this.viewWordwrap2 = viewWordwrap2;
  }

  /**
   * Abstract so the implementation can also mark its dirty flags and request a rebind, not only
   * store the value.
   */
  public abstract void setDetailRate(@Nullable ClientRate detailRate);

  @Nullable
  public ClientRate getDetailRate() {
    return mDetailRate;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailClientItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_client_item_rate, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailClientItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view has no parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<VdbOrderDetailClientItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_client_item_rate, null, false, component);
  }

  public static VdbOrderDetailClientItemRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailClientItemRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast is needed because the inherited
    // bind returns the base binding type.
    return (VdbOrderDetailClientItemRateBinding)bind(component, view, R.layout.vdb_order_detail_client_item_rate);
  }
}
