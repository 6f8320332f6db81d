/*
 * Drives a publish form for game-style orders. createdView inflates the layout and wires the click
 * handlers, the host pushes state in through setters such as setCategoryInfo, setSpeedyData,
 * setUserInfo, setTime, setRequire, setPrice and setAddress, and setupViews renders what is
 * stored. Steps are gated in a fixed order: category first, then the address when its row is
 * visible, then time, then requirements, then price, and an unfilled step is flagged with a shake
 * animation and a red hint. The chosen category, time bundle, requirement bundle, price and the
 * list of extra merged categories are shared fields that several handlers read and reset together.
 * Adding or removing extra categories swaps the price list and duration limits from merge_two,
 * merge_three or the base category list, and discards earlier time, requirement and price choices.
 * The host type from mHost.getType() picks the request codes and event types, and the two again
 * flows also show the other user's card.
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
import com.torlenor.xiaoju.customer.common.dialog.RequireDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.common.utils.StrToBasicDataUtils;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.MergeCategoryConfig;
import com.torlenor.xiaoju.customer.model.PriceBlock;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.AgeSexView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host type drives most branches: TYPE_PUBLISH, TYPE_AGAIN_ORDER and TYPE_VIDEO_CHAT_PUBLISH.
 * The last two show the other user's card, use their own request codes and event types, and let
 * price be picked without a requirement. The TextWatcher role only serves the theme description
 * counter.
 */
public class GamePublish extends SuperPublish implements TextWatcher {
    private static final String TAG = GamePublish.class.getSimpleName();

    /**
     * Lower bound in hours passed to the time dialog when the category's min_duration string is
     * empty; a non-empty value is parsed and replaces it.
     */
    private static final int TIME_MIN_DURATION = 1;//一般1小时,有的分类可以配置最小时长
    /**
     * Upper bound in hours used when the category's duration string is empty; showTimeDialog
     * truncates whichever value applies to an int.
     */
    private static final int TIME_MAX_DURATION = 8;//一般8小时,有的分类可以配置最大时长
    /**
     * Shown as the denominator of the theme description counter; for example, 12 typed characters
     * display "12/80".
     */
    private static final int CONTENT_MAX_LENGTH = 80;

    private RelativeLayout mRlMultiSelectTips;
    private FrameLayout mFlBlock;
    private View mVBlock2;
    private SimpleDraweeView mSdvImage;
    private ImageView blruImage;
    private LinearLayout mLlContainerView;
    private RelativeLayout rlDatingTheme;
    private TextView tvTheme;
    private TextView tvThemeDesc;
    private EditText etThemeDesc;
    private TextView tvThemeDescCount;

    private RelativeLayout mRlMultiCategory;
    private TextView mTvCategoryTwo;
    private ImageView mIvCategoryTwo;
    private TextView mTvCategoryThree;
    private ImageView mIvCategoryThree;
    private ImageView mIvMoreCategory;
    //用户信息
    private RelativeLayout userinfoRl;
    private AgeSexView ageSex;
    private SimpleDraweeView headIcon;
    private TextView name;
    private TextView chooseTv;
    private TextView heightAndweight;

    private RelativeLayout rlDoWhat;
    private TextView tvDoWhat;
    private ImageView mIvDoWhatArrow;
    private RelativeLayout mRlTime;
    private TextView tvTime;
    private ImageView mIvTimeArrow;
    private RelativeLayout rlAddress;
    private TextView tvAddress;
    private ImageView mIvAddressArrow;
    private LinearLayout llAddressRemarks;
    private EditText etAddressRemarks;
    private RelativeLayout rlRequire;
    private TextView tvRequire;
    private ImageView mIvRequireArrow;
    private RelativeLayout rlPrice;
    private TextView tvPrice;
    private TextView tvSelectedCoupon;
    private ImageView mIvPriceArrow;

    private View mContainerView;
    private Context mContext;

    /**
     * True while the theme description is in edit mode. The time, address, requirement and price
     * handlers call setThemeDesc first, which copies the edited text into the label and clears
     * this flag.
     */
    private boolean mEditThemeDesc;

    /**
     * Only the value "home" matters here. In the again-order flow it selects the variant of
     * Navigator.gotoNewDatingCategory that takes an extra true argument.
     */
    private String mFromPage;

    /**
     * Handed to both requirement dialogs. It is set by setOnCheckedChangeListener and may still be
     * null when a dialog opens.
     */
    private AnonymousOnCheckedChangeListener mAnonymousOnCheckedChangeListener;

    //两个布尔变量用于控制当键盘弹起时滚动到合适的位置(弹起只滚动一次不需要每次都滚)
    private boolean isOnFocus;
    private boolean isScrollDown = false;
    /**
     * Gates the arrow shake hints in setAddress, setTime and setRequire. It is turned off just
     * before the store list opens, and otherwise changes only through setShowAnimation.
     */
    private boolean showAnimation = true;

    /**
     * Becomes false once two extra categories are merged (setPriceList with size 2). The
     * more-category button then ignores clicks and shows its grey icon; any path back to a size of
     * 0 or 1 sets it true again.
     */
    private boolean addCategory = true;

    /**
     * 是否需要显示动画
     */
    @Override
    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public GamePublish(PublishHost host) {
        super(host);
    }

    @Override
    public void setFrom(String from) {
        super.setFrom(from);
        this.mFromPage = from;
    }

    /**
     * Inflates game_publish, caches every view and applies the flow differences. Only flows other
     * than the again-order flow hide the do-what arrow and attach the text watcher, so the
     * description counter updates only in those flows. mHost must already be set, because
     * getType() is read here and in setViewOnClicks. When settings is true, setFirstEmpty marks
     * time as the next step.
     */
    @Override
    public View createdView(Context context, boolean settings) {
        mContext = context;

        mContainerView = LayoutInflater.from(mContext).inflate(R.layout.game_publish, null, false);

        mLlContainerView = mContainerView.findViewById(R.id.ll_container_view);
        mRlMultiSelectTips = mContainerView.findViewById(R.id.rl_multi_select_tips);
        mFlBlock = mContainerView.findViewById(R.id.fl_block);
        mVBlock2 = mContainerView.findViewById(R.id.v_block2);
        mSdvImage = mContainerView.findViewById(R.id.sdv_image);
        blruImage = mContainerView.findViewById(R.id.blru);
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
        // Tracks whether the address remarks field has focus. setEditTextBottomPadding scrolls for
        // the keyboard only while it does.
        etAddressRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //判断是否获取焦点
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

        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            mIvDoWhatArrow.setVisibility(View.VISIBLE);
        } else {
            mIvDoWhatArrow.setVisibility(View.INVISIBLE);
            etThemeDesc.addTextChangedListener(this);
        }

        setViewOnClicks();
        if (settings) {
            setFirstEmpty();
        }

        // The address row ends up GONE after the handlers are wired. Every address check in the
        // handlers and in validationInput also requires the row to be VISIBLE, so none of them
        // blocks while it stays hidden.
        rlAddress.setVisibility(View.GONE);

