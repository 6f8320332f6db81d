/*
 * Base binding for the home banner item layout: it exposes the single image view and the banner
 * model, and offers static inflate and bind factories that all resolve to
 * R.layout.home_banner_item. The model is stored in mModel by the subclass's setModel. getModel
 * only returns that field, so it is null until a model is set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;

public abstract class HomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvImage;

  @Bindable
  protected BannerInfo mModel;

  protected HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView sdvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvImage = sdvImage;
  }

  /**
   * The subclass implements this; it stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable BannerInfo Model);

  @Nullable
  public BannerInfo getModel() {
    return mModel;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the root view.
    return ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, null, false, component);
  }

  public static HomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from the banner item
    // layout.
    return (HomeBannerItemBinding)bind(component, view, R.layout.home_banner_item);
  }
}
