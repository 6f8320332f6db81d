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
 * Binding for the vdb_speedy_user_chip layout; view fields are set once by the constructor.
 */
public abstract class VdbSpeedyUserChipBinding extends ViewDataBinding {
  @NonNull
  public final HeadView grabClientHeader;

  @NonNull
  public final TextView grabClientNameTxt;

  @NonNull
  public final UserVipView grabClientVip;

  @NonNull
  public final TextView grabEssential1Txt;

  @NonNull
  public final RelativeLayout grabUserLayout;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final SimpleDraweeView mediaCard1;

  @NonNull
  public final SimpleDraweeView mediaCard2;

  @NonNull
  public final SimpleDraweeView mediaCard3;

  @NonNull
  public final LinearLayout speedyMediaCards;

  @Bindable
  protected SpeedListCellModel mCellModel;

  /**
   * Parameter order must match the order the subclass passes the mapped slots, or views land in
   * the wrong field.
   */
  protected VdbSpeedyUserChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadView grabClientHeader, TextView grabClientNameTxt, UserVipView grabClientVip,
      TextView grabEssential1Txt, RelativeLayout grabUserLayout, ImageView ivSex,
      SimpleDraweeView mediaCard1, SimpleDraweeView mediaCard2, SimpleDraweeView mediaCard3,
      LinearLayout speedyMediaCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabClientHeader = grabClientHeader;
    this.grabClientNameTxt = grabClientNameTxt;
    this.grabClientVip = grabClientVip;
    this.grabEssential1Txt = grabEssential1Txt;
    this.grabUserLayout = grabUserLayout;
    this.ivSex = ivSex;
    this.mediaCard1 = mediaCard1;
    this.mediaCard2 = mediaCard2;
    this.mediaCard3 = mediaCard3;
    this.speedyMediaCards = speedyMediaCards;
  }

  /**
   * Subclass stores the model and schedules a rebind; null clears the name and shows the non-man
   * drawable.
   */
  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  /**
   * May return null before a model has been set.
   */
  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Uses the default component; attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static VdbSpeedyUserChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyUserChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id must belong to this binding class so inflateInternal returns the right type.
    return ViewDataBinding.<VdbSpeedyUserChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_user_chip, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view keeps default layout params until attached.
   */
  @NonNull
  public static VdbSpeedyUserChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyUserChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbSpeedyUserChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_user_chip, null, false, component);
  }

  /**
   * The view must be the root of an inflated vdb_speedy_user_chip layout or the cast fails.
   */
  public static VdbSpeedyUserChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The view.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyUserChipBinding bound to view.
   */
  @Deprecated
  public static VdbSpeedyUserChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast relies on the base bind returning this layout's binding class.
    return (VdbSpeedyUserChipBinding)bind(component, view, R.layout.vdb_speedy_user_chip);
  }
}
