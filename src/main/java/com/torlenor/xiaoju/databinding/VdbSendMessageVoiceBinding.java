/*
 * Gives typed access to six views of the vdb_send_message_voice layout (bubble, voice image,
 * status image, progress bar, avatar and length text) and holds the bound ChatMessageCellModel.
 * Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or the base bind
 * with this layout id, using DataBindingUtil's default component when none is passed. A subclass
 * implements setCellModel and the view updates, so the model should be set through that method and
 * not by assigning mCellModel.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class VdbSendMessageVoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final FrameImageView ivVoice;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final TextView tvLength;

  /**
   * Read during each binding pass; setting it through setCellModel is what marks it dirty and
   * schedules the refresh.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * All six views arrive already located and cast by the subclass; _localFieldCount is the number
   * of observable slots the base class may track for listeners.
   */
  protected VdbSendMessageVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bubble, FrameImageView ivVoice, ImageView msgStatus,
      CircularProgressBar progressBar, HeadView sdvAvatar, TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.ivVoice = ivVoice;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.sdvAvatar = sdvAvatar;
    this.tvLength = tvLength;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSendMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false keeps the view detached while still taking layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbSendMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_send_message_voice, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSendMessageVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<VdbSendMessageVoiceBinding>inflateInternal(inflater, R.layout.vdb_send_message_voice, null, false, component);
  }

  public static VdbSendMessageVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSendMessageVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the base class with the vdb_send_message_voice layout id, then
    // narrows it to this type.
    return (VdbSendMessageVoiceBinding)bind(component, view, R.layout.vdb_send_message_voice);
  }
}
