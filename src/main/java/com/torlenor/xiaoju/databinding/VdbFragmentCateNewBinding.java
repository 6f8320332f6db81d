/*
 * Declares the binding type for the vdb_fragment_cate_new layout and exposes its two RecyclerViews
 * as final fields. The static factories either inflate that layout or bind a view already inflated
 * from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the Object-typed overload. That overload
 * passes the layout id to ViewDataBinding.inflateInternal or bind, while a concrete subclass
 * supplies the views through the protected constructor.
 */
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

public abstract class VdbFragmentCateNewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTab;

  /**
   * Both arguments are RecyclerView, so swapping them still compiles but exposes the wrong list
   * under each field name.
   */
  protected VdbFragmentCateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerViewTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewTab = recyclerViewTab;
  }

  @NonNull
  public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbFragmentCateNewBinding>inflateInternal(inflater, R.layout.vdb_fragment_cate_new, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<VdbFragmentCateNewBinding>inflateInternal(inflater, R.layout.vdb_fragment_cate_new, null, false, component);
  }

  @NonNull
  public static VdbFragmentCateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast depends on
    // that binding being this type.
    return (VdbFragmentCateNewBinding)bind(component, view, R.layout.vdb_fragment_cate_new);
  }
}
