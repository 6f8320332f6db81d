/*
 * Gives typed access to the views of the vdb_progress_dialog layout: a RingProgressBar and a
 * TextView, held in final fields that the constructor sets once. The static inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a view that is already
 * inflated. Each of them ends in a ViewDataBinding helper that is given the layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import com.torlenor.xiaoju.widgets.RingProgressBar;

public abstract class VdbProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final TextView progresstext;

  /**
   * The implementing subclass calls this after it has found both views in the tree. The views
   * arrive already cast, so this constructor only stores them.
   */
  protected VdbProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RingProgressBar progressBar, TextView progresstext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progresstext = progresstext;
  }

  @NonNull
  public static VdbProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbProgressDialogBinding>inflateInternal(inflater, R.layout.vdb_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree comes back detached and takes no layout params from a
    // parent.
    return ViewDataBinding.<VdbProgressDialogBinding>inflateInternal(inflater, R.layout.vdb_progress_dialog, null, false, component);
  }

  public static VdbProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from vdb_progress_dialog.
    return (VdbProgressDialogBinding)bind(component, view, R.layout.vdb_progress_dialog);
  }
}
