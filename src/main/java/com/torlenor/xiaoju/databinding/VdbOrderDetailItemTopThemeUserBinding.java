/*
 * Holds typed references to the views of the order detail header card and the OrderDetailInfo it
 * shows, and offers static inflate and bind methods that create or attach an instance for that
 * layout. A subclass locates each view and passes it to the constructor, which stores it and
 * registers the included user-header binding as contained, so the two rebind together. Callers get
 * an instance from inflate or bind, then supply data through setDetailInfo, whose behaviour the
 * subclass defines.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbOrderDetailItemTopThemeUserBinding extends ViewDataBinding {
  @NonNull
  public final TagFlowLayout detailGameTag;

  @NonNull
  public final TextView orderDetailStatus;

  @NonNull
  public final TextView orderDetailThemeDesTxt;

  @NonNull
  public final TextView orderDetailThemeTitleTxt;

  @NonNull
  public final LinearLayout orderDetailThemeTitleTxtLl;

  @NonNull
  public final TextView orderDetailTimer;

  /**
   * Binding of the included user-header layout; the subclass hands it the same OrderDetailInfo
   * each time this card's views are rewritten.
   */
  @NonNull
  public final VdbOrderDetailItemTopUserBinding orderDetailUserLayout;

  @NonNull
  public final View point;

  /**
   * Last value passed to setDetailInfo, null until one is set; getDetailInfo returns this
   * reference as is.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  protected VdbOrderDetailItemTopThemeUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout detailGameTag, TextView orderDetailStatus,
      TextView orderDetailThemeDesTxt, TextView orderDetailThemeTitleTxt,
      LinearLayout orderDetailThemeTitleTxtLl, TextView orderDetailTimer,
      VdbOrderDetailItemTopUserBinding orderDetailUserLayout, View point) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailGameTag = detailGameTag;
    this.orderDetailStatus = orderDetailStatus;
    this.orderDetailThemeDesTxt = orderDetailThemeDesTxt;
    this.orderDetailThemeTitleTxt = orderDetailThemeTitleTxt;
    this.orderDetailThemeTitleTxtLl = orderDetailThemeTitleTxtLl;
    this.orderDetailTimer = orderDetailTimer;
    this.orderDetailUserLayout = orderDetailUserLayout;
    // Marks the nested binding as owned by this one, so its rebind requests go through this parent
    // instead of being scheduled on their own.
    setContainedBinding(this.orderDetailUserLayout);
    this.point = point;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views change only
   * when that rebind runs, not during this call.
   */
  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  @NonNull
  public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated card is not
    // added to it.
    return ViewDataBinding.<VdbOrderDetailItemTopThemeUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_theme_user, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailItemTopThemeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card gets no layout parameters from a container and is attached
    // nowhere.
    return ViewDataBinding.<VdbOrderDetailItemTopThemeUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_theme_user, null, false, component);
  }

  public static VdbOrderDetailItemTopThemeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemTopThemeUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from the header card layout for this lookup and cast to
    // succeed.
    return (VdbOrderDetailItemTopThemeUserBinding)bind(component, view, R.layout.vdb_order_detail_item_top_theme_user);
  }
}
