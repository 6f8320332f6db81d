/*
 * Declares the twelve view fields of the vdb_order_detail_item_top_info layout, two of them
 * TextViewDrawable, together with its bindable OrderDetailInfo. It also provides static inflate
 * and bind helpers keyed to that layout id. The constructor only stores the view references it is
 * given, and a concrete subclass supplies them from its mapped array. That subclass also
 * implements setDetailInfo, which fills the bound views. The overloads without a component use
 * DataBindingUtil's default component.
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

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public abstract class VdbOrderDetailItemTopInfoBinding extends ViewDataBinding {

  @NonNull
  public final View line2;

  @NonNull
  public final TextViewDrawable orderDetailAddr;

  @NonNull
  public final TextView orderDetailEssentialDateTxt;

  @NonNull
  public final ImageView orderDetailEssentialTips;

  @NonNull
  public final TextView orderDetailGift;

  @NonNull
  public final ImageView orderDetailIcon;

  @NonNull
  public final RelativeLayout orderDetailLbsLayout;

  @NonNull
  public final TextView orderDetailLbsTxt;

  @NonNull
  public final TextView orderDetailNeedDrinkTv;

  @NonNull
  public final TextView orderDetailPrice;

  @NonNull
  public final TextViewDrawable orderDetailTime;

  @NonNull
  public final RelativeLayout orderLbsPoint;

  /**
   * Written by the subclass's setDetailInfo and returned by getDetailInfo; it is null until set.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  /**
   * Parameters are stored in order with no checks, so the subclass's casts must follow this exact
   * parameter order.
   */
  protected VdbOrderDetailItemTopInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line2, TextViewDrawable orderDetailAddr,
      TextView orderDetailEssentialDateTxt, ImageView orderDetailEssentialTips,
      TextView orderDetailGift, ImageView orderDetailIcon, RelativeLayout orderDetailLbsLayout,
      TextView orderDetailLbsTxt, TextView orderDetailNeedDrinkTv, TextView orderDetailPrice,
      TextViewDrawable orderDetailTime, RelativeLayout orderLbsPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.orderDetailAddr = orderDetailAddr;
    this.orderDetailEssentialDateTxt = orderDetailEssentialDateTxt;
    this.orderDetailEssentialTips = orderDetailEssentialTips;
    this.orderDetailGift = orderDetailGift;
    this.orderDetailIcon = orderDetailIcon;
    this.orderDetailLbsLayout = orderDetailLbsLayout;
    this.orderDetailLbsTxt = orderDetailLbsTxt;
    this.orderDetailNeedDrinkTv = orderDetailNeedDrinkTv;
    this.orderDetailPrice = orderDetailPrice;
    this.orderDetailTime = orderDetailTime;
    this.orderLbsPoint = orderLbsPoint;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  @NonNull
  public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id.
    return ViewDataBinding.<VdbOrderDetailItemTopInfoBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_info, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailItemTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<VdbOrderDetailItemTopInfoBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_info, null, false, component);
  }

  public static VdbOrderDetailItemTopInfoBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemTopInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout id and casts the result to this type.
    return (VdbOrderDetailItemTopInfoBinding)bind(component, view, R.layout.vdb_order_detail_item_top_info);
  }
}
