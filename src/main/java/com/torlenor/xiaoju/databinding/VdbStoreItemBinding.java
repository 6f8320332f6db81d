/*
 * Declares the binding for the vdb_store_item layout: six public view references (a
 * SimpleDraweeView, four TextViews and a RatingBar) plus one StoreCellModel variable. The
 * constructor only stores the views it is handed, so which layout view lands in which field is
 * decided by the subclass that maps them. The static inflate and bind overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated versions, which pass
 * R.layout.vdb_store_item to ViewDataBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.StoreCellModel;

public abstract class VdbStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final TextView mShopDes;

  @NonNull
  public final TextView mShopDistance;

  @NonNull
  public final TextView mShopNameAddress;

  @NonNull
  public final TextView mShopPrice;

  @NonNull
  public final RatingBar mShopRatingBar;

  /**
   * Stays null until setCellModel runs; getCellModel returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected StoreCellModel mCellModel;

  protected VdbStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgAvatar, TextView mShopDes, TextView mShopDistance,
      TextView mShopNameAddress, TextView mShopPrice, RatingBar mShopRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.mShopDes = mShopDes;
    this.mShopDistance = mShopDistance;
    this.mShopNameAddress = mShopNameAddress;
    this.mShopPrice = mShopPrice;
    this.mShopRatingBar = mShopRatingBar;
  }

  /**
   * The subclass stores the model and marks the binding dirty; the views change only when the
   * bindings are next executed.
   */
  public abstract void setCellModel(@Nullable StoreCellModel cellModel);

  @Nullable
  public StoreCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VdbStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater adds the inflated view to root only when root is non-null and attachToRoot is
    // true; otherwise root at most supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStoreItemBinding>inflateInternal(inflater, R.layout.vdb_store_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VdbStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbStoreItemBinding>inflateInternal(inflater, R.layout.vdb_store_item, null, false, component);
  }

  @NonNull
  public static VdbStoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated elsewhere from the same layout instead of inflating a new one; the
    // result is cast to this type.
    return (VdbStoreItemBinding)bind(component, view, R.layout.vdb_store_item);
  }
}
