/*
 * Holds typed references to the views of the vdb_speedy_item_online layout and to one bindable
 * SpeedListCellModel that a concrete subclass writes into them. Every static inflate and bind
 * overload ends in a data binding library call that takes this layout id, and the library builds
 * and returns the subclass. Two fields are bindings of included layouts rather than views. The
 * constructor registers both with setContainedBinding, which links each to this binding as its
 * parent.
 */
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.widgets.LeanTextView;

public abstract class VdbSpeedyItemOnlineBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView creditImg;

  @NonNull
  public final LeanTextView creditSorce;

  @NonNull
  public final LeanTextView creditSorceDesc;

  /**
   * A nested binding for an included layout, not a view. The views inside that layout are reached
   * through its own fields.
   */
  @NonNull
  public final VdbSpeedyChipItemBinding grabButtonLayout;

  @NonNull
  public final TextView grabOnlineDesc;

  @NonNull
  public final TextView grabOnlineTitleTxt;

  @NonNull
  public final VdbSpeedyUserChipOnlineBinding llHead;

  @NonNull
  public final RelativeLayout rlBottomColor;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected SpeedListCellModel mCellModel;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount sizes the base class's table
   * of observed fields, and the subclass passes 2, one for each included binding.
   */
  protected VdbSpeedyItemOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView creditImg, LeanTextView creditSorce, LeanTextView creditSorceDesc,
      VdbSpeedyChipItemBinding grabButtonLayout, TextView grabOnlineDesc,
      TextView grabOnlineTitleTxt, VdbSpeedyUserChipOnlineBinding llHead,
      RelativeLayout rlBottomColor, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditImg = creditImg;
    this.creditSorce = creditSorce;
    this.creditSorceDesc = creditSorceDesc;
    this.grabButtonLayout = grabButtonLayout;
    // Links the included chip binding to this one as its parent, so changes inside it can reach
    // this binding's onFieldChange.
    setContainedBinding(this.grabButtonLayout);
    this.grabOnlineDesc = grabOnlineDesc;
    this.grabOnlineTitleTxt = grabOnlineTitleTxt;
    this.llHead = llHead;
    setContainedBinding(this.llHead);
    this.rlBottomColor = rlBottomColor;
    this.tvPrice = tvPrice;
  }

  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the new view is also
    // added to root.
    return ViewDataBinding.<VdbSpeedyItemOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyItemOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the view comes back detached and without layout params
    // from any parent.
    return ViewDataBinding.<VdbSpeedyItemOnlineBinding>inflateInternal(inflater, R.layout.vdb_speedy_item_online, null, false, component);
  }

  public static VdbSpeedyItemOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyItemOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The library uses the layout id to
    // choose the concrete class, and the result is cast to this type.
    return (VdbSpeedyItemOnlineBinding)bind(component, view, R.layout.vdb_speedy_item_online);
  }
}
