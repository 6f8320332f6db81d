/*
 * Declares the binding for the default category layout. It holds the layout's views as public
 * final fields and keeps a bindable CategoryInfo model whose setter the subclass supplies. Static
 * inflate and bind methods create or attach a binding for R.layout.vdb_dating_default_category.
 * The overloads that take no component pass DataBindingUtil's default component to the deprecated
 * Object-typed versions, which do the actual inflating or binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.widgets.SwitchLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class VdbDatingDefaultCategoryBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifFreeIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final RelativeLayout rlVideoChatFace;

  @NonNull
  public final SimpleDraweeView sdvVideoFace1;

  @NonNull
  public final SimpleDraweeView sdvVideoFace2;

  @NonNull
  public final SimpleDraweeView sdvVideoFace3;

  @NonNull
  public final SwitchLayout slLoopText;

  @NonNull
  public final TextView tvName;

  /**
   * Stored by the subclass's setModel and returned by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected CategoryInfo mModel;

  protected VdbDatingDefaultCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView gifFreeIcon, ImageView ivVideoIcon,
      RelativeLayout rlVideoChatFace, SimpleDraweeView sdvVideoFace1,
      SimpleDraweeView sdvVideoFace2, SimpleDraweeView sdvVideoFace3, SwitchLayout slLoopText,
      TextView tvName) {
    // The subclass passes the views already cast from its mapped bindings array, in the parameter
    // order here, along with its observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.gifFreeIcon = gifFreeIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.rlVideoChatFace = rlVideoChatFace;
    this.sdvVideoFace1 = sdvVideoFace1;
    this.sdvVideoFace2 = sdvVideoFace2;
    this.sdvVideoFace3 = sdvVideoFace3;
    this.slLoopText = slLoopText;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable CategoryInfo model);

  @Nullable
  public CategoryInfo getModel() {
    return mModel;
  }

  @NonNull
  public static VdbDatingDefaultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingDefaultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding for its
    // root view.
    return ViewDataBinding.<VdbDatingDefaultCategoryBinding>inflateInternal(inflater, R.layout.vdb_dating_default_category, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingDefaultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingDefaultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives the same result as the inflate overload that takes only
    // an inflater.
    return ViewDataBinding.<VdbDatingDefaultCategoryBinding>inflateInternal(inflater, R.layout.vdb_dating_default_category, null, false, component);
  }

  public static VdbDatingDefaultCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @Deprecated
  public static VdbDatingDefaultCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when the view is the root of a vdb_dating_default_category layout.
    return (VdbDatingDefaultCategoryBinding)bind(component, view, R.layout.vdb_dating_default_category);
  }
}
