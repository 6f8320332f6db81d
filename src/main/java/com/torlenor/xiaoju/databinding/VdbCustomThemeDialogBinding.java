/*
 * Typed handles to eight id-bearing views of the vdb_custom_theme_dialog layout are exposed here:
 * two divider Views, a check ImageView inside an LinearLayout, and TextViews for cancel, confirm,
 * message and title. Static factories inflate or bind that layout. Each factory hands this layout
 * id to ViewDataBinding, which supplies a concrete subclass. That subclass locates the views and
 * passes them to the protected constructor, which only stores them.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class VdbCustomThemeDialogBinding extends ViewDataBinding {
  /**
   * divider and dividerVertical are both plain Views, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ImageView ivCheck;

  /**
   * llCheck is a LinearLayout holding a separate id from ivCheck, so each can be given its own
   * listener or visibility.
   */
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names. The two Views and the four
   * TextViews are interchangeable within their types, so a subclass passing them out of order
   * would compile and silently mismatch fields.
   */
  protected VdbCustomThemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerVertical, ImageView ivCheck, LinearLayout llCheck,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.ivCheck = ivCheck;
    this.llCheck = llCheck;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbCustomThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCustomThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parented inflation of this layout reaches here. When attachToRoot is false, root only
    // contributes layout parameters.
    return ViewDataBinding.<VdbCustomThemeDialogBinding>inflateInternal(inflater, R.layout.vdb_custom_theme_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCustomThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCustomThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<VdbCustomThemeDialogBinding>inflateInternal(inflater, R.layout.vdb_custom_theme_dialog, null, false, component);
  }

  public static VdbCustomThemeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCustomThemeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the lookup build this layout's binding. The cast assumes it extends this
    // class.
    return (VdbCustomThemeDialogBinding)bind(component, view, R.layout.vdb_custom_theme_dialog);
  }
}
