/*
 * Declares the binding for the vdb_include_auth layout. It exposes two LinearLayouts, llIdAuth and
 * llJobAuth, and holds one bindable ServiceSpaceConfig named info. The subclass reads the ID-card
 * and job texts from info and writes them into views. Callers obtain the binding through one of
 * the inflate or bind overloads, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.vdb_include_auth, and then call setInfo.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;

public abstract class VdbIncludeAuthBinding extends ViewDataBinding {
  /**
   * Container for the ID authentication row; final, supplied by the concrete binding.
   */
  @NonNull
  public final LinearLayout llIdAuth;

  @NonNull
  public final LinearLayout llJobAuth;

  /**
   * Last config passed to setInfo; its nested auth objects are read on each rebind, so it may be
   * null.
   */
  @Bindable
  protected ServiceSpaceConfig mInfo;

  protected VdbIncludeAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIdAuth, LinearLayout llJobAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIdAuth = llIdAuth;
    this.llJobAuth = llJobAuth;
  }

  /**
   * Abstract so the subclass can flag the change and rebind; changing fields inside the same
   * config object later does not refresh the views by itself.
   */
  public abstract void setInfo(@Nullable ServiceSpaceConfig info);

  @Nullable
  public ServiceSpaceConfig getInfo() {
    return mInfo;
  }

  @NonNull
  public static VdbIncludeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbIncludeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root applies no parent layout
    // params.
    return ViewDataBinding.<VdbIncludeAuthBinding>inflateInternal(inflater, R.layout.vdb_include_auth, root, attachToRoot, component);
  }

  @NonNull
  public static VdbIncludeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbIncludeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the root.
    return ViewDataBinding.<VdbIncludeAuthBinding>inflateInternal(inflater, R.layout.vdb_include_auth, null, false, component);
  }

  public static VdbIncludeAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbIncludeAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view expected to be the root of vdb_include_auth.
    return (VdbIncludeAuthBinding)bind(component, view, R.layout.vdb_include_auth);
  }
}
