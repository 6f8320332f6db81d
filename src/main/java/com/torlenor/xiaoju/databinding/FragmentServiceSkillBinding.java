/*
 * Declares typed references to every view with an id in the fragment_service_skill layout. It also
 * holds two bindable variables, a ServiceSkillEventHandler and a ServicerSkillInfo. A concrete
 * subclass finds the views, passes them to the protected constructor and implements the two
 * abstract setters, while the getters read mEventHandler and mInfo directly. Instances are created
 * through the static inflate or bind overloads, all of which end in ViewDataBinding with the same
 * layout id. Both variables are null until something assigns them, and the view fields stay fixed
 * for the binding's life.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler;
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo;
import com.torlenor.xiaoju.servicer.servicespace.widget.SkillVideoView;
import com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView;
import com.torlenor.xiaoju.widgets.AdvanceScrollView;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.FrameImageView;

public abstract class FragmentServiceSkillBinding extends ViewDataBinding {
  @Bindable
  protected ServiceSkillEventHandler mEventHandler;

  /**
   * Bindable like mEventHandler; holds the ServicerSkillInfo for getInfo and is null before
   * anything is stored.
   */
  @Bindable
  protected ServicerSkillInfo mInfo;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final ImageView actionbarRight;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnBottomChooseUser;

  @NonNull
  public final Button btnBottomChooseUserAll;

  /**
   * A DrawableCenterButton, unlike the two plain Buttons above it.
   */
  @NonNull
  public final DrawableCenterButton btnBottomWish;

  @NonNull
  public final DrawableCenterButton btnBottomWishAll;

  /**
   * SimpleDraweeView comes from the Fresco library, which loads images into it, for example
   * through setImageURI.
   */
  @NonNull
  public final SimpleDraweeView headIcon;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final FrameImageView introVoice;

  /**
   * One of five ImageViews, ivStar01 to ivStar05, held as separate fields rather than an array, so
   * code that updates them must address each one by name.
   */
  @NonNull
  public final ImageView ivStar01;

  @NonNull
  public final ImageView ivStar02;

  @NonNull
  public final ImageView ivStar03;

  @NonNull
  public final ImageView ivStar04;

  @NonNull
  public final ImageView ivStar05;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMannerDetail;

  /**
   * Typed only as View, like bottomView and splitLasttime.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final RelativeLayout orderInfoRl;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderRateTv;

  @NonNull
  public final RelativeLayout rlAttitude;

  @NonNull
  public final LinearLayout selfInfoRl;

  @NonNull
  public final FrameLayout serviceSkillContent;

  @NonNull
  public final AdvanceScrollView serviceSkillScroll;

  @NonNull
  public final RelativeLayout serviceSpaceRl;

  @NonNull
  public final SpaceAttitudeView skillAttitudeView;

  @NonNull
  public final TextView skillGameAreaInfo;

  @NonNull
  public final LinearLayout skillGameAreaRl;

  @NonNull
  public final TextView skillGameAreaTv;

  @NonNull
  public final TextView skillInfo;

  @NonNull
  public final RecyclerView skillProveRv;

  @NonNull
  public final TextView skillProveTv;

  @NonNull
  public final TextView skillTv;

  @NonNull
  public final SkillVideoView skillVideo;

  @NonNull
  public final View splitLasttime;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarTwo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvImpressionTitle;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AgeSexView tvSexAge;

  @NonNull
  public final TextView voiceTime;

  @NonNull
  public final RelativeLayout voicefl;

  /**
   * Takes 49 views sorted by field name. Many share types such as TextView, ImageView and
   * LinearLayout, so a caller that passes them out of order still compiles but binds the wrong
   * view.
   */
  protected FragmentServiceSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView actionbarBack, @NonNull ImageView actionbarRight,
      @NonNull TextView actionbarTitle, @NonNull View bottomView,
      @NonNull Button btnBottomChooseUser, @NonNull Button btnBottomChooseUserAll,
      @NonNull DrawableCenterButton btnBottomWish, @NonNull DrawableCenterButton btnBottomWishAll,
      @NonNull SimpleDraweeView headIcon, @NonNull RelativeLayout infoRl,
      @NonNull FrameImageView introVoice, @NonNull ImageView ivStar01, @NonNull ImageView ivStar02,
      @NonNull ImageView ivStar03, @NonNull ImageView ivStar04, @NonNull ImageView ivStar05,
      @NonNull TextView labelTv, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llBottomBtns, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMannerDetail, @NonNull View loadingIndicator,
      @NonNull RelativeLayout orderInfoRl, @NonNull TextView orderNumTv,
      @NonNull TextView orderRateTv, @NonNull RelativeLayout rlAttitude,
      @NonNull LinearLayout selfInfoRl, @NonNull FrameLayout serviceSkillContent,
      @NonNull AdvanceScrollView serviceSkillScroll, @NonNull RelativeLayout serviceSpaceRl,
      @NonNull SpaceAttitudeView skillAttitudeView, @NonNull TextView skillGameAreaInfo,
      @NonNull LinearLayout skillGameAreaRl, @NonNull TextView skillGameAreaTv,
      @NonNull TextView skillInfo, @NonNull RecyclerView skillProveRv,
      @NonNull TextView skillProveTv, @NonNull TextView skillTv, @NonNull SkillVideoView skillVideo,
      @NonNull View splitLasttime, @NonNull Toolbar toolbarTwo, @NonNull TextView tvDistance,
      @NonNull TextView tvGrade, @NonNull TextView tvImpressionTitle, @NonNull TextView tvLastTime,
      @NonNull TextView tvName, @NonNull AgeSexView tvSexAge, @NonNull TextView voiceTime,
      @NonNull RelativeLayout voicefl) {
    // _localFieldCount tells the base class how many observable field listeners to set up; the
    // value comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBack = actionbarBack;
    this.actionbarRight = actionbarRight;
    this.actionbarTitle = actionbarTitle;
    this.bottomView = bottomView;
    this.btnBottomChooseUser = btnBottomChooseUser;
    this.btnBottomChooseUserAll = btnBottomChooseUserAll;
    this.btnBottomWish = btnBottomWish;
    this.btnBottomWishAll = btnBottomWishAll;
    this.headIcon = headIcon;
    this.infoRl = infoRl;
    this.introVoice = introVoice;
    this.ivStar01 = ivStar01;
    this.ivStar02 = ivStar02;
    this.ivStar03 = ivStar03;
    this.ivStar04 = ivStar04;
    this.ivStar05 = ivStar05;
    this.labelTv = labelTv;
    this.llBottomBtn = llBottomBtn;
    this.llBottomBtns = llBottomBtns;
    this.llInfo = llInfo;
    this.llMannerDetail = llMannerDetail;
    this.loadingIndicator = loadingIndicator;
    this.orderInfoRl = orderInfoRl;
    this.orderNumTv = orderNumTv;
    this.orderRateTv = orderRateTv;
    this.rlAttitude = rlAttitude;
    this.selfInfoRl = selfInfoRl;
    this.serviceSkillContent = serviceSkillContent;
    this.serviceSkillScroll = serviceSkillScroll;
    this.serviceSpaceRl = serviceSpaceRl;
    this.skillAttitudeView = skillAttitudeView;
    this.skillGameAreaInfo = skillGameAreaInfo;
    this.skillGameAreaRl = skillGameAreaRl;
    this.skillGameAreaTv = skillGameAreaTv;
    this.skillInfo = skillInfo;
    this.skillProveRv = skillProveRv;
    this.skillProveTv = skillProveTv;
    this.skillTv = skillTv;
    this.skillVideo = skillVideo;
    this.splitLasttime = splitLasttime;
    this.toolbarTwo = toolbarTwo;
    this.tvDistance = tvDistance;
    this.tvGrade = tvGrade;
    this.tvImpressionTitle = tvImpressionTitle;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
    this.voiceTime = voiceTime;
    this.voicefl = voicefl;
  }

  /**
   * Abstract here. getEventHandler reads mEventHandler directly, so it reflects a set value only
   * if the implementation assigns that field.
   */
  public abstract void setEventHandler(@Nullable ServiceSkillEventHandler eventHandler);

  @Nullable
  public ServiceSkillEventHandler getEventHandler() {
    return mEventHandler;
  }

  /**
   * Same contract as setEventHandler: getInfo returns mInfo, so an implementation has to assign
   * that field for the getter to see the value.
   */
  public abstract void setInfo(@Nullable ServicerSkillInfo info);

  @Nullable
  public ServicerSkillInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static FragmentServiceSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_service_skill and returns the binding the library creates for it; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<FragmentServiceSkillBinding>inflateInternal(inflater, R.layout.fragment_service_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view and supplies its
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentServiceSkillBinding>inflateInternal(inflater, R.layout.fragment_service_skill, null, false, component);
  }

  public static FragmentServiceSkillBinding bind(@NonNull View view) {
    // Binds an existing view tree inflated from fragment_service_skill instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentServiceSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being a
    // FragmentServiceSkillBinding.
    return (FragmentServiceSkillBinding)bind(component, view, R.layout.fragment_service_skill);
  }
}
