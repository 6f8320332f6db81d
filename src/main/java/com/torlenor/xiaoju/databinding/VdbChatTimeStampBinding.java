/*
 * Exposes the timestamp TextView of the chat time-stamp layout as tvTimestamp and supplies static
 * inflate and bind entry points. Each overload resolves to inflateInternal or the base bind with
 * R.layout.vdb_chat_time_stamp. DataBindingUtil.getDefaultComponent() is used when the caller
 * gives no component. With no bindable variable, callers set the timestamp text on tvTimestamp
 * directly.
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

public abstract class VdbChatTimeStampBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTimestamp;

  protected VdbChatTimeStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimestamp = tvTimestamp;
  }

  @NonNull
  public static VdbChatTimeStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root, if given, only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatTimeStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbChatTimeStampBinding>inflateInternal(inflater, R.layout.vdb_chat_time_stamp, root, attachToRoot, component);
  }

  @NonNull
  public static VdbChatTimeStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatTimeStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller must add the root to a parent.
    return ViewDataBinding.<VdbChatTimeStampBinding>inflateInternal(inflater, R.layout.vdb_chat_time_stamp, null, false, component);
  }

  public static VdbChatTimeStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbChatTimeStampBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.vdb_chat_time_stamp.
    return (VdbChatTimeStampBinding)bind(component, view, R.layout.vdb_chat_time_stamp);
  }
}
