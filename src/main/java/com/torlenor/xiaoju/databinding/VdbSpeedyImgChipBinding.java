/*
 * Typed binding for the vdb_speedy_img_chip layout, holding its root RelativeLayout, an ImageView
 * and a SimpleDraweeView, plus a bindable SpeedListCellModel slot. A concrete subclass fills the
 * view fields through the constructor and implements setCellModel, while getCellModel returns
 * whatever was last stored. Instances are created by the static inflate overloads or by bind on an
 * existing view, all resolving against the same layout id.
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

public abstract class VdbSpeedyImgChipBinding extends ViewDataBinding {
  /**
   * Bindable model slot written by the subclass's setCellModel; it may be null, and getCellModel
   * returns it unchanged.
   */
  @Bindable
  protected SpeedListCellModel mCellModel;

  @NonNull
  public final RelativeLayout grabImgLayout;

  @NonNull
  public final ImageView grabVideoEssentialView;

  @NonNull
  public final SimpleDraweeView sdvDetailBanner;

  protected VdbSpeedyImgChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout grabImgLayout, ImageView grabVideoEssentialView,
      SimpleDraweeView sdvDetailBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabImgLayout = grabImgLayout;
    this.grabVideoEssentialView = grabVideoEssentialView;
    this.sdvDetailBanner = sdvDetailBanner;
  }

  /**
   * Implemented by the concrete binding; setVariable routes variable id 4 here.
   */
  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSpeedyImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // view stays detached.
    return ViewDataBinding.<VdbSpeedyImgChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_img_chip, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyImgChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyImgChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root receives no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<VdbSpeedyImgChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_img_chip, null, false, component);
  }

  public static VdbSpeedyImgChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyImgChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from this layout through
    // ViewDataBinding.bind, then casts it to this type.
    return (VdbSpeedyImgChipBinding)bind(component, view, R.layout.vdb_speedy_img_chip);
  }
}
