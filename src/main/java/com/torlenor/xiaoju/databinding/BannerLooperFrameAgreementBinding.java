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
 * Binding for banner_looper_frame_agreement. It exposes the banner root, the flow and its
 * indicator as non-null view fields.
 */
public abstract class BannerLooperFrameAgreementBinding extends ViewDataBinding {
  @NonNull
  public final BannerFrameLayout bhfBanner;

  @NonNull
  public final ViewFlow viewFlow;

  @NonNull
  public final CircleFlowIndicator viewFlowIndicator;

  protected BannerLooperFrameAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerFrameLayout bhfBanner, ViewFlow viewFlow,
      CircleFlowIndicator viewFlowIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bhfBanner = bhfBanner;
    this.viewFlow = viewFlow;
    this.viewFlowIndicator = viewFlowIndicator;
  }

  @NonNull
  public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default DataBindingComponent.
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
  public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout R.layout.banner_looper_frame_agreement with the given parent and
    // attach flag.
    return ViewDataBinding.<BannerLooperFrameAgreementBinding>inflateInternal(inflater, R.layout.banner_looper_frame_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BannerLooperFrameAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view.
    return ViewDataBinding.<BannerLooperFrameAgreementBinding>inflateInternal(inflater, R.layout.banner_looper_frame_agreement, null, false, component);
  }

  public static BannerLooperFrameAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static BannerLooperFrameAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from banner_looper_frame_agreement.
    return (BannerLooperFrameAgreementBinding)bind(component, view, R.layout.banner_looper_frame_agreement);
  }
}
