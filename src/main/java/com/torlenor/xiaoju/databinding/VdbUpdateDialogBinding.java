/*
 * Exposes six views of the vdb_update_dialog layout as public final fields: a divider View, a
 * GifImageView, a ProgressBar and three TextViews. Static factories either inflate the layout or
 * bind a view already inflated from it. Inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.vdb_update_dialog, and bind overloads end in ViewDataBinding.bind with that id.
 * The component-free variants pass DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class VdbUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final GifImageView gifFreeIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. A subclass must pass
   * them in exactly this order, and because three parameters are TextView, swapping two of them
   * would still compile and would leave those fields pointing at the wrong views.
   */
  protected VdbUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, GifImageView gifFreeIcon, ProgressBar progress, TextView progressTxt,
      TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.gifFreeIcon = gifFreeIcon;
    this.progress = progress;
    this.progressTxt = progressTxt;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload behaves the same as the four-argument one
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller decides through root and attachToRoot whether the dialog view is added to a
    // parent.
    return ViewDataBinding.<VdbUpdateDialogBinding>inflateInternal(inflater, R.layout.vdb_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<VdbUpdateDialogBinding>inflateInternal(inflater, R.layout.vdb_update_dialog, null, false, component);
  }

  public static VdbUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view; the cast holds only when the view
    // came from vdb_update_dialog.
    return (VdbUpdateDialogBinding)bind(component, view, R.layout.vdb_update_dialog);
  }
}
