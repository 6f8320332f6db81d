/*
 * Builds and runs a publish form inside a host screen, where the user picks a category, then an
 * address, a time, requirements and a price, and each step is gated on the ones before it.
 * createdView inflates the layout, binds the views and wires the click handlers. Setters called by
 * the host store state in fields and update the matching rows, and setupViews draws the parts that
 * depend on the category. Many branches depend on mHost.getType(), which decides the rows shown,
 * the dialogs opened and the request codes used. Extra categories chosen for a multi-category
 * order overwrite the price list and duration limits on mCategoryInfo.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.dialog.BaseTimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.RequireNextDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.RequireServiceDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.TimeConfig;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.RequireInfo;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.GentlemanInfo;
import com.torlenor.xiaoju.customer.model.MergeCategoryConfig;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.widgets.AgeSexView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher only to update the description character counter. createdView registers
 * the watcher only for types other than TYPE_AGAIN_ORDER, and destroyView removes it.
 */
public class SportPublish extends SuperPublish implements TextWatcher {

    private static final String TAG = "NormalPublish";
    /**
     * Used here only as the denominator of the counter text, so a 12-character description shows
     * "12/80". It does not limit what can be typed.
     */
    private static final int CONTENT_MAX_LENGTH = 80;
    /**
     * Fallback upper and lower duration bounds for the time dialog, used when the category leaves
     * duration or min_duration empty.
     */
    private static final int TIME_MAX_DURATION = 8;
    private static final int TIME_MIN_DURATION = 1;

    /**
     * When true, the arrow of the next unfinished row shakes after a step completes. The address
     * click sets it to false before leaving for the store list, so returning from there does not
     * animate.
     */
    private boolean showAnimation = true;

    private Context mContext;
    private View mContainerView;
    private CategoryInfo mCategoryInfo;
    private SpeedyData mSpeedyData;
    private SpeedyImageBlock mSpeedyImageBlock;
    private OrderAgainUser mOrderAgainUser;

    /**
     * Passed to setThemeVisibility by setupViews, choosing the editable description (true) or the
     * read-only text (false).
     */
    private boolean mShowImages;
    private String mFromPage;
    /**
     * True while the description editor is open. The time, address, requirement and price clicks
     * commit the edit through setThemeDesc before doing anything else.
     */
    private boolean mEditThemeDesc;

    private LinearLayout mLlContainerView;
    private RelativeLayout mRlMultiSelectTips;
    private FrameLayout mFlBlock;
    private View mVBlock2;
    private SimpleDraweeView mSdvImage;
    private RelativeLayout rlDatingTheme;
    private RelativeLayout userinfoRl;
    private ImageView blruImage;
    private TextView tvTheme;
    private AgeSexView ageSex;
    private SimpleDraweeView headIcon;
    private TextView name;
    private TextView heightAndweight;
    private TextView chooseTv;
    private RelativeLayout rlDoWhat;
    private TextView tvDoWhat;
    private ImageView mIvDoWhatArrow;

    // 更多分类
    private ImageView mIvMoreCategory;
    // 多分类
    private RelativeLayout mRlMultiCategory;
    private TextView mTvCategoryTwo;
    private ImageView mIvCategoryTwo;
    private TextView mTvCategoryThree;
    private ImageView mIvCategoryThree;
    /**
     * Extra categories chosen on top of mCategoryInfo. Its size selects the merged price config,
     * and at most two are drawn, in the second and third slots. It is assigned only by
     * setSelectCategory and must be set before the more-category or remove icons are used.
     */
    private ArrayList<CategoryInfo> mMultiSelectCategory;
    /**
     * Becomes false once two extra categories are selected. The more-category click then returns
     * early, and the icon switches to the grey drawable.
     */
    private boolean addCategory = true;

    private TextView tvThemeDesc;
    private EditText etThemeDesc;
    private TextView tvThemeDescCount;
    private RelativeLayout mRlTime;
    private TextView tvTime;
    private RelativeLayout rlAddress;
    private TextView tvAddress;
    private LinearLayout llAddressRemarks;
    private EditText etAddressRemarks;
    private RelativeLayout rlRequire;
    private TextView tvRequire;
    private RelativeLayout rlPrice;
    private TextView tvPrice;
    private ImageView mIvTimeArrow;
    private ImageView mIvAddressArrow;
    private ImageView mIvRequireArrow;
    private ImageView mIvPriceArrow;
    private TextView tvSelectedCoupon;

    // 勋章/贵族提示框
    private LinearLayout ll_medal_vip_hint;
    private TextView tv_medal_vip_title;
    private TextView tv_medal_vip_click;

    /**
     * isOnFocus mirrors the focus of the address remarks field. isScrollDown makes
     * setEditTextBottomPadding post its event only once until it is rearmed.
     */
    private boolean isOnFocus ;
    private boolean isScrollDown = false;

    private AnonymousOnCheckedChangeListener mAnonymousOnCheckedChangeListener;
    private DatingAddress mAddress;
    /**
     * Filled by setTime from the time dialog, with keys beginTime, duration and showDateStr. When
     * null, no time has been chosen, which blocks the requirement and price steps.
     */
    private Bundle mDateBundle;
    /**
     * Filled by setRequire. Its keys differ by host type: the service type uses showDrinkSwitch,
     * isDrink, isCreditScore and isVip, while the others use peopleCount, isOpenDrink and isDrink.
     */
    private Bundle mRequireBundle;
    /**
     * Null means no price is chosen. resetPrice and resetDatePriceRequireData set it back to null
     * when the chosen price no longer fits.
     */
    private SelectionEntity mPriceData;
    private UseCouponInfo mUseCouponInfo;

    /**
     * Only checked for being non-empty, which hides the multi-select tips.
     */
    private ArrayList<ProfessionalData> mTopProfessionalData;

    public SportPublish(PublishHost host) {
        super(host);
    }

    @Override
    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    @Override
    public void setFrom(String from) {
        super.setFrom(from);
        this.mFromPage = from;
    }

