package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.widgets.HeadView;
import com.torlenor.xiaoju.widgets.UserVipView;

/**
 * 用户简介
 */
public abstract class VdbSpeedyUserChipOnlineBinding extends ViewDataBinding {
  /**
   * The binding fields are set once by the constructor and never change.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final SimpleDraweeView mediaCard1;

  @NonNull
  public final SimpleDraweeView mediaCard2;

  @NonNull
  public final SimpleDraweeView mediaCard3;

  @NonNull
  public final HeadView speedListHeader;

  @NonNull
  public final LinearLayout speedyOnlineMediaCards;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserVipView uvvVip;

  @Bindable
  protected SpeedListCellModel mCellModel;

  /**
   * Parameter order must match the order the generated subclass passes the mapped slots.
   */
  protected VdbSpeedyUserChipOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSex, RelativeLayout llHead, SimpleDraweeView mediaCard1,
      SimpleDraweeView mediaCard2, SimpleDraweeView mediaCard3, HeadView speedListHeader,
      LinearLayout speedyOnlineMediaCards, TextView tvName, UserVipView uvvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSex = ivSex;
    this.llHead = llHead;
    this.mediaCard1 = mediaCard1;
    this.mediaCard2 = mediaCard2;
    this.mediaCard3 = mediaCard3;
    this.speedListHeader = speedListHeader;
    this.speedyOnlineMediaCards = speedyOnlineMediaCards;
    this.tvName = tvName;
    this.uvvVip = uvvVip;
  }

  /**
   * Subclass stores the model and schedules a rebind; null is allowed.
   */
  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  /**
   * Returns null until a model is set.
   */
  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Uses the default component; attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static VdbSpeedyUserChipOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipOnlineBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyUserChipOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id must belong to this binding class so inflateInternal returns the right type.
    return ViewDataBinding.<VdbSpeedyUserChipOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_user_chip_online, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent, so root layout params stay default until attached.
   */
  @NonNull
  public static VdbSpeedyUserChipOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipOnlineBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyUserChipOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbSpeedyUserChipOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_user_chip_online, null, false, component);
  }

  /**
   * The view must be the root of a vdb_speedy_user_chip_online layout or the cast fails.
   */
  public static VdbSpeedyUserChipOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The view.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipOnlineBinding bound to view.
   */
  @Deprecated
  public static VdbSpeedyUserChipOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast relies on the base bind returning this layout's binding class.
    return (VdbSpeedyUserChipOnlineBinding)bind(component, view, R.layout.vdb_speedy_user_chip_online);
  }
}
