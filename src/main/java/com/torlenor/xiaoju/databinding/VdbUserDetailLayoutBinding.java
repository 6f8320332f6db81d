/*
 * Holds references to the views of vdb_user_detail_layout together with a ServicerSpaceInfo marked
 * @Bindable, and offers static factories that inflate the layout or bind an existing view. A
 * concrete subclass passes in the views through the constructor and implements setInfo. getInfo
 * returns whatever has been stored in mInfo. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.vdb_user_detail_layout, and bind overloads end in
 * ViewDataBinding.bind with that id. Variants without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbUserDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView isStarIcon;

  @NonNull
  public final ImageView ivIdAuth;

  /**
   * ivStar01 to ivStar05 all have the same type, so only the constructor's argument order decides
   * which view each field holds.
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

  /**
   * ivVideoCover, ivWeiXin and sdvHeader are Fresco SimpleDraweeView instances, so images for them
   * go through Fresco's image URI and controller API rather than plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView ivVideoCover;

  @NonNull
  public final SimpleDraweeView ivWeiXin;

  @NonNull
  public final RelativeLayout llDelar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout llInfoView;

  @NonNull
  public final LinearLayout llMannerDetail;

  @NonNull
  public final LinearLayout llProfileDetail;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llQaContent;

  @NonNull
  public final LinearLayout llSkill;

  @NonNull
  public final LinearLayout llXiangsi;

  @NonNull
  public final RelativeLayout rlAttitude;

  @NonNull
  public final SimpleDraweeView sdvHeader;

  @NonNull
  public final TextView skillTv;

  @NonNull
  public final SpaceAttitudeView spaceAttitudeView;

  @NonNull
  public final TagFlowLayout tagProfile;

  @NonNull
  public final TextView tvBiography;

  @NonNull
  public final TextView tvCoachStar;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDeclarTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvImpressionTitle;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceCity;

  @NonNull
  public final AgeSexView tvSexAge;

  @NonNull
  public final TextView tvSimilaTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWexinBuy;

  @NonNull
  public final View vServiceAttitudeLine;

  @NonNull
  public final View vXiangsiLine;

  @Bindable
  protected ServicerSpaceInfo mInfo;

  /**
   * Parameters follow alphabetical field order, not layout order. Many share a type (ImageView,
   * LinearLayout, TextView), so a subclass that passes two same-typed views in swapped order still
   * compiles but leaves both fields pointing at the wrong views.
   */
  protected VdbUserDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView isStarIcon, ImageView ivIdAuth, ImageView ivStar01,
      ImageView ivStar02, ImageView ivStar03, ImageView ivStar04, ImageView ivStar05,
      SimpleDraweeView ivVideoCover, SimpleDraweeView ivWeiXin, RelativeLayout llDelar,
      LinearLayout llInfo, RelativeLayout llInfoView, LinearLayout llMannerDetail,
      LinearLayout llProfileDetail, LinearLayout llQa, LinearLayout llQaContent,
      LinearLayout llSkill, LinearLayout llXiangsi, RelativeLayout rlAttitude,
      SimpleDraweeView sdvHeader, TextView skillTv, SpaceAttitudeView spaceAttitudeView,
      TagFlowLayout tagProfile, TextView tvBiography, TextView tvCoachStar,
      TextView tvConstellation, TextView tvCredit, TextView tvDeclarTitle, TextView tvDistance,
      TextView tvGrade, TextView tvHeight, TextView tvImpressionTitle, TextView tvJob,
      TextView tvName, TextView tvServiceCity, AgeSexView tvSexAge, TextView tvSimilaTitle,
      TextView tvUid, TextView tvWeight, TextView tvWeixin, TextView tvWexinBuy,
      View vServiceAttitudeLine, View vXiangsiLine) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
    // views are assigned only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.isStarIcon = isStarIcon;
    this.ivIdAuth = ivIdAuth;
    this.ivStar01 = ivStar01;
    this.ivStar02 = ivStar02;
    this.ivStar03 = ivStar03;
    this.ivStar04 = ivStar04;
    this.ivStar05 = ivStar05;
    this.ivVideoCover = ivVideoCover;
    this.ivWeiXin = ivWeiXin;
    this.llDelar = llDelar;
    this.llInfo = llInfo;
    this.llInfoView = llInfoView;
    this.llMannerDetail = llMannerDetail;
    this.llProfileDetail = llProfileDetail;
    this.llQa = llQa;
    this.llQaContent = llQaContent;
    this.llSkill = llSkill;
    this.llXiangsi = llXiangsi;
    this.rlAttitude = rlAttitude;
    this.sdvHeader = sdvHeader;
    this.skillTv = skillTv;
    this.spaceAttitudeView = spaceAttitudeView;
    this.tagProfile = tagProfile;
    this.tvBiography = tvBiography;
    this.tvCoachStar = tvCoachStar;
    this.tvConstellation = tvConstellation;
    this.tvCredit = tvCredit;
    this.tvDeclarTitle = tvDeclarTitle;
    this.tvDistance = tvDistance;
    this.tvGrade = tvGrade;
    this.tvHeight = tvHeight;
    this.tvImpressionTitle = tvImpressionTitle;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvServiceCity = tvServiceCity;
    this.tvSexAge = tvSexAge;
    this.tvSimilaTitle = tvSimilaTitle;
    this.tvUid = tvUid;
    this.tvWeight = tvWeight;
    this.tvWeixin = tvWeixin;
    this.tvWexinBuy = tvWexinBuy;
    this.vServiceAttitudeLine = vServiceAttitudeLine;
    this.vXiangsiLine = vXiangsiLine;
  }

  /**
   * Left abstract; the implementation decides how the value reaches mInfo and whether it triggers
   * a rebind.
   */
  public abstract void setInfo(@Nullable ServicerSpaceInfo info);

  @Nullable
  public ServicerSpaceInfo getInfo() {
    // Null until an implementation of setInfo has stored a value.
    return mInfo;
  }

  @NonNull
  public static VdbUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this behaves the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned view is
    // not added to it.
    return ViewDataBinding.<VdbUserDetailLayoutBinding>inflateInternal(inflater, R.layout.vdb_user_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VdbUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<VdbUserDetailLayoutBinding>inflateInternal(inflater, R.layout.vdb_user_detail_layout, null, false, component);
  }

  public static VdbUserDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from vdb_user_detail_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbUserDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build; the cast holds only for views
    // from this layout.
    return (VdbUserDetailLayoutBinding)bind(component, view, R.layout.vdb_user_detail_layout);
  }
}
