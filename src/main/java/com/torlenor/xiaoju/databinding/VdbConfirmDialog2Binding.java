/*
 * Typed handles to the five id-bearing views of the vdb_confirm_dialog2 layout are exposed here: a
 * plain View divider and four TextViews for title, message, confirm and cancel. Static inflate and
 * bind factories are provided alongside them. The factories all hand this layout id to
 * ViewDataBinding, which returns a concrete subclass. That subclass locates the views and passes
 * them to the protected constructor, whose only job is storing them.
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
import com.torlenor.xiaoju.R;

public abstract class VdbConfirmDialog2Binding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names. Four of them are TextViews and
   * interchangeable in type, so a subclass must pass them in exactly this order or the fields will
   * point at the wrong text.
   */
  protected VdbConfirmDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerVertical, TextView tvCancel, TextView tvConfirm, TextView tvMessage,
      TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observer slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVertical = dividerVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All parented inflations of this layout end here. attachToRoot decides whether the view is
    // added to root or root only lends layout parameters.
    return ViewDataBinding.<VdbConfirmDialog2Binding>inflateInternal(inflater, R.layout.vdb_confirm_dialog2, root, attachToRoot, component);
  }

  @NonNull
  public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has no parent until the caller places it.
    return ViewDataBinding.<VdbConfirmDialog2Binding>inflateInternal(inflater, R.layout.vdb_confirm_dialog2, null, false, component);
  }

  public static VdbConfirmDialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbConfirmDialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup builds the binding for this layout. The cast assumes it
    // extends this class.
    return (VdbConfirmDialog2Binding)bind(component, view, R.layout.vdb_confirm_dialog2);
  }
}
