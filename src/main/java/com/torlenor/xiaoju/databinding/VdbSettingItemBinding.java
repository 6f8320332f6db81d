/*
 * Abstract binding for the setting row layout. It exposes an arrow image and the itemTxt TextView,
 * and holds a SettingInfo named more. The inflate and bind factories resolve
 * R.layout.vdb_setting_item through ViewDataBinding. The forms without a component pass the
 * default component on to the deprecated forms. A subclass implements setMore to store the model
 * and schedule a rebind.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.main.model.SettingInfo;

public abstract class VdbSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemTxt;

  @Bindable
  protected SettingInfo mMore;

  protected VdbSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView itemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.itemTxt = itemTxt;
  }

  public abstract void setMore(@Nullable SettingInfo more);

  @Nullable
  public SettingInfo getMore() {
    return mMore;
  }

  /**
   * When attachToRoot is false and root is non-null, root only supplies the layout params and the
   * row is not added to it.
   */
  @NonNull
  public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbSettingItemBinding>inflateInternal(inflater, R.layout.vdb_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout params are applied.
    return ViewDataBinding.<VdbSettingItemBinding>inflateInternal(inflater, R.layout.vdb_setting_item, null, false, component);
  }

  public static VdbSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from vdb_setting_item for the cast to succeed.
    return (VdbSettingItemBinding)bind(component, view, R.layout.vdb_setting_item);
  }
}
