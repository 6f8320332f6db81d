/*
 * Provides fields for five views of the firstfree dialog layout, a plain divider View and four
 * text views, plus static inflate and bind helpers. Every inflate path ends at
 * ViewDataBinding.inflateInternal with R.layout.vdb_videochat_firstfree_dialog, and every bind
 * path ends at ViewDataBinding.bind with that id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class VdbVideochatFirstfreeDialogBinding extends ViewDataBinding {
  /**
   * dividerVertical is typed as a plain View, so only View methods are available without a cast.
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

  protected VdbVideochatFirstfreeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerVertical, TextView tvCancel, TextView tvConfirm,
      TextView tvMessage, TextView tvTitle) {
    // The count goes to ViewDataBinding as is; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerVertical = dividerVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot then has no parent to attach to, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVideochatFirstfreeDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_firstfree_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatFirstfreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This returns a detached tree, since no container is supplied.
    return ViewDataBinding.<VdbVideochatFirstfreeDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_firstfree_dialog, null, false, component);
  }

  public static VdbVideochatFirstfreeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbVideochatFirstfreeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for this layout id and the result is cast to this type.
    return (VdbVideochatFirstfreeDialogBinding)bind(component, view, R.layout.vdb_videochat_firstfree_dialog);
  }
}
