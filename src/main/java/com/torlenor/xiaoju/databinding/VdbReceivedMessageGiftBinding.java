/*
 * Gives typed access to the vdb_received_message_gift layout: a HeadView avatar, a
 * SimpleDraweeView gift image and one bindable ChatMessageCellModel. The model is set through the
 * abstract setCellModel, which the implementing subclass uses to queue a rebind. getCellModel
 * returns whatever was set last. The inflate and bind overloads create or wrap the view tree
 * through ViewDataBinding with the layout id, and they use DataBindingUtil's default component
 * when none is given.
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

public abstract class VdbReceivedMessageGiftBinding extends ViewDataBinding {
  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvGift;

  /**
   * Holds the model that the binding reads when it rebinds. It is null until set and may be set
   * back to null.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  protected VdbReceivedMessageGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadView sdvAvatar, SimpleDraweeView sdvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.sdvGift = sdvGift;
  }

  /**
   * Null is allowed; the implementation then binds default values instead of the model's values.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbReceivedMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_received_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root.
    return ViewDataBinding.<VdbReceivedMessageGiftBinding>inflateInternal(inflater, R.layout.vdb_received_message_gift, null, false, component);
  }

  public static VdbReceivedMessageGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbReceivedMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbReceivedMessageGiftBinding)bind(component, view, R.layout.vdb_received_message_gift);
  }
}
