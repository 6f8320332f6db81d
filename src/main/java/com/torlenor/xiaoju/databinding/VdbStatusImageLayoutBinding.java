/*
 * Binds the single-image variant of a status item: one StatusInfo cell model shared by a top
 * header binding, a bottom binding and one SimpleDraweeView. The static inflate and bind factories
 * all resolve to the single-image layout resource and return the subclass chosen by the binding
 * framework. The constructor registers both nested bindings as contained, so they are rebound with
 * this one. setCellModel is left to the subclass, which passes the model on to both nested
 * bindings during the next rebind.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

/**
 * 动态（单图布局）
 */
public abstract class VdbStatusImageLayoutBinding extends ViewDataBinding {
  /**
   * Included bottom section that receives the same model as this binding.
   */
  @NonNull
  public final VdbStatusBottomLayoutBinding llBottomLayout;

  @NonNull
  public final VdbStatusTopLayoutBinding llTopLayout;

  /**
   * Image view with no binding expression; whatever fills it lives outside this binding.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @Bindable
  protected StatusInfo mCellModel;

  /**
   * The subclass passes 2 local fields, one for each nested binding it observes.
   */
  protected VdbStatusImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VdbStatusBottomLayoutBinding llBottomLayout,
      VdbStatusTopLayoutBinding llTopLayout, SimpleDraweeView sdvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    // Each nested binding is registered as contained so its rebinding and lifecycle owner follow
    // this parent.
    setContainedBinding(this.llBottomLayout);
    this.llTopLayout = llTopLayout;
    setContainedBinding(this.llTopLayout);
    this.sdvImage = sdvImage;
  }

  /**
   * Implemented by storing the model, marking it dirty and scheduling a rebind.
   */
  public abstract void setCellModel(@Nullable StatusInfo cellModel);

  @Nullable
  public StatusInfo getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStatusImageLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<VdbStatusImageLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_layout, null, false, component);
  }

  @NonNull
  public static VdbStatusImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (VdbStatusImageLayoutBinding)bind(component, view, R.layout.vdb_status_image_layout);
  }
}
