package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;

/**
 * Binding for the vdb_speedy_txt_chip layout; each final view field is filled once by the
 * constructor and stays the same for the life of the binding.
 */
public abstract class VdbSpeedyTxtChipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llItemInfoColor;

  @NonNull
  public final RelativeLayout qiangdanAddress;

  @NonNull
  public final RelativeLayout qiangdanAddressLayout;

  @NonNull
  public final RelativeLayout qiangdanDrinkDesc;

  @NonNull
  public final RelativeLayout qiangdanTheme;

  @NonNull
  public final RelativeLayout qiangdanTime;

  @NonNull
  public final RelativeLayout qiangdanTimeLayout;

  @NonNull
  public final RecyclerView rvViews;

  @NonNull
  public final RelativeLayout speedListDescPoint;

  @NonNull
  public final ImageView themePoint;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDemandTheme;

  @NonNull
  public final RelativeLayout tvDemandThemeLayout;

  @NonNull
  public final TextView tvDrinkDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWantDesc;

  @NonNull
  public final RelativeLayout tvWantDescLayout;

  @Bindable
  protected SpeedListCellModel mCellModel;

  /**
   * Views arrive in the order the layout slots were mapped; the subclass constructor must pass
   * them in this exact order or fields get the wrong views or a cast fails.
   */
  protected VdbSpeedyTxtChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llItemInfoColor, RelativeLayout qiangdanAddress,
      RelativeLayout qiangdanAddressLayout, RelativeLayout qiangdanDrinkDesc,
      RelativeLayout qiangdanTheme, RelativeLayout qiangdanTime,
      RelativeLayout qiangdanTimeLayout, RecyclerView rvViews,
      RelativeLayout speedListDescPoint, ImageView themePoint, TextView tvAddress,
      TextView tvDemandTheme, RelativeLayout tvDemandThemeLayout, TextView tvDrinkDesc,
      TextView tvTime, TextView tvWantDesc, RelativeLayout tvWantDescLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemInfoColor = llItemInfoColor;
    this.qiangdanAddress = qiangdanAddress;
    this.qiangdanAddressLayout = qiangdanAddressLayout;
    this.qiangdanDrinkDesc = qiangdanDrinkDesc;
    this.qiangdanTheme = qiangdanTheme;
    this.qiangdanTime = qiangdanTime;
    this.qiangdanTimeLayout = qiangdanTimeLayout;
    this.rvViews = rvViews;
    this.speedListDescPoint = speedListDescPoint;
    this.themePoint = themePoint;
    this.tvAddress = tvAddress;
    this.tvDemandTheme = tvDemandTheme;
    this.tvDemandThemeLayout = tvDemandThemeLayout;
    this.tvDrinkDesc = tvDrinkDesc;
    this.tvTime = tvTime;
    this.tvWantDesc = tvWantDesc;
    this.tvWantDescLayout = tvWantDescLayout;
  }

  /**
   * Subclass stores the model, marks it dirty and asks for a rebind; a null model clears every
   * bound text and hides the image list and want-desc layout.
   */
  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  /**
   * Returns whatever was last set, which may be null before any setCellModel call.
   */
  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  /**
   * Uses the process-wide default component; passing attachToRoot true also adds the inflated tree
   * to root.
   */
  @NonNull
  public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyTxtChipBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id must match the generated binding class, otherwise inflateInternal cannot return
    // this type.
    return ViewDataBinding.<VdbSpeedyTxtChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_txt_chip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets default layout params until it is added
   * somewhere.
   */
  @NonNull
  public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyTxtChipBinding for the View.
   */
  @Deprecated
  @NonNull
  public static VdbSpeedyTxtChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbSpeedyTxtChipBinding>inflateInternal(inflater, R.layout.vdb_speedy_txt_chip, null, false, component);
  }

  /**
   * The view must be the root of a vdb_speedy_txt_chip layout already inflated; the cast fails for
   * any other layout.
   */
  public static VdbSpeedyTxtChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The view.
   * @param component The DataBindingComponent to use.
   * @return The VdbSpeedyTxtChipBinding bound to view.
   */
  @Deprecated
  public static VdbSpeedyTxtChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding of this layout's class.
    return (VdbSpeedyTxtChipBinding)bind(component, view, R.layout.vdb_speedy_txt_chip);
  }
}
