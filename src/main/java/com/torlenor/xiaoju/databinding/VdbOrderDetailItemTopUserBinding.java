/*
 * Holds typed references to the views of the user header inside an order detail card, including
 * avatar, name, age and sex badge, VIP view, media cards and phone and chat labels, together with
 * the OrderDetailInfo they show. A subclass finds each view and passes it to the constructor,
 * which only stores it; this binding contains no nested bindings. Instances come from the static
 * inflate or bind methods, and data arrives through setDetailInfo, which the enclosing header card
 * calls with its own value whenever it rewrites its views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.HeadView;
import com.torlenor.xiaoju.widgets.UserVipView;

public abstract class VdbOrderDetailItemTopUserBinding extends ViewDataBinding {
  /**
   * Root view of this layout; the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final LinearLayout llSpeedyMediaCards;

  @NonNull
  public final SimpleDraweeView mediaCard1;

  @NonNull
  public final SimpleDraweeView mediaCard2;

  @NonNull
  public final SimpleDraweeView mediaCard3;

  @NonNull
  public final TextView orderDetailChatTxt;

  @NonNull
  public final HeadView orderDetailHeader;

  @NonNull
  public final TextView orderDetailPhoneTxt;

  @NonNull
  public final AgeSexView orderDetailSexAge;

  @NonNull
  public final UserVipView orderDetailVip;

  @NonNull
  public final TextView tvName;

  /**
   * Last OrderDetailInfo set, null until then; the subclass reads it when writing the avatar, age
   * and sex, and name views.
   */
  @Bindable
  protected OrderDetailInfo mDetailInfo;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 0.
   */
  protected VdbOrderDetailItemTopUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llHead, LinearLayout llSpeedyMediaCards,
      SimpleDraweeView mediaCard1, SimpleDraweeView mediaCard2, SimpleDraweeView mediaCard3,
      TextView orderDetailChatTxt, HeadView orderDetailHeader, TextView orderDetailPhoneTxt,
      AgeSexView orderDetailSexAge, UserVipView orderDetailVip, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.llSpeedyMediaCards = llSpeedyMediaCards;
    this.mediaCard1 = mediaCard1;
    this.mediaCard2 = mediaCard2;
    this.mediaCard3 = mediaCard3;
    this.orderDetailChatTxt = orderDetailChatTxt;
    this.orderDetailHeader = orderDetailHeader;
    this.orderDetailPhoneTxt = orderDetailPhoneTxt;
    this.orderDetailSexAge = orderDetailSexAge;
    this.orderDetailVip = orderDetailVip;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value and requests a rebind; when this header is included, the
   * enclosing card calls this with its own detailInfo.
   */
  public abstract void setDetailInfo(@Nullable OrderDetailInfo detailInfo);

  @Nullable
  public OrderDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  @NonNull
  public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component registered with DataBindingUtil, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the inflated header is not added
    // to it.
    return ViewDataBinding.<VdbOrderDetailItemTopUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_user, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailItemTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header has no container layout parameters and is not
    // attached.
    return ViewDataBinding.<VdbOrderDetailItemTopUserBinding>inflateInternal(inflater, R.layout.vdb_order_detail_item_top_user, null, false, component);
  }

  public static VdbOrderDetailItemTopUserBinding bind(@NonNull View view) {
    // Attaches to a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailItemTopUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the user-header layout for this lookup and cast to succeed.
    return (VdbOrderDetailItemTopUserBinding)bind(component, view, R.layout.vdb_order_detail_item_top_user);
  }
}
