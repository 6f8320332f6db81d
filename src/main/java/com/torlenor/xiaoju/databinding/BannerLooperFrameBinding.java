package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.CircleFlowIndicator;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;

/**
 * Binding for banner_looper_frame. It has the same three views as the agreement variant but uses
 * its own layout resource.
 */
public abstract class BannerLooperFrameBinding extends ViewDataBinding {
  @NonNull
  public final BannerFrameLayout bhfBanner;

  @NonNull
  public final ViewFlow viewFlow;

  @NonNull
  public final CircleFlowIndicator viewFlowIndicator;

  protected BannerLooperFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerFrameLayout bhfBanner, ViewFlow viewFlow, CircleFlowIndicator viewFlowIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bhfBanner = bhfBanner;
    this.viewFlow = viewFlow;
    this.viewFlowIndicator = viewFlowIndicator;
  }

  @NonNull
  public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.banner_looper_frame with the given parent and attach flag.
    return ViewDataBinding.<BannerLooperFrameBinding>inflateInternal(inflater, R.layout.banner_looper_frame, root, attachToRoot, component);
  }

  @NonNull
  public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static BannerLooperFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and never attaches, so the caller must place the returned root.
    return ViewDataBinding.<BannerLooperFrameBinding>inflateInternal(inflater, R.layout.banner_looper_frame, null, false, component);
  }

  public static BannerLooperFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static BannerLooperFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from banner_looper_frame.
    return (BannerLooperFrameBinding)bind(component, view, R.layout.banner_looper_frame);
  }
}
