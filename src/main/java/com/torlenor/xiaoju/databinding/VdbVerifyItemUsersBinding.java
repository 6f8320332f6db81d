/*
 * Defines the binding for the vdb_verify_item_users layout, exposing its RecyclerView
 * verifyUsersGrid and an OrderDetailUser variable. A subclass supplies the setter. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding, keyed by this
 * layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailUser;

public abstract class VdbVerifyItemUsersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView verifyUsersGrid;

  /**
   * Backing field for the detailUser variable. getDetailUser reads it, and only subclasses write
   * it.
   */
  @Bindable
  protected OrderDetailUser mDetailUser;

  protected VdbVerifyItemUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView verifyUsersGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyUsersGrid = verifyUsersGrid;
  }

  public abstract void setDetailUser(@Nullable OrderDetailUser detailUser);

  @Nullable
  public OrderDetailUser getDetailUser() {
    return mDetailUser;
  }

  /**
   * Passes the default DataBindingComponent. attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static VdbVerifyItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVerifyItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbVerifyItemUsersBinding>inflateInternal(inflater, R.layout.vdb_verify_item_users, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static VdbVerifyItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbVerifyItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbVerifyItemUsersBinding>inflateInternal(inflater, R.layout.vdb_verify_item_users, null, false, component);
  }

  @NonNull
  public static VdbVerifyItemUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id, so view must be the
   * root of a vdb_verify_item_users tree.
   */
  @NonNull
  @Deprecated
  public static VdbVerifyItemUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbVerifyItemUsersBinding)bind(component, view, R.layout.vdb_verify_item_users);
  }
}
