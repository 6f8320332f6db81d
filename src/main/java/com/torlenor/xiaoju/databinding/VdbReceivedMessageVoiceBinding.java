/*
 * Holds typed references to the views of the vdb_received_message_voice layout and to the chat
 * cell model shown in them, and offers static factories that create this binding. The inflate and
 * bind overloads that take no component pass the default binding component to the overloads that
 * take one. The inflate overloads build the layout through inflateInternal, and bind wraps a view
 * that was already inflated. The concrete subclass supplies setCellModel, which stores the model
 * in mCellModel and schedules the views to update.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.FrameImageView;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbReceivedMessageVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView ivUnreadMsg;

  @NonNull
  public final FrameImageView ivVoice;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final TextView tvLength;

  /**
   * Holds the model most recently handed to setCellModel. It is null until one is set, and
   * getCellModel returns it unchanged.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * Only subclasses call this, passing views already found in the inflated layout. The local field
   * count tells the base class how many observable slots it must track for change listeners.
   */
  protected VdbReceivedMessageVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bubble, ImageView ivUnreadMsg, FrameImageView ivVoice, HeadView sdvAvatar,
      TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.ivUnreadMsg = ivUnreadMsg;
    this.ivVoice = ivVoice;
    this.sdvAvatar = sdvAvatar;
    this.tvLength = tvLength;
  }

  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers get the same binding as the
    // four-argument overload without choosing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag follows LayoutInflater. When it is true and root is non-null, the new
    // views are added to root. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<VdbReceivedMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_received_message_voice, root, attachToRoot, component);
  }

  @NonNull
  public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<VdbReceivedMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_received_message_voice, null, false, component);
  }

  @NonNull
  public static VdbReceivedMessageVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbReceivedMessageVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a vdb_received_message_voice layout.
    return (VdbReceivedMessageVoiceBinding)bind(component, view, R.layout.vdb_received_message_voice);
  }
}
