/*
 * Holds the binding for the vdb_store_history_title layout and its single StoreHistoryTitleModel
 * variable, and offers static factories that either inflate that layout or attach to a view
 * inflated elsewhere. Each factory without a component argument looks up DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which hands
 * R.layout.vdb_store_history_title to ViewDataBinding. The concrete subclass supplies setCellModel
 * and does the actual view updates.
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

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryTitleModel;

public abstract class VdbStoreHistoryTitleBinding extends ViewDataBinding {
  /**
   * Read by the subclass when it rebinds; it stays null until setCellModel is called, and
   * getCellModel returns it as last stored.
   */
  @Bindable
  protected StoreHistoryTitleModel mCellModel;

  protected VdbStoreHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and marks the binding dirty, so the new model reaches the views
   * only on the next rebind.
   */
  public abstract void setCellModel(@Nullable StoreHistoryTitleModel cellModel);

  @Nullable
  public StoreHistoryTitleModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStoreHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VdbStoreHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStoreHistoryTitleBinding>inflateInternal(inflater, R.layout.vdb_store_history_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VdbStoreHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<VdbStoreHistoryTitleBinding>inflateInternal(inflater, R.layout.vdb_store_history_title, null, false, component);
  }

  @NonNull
  public static VdbStoreHistoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreHistoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating, so the view must have come from
    // vdb_store_history_title for the cast to this type to hold.
    return (VdbStoreHistoryTitleBinding)bind(component, view, R.layout.vdb_store_history_title);
  }
}
