/*
 * Declares the view references and the bindable order-detail value for the order detail layout,
 * and gives static ways to get a binding for it. The constructor only stores the views a subclass
 * hands it; that subclass also implements setDetailInfo. getDetailInfo reads back whatever the
 * subclass stored in mDetailInfo. Each inflate variant ends in inflateInternal with
 * R.layout.vdb_order_detail, and each bind variant checks an existing view against that same
 * layout.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public abstract class VdbOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressPoint;

  @NonNull
  public final EditText etPriceValue;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView orderDetailAddr;

  @NonNull
  public final RelativeLayout orderDetailAddrLayout;

  @NonNull
  public final View orderDetailContentChipLayout;

  @NonNull
  public final RelativeLayout orderDetailNeedDrink;

  @NonNull
  public final RelativeLayout orderDetailNeedDrinkPoint;

  @NonNull
  public final TextView orderDetailNeedDrinkTv;

  @NonNull
  public final TextView orderDetailPrice;

  @NonNull
  public final TextView orderDetailStatus;

  @NonNull
  public final TextView orderDetailTime;

  @NonNull
  public final RelativeLayout orderDetailTimeLayout;

  @NonNull
  public final RelativeLayout orderDetailTimePoint;

  @NonNull
  public final TextView orderDetailTimer;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final RelativeLayout orderDetailTitleLayout;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final View point;

  @NonNull
  public final RelativeLayout rlOrderDetail;

  @NonNull
  public final RelativeLayout titlePoint;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Written by the subclass's setDetailInfo and read by getDetailInfo; null until a value is set.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view argument is assigned to the field of the same name, so a subclass must pass
   * them in this parameter order.
   */
  protected VdbOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressPoint, EditText etPriceValue, View line, View line1, View line2,
      TextView orderDetailAddr, RelativeLayout orderDetailAddrLayout,
      View orderDetailContentChipLayout, RelativeLayout orderDetailNeedDrink,
      RelativeLayout orderDetailNeedDrinkPoint, TextView orderDetailNeedDrinkTv,
      TextView orderDetailPrice, TextView orderDetailStatus, TextView orderDetailTime,
      RelativeLayout orderDetailTimeLayout, RelativeLayout orderDetailTimePoint,
      TextView orderDetailTimer, TextView orderDetailTitle, RelativeLayout orderDetailTitleLayout,
      RelativeLayout orderLayout, TextView orderNo, View point, RelativeLayout rlOrderDetail,
      RelativeLayout titlePoint, TextView tvGiftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressPoint = addressPoint;
    this.etPriceValue = etPriceValue;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.orderDetailAddr = orderDetailAddr;
    this.orderDetailAddrLayout = orderDetailAddrLayout;
    this.orderDetailContentChipLayout = orderDetailContentChipLayout;
    this.orderDetailNeedDrink = orderDetailNeedDrink;
    this.orderDetailNeedDrinkPoint = orderDetailNeedDrinkPoint;
    this.orderDetailNeedDrinkTv = orderDetailNeedDrinkTv;
    this.orderDetailPrice = orderDetailPrice;
    this.orderDetailStatus = orderDetailStatus;
    this.orderDetailTime = orderDetailTime;
    this.orderDetailTimeLayout = orderDetailTimeLayout;
    this.orderDetailTimePoint = orderDetailTimePoint;
    this.orderDetailTimer = orderDetailTimer;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDetailTitleLayout = orderDetailTitleLayout;
    this.orderLayout = orderLayout;
    this.orderNo = orderNo;
    this.point = point;
    this.rlOrderDetail = rlOrderDetail;
    this.titlePoint = titlePoint;
    this.tvGiftPrice = tvGiftPrice;
  }

  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static VdbOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates the layout and returns its binding cast
   * to this type.
   */
  @NonNull
  @Deprecated
  public static VdbOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailBinding>inflateInternal(inflater, R.layout.vdb_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static VdbOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailBinding>inflateInternal(inflater, R.layout.vdb_order_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.vdb_order_detail, using the default component; the
   * cast assumes the binding found for that view is of this type.
   */
  public static VdbOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbOrderDetailBinding)bind(component, view, R.layout.vdb_order_detail);
  }
}
