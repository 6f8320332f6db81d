/*
 * Holds references to the three id-bearing views of the grab-order confirm dialog layout: an icon
 * of Fresco's SimpleDraweeView type and two text views. The static inflate and bind factories all
 * resolve to that one layout id, and the deprecated overloads take an explicit component that the
 * others fill with the default. A concrete subclass fills the fields through the protected
 * constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbGrabOrderConfirmDialogBinding extends ViewDataBinding {
  /**
   * Typed as SimpleDraweeView, so image loading through Fresco's drawee API applies to it rather
   * than plain ImageView calls.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * tvConfirm comes before tvMessage here, so a subclass must pass its views in this order and not
   * in layout order.
   */
  protected VdbGrabOrderConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivIcon, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static VdbGrabOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root handling is the same as in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog tree under root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<VdbGrabOrderConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbGrabOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unparented tree; the caller must attach getRoot(), for example to a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with false leaves the inflated root without parent layout parameters.
    return ViewDataBinding.<VdbGrabOrderConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_confirm_dialog, null, false, component);
  }

  public static VdbGrabOrderConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbGrabOrderConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view tree already inflated from this same dialog layout.
    return (VdbGrabOrderConfirmDialogBinding)bind(component, view, R.layout.vdb_grab_order_confirm_dialog);
  }
}
