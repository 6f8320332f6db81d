/*
 * Abstract binding for R.layout.home_category_video_item with no view fields and no variables. Its
 * factories inflate or bind that layout through ViewDataBinding, with the library's default
 * component or one the caller passes. The protected constructor only forwards to the base class.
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

public abstract class HomeCategoryVideoItemBinding extends ViewDataBinding {
  protected HomeCategoryVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result comes back already typed through the generic argument, with root and attachToRoot
    // behaving as in LayoutInflater.
    return ViewDataBinding.<HomeCategoryVideoItemBinding>inflateInternal(inflater, R.layout.home_category_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to place getRoot() in a container.
    return ViewDataBinding.<HomeCategoryVideoItemBinding>inflateInternal(inflater, R.layout.home_category_video_item, null, false, component);
  }

  public static HomeCategoryVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have come from home_category_video_item for the cast to hold.
    return (HomeCategoryVideoItemBinding)bind(component, view, R.layout.home_category_video_item);
  }
}
