/*
 * Gives typed access to the six views of the pay security payments dialog layout: an icon, title,
 * message, cancel and confirm texts, and a vertical divider. The class has no bindable variable,
 * so it offers only these fields plus static inflate and bind factories. The factories delegate to
 * ViewDataBinding and return the concrete VdbPaySecurityPaymentsDialogBindingImpl. Callers fill
 * and wire the views themselves through the fields.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbPaySecurityPaymentsDialogBinding extends ViewDataBinding {
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already cast from the mapped layout array, and the subclass passes zero
   * observable fields.
   */
  protected VdbPaySecurityPaymentsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerVertical, SimpleDraweeView ivIcon, TextView tvCancel,
      TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVertical = dividerVertical;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated dialog view is
   * added to root.
   */
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.vdb_pay_security_payments_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the dialog's root view for the caller to
   * place.
   */
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.vdb_pay_security_payments_dialog, null, false, component);
  }

  /**
   * Binds to a view already inflated from vdb_pay_security_payments_dialog rather than inflating a
   * new one.
   */
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static VdbPaySecurityPaymentsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VdbPaySecurityPaymentsDialogBinding)bind(component, view, R.layout.vdb_pay_security_payments_dialog);
  }
}
