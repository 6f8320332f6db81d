/*
 * Declares the typed view holder for the vdb_fragment_service_space_edit layout. It has a public
 * final field for each view reachable from code, one nested binding for the included auth layout,
 * and a bindable ServiceSpaceConfig model. Subclasses supply the field values through the
 * protected constructor and implement setInfo. Callers obtain instances through the inflate or
 * bind factories, all of which hand the same layout id to the library.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.ChargeVideoView;
import com.torlenor.xiaoju.servicer.SpacePhotoVIew;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.widget.SkillListView;
import com.torlenor.xiaoju.widgets.AgeSexView;

public abstract class VdbFragmentServiceSpaceEditBinding extends ViewDataBinding {
  @NonNull
  public final VdbIncludeAuthBinding inclueAuth;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final LinearLayout ivEdit;

  @NonNull
  public final RelativeLayout ivFaceUp;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SimpleDraweeView ivWeiXin;

  @NonNull
  public final LinearLayout llChargeVideoView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llSk;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final RelativeLayout llWeixin;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvHeaderBg;

  @NonNull
  public final SkillListView skl;

  @NonNull
  public final ChargeVideoView spChargePhoto;

  @NonNull
  public final SpacePhotoVIew spPhoto;

  @NonNull
  public final TextView tvBiography;

  @NonNull
  public final TextView tvChangeCover;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvEditAvatar;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvEmptyQa;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final AgeSexView tvSexAge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWContent;

  @NonNull
  public final TextView tvWTitle;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final FrameLayout videoOperation;

  @Bindable
  protected ServiceSpaceConfig mInfo;

  /**
   * Each view parameter is stored unchanged in the matching field, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected VdbFragmentServiceSpaceEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VdbIncludeAuthBinding inclueAuth, ImageView ivAdd, ImageView ivClick,
      LinearLayout ivEdit, RelativeLayout ivFaceUp, ImageView ivPlay, SimpleDraweeView ivWeiXin,
      LinearLayout llChargeVideoView, LinearLayout llInfo, LinearLayout llQa, LinearLayout llSk,
      LinearLayout llVideoView, RelativeLayout llWeixin, ScrollView scrollView,
      SimpleDraweeView sdvHeaderBg, SkillListView skl, ChargeVideoView spChargePhoto,
      SpacePhotoVIew spPhoto, TextView tvBiography, TextView tvChangeCover,
      TextView tvConstellation, TextView tvEditAvatar, TextView tvEditCover, TextView tvEmptyQa,
      TextView tvHeight, TextView tvJob, TextView tvName, TextView tvQa, AgeSexView tvSexAge,
      TextView tvTitle, TextView tvWContent, TextView tvWTitle, TextView tvWeight,
      FrameLayout videoOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclueAuth = inclueAuth;
    // This call must follow the assignment, because it registers the nested binding that was just
    // stored.
    setContainedBinding(this.inclueAuth);
    this.ivAdd = ivAdd;
    this.ivClick = ivClick;
    this.ivEdit = ivEdit;
    this.ivFaceUp = ivFaceUp;
    this.ivPlay = ivPlay;
    this.ivWeiXin = ivWeiXin;
    this.llChargeVideoView = llChargeVideoView;
    this.llInfo = llInfo;
    this.llQa = llQa;
    this.llSk = llSk;
    this.llVideoView = llVideoView;
    this.llWeixin = llWeixin;
    this.scrollView = scrollView;
    this.sdvHeaderBg = sdvHeaderBg;
    this.skl = skl;
    this.spChargePhoto = spChargePhoto;
    this.spPhoto = spPhoto;
    this.tvBiography = tvBiography;
    this.tvChangeCover = tvChangeCover;
    this.tvConstellation = tvConstellation;
    this.tvEditAvatar = tvEditAvatar;
    this.tvEditCover = tvEditCover;
    this.tvEmptyQa = tvEmptyQa;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvQa = tvQa;
    this.tvSexAge = tvSexAge;
    this.tvTitle = tvTitle;
    this.tvWContent = tvWContent;
    this.tvWTitle = tvWTitle;
    this.tvWeight = tvWeight;
    this.videoOperation = videoOperation;
  }

  public abstract void setInfo(@Nullable ServiceSpaceConfig Info);

  @Nullable
  public ServiceSpaceConfig getInfo() {
    return mInfo;
  }

  @NonNull
  public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; passing attachToRoot as true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and hands it, together with this layout id, to
    // inflateInternal.
    return ViewDataBinding.<VdbFragmentServiceSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space_edit, root, attachToRoot, component);
  }

  @NonNull
  public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbFragmentServiceSpaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<VdbFragmentServiceSpaceEditBinding>inflateInternal(inflater, R.layout.vdb_fragment_service_space_edit, null, false, component);
  }

  public static VdbFragmentServiceSpaceEditBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbFragmentServiceSpaceEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding of the view using this layout id, then casts the result to
    // this type.
    return (VdbFragmentServiceSpaceEditBinding)bind(component, view, R.layout.vdb_fragment_service_space_edit);
  }
}
