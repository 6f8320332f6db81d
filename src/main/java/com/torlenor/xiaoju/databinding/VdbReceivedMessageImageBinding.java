/*
 * Gives typed access to the vdb_received_message_image layout: a RelativeLayout content container,
 * a HeadView avatar, a SimpleDraweeView for the message image and one bindable
 * ChatMessageCellModel. The views are fixed at construction. The model goes in through the
 * abstract setCellModel, which a subclass implements, and getCellModel returns the last value set.
 * The inflate and bind overloads build or wrap the tree through ViewDataBinding with the layout
 * id, and they fall back to DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbReceivedMessageImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llChatContent;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvContent;

  /**
   * Stays null until setCellModel is called, and getCellModel returns it as it is.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The views come already cast from the subclass in this parameter order, and this constructor
   * only stores them.
   */
  protected VdbReceivedMessageImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llChatContent, HeadView sdvAvatar,
      SimpleDraweeView sdvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChatContent = llChatContent;
    this.sdvAvatar = sdvAvatar;
    this.sdvContent = sdvContent;
  }

  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbReceivedMessageImageBinding>inflateInternal(inflater, R.layout.vdb_received_message_image, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<VdbReceivedMessageImageBinding>inflateInternal(inflater, R.layout.vdb_received_message_image, null, false, component);
  }

  public static VdbReceivedMessageImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from vdb_received_message_image.
    return (VdbReceivedMessageImageBinding)bind(component, view, R.layout.vdb_received_message_image);
  }
}
