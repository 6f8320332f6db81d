/*
 * Declares the typed view holder for the greeting message dialog layout. It exposes eight views: a
 * title, an editable message inside a frame, a counter text, two dividers, and cancel and confirm
 * texts. No variables are bound. Instances come from the static inflate and bind methods, and the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones
 * that take one.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbHiMessageDialogBinding extends ViewDataBinding {
  /**
   * Text view inside the dialog layout.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final FrameLayout editLayout;

  /**
   * Editable field for the message text.
   */
  @NonNull
  public final EditText etMessage;

  /**
   * Cancel action text.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Confirm action text.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views already found in the inflated layout, in this parameter order.
   */
  protected VdbHiMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, View divider, View dividerVertical, FrameLayout editLayout,
      EditText etMessage, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.editLayout = editLayout;
    this.etMessage = etMessage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates into root only when attachToRoot is true.
   */
  @NonNull
  public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates vdb_hi_message_dialog with the given component and returns the
   * matching binding.
   */
  @NonNull
  @Deprecated
  public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbHiMessageDialogBinding>inflateInternal(inflater, R.layout.vdb_hi_message_dialog, root, attachToRoot, component);
  }

  /**
   * Parent-less inflate using the default component.
   */
  @NonNull
  public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-less inflate with an explicit component.
   */
  @NonNull
  @Deprecated
  public static VdbHiMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbHiMessageDialogBinding>inflateInternal(inflater, R.layout.vdb_hi_message_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout.
   */
  @NonNull
  public static VdbHiMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from vdb_hi_message_dialog.
   */
  @NonNull
  @Deprecated
  public static VdbHiMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbHiMessageDialogBinding)bind(component, view, R.layout.vdb_hi_message_dialog);
  }
}
