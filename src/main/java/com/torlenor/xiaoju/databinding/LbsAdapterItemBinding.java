/*
 * Abstract binding for R.layout.lbs_adapter_item that exposes two TextViews, name and address, to
 * callers without lookups. The concrete subclass finds both views and passes them to the
 * constructor, which stores them in final fields. The static inflate and bind overloads route
 * through ViewDataBinding with the lbs_adapter_item id and fill in the default component when none
 * is given.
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
import com.torlenor.xiaoju.R;

public abstract class LbsAdapterItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the binding's
   * lifetime.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  protected LbsAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    // The subclass passes address before name; keep that order in step with its super call.
    this.name = name;
  }

  @NonNull
  public static LbsAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbsAdapterItemBinding>inflateInternal(inflater, R.layout.lbs_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LbsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate for callers that attach the row themselves.
    return ViewDataBinding.<LbsAdapterItemBinding>inflateInternal(inflater, R.layout.lbs_adapter_item, null, false, component);
  }

  public static LbsAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbsAdapterItemBinding)bind(component, view, R.layout.lbs_adapter_item);
  }
}
