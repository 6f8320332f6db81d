/*
 * Five typed view handles are held for the vdb_confirm_dialog layout: a plain View divider and
 * TextViews for cancel, confirm, message and title. Static factories inflate or bind that layout.
 * Every factory passes this layout id down to ViewDataBinding, which builds the concrete subclass.
 * That subclass finds the views and gives them to the protected constructor, which stores them and
 * does nothing else.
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

public abstract class VdbConfirmDialogBinding extends ViewDataBinding {
  /**
   * A plain View rather than a TextView, so it offers only View methods without a cast.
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
   * Arguments arrive in the alphabetical order of the field names. Because four are TextViews, a
   * subclass passing them out of order would compile and silently mismatch fields and views.
   */
  protected VdbConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerVertical, TextView tvCancel, TextView tvConfirm, TextView tvMessage,
      TextView tvTitle) {
    // The base class sizes its observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVertical = dividerVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Parented inflation of this layout always reaches this call. attachToRoot decides whether the
    // view joins root or only takes layout parameters from it.
    return ViewDataBinding.<VdbConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller places the returned root.
    return ViewDataBinding.<VdbConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_confirm_dialog, null, false, component);
  }

  public static VdbConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id directs the lookup to the binding for this layout. The cast assumes that
    // binding extends this class.
    return (VdbConfirmDialogBinding)bind(component, view, R.layout.vdb_confirm_dialog);
  }
}