        return mContainerView;
    }

    /**
     * Registers the RxView click consumers. Four handlers (time, address, requirement, price)
     * share one guard: with no category chosen, they ask the host to shake its theme tip and shake
     * rlDoWhat with a red hint. With a category, they cancel image editing, commit any pending
     * theme edit, then check the earlier steps in order before opening their own dialog or screen.
     */
    private void setViewOnClicks() {
        // Tapping the banner image asks the host to show it large; nothing happens if the host is
        // null.
        RxView.clicks(mSdvImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mHost != null) {
                    mHost.onClickBrowseBigImage();
                }
            }
        });

        // Tapping the tips row dismisses it and stores false in AppConfig.multiSelectTips through
        // hideMultiSelectTips.
        RxView.clicks(mRlMultiSelectTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideMultiSelectTips();
            }
        });

        // Appends a category. The handler exits when two extras are already merged (addCategory
        // false) or when getMoreCategory finds nothing to add. Otherwise it sends a SpeedyData
        // built from the filtered category, type and hot lists, under an event type chosen by host
        // type.
        RxView.clicks(mIvMoreCategory, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!addCategory) {
                    return;
                }
                hideMultiSelectTips();
                SpeedyData speedyData = new SpeedyData();
                // getMoreCategory dereferences mCategoryInfo and mMultiSelectCategory, so
                // setCategoryInfo and setSelectCategory must have run. setupViews hides this
                // button whenever no category is set.
                ArrayList<CategoryInfo> category_list = getMoreCategory();
                if (category_list == null || category_list.size() <= 0) {
                    return;
                }
                speedyData.category_list = category_list;
                speedyData.category_type_list = getTypeList();
                speedyData.hot_category_list = getHotCategoryList();

                // Only the again-order flow opened from "home" uses the three-argument call. The
                // video-chat flow and TYPE_PUBLISH each get their own multi-category event.
                if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {//陪练
                    MLog.i("-2->mFromPage = " + mFromPage);
                    if (TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, speedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, speedyData);
                    }
                } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {//二次约
                    Navigator.gotoNewDatingCategory(EventType.VIDEO_CHAT_OFFLINE_MULTI_CATEGORY, speedyData);
                } else {
                    Navigator.gotoNewDatingCategory(EventType.OFFLINE_MULTI_CATEGORY, speedyData);
                }

            }
        });

        // Removing the second chip always drops index 0 of mMultiSelectCategory. It then
        // recomputes prices for the new size and discards time, requirement and price, whose
        // limits came from the previous price block.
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

        // Always removes the last entry for sizes 1 to 3. For example, with two extras the size is
        // 2, index 1 is dropped and the second chip's category remains. With an empty list nothing
        // is removed, but the chip is still hidden and the data reset.
        RxView.clicks(mIvCategoryThree, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int size = mMultiSelectCategory.size();
                if (size == 1) {//只有一个第二个分类时
                    mMultiSelectCategory.remove(0);
                } else if (size == 2) {//两个分类时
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

        // Tapping the read-only description raises mEditThemeDesc before switching to the
        // EditText, so the next step handler commits the edit through setThemeDesc.
        // setThemeVisibility itself does nothing when no category is set. The custom theme hint is
        // posted only when AppConfig.showCustomThemeDialog is on.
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

        // Needs a category. With one set, a visible address row without an address shakes that row
        // instead of opening the time dialog.
        RxView.clicks(mRlTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了选择时间");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(animation);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (mEditThemeDesc) {
                        setThemeDesc();
                    }

                    if (mAddress == null && rlAddress.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else {
                        showTimeDialog();
                    }
                }
            }
        });

        // The first branch runs while no category exists yet.
        RxView.clicks(rlDoWhat, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i("GamePublish", "用户点击了选择约会做什么");
                hideMultiSelectTips();
                //首次调用mCategoryInfo是null-->去加载分类菜单页面
                if (mCategoryInfo == null) {
                    // Opens the category picker with the full mSpeedyData under
                    // FROM_CODE_ORDER_AGAIN_FRAGMENT for every host type. Once a category exists,
                    // a tap instead hides the do-what row and returns the description to read-only
                    // mode.
                    MLog.i("mFromPage = " + mFromPage);
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER && TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                } else {
                    rlDoWhat.setVisibility(View.GONE);
                    setThemeVisibility(false);
                }
            }
        });
        // The theme header is tappable only in the two again flows, where it opens the same
        // category picker as the do-what row even after a category is chosen; chooseTv is shown
        // only in these flows.
        if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER || mHost.getType() == PublishHost.TYPE_VIDEO_CHAT_PUBLISH) {
            RxView.clicks(rlDatingTheme, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    MLog.i("-->mFromPage = " + mFromPage);
                    if (mHost.getType() == PublishHost.TYPE_AGAIN_ORDER && TextUtils.equals("home", mFromPage)) {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData, true);
                    } else {
                        Navigator.gotoNewDatingCategory(EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, mSpeedyData);
                    }
                }
            });
            chooseTv.setVisibility(View.VISIBLE);
        }
        // Unlike the other guarded handlers, this one returns right after the shake. With a
        // category, it needs mSpeedyData to open the store list; without it, a banner message is
        // posted over RxBus and nothing opens.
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
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(animation);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                        return;
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (mEditThemeDesc) {
                        setThemeDesc();
                    }
                    if (mSpeedyData != null) {
                        // Cleared before leaving, so the arrow shakes in setAddress, setTime and
                        // setRequire stay off after the store list returns; only setShowAnimation
                        // turns it back on.
                        showAnimation = false;
                        SpeedyData data = mSpeedyData;
                        ArrayList<String> selectCities = data.select_city;
                        String defaultCity = data.default_city;
                        // The store list gets default_city, select_city, the current category and
                        // a result tag that depends on host type: FROM_VIDEO_CHAT,
                        // AGAIN_ORDER_ADDRESS_BACK, or FROM_CODE_RELEASE for TYPE_PUBLISH.
                        if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {//二次约
                            Navigator.goToStoreList(defaultCity, selectCities, mCategoryInfo, CustomerConstants.FROM_VIDEO_CHAT);
                        } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {//陪练
                            Navigator.goToStoreList(defaultCity, selectCities, mCategoryInfo, EventType.AGAIN_ORDER_ADDRESS_BACK);
                        } else {
                            Navigator.goToStoreList(defaultCity, selectCities, mCategoryInfo, CustomerConstants.FROM_CODE_RELEASE);
                        }
                    } else {
                        RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "配置信息获取失败，请检查网络或重启应用在试");
                    }
                }
            }
        });
        // Requires a category, then an address while that row is visible, then a time. The two
        // again flows open showNextRequireDialog, while TYPE_PUBLISH opens showRequireDialog.
        RxView.clicks(rlRequire, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了对约会对象的要求");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(animation);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (mEditThemeDesc) {
                        setThemeDesc();
                    }
                    if (mAddress == null && rlAddress.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else if (mDateBundle == null) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        mRlTime.startAnimation(animation);
                        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else {
                        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                            showNextRequireDialog();
                        } else {
                            showRequireDialog();
                        }
                    }
                }


            }
        });
        // Follows the same chain as the requirement handler. For TYPE_PUBLISH it also requires a
        // chosen requirement, so in the again flows a price can be picked without one.
        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了谈钱不伤感情");
                if (mCategoryInfo == null) {
                    if (mHost != null) {
                        mHost.shakeThemeTextTip();
                    }
                    if (mCategoryInfo == null) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlDoWhat.startAnimation(animation);
                        tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    }
                } else {
                    if (mHost != null) {
                        mHost.cancelEditImages();
                    }
                    if (mEditThemeDesc) {
                        setThemeDesc();
                    }
                    if (mAddress == null && rlAddress.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        rlAddress.startAnimation(animation);
                        tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else if (mDateBundle == null) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                        mRlTime.startAnimation(animation);
                        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    } else {
                        if (PublishHost.TYPE_PUBLISH == mHost.getType()) {
                            if (mRequireBundle == null) {
                                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                                rlRequire.startAnimation(animation);
                                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                                return;
                            }
                        }
                        showPriceDialog();
                    }
                }
            }
        });
    }

    /**
     * Checks the steps in the order the handlers enforce them and stops at the first gap, shaking
     * that row, turning its hint red and returning false. For TYPE_PUBLISH a requirement is always
     * needed, and its gameArea only when the category has addition entries. Other host types need
     * a requirement only when addition is non-empty, and then its gameArea too. Price is checked
     * last, so true means every applicable step is filled.
     */
    @Override
    public boolean validationInput() {
        if (mCategoryInfo == null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlDoWhat.startAnimation(animation);
            tvDoWhat.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        if (mAddress == null && rlAddress.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlAddress.startAnimation(animation);
            tvAddress.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        if (mDateBundle == null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            mRlTime.startAnimation(animation);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        if (PublishHost.TYPE_PUBLISH == mHost.getType()) {
            if (mRequireBundle == null) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlRequire.startAnimation(animation);
                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
            // A missing area shows a toast and also forces the requirement arrow visible; the
            // other host types skip that arrow step.
            if (hasAddition() && TextUtils.isEmpty(mRequireBundle.getString("gameArea"))) {
                ToastUtils.showToast("请填写大区");
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlRequire.startAnimation(animation);
                mIvRequireArrow.setVisibility(View.VISIBLE);
                tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }
        } else {
            if (hasAddition()) {
                if (mRequireBundle == null) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlRequire.startAnimation(animation);
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return false;
                }
                if (TextUtils.isEmpty(mRequireBundle.getString("gameArea"))) {
                    ToastUtils.showToast("请填写大区");
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlRequire.startAnimation(animation);
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return false;
                }
            }
        }
        if (mPriceData == null) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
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

    private CategoryInfo mCategoryInfo;//专用于用户手动选择时需要改变的信息
    /**
     * The other user's card data for the two again flows. setupViews reads it without a null check
     * in those flows, so setUserInfo must come first there.
     */
    private OrderAgainUser mOrderAgainUser;
    private UseCouponInfo mUseCouponInfo;
    private SpeedyData mSpeedyData;
    private SpeedyImageBlock mSpeedyImageBlock;
    /**
     * The time choice. The keys read here are beginTime, duration and showDateStr, and duration
     * must parse as a float for the price floor in resetPrice and showPriceDialog.
     */
    private Bundle mDateBundle;
    /**
     * The requirement choice. The keys read here are sex, peopleCount, gameArea, isOpenDrink,
     * isDrink and isAnonymous.
     */
    private Bundle mRequireBundle;
    /**
     * The chosen price. Its price string must parse as a number in resetPrice, and its pricePos
     * sets the wheel's starting position.
     */
    private SelectionEntity mPriceData;
    private DatingAddress mAddress;

    /**
     * Passed to setThemeVisibility by setupViews, so true opens the description in edit mode and
     * requests the keyboard.
     */
    private boolean mShowImages;

    private ArrayList<CategoryInfo> mMultiSelectCategory;//多选分类数据
    private ArrayList<ProfessionalData> mTopProfessionalData;//多选分类对应的专业打手列表

    /**
     * Renders from the stored fields, so the setters must run first. With a category, the header
     * prefers tempName over name, and the banner loads speedy_bg.small_img at display width minus
     * 24dp by 150dp. Without a category, the again flows hide the header and description and show
     * the do-what row with the speedy image block. The more-category button follows
     * is_group_order: 1 shows it, 0 or no category hides it, and other values leave it unchanged.
     */
    @Override
    public void setupViews() {

        if (mCategoryInfo != null) {
            setThemeVisibility(mShowImages);
            rlDatingTheme.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCategoryInfo.tempName)) {
                tvTheme.setText(mCategoryInfo.tempName);
            } else {
                tvTheme.setText(mCategoryInfo.name);
            }

            if (mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24)).setHeight(DensityUtil.dipToPixels(mContext, 150)).load(mCategoryInfo.speedy_bg.small_img);
            }
            // In the again flows the user card is filled from mOrderAgainUser, and the requirement
            // row appears only when the category has addition entries.
            if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);
                userinfoRl.setVisibility(View.VISIBLE);
                blruImage.setVisibility(View.VISIBLE);
                ageSex.setAgeSex(mOrderAgainUser.age, mOrderAgainUser.sex);
                name.setText(mOrderAgainUser.nickname);
                heightAndweight.setText(mOrderAgainUser.intro);
                Phoenix.with(headIcon).load(mOrderAgainUser.face);
                // The do-what hint follows the other user's sex. Any value other than SEX_MALE or
                // SEX_FEMALE keeps the layout's text.
                if (mOrderAgainUser.sex == Constants.SEX_MALE) {
                    tvDoWhat.setText(R.string.demand_man_dowhat);
                } else if (mOrderAgainUser.sex == Constants.SEX_FEMALE) {
                    tvDoWhat.setText(R.string.demand_woman_dowhat);
                }
                mSdvImage.setVisibility(View.VISIBLE);
                mFlBlock.setVisibility(View.VISIBLE);

                if (mCategoryInfo.addition != null && mCategoryInfo.addition.size() > 0) {
                    rlRequire.setVisibility(View.VISIBLE);
                } else {
                    rlRequire.setVisibility(View.GONE);
                }
            } else {
                userinfoRl.setVisibility(View.INVISIBLE);
                blruImage.setVisibility(View.GONE);
            }
        } else {
            if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {
                rlDatingTheme.setVisibility(View.GONE);
                gongDescTheme();
                rlDoWhat.setVisibility(View.VISIBLE);
                ageSex.setAgeSex(mOrderAgainUser.age, mOrderAgainUser.sex);
                name.setText(mOrderAgainUser.nickname);
                heightAndweight.setText(mOrderAgainUser.intro);
                Phoenix.with(headIcon).load(mOrderAgainUser.face);
                mLlContainerView.setBackgroundResource(R.drawable.shape_do_bottom_bg);

                mFlBlock.setVisibility(View.VISIBLE);
                mSdvImage.setVisibility(View.VISIBLE);
                if (mSpeedyImageBlock != null && !TextUtils.isEmpty(mSpeedyImageBlock.small_img)) {
                    Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24)).setHeight(DensityUtil.dipToPixels(mContext, 150)).load(mSpeedyImageBlock.small_img);
                }
                if (mOrderAgainUser.sex == Constants.SEX_MALE) {
                    tvDoWhat.setText(R.string.demand_man_dowhat);
                } else if (mOrderAgainUser.sex == Constants.SEX_FEMALE) {
                    tvDoWhat.setText(R.string.demand_woman_dowhat);
                }
            } else {
                userinfoRl.setVisibility(View.INVISIBLE);
                blruImage.setVisibility(View.GONE);
            }

        }
        if (mCategoryInfo == null) {
            mIvMoreCategory.setVisibility(View.GONE);
        } else {
            if (mCategoryInfo.is_group_order == 0) {
                mIvMoreCategory.setVisibility(View.GONE);
            } else if (mCategoryInfo.is_group_order == 1) {
                mIvMoreCategory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSpeedyData(SpeedyData speedyData) {
        this.mSpeedyData = speedyData;
    }

    @Override
    public void setSpeedyImageBlock(SpeedyImageBlock speedyImageBlock) {
        this.mSpeedyImageBlock = speedyImageBlock;
    }

    @Override
    public void setUserInfo(OrderAgainUser info) {
        this.mOrderAgainUser = info;
    }

    @Override
    public void setShowImages(boolean showImages) {
        mShowImages = showImages;
    }

    /**
     * Only stores the category; nothing refreshes until setupViews. showSelectedCategory,
     * setPriceList and setDefaultPriceData later overwrite this object's price_list, duration and
     * min_duration in place.
     */
    @Override
    public void setCategoryInfo(CategoryInfo categoryInfo) {
        this.mCategoryInfo = categoryInfo;
    }

    /**
     * address must be non-null. The UI updates only when cityName is set: the label prefers
     * gymName over address, the remarks field appears only if one of them is set, and if no time
     * is chosen yet the time arrow gets a neutral hint and an optional shake. The object is stored
     * in every case, so an address with an empty cityName still satisfies the address checks.
     */
    @Override
    public void setAddress(DatingAddress address) {
        if (!TextUtils.isEmpty(address.cityName)) {//有详细的地址
            if (!TextUtils.isEmpty(address.gymName)) {
                tvAddress.setText(address.gymName);
            } else if (!TextUtils.isEmpty(address.address)) {
                tvAddress.setText(address.address);
            }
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
            if (mDateBundle == null) {
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvTimeArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvTimeArrow.startAnimation(animation);
                }
            }
        }
        this.mAddress = address;
    }

    /**
     * Reads the live remarks field rather than mAddress.addressRemarks, so text typed after
     * setAddress is included.
     */
    @Override
    public String getAddressRemarks() {
        String remarks = etAddressRemarks.getText().toString();
        MLog.i(TAG, "remarks = " + remarks);
        return remarks;
    }

    /**
     * The list is kept by reference through a cast, so callers must pass an ArrayList or null.
     * Both branches hide the multi-select tips, and a null or empty list also hides mVBlock2.
     */
    @Override
    public void setTopGaoShou(List<ProfessionalData> topProfessionalData) {
        if (mTopProfessionalData == null) {
            mTopProfessionalData = new ArrayList<>();
        }
        mTopProfessionalData = (ArrayList<ProfessionalData>) topProfessionalData;
        if (mRlMultiSelectTips != null) {
            if (mTopProfessionalData != null && mTopProfessionalData.size() > 0) {
                mRlMultiSelectTips.setVisibility(View.GONE);
            } else {
                mRlMultiSelectTips.setVisibility(View.GONE);
                mVBlock2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the EditText, which setThemeVisibility and restoreInput keep filled with
     * category_desc, so an untouched description returns that default text.
     */
    @Override
    public String getThemeRemarks() {
        String themeDesc = etThemeDesc.getText().toString();
        MLog.i(TAG, "themeDesc = " + themeDesc);
        return themeDesc;
    }

    /**
     * Always returns null; callers must accept a missing title from this form.
     */
    @Override
    public String getThemeTitle() {
        return null;
    }

    /**
     * info must be non-null, because its want_area is logged before any check. The stored category
     * is replaced only when both exist and their category_id values differ, so a null
     * mCategoryInfo stays null. Both description views are then refilled from category_desc or
     * cleared, and the remarks field is refilled from mAddress only while the address row is
     * visible.
     */
    @Override
    public void restoreInput(CategoryInfo info) {
        MLog.i(TAG, "restoreInput" + info.want_area);
        if (mCategoryInfo != null && info != null && mCategoryInfo.category_id != info.category_id) {
            mCategoryInfo = info;
            MLog.i(TAG, "rest categoryInfo");
        }
        if (mCategoryInfo != null && !TextUtils.isEmpty(mCategoryInfo.category_desc)) {
            MLog.i(TAG, "mCategoryInfo.category_desc = " + mCategoryInfo.category_desc);
            etThemeDesc.setText(mCategoryInfo.category_desc);
            tvThemeDesc.setText(mCategoryInfo.category_desc);
        } else {
            tvThemeDesc.setText("");
            etThemeDesc.setText("");
        }

        if (rlAddress.getVisibility() == View.VISIBLE) {
            if (mAddress != null && !TextUtils.isEmpty(mAddress.addressRemarks)) {
                MLog.i(TAG, "mAddress.addressRemarks = " + mAddress.addressRemarks);
                etAddressRemarks.setText(mAddress.addressRemarks);
            } else {
                etAddressRemarks.setText("");
            }
        }
    }

    /**
     * Clears the description and remarks fields. It also records in
     * AppConfig.againMultiSelectClear whether this is the again-order flow; when that flag is
     * true, showSelectedCategory empties the extra categories on the next setSelectCategory.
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
        if (etAddressRemarks != null) {
            etAddressRemarks.setText("");
        }
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {
            AppConfig.againMultiSelectClear.put(true);
        } else {
            AppConfig.againMultiSelectClear.put(false);
        }
    }

    /**
     * Null bundles are ignored. A non-null bundle is stored, and its showDateStr, if present,
     * becomes the time label. The next unfilled step is then hinted: TYPE_PUBLISH hints the
     * requirement row, and the again flows hint the requirement when the category has addition
     * entries, else the price. In the again flows, an animated hint returns before resetPrice, so
     * the floor check runs only when no animated hint was shown.
     */
    @Override
    public void setTime(Bundle bundle) {
        if (bundle != null) {
            mDateBundle = bundle;
            String beginTime = mDateBundle.getString("beginTime");
            String duration = mDateBundle.getString("duration");
            MLog.i(TAG, "beginTime = " + beginTime);
            MLog.i(TAG, "duration = " + duration);
            String
                    showDateStr = mDateBundle.getString("showDateStr");
            if (!TextUtils.isEmpty(showDateStr)) {
                tvTime.setText(showDateStr);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
                mIvTimeArrow.setVisibility(View.INVISIBLE);
            }
            if (PublishHost.TYPE_PUBLISH == mHost.getType()) {//约会
                if (mRequireBundle == null) {
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(animation);
                    }
                }
            } else if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType() || PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {//陪练
                if (mRequireBundle == null && hasAddition()) {
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(animation);
                        return;
                    }
                }
                if (mPriceData == null) {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(animation);
                        return;
                    }
                }
            }

            // Rechecks an existing price against the floor for the new duration. For example,
            // moving from 2 to 3 hours with low_game_price 40 raises the floor from 80 to 120 and
            // drops a chosen price of 100.
            resetPrice();
        }
    }

    /**
     * Builds the summary for the requirement row. For TYPE_PUBLISH, peopleCount 2, sex SEX_MALE
     * and gameArea "A" give "2位男生，A", and a sex value outside the three constants adds nothing
     * after the count. Other types show only gameArea, so an empty area leaves the label empty.
     */
    @Override
    public void setRequire(Bundle bundle) {
        if (bundle != null) {
            mRequireBundle = bundle;
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            String gameArea = mRequireBundle.getString("gameArea");
            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            MLog.i("gameArea = " + gameArea);
            StringBuffer buffer = new StringBuffer();

            if (mHost.getType() == PublishHost.TYPE_PUBLISH) {//约会
                buffer.append(peopleCount);
                if (sex == Constants.SEX_NO_LIMIT) {
                    buffer.append("个人，不限性别");
                } else if (sex == Constants.SEX_MALE) {
                    buffer.append("位男生");
                } else if (sex == Constants.SEX_FEMALE) {
                    buffer.append("位女生");
                }

                if (!TextUtils.isEmpty(gameArea)) {
                    buffer.append("，");
                    buffer.append(gameArea);

                }
            } else {
                if (!TextUtils.isEmpty(gameArea)) {
                    buffer.append(gameArea);
                }
            }
            String require = buffer.toString();
            MLog.i(TAG, "require = " + require);
            tvRequire.setText(require);
            tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvRequireArrow.setVisibility(View.INVISIBLE);

            // A stored price is rechecked because isOpenDrink in the new bundle can switch the
            // floor between low_drink_price and low_game_price; with no price yet, the price row
            // is hinted instead.
            if (mPriceData != null) {
                resetPrice();
            } else {
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Does nothing unless time, speedy data and a price all exist, and an empty price string is
     * never cleared. It passes null to the host's setPrice, not to this class's setPrice, which
     * dereferences its argument.
     */
    private void resetPrice() {
        if (mDateBundle != null && mSpeedyData != null && mPriceData != null) {
            // The floor price is hours times low_drink_price when the drink option is on, or
            // low_game_price otherwise, for example a duration of "2" and
            // low_game_price 30 gives 60; a chosen price below that is discarded and the host is
            // told to pick again.
            boolean isOpenDrink = mRequireBundle != null && mRequireBundle.getBoolean("isOpenDrink");
            float otherPrice = Float.valueOf(mDateBundle.getString("duration")) * (isOpenDrink ? mSpeedyData.low_drink_price : mSpeedyData.low_game_price);
            if (!TextUtils.isEmpty(mPriceData.price)) {
                // Only a price strictly below the floor is cleared; a price equal to the floor
                // is kept.
                if (otherPrice > Float.valueOf(mPriceData.price)) {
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
    }

    /**
     * priceData must be non-null. The label reads "每人" + price + "元", for example "每人120元". An
     * empty price string still stores the entity but leaves the label and arrow unchanged.
     */
    @Override
    public void setPrice(SelectionEntity priceData) {
        this.mPriceData = priceData;
        if (!TextUtils.isEmpty(mPriceData.price)) {
            String price = "每人" + mPriceData.price + "元";
            tvPrice.setText(price);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null info or empty text hides the coupon line. Otherwise the text is split at its first
     * "[" and first "]": "pay [use coupon] now" gives prefix "pay ", link "  use coupon" with two
     * spaces prepended, and suffix " now". Text needs a "[" before a "]"; otherwise substring
     * throws, the catch prints the trace, and the line was already made visible.
     */
    @Override
    public void setUseCouponInfo(UseCouponInfo useCouponInfo) {
        this.mUseCouponInfo = useCouponInfo;
        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.text)) {
            try {
                tvSelectedCoupon.setVisibility(View.VISIBLE);
                String text = mUseCouponInfo.text;
                String prefix = text.substring(0, text.indexOf("["));
                String suffix = text.substring(text.indexOf("]") + 1);
                String linkStr = "  " + text.substring(text.indexOf("[") + 1, text.indexOf("]"));
                MLog.i("linkStr = " + linkStr);

                SimplifySpanBuild priceSpanBuild = new SimplifySpanBuild();
                priceSpanBuild.append(prefix);
                // The link opens the coupon page with category_id, select_id and price only when
                // the url, a price and a category are all set; otherwise the tap does nothing.
                priceSpanBuild.append(new SpecialTextUnit(linkStr, 0xFF4B76FF).setClickableUnit(new SpecialClickableUnit(tvSelectedCoupon, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.url)) {
                            if (mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
                                if (mCategoryInfo != null) {
                                    int categoryId = mCategoryInfo.category_id;
                                    String price = mPriceData.price;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("category_id", String.valueOf(categoryId));
                                    bundle.putString("select_id", mUseCouponInfo.id);
                                    bundle.putString("price", price);
                                    Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                                }
                            }
                        }
                    }
                }).setPressBgColor(0xFFFFFFFF)));
                priceSpanBuild.append(suffix);
                tvSelectedCoupon.setText(priceSpanBuild.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvSelectedCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * multiSelectCategory must be non-null and is stored by reference, so the chip-removal
     * handlers edit the caller's list. showSelectedCategory runs first, since it may clear the
     * list when againMultiSelectClear is set. setPriceList then sets prices and the more button
     * from the final size. callback is only logged.
     */
    @Override
    public void setSelectCategory(ArrayList<CategoryInfo> multiSelectCategory, boolean callback) {
        MLog.i(TAG, "setSelectCategory-->callback = " + callback);
        mMultiSelectCategory = multiSelectCategory;
        showSelectedCategory();
        setPriceList();
    }

    /**
     * This override and the three after it have empty bodies in this form.
     */
    @Override
    public void setAutoExtendRanges(boolean isUp) {

    }

    @Override
    public void setPriceTips(String priceTips) {
    }

    @Override
    public void setNoMoney(boolean noMoney) {

    }

    @Override
    public void showSoftKeyboard(boolean flag) {

    }

    /**
     * Switches the description between edit and read-only mode and does nothing without a
     * category. Both modes refill the view from category_desc only when it is non-empty, so an
     * empty default keeps whatever text the view already holds.
     */
    private void setThemeVisibility(boolean visible) {
        if (mCategoryInfo == null) {
            return;
        }
        if (visible) {
            tvThemeDesc.setVisibility(View.GONE);
            etThemeDesc.setVisibility(View.VISIBLE);
            tvThemeDescCount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                etThemeDesc.setText(mCategoryInfo.category_desc);
            }
            // Puts the caret after the text. The keyboard request is then posted 100 ms later and
            // rechecks etThemeDesc and mHost when it runs.
            etThemeDesc.setSelection(etThemeDesc.getText().length());
            etThemeDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (etThemeDesc != null && mHost != null) {
                        mHost.showSoftKeyboard(etThemeDesc);
                    }
                }
            }, 100);
        } else {
            tvThemeDesc.setVisibility(View.VISIBLE);
            etThemeDesc.setVisibility(View.GONE);
            tvThemeDescCount.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mCategoryInfo.category_desc)) {
                tvThemeDesc.setText(mCategoryInfo.category_desc);
            }
        }
    }

    /**
     * Hides all three description views; setupViews uses it in the again flows when no category is
     * set.
     */
    private void gongDescTheme() {
        tvThemeDesc.setVisibility(View.GONE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);
    }

    /**
     * Leaves edit mode. An empty or whitespace-only edit shows category_desc instead, so
     * mCategoryInfo must be set. Only the label gets the trimmed text; the EditText keeps what was
     * typed.
     */
    private void setThemeDesc() {
        mEditThemeDesc = false;
        tvThemeDesc.setVisibility(View.VISIBLE);
        etThemeDesc.setVisibility(View.GONE);
        tvThemeDescCount.setVisibility(View.GONE);
        String themeDesc = etThemeDesc.getText().toString().trim();
        if (TextUtils.isEmpty(themeDesc)) {
            themeDesc = mCategoryInfo.category_desc;
        }
        tvThemeDesc.setText(themeDesc);
    }

    /**
     * Posts the custom-theme hint event with an empty payload, and only when the AppConfig flag is
     * on.
     */
    private void showCustomThemeDialog() {
        if (AppConfig.showCustomThemeDialog.get()) {
            RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
        }
    }

    /**
     * Needs mSpeedyData and a category, else nothing opens. The previous beginTime and duration
     * are passed as the current values, empty strings when no time exists, and the request code
     * follows the host type.
     */
    private void showTimeDialog() {
        if (mSpeedyData == null || mCategoryInfo == null) {
            return;
        }
        // A category delay_seconds of 0 falls back to mSpeedyData.delaySeconds; for example, 0 and
        // 30 give 30.
        int delayMinutes = mCategoryInfo.delay_seconds == 0 ? mSpeedyData.delaySeconds : mCategoryInfo.delay_seconds;
        // An empty duration gives 8 and an empty min_duration gives 1; otherwise the strings are
        // parsed, and the max is later truncated, so "2.5" becomes 2.
        float maxDuration = TextUtils.isEmpty(mCategoryInfo.duration) ? TIME_MAX_DURATION : StrToBasicDataUtils.strToFloat(mCategoryInfo.duration);
        float minDuration = TextUtils.isEmpty(mCategoryInfo.min_duration) ? TIME_MIN_DURATION : StrToBasicDataUtils.strToFloat(mCategoryInfo.min_duration);
        int maxBeginDay = mSpeedyData.max_begin_day;
        String currentBeginTime = "";
        String currentDuration = "";
        if (mDateBundle != null) {
            currentDuration = mDateBundle.getString("duration");
            currentBeginTime = mDateBundle.getString("beginTime");
        }
        TimeDialogFragment timeDialogFragment = TimeDialogFragment.createInstance(
                BaseTimeDialogFragment.initBeginTime(currentBeginTime, maxBeginDay, delayMinutes, mCategoryInfo.min_begin_time, mCategoryInfo.max_begin_time),
                (int) maxDuration, minDuration, currentDuration
        );
        if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {//陪练
            timeDialogFragment.setRequestCode(EventType.FROM_ORDER_AGAIN_CODE);
        } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {//二次约
            timeDialogFragment.setRequestCode(EventType.FROM_VIDEO_CHAT_PUBLISH_CODE);
        } else {
            timeDialogFragment.setRequestCode(EventType.FROM_ORDER_PUBLISH_CODE);
        }

        if (mHost != null) {
            timeDialogFragment.show(mHost.getFragmentManager(), "TimeDialogFragment");
        }
    }

    /**
     * Builds the TYPE_PUBLISH requirement dialog. The people limit comes from max_coach_count, the
     * drink flags come from the category until a requirement bundle exists, and then from the
     * bundle. The caller reaches here only with a category set, which the addition lookup below
     * needs.
     */
    private void showRequireDialog() {
        if (mSpeedyData != null) {
            int maxPeopleCount = mSpeedyData.max_coach_count;
            boolean isGame;
            boolean isOpenDrink;
            if (mCategoryInfo != null) {
                isGame = mCategoryInfo.is_drink == 1 ? true : false;
                isOpenDrink = mCategoryInfo.is_open_drink == 1 ? true : false;
            } else {
                isGame = false;
                isOpenDrink = false;
            }
            int peopleCount = 1;
            boolean isAnonymous = false;
            String gameArea = "";
            //遵循首次跳转原则(上次跳转过对对象就显示上次的对象给用户)

            int defaultSex = -1;
            // A previous bundle restores count, flags, anonymity and area. defaultSex stays -1
            // without a bundle.
            if (mRequireBundle != null) {
                int requireSex = mRequireBundle.getInt("sex");
                peopleCount = mRequireBundle.getInt("peopleCount");
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                isGame = mRequireBundle.getBoolean("isDrink");
                isAnonymous = mRequireBundle.getBoolean("isAnonymous");
                gameArea = mRequireBundle.getString("gameArea");
                MLog.i("isOpenDrink = " + isOpenDrink);
                MLog.i("isDrink = " + isGame);

                // With a bundle, a stored sex of -1 becomes 2 when AppConfig.sex is SEX_MALE and 1
                // when it is SEX_FEMALE, any other stored sex is kept, and a user sex matching
                // neither leaves -1.
                if (AppConfig.sex.get() == Constants.SEX_MALE) {//我是男的
                    defaultSex = requireSex == -1 ? 2 : requireSex;
                } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {//我是女的
                    defaultSex = requireSex == -1 ? 1 : requireSex;
                }
            }

            // Any extra category with id FOOD_ID, SING_ID or DRINK_ID forces isGame true,
            // overriding both the category flag and the bundle.
            if (mMultiSelectCategory != null) {
                for (int i = 0; i < mMultiSelectCategory.size(); i++) {
                    CategoryInfo info = mMultiSelectCategory.get(i);
                    if (Constants.FOOD_ID == info.category_id || Constants.SING_ID == info.category_id || Constants.DRINK_ID == info.category_id) {

                        isGame = true;
                        break;
                    }
                }
            }
            RequireDialogFragment requireDialogFragment = RequireDialogFragment.createInstance(isGame, defaultSex, peopleCount, maxPeopleCount, isOpenDrink, isAnonymous, true, false);
            requireDialogFragment.setOnCheckedChangeListener(mAnonymousOnCheckedChangeListener);
            if (mCategoryInfo.addition != null) {
                requireDialogFragment.setAreaList(mCategoryInfo.addition);
            }
            if (!TextUtils.isEmpty(gameArea)) {
                requireDialogFragment.setGameArea(gameArea);
            }

            if (mHost != null) {
                requireDialogFragment.show(mHost.getFragmentManager(), "GamePublish_RequireDialogFragment");
            }
        }
    }

    /**
     * Requirement dialog for the again flows. Sex comes from the category's want_sex, the people
     * count is fixed at 1 of 1 and anonymity is off. A previous bundle overrides only the drink
     * flags and gameArea.
     */
    private void showNextRequireDialog() {
        if (mSpeedyData != null) {
            boolean isGame;
            boolean isOpenDrink;
            int sex = -1;
            if (mCategoryInfo != null) {
                isGame = mCategoryInfo.is_drink == 1 ? true : false;
                isOpenDrink = mCategoryInfo.is_open_drink == 1 ? true : false;
                sex = mCategoryInfo.want_sex;
            } else {
                isGame = false;
                isOpenDrink = false;
            }
            String gameArea = "";
            //遵循首次跳转原则(上次跳转过对对象就显示上次的对象给用户)

            if (mRequireBundle != null) {
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                isGame = mRequireBundle.getBoolean("isDrink");
                gameArea = mRequireBundle.getString("gameArea");
            }

            RequireDialogFragment requireDialogFragment = RequireDialogFragment.createInstance(isGame, sex, 1, 1, isOpenDrink, false, true, true);
            requireDialogFragment.setOnCheckedChangeListener(mAnonymousOnCheckedChangeListener);
            if (PublishHost.TYPE_AGAIN_ORDER == mHost.getType()) {//陪练
                requireDialogFragment.setRequestCode(EventType.AGAIN_ORDER_REQUIRE_CODE);
            } else if (PublishHost.TYPE_VIDEO_CHAT_PUBLISH == mHost.getType()) {//二次约
                requireDialogFragment.setRequestCode(EventType.VIDEO_CHAT_NEXT_ORDER_REQUIRE_CODE);
            } else {
                requireDialogFragment.setRequestCode(EventType.CODE_RELEASE_DATING_REQUIRE);
            }
            if (mCategoryInfo.addition != null) {
                requireDialogFragment.setAreaList(mCategoryInfo.addition);
            }
            if (!TextUtils.isEmpty(gameArea)) {
                requireDialogFragment.setGameArea(gameArea);
            }

            if (mHost != null) {
                requireDialogFragment.show(mHost.getFragmentManager(), "GamePublish_RequireDialogFragment");
            }
        }
    }

    /**
     * Without time or speedy data, the full category price_list is offered. With both, entries
     * below duration times the drink or game floor are left out: duration "3" and low_game_price
     * 40 give 120, so ["100","120","150"] becomes ["120","150"], keeping an entry equal to the
     * floor. Entries must parse as integers. The wheel starts at the last pricePos, else 1.
     */
    private void showPriceDialog() {
        if (mCategoryInfo != null) {

            int pricePos = 1;
            if (mPriceData != null) {
                pricePos = mPriceData.pricePos;
            }
            boolean isOpenDrink = false;
            ArrayList<String> priceList = mCategoryInfo.price_list;
            if (mDateBundle != null && mSpeedyData != null) {
                float duration = Float.valueOf(mDateBundle.getString("duration"));
                int gamePrice = mSpeedyData.low_price;
                if (mRequireBundle != null) {
                    isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                }
                float otherPrice = isOpenDrink ? mSpeedyData.low_drink_price : mSpeedyData.low_game_price;
                float minPrice = duration * otherPrice;
                priceList = new ArrayList<>();
                for (String price : mCategoryInfo.price_list) {
                    if (!TextUtils.isEmpty(price) && Integer.valueOf(price) >= minPrice) {
                        priceList.add(price);
                    }
                }
            }
            WheelDialogFragment wheelDialogFragment = WheelDialogFragment.createInstance(priceList, "每人", "元", pricePos, isOpenDrink);
            // A pick is stored, shown through setPrice and forwarded to the host.
            wheelDialogFragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity entity) {
                    MLog.i(TAG, entity.toString());
                    mPriceData = entity;
                    setPrice(mPriceData);
                    if (mHost != null) {
                        mHost.setPrice(mPriceData);
                    }
                }
            });
            if (mHost != null) {
                wheelDialogFragment.show(mHost.getFragmentManager(), "PriceDialogFragment");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Recounts the whole field on each change rather than using the callback arguments, so a paste
     * or deletion of several characters gives the same count as typing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            int len = etThemeDesc.getText().toString().length();
            tvThemeDescCount.setText(len + "/" + CONTENT_MAX_LENGTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Only removes the text watcher added in createdView; the cached views and stored state are
     * kept.
     */
    @Override
    public void destroyView() {
        if (etThemeDesc != null) {
            etThemeDesc.removeTextChangedListener(this);
        }
    }

    /**
     * isScrollDown makes the scroll happen once per keyboard show. The first visible call while
     * the remarks field has focus posts footViewHeight as a string over RxBus and requests focus
     * again 100 ms later; further visible calls do nothing until a hidden call clears the flag.
     */
    @Override
    public void setEditTextBottomPadding(boolean isVisible, int footViewHeight) {
        if (isVisible) {
            if (isOnFocus && !isScrollDown) {//键盘弹起时只滚动一次，键盘收起后重置
                isScrollDown = true;
                RxBus.get().post(EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, String.valueOf(footViewHeight));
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

    /**
     * The background drawable decides the image block: video_chat_shape_bg hides it,
     * shape_do_bottom_bg shows the block and the image, and any other drawable changes only the
     * background.
     */
    @Override
    public void setBackGoundView(int backGoundView) {
        mLlContainerView.setBackgroundResource(backGoundView);
        if (backGoundView == R.drawable.video_chat_shape_bg) {
            mFlBlock.setVisibility(View.GONE);
        } else if (backGoundView == R.drawable.shape_do_bottom_bg) {
            mFlBlock.setVisibility(View.VISIBLE);
            mSdvImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks time as the next step with a visible arrow and a neutral hint; createdView calls it
     * when settings is true.
     */
    @Override
    public void setFirstEmpty() {
        mIvTimeArrow.setVisibility(View.VISIBLE);
        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
    }

    /**
     * mMultiSelectCategory must be non-null. When againMultiSelectClear is on, the extras are
     * cleared in place and the row hidden. One extra shows chip two and applies merge_two; two
     * extras show both chips and apply merge_three; in both cases mCategoryInfo must be set to
     * receive the values. A size above 2 shows the row but leaves chips and prices unchanged.
     */
    private void showSelectedCategory() {
        if (AppConfig.againMultiSelectClear.get()) {
            mMultiSelectCategory.clear();
            mRlMultiCategory.setVisibility(View.GONE);
            return;
        }
        int size = mMultiSelectCategory.size();
        // This branch needs at least one extra category; with none, it falls through to the else
        // and hides the row.
        if (size > 0 && mSpeedyData != null && mSpeedyData.merge_category_config != null) {
            if (mRlMultiCategory.getVisibility() == View.GONE) {
                mRlMultiCategory.setVisibility(View.VISIBLE);
            }
            MergeCategoryConfig mergeCategoryConfig = mSpeedyData.merge_category_config;
            if (size == 1) {
                mTvCategoryTwo.setVisibility(View.VISIBLE);
                mIvCategoryTwo.setVisibility(View.VISIBLE);
                mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);

                PriceBlock priceBlock = mergeCategoryConfig.merge_two;
                if (priceBlock != null) {
                    mCategoryInfo.price_list = priceBlock.price_list;
                    mCategoryInfo.min_duration = priceBlock.min_duration;
                    mCategoryInfo.duration = priceBlock.duration;
                }
            } else if (size == 2) {
                mTvCategoryTwo.setVisibility(View.VISIBLE);
                mIvCategoryTwo.setVisibility(View.VISIBLE);
                mTvCategoryThree.setVisibility(View.VISIBLE);
                mIvCategoryThree.setVisibility(View.VISIBLE);
                mTvCategoryTwo.setText("+" + mMultiSelectCategory.get(0).name);
                mTvCategoryThree.setText("+" + mMultiSelectCategory.get(1).name);

                PriceBlock priceBlock = mergeCategoryConfig.merge_three;
                if (priceBlock != null) {
                    mCategoryInfo.price_list = priceBlock.price_list;
                    mCategoryInfo.min_duration = priceBlock.min_duration;
                    mCategoryInfo.duration = priceBlock.duration;
                }
            }
        } else {
            mRlMultiCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the price block from the number of extras: 1 applies merge_two and 2 applies
     * merge_three and disables adding. With no extras or no merge config, the base values are
     * restored from the category list. For example, removing one of two extras returns the size to
     * 1, so merge_two applies again and the button turns dark.
     */
    private void setPriceList() {
        int mergeSize = mMultiSelectCategory.size();
        if (mergeSize > 0 && mSpeedyData != null && mSpeedyData.merge_category_config != null) {
            MergeCategoryConfig mergeCategoryConfig = mSpeedyData.merge_category_config;
            if (mergeSize == 1) {//选择了两个分类时 获取 merge_two 的字段信息
                addCategory = true;
                PriceBlock priceBlock = mergeCategoryConfig.merge_two;
                if (priceBlock != null) {
                    mCategoryInfo.price_list = priceBlock.price_list;
                    mCategoryInfo.min_duration = priceBlock.min_duration;
                    mCategoryInfo.duration = priceBlock.duration;
                }
            } else if (mergeSize == 2) {//选择了三个分类时 获取 merge_three 的字段信息
                addCategory = false;
                PriceBlock priceBlock = mergeCategoryConfig.merge_three;
                if (priceBlock != null) {
                    mCategoryInfo.price_list = priceBlock.price_list;
                    mCategoryInfo.min_duration = priceBlock.min_duration;
                    mCategoryInfo.duration = priceBlock.duration;
                }
            }
        } else {//只选择了一个分类时，重置分类信息。
            addCategory = true;
            setDefaultPriceData();
        }

        // The icon only mirrors addCategory; the more-category handler itself checks the flag and
        // ignores clicks when it is false.
        if (addCategory) {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hei);
        } else {
            mIvMoreCategory.setImageResource(R.drawable.requirements_fayue_tianjiapinlei_hui);
        }
    }

    /**
     * The host is told to clear its copies and a banner is shown only if something had been
     * chosen. The local fields and labels are reset regardless.
     */
    private void resetDatePriceRequireData() {
        if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
            //选择了分类-->选择了时间、要求、打赏-->取消了分类
            if (mHost != null) {
                mHost.clearDatePriceRequireData();
                mHost.showBannerTips("请重新选择时间、要求、打赏");
            }
        }

        mDateBundle = null;
        mRequireBundle = null;
        mPriceData = null;

        tvTime.setText("");
        // While the address row is visible, the time hint turns red if an address exists and grey
        // otherwise. With the row hidden, the time hint keeps its current color.
        if (rlAddress.getVisibility() == View.VISIBLE) {
            //填写了地址后，给定时间选项提示红色，不设置弹动画
            if (mAddress != null) {
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                mIvTimeArrow.setVisibility(View.VISIBLE);
            } else {
                tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
                mIvTimeArrow.setVisibility(View.INVISIBLE);
            }
        }

        // Price and requirement always go back to the grey hint with hidden arrows, and the coupon
        // line is hidden.
        tvPrice.setText("");
        tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvPriceArrow.setVisibility(View.INVISIBLE);
        tvSelectedCoupon.setVisibility(View.GONE);

        tvRequire.setText("");
        tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
        mIvRequireArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores price_list, min_duration and duration from the first entry in
     * mSpeedyData.category_list with the same category_id. When there is no match or no list, the
     * merged values set earlier stay in place.
     */
    private void setDefaultPriceData() {
        if (mCategoryInfo == null) {
            return;
        }
        if (mSpeedyData != null && mSpeedyData.category_list != null) {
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
    }

    private void hideMultiSelectTips() {
        mRlMultiSelectTips.setVisibility(View.GONE);
        AppConfig.multiSelectTips.put(false);
    }

    /**
     * True only for a set category with a non-empty addition list. It decides whether a game area
     * is required and whether the again flows show the requirement row.
     */
    private boolean hasAddition() {
        return mCategoryInfo != null
                && mCategoryInfo.addition != null
                && mCategoryInfo.addition.size() > 0;
    }

    /**
     * 获取分类类型列表，排除类型为5的项
     */
    private ArrayList<CategoryIconInfo> getTypeList() {
        // Copies every type entry except category_type 5 into a new list. mSpeedyData must be
        // non-null, and a null or empty source gives an empty list.
        ArrayList<CategoryIconInfo> typeList = new ArrayList<>();
        ArrayList<CategoryIconInfo> mCategoryTypeList = mSpeedyData.category_type_list;
        if (mCategoryTypeList != null && mCategoryTypeList.size() > 0) {
            for (int i = 0; i < mCategoryTypeList.size(); i++) {
                CategoryIconInfo info = mCategoryTypeList.get(i);
                int categoryType = info.category_type;
                if (5 != categoryType) {
                    typeList.add(info);
                }
            }
        }
        return typeList;
    }

    /**
     * 获取热门分类id，排除id为13的分类
     */
    private ArrayList<Integer> getHotCategoryList() {
        // Copies every hot id except Constants.VIDEO_CHAT_ID into a new list. mSpeedyData must be
        // non-null, and a null or empty source gives an empty list.
        ArrayList<Integer> hotCategoryList = new ArrayList<>();
        ArrayList<Integer> mHotCategoryList = mSpeedyData.hot_category_list;
        if (mHotCategoryList != null && mHotCategoryList.size() > 0) {
            for (int i = 0; i < mHotCategoryList.size(); i++) {
                Integer categoryId = mHotCategoryList.get(i);
                if (Constants.VIDEO_CHAT_ID != categoryId) {
                    hotCategoryList.add(categoryId);
                }
            }
        }
        return hotCategoryList;
    }

    /**
     * 获取可追加的分类(排除当前分类、已选择的分类及id为0、13的分类)
     */
    private ArrayList<CategoryInfo> getMoreCategory() {
        // Returns an empty list when there is no speedy data or category list. Otherwise it keeps
        // entries whose id differs from the current category, VIDEO_CHAT_ID, CUSTOM_ID and every
        // already-selected extra. For example, current id 3 with extras [7] over ids [3,5,7,9]
        // gives [5,9].
        ArrayList<CategoryInfo> mCategoryInfoList = new ArrayList<>();
        if (mSpeedyData == null || mSpeedyData.category_list == null) {
            return mCategoryInfoList;
        }

        ArrayList<CategoryInfo> categoryList = mSpeedyData.category_list;
        int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            CategoryInfo categoryInfo = categoryList.get(i);
            if (mCategoryInfo.category_id != categoryInfo.category_id) {
                boolean addCategory = true;
                // This local addCategory shadows the field of the same name and only decides
                // inclusion of one entry.
                if (Constants.VIDEO_CHAT_ID == categoryInfo.category_id) {
                    addCategory = false;
                } else if (Constants.CUSTOM_ID == categoryInfo.category_id) {
                    addCategory = false;
                } else {
                    //已选择的分类不再追加
                    int selectSize = mMultiSelectCategory.size();
                    for (int j = 0; j < selectSize; j++) {
                        CategoryInfo selectInfo = mMultiSelectCategory.get(j);
                        if (categoryInfo.category_id == selectInfo.category_id) {
                            addCategory = false;
                        }
                    }
                }
                if (addCategory) {
                    mCategoryInfoList.add(categoryInfo);
                }
            }
        }
        return mCategoryInfoList;
    }

}
