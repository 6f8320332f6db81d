/*
 * Binds the grab-order hint dialog layout to a ShowAlert model and holds its eight id-bearing
 * views: two SimpleDraweeView images, a divider and five text views. The model lives in the
 * protected @Bindable field mModel and is read back through getModel; the abstract setModel leaves
 * storing the model and scheduling the refresh to the subclass. The static inflate and bind
 * factories resolve to the one hint-dialog layout id, and the overloads without a component use
 * the default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ShowAlert;

public abstract class VdbGrabOrderHintDialogBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setModel; getModel returns it unchanged, so null is a
   * legal state meaning no model is bound.
   */
  @Bindable
  protected ShowAlert mModel;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView sdvGradeServiceLvLeft;

  @NonNull
  public final SimpleDraweeView sdvGradeServiceLvRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGradeServiceLvLeft;

  @NonNull
  public final TextView tvGradeServiceLvRight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in declared-field order, beginning with divider as a plain View; a subclass must
   * keep this order.
   */
  protected VdbGrabOrderHintDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, SimpleDraweeView sdvGradeServiceLvLeft,
      SimpleDraweeView sdvGradeServiceLvRight, TextView tvCancel, TextView tvGradeServiceLvLeft,
      TextView tvGradeServiceLvRight, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.sdvGradeServiceLvLeft = sdvGradeServiceLvLeft;
    this.sdvGradeServiceLvRight = sdvGradeServiceLvRight;
    this.tvCancel = tvCancel;
    this.tvGradeServiceLvLeft = tvGradeServiceLvLeft;
    this.tvGradeServiceLvRight = tvGradeServiceLvRight;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the model and trigger a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable ShowAlert model);

  @Nullable
  public ShowAlert getModel() {
    return mModel;
  }

  @NonNull
  public static VdbGrabOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<VdbGrabOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_hint_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbGrabOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented and unattached: the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbGrabOrderHintDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_hint_dialog, null, false, component);
  }

  public static VdbGrabOrderHintDialogBinding bind(@NonNull View view) {
    // Attaches to a tree already inflated from the hint-dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbGrabOrderHintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for the hint-dialog layout
    // id.
    return (VdbGrabOrderHintDialogBinding)bind(component, view, R.layout.vdb_grab_order_hint_dialog);
  }
}