    @Override
    public View createdView(Context context, boolean isFirst) {
        mContext = context;
        // Inflated without a parent; the caller attaches the returned view.
        mContainerView = LayoutInflater.from(mContext).inflate(R.layout.sport_publish, null, false);
        mLlContainerView = mContainerView.findViewById(R.id.ll_container_view);
        mRlMultiSelectTips = mContainerView.findViewById(R.id.rl_multi_select_tips);
        mFlBlock = mContainerView.findViewById(R.id.fl_block);
        mVBlock2 = mContainerView.findViewById(R.id.v_block2);
        mSdvImage = mContainerView.findViewById(R.id.sdv_image);
        blruImage = mContainerView.findViewById(R.id.blru) ;
        rlDatingTheme = mContainerView.findViewById(R.id.rl_dating_theme);
        userinfoRl = mContainerView.findViewById(R.id.userinfo_rl);
        tvTheme = mContainerView.findViewById(R.id.tv_theme);
        ageSex = mContainerView.findViewById(R.id.age_sex);
        headIcon = mContainerView.findViewById(R.id.head_icon);
        name = mContainerView.findViewById(R.id.name_tv);
        chooseTv = mContainerView.findViewById(R.id.choose);
        heightAndweight = mContainerView.findViewById(R.id.height_weight_tv);

        mIvMoreCategory = mContainerView.findViewById(R.id.iv_more_category);

        mRlMultiCategory = mContainerView.findViewById(R.id.rl_multi_category);
        mTvCategoryTwo = mContainerView.findViewById(R.id.tv_category_two);
        mIvCategoryTwo = mContainerView.findViewById(R.id.iv_category_two);
        mTvCategoryThree = mContainerView.findViewById(R.id.tv_category_three);
        mIvCategoryThree = mContainerView.findViewById(R.id.iv_category_three);

        tvThemeDesc = mContainerView.findViewById(R.id.tv_theme_desc);
        etThemeDesc = mContainerView.findViewById(R.id.et_theme_desc);
        tvThemeDescCount = mContainerView.findViewById(R.id.tv_theme_desc_count);
        mRlTime = mContainerView.findViewById(R.id.rl_time);
        tvTime = mContainerView.findViewById(R.id.tv_time);
        rlAddress = mContainerView.findViewById(R.id.rl_address);
        tvAddress = mContainerView.findViewById(R.id.tv_address);
        llAddressRemarks = mContainerView.findViewById(R.id.ll_address_remarks);
        etAddressRemarks = mContainerView.findViewById(R.id.et_address_remarks);
        // Feeds isOnFocus, which setEditTextBottomPadding reads to decide whether to post the
        // keyboard padding event.
        etAddressRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                isOnFocus = hasFocus;
            }
        });
        rlRequire = mContainerView.findViewById(R.id.rl_require);
        tvRequire = mContainerView.findViewById(R.id.tv_require);

        rlDoWhat = mContainerView.findViewById(R.id.rl_dowhat);
        tvDoWhat = mContainerView.findViewById(R.id.tv_dowhat);
        mIvDoWhatArrow = mContainerView.findViewById(R.id.iv_dowhat_arrow);
        rlPrice = mContainerView.findViewById(R.id.rl_price);
        tvPrice = mContainerView.findViewById(R.id.tv_price);
        tvSelectedCoupon = mContainerView.findViewById(R.id.tv_selected_coupon);

        mIvTimeArrow = mContainerView.findViewById(R.id.iv_time_arrow);
        mIvAddressArrow = mContainerView.findViewById(R.id.iv_address_arrow);
        mIvRequireArrow = mContainerView.findViewById(R.id.iv_require_arrow);
        mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow);

        ll_medal_vip_hint = mContainerView.findViewById(R.id.ll_medal_vip_hint);
        tv_medal_vip_title = mContainerView.findViewById(R.id.tv_medal_vip_title);
        tv_medal_vip_click = mContainerView.findViewById(R.id.tv_medal_vip_click);

        // For TYPE_AGAIN_ORDER the do-what arrow is shown and the address arrow hidden. The
        // counter watcher is added only in the else branch, so the description counter updates
        // only for the other types.
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            // 超级发约ui处理
            mIvDoWhatArrow.setVisibility(View.VISIBLE);
            mIvAddressArrow.setVisibility(View.INVISIBLE);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        } else {
            // 其他类型ui处理
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
            mIvDoWhatArrow.setVisibility(View.INVISIBLE);
            mIvAddressArrow.setVisibility(View.VISIBLE);
            etThemeDesc.addTextChangedListener(this);
        }

        // For again-order and video-chat the requirement row is hidden unless the category has
        // is_drink == 1. That check only works if setCategoryInfo ran before this method; with no
        // category, the row keeps the visibility from the layout.
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
            if (mCategoryInfo != null && mCategoryInfo.is_drink != 1) {
                rlRequire.setVisibility(View.GONE);
            }
        } else {
            rlRequire.setVisibility(View.VISIBLE);
        }


        if (isFirst) {
            setFirstEmpty();
        }

        setViewOnClicks();

        return mContainerView;
    }

    /**
     * Registers every row handler through RxView.clicks. Most handlers follow the same gate: with
     * no category, they ask the host to shake its theme tip and shake the do-what row in red.
     * Otherwise they cancel image editing and commit an open description edit. Then they check the
     * address, time and requirement in that order, shaking the first missing row and turning its
     * hint red.
     */
    private void setViewOnClicks() {

        RxView.clicks(mSdvImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mHost != null) {
                    mHost.onClickBrowseBigImage();
                }
            }
        });

        RxView.clicks(mRlMultiSelectTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideMultiSelectTips();
            }
        });

        // Ignored when addCategory is false. Only the categories that can still be added are
        // passed, with the filtered type list and hot list, and nothing opens when none remain.
        // The navigation event depends on the host type, and an again-order started from "home"
        // passes the extra true flag.
        RxView.clicks(mIvMoreCategory, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!addCategory) {
                    return;
                }

                hideMultiSelectTips();
                SpeedyData data = new SpeedyData();
                ArrayList<CategoryInfo> moreCategory = getMoreCategory();
                if (moreCategory != null && moreCategory.size() > 0) {
                    data.category_list = moreCategory;
                    data.category_type_list = getTypeList();
                    data.hot_category_list = getHotCategoryList();
                    if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                        // 多选发约
                        MLog.i("-2->mFromPage = " + mFromPage);
                        if (TextUtils.equals("home", mFromPage)) {
                            Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, data, true);
                        } else {
                            Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, data);
                        }
                    } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                        // 女生发约
                        Navigator.gotoNewDatingCategory(EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY, data);
                    } else {
                        // 普通发约
                        Navigator.gotoNewDatingCategory(EventType.OFFLINE_MULTI_CATEGORY, data);
                    }
                }
            }
        });

        // Removes the first extra category, which is the one shown in the second slot. The price
        // limits are then recomputed, and the chosen time, requirement and price are cleared,
        // because they were picked against the old limits.
        RxView.clicks(mIvCategoryTwo, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mMultiSelectCategory.remove(0);
                mTvCategoryTwo.setVisibility(View.GONE);
                mIvCategoryTwo.setVisibility(View.GONE);
                setPriceList();
                resetDatePriceRequireData();
            }
        });

        // Removes the last element for sizes 1 to 3, which is index size minus 1. An empty list is
        // left unchanged. The slot is then hidden and the same recompute and reset follow.
        RxView.clicks(mIvCategoryThree, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int size = mMultiSelectCategory.size();
                if (size == 1) {
                    mMultiSelectCategory.remove(0);
                } else if (size == 2) {
                    mMultiSelectCategory.remove(1);
                } else if (size == 3) {
                    mMultiSelectCategory.remove(2);
                }
                mTvCategoryThree.setVisibility(View.GONE);
                mIvCategoryThree.setVisibility(View.GONE);
                setPriceList();
                resetDatePriceRequireData();
            }
        });

        // Switches the read-only description into the editor and sets mEditThemeDesc, so the next
        // row click commits the edit.
        RxView.clicks(tvThemeDesc, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了默认约会描述展示View");
                mEditThemeDesc = true;
                setThemeVisibility(true);
                showCustomThemeDialog();

                if (mHost != null) {
                    mHost.cancelEditImages();
                }
            }
        });

        // The time dialog opens only when a category and an address are both set. A missing
        // category shakes the do-what row, and a missing address shakes the address row instead.
        RxView.clicks(mRlTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择时间");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeX);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                if (mHost != null) {
                    mHost.cancelEditImages();
                }

                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                if(mAddress == null){
                    Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeX);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                } else {
                    showTimeDialog();
                }
            }
        });

        // With no category, this opens the category picker with the full mSpeedyData. With a
        // category, it hides the do-what row and shows the description in read-only mode.
        RxView.clicks(rlDoWhat, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择约会做什么");
                hideMultiSelectTips();

                if (mCategoryInfo == null) {
                    MLog.i("mFromPage = " + mFromPage);
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER
                            && TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                } else {
                    rlDoWhat.setVisibility(View.GONE);
                    //显示格斗题目--相关
                    setThemeVisibility(false);
                }
            }
        });
        // Only these three host types make the theme row clickable, so the user can change the
        // category from there, and only they reveal the choose label.
        if(mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH || mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE){
            RxView.clicks(rlDatingTheme, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MLog.i("-->mFromPage = " + mFromPage);
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER
                            && TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                }
            });
            chooseTv.setVisibility(View.VISIBLE);
        }



        // Needs mSpeedyData for the default city and the city list. The last argument to
        // goToStoreList is a source code that differs by host type. Without mSpeedyData, only a
        // banner tip event is posted on RxBus.
        RxView.clicks(rlAddress, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择约会地点");
                hideMultiSelectTips();

                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeX);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }

                if (mHost != null) {
                    mHost.cancelEditImages();
                }

                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                if (mSpeedyData != null) {
                    showAnimation = false;
                    SpeedyData data = mSpeedyData;
                    ArrayList<String> cityList = data.select_city;
                    String defaultCity = data.default_city;
                    if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                        Navigator.goToStoreList(defaultCity, cityList, mCategoryInfo, CustomerConstants.FROM_VIDEO_CHAT);
                    } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
                        Navigator.goToStoreList(defaultCity, cityList, mCategoryInfo, EventType.AGAIN_ORDER_ADDRESS_BACK);
                    } else {
                        Navigator.goToStoreList(defaultCity, cityList, mCategoryInfo, CustomerConstants.FROM_CODE_RELEASE);
                    }
                } else {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "配置信息获取失败，请检查网络或重启应用在试");
                }
            }
        });
        // After the category, address and time gates, the dialog depends on the host type.
        // Again-order and video-chat use showNextRequireDialog, the service type uses
        // showRequireServiceDialog, and the others use showRequireDialog.
        RxView.clicks(rlRequire, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了对约会对象的要求");

                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeX);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }
                if (mHost != null) {
                    mHost.cancelEditImages();
                }

                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                if(mAddress == null){
                    Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeX);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                } else {
                    if (mDateBundle == null) {
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        mRlTime.startAnimation(shakeX);
                        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else {
                        if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
                            showNextRequireDialog();
                        }else if (PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                            showRequireServiceDialog();
                        } else {
                            showRequireDialog();
                        }
                    }
                }
            }
        });
        // Adds a requirement gate after the address and time gates. TYPE_PUBLISH and
        // TYPE_PUBLISH_SERVICE always need a requirement bundle. Again-order and video-chat need
        // one only when the category has is_drink == 1 or an extra category is drink-related.
        // Other types skip this check.
        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了谈钱不伤感情");

                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(shakeX);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                    return;
                }
                if (mHost != null) {
                    mHost.cancelEditImages();
                }

                if (mEditThemeDesc) {
                    setThemeDesc();
                }

                if(mAddress == null){
                    Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlAddress.startAnimation(shakeX);
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }
                if (mDateBundle == null) {
                    Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shakeX);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // Example: for a video-chat order with is_drink == 0 and no drink-related extra
                // category, no requirement is needed, so the price dialog opens even when
                // mRequireBundle is null.
                if(PublishHost.TYPE_PUBLISH == mHost.getType() || PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                    if(mRequireBundle == null){
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlRequire.startAnimation(shakeX);
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                } else if(PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType() || PublishHost.TYPE_AGAIN_ORDER == mHost.getType()){
                    if(null != mCategoryInfo && (mCategoryInfo.is_drink == 1 || hasDrink()) && mRequireBundle == null){
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlRequire.startAnimation(shakeX);
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                }

                showPriceDialog();
            }
        });
    }

    /**
     * Repeats the row gates in the same order, stopping at the first missing item: category,
     * address, time, requirement (by type), then price. It shakes that row, turns its hint red and
     * returns false. For example, with a category and an address but no time, only the time row
     * shakes. It returns true only when every needed item is present.
     */
    @Override
    public boolean validationInput() {
        if (mCategoryInfo == null) {
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlDoWhat.startAnimation(shakeX);
            tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if(mAddress == null){
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlAddress.startAnimation(shakeX);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if (mDateBundle == null) {
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            mRlTime.startAnimation(shakeX);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if ((PublishHost.TYPE_PUBLISH == mHost.getType() || PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) && mRequireBundle == null) {
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlRequire.startAnimation(shakeX);
            tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        } else if ((PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType())
                &&  null != mCategoryInfo
                && (mCategoryInfo.is_drink == 1 || hasDrink()) && mRequireBundle == null) {
            // 超级发约、女生发约判断
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlRequire.startAnimation(shakeX);
            tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if (mPriceData == null) {
            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlPrice.startAnimation(shakeX);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        return true;
    }

    @Override
    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        mAnonymousOnCheckedChangeListener = listener;
    }

    /**
     * Draws from fields the host set beforehand (category, speedy data, image block, user and
     * mShowImages), so it must follow createdView and those setters. With a category, it shows the
     * theme row, the background image and, for again-order and video-chat, the other user's card.
     * Without a category, those two types get the do-what prompt with the image block picture
     * instead.
     */
    @Override
    public void setupViews() {

        if (mCategoryInfo != null) {

            setThemeVisibility(mShowImages);
            rlDatingTheme.setVisibility(View.VISIBLE);

            // A non-empty tempName is shown in place of the category name.
            if (!TextUtils.isEmpty(mCategoryInfo.tempName)) {
                tvTheme.setText(mCategoryInfo.tempName);
            } else {
                tvTheme.setText(mCategoryInfo.name);
            }

            mFlBlock.setVisibility(View.VISIBLE);
            mSdvImage.setVisibility(View.VISIBLE);
            mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);
            if (mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                // The image is sized to the screen width minus 24dp by 150dp. For example, a 1080
                // px wide screen at density 3 gives 1008 by 450 px.
                Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24)).setHeight(DensityUtil.dipToPixels(mContext, 150)).load(mCategoryInfo.speedy_bg.small_img);
            }
           if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
               userinfoRl.setVisibility(View.VISIBLE);
               blruImage.setVisibility(View.VISIBLE) ;

               if(mOrderAgainUser !=null){

                   ageSex.setAgeSex(mOrderAgainUser.age,mOrderAgainUser.sex);
                   name.setText(mOrderAgainUser.nickname);
                   heightAndweight.setText(mOrderAgainUser.intro);
                   Phoenix.with(headIcon).load(mOrderAgainUser.face) ;

                   // The do-what text depends on the other user's sex. Any sex value other than
                   // SEX_MALE or SEX_FEMALE leaves the text unchanged.
                   if(mOrderAgainUser.sex ==Constants.SEX_MALE){
                       tvDoWhat.setText(R.string.demand_man_dowhat);
                   }else if(mOrderAgainUser.sex ==Constants.SEX_FEMALE){
                       tvDoWhat.setText(R.string.demand_woman_dowhat);
                   }
               }
           } else {
               userinfoRl.setVisibility(View.INVISIBLE);
               blruImage.setVisibility(View.GONE) ;
               // For the service type, the price row gets a different hint and is turned red at
               // once.
               if (PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) {
                   tvPrice.setHint("求打赏");
                   tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
               }

           }

        } else {
            if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
                gongDescTheme();
                rlDoWhat.setVisibility(View.VISIBLE);

                if(mOrderAgainUser !=null){
                    ageSex.setAgeSex(mOrderAgainUser.age,mOrderAgainUser.sex);
                    name.setText(mOrderAgainUser.nickname);
                    heightAndweight.setText(mOrderAgainUser.intro);

                    Phoenix.with(headIcon).load(mOrderAgainUser.face) ;

                    if(mOrderAgainUser.sex ==Constants.SEX_MALE){
                        tvDoWhat.setText(R.string.demand_man_dowhat);
                    }else if(mOrderAgainUser.sex ==Constants.SEX_FEMALE){
                        tvDoWhat.setText(R.string.demand_woman_dowhat);
                    }
                }
                if (PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                    userinfoRl.setVisibility(View.GONE);
                    blruImage.setVisibility(View.GONE) ;
                    tvDoWhat.setHint("我有空，来约我");
                    tvPrice.setHint("求打赏");
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                } else {
                    userinfoRl.setVisibility(View.VISIBLE);
                    blruImage.setVisibility(View.VISIBLE) ;
                }
                mRlMultiSelectTips.setVisibility(View.GONE);
                mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);
                mFlBlock.setVisibility(View.VISIBLE);
                mVBlock2.setVisibility(View.GONE);
                mSdvImage.setVisibility(View.VISIBLE);
                if (mSpeedyImageBlock != null && !TextUtils.isEmpty(mSpeedyImageBlock.small_img)) {
                    Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24)).setHeight(DensityUtil.dipToPixels(mContext, 150)).load(mSpeedyImageBlock.small_img);
                }
            } else {
                userinfoRl.setVisibility(View.INVISIBLE);
                blruImage.setVisibility(View.GONE) ;

            }
        }

        // The more-category icon shows only when is_group_order is 1. It is hidden for 0 or when
        // there is no category, and other values leave its visibility as it was.
        if (mCategoryInfo == null) {
            mIvMoreCategory.setVisibility(View.GONE);
        } else {
            if (mCategoryInfo.is_group_order == 0) {
                mIvMoreCategory.setVisibility(View.GONE);
            } else if (mCategoryInfo.is_group_order == 1) {
                mIvMoreCategory.setVisibility(View.VISIBLE);
            }
        }

        // Does nothing when mSpeedyData is null. When gentleman info is present, the title is the
        // text before the first "[", so "abc[x]" gives "abc". If the text is null or has no "[",
        // the exception is caught and printed, and the hint stays visible without a new title or
        // click listener.
        if(mSpeedyData != null) {
            final GentlemanInfo gentlemanInfo = mSpeedyData.open_gentleman;
            if (gentlemanInfo != null) {
                ll_medal_vip_hint.setVisibility(View.VISIBLE);
                try {
                    String text = gentlemanInfo.text;
                    // 只显示第一个“[”之前的文案
                    String voucherTitle = text.substring(0, text.indexOf("["));
                    tv_medal_vip_title.setText(voucherTitle);
                    tv_medal_vip_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.goToWebFragment(gentlemanInfo.url);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ll_medal_vip_hint.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Like the other plain setters below, this only stores the value; setupViews or the row
     * handlers read it later.
     */
    @Override
    public void setSpeedyData(SpeedyData data) {
        mSpeedyData = data;
    }

    @Override
    public void setSpeedyImageBlock(SpeedyImageBlock imageBlock) {
        this.mSpeedyImageBlock = imageBlock;
    }

    @Override
    public void setUserInfo(OrderAgainUser userInfo) {
        this.mOrderAgainUser = userInfo;
    }

    @Override
    public void setShowImages(boolean isShow) {
        this.mShowImages = isShow;
    }

    /**
     * Only stores the category. Nothing on screen changes until setupViews runs, and createdView
     * reads it only for the requirement row visibility.
     */
    @Override
    public void setCategoryInfo(CategoryInfo mCategoryInfo) {
        this.mCategoryInfo = mCategoryInfo;
    }


    /**
     * The argument must not be null, because its fields are read first. The row text and prompts
     * change only when cityName is non-empty, with gymName taking precedence over address. The
     * field is assigned in every case, so the gates treat any non-null address as chosen. If no
     * time is set yet, the time arrow is shown and may shake.
     */
    @Override
    public void setAddress(DatingAddress address) {
        if(!TextUtils.isEmpty(address.cityName)){
            // 勾选了某城市
            if(!TextUtils.isEmpty(address.gymName)){
                tvAddress.setText(address.gymName);
            } else if(!TextUtils.isEmpty(address.address)){
                tvAddress.setText(address.address);
            }
            // The remarks row appears only when some place text is shown.
            if (TextUtils.isEmpty(address.gymName) && TextUtils.isEmpty(address.address)) {
                llAddressRemarks.setVisibility(View.GONE);
            } else {
                llAddressRemarks.setVisibility(View.VISIBLE);
                // Remarks are overwritten only when the address carries some, so text already
                // typed stays otherwise.
                if (!TextUtils.isEmpty(address.addressRemarks)) {
                    etAddressRemarks.setText(address.addressRemarks);
                }
            }

            tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvAddressArrow.setVisibility(View.INVISIBLE);

            if(mDateBundle == null){
                // 未设置时间
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvTimeArrow.setVisibility(View.VISIBLE);
                if(showAnimation){
                    Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvTimeArrow.startAnimation(shakeX);
                }
            }
        }

        this.mAddress = address;
    }

    /**
     * Returns the raw field text, untrimmed and possibly empty.
     */
    @Override
    public String getAddressRemarks() {
        String addressRemarks = etAddressRemarks.getText().toString();
        MLog.i(TAG, "remarks = " + addressRemarks);
        return addressRemarks;
    }

    /**
     * The argument must be null or an ArrayList; any other List makes the cast throw
     * ClassCastException. Non-empty data hides the multi-select tips. Otherwise the tips and
     * mVBlock2 follow the stored AppConfig.multiSelectTips flag, but only for TYPE_PUBLISH-style
     * types; the other three types keep the tips hidden.
     */
    @Override
    public void setTopGaoShou(List<ProfessionalData> professionalData) {
        if(mTopProfessionalData == null){
            mTopProfessionalData = new ArrayList<>();
        }
        this.mTopProfessionalData = (ArrayList<ProfessionalData>) professionalData;

        if(mRlMultiSelectTips != null){
            if(mTopProfessionalData != null && mTopProfessionalData.size() > 0){
                // 有顶部高手数据时，不显示多类型选择提示
                mRlMultiSelectTips.setVisibility(View.GONE);
            } else {
                if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType() || PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()) {
                    mRlMultiSelectTips.setVisibility(View.GONE);
                } else {
                    mRlMultiSelectTips.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
                    mVBlock2.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Returns the editor text untrimmed, even while the editor is hidden and the read-only text is
     * shown.
     */
    @Override
    public String getThemeRemarks() {
        String etThemeDesc = this.etThemeDesc.getText().toString();
        MLog.i(TAG, "themeDesc = " + etThemeDesc);
        return etThemeDesc;
    }

    /**
     * The stored category is replaced only when both categories are non-null and their ids differ.
     * Passing null keeps the current one, and when none is stored the argument is ignored. Both
     * description views then take category_desc or are cleared, and the address remarks come from
     * the stored address or are cleared.
     */
    @Override
    public void restoreInput(CategoryInfo categoryInfo) {
        MLog.i(TAG, "restoreInput");
        if (mCategoryInfo != null && categoryInfo != null) {
            if (mCategoryInfo.category_id != categoryInfo.category_id) {
                mCategoryInfo = categoryInfo;
                MLog.i(TAG, "rest categoryInfo");
            }
        }
        if (mCategoryInfo != null && !TextUtils.isEmpty(mCategoryInfo.category_desc)) {
            MLog.i(TAG, "mCategoryInfo.category_desc = " + mCategoryInfo.category_desc);
            etThemeDesc.setText(mCategoryInfo.category_desc);
            tvThemeDesc.setText(mCategoryInfo.category_desc);

        } else {
            tvThemeDesc.setText("");
            etThemeDesc.setText("");
        }
        if (mAddress != null && !TextUtils.isEmpty(mAddress.addressRemarks)) {

            MLog.i(TAG, "mAddress.addressRemarks = " + mAddress.addressRemarks);
            etAddressRemarks.setText(mAddress.addressRemarks);
        } else {
            etAddressRemarks.setText("");
        }
    }

    /**
     * Clears the text fields and stores whether the next showSelectedCategory call should empty
     * the multi-category list. That is true only for TYPE_AGAIN_ORDER.
     */
    @Override
    public void resetInput() {
        MLog.i(TAG, "resetInput");
        if (tvThemeDesc != null) {
            tvThemeDesc.setText("");
        }
        if (etThemeDesc != null) {
            etThemeDesc.setText("");
        }

        if(etAddressRemarks != null){
            etAddressRemarks.setText("");
        }
        if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType()){
            // 超级发约，重置多选分类
            AppConfig.againMultiSelectClear.put(true);
        } else {
            AppConfig.againMultiSelectClear.put(false);
        }
    }

    /**
     * A null bundle is ignored. showDateStr is shown only when it is non-empty, but the bundle is
     * stored either way. The next step is then prompted: the requirement arrow for TYPE_PUBLISH
     * and the service type, and for again-order and video-chat either the requirement arrow
     * (drinking) or the price arrow. mCategoryInfo must be non-null for those last two types.
     */
    @Override
    public void setTime(Bundle dateBundle) {
        if (dateBundle != null) {
            mDateBundle = dateBundle;
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);

            String showDateStr = mDateBundle.getString("showDateStr");

            if (!TextUtils.isEmpty(showDateStr)) {
                tvTime.setText(showDateStr);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvTimeArrow.setVisibility(View.INVISIBLE);
            }
            if(PublishHost.TYPE_PUBLISH == mHost.getType() || PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                if(mRequireBundle == null){
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if(showAnimation){
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(shakeX);
                    }
                }
            } else if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
                if (mCategoryInfo.is_drink == 1 || hasDrink()) {
                    if(mRequireBundle == null){
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvRequireArrow.setVisibility(View.VISIBLE);
                        if(showAnimation){
                            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                            mIvRequireArrow.startAnimation(shakeX);
                        }
                    }
                } else {
                    if(mPriceData == null){
                        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvPriceArrow.setVisibility(View.VISIBLE);
                        if(showAnimation){
                            Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                            mIvPriceArrow.startAnimation(shakeX);
                        }
                    }
                }
            }
           // Re-checks an already chosen price against the new duration, using the isOpenDrink
           // flag of the requirement bundle, or false when there is none.
           resetPrice(mRequireBundle != null ? mRequireBundle.getBoolean("isOpenDrink") : false);
        }
    }

    /**
     * A null bundle is ignored. The summary text is built from the bundle format of the host type,
     * the row is marked done, and then either an existing price is re-checked or the price arrow
     * is prompted.
     */
    @Override
    public void setRequire(Bundle requireBundle) {
        if (requireBundle != null) {
            mRequireBundle = requireBundle;
            if(PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                int sex = mRequireBundle.getInt("sex");
                boolean drinkOpen = mRequireBundle.getBoolean("showDrinkSwitch");
                boolean isDrink = mRequireBundle.getBoolean("isDrink");
                boolean isCreditScore = mRequireBundle.getBoolean("isCreditScore");
                boolean isVip = mRequireBundle.getBoolean("isVip");

                MLog.i(TAG, "sex = " + sex);
                MLog.i(TAG, "showDrinkSwitch = " + drinkOpen);
                MLog.i(TAG, "isDrink = " + isDrink);
                MLog.i(TAG, "isCreditScore = " + isCreditScore);
                MLog.i(TAG, "isVip = " + isVip);

                StringBuffer require = new StringBuffer();
                // Sex values other than the three constants append nothing, so the summary then
                // starts with one of the comma clauses.
                if (sex == Constants.SEX_NO_LIMIT) {
                    require.append("不限性别");
                } else if (sex == Constants.SEX_MALE) {
                    require.append("男生");
                } else if (sex == Constants.SEX_FEMALE) {
                    require.append("女生");
                }
                if(isVip){
                    require.append("，仅限VIP");
                }
                if(isCreditScore){
                    require.append("，仅限600信用分以上用户");
                }
                // Example: SEX_FEMALE with isVip and isDrink true gives the female word, then the
                // VIP clause, then the drinking clause, each clause starting with a full-width
                // comma.
                if (isDrink) {
                    require.append("，我可以饮酒");
                }

                MLog.i(TAG, "require = " + require);
                tvRequire.setText(require.toString());
                tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvRequireArrow.setVisibility(View.INVISIBLE);

                if(mPriceData != null){
                    resetPrice(isDrink);
                } else {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if(showAnimation){
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(shakeX);
                    }
                }

            } else {
                int sex = mRequireBundle.getInt("sex");
                int peopleCount = mRequireBundle.getInt("peopleCount");
                MLog.i(TAG, "sex = " + sex);
                MLog.i(TAG, "peopleCount = " + peopleCount);
                boolean drinkOpen = mRequireBundle.getBoolean("isOpenDrink");
                boolean isDrink = mRequireBundle.getBoolean("isDrink");
                MLog.i("isOpenDrink = " + drinkOpen);
                MLog.i("isDrink = " + isDrink);
                StringBuffer require = new StringBuffer();

                // For again-order and video-chat, the summary only states whether drinking is
                // required.
                if(PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()){
                    if(drinkOpen){
                        require.append("需要礼仪性饮酒");
                    } else {
                        require.append("无要求");
                    }
                } else {
                    // Example: peopleCount 2, SEX_FEMALE and drinkOpen true gives "2位女生，需要礼仪性饮酒".
                    require.append(peopleCount);
                    if (sex == Constants.SEX_NO_LIMIT) {
                        require.append("个人，不限性别");
                    } else if (sex == Constants.SEX_MALE) {
                        require.append("位男生");
                    } else if (sex == Constants.SEX_FEMALE) {
                        require.append("位女生");
                    }
                    if (drinkOpen) {
                        require.append("，需要礼仪性饮酒");
                    }
                }

                MLog.i(TAG, "require = " + require);
                tvRequire.setText(require.toString());
                tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvRequireArrow.setVisibility(View.INVISIBLE);

                // With a price already chosen, it is re-checked against the drink floor. Otherwise
                // the price arrow is prompted.
                if(mPriceData != null){
                    resetPrice(drinkOpen);
                } else {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if(showAnimation){
                        Animation shakeX = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(shakeX);
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless a time, speedy data and a price are all present. The floor is duration
     * times low_price, or duration times low_drink_price when drinking. If the chosen price is
     * below the floor, the price is cleared, the row turns red, the coupon hides, and the host
     * gets a null price and a banner. Example: duration "2" and low_price 50 give 100, so "80" is
     * cleared and "100" is kept. The duration must be a numeric string.
     */
    private void resetPrice(boolean isDrink){
        if(mDateBundle != null && mSpeedyData != null && mPriceData != null){
            String duration = mDateBundle.getString("duration");
            float price = Float.valueOf(duration) * mSpeedyData.low_price;
            if (isDrink) {
                price = Float.valueOf(duration) * mSpeedyData.low_drink_price;
            }
            // Uses a strict comparison, so a price equal to the floor stays valid.
            if (!TextUtils.isEmpty(mPriceData.price) && price > Float.valueOf(mPriceData.price)) {
                mPriceData = null;
                tvPrice.setText("");
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                tvSelectedCoupon.setVisibility(View.GONE);
                if (mHost != null) {
                    mHost.setPrice(mPriceData);
                    mHost.showBannerTips("你需要重新选择打赏金额");
                }
            }
        }
    }

    /**
     * The argument must not be null, because its price is read right away. An empty price stores
     * the entity but leaves the row as it was. The service type shows "N元", and the other types
     * prefix "每人".
     */
    @Override
    public void setPrice(SelectionEntity priceData) {
        mPriceData = priceData;
        if(!TextUtils.isEmpty(mPriceData.price)){
            String price = "";
            if(PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType()){
                price = mPriceData.price + "元";
            } else {
                price = "每人" + mPriceData.price + "元";
            }
            tvPrice.setText(price);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The coupon text must have the form "before[link]after". For "A[B]C" the row shows "A", then
     * "  B" in blue and clickable, then "C". If the brackets are missing, the substring call
     * throws, the exception is printed, and the row stays visible with its previous text.
     */
    @Override
    public void setUseCouponInfo(UseCouponInfo couponInfo) {
        mUseCouponInfo = couponInfo;

        if(mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.text)){
            try {
                tvSelectedCoupon.setVisibility(View.VISIBLE);
                String text = mUseCouponInfo.text;
                String startText = text.substring(0, text.indexOf("["));
                String endText = text.substring(text.indexOf("]") + 1);
                String linkStr = "  " + text.substring(text.indexOf("[") + 1, text.indexOf("]"));
                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild build = new SimplifySpanBuild();
                build.append(startText);
                build.append(new SpecialTextUnit(linkStr, 0xff4b76ff).setClickableUnit(new SpecialClickableUnit(tvSelectedCoupon, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                        // The link opens the coupon page with category_id, select_id and price,
                        // but only when a url, a price and a category are all present; otherwise
                        // the tap does nothing.
                        if(mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.url) && mPriceData != null && !TextUtils.isEmpty(mPriceData.price) && mCategoryInfo != null){
                            int id = mCategoryInfo.category_id;
                            String price = mPriceData.price;
                            Bundle bundle = new Bundle();
                            bundle.putString("category_id", String.valueOf(id));
                            bundle.putString("select_id", mUseCouponInfo.id);
                            bundle.putString("price", price);
                            Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                        }
                    }
                }).setPressBgColor(0xffffffff)));
                build.append(endText);
                tvSelectedCoupon.setText(build.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvSelectedCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a reference to the caller's list, so the later removals and clears here also change
     * that list. callback is only logged.
     */
    @Override
    public void setSelectCategory(ArrayList<CategoryInfo> selectCategory, boolean callback) {
        MLog.i(TAG, "setSelectCategory-->callback = " + callback);
        // The list is stored before showSelectedCategory and setPriceList, because both read the
        // field and setPriceList dereferences it.
        mMultiSelectCategory = selectCategory;
        showSelectedCategory();

        setPriceList();
    }

    // 显示题目
    private void setThemeVisibility(boolean isShow) {
        if (mCategoryInfo != null) {
            if (isShow) {
                tvThemeDesc.setVisibility(View.GONE);
                etThemeDesc.setVisibility(View.VISIBLE);
                tvThemeDescCount.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                    etThemeDesc.setText(mCategoryInfo.category_desc);
                }

                etThemeDesc.setSelection(etThemeDesc.getText().length());
                etThemeDesc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (etThemeDesc != null && mHost != null) {
                            mHost.showSoftKeyboard(etThemeDesc);
                        }
                    }
                }, 100L);
            } else {
                tvThemeDesc.setVisibility(View.VISIBLE);
                etThemeDesc.setVisibility(View.GONE);
                tvThemeDescCount.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                    tvThemeDesc.setText(mCategoryInfo.category_desc);
                }
            }
        }
    }

    /**
     * Hides the theme row and all three description views. It is used when again-order or
     * video-chat has no category yet.
     */
    private void gongDescTheme() {
        rlDatingTheme.setVisibility(View.GONE);
        tvThemeDesc.setVisibility(View.GONE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);
    }


    // 结束编辑格斗题目
    private void setThemeDesc() {
        mEditThemeDesc = false;
        tvThemeDesc.setVisibility(View.VISIBLE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);
        String desc = etThemeDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            desc = mCategoryInfo.category_desc;
        }
        tvThemeDesc.setText(desc);
    }

    /**
     * 提示编辑自定义描述
     */
    private void showCustomThemeDialog() {
        // Only posts an RxBus event, and only while the AppConfig flag is set; whatever subscribes
        // to the event shows the dialog.
        if (AppConfig.showCustomThemeDialog.get()) {
            RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
        }
    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {

        if (mSpeedyData == null) return;
        if (mCategoryInfo == null) return;

        // A non-zero delay_seconds on the category takes precedence; 0 falls back to the speedy
        // data value.
        int delaySeconds = mCategoryInfo.delay_seconds != 0 ?
                mCategoryInfo.delay_seconds : mSpeedyData.delaySeconds;

        float maxTime = TextUtils.isEmpty(mCategoryInfo.duration) ? TIME_MAX_DURATION :
                StrToBasicDataUtils.strToFloat(mCategoryInfo.duration);

        float minTime = TextUtils.isEmpty(mCategoryInfo.min_duration) ? TIME_MIN_DURATION :
                StrToBasicDataUtils.strToFloat(mCategoryInfo.min_duration);

        int maxBeginDay = mSpeedyData.max_begin_day;

        String beginTime = "";
        String duration = "";
        if (mDateBundle != null) {
            beginTime = mDateBundle.getString("beginTime");
            duration = mDateBundle.getString("duration");
        }

        TimeConfig bundle = BaseTimeDialogFragment.initBeginTime(beginTime, maxBeginDay, delaySeconds, mCategoryInfo.min_begin_time, mCategoryInfo.max_begin_time);
        // maxTime is truncated to an int, so a duration of "2.5" becomes 2, while minTime stays a
        // float.
        TimeDialogFragment dialogFragment = TimeDialogFragment.createInstance(bundle, (int) maxTime, minTime, duration);

        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            dialogFragment.setRequestCode(EventType.FROM_ORDER_AGAIN_CODE);
        } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
            dialogFragment.setRequestCode(EventType.FROM_VIDEO_CHAT_PUBLISH_CODE);
        } else {
            dialogFragment.setRequestCode(EventType.FROM_ORDER_PUBLISH_CODE);
        }
        if (mHost != null) {
            dialogFragment.show(mHost.getFragmentManager(), "TimeDialogFragment");
        }
    }

    /**
     * Returns early without speedy data. The defaults come from the category: isDrink from
     * is_open_drink, the switch from is_drink, and sex from want_sex. A stored bundle overrides
     * all five values. A drink-related extra category forces the switch on.
     */
    private void showRequireServiceDialog(){
        if (mSpeedyData == null) return;
        boolean isDrink = false;
        boolean drinkSwitch = false;
        int sex = -1;
        if(mCategoryInfo != null){
            isDrink = mCategoryInfo.is_open_drink == 1;
            drinkSwitch = mCategoryInfo.is_drink == 1;
            sex = mCategoryInfo.want_sex;
        }
        boolean isCreditScore = false;
        boolean isVip = false;
        if (mRequireBundle != null) {
            isDrink = mRequireBundle.getBoolean("isDrink");
            drinkSwitch = mRequireBundle.getBoolean("showDrinkSwitch");
            isCreditScore = mRequireBundle.getBoolean("isCreditScore");
            isVip = mRequireBundle.getBoolean("isVip");
            sex = mRequireBundle.getInt("sex");
        }
        if (mMultiSelectCategory != null) {
            for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                if (Constants.FOOD_ID == categoryInfo.category_id || Constants.SING_ID == categoryInfo.category_id || Constants.DRINK_ID == categoryInfo.category_id) {
                    drinkSwitch = true;
                    break;
                }
            }
        }
        RequireServiceDialogFragment dialogFragment = RequireServiceDialogFragment.createInstance(sex, isVip, isCreditScore, isDrink, drinkSwitch);
        if(mHost != null){
            dialogFragment.show(mHost.getFragmentManager(), "showRequireServiceDialog");
        }

    }

    /**
     * 显示约会要求
     */
    private void showRequireDialog() {

        if (mSpeedyData == null) return;

        int maxPeopleCount = mSpeedyData.max_coach_count;

        boolean isDrink = false;
        boolean drinkSwitch = false;
        if (mCategoryInfo != null) {
            isDrink = mCategoryInfo.is_drink == 1;
            drinkSwitch = mCategoryInfo.is_open_drink == 1;
        }

        int sex = -1;
        int peopleCount = 1;
        boolean isAppointExpert = false;
        if (mRequireBundle != null) {
            sex = mRequireBundle.getInt("sex");
            peopleCount = mRequireBundle.getInt("peopleCount");
            drinkSwitch = mRequireBundle.getBoolean("isOpenDrink");
            isDrink = mRequireBundle.getBoolean("isDrink");
            // The isAnonymous key of the bundle feeds the isAppointExpert argument.
            isAppointExpert = mRequireBundle.getBoolean("isAnonymous");
            MLog.i("isOpenDrink = " + drinkSwitch);
            MLog.i("isDrink = " + isDrink);
            // With a stored bundle, an unset sex of -1 becomes the opposite of the user's own sex
            // from AppConfig. If the user's sex is neither constant, sex is forced to -1 even when
            // the bundle held a value. Without a bundle, sex stays -1.
            if (AppConfig.sex.get() == Constants.SEX_MALE) {
                if (sex == -1) {
                    sex = Constants.SEX_FEMALE;
                }
            } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                if (sex == -1) {
                    sex = Constants.SEX_MALE;
                }
            } else {
                sex = -1;
            }
        }

        // Any extra category with the food, sing or drink id forces isDrink to true, overriding
        // the bundle.
        if (mMultiSelectCategory != null) {
            for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                if (Constants.FOOD_ID == categoryInfo.category_id || Constants.SING_ID == categoryInfo.category_id || Constants.DRINK_ID == categoryInfo.category_id) {
                    isDrink = true;
                    break;
                }
            }
        }
        RequireInfo require = new RequireInfo(isDrink, sex, peopleCount, maxPeopleCount, drinkSwitch, isAppointExpert);
        RxBus.get().post(require);
    }

    // 超级发约、女生发约的约会要求
    private void showNextRequireDialog() {
        if (mSpeedyData == null) return;
        int sex = -1;
        boolean isDrink = false;
        boolean drinkSwitch = false;
        if (mCategoryInfo != null) {
            isDrink = mCategoryInfo.is_drink == 1;
            drinkSwitch = mCategoryInfo.is_open_drink == 1;
            sex = mCategoryInfo.want_sex;
        }
        if (mRequireBundle != null) {
            drinkSwitch = mRequireBundle.getBoolean("isOpenDrink");
            isDrink = mRequireBundle.getBoolean("isDrink");
            MLog.i("isOpenDrink = " + drinkSwitch);
            MLog.i("isDrink = " + isDrink);
        }

        if (mMultiSelectCategory != null) {
            for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                if (Constants.FOOD_ID == categoryInfo.category_id || Constants.SING_ID == categoryInfo.category_id || Constants.DRINK_ID == categoryInfo.category_id) {
                    isDrink = true;
                    break;
                }
            }
        }
        RequireNextDialogFragment dialogFragment = RequireNextDialogFragment.createInstance(isDrink, sex, 1, 1, drinkSwitch, false);
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            dialogFragment.setRequestCode(EventType.AGAIN_ORDER_REQUIRE_CODE);
        } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
            dialogFragment.setRequestCode(EventType.VIDEO_CHAT_NEXT_ORDER_REQUIRE_CODE);
        }
        if (mHost != null) {
            dialogFragment.show(mHost.getFragmentManager(), "RequireDialogFragment");
        }
    }

    /**
     * 显示谈钱不伤感情
     */
    private void showPriceDialog() {

        // The starting wheel position is 1, or the pricePos of the previous selection.
        if (mCategoryInfo == null) return;

        int pricePosition = 1;
        if (mPriceData != null) {
            pricePosition = mPriceData.pricePos;
        }

        ArrayList<String> priceList = mCategoryInfo.price_list;
        boolean isDrink = false;
        // 如果选了时间，添加了时长，则过滤金额列表，显示符合规则的金额
        if(mDateBundle != null && mSpeedyData != null){
            String duration = mDateBundle.getString("duration");
            float price = Float.valueOf(duration) * mSpeedyData.low_price;
            if (mRequireBundle != null) {
                // The floor here uses the "isOpenDrink" flag from the require bundle, as does
                // resetPrice from setRequire (type 4's bundle carries the choice as "isDrink").
                isDrink = mRequireBundle.getBoolean("isOpenDrink");
            }
            if (isDrink) {
                price = Float.valueOf(duration) * mSpeedyData.low_drink_price;
            }
            // A new list is built, so the category's own price_list is not changed by the filter.
            priceList = new ArrayList<>();
            for (String priceStr : mCategoryInfo.price_list) {
                if (!TextUtils.isEmpty(priceStr) && Integer.valueOf(priceStr) >= price) {
                    priceList.add(priceStr);
                }
            }

        }

        // The unit prefix "每人" is left out only for the service type.
        WheelDialogFragment priceDialog = WheelDialogFragment.createInstance(
                priceList,
                PublishHost.TYPE_PUBLISH_SERVICE == mHost.getType() ? "" : "每人",
                "元", pricePosition,isDrink);

        priceDialog.setChooseListener(new WheelDialogFragment.OnChooseListener() {
            @Override
            public void onItemSelected(SelectionEntity entity) {
                // The choice is stored, shown on the row and forwarded to the host.
                MLog.i(TAG, entity.toString());
                mPriceData = entity;
                setPrice(mPriceData);
                if (mHost != null) {
                    mHost.setPrice(mPriceData);
                }
            }
        });
        if (mHost != null) {
            priceDialog.show(mHost.getFragmentManager(), "PriceDialogFragment");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the editor text rather than s, so the count matches the whole field. Any exception is
     * printed and the counter keeps its last value.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            int currentLength = etThemeDesc.getText().toString().length();
            tvThemeDescCount.setText(currentLength + "/" + CONTENT_MAX_LENGTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Only the text watcher is removed; the click and focus listeners stay on the views.
     */
    @Override
    public void destroyView() {
        if (etThemeDesc != null) {
            etThemeDesc.removeTextChangedListener(this);
        }
    }

    @Override
    public void setAutoExtendRanges(boolean enable) {

    }

    @Override
    public void showSoftKeyboard(boolean show) {

    }

    /**
     * When focusLossFlag is true and the address remarks field has focus, the keyboard height is
     * posted once as a string on RxBus. The field is then refocused after 100 ms. A false flag
     * rearms the post for the next time.
     */
    @Override
    public void setEditTextBottomPadding(boolean focusLossFlag, int softKeyboardHeight) {
        if(focusLossFlag){
            if(isOnFocus && !isScrollDown){
                isScrollDown = true;
                // 地址备注输入框有焦点时，通知滚动并重新请求焦点
                RxBus.get().post(EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, String.valueOf(softKeyboardHeight));
                etAddressRemarks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etAddressRemarks.requestFocus();
                    }
                },100);
            }
        } else {
            isScrollDown = false;
        }
    }

    /**
     * 获取标题
     */
    @Override
    public String getThemeTitle() {
        // Always returns null, so callers must handle a missing title.
        return null;
    }

    @Override
    public void setPriceTips(String tips) {

    }

    /**
     * The video-chat background hides the image block, and the default bottom background shows the
     * block and its image. Any other drawable only changes the background.
     */
    @Override
    public void setBackGoundView(int drawable) {
        mLlContainerView.setBackgroundResource(drawable);
        if(drawable == R.drawable.video_chat_shape_bg){
            mFlBlock.setVisibility(View.GONE);
        } else if(drawable == R.drawable.shape_do_bottom_bg){
            mFlBlock.setVisibility(View.VISIBLE);
            mSdvImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Depends on the views bound in createdView.
     */
    @Override
    public void setFirstEmpty() {
        mIvAddressArrow.setVisibility(View.VISIBLE);
        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
    }

    @Override
    public void setNoMoney(boolean noMoney) {

    }

    /**
     * 显示选择的分类
     */
    private void showSelectedCategory(){
        // When the flag stored by resetInput is set, the shared list is emptied and the category
        // row hidden.
        if(AppConfig.againMultiSelectClear.get()){
            // 需要清空多选分类
            mMultiSelectCategory.clear();
            mRlMultiCategory.setVisibility(View.GONE);
            return;
        }
        // Only one or two selections change the slots. With three or more, the row is shown but
        // neither slot nor the limits are updated. With no selections or no merge config, the row
        // is hidden.
        int selectedCategoryCount = mMultiSelectCategory.size();
        if (selectedCategoryCount >= 1) {
        if(mSpeedyData != null && mSpeedyData.merge_category_config != null){
            // 更多分类选择
                if (mRlMultiCategory.getVisibility() == View.GONE) {
                    mRlMultiCategory.setVisibility(View.VISIBLE);
                }

                MergeCategoryConfig config = mSpeedyData.merge_category_config;
                if (selectedCategoryCount == 1) {
                    mTvCategoryTwo.setVisibility(View.VISIBLE);
                    mIvCategoryTwo.setVisibility(View.VISIBLE);
                    mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);
                    if (config.merge_two != null) {
                        // The merged price list and duration limits replace the values on
                        // mCategoryInfo in place, so a category must be set whenever a merge
                        // config exists.
                        mCategoryInfo.price_list = config.merge_two.price_list;
                        mCategoryInfo.min_duration = config.merge_two.min_duration;
                        mCategoryInfo.duration = config.merge_two.duration;
                    }
                } else if (selectedCategoryCount == 2) {
                    mTvCategoryTwo.setVisibility(View.VISIBLE);
                    mIvCategoryTwo.setVisibility(View.VISIBLE);
                    mTvCategoryThree.setVisibility(View.VISIBLE);
                    mIvCategoryThree.setVisibility(View.VISIBLE);
                    mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);
                    mTvCategoryThree.setText("+" + mMultiSelectCategory.get(1).name);
                    if (config.merge_three != null) {
                        mCategoryInfo.price_list = config.merge_three.price_list;
                        mCategoryInfo.min_duration = config.merge_three.min_duration;
                        mCategoryInfo.duration = config.merge_three.duration;
                    }
                }

                return;
            }
        }

        mRlMultiCategory.setVisibility(View.GONE);
    }

    /**
     * Mirrors the limits chosen by showSelectedCategory and also sets addCategory. With one extra
     * category, merge_two applies and more can be added; with two, merge_three applies and the
     * icon locks. With no selection or no merge config, the category's own values are restored
     * through setDefaultPriceData.
     */
    private void setPriceList() {
        int selectedCategoryCount = mMultiSelectCategory.size();
        if (selectedCategoryCount > 0) {
            if (mSpeedyData != null && mSpeedyData.merge_category_config != null) {
                MergeCategoryConfig config = mSpeedyData.merge_category_config;
                if (selectedCategoryCount == 1) {
                    addCategory = true;
                    if (config.merge_two != null) {
                        mCategoryInfo.price_list = config.merge_two.price_list;
                        mCategoryInfo.min_duration = config.merge_two.min_duration;
                        mCategoryInfo.duration = config.merge_two.duration;
                    }
                } else if (selectedCategoryCount == 2) {
                    addCategory = false;
                    if (config.merge_three != null) {
                        mCategoryInfo.price_list = config.merge_three.price_list;
                        mCategoryInfo.min_duration = config.merge_three.min_duration;
                        mCategoryInfo.duration = config.merge_three.duration;
                    }
                }
            } else {
                addCategory = true;
                setDefaultPriceData();
            }
        } else {
            addCategory = true;
            setDefaultPriceData();
        }

        if (addCategory) {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hei);
        } else {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hui);
        }
    }

    /**
     * 某些操作后，需要重新选择时间、要求、打赏，进行数据清除
     */
    private void resetDatePriceRequireData(){
        // 如果已经选择过日期、价格、要求，提示重新选择
        if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
            if(mHost != null){
                mHost.clearDatePriceRequireData();
                mHost.showBannerTips("请重新选择时间、要求、打赏");
            }
        }

        mDateBundle = null;
        mRequireBundle = null;
        mPriceData = null;

        tvTime.setText("");
        if(mAddress != null){
            // 选择了约会地点
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            mIvTimeArrow.setVisibility(View.VISIBLE);
        } else {
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
            mIvTimeArrow.setVisibility(View.INVISIBLE);
        }

        tvPrice.setText("");
        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvPriceArrow.setVisibility(View.INVISIBLE);
        tvSelectedCoupon.setVisibility(View.GONE);

        tvRequire.setText("");
        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvRequireArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies price_list, min_duration and duration from the first entry of the speedy data
     * category list with the same id. When there is no match, or no category or list, nothing
     * changes.
     */
    private void setDefaultPriceData() {
        if (mCategoryInfo == null) return;
        if (mSpeedyData == null || mSpeedyData.category_list == null) return;
        ArrayList<CategoryInfo> categoryList = mSpeedyData.category_list;
        int size = categoryList.size();

        for (int i = 0; i < size; i++) {
            CategoryInfo categoryInfo = categoryList.get(i);
            if (mCategoryInfo.category_id == categoryInfo.category_id) {
                mCategoryInfo.price_list = categoryInfo.price_list;
                mCategoryInfo.min_duration = categoryInfo.min_duration;
                mCategoryInfo.duration = categoryInfo.duration;
                break;
            }
        }
    }
    /**
     * The stored false flag keeps the tips hidden later, because setTopGaoShou reads it.
     */
    private void hideMultiSelectTips(){
        mRlMultiSelectTips.setVisibility(View.GONE);
        AppConfig.multiSelectTips.put(false);
    }

    /**
     * Returns true when any extra category has the food, sing or drink id. A null or empty list
     * gives false.
     */
    private boolean hasDrink(){
        if (mMultiSelectCategory != null) {
            for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                CategoryInfo categoryInfo = mMultiSelectCategory.get(i);
                if (Constants.FOOD_ID == categoryInfo.category_id || Constants.SING_ID == categoryInfo.category_id || Constants.DRINK_ID == categoryInfo.category_id) {
                    return true;
                }
            }
        }

        return false;
    }

    // 待选择按钮分类，过滤掉类型 5
    private ArrayList<CategoryIconInfo> getTypeList(){
        ArrayList<CategoryIconInfo> typeList = new ArrayList<>();
        ArrayList<CategoryIconInfo> category_type_list = mSpeedyData.category_type_list;
        if (category_type_list != null && category_type_list.size() > 0) {
            for (int i = 0; i < category_type_list.size(); i++) {
                CategoryIconInfo categoryIconInfo = category_type_list.get(i);
                if (categoryIconInfo.category_type != 5) {
                    typeList.add(categoryIconInfo);
                }
            }
        }

        return typeList;
    }

    // 待选择热门分类，过滤掉分类 13
    private ArrayList<Integer> getHotCategoryList(){
        ArrayList<Integer> hotCategoryList = new ArrayList<>();
        ArrayList<Integer> category_type_list = mSpeedyData.hot_category_list;
        if (category_type_list != null && category_type_list.size() > 0) {
            for (int i = 0; i < category_type_list.size(); i++) {
                Integer categoryId = category_type_list.get(i);
                if (categoryId != Constants.VIDEO_CHAT_ID) {
                    hotCategoryList.add(categoryId);
                }
            }
        }

        return hotCategoryList;
    }

    // 待选择全部分类
    private ArrayList<CategoryInfo> getMoreCategory() {
        ArrayList<CategoryInfo> categoryList = new ArrayList<>();
        if (mSpeedyData != null && mSpeedyData.category_list != null) {
            ArrayList<CategoryInfo> category_list = mSpeedyData.category_list;
            int size = category_list.size();
            for (int i = 0; i < size; i++) {
                CategoryInfo categoryInfo = category_list.get(i);
                if (mCategoryInfo.category_id != categoryInfo.category_id && Constants.VIDEO_CHAT_ID != categoryInfo.category_id && categoryInfo.category_id != Constants.CUSTOM_ID) {
                    // 未被选择
                    boolean noSelected = true;
                    for (int j = 0; j < mMultiSelectCategory.size(); j++) {
                        if (categoryInfo.category_id == mMultiSelectCategory.get(j).category_id) {
                            // 已经被选中了
                            noSelected = false;
                        }
                    }

                    if (noSelected) {
                        categoryList.add(categoryInfo);
                    }
                }
            }
        }

        return categoryList;
    }
}
