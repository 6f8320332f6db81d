/*
 * Static factories here yield a binding for the vdb_choose_item layout without the caller naming
 * its concrete class. Every inflate overload funnels into inflateInternal with that layout id, and
 * both bind overloads go into the base bind lookup with the same id. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent() and delegate to the overload that
 * takes one.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class VdbChooseItemBinding extends ViewDataBinding {
  /**
   * There are no view fields because the layout exposes no views with ids. _localFieldCount is the
   * number of observable slots the concrete subclass tracks.
   */
  protected VdbChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VdbChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. When attachToRoot is false, the returned root is not added
    // to root, which then only supplies layout parameters.
    return ViewDataBinding.<VdbChooseItemBinding>inflateInternal(inflater, R.layout.vdb_choose_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<VdbChooseItemBinding>inflateInternal(inflater, R.layout.vdb_choose_item, null, false, component);
  }

  public static VdbChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding the lookup builds for view. The cast assumes
    // the result extends this class.
    return (VdbChooseItemBinding)bind(component, view, R.layout.vdb_choose_item);
  }
}
