/*
 * Holds typed references to the views of a service rating row on the order detail screen, two
 * titled sections that each pair an image with a tag flow layout, plus a divider and the
 * ServiceRate the row shows. A subclass finds each view and passes it to the constructor, which
 * stores it; setDetailRate, defined by that subclass, supplies the data. Instances come from the
 * static inflate methods, or bind attaches one to a view already inflated from the service rate
 * layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.ServiceRate;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbOrderDetailServiceItemRateBinding extends ViewDataBinding {
  @NonNull
  public final View orderDetailServerRateDivider;

  @NonNull
  public final RelativeLayout rlManner;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final SimpleDraweeView sdvImgProfile;

  @NonNull
  public final TagFlowLayout tagMannerFlowlayout;

  @NonNull
  public final TagFlowLayout tagProfileFlowlayout;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last ServiceRate passed to setDetailRate, null until one is set; getDetailRate returns this
   * reference unchanged.
   */
  @Bindable
  protected ServiceRate mDetailRate;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected VdbOrderDetailServiceItemRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View orderDetailServerRateDivider, RelativeLayout rlManner,
      RelativeLayout rlProfile, SimpleDraweeView sdvImg, SimpleDraweeView sdvImgProfile,
      TagFlowLayout tagMannerFlowlayout, TagFlowLayout tagProfileFlowlayout,
      TextView tvProfileTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailServerRateDivider = orderDetailServerRateDivider;
    this.rlManner = rlManner;
    this.rlProfile = rlProfile;
    this.sdvImg = sdvImg;
    this.sdvImgProfile = sdvImgProfile;
    this.tagMannerFlowlayout = tagMannerFlowlayout;
    this.tagProfileFlowlayout = tagProfileFlowlayout;
    this.tvProfileTitle = tvProfileTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the rate reaches the views and when they are
   * rewritten.
   */
  public abstract void setDetailRate(@Nullable ServiceRate detailRate);

  @Nullable
  public ServiceRate getDetailRate() {
    return mDetailRate;
  }

  @NonNull
  public static VdbOrderDetailServiceItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailServiceItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<VdbOrderDetailServiceItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_service_item_rate, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailServiceItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VdbOrderDetailServiceItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<VdbOrderDetailServiceItemRateBinding>inflateInternal(inflater, R.layout.vdb_order_detail_service_item_rate, null, false, component);
  }

  public static VdbOrderDetailServiceItemRateBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailServiceItemRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the service rate layout for this lookup and cast to succeed.
    return (VdbOrderDetailServiceItemRateBinding)bind(component, view, R.layout.vdb_order_detail_service_item_rate);
  }
}
