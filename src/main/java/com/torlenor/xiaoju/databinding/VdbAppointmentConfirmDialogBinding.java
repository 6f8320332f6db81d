/*
 * Exposes the three views that carry IDs in the vdb_appointment_confirm_dialog layout as final
 * fields: an icon SimpleDraweeView and two TextViews. Static factories produce a binding either by
 * inflating that layout or by attaching to a view that is already inflated. The short inflate and
 * bind forms fill in the default DataBindingComponent and forward to the deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with this layout's ID, and a
 * subclass sets the fields through the protected constructor.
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

public abstract class VdbAppointmentConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
   * package passes 0.
   */
  protected VdbAppointmentConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivIcon, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static VdbAppointmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbAppointmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbAppointmentConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_appointment_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbAppointmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbAppointmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the XML root's layout params are not resolved against any parent, which
    // matters if the dialog's content sizes itself from them.
    return ViewDataBinding.<VdbAppointmentConfirmDialogBinding>inflateInternal(inflater, R.layout.vdb_appointment_confirm_dialog, null, false, component);
  }

  public static VdbAppointmentConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbAppointmentConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from vdb_appointment_confirm_dialog; a view from another
    // layout gives a binding of another type.
    return (VdbAppointmentConfirmDialogBinding)bind(component, view, R.layout.vdb_appointment_confirm_dialog);
  }
}
