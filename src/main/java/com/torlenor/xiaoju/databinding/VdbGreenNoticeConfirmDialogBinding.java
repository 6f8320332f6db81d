/*
 * Declares the typed view holder for the green notice confirm dialog layout: four views and no
 * bound variables. The static inflate and bind methods are the ways callers obtain an instance,
 * and each one ends in ViewDataBinding with this layout's resource id. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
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

public abstract class VdbGreenNoticeConfirmDialogBinding extends ViewDataBinding {
  /**
   * Close icon of the dialog.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Image at the top of the dialog.
   */
  @NonNull
  public final ImageView ivTitle;

  /**
   * Confirm button text.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Message body text.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Only subclasses call this, passing views already found in the inflated layout. The local field
   * count tells the base class how many observable slots to reserve.
   */
  protected VdbGreenNoticeConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivTitle, TextView tvConfirm,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  /**
   * Inflates into root only when attachToRoot is true. A null root with false gives a detached
   * view tree.
   */
  @NonNull
  public static VdbGreenNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the dialog layout with the given component and returns the matching
   * binding.
   */
  @NonNull
  @Deprecated
  public static VdbGreenNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbGreenNoticeConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_green_notice_confirm_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static VdbGreenNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate, but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static VdbGreenNoticeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbGreenNoticeConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_green_notice_confirm_dialog, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from this layout, using the default
   * component.
   */
  @NonNull
  public static VdbGreenNoticeConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind call is typed to the layout, so the cast holds only when the view really came
   * from vdb_green_notice_confirm_dialog.
   */
  @NonNull
  @Deprecated
  public static VdbGreenNoticeConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VdbGreenNoticeConfirmDialogBinding)bind(component, view, R.layout.vdb_green_notice_confirm_dialog);
  }
}
