/*
 * Exposes the item_cate_new layout's SimpleDraweeView and TextView as the final fields sdvHeader
 * and tvCata; the layout has no bound variables. The inflate and bind overloads without a
 * component look up DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * forms. Those forms ask ViewDataBinding to inflate or wrap the layout. The concrete subclass that
 * results supplies both views to the protected constructor.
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

public abstract class ItemCateNewBinding extends ViewDataBinding {
  /**
   * Filled from the sdv_header view and never reassigned.
   */
  @NonNull
  public final SimpleDraweeView sdvHeader;

  /**
   * Filled from the tv_cata view and never reassigned.
   */
  @NonNull
  public final TextView tvCata;

  protected ItemCateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvHeader, TextView tvCata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvHeader = sdvHeader;
    this.tvCata = tvCata;
  }

  /**
   * attachToRoot decides whether the new view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCateNewBinding>inflateInternal(inflater, R.layout.item_cate_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static ItemCateNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCateNewBinding>inflateInternal(inflater, R.layout.item_cate_new, null, false, component);
  }

  public static ItemCateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_cate_new; the result of bind is cast to this class.
   */
  @Deprecated
  public static ItemCateNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCateNewBinding)bind(component, view, R.layout.item_cate_new);
  }
}
