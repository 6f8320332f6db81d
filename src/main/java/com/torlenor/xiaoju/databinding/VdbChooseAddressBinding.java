/*
 * Binds the choose-address layout, which exposes no view fields and no bindable variable, so
 * instances serve only to inflate or attach that layout. The inflate overloads go through
 * inflateInternal with R.layout.vdb_choose_address, and the bind overloads go through the base
 * bind with the same id. Any overload without a component uses
 * DataBindingUtil.getDefaultComponent(). Without a parent the root is never attached, leaving the
 * caller to add it.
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

public abstract class VdbChooseAddressBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks.
   */
  protected VdbChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VdbChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbChooseAddressBinding>inflateInternal(inflater, R.layout.vdb_choose_address, root, attachToRoot, component);
  }

  @NonNull
  public static VdbChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VdbChooseAddressBinding>inflateInternal(inflater, R.layout.vdb_choose_address, null, false, component);
  }

  public static VdbChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbChooseAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.vdb_choose_address.
    return (VdbChooseAddressBinding)bind(component, view, R.layout.vdb_choose_address);
  }
}
