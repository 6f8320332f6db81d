/*
 * Base binding for the vdb_category_image_item layout. It gives callers a SimpleDraweeView and the
 * ivDeletedView ImageView and declares no bindable variable. Inflate and bind overloads all end in
 * ViewDataBinding with this layout id, the short forms adding DataBindingUtil's default component.
 * The image and the icon's behaviour are left entirely to callers.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbCategoryImageItemBinding extends ViewDataBinding {
  /**
   * The binding pass never writes this field or sdvView. Both are only handles for the caller.
   */
  @NonNull
  public final ImageView ivDeletedView;

  @NonNull
  public final SimpleDraweeView sdvView;

  /**
   * The subclass passes in views it has already looked up, and each is kept in a final field.
   */
  protected VdbCategoryImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeletedView, SimpleDraweeView sdvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeletedView = ivDeletedView;
    this.sdvView = sdvView;
  }

  @NonNull
  public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<VdbCategoryImageItemBinding>inflateInternal(inflater, R.layout.vdb_category_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategoryImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave attaching the returned root to the caller.
    return ViewDataBinding.<VdbCategoryImageItemBinding>inflateInternal(inflater, R.layout.vdb_category_image_item, null, false, component);
  }

  public static VdbCategoryImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCategoryImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (VdbCategoryImageItemBinding)bind(component, view, R.layout.vdb_category_image_item);
  }
}
