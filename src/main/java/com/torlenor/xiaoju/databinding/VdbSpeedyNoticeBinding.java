/*
 * Gives typed access to two image views in the vdb_speedy_notice layout. No bindable variable is
 * declared, so this binding only locates views. Every inflate and bind overload passes the layout
 * id to the data binding library, which builds and returns the concrete subclass.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbSpeedyNoticeBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvBlockedList;

  @NonNull
  public final SimpleDraweeView sdvNotice;

  /**
   * Both views arrive already resolved from the subclass's mapped array.
   */
  protected VdbSpeedyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvBlockedList, SimpleDraweeView sdvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvBlockedList = sdvBlockedList;
    this.sdvNotice = sdvNotice;
  }

  @NonNull
  public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. The view is attached to root only if attachToRoot is true.
    return ViewDataBinding.<VdbSpeedyNoticeBinding>inflateInternal(inflater, R.layout.vdb_speedy_notice, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view comes back detached.
    return ViewDataBinding.<VdbSpeedyNoticeBinding>inflateInternal(inflater, R.layout.vdb_speedy_notice, null, false, component);
  }

  public static VdbSpeedyNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The library picks the concrete class from the
    // layout id, and the result is cast to this type.
    return (VdbSpeedyNoticeBinding)bind(component, view, R.layout.vdb_speedy_notice);
  }
}
