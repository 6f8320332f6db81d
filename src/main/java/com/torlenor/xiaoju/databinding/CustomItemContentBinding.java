/*
 * Typed entry point for the custom_item_content layout. The inflate overloads build a new view
 * tree from the layout and bind it, while bind attaches to a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component, and every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.custom_item_content.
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

public abstract class CustomItemContentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected CustomItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once.
    return ViewDataBinding.<CustomItemContentBinding>inflateInternal(inflater, R.layout.custom_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // until it is added somewhere.
    return ViewDataBinding.<CustomItemContentBinding>inflateInternal(inflater, R.layout.custom_item_content, null, false, component);
  }

  public static CustomItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomItemContentBinding)bind(component, view, R.layout.custom_item_content);
  }
}
