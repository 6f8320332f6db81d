/*
 * Declares the binding for the vdb_home_dialog layout. It exposes a close ImageView and a
 * SimpleDraweeView background image that the subclass passes in already resolved. There are no
 * bindable variables, so callers use the two view fields directly. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or bind with R.layout.vdb_home_dialog.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbHomeDialogBinding extends ViewDataBinding {
  /**
   * Close icon view; final, assigned once by the constructor.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Fresco image view for the background.
   */
  @NonNull
  public final SimpleDraweeView sdvBg;

  /**
   * The view arguments come from the concrete binding's mapped slots in this order: close icon,
   * then background.
   */
  protected VdbHomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SimpleDraweeView sdvBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.sdvBg = sdvBg;
  }

  @NonNull
  public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; otherwise root, if non-null, only supplies layout
    // params.
    return ViewDataBinding.<VdbHomeDialogBinding>inflateInternal(inflater, R.layout.vdb_home_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbHomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller places the returned root.
    return ViewDataBinding.<VdbHomeDialogBinding>inflateInternal(inflater, R.layout.vdb_home_dialog, null, false, component);
  }

  public static VdbHomeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbHomeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view expected to be the root of vdb_home_dialog.
    return (VdbHomeDialogBinding)bind(component, view, R.layout.vdb_home_dialog);
  }
}
