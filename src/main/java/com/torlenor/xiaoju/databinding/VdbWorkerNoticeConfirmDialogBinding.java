/*
 * Provides typed handles to a notice confirmation dialog laid out by
 * vdb_worker_notice_confirm_dialog: a close icon, a confirm label and a message text. Each public
 * inflate or bind overload passes the default binding component to its deprecated sibling, which
 * calls the androidx data binding helpers with that layout id. The views are located by the
 * concrete subclass and passed through the constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbWorkerNoticeConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters run close, confirm, message, which differs from the id slot order the subclass
   * uses, so callers must match them by position.
   */
  protected VdbWorkerNoticeConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static VdbWorkerNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbWorkerNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<VdbWorkerNoticeConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_worker_notice_confirm_dialog, null, false, component);
  }

  @NonNull
  public static VdbWorkerNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbWorkerNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbWorkerNoticeConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_worker_notice_confirm_dialog, root, attachToRoot, component);
  }

  public static VdbWorkerNoticeConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbWorkerNoticeConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the library returns this binding
    // type for that layout id.
    return (VdbWorkerNoticeConfirmDialogBinding)bind(component, view, R.layout.vdb_worker_notice_confirm_dialog);
  }
}
