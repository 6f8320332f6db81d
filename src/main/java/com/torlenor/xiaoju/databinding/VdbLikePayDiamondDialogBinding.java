/*
 * Holds the five views of the vdb_like_pay_diamond_dialog layout and gives static ways to create
 * the binding or attach it to an existing view. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it. Every path therefore
 * reaches inflateInternal or bind with R.layout.vdb_like_pay_diamond_dialog. A subclass fills the
 * final fields through the protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

/**
 * No bindable variable is declared, so callers work with the view fields directly.
 */
public abstract class VdbLikePayDiamondDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Views arrive in field order, and the subclass must cast its mapped slots into exactly this
   * sequence.
   */
  protected VdbLikePayDiamondDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, ImageView ivClose, LinearLayout llCheck,
      TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.llCheck = llCheck;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only lends layout parameters.
   */
  @NonNull
  public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbLikePayDiamondDialogBinding>inflateInternal(inflater, R.layout.vdb_like_pay_diamond_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLikePayDiamondDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached, with no parent layout parameters.
    return ViewDataBinding.<VdbLikePayDiamondDialogBinding>inflateInternal(inflater, R.layout.vdb_like_pay_diamond_dialog, null, false, component);
  }

  public static VdbLikePayDiamondDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbLikePayDiamondDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vdb_like_pay_diamond_dialog, whose id is passed
    // for the lookup.
    return (VdbLikePayDiamondDialogBinding)bind(component, view, R.layout.vdb_like_pay_diamond_dialog);
  }
}
