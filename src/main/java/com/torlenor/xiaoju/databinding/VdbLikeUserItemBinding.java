/*
 * Holds the six views of the vdb_like_user_item layout, two images, a SimpleDraweeView and three
 * texts, and offers static factories to inflate the layout or bind an existing view. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward, so every path ends
 * in inflateInternal or bind with R.layout.vdb_like_user_item. The final fields are filled once by
 * a subclass through the protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

/**
 * No bindable variable is declared, so content is set through the view fields.
 */
public abstract class VdbLikeUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDating;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSexAge;

  /**
   * The subclass must pass the views in this order; changing the layout's views means changing
   * this list and that call together.
   */
  protected VdbLikeUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivDating, SimpleDraweeView sdvAvatar, TextView tvMessage,
      TextView tvName, TextView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivDating = ivDating;
    this.sdvAvatar = sdvAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, which matters when inflating list rows.
   */
  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbLikeUserItemBinding>inflateInternal(inflater, R.layout.vdb_like_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbLikeUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<VdbLikeUserItemBinding>inflateInternal(inflater, R.layout.vdb_like_user_item, null, false, component);
  }

  public static VdbLikeUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbLikeUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from vdb_like_user_item, whose id is passed for the lookup.
    return (VdbLikeUserItemBinding)bind(component, view, R.layout.vdb_like_user_item);
  }
}
