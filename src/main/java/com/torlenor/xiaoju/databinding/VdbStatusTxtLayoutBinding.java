/*
 * Declares the binding for the vdb_status_txt_layout layout. It holds the two included bindings
 * for the top and bottom of the cell and one bindable StatusInfo, and a subclass implements
 * setCellModel and rebinding. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.vdb_status_txt_layout.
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
import com.torlenor.xiaoju.status.model.StatusInfo;

public abstract class VdbStatusTxtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VdbStatusBottomLayoutBinding llBottomLayout;

  @NonNull
  public final VdbStatusTopLayoutBinding llTopLayout;

  /**
   * Stays null until setCellModel stores a value; the subclass reads it when it passes the model
   * to the included bindings.
   */
  @Bindable
  protected StatusInfo mCellModel;

  /**
   * Each included binding is registered with setContainedBinding right after it is stored, so this
   * binding can reach it as a child; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected VdbStatusTxtLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VdbStatusBottomLayoutBinding llBottomLayout, VdbStatusTopLayoutBinding llTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    setContainedBinding(this.llBottomLayout);
    this.llTopLayout = llTopLayout;
    setContainedBinding(this.llTopLayout);
  }

  public abstract void setCellModel(@Nullable StatusInfo cellModel);

  @Nullable
  public StatusInfo getCellModel() {
    return mCellModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStatusTxtLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_txt_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbStatusTxtLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_txt_layout, null, false, component);
  }

  @NonNull
  public static VdbStatusTxtLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTxtLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbStatusTxtLayoutBinding)bind(component, view, R.layout.vdb_status_txt_layout);
  }
}
