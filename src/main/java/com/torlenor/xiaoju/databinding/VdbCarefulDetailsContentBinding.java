/*
 * Exposes the two views with IDs in vdb_careful_details_content, a bottom Button and a
 * RecyclerView, as final fields. Static factories either inflate the layout or wrap an existing
 * view. The non-deprecated overloads add the default DataBindingComponent and forward to
 * deprecated ones, which pass the layout ID to ViewDataBinding. The subclass provides both views
 * through the protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torlenor.xiaoju.R;

public abstract class VdbCarefulDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBottom;

  @NonNull
  public final RecyclerView recyclerView;

  protected VdbCarefulDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBottom, RecyclerView recyclerView) {
    // The local field count tells ViewDataBinding how many observable fields to track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottom = btnBottom;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static VdbCarefulDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater: root gives layout params, and the view is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbCarefulDetailsContentBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view has no parent and is not attached, so the caller must add it to a container or set
    // it as content.
    return ViewDataBinding.<VdbCarefulDetailsContentBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content, null, false, component);
  }

  public static VdbCarefulDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from vdb_careful_details_content.
    return (VdbCarefulDetailsContentBinding)bind(component, view, R.layout.vdb_careful_details_content);
  }
}
