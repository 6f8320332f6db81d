/*
 * Declares the bindable contract for the vdb_dating_video_price_chip layout: an IReleaseRule event
 * handler and a ReleaseInfo model that a subclass stores and pushes into the chip's views. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.vdb_dating_video_price_chip. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers obtain an instance first, then set the handler
 * and model. The getters return whatever the setters last stored.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

public abstract class VdbDatingVideoPriceChipBinding extends ViewDataBinding {
  @Bindable
  protected IReleaseRule mEventHandler;

  @Bindable
  protected ReleaseInfo mModel;

  protected VdbDatingVideoPriceChipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can also record the change in its dirty flags and schedule a
   * rebind; assigning mEventHandler directly would update no view.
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
  public static VdbDatingVideoPriceChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so this and the component-taking overload
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingVideoPriceChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while a non-null
    // root with attachToRoot false only supplies layout params.
    return ViewDataBinding.<VdbDatingVideoPriceChipBinding>inflateInternal(inflater, R.layout.vdb_dating_video_price_chip, root, attachToRoot, component);
  }

  @NonNull
  public static VdbDatingVideoPriceChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbDatingVideoPriceChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<VdbDatingVideoPriceChipBinding>inflateInternal(inflater, R.layout.vdb_dating_video_price_chip, null, false, component);
  }

  public static VdbDatingVideoPriceChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbDatingVideoPriceChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists instead of inflating; the view is expected to be the
    // root of vdb_dating_video_price_chip.
    return (VdbDatingVideoPriceChipBinding)bind(component, view, R.layout.vdb_dating_video_price_chip);
  }
}
