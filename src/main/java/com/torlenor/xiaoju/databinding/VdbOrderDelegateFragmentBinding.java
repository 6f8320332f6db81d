/*
 * Abstract binding for the order delegate fragment layout: it exposes a grid, four line views, a
 * container and six bindings of included chip layouts, plus four bindable variables. The
 * constructor stores each included binding and registers it with setContainedBinding so that it
 * runs as a child of this one. The variable setters are abstract, so a concrete subclass decides
 * how a new value is stored and which views it refreshes; the getters read the protected fields
 * directly. As with the other bindings, the inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.order.model.OrderAgainUser;

public abstract class VdbOrderDelegateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GridView delegateUsersGrid;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Each chip field holds the binding of an included layout, not a view; its own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final VdbDatingAddrChipBinding vdbAddrChip;

  @NonNull
  public final VdbDatingPriceChipBinding vdbPriceChip;

  @NonNull
  public final VdbDatingThemeContentChipBinding vdbThemeChip;

  @NonNull
  public final VdbDatingThemeChipBinding vdbThemeChipTitle;

  @NonNull
  public final VdbDatingTimeChipBinding vdbTimeChip;

  @NonNull
  public final VdbDatingVideoPriceChipBinding vdbVideoPriceChip;

  /**
   * These four fields start null and hold only what a subclass's setter stores in them.
   */
  @Bindable
  protected IReleaseRule mEventHandler;

  @Bindable
  protected OrderAgainUser mOrderAgainUser;

  @Bindable
  protected SpeedyData mSpeedyData;

  @Bindable
  protected ReleaseInfo mModel;

  protected VdbOrderDelegateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView delegateUsersGrid, View lineFour, View lineOne, View lineThree,
      View lineTwo, LinearLayout llContainer, VdbDatingAddrChipBinding vdbAddrChip,
      VdbDatingPriceChipBinding vdbPriceChip, VdbDatingThemeContentChipBinding vdbThemeChip,
      VdbDatingThemeChipBinding vdbThemeChipTitle, VdbDatingTimeChipBinding vdbTimeChip,
      VdbDatingVideoPriceChipBinding vdbVideoPriceChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delegateUsersGrid = delegateUsersGrid;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.llContainer = llContainer;
    this.vdbAddrChip = vdbAddrChip;
    // Registering each included binding right after assigning it routes its pending work through
    // this binding's pass instead of its own.
    setContainedBinding(this.vdbAddrChip);
    this.vdbPriceChip = vdbPriceChip;
    setContainedBinding(this.vdbPriceChip);
    this.vdbThemeChip = vdbThemeChip;
    setContainedBinding(this.vdbThemeChip);
    this.vdbThemeChipTitle = vdbThemeChipTitle;
    setContainedBinding(this.vdbThemeChipTitle);
    this.vdbTimeChip = vdbTimeChip;
    setContainedBinding(this.vdbTimeChip);
    this.vdbVideoPriceChip = vdbVideoPriceChip;
    setContainedBinding(this.vdbVideoPriceChip);
  }

  /**
   * Abstract, so the concrete subclass defines how the handler is stored and when views refresh.
   */
  public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);

  @Nullable
  public IReleaseRule getEventHandler() {
    // Returns the field with no lookup, so it is null until setEventHandler has stored a value.
    return mEventHandler;
  }

  public abstract void setOrderAgainUser(@Nullable OrderAgainUser orderAgainUser);

  @Nullable
  public OrderAgainUser getOrderAgainUser() {
    // Same as the other getters: null until setOrderAgainUser stores a value.
    return mOrderAgainUser;
  }

  public abstract void setSpeedyData(@Nullable SpeedyData speedyData);

  @Nullable
  public SpeedyData getSpeedyData() {
    return mSpeedyData;
  }

  public abstract void setModel(@Nullable ReleaseInfo model);

  @Nullable
  public ReleaseInfo getModel() {
    // Returns whatever setModel last stored, or null if it was never called.
    return mModel;
  }

  @NonNull
  public static VdbOrderDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; a null root gives the layout no parent
    // parameters.
    return ViewDataBinding.<VdbOrderDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_order_delegate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VdbOrderDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbOrderDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters from one.
    return ViewDataBinding.<VdbOrderDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_order_delegate_fragment, null, false, component);
  }

  public static VdbOrderDelegateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbOrderDelegateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding found for this layout id.
    return (VdbOrderDelegateFragmentBinding)bind(component, view, R.layout.vdb_order_delegate_fragment);
  }
}
