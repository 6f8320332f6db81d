/*
 * Abstract binding for the logout row layout. It holds a SettingInfo named more and exposes no
 * view fields, since the root view is the only bound view. The inflate and bind factories resolve
 * R.layout.vdb_setting_logout_item through ViewDataBinding. The forms without a component pass the
 * default component to the deprecated ones. A subclass implements setMore.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.main.model.SettingInfo;

public abstract class VdbSettingLogoutItemBinding extends ViewDataBinding {
  @Bindable
  protected SettingInfo mMore;

  /**
   * With no exposed views, the constructor only passes the component, the root and the local field
   * count to ViewDataBinding.
   */
  protected VdbSettingLogoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMore(@Nullable SettingInfo more);

  @Nullable
  public SettingInfo getMore() {
    return mMore;
  }

  @NonNull
  public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root. Otherwise root, if given, only
    // supplies the layout params.
    return ViewDataBinding.<VdbSettingLogoutItemBinding>inflateInternal(inflater, R.layout.vdb_setting_logout_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSettingLogoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<VdbSettingLogoutItemBinding>inflateInternal(inflater, R.layout.vdb_setting_logout_item, null, false, component);
  }

  public static VdbSettingLogoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSettingLogoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from vdb_setting_logout_item for the cast to succeed.
    return (VdbSettingLogoutItemBinding)bind(component, view, R.layout.vdb_setting_logout_item);
  }
}
