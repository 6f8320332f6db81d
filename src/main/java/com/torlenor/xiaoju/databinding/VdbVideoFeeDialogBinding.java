/*
 * Defines the binding for the vdb_video_fee_dialog layout. It exposes the title, the message, a
 * CheckBox named tvTip, the tvCancel and tvChat texts and two divider views as final fields, and
 * it has no data variables. A subclass constructor supplies the field values, and the static
 * inflate and bind overloads create or attach a binding for that layout.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbVideoFeeDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvMessage;

  /**
   * Although named with a tv prefix, this field holds a CheckBox rather than a TextView.
   */
  @NonNull
  public final CheckBox tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in this exact order, because the subclass passes them as casts from its
   * mapped slot array.
   */
  protected VdbVideoFeeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dividerVertical, TextView tvCancel, TextView tvChat, TextView tvMessage,
      CheckBox tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.tvCancel = tvCancel;
    this.tvChat = tvChat;
    this.tvMessage = tvMessage;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbVideoFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly. The others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static VdbVideoFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVideoFeeDialogBinding>inflateInternal(inflater, R.layout.vdb_video_fee_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbVideoFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideoFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<VdbVideoFeeDialogBinding>inflateInternal(inflater, R.layout.vdb_video_fee_dialog, null, false, component);
  }

  @NonNull
  public static VdbVideoFeeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideoFeeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a vdb_video_fee_dialog tree for the cast to hold.
    return (VdbVideoFeeDialogBinding)bind(component, view, R.layout.vdb_video_fee_dialog);
  }
}
