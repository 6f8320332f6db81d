/*
 * Describes the vdb_dating_video_sex_require layout, which declares no bindable variables and
 * exposes no id-named views. Only the inflate and bind factories are offered. Every overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.vdb_dating_video_sex_require. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class VdbDatingVideoSexRequireBinding extends ViewDataBinding {
  protected VdbDatingVideoSexRequireBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observed fields; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VdbDatingVideoSexRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingVideoSexRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and a null root means no parent layout
    // params are applied.
    return ViewDataBinding.<VdbDatingVideoSexRequireBinding>inflateInternal(inflater, R.layout.vdb_dating_video_sex_require, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingVideoSexRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingVideoSexRequireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<VdbDatingVideoSexRequireBinding>inflateInternal(inflater, R.layout.vdb_dating_video_sex_require, null, false, component);
  }

  public static VdbDatingVideoSexRequireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbDatingVideoSexRequireBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from vdb_dating_video_sex_require instead of inflating a new
    // one.
    return (VdbDatingVideoSexRequireBinding)bind(component, view, R.layout.vdb_dating_video_sex_require);
  }
}
