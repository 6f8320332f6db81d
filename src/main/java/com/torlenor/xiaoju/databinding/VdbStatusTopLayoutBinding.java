/*
 * Binds the header of a status item: avatar, nickname, location text, content and several other
 * header views, all driven by one StatusInfo cell model. It keeps a final reference to each view
 * so callers can reach them directly. The static inflate and bind factories resolve to one layout
 * resource. The image status bindings also include this one as their top section and push their
 * cell model into it.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

/**
 * 动态-顶部头像与用户信息等
 */
public abstract class VdbStatusTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivMore;

  /**
   * Header row found by id only; no model value is bound into it.
   */
  @NonNull
  public final RelativeLayout llTopUser;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  /**
   * Exposed view that the binding never writes; its text comes from elsewhere.
   */
  @NonNull
  public final TextView tvCoachStar;

  /**
   * Shows the model's content and is hidden when that content is empty.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Only found by id; the binding sets neither its text nor its visibility.
   */
  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvNickname;

  /**
   * Despite the name, this view shows the model's city_name.
   */
  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSexAge;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected StatusInfo mCellModel;

  /**
   * The subclass passes 0 local fields because this binding observes nothing but its own model.
   */
  protected VdbStatusTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMore, ImageView ivMore, RelativeLayout llTopUser, SimpleDraweeView sdvAvatar,
      TextView tvCoachStar, TextView tvContent, TextView tvLookAll, TextView tvNickname,
      TextView tvPosition, TextView tvSexAge, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMore = flMore;
    this.ivMore = ivMore;
    this.llTopUser = llTopUser;
    this.sdvAvatar = sdvAvatar;
    this.tvCoachStar = tvCoachStar;
    this.tvContent = tvContent;
    this.tvLookAll = tvLookAll;
    this.tvNickname = tvNickname;
    this.tvPosition = tvPosition;
    this.tvSexAge = tvSexAge;
    this.tvTime = tvTime;
  }

  /**
   * The subclass marks its model bit and schedules a rebind that writes the header views.
   */
  public abstract void setCellModel(@Nullable StatusInfo cellModel);

  @Nullable
  public StatusInfo getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbStatusTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbStatusTopLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbStatusTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is returned detached.
    return ViewDataBinding.<VdbStatusTopLayoutBinding>inflateInternal(inflater, R.layout.vdb_status_top_layout, null, false, component);
  }

  @NonNull
  public static VdbStatusTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbStatusTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing header view instead of inflating a new one.
    return (VdbStatusTopLayoutBinding)bind(component, view, R.layout.vdb_status_top_layout);
  }
}
