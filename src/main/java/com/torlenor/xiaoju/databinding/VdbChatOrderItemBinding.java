/*
 * Declares the chat order item binding around one bindable ChatOrderInfo in mOrder and leaves the
 * views to the concrete class. setOrder is abstract so that class can flag the change and schedule
 * a rebind. getOrder returns the last value set, or null until then. The static overloads reduce
 * to inflateInternal or the base bind with R.layout.vdb_chat_order_item, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.torlenor.xiaoju.chat.model.ChatOrderInfo;

public abstract class VdbChatOrderItemBinding extends ViewDataBinding {
  /**
   * Written only through setOrder; observers are notified under BR.order.
   */
  @Bindable
  protected ChatOrderInfo mOrder;

  protected VdbChatOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrder(@Nullable ChatOrderInfo order);

  @Nullable
  public ChatOrderInfo getOrder() {
    return mOrder;
  }

  @NonNull
  public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root or only takes its layout params.
    return ViewDataBinding.<VdbChatOrderItemBinding>inflateInternal(inflater, R.layout.vdb_chat_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbChatOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached.
    return ViewDataBinding.<VdbChatOrderItemBinding>inflateInternal(inflater, R.layout.vdb_chat_order_item, null, false, component);
  }

  public static VdbChatOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbChatOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.vdb_chat_order_item.
    return (VdbChatOrderItemBinding)bind(component, view, R.layout.vdb_chat_order_item);
  }
}
