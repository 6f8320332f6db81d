/*
 * Typed entry points for the layout_called_ringing layout, which exposes no views or variables.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component forms. Those forms pass the layout id to ViewDataBinding.inflateInternal or
 * bind, which builds the concrete binding.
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

public abstract class LayoutCalledRingingBinding extends ViewDataBinding {
  /**
   * Subclasses pass their observed-field count straight through to ViewDataBinding.
   */
  protected LayoutCalledRingingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses root for layout parameters and attaches the view only when attachToRoot is true.
   */
  @NonNull
  public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCalledRingingBinding>inflateInternal(inflater, R.layout.layout_called_ringing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is returned detached.
   */
  @NonNull
  @Deprecated
  public static LayoutCalledRingingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCalledRingingBinding>inflateInternal(inflater, R.layout.layout_called_ringing, null, false, component);
  }

  public static LayoutCalledRingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from layout_called_ringing, casting the result of bind to this class.
   */
  @Deprecated
  public static LayoutCalledRingingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCalledRingingBinding)bind(component, view, R.layout.layout_called_ringing);
  }
}
