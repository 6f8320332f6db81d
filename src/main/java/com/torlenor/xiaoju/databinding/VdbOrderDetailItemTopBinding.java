/*
 * Declares the view fields and the bindable OrderDetailInfo for the vdb_order_detail_item_top
 * layout, along with static inflate and bind entry points. Three of the fields are nested bindings
 * for included layouts, and the constructor registers each of them as a contained binding. A
 * concrete subclass fills every field from its mapped view array and implements setDetailInfo. The
 * overloads that take no component pass DataBindingUtil's default component, and every path ends
 * in inflateInternal or bind with the same layout id.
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
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public abstract class VdbOrderDetailItemTopBinding extends ViewDataBinding {

  @NonNull
  public final TextView essentialClose;

  @NonNull
  public final TextView essentialIntroduce;

  @NonNull
  public final RelativeLayout essentialTipLayout;

  @NonNull
  public final VdbOrderDetailItemTopThemeUserBinding orderDetailCardLayout;

  @NonNull
  public final VdbOrderDetailItemTopInfoBinding orderDetailInfoLayout;

  @NonNull
  public final RelativeLayout orderDetailParent;

  @NonNull
  public final VdbOrderDetailImgChipBinding vdbOrderDetailImgLayout;

  /**
   * The subclass's setDetailInfo writes this field and getDetailInfo reads it; it stays null until
   * a value is set.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  protected VdbOrderDetailItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView essentialClose, TextView essentialIntroduce, RelativeLayout essentialTipLayout,
      VdbOrderDetailItemTopThemeUserBinding orderDetailCardLayout,
      VdbOrderDetailItemTopInfoBinding orderDetailInfoLayout,
      RelativeLayout orderDetailParent, VdbOrderDetailImgChipBinding vdbOrderDetailImgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.essentialClose = essentialClose;
    this.essentialIntroduce = essentialIntroduce;
    this.essentialTipLayout = essentialTipLayout;
    this.orderDetailCardLayout = orderDetailCardLayout;
    // Each included binding is registered with this one, so it belongs to this binding's rebind
    // work and not to a separate top-level binding.
    setContainedBinding(this.orderDetailCardLayout);
    this.orderDetailInfoLayout = orderDetailInfoLayout;
    setContainedBinding(this.orderDetailInfoLayout);
    this.orderDetailParent = orderDetailParent;
    this.vdbOrderDetailImgLayout = vdbOrderDetailImgLayout;
    setContainedBinding(this.vdbOrderDetailImgLayout);
  }

  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  @NonNull
  public static VdbOrderDetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id, and the result is typed to this class.
    return ViewDataBinding.<VdbOrderDetailItemTopBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so it gets no layout params from a
    // parent.
    return ViewDataBinding.<VdbOrderDetailItemTopBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top, null, false, component);
  }

  public static VdbOrderDetailItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout and casts the result to this type.
    return (VdbOrderDetailItemTopBinding)bind(component, view, R.layout.vdb_order_detail_item_top);
  }
}
