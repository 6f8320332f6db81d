/*
 * Gives code access to the address hint TextView of the vdb_store_list_history_head layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.vdb_store_list_history_head, and every bind overload ends in ViewDataBinding.bind with
 * the same id. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbStoreListHistoryHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddressHint;

  /**
   * A concrete subclass finds the view in the inflated hierarchy and hands it in here;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VdbStoreListHistoryHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddressHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressHint = tvAddressHint;
  }

  @NonNull
  public static VdbStoreListHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflater uses root only for layout parameters and does not add
    // the view to it.
    return ViewDataBinding.<VdbStoreListHistoryHeadBinding>inflateInternal(inflater, R.layout.vdb_store_list_history_head, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStoreListHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<VdbStoreListHistoryHeadBinding>inflateInternal(inflater, R.layout.vdb_store_list_history_head, null, false, component);
  }

  public static VdbStoreListHistoryHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbStoreListHistoryHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build; the cast holds only for views
    // inflated from this layout.
    return (VdbStoreListHistoryHeadBinding)bind(component, view, R.layout.vdb_store_list_history_head);
  }
}
