/*
 * Declares a binding for the vdb_store_list_head layout that exposes six views (two
 * RelativeLayouts, two TextViews and two plain Views) and has no data variables, so it only gives
 * typed access to those views. Callers inflate it or bind it to an existing view through the
 * static overloads. Those without a component fetch DataBindingUtil's default one and forward to
 * the deprecated versions, which pass the layout id to ViewDataBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbStoreListHeadBinding extends ViewDataBinding {
  @NonNull
  public final View mLine1;

  @NonNull
  public final View mLine2;

  @NonNull
  public final TextView mToggle1;

  @NonNull
  public final TextView mToggle2;

  @NonNull
  public final RelativeLayout toggle1Layout;

  @NonNull
  public final RelativeLayout toggle2Layout;

  /**
   * Only stores the views it receives; the subclass decides which mapped view goes to each field.
   */
  protected VdbStoreListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mLine1, View mLine2, TextView mToggle1, TextView mToggle2,
      RelativeLayout toggle1Layout, RelativeLayout toggle2Layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mToggle1 = mToggle1;
    this.mToggle2 = mToggle2;
    this.toggle1Layout = toggle1Layout;
    this.toggle2Layout = toggle2Layout;
  }

  @NonNull
  public static VdbStoreListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with a null root and attachToRoot false, so the view is returned
    // detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VdbStoreListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStoreListHeadBinding>inflateInternal(inflater, R.layout.vdb_store_list_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbStoreListHeadBinding>inflateInternal(inflater, R.layout.vdb_store_list_head, null, false, component);
  }

  @NonNull
  public static VdbStoreListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from vdb_store_list_head.
    return (VdbStoreListHeadBinding)bind(component, view, R.layout.vdb_store_list_head);
  }
}
