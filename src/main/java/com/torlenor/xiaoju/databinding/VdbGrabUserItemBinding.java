/*
 * Gives typed access to the views of the vdb_grab_user_item layout, a fuller user row than the
 * service item, and holds a bindable ServerUserCellModel. The row includes avatar and header
 * images, a privilege icon, nickname, age and sex view, height and weight, coach-star text and a
 * tag flow. It also has a voice intro with its duration, video button and text, lock and check
 * marks, a disabled label and vague tips, all held inside a DisableLayout. The static inflate and
 * bind methods resolve R.layout.vdb_grab_user_item through ViewDataBinding, and the overloads
 * without a component fill in DataBindingUtil's default. After inflating or binding, callers
 * assign the model through setCellModel, whose behavior is left to the concrete subclass.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.DisableLayout;
import com.torlenor.xiaoju.widgets.FrameImageView;
import com.torlenor.xiaoju.widgets.HeadView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbGrabUserItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvater;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameImageView introVoice;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckSuo;

  @NonNull
  public final ImageView ivVideoBtn;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView professionTag;

  @NonNull
  public final HeadView sdvAvatar;

  @NonNull
  public final SimpleDraweeView sdvHeader;

  @NonNull
  public final SimpleDraweeView sdvPrivilegeIcon;

  @NonNull
  public final DisableLayout servicerLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvCoachStar;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvIsDisable;

  @NonNull
  public final TextView tvIsVideoText;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AgeSexView tvSexAge;

  @NonNull
  public final TextView tvVagueTips;

  @NonNull
  public final TextView voiceTime;

  @NonNull
  public final FrameLayout voicefl;

  /**
   * Null until the subclass's setCellModel stores a model; getCellModel returns it unchanged.
   */
  @Bindable
  protected ServerUserCellModel mCellModel;

  /**
   * The subclass must pass the twenty-two views in exactly this order, since each position is
   * assigned straight to the field of the same name.
   */
  protected VdbGrabUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAvater, FrameLayout flLock, FrameImageView introVoice, ImageView ivCheck,
      ImageView ivCheckSuo, ImageView ivVideoBtn, ImageView ivVideoIcon, ImageView professionTag,
      HeadView sdvAvatar, SimpleDraweeView sdvHeader, SimpleDraweeView sdvPrivilegeIcon,
      DisableLayout servicerLayout, TagFlowLayout tagFlowLayout, TextView tvCoachStar,
      TextView tvHeightWeight, TextView tvIsDisable, TextView tvIsVideoText, TextView tvNickname,
      AgeSexView tvSexAge, TextView tvVagueTips, TextView voiceTime, FrameLayout voicefl) {
    // The base class uses _localFieldCount to size its tracking of observable objects that the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvater = flAvater;
    this.flLock = flLock;
    this.introVoice = introVoice;
    this.ivCheck = ivCheck;
    this.ivCheckSuo = ivCheckSuo;
    this.ivVideoBtn = ivVideoBtn;
    this.ivVideoIcon = ivVideoIcon;
    this.professionTag = professionTag;
    this.sdvAvatar = sdvAvatar;
    this.sdvHeader = sdvHeader;
    this.sdvPrivilegeIcon = sdvPrivilegeIcon;
    this.servicerLayout = servicerLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.tvCoachStar = tvCoachStar;
    this.tvHeightWeight = tvHeightWeight;
    this.tvIsDisable = tvIsDisable;
    this.tvIsVideoText = tvIsVideoText;
    this.tvNickname = tvNickname;
    this.tvSexAge = tvSexAge;
    this.tvVagueTips = tvVagueTips;
    this.voiceTime = voiceTime;
    this.voicefl = voicefl;
  }

  /**
   * Left abstract, so whether assigning a model marks the binding dirty or requests a rebind
   * depends on the subclass.
   */
  public abstract void setCellModel(@Nullable ServerUserCellModel cellModel);

  @Nullable
  public ServerUserCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to vdb_grab_user_item; the result is cast to this binding type.
    return ViewDataBinding.<VdbGrabUserItemBinding>inflateInternal(inflater, R.layout.vdb_grab_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbGrabUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<VdbGrabUserItemBinding>inflateInternal(inflater, R.layout.vdb_grab_user_item, null, false, component);
  }

  public static VdbGrabUserItemBinding bind(@NonNull View view) {
    // Fills in the default component and hands off to the overload that accepts it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbGrabUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on the base class resolving a
    // binding of this type for that layout id.
    return (VdbGrabUserItemBinding)bind(component, view, R.layout.vdb_grab_user_item);
  }
}
