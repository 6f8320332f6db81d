/*
 * Exposes the single message TextView of the system-text chat layout as tvMessage. Static entry
 * points either inflate the layout, with or without a parent, or bind an existing view. All of
 * them end in inflateInternal or the base bind with R.layout.vdb_chat_system_txt, substituting
 * DataBindingUtil.getDefaultComponent() when no component is supplied. There is no bindable
 * variable, so callers set the message text on tvMessage directly.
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

public abstract class VdbChatSystemTxtBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * tvMessage is supplied by the concrete class after mapBindings has found it by id.
   */
  protected VdbChatSystemTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static VdbChatSystemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatSystemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<VdbChatSystemTxtBinding>inflateInternal(inflater, R.layout.vdb_chat_system_txt, root, attachToRoot, component);
  }

  @NonNull
  public static VdbChatSystemTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatSystemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root itself.
    return ViewDataBinding.<VdbChatSystemTxtBinding>inflateInternal(inflater, R.layout.vdb_chat_system_txt, null, false, component);
  }

  public static VdbChatSystemTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbChatSystemTxtBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbChatSystemTxtBinding)bind(component, view, R.layout.vdb_chat_system_txt);
  }
}
