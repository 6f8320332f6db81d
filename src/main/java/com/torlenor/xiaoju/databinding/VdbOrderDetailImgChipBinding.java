/*
 * Typed access to the three views of the order detail image chip layout, a bindable
 * SpeedListCellModel slot, and static helpers to inflate or bind that layout. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with vdb_order_detail_img_chip. The concrete
 * subclass supplies setCellModel.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;

public abstract class VdbOrderDetailImgChipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView essentialVideoImageView;

  @NonNull
  public final RelativeLayout orderDetailImgLayout;

  @NonNull
  public final SimpleDraweeView sdvDetailBanner;

  /**
   * getCellModel reads this field, and the subclass setter is the only writer.
   */
  @Bindable
  protected SpeedListCellModel mCellModel;

  protected VdbOrderDetailImgChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView essentialVideoImageView, RelativeLayout orderDetailImgLayout,
      SimpleDraweeView sdvDetailBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.essentialVideoImageView = essentialVideoImageView;
    this.orderDetailImgLayout = orderDetailImgLayout;
    this.sdvDetailBanner = sdvDetailBanner;
  }

  /**
   * Abstract so the implementation decides what storing a model triggers.
   */
  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbOrderDetailImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the inflated view is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbOrderDetailImgChipBinding>inflateInternal(inflater, R.layout.vdb_order_detail_img_chip, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDetailImgChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDetailImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<VdbOrderDetailImgChipBinding>inflateInternal(inflater, R.layout.vdb_order_detail_img_chip, null, false, component);
  }

  public static VdbOrderDetailImgChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDetailImgChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the inherited bind's base
    // return type.
    return (VdbOrderDetailImgChipBinding)bind(component, view, R.layout.vdb_order_detail_img_chip);
  }
}
