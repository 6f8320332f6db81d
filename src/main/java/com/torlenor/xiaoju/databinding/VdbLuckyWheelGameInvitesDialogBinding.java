/*
 * Holds the six views of the vdb_lucky_wheel_game_invites_dialog layout, including a Chronometer
 * and a SimpleDraweeView icon, and offers static factories to inflate the layout or attach to an
 * existing view. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the ones taking it. Every path therefore reaches inflateInternal or bind with
 * R.layout.vdb_lucky_wheel_game_invites_dialog. The fields are final and are set once by a
 * subclass through the protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

/**
 * No bindable variable is declared, and nothing in this binding starts or stops the Chronometer;
 * that is left to code holding the chronometer field.
 */
public abstract class VdbLuckyWheelGameInvitesDialogBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must supply the views in this exact order, chronometer first and tvTitle last,
   * matching the fields.
   */
  protected VdbLuckyWheelGameInvitesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chronometer, SimpleDraweeView ivIcon, TextView tvCancel,
      TextView tvConfirm, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the dialog layout is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbLuckyWheelGameInvitesDialogBinding>inflateInternal(inflater, R.layout.vdb_lucky_wheel_game_invites_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLuckyWheelGameInvitesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root, as a dialog content view typically needs
    // before it is set.
    return ViewDataBinding.<VdbLuckyWheelGameInvitesDialogBinding>inflateInternal(inflater, R.layout.vdb_lucky_wheel_game_invites_dialog, null, false, component);
  }

  public static VdbLuckyWheelGameInvitesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbLuckyWheelGameInvitesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed for the lookup, and the cast assumes the view was inflated from
    // vdb_lucky_wheel_game_invites_dialog.
    return (VdbLuckyWheelGameInvitesDialogBinding)bind(component, view, R.layout.vdb_lucky_wheel_game_invites_dialog);
  }
}
