/*
 * Declares the binding for the vdb_status_video_layout layout. It exposes the video frame, the
 * image view, the play frame and icon, and the top and bottom included bindings, plus one bindable
 * StatusInfo whose setter a subclass implements. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.vdb_status_video_layout. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

public abstract class VdbStatusVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VdbStatusBottomLayoutBinding llBottomLayout;

  @NonNull
  public final VdbStatusTopLayoutBinding llTopLayout;

  /**
   * A Fresco view; this class only stores it and sets no image on it.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  /**
   * Null until setCellModel stores a value; getCellModel returns it unchanged.
   */
  @Bindable
  protected StatusInfo mCellModel;

  /**
   * Only the two included bindings go through setContainedBinding. The plain views are just
   * stored, since they carry no bindings of their own.
   */
  protected VdbStatusVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPlay, FrameLayout flVideo, ImageView ivPlay,
      VdbStatusBottomLayoutBinding llBottomLayout, VdbStatusTopLayoutBinding llTopLayout,
      SimpleDraweeView sdvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlay = flPlay;
    this.flVideo = flVideo;
    this.ivPlay = ivPlay;
    this.llBottomLayout = llBottomLayout;
    setContainedBinding(this.llBottomLayout);
    this.llTopLayout = llTopLayout;
    setContainedBinding(this.llTopLayout);
    this.sdvImage = sdvImage;
  }

  public abstract void setCellModel(@Nullable StatusInfo cellModel);

  @Nullable
  public StatusInfo getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStatusVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStatusVideoLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStatusVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
    // view hierarchy.
    return ViewDataBinding.<VdbStatusVideoLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_video_layout, null, false, component);
  }

  @NonNull
  public static VdbStatusVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's result is cast to this type, so the view is expected to be the root of
    // vdb_status_video_layout.
    return (VdbStatusVideoLayoutBinding)bind(component, view, R.layout.vdb_status_video_layout);
  }
}
