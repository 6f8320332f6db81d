/*
 * Typed binding for the vdb_speedy_chip_item layout, exposing its root RelativeLayout, three
 * TextViews and an ImageView as final fields that a subclass constructor fills once. Instances
 * come from the static inflate overloads, which inflate the layout, or from bind, which wraps a
 * view already inflated. Both paths go through ViewDataBinding with the same layout id. There is
 * no model setter, so callers work with the views directly.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbSpeedyChipItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout grabButtonsLayout;

  @NonNull
  public final TextView grabOrderLockTxt;

  @NonNull
  public final TextView grabOrderTxt;

  @NonNull
  public final TextView grabbedOrderTxt;

  @NonNull
  public final ImageView sayhi;

  /**
   * The subclass has already located every view; _localFieldCount goes straight to ViewDataBinding
   * as the number of observed fields, and the implementation here passes 0.
   */
  protected VdbSpeedyChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout grabButtonsLayout, TextView grabOrderLockTxt, TextView grabOrderTxt,
      TextView grabbedOrderTxt, ImageView sayhi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabButtonsLayout = grabButtonsLayout;
    this.grabOrderLockTxt = grabOrderLockTxt;
    this.grabOrderTxt = grabOrderTxt;
    this.grabbedOrderTxt = grabbedOrderTxt;
    this.sayhi = sayhi;
  }

  @NonNull
  public static VdbSpeedyChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<VdbSpeedyChipItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_chip_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbSpeedyChipItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_chip_item, null, false, component);
  }

  public static VdbSpeedyChipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyChipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id; the cast assumes the view was
    // inflated from vdb_speedy_chip_item.
    return (VdbSpeedyChipItemBinding)bind(component, view, R.layout.vdb_speedy_chip_item);
  }
}
