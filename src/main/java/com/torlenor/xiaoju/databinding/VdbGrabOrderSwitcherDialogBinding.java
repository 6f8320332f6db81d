/*
 * Gives typed access to the views of the vdb_grab_order_switcher_dialog layout and holds its
 * bindable ShowAlert model. The views are a title, a message, an online and an offline switch row
 * with their titles, three dividers and a cancel text. The static inflate and bind methods pass
 * that layout id to ViewDataBinding, which builds the concrete binding and returns it cast to this
 * type. The overloads without a component argument fill in DataBindingUtil's default component and
 * then delegate to the deprecated overloads that take it explicitly. setModel is abstract, so what
 * assigning a model triggers is decided by the subclass.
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

import com.suke.widget.SwitchButton;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ShowAlert;

public abstract class VdbGrabOrderSwitcherDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final SwitchButton offlineBtn;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final SwitchButton onlineBtn;

  @NonNull
  public final TextView onlineTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setModel and returned unchanged by getModel; it stays null
   * until a model is assigned.
   */
  @Bindable
  protected ShowAlert mModel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding may register;
   * the view arguments are stored exactly as the subclass passes them, so their order decides
   * which view each field holds.
   */
  protected VdbGrabOrderSwitcherDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, View divider2, SwitchButton offlineBtn,
      TextView offlineTitle, SwitchButton onlineBtn, TextView onlineTitle, TextView tvCancel,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.offlineBtn = offlineBtn;
    this.offlineTitle = offlineTitle;
    this.onlineBtn = onlineBtn;
    this.onlineTitle = onlineTitle;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ShowAlert model);

  @Nullable
  public ShowAlert getModel() {
    return mModel;
  }

  @NonNull
  public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbGrabOrderSwitcherDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_switcher_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabOrderSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<VdbGrabOrderSwitcherDialogBinding>inflateInternal(inflater, R.layout.vdb_grab_order_switcher_dialog, null, false, component);
  }

  public static VdbGrabOrderSwitcherDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbGrabOrderSwitcherDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Intended for a view already inflated from this layout; the cast holds only if the base class
    // resolves the binding for that layout id.
    return (VdbGrabOrderSwitcherDialogBinding)bind(component, view, R.layout.vdb_grab_order_switcher_dialog);
  }
}
