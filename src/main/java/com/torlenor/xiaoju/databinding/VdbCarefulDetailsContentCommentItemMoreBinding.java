/*
 * Inflates and binds the vdb_careful_details_content_comment_item_more layout, which gives callers
 * no named views and no variables, so they reach its content only through getRoot. Every inflate
 * and bind overload ends in ViewDataBinding with this one layout id. The shorter forms fill in
 * DataBindingUtil's default component.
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

public abstract class VdbCarefulDetailsContentCommentItemMoreBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the subclass
   * watches, and the implementation in this package passes zero.
   */
  protected VdbCarefulDetailsContentCommentItemMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. The root and attachToRoot
    // arguments keep their LayoutInflater meaning: with a null root, no parent layout params are
    // applied to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. It differs from the overload above only in letting the caller pick the
    // component that inflateInternal receives.
    return ViewDataBinding.<VdbCarefulDetailsContentCommentItemMoreBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment_item_more, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, because the component overload passes a null parent and
    // false, so the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout id as the attached form. Only the parent and attach arguments are fixed here.
    return ViewDataBinding.<VdbCarefulDetailsContentCommentItemMoreBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment_item_more, null, false, component);
  }

  public static VdbCarefulDetailsContentCommentItemMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsContentCommentItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout. A view inflated from another
    // layout would come back as a binding of a different type.
    return (VdbCarefulDetailsContentCommentItemMoreBinding)bind(component, view, R.layout.vdb_careful_details_content_comment_item_more);
  }
}
