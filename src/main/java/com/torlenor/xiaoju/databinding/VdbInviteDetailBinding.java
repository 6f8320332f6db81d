/*
 * Holds typed references to the eighteen views of the vdb_invite_detail layout and offers static
 * factories that either inflate that layout or attach to a view that was already inflated. Every
 * inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. All paths
 * therefore end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.vdb_invite_detail. The abstract class only stores the views: a concrete subclass
 * supplies them through the protected constructor and decides what a rebind does, so callers
 * obtain instances through the static methods.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

/**
 * Every view field is final and assigned once in the constructor, so each keeps pointing at the
 * same view object for the life of the binding.
 */
public abstract class VdbInviteDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeepAnAppointment;

  @NonNull
  public final ImageView ivDrinkHint;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView orderListAddr;

  @NonNull
  public final TextView orderListTime;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlyVipRequire;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectedCoupon;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvSexRequire;

  /**
   * _localFieldCount goes straight to ViewDataBinding. A subclass must pass the views in exactly
   * this parameter order, so adding a view to the layout changes this list and the subclass call
   * that feeds it.
   */
  protected VdbInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeepAnAppointment, ImageView ivDrinkHint, ImageView ivStar, TextView orderListAddr,
      TextView orderListTime, SimpleDraweeView sdvAvatar, SimpleDraweeView sdvImage,
      TextView tvCategoryDesc, TextView tvCategoryName, TextView tvCredit, TextView tvInfo,
      TextView tvNickname, TextView tvOnlyVipRequire, TextView tvPosition, TextView tvPrice,
      TextView tvSelectedCoupon, TextView tvSexAge, TextView tvSexRequire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeepAnAppointment = btnKeepAnAppointment;
    this.ivDrinkHint = ivDrinkHint;
    this.ivStar = ivStar;
    this.orderListAddr = orderListAddr;
    this.orderListTime = orderListTime;
    this.sdvAvatar = sdvAvatar;
    this.sdvImage = sdvImage;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryName = tvCategoryName;
    this.tvCredit = tvCredit;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
    this.tvOnlyVipRequire = tvOnlyVipRequire;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
    this.tvSelectedCoupon = tvSelectedCoupon;
    this.tvSexAge = tvSexAge;
    this.tvSexRequire = tvSexRequire;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static VdbInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbInviteDetailBinding>inflateInternal(inflater, R.layout.vdb_invite_detail, root, attachToRoot, component);
  }

  @NonNull
  public static VdbInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbInviteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is detached and carries no layout parameters
    // from a parent.
    return ViewDataBinding.<VdbInviteDetailBinding>inflateInternal(inflater, R.layout.vdb_invite_detail, null, false, component);
  }

  public static VdbInviteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the cast assumes the view was inflated from
    // vdb_invite_detail.
    return (VdbInviteDetailBinding)bind(component, view, R.layout.vdb_invite_detail);
  }
}
