/*
 * Declares the binding type for the vdb_fragment_cus_space layout: many final view references plus
 * one bindable CusSpaceInfo variable. The views are text views, Fresco SimpleDraweeViews,
 * AgeSexView and UserVipView widgets, a TagFlowLayout and layout containers. A concrete subclass
 * fills every view through the protected constructor and implements the abstract setInfo, and
 * getInfo reads mInfo back. The static inflate and bind overloads turn a missing component into
 * DataBindingUtil.getDefaultComponent(). They then hand the layout id to ViewDataBinding, which
 * returns the concrete binding.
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
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.UserVipView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbFragmentCusSpaceBinding extends ViewDataBinding {

  @Bindable
  protected CusSpaceInfo mInfo;

  @NonNull
  public final LinearLayout cusMediaCards;

  //[VDB] SayHi
  @NonNull
  public final RelativeLayout hiLayout;

  @NonNull
  public final TextView hideHintTv;

  @NonNull
  public final ImageView ivIdAuth;

  @NonNull
  public final ImageView ivIdHideAuth;

  /**
   * SimpleDraweeView is a Fresco image view, so images are usually loaded into it by URI rather
   * than by setting a bitmap directly.
   */
  @NonNull
  public final SimpleDraweeView ivJobIcon;

  @NonNull
  public final SimpleDraweeView ivWeiXin;

  @NonNull
  public final LinearLayout llCusInfo;

  @NonNull
  public final RelativeLayout llDelar;

  //[VDB] 隐身信息
  @NonNull
  public final RelativeLayout llHideInfoView;

  @NonNull
  public final LinearLayout llHideName;

  @NonNull
  public final LinearLayout llInfo;

  //[VDB] 用户信息
  @NonNull
  public final RelativeLayout llInfoView;

  //[VDB] 备注
  @NonNull
  public final RelativeLayout llRemark;

  //[VDB] MediaCard, 多媒体卡牌
  @NonNull
  public final SimpleDraweeView mediaCard1;

  /**
   * mediaCard1 to mediaCard3 are fixed fields rather than a list, so code that fills a varying
   * number of cards has to pick among the three by name.
   */
  @NonNull
  public final SimpleDraweeView mediaCard2;

  @NonNull
  public final SimpleDraweeView mediaCard3;

  //[VDB] 印象
  @NonNull
  public final RelativeLayout rlYinxiang;

  //[VDB] SayHi
  @NonNull
  public final RelativeLayout sayHi;

  @NonNull
  public final SimpleDraweeView sdvHeader;

  //[VDB] 隐身头像
  @NonNull
  public final SimpleDraweeView sdvHideHeader;

  //[VDB] 印象FlowLayout
  @NonNull
  public final TagFlowLayout tagImpressionFlowlayout;

  //[VDB] 自我介绍
  @NonNull
  public final TextView tvBiography;

  //[VDB] 接单延时
  @NonNull
  public final TextView tvCoachDelay;

  //[VDB] 星座
  @NonNull
  public final TextView tvConstellation;

  //[VDB] 信用分
  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvDeclarTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  //[VDB] 外显昵称
  @NonNull
  public final TextView tvHideName;

  //[VDB] 隐身性别年龄
  @NonNull
  public final AgeSexView tvHideSexAge;

  @NonNull
  public final TextView tvImpressionContent;

  @NonNull
  public final TextView tvImpressionDesc;

  @NonNull
  public final TextView tvImpressionTitle;

  //[VDB] 工作经历
  @NonNull
  public final TextView tvJob;

  //[VDB] 昵称
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPositive;

  //[VDB] 接单概率
  @NonNull
  public final TextView tvOrderRate;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvRemarkTitle;

  //[VDB] 约起城市
  @NonNull
  public final TextView tvServiceCity;

  //[VDB] 年龄性别
  @NonNull
  public final AgeSexView tvSexAge;

  @NonNull
  public final TextView tvUid;

  //[VDB] 当前体重
  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWexinBuy;

  @NonNull
  public final UserVipView uvvVip;

  @NonNull
  public final UserVipView uvvVipHide;

  /**
   * The subclass must pass views in exactly this order, which is alphabetical by field name. Many
   * neighbouring parameters share a type, such as runs of TextView, SimpleDraweeView and
   * RelativeLayout, so a misplaced argument still compiles and wires the wrong view. For example,
   * tvHideName and tvHideSexAge sit between tvHeight and tvImpressionContent.
   */
  protected VdbFragmentCusSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cusMediaCards, RelativeLayout hiLayout, TextView hideHintTv, ImageView ivIdAuth,
      ImageView ivIdHideAuth, SimpleDraweeView ivJobIcon, SimpleDraweeView ivWeiXin,
      LinearLayout llCusInfo, RelativeLayout llDelar, RelativeLayout llHideInfoView,
      LinearLayout llHideName, LinearLayout llInfo, RelativeLayout llInfoView,
      RelativeLayout llRemark, SimpleDraweeView mediaCard1, SimpleDraweeView mediaCard2,
      SimpleDraweeView mediaCard3, RelativeLayout rlYinxiang, RelativeLayout sayHi,
      SimpleDraweeView sdvHeader, SimpleDraweeView sdvHideHeader,
      TagFlowLayout tagImpressionFlowlayout, TextView tvBiography, TextView tvCoachDelay,
      TextView tvConstellation, TextView tvCredit, TextView tvDeclarTitle, TextView tvDistance,
      TextView tvHeight, TextView tvHideName, AgeSexView tvHideSexAge, TextView tvImpressionContent,
      TextView tvImpressionDesc, TextView tvImpressionTitle, TextView tvJob, TextView tvName,
      TextView tvOrderPositive, TextView tvOrderRate, TextView tvRemarkText, TextView tvRemarkTitle,
      TextView tvServiceCity, AgeSexView tvSexAge, TextView tvUid, TextView tvWeight,
      TextView tvWeixin, TextView tvWexinBuy, UserVipView uvvVip, UserVipView uvvVipHide) {
    // Base setup runs first; the assignments after it only copy references and look nothing up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cusMediaCards = cusMediaCards;
    this.hiLayout = hiLayout;
    this.hideHintTv = hideHintTv;
    this.ivIdAuth = ivIdAuth;
    this.ivIdHideAuth = ivIdHideAuth;
    this.ivJobIcon = ivJobIcon;
    this.ivWeiXin = ivWeiXin;
    this.llCusInfo = llCusInfo;
    this.llDelar = llDelar;
    this.llHideInfoView = llHideInfoView;
    this.llHideName = llHideName;
    this.llInfo = llInfo;
    this.llInfoView = llInfoView;
    this.llRemark = llRemark;
    this.mediaCard1 = mediaCard1;
    this.mediaCard2 = mediaCard2;
    this.mediaCard3 = mediaCard3;
    this.rlYinxiang = rlYinxiang;
    this.sayHi = sayHi;
    this.sdvHeader = sdvHeader;
    this.sdvHideHeader = sdvHideHeader;
    this.tagImpressionFlowlayout = tagImpressionFlowlayout;
    this.tvBiography = tvBiography;
    this.tvCoachDelay = tvCoachDelay;
    this.tvConstellation = tvConstellation;
    this.tvCredit = tvCredit;
    this.tvDeclarTitle = tvDeclarTitle;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvHideName = tvHideName;
    this.tvHideSexAge = tvHideSexAge;
    this.tvImpressionContent = tvImpressionContent;
    this.tvImpressionDesc = tvImpressionDesc;
    this.tvImpressionTitle = tvImpressionTitle;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOrderPositive = tvOrderPositive;
    this.tvOrderRate = tvOrderRate;
    this.tvRemarkText = tvRemarkText;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvServiceCity = tvServiceCity;
    this.tvSexAge = tvSexAge;
    this.tvUid = tvUid;
    this.tvWeight = tvWeight;
    this.tvWeixin = tvWeixin;
    this.tvWexinBuy = tvWexinBuy;
    this.uvvVip = uvvVip;
    this.uvvVipHide = uvvVipHide;
  }

  /**
   * getInfo returns whatever the implementation leaves in mInfo, so an implementation that never
   * assigns the field makes getInfo return null.
   */
  public abstract void setInfo(@Nullable CusSpaceInfo info);

  @Nullable
  public CusSpaceInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through DataBindingUtil and may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates vdb_fragment_cus_space and returns the binding built for it, adding
    // the view to root when attachToRoot is true.
    return ViewDataBinding.<VdbFragmentCusSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCusSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<VdbFragmentCusSpaceBinding>inflateInternal(inflater, R.layout.vdb_fragment_cus_space, null, false, component);
  }

  @NonNull
  public static VdbFragmentCusSpaceBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VdbFragmentCusSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, and the cast depends on that binding
    // being this type.
    return (VdbFragmentCusSpaceBinding)bind(component, view, R.layout.vdb_fragment_cus_space);
  }
}
