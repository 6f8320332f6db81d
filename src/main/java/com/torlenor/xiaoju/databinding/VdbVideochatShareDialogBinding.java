/*
 * Holds the share dialog's close image, the Pengyouquan, Qq and Wx images and two text views, plus
 * static helpers that inflate or bind its layout. All inflate calls go through
 * ViewDataBinding.inflateInternal with R.layout.vdb_videochat_share_dialog, and both bind calls go
 * through ViewDataBinding.bind with that id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets each field once.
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

public abstract class VdbVideochatShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSharePengyouquan;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  protected VdbVideochatShareDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSharePengyouquan, ImageView ivShareQq,
      ImageView ivShareWx, TextView tvMessage, TextView tvTitle) {
    // The component, root and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSharePengyouquan = ivSharePengyouquan;
    this.ivShareQq = ivShareQq;
    this.ivShareWx = ivShareWx;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbVideochatShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing false keeps root from adopting the tree while still using its layout parameters,
    // following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVideochatShareDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbVideochatShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the root comes back detached and without container layout parameters.
    return ViewDataBinding.<VdbVideochatShareDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_share_dialog, null, false, component);
  }

  public static VdbVideochatShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbVideochatShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for view, and the result is cast to this
    // abstract type.
    return (VdbVideochatShareDialogBinding)bind(component, view, R.layout.vdb_videochat_share_dialog);
  }
}
