package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

/**
 * Binding for the price chip layout with a ReleaseInfo model and an IReleaseRule handler; the four
 * views are exposed for code outside the binding.
 */
public abstract class VdbDatingPriceChipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvDatingMoneyArrow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectedCoupon;

  @Bindable
  protected IReleaseRule mEventHandler;

  /**
   * Held by the implementation; getModel returns the last value passed to setModel, or null.
   */
  @Bindable
  protected ReleaseInfo mModel;

  protected VdbDatingPriceChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlPrice, TextView tvDatingMoneyArrow, TextView tvPrice,
      TextView tvSelectedCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPrice = rlPrice;
    this.tvDatingMoneyArrow = tvDatingMoneyArrow;
    this.tvPrice = tvPrice;
    this.tvSelectedCoupon = tvSelectedCoupon;
  }

  /**
   * Setting a new handler triggers a rebind so click listeners point at it.
   */
  public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);

  @Nullable
  public IReleaseRule getEventHandler() {
    return mEventHandler;
  }

  public abstract void setModel(@Nullable ReleaseInfo model);

  @Nullable
  public ReleaseInfo getModel() {
    return mModel;
  }

  @NonNull
  public static VdbDatingPriceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingPriceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the implementation generated for this layout.
    return ViewDataBinding.<VdbDatingPriceChipBinding>inflateInternal(inflater, R.layout.vdb_dating_price_chip, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingPriceChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static VdbDatingPriceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<VdbDatingPriceChipBinding>inflateInternal(inflater, R.layout.vdb_dating_price_chip, null, false, component);
  }

  public static VdbDatingPriceChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other version of this method that takes DataBindingComponent instead.
   */
  @Deprecated
  public static VdbDatingPriceChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from this layout.
    return (VdbDatingPriceChipBinding)bind(component, view, R.layout.vdb_dating_price_chip);
  }
}
