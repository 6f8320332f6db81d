/*
 * Holds final references to the 33 id-bearing child views of the wait-grab fragment layout and
 * offers static factories that either inflate that layout or bind to a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or the library's bind with the same
 * layout id, and a concrete subclass fills the fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. Only view references live here; the binding state and the
 * binding pass sit in the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.pickredenvelope.RedEnvelopeLayout;
import com.torlenor.xiaoju.widgets.WaitGrabView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class VdbFragmentWaitGrabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final FrameLayout flWaveViewContainer;

  @NonNull
  public final TextView grabCancel;

  @NonNull
  public final RelativeLayout grabConfirmLayout;

  @NonNull
  public final TextView grabUserTopDes;

  @NonNull
  public final RelativeLayout grabUsersLayout;

  @NonNull
  public final ImageView ivCloseCouponTips;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivOpenVipArrow;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llCouponPanel;

  @NonNull
  public final LinearLayout llOpenVipHint;

  @NonNull
  public final PtrFrameLayout ptrRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RedEnvelopeLayout redEnvelopeLayout;

  @NonNull
  public final ImageView redPacket;

  @NonNull
  public final RelativeLayout rlCouponTips;

  @NonNull
  public final RelativeLayout toolbarRightIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvCouponTips;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvNoSelectCount;

  /**
   * Despite its tv prefix this field holds an ImageView, so casting it to TextView would fail.
   */
  @NonNull
  public final ImageView tvNotifyIcon;

  @NonNull
  public final TextView tvNotifyPeople;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSelectedCoupon;

  @NonNull
  public final TextView tvServerHint;

  @NonNull
  public final WaitGrabView waitGrabView;

  @NonNull
  public final RelativeLayout waveCenterDes;

  /**
   * Views arrive in the same order as the fields are declared, and a subclass must keep that
   * order: runs of same-typed parameters, such as the many TextViews, would be swapped without any
   * compile error if two were exchanged.
   */
  protected VdbFragmentWaitGrabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCoupon, FrameLayout flWaveViewContainer, TextView grabCancel,
      RelativeLayout grabConfirmLayout, TextView grabUserTopDes, RelativeLayout grabUsersLayout,
      ImageView ivCloseCouponTips, ImageView ivNewMsg, ImageView ivOpenVipArrow,
      ImageView ivRightIcon, LinearLayout llCouponPanel, LinearLayout llOpenVipHint,
      PtrFrameLayout ptrRefreshLayout, RecyclerView recyclerView,
      RedEnvelopeLayout redEnvelopeLayout, ImageView redPacket, RelativeLayout rlCouponTips,
      RelativeLayout toolbarRightIcon, TextView toolbarTitle, TextView tvConfirm,
      TextView tvConfirmPay, TextView tvCouponTips, TextView tvCouponTitle,
      TextView tvNoSelectCount, ImageView tvNotifyIcon, TextView tvNotifyPeople,
      TextView tvOpenVip, TextView tvPayMoney, TextView tvSelectedCount, TextView tvSelectedCoupon,
      TextView tvServerHint, WaitGrabView waitGrabView, RelativeLayout waveCenterDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCoupon = flCoupon;
    this.flWaveViewContainer = flWaveViewContainer;
    this.grabCancel = grabCancel;
    this.grabConfirmLayout = grabConfirmLayout;
    this.grabUserTopDes = grabUserTopDes;
    this.grabUsersLayout = grabUsersLayout;
    this.ivCloseCouponTips = ivCloseCouponTips;
    this.ivNewMsg = ivNewMsg;
    this.ivOpenVipArrow = ivOpenVipArrow;
    this.ivRightIcon = ivRightIcon;
    this.llCouponPanel = llCouponPanel;
    this.llOpenVipHint = llOpenVipHint;
    this.ptrRefreshLayout = ptrRefreshLayout;
    this.recyclerView = recyclerView;
    this.redEnvelopeLayout = redEnvelopeLayout;
    this.redPacket = redPacket;
    this.rlCouponTips = rlCouponTips;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarTitle = toolbarTitle;
    this.tvConfirm = tvConfirm;
    this.tvConfirmPay = tvConfirmPay;
    this.tvCouponTips = tvCouponTips;
    this.tvCouponTitle = tvCouponTitle;
    this.tvNoSelectCount = tvNoSelectCount;
    this.tvNotifyIcon = tvNotifyIcon;
    this.tvNotifyPeople = tvNotifyPeople;
    this.tvOpenVip = tvOpenVip;
    this.tvPayMoney = tvPayMoney;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSelectedCoupon = tvSelectedCoupon;
    this.tvServerHint = tvServerHint;
    this.waitGrabView = waitGrabView;
    this.waveCenterDes = waveCenterDes;
  }

  @NonNull
  public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means adapters installed with
    // DataBindingUtil.setDefaultComponent take effect without the caller naming them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<VdbFragmentWaitGrabBinding>inflateInternal(inflater, R.layout.vdb_fragment_wait_grab, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentWaitGrabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag here match the one-argument inflate: the tree gets no parent
    // layout parameters.
    return ViewDataBinding.<VdbFragmentWaitGrabBinding>inflateInternal(inflater, R.layout.vdb_fragment_wait_grab, null, false, component);
  }

  public static VdbFragmentWaitGrabBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbFragmentWaitGrabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for the layout id passed
    // here.
    return (VdbFragmentWaitGrabBinding)bind(component, view, R.layout.vdb_fragment_wait_grab);
  }
}
