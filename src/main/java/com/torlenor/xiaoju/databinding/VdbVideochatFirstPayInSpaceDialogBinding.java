/*
 * Gives callers typed handles to seven views of the in-space dialog layout and static helpers that
 * inflate or bind it. All four inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.vdb_videochat_first_pay_in_space_dialog, and the two bind overloads reach
 * ViewDataBinding.bind with that id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Fields are filled once through the protected constructor
 * by a subclass that has resolved the views.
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

public abstract class VdbVideochatFirstPayInSpaceDialogBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout xinshoull;

  protected VdbVideochatFirstPayInSpaceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivIcon, TextView tvCancel, TextView tvConfirm,
      TextView tvMessage, TextView tvRed, TextView tvTitle, LinearLayout xinshoull) {
    // ViewDataBinding receives the component, root and local field count unchanged; the subclass
    // here passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvRed = tvRed;
    this.tvTitle = tvTitle;
    this.xinshoull = xinshoull;
  }

  @NonNull
  public static VdbVideochatFirstPayInSpaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root still lends its layout parameters to the new tree without
    // adopting it, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatFirstPayInSpaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVideochatFirstPayInSpaceDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_pay_in_space_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbVideochatFirstPayInSpaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatFirstPayInSpaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Calling this with a null parent and attach false yields a detached root that the caller must
    // place somewhere itself.
    return ViewDataBinding.<VdbVideochatFirstPayInSpaceDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_first_pay_in_space_dialog, null, false, component);
  }

  public static VdbVideochatFirstPayInSpaceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbVideochatFirstPayInSpaceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, not from view, and the result is then cast
    // to this type.
    return (VdbVideochatFirstPayInSpaceDialogBinding)bind(component, view, R.layout.vdb_videochat_first_pay_in_space_dialog);
  }
}
