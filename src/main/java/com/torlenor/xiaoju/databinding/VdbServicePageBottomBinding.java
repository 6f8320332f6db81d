/*
 * Declares the abstract binding for the vdb_service_page_bottom layout. It holds final, non-null
 * references to a set of that layout's views, plus a bindable ServicerSpaceInfo in mInfo. The
 * protected constructor receives the views and stores them, and setInfo is left abstract for a
 * concrete subclass to implement. Callers get an instance either by inflating the layout with the
 * static inflate overloads or by attaching to an already inflated view with bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * a component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.widget.SpaceAttitudeView;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbServicePageBottomBinding extends ViewDataBinding {

    @Bindable
    protected ServicerSpaceInfo mInfo;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bottomView;
    @NonNull
    public final Button btnBottomChooseUser;
    @NonNull
    public final Button btnBottomChooseUserAll;
    @NonNull
    public final DrawableCenterButton btnBottomWish;
    @NonNull
    public final DrawableCenterButton btnBottomWishAll;
    @NonNull
    public final Button btnNextOrder;
    @NonNull
    public final ImageView isStarIcon;
    @NonNull
    public final ImageView ivIdAuth;
    /**
     * ivStar01 to ivStar05 are five separate fields, each filled from its own constructor
     * argument. Code that handles them as a row must name all five.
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
    public final SimpleDraweeView ivVideoCover;
    @NonNull
    public final SimpleDraweeView ivWeiXin;
    @NonNull
    public final LinearLayout llBottomBtn;
    @NonNull
    public final LinearLayout llBottomBtns;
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
    /**
     * A TagFlowLayout from the flowlayout library, not a platform view.
     */
    @NonNull
    public final TagFlowLayout tagProfile;
    @NonNull
    public final TextView tvBiography;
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

    /**
     * Many parameters share a type (mostly TextView and LinearLayout). Passing two of them in the
     * wrong order still compiles but stores the wrong view in a field, so the argument order must
     * match the parameter list exactly.
     */
    protected VdbServicePageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomView, Button btnBottomChooseUser, Button btnBottomChooseUserAll,
        DrawableCenterButton btnBottomWish, DrawableCenterButton btnBottomWishAll, Button btnNextOrder,
        ImageView isStarIcon, ImageView ivIdAuth, ImageView ivStar01, ImageView ivStar02,
        ImageView ivStar03, ImageView ivStar04, ImageView ivStar05, SimpleDraweeView ivVideoCover,
        SimpleDraweeView ivWeiXin, LinearLayout llBottomBtn, LinearLayout llBottomBtns,
        RelativeLayout llDelar, LinearLayout llInfo, RelativeLayout llInfoView,
        LinearLayout llMannerDetail, LinearLayout llProfileDetail, LinearLayout llQa,
        LinearLayout llSkill, LinearLayout llXiangsi, RelativeLayout rlAttitude,
        SimpleDraweeView sdvHeader, TextView skillTv, SpaceAttitudeView spaceAttitudeView,
        TagFlowLayout tagProfile, TextView tvBiography, TextView tvConstellation, TextView tvCredit,
        TextView tvDeclarTitle, TextView tvDistance, TextView tvGrade, TextView tvHeight,
        TextView tvImpressionTitle, TextView tvJob, TextView tvName, TextView tvServiceCity,
        AgeSexView tvSexAge, TextView tvSimilaTitle, TextView tvUid, TextView tvWeight,
        TextView tvWeixin, TextView tvWexinBuy, View vServiceAttitudeLine, View vXiangsiLine) {
        // _localFieldCount is forwarded unchanged and sets how many observable slots the base
        // class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnBottomChooseUser = btnBottomChooseUser;
        this.btnBottomChooseUserAll = btnBottomChooseUserAll;
        this.btnBottomWish = btnBottomWish;
        this.btnBottomWishAll = btnBottomWishAll;
        this.btnNextOrder = btnNextOrder;
        this.isStarIcon = isStarIcon;
        this.ivIdAuth = ivIdAuth;
        this.ivStar01 = ivStar01;
        this.ivStar02 = ivStar02;
        this.ivStar03 = ivStar03;
        this.ivStar04 = ivStar04;
        this.ivStar05 = ivStar05;
        this.ivVideoCover = ivVideoCover;
        this.ivWeiXin = ivWeiXin;
        this.llBottomBtn = llBottomBtn;
        this.llBottomBtns = llBottomBtns;
        this.llDelar = llDelar;
        this.llInfo = llInfo;
        this.llInfoView = llInfoView;
        this.llMannerDetail = llMannerDetail;
        this.llProfileDetail = llProfileDetail;
        this.llQa = llQa;
        this.llSkill = llSkill;
        this.llXiangsi = llXiangsi;
        this.rlAttitude = rlAttitude;
        this.sdvHeader = sdvHeader;
        this.skillTv = skillTv;
        this.spaceAttitudeView = spaceAttitudeView;
        this.tagProfile = tagProfile;
        this.tvBiography = tvBiography;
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
     * Each subclass defines how a new ServicerSpaceInfo is stored and pushed to the views. The
     * signature accepts null.
     */
    public abstract void setInfo(@Nullable ServicerSpaceInfo Info);

    @Nullable
    public ServicerSpaceInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and passed to inflateInternal with this layout's id.
        // The result is cast to this binding type.
        return ViewDataBinding.<VdbServicePageBottomBinding>inflateInternal(inflater, R.layout.vdb_service_page_bottom, root, attachToRoot, component);
    }
    @NonNull
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicePageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached, with no layout params from
        // a parent.
        return ViewDataBinding.<VdbServicePageBottomBinding>inflateInternal(inflater, R.layout.vdb_service_page_bottom, null, false, component);
    }
    @NonNull
    public static VdbServicePageBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicePageBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from vdb_service_page_bottom, since that layout id is what
        // the lookup is given. The result is cast to this type.
        return (VdbServicePageBottomBinding)bind(component, view, R.layout.vdb_service_page_bottom);
    }
}
