/*
 * Typed entry points for the include_transport_space_action_bar layout, which exposes no views or
 * variables through this class. Each inflate or bind overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. That
 * counterpart passes the layout id to ViewDataBinding.inflateInternal or bind, which produces the
 * concrete subclass, so callers only ever hold this abstract type.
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

public abstract class IncludeTransportSpaceActionBarBinding extends ViewDataBinding {
  /**
   * Called only by subclasses; the count of observed local fields passes straight to
   * ViewDataBinding.
   */
  protected IncludeTransportSpaceActionBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout parameters, and the new view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTransportSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_transport_space_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach give a detached view with no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static IncludeTransportSpaceActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeTransportSpaceActionBarBinding>inflateInternal(inflater, R.layout.include_transport_space_action_bar, null, false, component);
  }

  public static IncludeTransportSpaceActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this on a view already inflated from this layout; the generic result of bind is cast to
   * this type.
   */
  @Deprecated
  public static IncludeTransportSpaceActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTransportSpaceActionBarBinding)bind(component, view, R.layout.include_transport_space_action_bar);
  }
}
