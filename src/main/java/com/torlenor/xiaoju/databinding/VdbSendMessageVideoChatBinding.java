/*
 * Gives typed access to the avatar and gift views of the vdb_send_message_video_chat layout and
 * holds the bound ChatMessageCellModel. Its static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the base bind with this layout id, and use DataBindingUtil's
 * default component when none is given. The concrete subclass implements setCellModel and performs
 * the view updates, so the model is meant to be set through that method.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbSendMessageVideoChatBinding extends ViewDataBinding {
  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvGift;

  /**
   * Read by the subclass during each binding pass; writing it through setCellModel is what
   * schedules the refresh.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observable fields.
   */
  protected VdbSendMessageVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadView sdvAvatar, SimpleDraweeView sdvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.sdvGift = sdvGift;
  }

  /**
   * Implementations store the model, raise its dirty bit and request a rebind; null is accepted.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSendMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the inflated view detached, with root used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbSendMessageVideoChatBinding>inflateInternal(inflater, R.layout.vdb_send_message_video_chat, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSendMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<VdbSendMessageVideoChatBinding>inflateInternal(inflater, R.layout.vdb_send_message_video_chat, null, false, component);
  }

  public static VdbSendMessageVideoChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSendMessageVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the base class using this layout id, then casts it to
    // this type.
    return (VdbSendMessageVideoChatBinding)bind(component, view, R.layout.vdb_send_message_video_chat);
  }
}
