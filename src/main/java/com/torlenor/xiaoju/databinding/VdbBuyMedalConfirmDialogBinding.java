/*
 * Exposes fourteen views that carry IDs in the vdb_buy_medal_confirm_dialog layout: three
 * LinearLayouts, three SimpleDraweeViews and eight TextViews, with names numbered 01 to 03. Static
 * inflate and bind factories obtain the binding by inflating the layout or by wrapping an already
 * inflated view. The non-deprecated forms forward the default DataBindingComponent to the
 * deprecated overloads, and those overloads hand the layout ID to ViewDataBinding. A subclass
 * supplies every view through the protected constructor, and after that the fields never change.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbBuyMedalConfirmDialogBinding extends ViewDataBinding {
  /**
   * llMedalPermission has no numeric suffix, unlike its 02 and 03 siblings; the name is used as
   * written, including in the slot map.
   */
  @NonNull
  public final LinearLayout llMedalPermission;

  @NonNull
  public final LinearLayout llMedalPermission02;

  @NonNull
  public final LinearLayout llMedalPermission03;

  @NonNull
  public final SimpleDraweeView sdvIcon01;

  @NonNull
  public final SimpleDraweeView sdvIcon02;

  @NonNull
  public final SimpleDraweeView sdvIcon03;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLookPermission;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPermission01;

  @NonNull
  public final TextView tvPermission02;

  @NonNull
  public final TextView tvPermission03;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in alphabetical order of field name, and the subclass's casts must follow
   * that order. Swapping two parameters of the same type, such as tvCancel and tvConfirm, would
   * compile and bind the wrong views.
   */
  protected VdbBuyMedalConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMedalPermission, LinearLayout llMedalPermission02,
      LinearLayout llMedalPermission03, SimpleDraweeView sdvIcon01, SimpleDraweeView sdvIcon02,
      SimpleDraweeView sdvIcon03, TextView tvCancel, TextView tvConfirm, TextView tvLookPermission,
      TextView tvMsg, TextView tvPermission01, TextView tvPermission02, TextView tvPermission03,
      TextView tvTitle) {
    // _localFieldCount is forwarded unchanged; the Impl in this package passes 0 because nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMedalPermission = llMedalPermission;
    this.llMedalPermission02 = llMedalPermission02;
    this.llMedalPermission03 = llMedalPermission03;
    this.sdvIcon01 = sdvIcon01;
    this.sdvIcon02 = sdvIcon02;
    this.sdvIcon03 = sdvIcon03;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLookPermission = tvLookPermission;
    this.tvMsg = tvMsg;
    this.tvPermission01 = tvPermission01;
    this.tvPermission02 = tvPermission02;
    this.tvPermission03 = tvPermission03;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbBuyMedalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched on every call, so code that sets a different default must
    // do so before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbBuyMedalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root as a child.
    return ViewDataBinding.<VdbBuyMedalConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_buy_medal_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbBuyMedalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbBuyMedalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout params of the XML root have nothing to be resolved against.
    return ViewDataBinding.<VdbBuyMedalConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_buy_medal_confirm_dialog, null, false, component);
  }

  public static VdbBuyMedalConfirmDialogBinding bind(@NonNull View view) {
    // A binding already recorded on view is expected to be returned rather than a new one being
    // built, so repeated calls give the same object.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbBuyMedalConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from vdb_buy_medal_confirm_dialog.
    return (VdbBuyMedalConfirmDialogBinding)bind(component, view, R.layout.vdb_buy_medal_confirm_dialog);
  }
}
