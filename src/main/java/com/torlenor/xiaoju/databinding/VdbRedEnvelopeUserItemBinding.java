/*
 * Holds typed references to the views of the vdb_red_envelope_user_item layout and to the
 * ServerUserCellModel shown in them, and offers static factories that create this binding. The
 * inflate and bind overloads that take no component pass the default binding component to the
 * overloads that take one. The inflate overloads build the layout through inflateInternal, and
 * bind wraps a view that was already inflated. The concrete subclass supplies setCellModel, which
 * stores the model and schedules the views to update.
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

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbRedEnvelopeUserItemBinding extends ViewDataBinding {
  /**
   * flLock is the one view here that no binding expression in the subclass ever writes to.
   */
  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final HeadView sdvAvatar;

  /**
   * servicerLayout is the layout's root view, not a child inside it.
   */
  @NonNull
  public final RelativeLayout servicerLayout;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Holds the model most recently handed to setCellModel. It is null until one is set, and
   * getCellModel returns it unchanged.
   */
  @Bindable
  protected ServerUserCellModel mCellModel;

  /**
   * Only subclasses call this, passing views already found in the inflated layout. The local field
   * count sets how many observable slots the base class must track.
   */
  protected VdbRedEnvelopeUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLock, ImageView ivCheck, HeadView sdvAvatar,
      RelativeLayout servicerLayout, TextView tvHeightWeight, TextView tvNickname,
      AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLock = flLock;
    this.ivCheck = ivCheck;
    this.sdvAvatar = sdvAvatar;
    this.servicerLayout = servicerLayout;
    this.tvHeightWeight = tvHeightWeight;
    this.tvNickname = tvNickname;
    this.tvSexAge = tvSexAge;
  }

  public abstract void setCellModel(@Nullable ServerUserCellModel cellModel);

  @Nullable
  public ServerUserCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers get the same binding as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag follows LayoutInflater. When it is true and root is non-null, the new
    // views are added to root. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<VdbRedEnvelopeUserItemBinding>inflateInternal(inflater, R.layout.vdb_red_envelope_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRedEnvelopeUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<VdbRedEnvelopeUserItemBinding>inflateInternal(inflater, R.layout.vdb_red_envelope_user_item, null, false, component);
  }

  @NonNull
  public static VdbRedEnvelopeUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbRedEnvelopeUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a vdb_red_envelope_user_item layout.
    return (VdbRedEnvelopeUserItemBinding)bind(component, view, R.layout.vdb_red_envelope_user_item);
  }
}
