/*
 * Base binding for the vdb_careful_tips_dialog layout. It gives callers a close ImageView and a
 * RecyclerView and has no bindable variable. All inflate and bind overloads end in ViewDataBinding
 * with this layout id. The short forms add DataBindingUtil's default component, and the
 * two-argument inflate also passes a null parent and false.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torlenor.xiaoju.R;

public abstract class VdbCarefulTipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing in this binding sets an adapter or a layout manager on the list. The caller has to
   * provide both before items can appear.
   */
  @NonNull
  public final RecyclerView tipsRecycleView;

  /**
   * The subclass passes in views it has already looked up, and each is kept in a final field.
   */
  protected VdbCarefulTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView tipsRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tipsRecycleView = tipsRecycleView;
  }

  @NonNull
  public static VdbCarefulTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning. A non-null root with false only
    // lends layout params.
    return ViewDataBinding.<VdbCarefulTipsDialogBinding>inflateInternal(inflater, R.layout.vdb_careful_tips_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave attaching the returned root to the caller.
    return ViewDataBinding.<VdbCarefulTipsDialogBinding>inflateInternal(inflater, R.layout.vdb_careful_tips_dialog, null, false, component);
  }

  public static VdbCarefulTipsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulTipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (VdbCarefulTipsDialogBinding)bind(component, view, R.layout.vdb_careful_tips_dialog);
  }
}
