/*
 * Gives typed access to the views of the order verify item layout and to its one bindable
 * variable, an OrderDetailInfo. The static inflate and bind methods go through ViewDataBinding,
 * which returns the concrete VdbOrderVerifyItemBindingImpl. That subclass stores the variable in
 * mDetailInfo and writes its fields into the views. Callers inflate or bind first, then call
 * setDetailInfo, and the views change on the next binding pass rather than at once.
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

public abstract class VdbOrderVerifyItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor from the slots the subclass pulls
   * out of the mapped layout. executeBindings writes six of them: orderDetailAddrLayout,
   * orderDetailNeedDrinkTv, orderDetailPrice, orderDetailTime, orderDetailTitle and tvGiftPrice.
   * The others, including etPriceValue, are only exposed for direct use.
   */
  @NonNull
  public final RelativeLayout addressPoint;

  @NonNull
  public final EditText etPriceValue;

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
  public final TextView orderDetailTime;

  @NonNull
  public final RelativeLayout orderDetailTimeLayout;

  @NonNull
  public final RelativeLayout orderDetailTimePoint;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final RelativeLayout orderDetailTitleLayout;

  @NonNull
  public final RelativeLayout rlOrderDetail;

  @NonNull
  public final RelativeLayout titlePoint;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * executeBindings in the subclass reads this field, and the shown code assigns it only through
   * setDetailInfo. Null is allowed: every text is then bound as null, and the address row and gift
   * price are hidden.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  /**
   * _localFieldCount tells the base class how many observable fields it must track, and the
   * subclass passes zero. The other parameters arrive already cast from the mapped view array, in
   * the order the fields are declared.
   */
  protected VdbOrderVerifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressPoint, EditText etPriceValue, View line2, TextView orderDetailAddr,
      RelativeLayout orderDetailAddrLayout, View orderDetailContentChipLayout,
      RelativeLayout orderDetailNeedDrink, RelativeLayout orderDetailNeedDrinkPoint,
      TextView orderDetailNeedDrinkTv, TextView orderDetailPrice, TextView orderDetailTime,
      RelativeLayout orderDetailTimeLayout, RelativeLayout orderDetailTimePoint,
      TextView orderDetailTitle, RelativeLayout orderDetailTitleLayout,
      RelativeLayout rlOrderDetail, RelativeLayout titlePoint, TextView tvGiftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressPoint = addressPoint;
    this.etPriceValue = etPriceValue;
    this.line2 = line2;
    this.orderDetailAddr = orderDetailAddr;
    this.orderDetailAddrLayout = orderDetailAddrLayout;
    this.orderDetailContentChipLayout = orderDetailContentChipLayout;
    this.orderDetailNeedDrink = orderDetailNeedDrink;
    this.orderDetailNeedDrinkPoint = orderDetailNeedDrinkPoint;
    this.orderDetailNeedDrinkTv = orderDetailNeedDrinkTv;
    this.orderDetailPrice = orderDetailPrice;
    this.orderDetailTime = orderDetailTime;
    this.orderDetailTimeLayout = orderDetailTimeLayout;
    this.orderDetailTimePoint = orderDetailTimePoint;
    this.orderDetailTitle = orderDetailTitle;
    this.orderDetailTitleLayout = orderDetailTitleLayout;
    this.rlOrderDetail = rlOrderDetail;
    this.titlePoint = titlePoint;
    this.tvGiftPrice = tvGiftPrice;
  }

  /**
   * The subclass implements this. It stores the value, marks it dirty and schedules a rebind; it
   * does not write to any view itself.
   */
  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  /**
   * Uses the component registered as default with DataBindingUtil. attachToRoot follows
   * LayoutInflater rules, so with true the new view is added to root.
   */
  @NonNull
  public static VdbOrderVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbOrderVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates vdb_order_verify_item under the given component and returns the
    // binding created for that layout.
    return inflateInternal(inflater, R.layout.vdb_order_verify_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static VdbOrderVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbOrderVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.vdb_order_verify_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static VdbOrderVerifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbOrderVerifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from vdb_order_verify_item, so that the base
    // class creates this binding type.
    return (VdbOrderVerifyItemBinding)bind(component, view, R.layout.vdb_order_verify_item);
  }
}
