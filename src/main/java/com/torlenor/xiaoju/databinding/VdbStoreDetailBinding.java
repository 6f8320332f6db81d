/*
 * Declares the binding for the vdb_store_detail layout. It exposes the store's cover image, rating
 * bar, text views and two plain views, plus two bindable variables: a StoreDetailInfo to display
 * and a ShopDetailEventHandler. The setters are abstract, so a concrete subclass decides how a new
 * value reaches the views; the getters only return the last stored value. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.vdb_store_detail.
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
import com.torlenor.xiaoju.customer.event.ShopDetailEventHandler;
import com.torlenor.xiaoju.customer.model.StoreDetailInfo;

public abstract class VdbStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgStoreCover;

  @NonNull
  public final TextView mShopDistance;

  @NonNull
  public final RatingBar rbStoreLevel;

  @NonNull
  public final TextView tvBookingHint;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStoreConfirm;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePrice;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Null until a detail info is set; getDetailInfo returns it unchanged.
   */
  @Bindable
  protected StoreDetailInfo mDetailInfo;

  /**
   * Null until a handler is set; getEventHandler returns it unchanged.
   */
  @Bindable
  protected ShopDetailEventHandler mEventHandler;

  /**
   * The layout has no included bindings, so nothing is registered with setContainedBinding and
   * every view is only stored.
   */
  protected VdbStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgStoreCover, TextView mShopDistance, RatingBar rbStoreLevel,
      TextView tvBookingHint, TextView tvComment, TextView tvMsg, TextView tvPhone,
      TextView tvStoreConfirm, TextView tvStoreName, TextView tvStorePrice, View viewBg,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStoreCover = imgStoreCover;
    this.mShopDistance = mShopDistance;
    this.rbStoreLevel = rbStoreLevel;
    this.tvBookingHint = tvBookingHint;
    this.tvComment = tvComment;
    this.tvMsg = tvMsg;
    this.tvPhone = tvPhone;
    this.tvStoreConfirm = tvStoreConfirm;
    this.tvStoreName = tvStoreName;
    this.tvStorePrice = tvStorePrice;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  public abstract void setDetailInfo(@Nullable StoreDetailInfo detailInfo);

  @Nullable
  public StoreDetailInfo getDetailInfo() {
    return mDetailInfo;
  }

  public abstract void setEventHandler(@Nullable ShopDetailEventHandler eventHandler);

  @Nullable
  public ShopDetailEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default DataBindingComponent; with attachToRoot
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStoreDetailBinding>inflateInternal(inflater, R.layout.vdb_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
    // view hierarchy.
    return ViewDataBinding.<VdbStoreDetailBinding>inflateInternal(inflater, R.layout.vdb_store_detail, null, false, component);
  }

  @NonNull
  public static VdbStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's result is cast to this type, so the view is expected to be the root of
    // vdb_store_detail.
    return (VdbStoreDetailBinding)bind(component, view, R.layout.vdb_store_detail);
  }
}
