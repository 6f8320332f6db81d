/*
 * Abstract binding for R.layout.speedy_qiang_tui exposing grabCityBtn, a TextView, and
 * grabOrderSetLayout, a LinearLayout, so callers can reach them without findViewById. A concrete
 * subclass supplies both views to the constructor, which keeps them in final fields. The inflate
 * and bind overloads delegate to ViewDataBinding with the speedy_qiang_tui id, substituting the
 * default component when none is passed.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;

public abstract class SpeedyQiangTuiBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced.
   */
  @NonNull
  public final TextView grabCityBtn;

  @NonNull
  public final LinearLayout grabOrderSetLayout;

  protected SpeedyQiangTuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grabCityBtn, LinearLayout grabOrderSetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grabCityBtn = grabCityBtn;
    // Both final fields must be set here, since they cannot change after construction.
    this.grabOrderSetLayout = grabOrderSetLayout;
  }

  @NonNull
  public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<SpeedyQiangTuiBinding>inflateInternal(inflater, R.layout.speedy_qiang_tui, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedyQiangTuiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpeedyQiangTuiBinding>inflateInternal(inflater, R.layout.speedy_qiang_tui, null, false, component);
  }

  public static SpeedyQiangTuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedyQiangTuiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from speedy_qiang_tui.
    return (SpeedyQiangTuiBinding)bind(component, view, R.layout.speedy_qiang_tui);
  }
}
