/*
 * Declares the view handles and the bindable OrderLongerInfo for the vdb_order_longer layout,
 * leaving setOrderLongerInfo to a concrete subclass. inflate builds the views from that layout,
 * and bind wraps a tree already inflated from it. Both cast the binding that ViewDataBinding
 * creates for the layout id to this type. The constructor stores each view once, and
 * mOrderLongerInfo stays null until setOrderLongerInfo runs.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;

public abstract class VdbOrderLongerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orderFeeTitle;

  @NonNull
  public final SimpleDraweeView orderLongerAvatar;

  @NonNull
  public final RelativeLayout orderLongerFeeLayout;

  @NonNull
  public final TextView orderLongerInterval;

  @NonNull
  public final RelativeLayout orderLongerNameSex;

  @NonNull
  public final RelativeLayout orderLongerTimeLayout;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Read by getOrderLongerInfo and written by the subclass's setter.
   */
  @Bindable
  protected OrderLongerInfo mOrderLongerInfo;

  /**
   * line, line1 and line2 are three plain Views in a row, and three parameters are
   * RelativeLayouts, so callers must keep this exact order; a swap would still compile.
   */
  protected VdbOrderLongerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, View line, View line1, View line2, TextView orderFeeTitle,
      SimpleDraweeView orderLongerAvatar, RelativeLayout orderLongerFeeLayout,
      TextView orderLongerInterval, RelativeLayout orderLongerNameSex,
      RelativeLayout orderLongerTimeLayout, TextView orderTime, TextView tvName,
      AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.orderFeeTitle = orderFeeTitle;
    this.orderLongerAvatar = orderLongerAvatar;
    this.orderLongerFeeLayout = orderLongerFeeLayout;
    this.orderLongerInterval = orderLongerInterval;
    this.orderLongerNameSex = orderLongerNameSex;
    this.orderLongerTimeLayout = orderLongerTimeLayout;
    this.orderTime = orderTime;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  /**
   * Declared here so callers can set the info through this type without knowing the subclass.
   */
  public abstract void setOrderLongerInfo(@Nullable OrderLongerInfo orderLongerInfo);

  @Nullable
  public OrderLongerInfo getOrderLongerInfo() {
    return mOrderLongerInfo;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as vdb_order_longer maps to this binding type.
    return (VdbOrderLongerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_order_longer, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VdbOrderLongerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VdbOrderLongerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_order_longer, null, false, component);
  }

  /**
   * view should be the root of a vdb_order_longer tree, since the result is cast to this type.
   */
  public static VdbOrderLongerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VdbOrderLongerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view.
    return (VdbOrderLongerBinding)bind(component, view, R.layout.vdb_order_longer);
  }
}
