/*
 * Exposes three views with IDs from vdb_careful_details_content_comment, a comment RecyclerView
 * and two TextViews, as final fields. Static inflate factories create the layout, and bind
 * factories wrap a view that already exists. Each short overload fetches the default
 * DataBindingComponent and delegates to a deprecated overload, which passes the layout ID to
 * ViewDataBinding. A subclass sets the three fields once through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torlenor.xiaoju.R;

public abstract class VdbCarefulDetailsContentCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final TextView tvAddEvalute;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameters follow alphabetical field order (recyclerViewComment, tvAddEvalute, tvEmpty). The
   * subclass's casts depend on this, and the two TextView parameters could be swapped without a
   * compile error.
   */
  protected VdbCarefulDetailsContentCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewComment, TextView tvAddEvalute,
      TextView tvEmpty) {
    // The local field count is passed straight to ViewDataBinding; the Impl in this package gives
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewComment = recyclerViewComment;
    this.tvAddEvalute = tvAddEvalute;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root immediately.
    return ViewDataBinding.<VdbCarefulDetailsContentCommentBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment, root, attachToRoot, component);
  }

  @NonNull
  public static VdbCarefulDetailsContentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbCarefulDetailsContentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is neither given a parent nor attached.
    return ViewDataBinding.<VdbCarefulDetailsContentCommentBinding>inflateInternal(inflater, R.layout.vdb_careful_details_content_comment, null, false, component);
  }

  public static VdbCarefulDetailsContentCommentBinding bind(@NonNull View view) {
    // The default component in effect at call time is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbCarefulDetailsContentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view that did not come from vdb_careful_details_content_comment.
    return (VdbCarefulDetailsContentCommentBinding)bind(component, view, R.layout.vdb_careful_details_content_comment);
  }
}
