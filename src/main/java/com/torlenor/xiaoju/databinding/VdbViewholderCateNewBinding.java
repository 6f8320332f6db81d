/*
 * Declares the typed handle for the vdb_viewholder_cate_new layout, with public final fields for
 * the category list, icon and title views that a subclass constructor fills. The static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and bind attaches to a
 * view that is already inflated. The overloads without a component pass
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
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbViewholderCateNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cateRecyclerView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvCateTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0.
   */
  protected VdbViewholderCateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cateRecyclerView, SimpleDraweeView ivIcon, TextView tvCateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cateRecyclerView = cateRecyclerView;
    this.ivIcon = ivIcon;
    this.tvCateTitle = tvCateTitle;
  }

  @NonNull
  public static VdbViewholderCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbViewholderCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is left unattached.
    return ViewDataBinding.<VdbViewholderCateNewBinding>inflateInternal(inflater, R.layout.vdb_viewholder_cate_new, root, attachToRoot, component);
  }

  @NonNull
  public static VdbViewholderCateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbViewholderCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return ViewDataBinding.<VdbViewholderCateNewBinding>inflateInternal(inflater, R.layout.vdb_viewholder_cate_new, null, false, component);
  }

  public static VdbViewholderCateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbViewholderCateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vdb_viewholder_cate_new layout, and the result is cast to
    // this type.
    return (VdbViewholderCateNewBinding)bind(component, view, R.layout.vdb_viewholder_cate_new);
  }
}
