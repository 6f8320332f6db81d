/*
 * Holds final references to the sixteen views of the vdb_my_invite_detail layout and offers static
 * ways to get a binding for it. Each inflate overload builds that layout through
 * ViewDataBinding.inflateInternal, and each bind overload attaches to a view hierarchy already
 * built from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The protected constructor only
 * copies views a subclass has already looked up, so each field is set once and never changes.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.DrawableCenterButton;

/**
 * Declares no bindable variables or setters; its public view fields are the only access it gives
 * to the layout.
 */
public abstract class VdbMyInviteDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addrRl;

  @NonNull
  public final DrawableCenterButton btnCancel;

  @NonNull
  public final DrawableCenterButton btnPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView orderListAddr;

  @NonNull
  public final RelativeLayout orderListAddrPoint;

  @NonNull
  public final TextViewDrawable orderListTime;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextViewDrawable tvCredit;

  @NonNull
  public final TextViewDrawable tvOnlyVipRequire;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextViewDrawable tvPrice;

  @NonNull
  public final TextViewDrawable tvSexRequire;

  @NonNull
  public final TextView tvStatus;

  /**
   * Views arrive in field order, not layout order. A subclass must pass each view in its matching
   * position; because several parameters share the TextView or TextViewDrawable type, a swapped
   * argument would not fail a cast and would silently bind the wrong view.
   */
  protected VdbMyInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addrRl, DrawableCenterButton btnCancel, DrawableCenterButton btnPublish,
      LinearLayout llContent, TextView orderListAddr, RelativeLayout orderListAddrPoint,
      TextViewDrawable orderListTime, SimpleDraweeView sdvImage, TextView tvCategoryDesc,
      TextView tvCategoryName, TextViewDrawable tvCredit, TextViewDrawable tvOnlyVipRequire,
      TextView tvPosition, TextViewDrawable tvPrice, TextViewDrawable tvSexRequire,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addrRl = addrRl;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.llContent = llContent;
    this.orderListAddr = orderListAddr;
    this.orderListAddrPoint = orderListAddrPoint;
    this.orderListTime = orderListTime;
    this.sdvImage = sdvImage;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryName = tvCategoryName;
    this.tvCredit = tvCredit;
    this.tvOnlyVipRequire = tvOnlyVipRequire;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
    this.tvSexRequire = tvSexRequire;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static VdbMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<VdbMyInviteDetailBinding>inflateInternal(inflater, R.layout.vdb_my_invite_detail, root, attachToRoot, component);
  }

  @NonNull
  public static VdbMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbMyInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached hierarchy that gets no layout parameters from a
    // parent.
    return ViewDataBinding.<VdbMyInviteDetailBinding>inflateInternal(inflater, R.layout.vdb_my_invite_detail, null, false, component);
  }

  public static VdbMyInviteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbMyInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns for this layout id.
    return (VdbMyInviteDetailBinding)bind(component, view, R.layout.vdb_my_invite_detail);
  }
}
