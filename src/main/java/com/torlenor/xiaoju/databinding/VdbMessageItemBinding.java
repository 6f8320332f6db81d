/*
 * Holds the five views of the vdb_message_item layout, plus a bindable MessageCellModel that a
 * subclass applies to them. setCellModel is abstract and left to the subclass, while getCellModel
 * returns whatever mCellModel holds, which is null until a model is stored. Static inflate and
 * bind overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward, so
 * every path reaches inflateInternal or bind with R.layout.vdb_message_item.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.message.model.MessageCellModel;

/**
 * Unlike a binding with only views, this one carries data, so each row needs a model set before
 * its texts and avatar can show anything.
 */
public abstract class VdbMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadMsgNumber;

  @Bindable
  protected MessageCellModel mCellModel;

  protected VdbMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvAvatar, TextView tvMessage, TextView tvName, TextView tvTime,
      TextView tvUnreadMsgNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvAvatar = sdvAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadMsgNumber = tvUnreadMsgNumber;
  }

  /**
   * The contract for implementations is left open here; a null model is allowed, as the annotation
   * marks.
   */
  public abstract void setCellModel(@Nullable MessageCellModel cellModel);

  @Nullable
  public MessageCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, which suits rows handed to a
   * list adapter.
   */
  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbMessageItemBinding>inflateInternal(inflater, R.layout.vdb_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row has no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<VdbMessageItemBinding>inflateInternal(inflater, R.layout.vdb_message_item, null, false, component);
  }

  public static VdbMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from vdb_message_item, whose id is passed for the
    // lookup.
    return (VdbMessageItemBinding)bind(component, view, R.layout.vdb_message_item);
  }
}
