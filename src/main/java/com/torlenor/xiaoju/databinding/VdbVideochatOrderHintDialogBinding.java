/*
 * Exposes the order-hint dialog's button and close container and the static helpers that inflate
 * or bind its layout. Both inflate routes end in ViewDataBinding.inflateInternal with
 * R.layout.vdb_videochat_order_hint_dialog, and both bind routes end in ViewDataBinding.bind with
 * that id. The one-component-less forms supply DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class VdbVideochatOrderHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublishOrder;

  @NonNull
  public final FrameLayout flClose;

  protected VdbVideochatOrderHintDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPublishOrder, FrameLayout flClose) {
    // The local field count is passed straight on; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublishOrder = btnPublishOrder;
    this.flClose = flClose;
  }

  @NonNull
  public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The deprecated four-argument form does the work; this one only supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVideochatOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_order_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVideochatOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<VdbVideochatOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_videochat_order_hint_dialog, null, false, component);
  }

  public static VdbVideochatOrderHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbVideochatOrderHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is created for the layout id and then cast to this type.
    return (VdbVideochatOrderHintDialogBinding)bind(component, view, R.layout.vdb_videochat_order_hint_dialog);
  }
}
