/*
 * Exposes the views of the vdb_speedy_list_item layout as public final fields, together with one
 * bindable ServiceDatingInfo order that a concrete subclass shows in them. The static overloads
 * differ only in whether a parent, attach flag or component is given. Each ends in a library call
 * with this layout id, and the library builds the subclass. Every field here is a plain view, so
 * unlike bindings with includes the constructor registers nothing with setContainedBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;

public abstract class VdbSpeedyListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addrRl;

  @NonNull
  public final DrawableCenterButton btnPublish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView orderListAddr;

  @NonNull
  public final RelativeLayout orderListAddrPoint;

  /**
   * TextViewDrawable comes from an outside library. orderListTime and tvPrice are typed as that
   * class, not as a plain TextView.
   */
  @NonNull
  public final TextViewDrawable orderListTime;

  @NonNull
  public final TextView orderListTitle;

  @NonNull
  public final RelativeLayout orderListTitleFl;

  @NonNull
  public final RelativeLayout orderListTitlePoint;

  @NonNull
  public final TextViewDrawable tvPrice;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ServiceDatingInfo mOrder;

  /**
   * Parameters are stored in order. The subclass picks each one out of its mapped bindings array.
   */
  protected VdbSpeedyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addrRl, DrawableCenterButton btnPublish, LinearLayout llBottom,
      LinearLayout llContent, TextView orderListAddr, RelativeLayout orderListAddrPoint,
      TextViewDrawable orderListTime, TextView orderListTitle, RelativeLayout orderListTitleFl,
      RelativeLayout orderListTitlePoint, TextViewDrawable tvPrice, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addrRl = addrRl;
    this.btnPublish = btnPublish;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.orderListAddr = orderListAddr;
    this.orderListAddrPoint = orderListAddrPoint;
    this.orderListTime = orderListTime;
    this.orderListTitle = orderListTitle;
    this.orderListTitleFl = orderListTitleFl;
    this.orderListTitlePoint = orderListTitlePoint;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  /**
   * Left to the subclass, which also marks the title for rewriting and schedules a rebind.
   */
  public abstract void setOrder(@Nullable ServiceDatingInfo order);

  @Nullable
  public ServiceDatingInfo getOrder() {
    return mOrder;
  }

  @NonNull
  public static VdbSpeedyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. The new view is attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<VdbSpeedyListItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the item view comes back detached, ready for a container
    // to add later.
    return ViewDataBinding.<VdbSpeedyListItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_list_item, null, false, component);
  }

  public static VdbSpeedyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The library picks the concrete class from
    // the layout id, and the result is cast to this type.
    return (VdbSpeedyListItemBinding)bind(component, view, R.layout.vdb_speedy_list_item);
  }
}
