/*
 * Builds and drives the custom variant of the dating publish form: it inflates a layout with
 * theme, time, address, requirement and price rows and makes the user fill them in order. Clicks
 * on the time, address, requirement and price rows check for a category, a theme title, an address
 * and a time, in that order. The first missing item is shaken before the matching dialog or screen
 * opens. Results come back through setAddress, setTime, setRequire and setPrice, which store the
 * value, fill in the row and point a bouncing arrow at the next empty row. The stored time and
 * requirement bundles also feed resetPrice, which drops a chosen price once it falls below the
 * duration-based minimum. The host type from mHost decides which rows show, which dialog opens and
 * what validationInput demands.
 */
package com.torlenor.xiaoju.customer.publish.strategy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.GentlemanInfo;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义约会
 */
public class CustomPublish extends SuperPublish implements TextWatcher, OnViewClickListener {

    private static final String TAG = "CustomPublish";

    /**
     * Used here only to build the description counter text in onTextChanged, for example 12/80;
     * this class does not stop input from going past it.
     */
    private static final int CONTENT_MAX_LENGTH = 80;

    //约会时长的最大值
    private static final int TIME_MAX_DURATION = 8;
    //约会时长的最小值
    private static final int TIME_MIN_DURATION = 1;

    /**
     * Set in createdView; every color and animation lookup goes through it, so the setters that
     * touch views must run after createdView.
     */
    private Context mContext;

    //装整个布局
    private View mContainerView;

    //主题
    private RelativeLayout rlDatingTheme;
    /**
     * Set to the fixed custom label in setupViews.
     */
    private TextView tvTheme;
    /**
     * Made visible only for the host types whose theme row opens category selection.
     */
    private TextView mChoose;
    private LinearLayout mLlThemeTitle;
    private ImageView mIvThemeTitleArrow;
    /**
     * An empty title blocks every row click and validationInput, and showSoftKeyboard reads it to
     * decide when to point at the address row.
     */
    private EditText etThemeTitle;
    private EditText etThemeDesc;
    /**
     * Rewritten by onTextChanged each time the description changes.
     */
    private TextView tvThemeDescCount;

    //时间
    private RelativeLayout mRlTime;
    private TextView tvTime;

    //地点
    private RelativeLayout rlAddress;
    private TextView tvAddress;
    /**
     * Hidden by setAddress when the address has neither a gym name nor address text.
     */
    private LinearLayout llAddressRemarks;
    private EditText etAddressRemarks;

    //要求
    private RelativeLayout rlRequire;
    private TextView tvRequire;

    //价格
    private RelativeLayout rlPrice;
    private TextView tvPrice;
    /**
     * Holds the coupon sentence built by setUseCouponInfo; resetPrice hides it when it clears the
     * price.
     */
    private TextView tvSelectedCoupon;

    /**
     * Each arrow is shown and bounced to mark the next row to fill, and made INVISIBLE once that
     * row has a value.
     */
    private ImageView mIvTimeArrow;
    private ImageView mIvAddressArrow;
    private ImageView mIvRequireArrow;
    private ImageView mIvPriceArrow;
    /**
     * Shown by setupViews only when the speedy data carries open_gentleman, and hidden otherwise.
     */
    private LinearLayout ll_medal_vip_hint;
    private TextView tv_medal_vip_title;
    private TextView tv_medal_vip_click;

    //接口数据
    private SpeedyData mSpeedyData;
    /**
     * While null, each row click only asks the host to shake the theme tip and does nothing else.
     */
    private CategoryInfo mCategoryInfo;
    /**
     * Non-null once setAddress has run, even if nothing was displayed; the time, requirement and
     * price clicks and validationInput all check it.
     */
    private DatingAddress mAddress;
    //用户选择的时间
    private Bundle mDateBundle;
    //对对象的要求
    private Bundle mRequireBundle;
    //我接受的价格
    private SelectionEntity mPriceData;
    private OrderAgainUser mOrderAgainUser;
    private SpeedyImageBlock mSpeedyImageBlock;
    //优惠券信息
    private UseCouponInfo mUseCouponInfo;

    //是否显示图片
    private boolean mShowImages;

    //来源
    private String mFromPage;

    /**
     * Starts true and decides whether the bounce animations play on the arrows; the address click
     * sets it to false before leaving for the store list.
     */
    private boolean showAnimation = true;
    /**
     * Kept in step with the focus of the address remarks field; setEditTextBottomPadding reads it.
     */
    private boolean isOnFocus;
    /**
     * Latch that lets setEditTextBottomPadding post its padding event once per showing; it is
     * cleared when the method is called with show false.
     */
    private boolean isScrollDown = false;
    private AnonymousOnCheckedChangeListener mAnonymousOnCheckedChangeListener;

    /**
     * @param host 宿主接口
     */
    public CustomPublish(PublishHost host) {
        super(host);
    }

    @Override
    public void setFrom(String fromPage) {
        super.setFrom(fromPage);
        // A local copy is kept because the theme row click compares it with home when it picks the
        // navigation call.
        mFromPage = fromPage;
    }

