/*
 * Typed references to the nine views of the order detail rate item layout (two rating bars, their
 * text labels, a grid of labels and two containers) and a bindable ClientRate, plus static helpers
 * to inflate or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with vdb_order_detail_item_rate. Each bind overload goes through the inherited bind. The
 * concrete subclass supplies setDetailRate.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.ClientRate;

/**
 * Every view field is final and set once by the constructor from the views the subclass maps, so
 * references stay fixed; only mDetailRate is reassigned.
 */
public abstract class VdbOrderDetailItemRateBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar mannerRateBar;

  @NonNull
  public final TextView mannerRateTxt;

  @NonNull
  public final TextView mannerRateTxtDes;

  @NonNull
  public final GridLayout orderDetailRateLabels;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout profileLayout1;

  @NonNull
  public final RatingBar profileRateBar;

  @NonNull
  public final TextView profileRateTxt;

  @NonNull
  public final TextView profileRateTxtDes;

  @Bindable
  protected ClientRate mDetailRate;

  protected VdbOrderDetailItemRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatingBar mannerRateBar, TextView mannerRateTxt,
      TextView mannerRateTxtDes, GridLayout orderDetailRateLabels, RelativeLayout profileLayout,
      RelativeLayout profileLayout1, RatingBar profileRateBar, TextView profileRateTxt,
      TextView profileRateTxtDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mannerRateBar = mannerRateBar;
    this.mannerRateTxt = mannerRateTxt;
    this.mannerRateTxtDes = mannerRateTxtDes;
    this.orderDetailRateLabels = orderDetailRateLabels;
    this.profileLayout = profileLayout;
    this.profileLayout1 = profileLayout1;
    this.profileRateBar = profileRateBar;
    this.profileRateTxt = profileRateTxt;
    this.profileRateTxtDes = profileRateTxtDes;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind, not only store the
   * rate.
   */
  public abstract void setDetailRate(@Nullable ClientRate detailRate);

  @Nullable
  public ClientRate getDetailRate() {
    return mDetailRate;
  }

  @NonNull
  public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_rate, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<VdbOrderDetailItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_rate, null, false, component);
  }

  public static VdbOrderDetailItemRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from vdb_order_detail_item_rate; the cast narrows the base
    // type that the inherited bind returns.
    return (VdbOrderDetailItemRateBinding)bind(component, view, R.layout.vdb_order_detail_item_rate);
  }
}
