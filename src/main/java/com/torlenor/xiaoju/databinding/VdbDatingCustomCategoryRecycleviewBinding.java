package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;

/**
 * Binding for the custom category layout; exposes only the RecyclerView with id custom_item and no
 * variables.
 */
public abstract class VdbDatingCustomCategoryRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customItem;

  protected VdbDatingCustomCategoryRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView customItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customItem = customItem;
  }

  @NonNull
  public static VdbDatingCustomCategoryRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingCustomCategoryRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout must have a data-binding root; the returned binding is the concrete
    // implementation for this layout.
    return ViewDataBinding.<VdbDatingCustomCategoryRecycleviewBinding>inflateInternal(inflater, R.layout.vdb_dating_custom_category_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingCustomCategoryRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingCustomCategoryRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so layout params from a container are not applied until the
    // caller attaches the view.
    return ViewDataBinding.<VdbDatingCustomCategoryRecycleviewBinding>inflateInternal(inflater, R.layout.vdb_dating_custom_category_recycleview, null, false, component);
  }

  public static VdbDatingCustomCategoryRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @Deprecated
  public static VdbDatingCustomCategoryRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from this layout.
    return (VdbDatingCustomCategoryRecycleviewBinding)bind(component, view, R.layout.vdb_dating_custom_category_recycleview);
  }
}