    @Override
    public View createdView(Context context, boolean isFirstEmpty) {
        mContext = context;
        // Inflated with no parent and without attaching, so the caller has to add the returned
        // view to its own hierarchy.
        mContainerView = LayoutInflater.from(mContext).inflate(R.layout.custom_publish, null, false);

        rlDatingTheme = mContainerView.findViewById(R.id.rl_dating_theme);
        tvTheme = mContainerView.findViewById(R.id.tv_theme);
        mLlThemeTitle = mContainerView.findViewById(R.id.ll_theme_title);
        mIvThemeTitleArrow = mContainerView.findViewById(R.id.iv_theme_title_arrow);
        etThemeTitle = mContainerView.findViewById(R.id.et_theme_title);
        etThemeDesc = mContainerView.findViewById(R.id.et_theme_desc_custom);
        tvThemeDescCount = mContainerView.findViewById(R.id.tv_theme_desc_count_custom);
        mRlTime = mContainerView.findViewById(R.id.rl_time_custom);
        mChoose = mContainerView.findViewById(R.id.choose);
        tvTime = mContainerView.findViewById(R.id.tv_time_custom);
        rlAddress = mContainerView.findViewById(R.id.rl_address_custom);
        tvAddress = mContainerView.findViewById(R.id.tv_address_custom);
        llAddressRemarks = mContainerView.findViewById(R.id.ll_address_remarks_custom);
        etAddressRemarks = mContainerView.findViewById(R.id.et_address_remarks_custom);
        // Only records focus, for setEditTextBottomPadding to read later.
        etAddressRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isOnFocus = hasFocus;
            }
        });
        rlRequire = mContainerView.findViewById(R.id.rl_require_custom);
        tvRequire = mContainerView.findViewById(R.id.tv_require_custom);
        rlPrice = mContainerView.findViewById(R.id.rl_price_custom);
        tvPrice = mContainerView.findViewById(R.id.tv_price_custom);
        tvSelectedCoupon = mContainerView.findViewById(R.id.tv_selected_coupon_custom);
        mIvTimeArrow = mContainerView.findViewById(R.id.iv_time_arrow_custom);
        mIvAddressArrow = mContainerView.findViewById(R.id.iv_address_arrow_custom);
        mIvRequireArrow = mContainerView.findViewById(R.id.iv_require_arrow_custom);
        mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow_custom);
        mContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);

        ll_medal_vip_hint = mContainerView.findViewById(R.id.ll_medal_vip_hint);
        tv_medal_vip_title = mContainerView.findViewById(R.id.tv_medal_vip_title);
        tv_medal_vip_click = mContainerView.findViewById(R.id.tv_medal_vip_click);

        // For these three host types the theme row becomes a link to category selection, and the
        // requirement row is hidden for non-drink categories. The hide happens only if
        // setCategoryInfo ran before this method; every other type forces the row visible.
        if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH || mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) {
            if (mCategoryInfo != null) {
                if (mCategoryInfo.is_drink != 1) {
                    rlRequire.setVisibility(View.GONE);
                }
            }
            RxView.clicks(rlDatingTheme, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MLog.i("-->mFromPage = " + mFromPage);
                    // A repeat order that started from the home page passes the extra true flag;
                    // every other case uses the two-argument navigation call.
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER && TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                }
            });
            mChoose.setVisibility(View.VISIBLE);
        } else {
            rlRequire.setVisibility(View.VISIBLE);
        }

        // The description watcher is this class itself; destroyView removes it again.
        etThemeDesc.addTextChangedListener(this);

        setViewOnClicks();

        // setFirstEmpty has an empty body here, so the flag has no effect in this class.
        if (isFirstEmpty) {
            setFirstEmpty();
        }

        // The service type shows a red reward hint in the price row instead of the layout's
        // default hint.
        if (mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) {//我要打赏
            tvPrice.setHint("求打赏");
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
        }

        return mContainerView;
    }

    private void setViewOnClicks() {
        // Checks run in a fixed order (category, theme title, address) and the first one that
        // fails ends the click; the time dialog opens only when all of them pass.
        RxView.clicks(mRlTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择时间");
                // With no category chosen the host shakes the theme tip, and none of the later
                // checks run.
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else {
                    if (mHost != null) {
                        // Any pending image edit mode is cancelled before a dialog or screen takes
                        // over.
                        mHost.cancelEditImages();
                    }
                    // Whitespace counts as text, because isEmpty checks only for null or zero
                    // length.
                    if (TextUtils.isEmpty(etThemeTitle.getText().toString())) {
                        if (mHost != null) {
                            mHost.showBannerTips("请输入约会的主题");
                        }
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mLlThemeTitle.startAnimation(animation);
                        return;
                    }
                    // The address row is shaken and its hint turns red so the user sees which row
                    // to fill first.
                    if (mAddress == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                    showTimeDialog();
                }
            }
        });

        // Unlike the other rows, the address row needs only a category and a theme title.
        RxView.clicks(rlAddress, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择约会地点");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (TextUtils.isEmpty(etThemeTitle.getText().toString())) {
                        if (mHost != null) {
                            mHost.showBannerTips("请输入约会的主题");
                        }
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mLlThemeTitle.startAnimation(animation);
                        return;
                    }
                    if (null != mSpeedyData) {
                        // Turning the animation off means that when setAddress runs on return, the
                        // time arrow appears without its bounce until setShowAnimation(true) is
                        // called.
                        showAnimation = false;
                        SpeedyData speedyData = mSpeedyData;
                        ArrayList<String> mSelectCity = speedyData.select_city;
                        String mDefaultCity = speedyData.default_city;
                        // The last argument tells the store list how to route its result: video
                        // chat, repeat order or normal release.
                        if (mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                            Navigator.goToStoreList(mDefaultCity, mSelectCity, mCategoryInfo, CustomerConstants.FROM_VIDEO_CHAT);
                        } else if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER) {
                            Navigator.goToStoreList(mDefaultCity, mSelectCity, mCategoryInfo, EventType.AGAIN_ORDER_ADDRESS_BACK);
                        } else {
                            Navigator.goToStoreList(mDefaultCity, mSelectCity, mCategoryInfo, CustomerConstants.FROM_CODE_RELEASE);
                        }
                    } else {
                        // Without speedy data there are no city lists to pass, so a banner tip is
                        // posted on RxBus and no navigation happens.
                        RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "配置信息获取失败，请检查网络或重启应用在试");
                    }
                }
            }
        });

        // Needs category, title, address and time before it opens a requirement UI; which UI opens
        // depends on the host type.
        RxView.clicks(rlRequire, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了对约会对象的要求");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (TextUtils.isEmpty(etThemeTitle.getText().toString())) {
                        if (mHost != null) {
                            mHost.showBannerTips("请输入约会的主题");
                        }
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mLlThemeTitle.startAnimation(animation);
                        return;
                    }
                    if (mAddress == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                    if (mDateBundle == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mRlTime.startAnimation(animation);
                        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }

                    // Repeat order and video chat open the simpler next-require dialog, the
                    // service type opens its own dialog, and every other type goes through
                    // showRequireDialog, which posts on RxBus instead of showing a fragment.
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                        showNextRequireDialog();
                    } else if (mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) {
                        showRequireServiceDialog();
                    } else {
                        showRequireDialog();
                    }
                }
            }
        });

        // Same prerequisite chain as the requirement row, plus the requirement itself for the
        // plain publish type.
        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了谈钱不伤感情");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (TextUtils.isEmpty(etThemeTitle.getText().toString())) {
                        if (mHost != null) {
                            mHost.showBannerTips("请输入约会的主题");
                        }
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mLlThemeTitle.startAnimation(animation);
                        return;
                    }
                    if (mAddress == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                    if (mDateBundle == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        mRlTime.startAnimation(animation);
                        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                    // Only TYPE_PUBLISH needs a requirement before the price can be picked; the
                    // other types can open the price wheel without one.
                    if (mHost.getType() == PublishHost.TYPE_PUBLISH && mRequireBundle == null) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y);
                        rlRequire.startAnimation(animation);
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                    showPriceDialog();
                }
            }
        });
    }

    @Override
    public void restoreInput(CategoryInfo categoryInfo) {
        if (mCategoryInfo != null && categoryInfo != null
                && mCategoryInfo.category_id != categoryInfo.category_id) {
            mCategoryInfo = categoryInfo;
            MLog.i(TAG, "rest categoryInfo");
        }
        if (mCategoryInfo != null) {
            // The category name becomes the theme title when want_to is empty and the name is not
            // the custom label. setupViews passes mCategoryInfo itself, so in that path the
            // category copies its own name.
            if (categoryInfo != null && !TextUtils.equals("自定义", categoryInfo.name) && TextUtils.isEmpty(mCategoryInfo.want_to)) {
                mCategoryInfo.want_to = categoryInfo.name;
            }
            MLog.i(TAG, "mCategoryInfo.want_to = " + mCategoryInfo.want_to);
            if (!TextUtils.isEmpty(mCategoryInfo.want_to)) {
                etThemeTitle.setText(mCategoryInfo.want_to);
            } else {
                etThemeTitle.setText("");
            }

            MLog.i(TAG, "mCategoryInfo.category_desc = " + mCategoryInfo.category_desc);
            // Setting the description text fires onTextChanged, so the counter is refreshed too.
            if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                etThemeDesc.setText(mCategoryInfo.category_desc);
            } else {
                etThemeDesc.setText("");
            }
        }

        // With no stored address or empty remarks the field is cleared, so remarks from an earlier
        // input do not stay.
        if (mAddress != null && !TextUtils.isEmpty(mAddress.addressRemarks)) {
            MLog.i(TAG, "mAddress.addressRemarks = " + mAddress.addressRemarks);
            etAddressRemarks.setText(mAddress.addressRemarks);
        } else {
            etAddressRemarks.setText("");
        }
    }

    @Override
    public void setupViews() {
        if (mCategoryInfo != null) {
            tvTheme.setText("自定义");
            MLog.i("mCategoryInfo = " + mCategoryInfo.toString());

            restoreInput(mCategoryInfo);

            String themeTitle = etThemeTitle.getText().toString();
            MLog.i(TAG, "themeTitle = " + themeTitle);
            // An empty title makes the host show the soft keyboard on the title field 100 ms
            // later, run through the view's message queue.
            if (TextUtils.isEmpty(themeTitle)) {
                etThemeTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (etThemeTitle != null) {
                            if (mHost != null) {
                                mHost.showSoftKeyboard(etThemeTitle);
                            }
                        }
                    }
                }, 100l);
            }
        }
        if (mSpeedyData != null) {
            final GentlemanInfo gentlemanInfo = mSpeedyData.open_gentleman;
            if (gentlemanInfo != null) {
                ll_medal_vip_hint.setVisibility(View.VISIBLE);
                // Keeps the text before the first bracket, so "Join now[open]" shows as "Join
                // now". With no bracket or null text, the exception is caught: the hint stays
                // visible with no title and no click listener.
                try {
                    String text = gentlemanInfo.text;
                    text = text.substring(0, text.indexOf("["));
                    tv_medal_vip_title.setText(text);
                    tv_medal_vip_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

    //*********************** 添加数据 ***********************
    @Override
    public void setSpeedyData(SpeedyData speedyData) {
        // Stores the data only; the city lists, price floors, delay and maximum begin day are read
        // from it when the dialogs are built.
        mSpeedyData = speedyData;

    }

    @Override
    public void setCategoryInfo(CategoryInfo categoryInfo) {
        // Plain assignment, unlike restoreInput, which keeps an existing category with the same
        // id.
        mCategoryInfo = categoryInfo;
    }

    @Override
    public void setAddress(DatingAddress address) {
        if (!TextUtils.isEmpty(address.cityName)) {
            if (!TextUtils.isEmpty(address.gymName)) {
                tvAddress.setText(address.gymName);
            } else {
                if (!TextUtils.isEmpty(address.address)) {
                    tvAddress.setText(address.address);
                }
            }

            // The remarks row appears only when one of the two place strings is present; saved
            // remarks are written in without clearing any old text when they are empty.
            if (TextUtils.isEmpty(address.gymName) && TextUtils.isEmpty(address.address)) {
                llAddressRemarks.setVisibility(View.GONE);
            } else {
                llAddressRemarks.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(address.addressRemarks)) {
                    etAddressRemarks.setText(address.addressRemarks);
                }
            }

            tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvAddressArrow.setVisibility(View.INVISIBLE);

            // When no time has been picked yet, the time row becomes the next pointed-to step.
            if (mDateBundle == null) {
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvTimeArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    final Animation animation = AnimationUtils.loadAnimation(mContext,
                            R.anim.publish_shake_y2);
                    mIvTimeArrow.startAnimation(animation);
                }
            }

        }
        // Stored even when cityName is empty, so an address object that displayed nothing still
        // passes the later address checks.
        this.mAddress = address;
    }

    @Override
    public String getAddressRemarks() {
        // Reads the live field text, so edits made after setAddress are included.
        String addressRemarks = etAddressRemarks.getText().toString();
        MLog.i(TAG, "remarks = " + addressRemarks);
        return addressRemarks;
    }

    @Override
    public String getThemeTitle() {
        String themeTitle = etThemeTitle.getText().toString();
        MLog.i(TAG, "themeTitle = " + themeTitle);
        return themeTitle;
    }

    @Override
    public String getThemeRemarks() {
        // Returns the description field, not the title.
        String themeTitle = etThemeDesc.getText().toString();
        MLog.i("themeDesc Custom", "themeDesc = " + themeTitle);
        return themeTitle;
    }

    //重置输入
    @Override
    public void resetInput() {
        // Each field is null-checked, so this is harmless before createdView has inflated the
        // views.
        MLog.i(TAG, "resetInput");
        if (etThemeDesc != null) {
            etThemeDesc.setText("");
        }
        if (etThemeTitle != null) {
            etThemeTitle.setText("");
        }
        if (etAddressRemarks != null) {
            etAddressRemarks.setText("");
        }
    }

    //验证输入
    @Override
    public boolean validationInput() {
        if (TextUtils.isEmpty(etThemeTitle.getText().toString())) {
            if (mHost != null) {
                mHost.showBannerTips("请输入约会的主题");
            }
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.publish_shake_y);
            mLlThemeTitle.startAnimation(animation);
            return false;
        }
        if (mAddress == null) {
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.publish_shake_y);
            rlAddress.startAnimation(animation);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        if (mDateBundle == null) {
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.publish_shake_y);
            mRlTime.startAnimation(animation);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // Publish and service types must have a requirement bundle whatever the category says.
        if ((mHost.getType() == PublishHost.TYPE_PUBLISH || mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) && mRequireBundle == null) {
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.publish_shake_y);
            rlRequire.startAnimation(animation);
            tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        } else if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
            if (mCategoryInfo.is_drink == 1 && mRequireBundle == null) {
                final Animation animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.publish_shake_y);
                rlRequire.startAnimation(animation);
                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
            if (mPriceData == null) {
                final Animation animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.publish_shake_y);
                rlPrice.startAnimation(animation);
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
            return true;
        }
        // Reached by publish and service types that have a requirement, and by any other host
        // type.
        if (mPriceData == null) {
            final Animation animation = AnimationUtils.loadAnimation(mContext,
                    R.anim.publish_shake_y);
            rlPrice.startAnimation(animation);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        return true;
    }

    @Override
    public void setOnCheckedChangeListener(AnonymousOnCheckedChangeListener listener) {
        mAnonymousOnCheckedChangeListener = listener;
    }

    @Override
    public void setShowAnimation(boolean show) {
        showAnimation = show;
    }

    @Override
    public void showSoftKeyboard(boolean isShow) {
        // Exceptions are swallowed, for example when this is called before createdView has set the
        // views.
        try {
            if (etThemeTitle.getText().toString().length() > 0 && !isShow) {
                etThemeTitle.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvThemeTitleArrow.setVisibility(View.INVISIBLE);

                if (mAddress == null) {
                    tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvAddressArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y2);
                        mIvAddressArrow.startAnimation(animation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTime(Bundle bundle) {
        if (bundle != null) {
            mDateBundle = bundle;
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

            // Points at the next step: the requirement row for TYPE_PUBLISH and for drink
            // categories in repeat order and video chat; the price row for non-drink categories,
            // whose requirement row createdView hid. The service type gets no pointer here.
            if (mHost.getType() == PublishHost.TYPE_PUBLISH) {
                if (mRequireBundle == null) {
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(animation);
                    }
                }
            } else if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                // mCategoryInfo is dereferenced, so these two host types need a category before a
                // time comes back.
                if (mCategoryInfo.is_drink == 1) {
                    if (mRequireBundle == null) {
                        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvRequireArrow.setVisibility(View.VISIBLE);
                        if (showAnimation) {
                            final Animation animation = AnimationUtils.loadAnimation(mContext,
                                    R.anim.publish_shake_y2);
                            mIvRequireArrow.startAnimation(animation);
                        }
                    }
                } else {
                    if (null == mPriceData) {
                        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        mIvPriceArrow.setVisibility(View.VISIBLE);
                        if (showAnimation) {
                            final Animation animation = AnimationUtils.loadAnimation(mContext,
                                    R.anim.publish_shake_y2);
                            mIvPriceArrow.startAnimation(animation);
                        }
                    }
                }

            }

            // The drink flag comes from the requirement bundle's isOpenDrink key, or false without
            // one; resetPrice then re-checks the stored price against the new duration.
            boolean isOpenDrink = false;
            if (mRequireBundle != null) {
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            }

            resetPrice(isOpenDrink);

        }
    }

    //根据时长和饮酒设置重新设置价格
    private void resetPrice(boolean isOpenDrink) {
        if (mDateBundle != null && mSpeedyData != null && mPriceData != null) {
            float duration = Float.valueOf(mDateBundle.getString("duration"));
            float mLowPrice = mSpeedyData.low_price * duration;
            float mLowDrinkPrice = duration * mSpeedyData.low_drink_price;
            float mIntelligentPrice = isOpenDrink ? mLowDrinkPrice : mLowPrice;
            // An empty price string has nothing to compare, so the price is kept.
            if (TextUtils.isEmpty(mPriceData.price)) {
                return;
            }
            if (mIntelligentPrice > Float.valueOf(mPriceData.price)) {
                // Clearing the price makes validationInput fail at the price row, and the host
                // also receives null through setPrice.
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

    @Override
    public void setRequire(Bundle bundle) {
        if (bundle != null) {
            mRequireBundle = bundle;
            if (mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) {
                int sex = mRequireBundle.getInt("sex");
                boolean showDrinkSwitch = mRequireBundle.getBoolean("showDrinkSwitch");
                boolean isDrink = mRequireBundle.getBoolean("isDrink");
                boolean isCreditScore = mRequireBundle.getBoolean("isCreditScore");
                boolean isVip = mRequireBundle.getBoolean("isVip");
                MLog.i(TAG, "sex = " + sex);
                MLog.i(TAG, "showDrinkSwitch = " + showDrinkSwitch);
                MLog.i(TAG, "isDrink = " + isDrink);
                MLog.i(TAG, "isCreditScore = " + isCreditScore);
                MLog.i(TAG, "isVip = " + isVip);

                StringBuffer requireBuffer = new StringBuffer();
                // A sex value matching none of the three constants adds nothing, so the summary
                // can begin with a clause separator, for example ", VIP only".
                if (sex == Constants.SEX_NO_LIMIT) {
                    requireBuffer.append("不限性别");
                } else if (sex == Constants.SEX_MALE) {
                    requireBuffer.append("男生");
                } else if (sex == Constants.SEX_FEMALE) {
                    requireBuffer.append("女生");
                }
                if (isVip) {
                    requireBuffer.append("，仅限VIP");
                }
                if (isCreditScore) {
                    requireBuffer.append("，仅限600信用分以上用户");
                }
                if (isDrink) {
                    requireBuffer.append("，我可以饮酒");
                }

                String require = requireBuffer.toString();
                MLog.i(TAG, "require = " + require);
                tvRequire.setText(require);
                tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvRequireArrow.setVisibility(View.INVISIBLE);

                // With a price already chosen it is re-checked against the floor; without one, the
                // price row becomes the next pointed-to step.
                if (mPriceData != null) {

                    // Type 4 passes isDrink as the drink flag. The other branch below and setTime
                    // use isOpenDrink.
                    resetPrice(isDrink);
                } else {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        final Animation animation = AnimationUtils.loadAnimation(mContext,
                                R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(animation);
                    }
                }
                return;
            }

            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);

            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            boolean isDrink = mRequireBundle.getBoolean("isDrink");
            MLog.i(TAG, "isOpenDrink = " + isOpenDrink);
            MLog.i(TAG, "isDrink = " + isDrink);

            StringBuffer requireBuffer = new StringBuffer();
            // Repeat order and video chat summarize only the drink choice: drinking needed, or no
            // requirement.
            if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                if (isOpenDrink) {
                    requireBuffer.append("需要礼仪性饮酒");
                } else {
                    requireBuffer.append("无要求");
                }
            } else {
                // The count comes first and the sex wording is attached to it, so 2 with SEX_MALE
                // reads as two male users, and isOpenDrink adds the drinking clause.
                requireBuffer.append(peopleCount);

                if (sex == Constants.SEX_NO_LIMIT) {
                    requireBuffer.append("个人，不限性别");
                } else if (sex == Constants.SEX_MALE) {
                    requireBuffer.append("位男生");
                } else if (sex == Constants.SEX_FEMALE) {
                    requireBuffer.append("位女生");
                }
                if (isOpenDrink) {
                    requireBuffer.append("，需要礼仪性饮酒");
                }
            }

            String require = requireBuffer.toString();
            MLog.i(TAG, "require = " + require);
            tvRequire.setText(require);
            tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvRequireArrow.setVisibility(View.INVISIBLE);

            if (mPriceData != null) {

                resetPrice(isOpenDrink);
            } else {
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    final Animation animation = AnimationUtils.loadAnimation(mContext,
                            R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(animation);
                }
            }

        }

    }

    @Override
    public void setPrice(SelectionEntity priceEntity) {
        mPriceData = priceEntity;

        if (!TextUtils.isEmpty(mPriceData.price)) {
            String bangPrice;
            if (mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE) {
                bangPrice = mPriceData.price + "元";
            } else {
                bangPrice = "每人" + mPriceData.price + "元";
            }
            tvPrice.setText(bangPrice);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setUseCouponInfo(UseCouponInfo info) {
        mUseCouponInfo = info;
        if (mUseCouponInfo == null ||
                TextUtils.isEmpty(mUseCouponInfo.text)) {
            tvSelectedCoupon.setVisibility(View.GONE);
            return;
        }
        try {
            tvSelectedCoupon.setVisibility(View.VISIBLE);
            String content = mUseCouponInfo.text;
            String startContent = content.substring(
                    0, content.indexOf("["));
            String endContent = content.substring(content.indexOf("]") + 1);
            String linkStr = "  " + content.substring(
                    content.indexOf("[") + 1, content.indexOf("]"));
            MLog.i("linkStr = " + linkStr);
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild.append(startContent);
            // The link text is drawn in the ARGB color 0xFF4B76FF and gets a white background
            // while pressed.
            simplifySpanBuild.append(new SpecialTextUnit(linkStr, 0xFF4B76FF)
                    .setClickableUnit(new SpecialClickableUnit(tvSelectedCoupon,
                            new OnClickableSpanListener() {
                                @Override
                                public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                                    //跳转到优惠券选择界面
                                    if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.url)
                                            && mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
                                        if (mCategoryInfo != null) {
                                            int category_id = mCategoryInfo.category_id;
                                            String price = mPriceData.price;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("category_id", String.valueOf(category_id));
                                            bundle.putString("select_id", mUseCouponInfo.id);
                                            bundle.putString("price", price);
                                            Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                                        }
                                    }
                                }
                            }).setPressBgColor(Color.WHITE)));
            simplifySpanBuild.append(endContent);
            tvSelectedCoupon.setText(simplifySpanBuild.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示时间弹框
    private void showTimeDialog() {
        // A category delay_seconds of 0 falls back to the speedy data value. Maximum and minimum
        // durations come from the category strings or from 8 and 1 hours. A maximum of "4.5"
        // becomes 4 through the int cast.
        if (mSpeedyData != null && mCategoryInfo != null) {
            int delaySeconds = mCategoryInfo.delay_seconds == 0 ? mSpeedyData.delaySeconds : mCategoryInfo.delay_seconds;
            float maxDuration = TIME_MAX_DURATION;
            if (!TextUtils.isEmpty(mCategoryInfo.duration)) {
                maxDuration = StrToBasicDataUtils.strToFloat(mCategoryInfo.duration);
            }
            float minDuration = TIME_MIN_DURATION;
            if (!TextUtils.isEmpty(mCategoryInfo.min_duration)) {
                minDuration = StrToBasicDataUtils.strToFloat(mCategoryInfo.min_duration);
            }
            int maxBeginDay = mSpeedyData.max_begin_day;
            String beginTime = "";
            String timeDuration = "";
            // Any time chosen earlier pre-selects the dialog; without one, both values stay empty
            // strings.
            if (mDateBundle != null) {
                beginTime = mDateBundle.getString("beginTime");
                timeDuration = mDateBundle.getString("duration");
            }

            TimeConfig initBeginTime = BaseTimeDialogFragment.initBeginTime(beginTime, maxBeginDay, delaySeconds, mCategoryInfo.min_begin_time, mCategoryInfo.max_begin_time);

            TimeDialogFragment timeDialogFragment = TimeDialogFragment.createInstance(
                    initBeginTime, (int) maxDuration, minDuration, timeDuration);
            // The request code tells the dialog's result which flow it belongs to: repeat order,
            // video chat or normal publish.
            if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER) {
                timeDialogFragment.setRequestCode(EventType.FROM_ORDER_AGAIN_CODE);
            } else if (mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                timeDialogFragment.setRequestCode(EventType.FROM_VIDEO_CHAT_PUBLISH_CODE);
            } else {
                timeDialogFragment.setRequestCode(EventType.FROM_ORDER_PUBLISH_CODE);
            }
            if (mHost != null) {
                timeDialogFragment.show(mHost.getFragmentManager(), "TimeDialogFragment");

            }

        }
    }

    //显示对约会对象的要求弹框
    private void showRequireDialog() {
        // Shows no fragment itself; it posts a RequireInfo on RxBus for whichever subscriber
        // presents the requirement dialog. Defaults are sex -1 and one person, with drink flags
        // taken from the category.
        if (mSpeedyData != null) {

            int max_coach_count = mSpeedyData.max_coach_count;

            boolean is_drink = false;
            boolean is_open_drink = false;
            if (mCategoryInfo != null) {
                is_drink = mCategoryInfo.is_drink == 1;
                is_open_drink = mCategoryInfo.is_open_drink == 1;
            }

            int sex = -1;
            int peopleCount = 1;
            boolean isAnonymous = false;

            if (mRequireBundle != null) {
                sex = mRequireBundle.getInt("sex");
                peopleCount = mRequireBundle.getInt("peopleCount");
                is_open_drink = mRequireBundle.getBoolean("isOpenDrink");
                is_drink = mRequireBundle.getBoolean("isDrink");
                isAnonymous = mRequireBundle.getBoolean("isAnonymous");
                // A saved sex of -1 is turned into the opposite of the user's own sex, so a male
                // user gets SEX_FEMALE. If the user's sex is neither value, sex is forced to -1.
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
            RequireInfo requireInfo = new RequireInfo(is_drink, sex, peopleCount, max_coach_count, is_open_drink, isAnonymous);

            RxBus.get().post(requireInfo);

        }
    }

    //显示对约会对象的要求弹框
    private void showRequireServiceDialog() {
        // Defaults come from the category (is_open_drink pre-selects drinking, is_drink shows the
        // switch), and a saved requirement bundle overrides them. want_sex always comes from the
        // category.
        if (mSpeedyData != null) {

            boolean is_drink = false;
            boolean is_open_drink = false;
            int want_sex = -1;
            if (mCategoryInfo != null) {
                is_drink = mCategoryInfo.is_drink == 1;
                is_open_drink = mCategoryInfo.is_open_drink == 1;
                want_sex = mCategoryInfo.want_sex;
            }

            boolean isDrink = is_open_drink;
            boolean showDrinkSwitch = is_drink;
            boolean isCreditScore = false;
            boolean isVip = false;

            if (mRequireBundle != null) {
                isDrink = mRequireBundle.getBoolean("isDrink");
                showDrinkSwitch = mRequireBundle.getBoolean("showDrinkSwitch");
                isCreditScore = mRequireBundle.getBoolean("isCreditScore");
                isVip = mRequireBundle.getBoolean("isVip");
            }

            RequireServiceDialogFragment requireServiceDialogFragment = RequireServiceDialogFragment.createInstance(want_sex, isVip, isCreditScore, isDrink, showDrinkSwitch);

            if (mHost != null) {
                requireServiceDialogFragment.show(mHost.getFragmentManager(), "showRequireServiceDialog");
            }

        }
    }

    //显示对约会对象的要求弹框
    private void showNextRequireDialog() {
        // The bundle keys are crossed over: isOpenDrink fills the drink choice and isDrink fills
        // the switch visibility, matching the keys setRequire reads for these host types.
        if (mSpeedyData != null) {

            boolean is_drink = false;
            boolean is_open_drink = false;
            int want_sex = -1;
            if (mCategoryInfo != null) {
                is_drink = mCategoryInfo.is_drink == 1;
                is_open_drink = mCategoryInfo.is_open_drink == 1;
                want_sex = mCategoryInfo.want_sex;
            }

            boolean isDrink = is_open_drink;
            boolean showDrinkSwitch = is_drink;
            if (mRequireBundle != null) {
                isDrink = mRequireBundle.getBoolean("isOpenDrink");
                showDrinkSwitch = mRequireBundle.getBoolean("isDrink");
                MLog.i("isOpenDrink = " + isDrink);
                MLog.i("isDrink = " + showDrinkSwitch);
            }

            RequireNextDialogFragment requireNextDialogFragment = RequireNextDialogFragment.createInstance(showDrinkSwitch, want_sex, 1, 1, isDrink, false);

            // Only repeat order and video chat get a request code, and those are the two types
            // whose clicks reach this method.
            if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER) {
                requireNextDialogFragment.setRequestCode(EventType.AGAIN_ORDER_REQUIRE_CODE);
            } else if (mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
                requireNextDialogFragment.setRequestCode(EventType.VIDEO_CHAT_NEXT_ORDER_REQUIRE_CODE);
            }
            if (mHost != null) {
                requireNextDialogFragment.show(mHost.getFragmentManager(), "RequireDialogFragment");
            }

        }
    }

    /**
     * 如果mCategoryInfo为空则不出现dialog
     */
    private void showPriceDialog() {
        // The wheel starts at the previously picked position, or at 1 with no earlier choice. Once
        // a time and speedy data exist, the category price list is filtered down to entries at or
        // above the floor.
        if (mCategoryInfo != null) {
            int pricePos = 1;
            if (mPriceData != null) {
                pricePos = mPriceData.pricePos;
            }

            boolean isOpenDrink = false;

            ArrayList<String> priceList = mCategoryInfo.price_list;
            if (mDateBundle != null && mSpeedyData != null) {
                float mLowPrice = mSpeedyData.low_price;
                // With an empty or unparsable duration, duration stays 0: the plain floor stays
                // the unmultiplied low_price, while the drink floor becomes 0.
                float duration = 0;
                try {
                    String timeDuration = mDateBundle.getString("duration");
                    if (!TextUtils.isEmpty(timeDuration)) {
                        duration = Float.valueOf(timeDuration);
                        mLowPrice = duration * mSpeedyData.low_price;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (mRequireBundle != null) {
                    isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                }
                float mLowDrinkPrice = duration * mSpeedyData.low_drink_price;
                //动态生成priceList,避免不应该出现的价格误操作
                mLowPrice = isOpenDrink ? mLowDrinkPrice : mLowPrice;
                priceList = new ArrayList<>();
                for (String price : mCategoryInfo.price_list) {
                    if (!TextUtils.isEmpty(price)) {
                        if (Integer.valueOf(price) >= mLowPrice) {
                            priceList.add(price);
                        }
                    }
                }
            }
            // The per-person prefix is left out for the service type, to match the text setPrice
            // shows.
            WheelDialogFragment dialogFragment = WheelDialogFragment.createInstance(priceList,
                    mHost.getType() == PublishHost.TYPE_PUBLISH_SERVICE ? "" : "每人", "元", pricePos, isOpenDrink);
            dialogFragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity data) {
                    MLog.i(TAG, data.toString());
                    // The chosen entry is stored, shown in the row and handed to the host, so the
                    // host and this form hold the same price.
                    mPriceData = data;
                    setPrice(mPriceData);
                    if (mHost != null) {
                        mHost.setPrice(mPriceData);
                    }
                }
            });
            if (mHost != null) {
                dialogFragment.show(mHost.getFragmentManager(), "PriceDialogFragment");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Counts the whole field text rather than the changed range, so typing "hello" shows
            // 5/80.
            int descLength = etThemeDesc.getText().toString().length();
            String text = descLength + "/" + CONTENT_MAX_LENGTH;
            tvThemeDescCount.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //****************图片选中操作*************************
    @Override
    public void onClickDeletedImage(UpImgInfo upImgInfo) {
        // Image actions are passed straight to the host; a null host makes each one do nothing.
        if (mHost != null) {
            mHost.onClickDeletedImage(upImgInfo);
        }
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        if (mHost != null) {
            mHost.onClickBrowseBigImage(position);
        }
    }

    @Override
    public void onClickAddImage() {
        if (mHost != null) {
            mHost.showPhotoMenu();
        }
    }

    @Override
    public void setNoMoney(boolean isNoMoney) {
    }

    @Override
    public void setPriceTips(String priceTips) {
    }

    @Override
    public void setSelectCategory(ArrayList<CategoryInfo> categoryList, final boolean isForced) {
    }

    @Override
    public void setFirstEmpty() {
    }

    @Override
    public void setSpeedyImageBlock(SpeedyImageBlock speedyImageBlock) {
        this.mSpeedyImageBlock = speedyImageBlock;
    }

    @Override
    public void setBackGoundView(int drawable) {
    }

    @Override
    public void setUserInfo(OrderAgainUser quekey) {
        this.mOrderAgainUser = quekey;
    }

    @Override
    public void destroyView() {
        // Removes the watcher added in createdView; it uses etThemeDesc without a null check, so
        // it must run after createdView.
        etThemeDesc.removeTextChangedListener(this);
    }

    @Override
    public void setTopGaoShou(List<ProfessionalData> professionalDataList) {
    }

    @Override
    public void setShowImages(boolean show) {
        mShowImages = show;
    }

    @Override
    public void setAutoExtendRanges(boolean isAuto) {
    }

    @Override
    public void setEditTextBottomPadding(boolean show, int padding) {
        if (show) {
            if (isOnFocus && !isScrollDown) {
                isScrollDown = true;
                RxBus.get().post(EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, String.valueOf(padding));
                etAddressRemarks.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etAddressRemarks.requestFocus();
                    }
                }, 100);
            }
        } else {
            isScrollDown = false;
        }
    }
}
