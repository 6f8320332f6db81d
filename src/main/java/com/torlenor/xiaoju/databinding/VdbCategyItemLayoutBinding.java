/*
 * Holds the three views of the category item layout as public final fields: an icon, a title and a
 * select underline. Static methods either inflate the layout from a LayoutInflater or bind a view
 * that is already inflated. Every overload narrows to two paths: inflateInternal with
 * R.layout.vdb_categy_item_layout, or the base bind with that same id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbCategyItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSelectUnderline;

  /**
   * Subclasses pass the views they have already located in the inflated tree; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected VdbCategyItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvIcon, TextView tvTitle, View vSelectUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvIcon = sdvIcon;
    this.tvTitle = tvTitle;
    this.vSelectUnderline = vSelectUnderline;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static VdbCategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbCategyItemLayoutBinding>inflateInternal(inflater, R.layout.vdb_categy_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCategyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root itself.
    return ViewDataBinding.<VdbCategyItemLayoutBinding>inflateInternal(inflater, R.layout.vdb_categy_item_layout, null, false, component);
  }

  public static VdbCategyItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCategyItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.vdb_categy_item_layout.
    return (VdbCategyItemLayoutBinding)bind(component, view, R.layout.vdb_categy_item_layout);
  }
}
