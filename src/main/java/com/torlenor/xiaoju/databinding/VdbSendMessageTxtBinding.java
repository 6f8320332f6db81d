/*
 * Holds typed references to the four child views of the vdb_send_message_txt layout and to the
 * bound ChatMessageCellModel, and offers static factories that either inflate that layout or
 * attach to a view that already exists. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with this layout's id, and falls back
 * to DataBindingUtil's default component when none is passed. The concrete subclass supplies
 * setCellModel and performs the view updates, so callers set the model through that method instead
 * of writing mCellModel directly.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.widgets.HeadView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class VdbSendMessageTxtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Read by the subclass each time bindings run; only setCellModel should write it, because that
   * is where the dirty flag is raised and a rebind is requested.
   */
  @Bindable
  protected ChatMessageCellModel mCellModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable slots it may register listeners in.
   */
  protected VdbSendMessageTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView msgStatus, CircularProgressBar progressBar, HeadView sdvAvatar,
      TextView tvChatcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.sdvAvatar = sdvAvatar;
    this.tvChatcontent = tvChatcontent;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * blanks the bound values.
   */
  public abstract void setCellModel(@Nullable ChatMessageCellModel cellModel);

  @Nullable
  public ChatMessageCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSendMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbSendMessageTxtBinding>inflateInternal(inflater, R.layout.vdb_send_message_txt, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSendMessageTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSendMessageTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is inflated detached, without parent layout parameters.
    return ViewDataBinding.<VdbSendMessageTxtBinding>inflateInternal(inflater, R.layout.vdb_send_message_txt, null, false, component);
  }

  public static VdbSendMessageTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSendMessageTxtBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up through the base class with the vdb_send_message_txt layout id, then
    // narrows the result to this type.
    return (VdbSendMessageTxtBinding)bind(component, view, R.layout.vdb_send_message_txt);
  }
}
