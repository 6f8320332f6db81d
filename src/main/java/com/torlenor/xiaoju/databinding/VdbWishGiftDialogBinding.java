/*
 * Provides typed handles to the two views of the vdb_wish_gift_dialog layout, a title text and a
 * GiftWidget, plus static factories that create or attach them. Each public inflate or bind
 * overload passes the default binding component to its deprecated sibling, which calls the
 * androidx data binding helpers with this one layout id. The views themselves are located by a
 * concrete subclass and passed in through the constructor.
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
import com.torlenor.xiaoju.chat.layout.GiftWidget;

public abstract class VdbWishGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final GiftWidget giftWidget;

  @NonNull
  public final TextView tvTitle;

  /**
   * The superclass takes the binding component, the root and the number of observed local fields;
   * the two views arrive already found in the inflated tree.
   */
  protected VdbWishGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiftWidget giftWidget, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftWidget = giftWidget;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VdbWishGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbWishGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and gets no layout params from a
    // container.
    return ViewDataBinding.<VdbWishGiftDialogBinding>inflateInternal(inflater, R.layout.vdb_wish_gift_dialog, null, false, component);
  }

  @NonNull
  public static VdbWishGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbWishGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbWishGiftDialogBinding>inflateInternal(inflater, R.layout.vdb_wish_gift_dialog, root, attachToRoot, component);
  }

  public static VdbWishGiftDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbWishGiftDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a vdb_wish_gift_dialog layout; the cast relies on the library
    // returning this binding type for that id.
    return (VdbWishGiftDialogBinding)bind(component, view, R.layout.vdb_wish_gift_dialog);
  }
}
