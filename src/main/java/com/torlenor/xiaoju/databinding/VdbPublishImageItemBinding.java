/*
 * Gives typed access to the five views of the vdb_publish_image_item layout: a RelativeLayout
 * container, an add-image ImageView, a delete ImageView, a Fresco SimpleDraweeView and a
 * description TextView. The constructor stores them once in final fields. The inflate overloads
 * create a new tree from the layout, and the bind overloads wrap an existing one. Each of them
 * reaches ViewDataBinding with the layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbPublishImageItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flImage;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivDeletedView;

  @NonNull
  public final SimpleDraweeView sdvView;

  @NonNull
  public final TextView tvImgDesc;

  /**
   * The subclass passes the views already cast, after mapping them from the layout. Its call must
   * use this parameter order.
   */
  protected VdbPublishImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flImage, ImageView ivAddImage, ImageView ivDeletedView,
      SimpleDraweeView sdvView, TextView tvImgDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImage = flImage;
    this.ivAddImage = ivAddImage;
    this.ivDeletedView = ivDeletedView;
    this.sdvView = sdvView;
    this.tvImgDesc = tvImgDesc;
  }

  @NonNull
  public static VdbPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbPublishImageItemBinding>inflateInternal(inflater, R.layout.vdb_publish_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbPublishImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<VdbPublishImageItemBinding>inflateInternal(inflater, R.layout.vdb_publish_image_item, null, false, component);
  }

  public static VdbPublishImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbPublishImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of vdb_publish_image_item.
    return (VdbPublishImageItemBinding)bind(component, view, R.layout.vdb_publish_image_item);
  }
}
