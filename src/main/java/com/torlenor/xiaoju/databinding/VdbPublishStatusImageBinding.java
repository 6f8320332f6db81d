/*
 * Gives typed access to three views of the vdb_publish_status_image layout: an add-image
 * ImageView, a delete ImageView and a SimpleDraweeView, kept in final fields that the constructor
 * sets. inflate builds a new tree from the layout and bind wraps an existing one. Both go through
 * ViewDataBinding with the layout id, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbPublishStatusImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivDeletedView;

  @NonNull
  public final SimpleDraweeView sdvView;

  /**
   * The subclass calls this with the views already cast; the constructor only stores them.
   */
  protected VdbPublishStatusImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddImage, ImageView ivDeletedView,
      SimpleDraweeView sdvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddImage = ivAddImage;
    this.ivDeletedView = ivDeletedView;
    this.sdvView = sdvView;
  }

  @NonNull
  public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation with a parent: attachToRoot decides whether the new tree is added to that parent
    // or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbPublishStatusImageBinding>inflateInternal(inflater, R.layout.vdb_publish_status_image, root, attachToRoot, component);
  }

  @NonNull
  public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbPublishStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbPublishStatusImageBinding>inflateInternal(inflater, R.layout.vdb_publish_status_image, null, false, component);
  }

  public static VdbPublishStatusImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbPublishStatusImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from vdb_publish_status_image.
    return (VdbPublishStatusImageBinding)bind(component, view, R.layout.vdb_publish_status_image);
  }
}
