/*
 * Abstract binding for R.layout.layout_calling_on_the_phone that exposes no views or variables.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload ends in the library's bind. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class LayoutCallingOnThePhoneBinding extends ViewDataBinding {
  protected LayoutCallingOnThePhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl for this layout passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCallingOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallingOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the returned view stays
    // unattached.
    return ViewDataBinding.<LayoutCallingOnThePhoneBinding>inflateInternal(inflater, R.layout.layout_calling_on_the_phone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCallingOnThePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallingOnThePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is neither attached nor sized by a container's layout
    // params.
    return ViewDataBinding.<LayoutCallingOnThePhoneBinding>inflateInternal(inflater, R.layout.layout_calling_on_the_phone, null, false, component);
  }

  public static LayoutCallingOnThePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallingOnThePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_calling_on_the_phone.
    return (LayoutCallingOnThePhoneBinding)bind(component, view, R.layout.layout_calling_on_the_phone);
  }
}
