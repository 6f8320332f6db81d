/*
 * Typed access is given here to the two id-bearing TextViews of the vdb_confine_publish_dialog
 * layout, tvConfirm and tvMessage, along with static inflate and bind factories. Each factory
 * passes this layout id to ViewDataBinding, which builds the concrete subclass. That subclass
 * locates the two views and hands them to the protected constructor, which only stores them.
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

public abstract class VdbConfinePublishDialogBinding extends ViewDataBinding {
  /**
   * Final and assigned once. Because the binding has no variables, text and click listeners must
   * be set on these views by the caller.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * tvConfirm comes before tvMessage. Both are TextViews, so a subclass passing them the other way
   * round would compile and silently swap them.
   */
  protected VdbConfinePublishDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static VdbConfinePublishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfinePublishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every attached or parented inflation of this layout passes through here. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<VdbConfinePublishDialogBinding>inflateInternal(inflater, R.layout.vdb_confine_publish_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VdbConfinePublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbConfinePublishDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root.
    return ViewDataBinding.<VdbConfinePublishDialogBinding>inflateInternal(inflater, R.layout.vdb_confine_publish_dialog, null, false, component);
  }

  public static VdbConfinePublishDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbConfinePublishDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build the matching concrete binding for view. The cast assumes
    // that binding extends this class.
    return (VdbConfinePublishDialogBinding)bind(component, view, R.layout.vdb_confine_publish_dialog);
  }
}
