package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.home.model.CarefullyInfo;

/**
 * Binding for chosen_category_item. It exposes the image, address and name views plus a bindable
 * CarefullyInfo model.
 */
public abstract class ChosenCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Set through setModel in the implementation. This field is what getModel returns.
   */
  @Bindable
  protected CarefullyInfo mModel;

  protected ChosenCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvImage, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvImage = sdvImage;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  /**
   * A null model is allowed.
   */
  public abstract void setModel(@Nullable CarefullyInfo model);

  @Nullable
  public CarefullyInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ChosenCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ChosenCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chosen_category_item with the given parent and attach flag.
    return ViewDataBinding.<ChosenCategoryItemBinding>inflateInternal(inflater, R.layout.chosen_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChosenCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ChosenCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and no attaching, so the caller adds the root, which suits list items.
    return ViewDataBinding.<ChosenCategoryItemBinding>inflateInternal(inflater, R.layout.chosen_category_item, null, false, component);
  }

  public static ChosenCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ChosenCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chosen_category_item.
    return (ChosenCategoryItemBinding)bind(component, view, R.layout.chosen_category_item);
  }
}
