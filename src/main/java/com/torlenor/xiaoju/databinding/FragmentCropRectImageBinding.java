/*
 * Gives typed access to the views of the fragment_crop_rect_image layout, two Buttons and a
 * ClipRectangleImageLayout. The binding comes either from inflating that layout or from binding a
 * view already inflated from it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the
 * overloads differ only in how they treat the parent and in the DataBindingComponent passed. The
 * view fields are final and are set once by the protected constructor, which
 * FragmentCropRectImageBindingImpl calls after locating the views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.crop.ClipRectangleImageLayout;

public abstract class FragmentCropRectImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClipRectangleImageLayout photoClip;

  /**
   * Only a subclass can call this. _localFieldCount tells ViewDataBinding how many observable
   * fields to listen to, and FragmentCropRectImageBindingImpl passes 0.
   */
  protected FragmentCropRectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ClipRectangleImageLayout photoClip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.photoClip = photoClip;
  }

  @NonNull
  public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view; with attachToRoot true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCropRectImageBinding>inflateInternal(inflater, R.layout.fragment_crop_rect_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCropRectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCropRectImageBinding>inflateInternal(inflater, R.layout.fragment_crop_rect_image, null, false, component);
  }

  public static FragmentCropRectImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_crop_rect_image instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCropRectImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCropRectImageBinding)bind(component, view, R.layout.fragment_crop_rect_image);
  }
}
