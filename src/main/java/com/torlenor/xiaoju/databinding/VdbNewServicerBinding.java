/*
 * Abstract binding for the vdb_new_servicer layout that exposes one TextView, the field named id,
 * plus the usual ways to inflate the layout or attach to an existing view. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(), and the deprecated overloads do
 * the work through inflateInternal or the base bind.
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

public abstract class VdbNewServicerBinding extends ViewDataBinding {
  @NonNull
  public final TextView id;

  /**
   * The subclass passes in the view it found; the field is final, so it stays fixed for the
   * binding's lifetime.
   */
  protected VdbNewServicerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView id) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id = id;
  }

  @NonNull
  public static VdbNewServicerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbNewServicerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbNewServicerBinding>inflateInternal(inflater, R.layout.vdb_new_servicer, root, attachToRoot, component);
  }

  @NonNull
  public static VdbNewServicerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbNewServicerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy with no layout parameters
    // from a parent.
    return ViewDataBinding.<VdbNewServicerBinding>inflateInternal(inflater, R.layout.vdb_new_servicer, null, false, component);
  }

  public static VdbNewServicerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbNewServicerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding found for this layout id.
    return (VdbNewServicerBinding)bind(component, view, R.layout.vdb_new_servicer);
  }
}
