/*
 * Declares the view handles and the bindable OrderInfo for the vdb_order_list_item layout, leaving
 * setOrder to a concrete subclass. Callers get an instance from inflate, which creates the views
 * from that layout, or from bind, which wraps a view tree already inflated from it. Both cast the
 * binding that ViewDataBinding returns for the layout id to this type. The constructor only stores
 * the views it is handed, so each view field is fixed after construction, while mOrder stays null
 * until setOrder runs.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.HeadView;
import com.torlenor.xiaoju.widgets.UserVipView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Exposes the row's views as public final fields, so code outside the binding can reach them
 * without looking them up by id.
 */
public abstract class VdbOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addrRl;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TagFlowLayout gameTag;

  @NonNull
  public final ImageView ivCloseRewardTips;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View line2;

  @NonNull
  public final FrameLayout llItemInfoColor;

  @NonNull
  public final TextViewDrawable orderDrink;

  @NonNull
  public final LinearLayout orderEditBtns;

  @NonNull
  public final TextView orderListAddr;

  @NonNull
  public final RelativeLayout orderListAddrPoint;

  @NonNull
  public final AgeSexView orderListAgeSex;

  @NonNull
  public final TextView orderListCoachLabel;

  @NonNull
  public final HeadView orderListHead;

  @NonNull
  public final RelativeLayout orderListInfoLayout;

  @NonNull
  public final TextViewDrawable orderListLastTime;

  @NonNull
  public final TextView orderListName;

  @NonNull
  public final TextViewDrawable orderListTime;

  @NonNull
  public final TextView orderListTitle;

  @NonNull
  public final RelativeLayout orderListTitleFl;

  @NonNull
  public final RelativeLayout orderListTitlePoint;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTimer;

  @NonNull
  public final View point;

  @NonNull
  public final RelativeLayout rlRewardTips;

  @NonNull
  public final TextViewDrawable tvPrice;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final UserVipView uvvVip;

  @Bindable
  protected OrderInfo mOrder;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and VdbOrderListItemBindingImpl passes 0.
   * Arguments must keep this exact order, because several share a type (six RelativeLayouts, for
   * instance), so a swap would still compile but store the wrong view.
   */
  protected VdbOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addrRl, ImageView divider, TagFlowLayout gameTag, ImageView ivCloseRewardTips,
      ImageView ivNext, View line2, FrameLayout llItemInfoColor, TextViewDrawable orderDrink,
      LinearLayout orderEditBtns, TextView orderListAddr, RelativeLayout orderListAddrPoint,
      AgeSexView orderListAgeSex, TextView orderListCoachLabel, HeadView orderListHead,
      RelativeLayout orderListInfoLayout, TextViewDrawable orderListLastTime, TextView orderListName,
      TextViewDrawable orderListTime, TextView orderListTitle, RelativeLayout orderListTitleFl,
      RelativeLayout orderListTitlePoint, TextView orderStatus, TextView orderTimer, View point,
      RelativeLayout rlRewardTips, TextViewDrawable tvPrice, TextView tvRewardTips,
      UserVipView uvvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addrRl = addrRl;
    this.divider = divider;
    this.gameTag = gameTag;
    this.ivCloseRewardTips = ivCloseRewardTips;
    this.ivNext = ivNext;
    this.line2 = line2;
    this.llItemInfoColor = llItemInfoColor;
    this.orderDrink = orderDrink;
    this.orderEditBtns = orderEditBtns;
    this.orderListAddr = orderListAddr;
    this.orderListAddrPoint = orderListAddrPoint;
    this.orderListAgeSex = orderListAgeSex;
    this.orderListCoachLabel = orderListCoachLabel;
    this.orderListHead = orderListHead;
    this.orderListInfoLayout = orderListInfoLayout;
    this.orderListLastTime = orderListLastTime;
    this.orderListName = orderListName;
    this.orderListTime = orderListTime;
    this.orderListTitle = orderListTitle;
    this.orderListTitleFl = orderListTitleFl;
    this.orderListTitlePoint = orderListTitlePoint;
    this.orderStatus = orderStatus;
    this.orderTimer = orderTimer;
    this.point = point;
    this.rlRewardTips = rlRewardTips;
    this.tvPrice = tvPrice;
    this.tvRewardTips = tvRewardTips;
    this.uvvVip = uvvVip;
  }

  /**
   * In VdbOrderListItemBindingImpl this stores the order, marks it dirty and schedules a rebind,
   * so the views change on a later pass rather than inside the call.
   */
  public abstract void setOrder(@Nullable OrderInfo order);

  @Nullable
  public OrderInfo getOrder() {
    return mOrder;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (VdbOrderListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VdbOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VdbOrderListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_order_list_item, null, false, component);
  }

  /**
   * view is expected to be the root of a vdb_order_list_item tree, since the result is cast to
   * this type.
   */
  public static VdbOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static VdbOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view.
    return (VdbOrderListItemBinding)bind(component, view, R.layout.vdb_order_list_item);
  }
}
