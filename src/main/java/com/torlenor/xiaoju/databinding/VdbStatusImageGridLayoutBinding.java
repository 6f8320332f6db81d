/*
 * Binds the nine-grid image variant of a status item: one StatusInfo cell model shared by a top
 * header binding, a bottom binding and a RecyclerView of images. Every static inflate and bind
 * factory resolves to the same layout resource and returns the subclass the binding framework
 * picks for it. The constructor registers both nested bindings as contained, so they are rebound
 * together with this one. Callers hand over the model through setCellModel, which the subclass
 * implements by passing it into both nested bindings on the next rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

/**
 * 动态（九宫格图片布局）
 */
public abstract class VdbStatusImageGridLayoutBinding extends ViewDataBinding {
  /**
   * Included bottom section; it receives the same cell model as this binding.
   */
  @NonNull
  public final VdbStatusBottomLayoutBinding llBottomLayout;

  @NonNull
  public final VdbStatusTopLayoutBinding llTopLayout;

  @NonNull
  public final RecyclerView rvImages;

  @Bindable
  protected StatusInfo mCellModel;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for each
   * nested binding.
   */
  protected VdbStatusImageGridLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VdbStatusBottomLayoutBinding llBottomLayout,
      VdbStatusTopLayoutBinding llTopLayout, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    // Registering the nested binding as contained ties its rebinding and lifecycle owner to this
    // parent.
    setContainedBinding(this.llBottomLayout);
    this.llTopLayout = llTopLayout;
    setContainedBinding(this.llTopLayout);
    this.rvImages = rvImages;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind rather than writing views
   * at once.
   */
  public abstract void setCellModel(@Nullable StatusInfo cellModel);

  @Nullable
  public StatusInfo getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the nine-grid layout resource, so every factory returns a
    // binding for the same view tree.
    return ViewDataBinding.<VdbStatusImageGridLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_grid_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, and no parent layout params are applied while
    // inflating.
    return ViewDataBinding.<VdbStatusImageGridLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_image_grid_layout, null, false, component);
  }

  @NonNull
  public static VdbStatusImageGridLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusImageGridLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an already inflated view of this layout instead of inflating a new one.
    return (VdbStatusImageGridLayoutBinding)bind(component, view, R.layout.vdb_status_image_grid_layout);
  }
}
