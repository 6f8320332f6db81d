/*
 * Gives typed access to the views of the vdb_grab_service_item layout and holds a bindable
 * ServerUserCellModel. The views are an outer FrameLayout, an inner RelativeLayout, an avatar
 * image, a video icon, a check mark, a disabled label and a vague-tips text. Callers obtain an
 * instance through the inflate or bind factories, which pass the layout id to ViewDataBinding and
 * cast the result. They then assign the cell model through setCellModel, whose abstract body lets
 * the subclass mark dirty state and request a rebind.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;

public abstract class VdbGrabServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGrabServiceContainer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final RelativeLayout rlGrabServiceContainer;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvIsDisable;

  @NonNull
  public final TextView tvVagueTips;

  /**
   * Null until setCellModel runs; getCellModel returns it as stored, without reading any view.
   */
  @Bindable
  protected ServerUserCellModel mCellModel;

  /**
   * The parameter order fixes which views the subclass must pass in each position, so it has to
   * stay in step with the casts there.
   */
  protected VdbGrabServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGrabServiceContainer, ImageView ivCheck, ImageView ivVideoIcon,
      RelativeLayout rlGrabServiceContainer, SimpleDraweeView sdvAvatar, TextView tvIsDisable,
      TextView tvVagueTips) {
    // _localFieldCount reserves slots in the base class for observable objects the subclass
    // registers later.
    super(_bindingComponent, _root, _localFieldCount);
    this.flGrabServiceContainer = flGrabServiceContainer;
    this.ivCheck = ivCheck;
    this.ivVideoIcon = ivVideoIcon;
    this.rlGrabServiceContainer = rlGrabServiceContainer;
    this.sdvAvatar = sdvAvatar;
    this.tvIsDisable = tvIsDisable;
    this.tvVagueTips = tvVagueTips;
  }

  /**
   * Abstract so that storing the model can be paired with setting dirty bits and requesting a
   * rebind in the subclass.
   */
  public abstract void setCellModel(@Nullable ServerUserCellModel cellModel);

  @Nullable
  public ServerUserCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbGrabServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the overload that accepts it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<VdbGrabServiceItemBinding>inflateInternal(inflater, R.layout.vdb_grab_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbGrabServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned view is detached and has no container layout parameters.
    return ViewDataBinding.<VdbGrabServiceItemBinding>inflateInternal(inflater, R.layout.vdb_grab_service_item, null, false, component);
  }

  public static VdbGrabServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbGrabServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the base class producing
    // this binding type for the layout id.
    return (VdbGrabServiceItemBinding)bind(component, view, R.layout.vdb_grab_service_item);
  }
}
