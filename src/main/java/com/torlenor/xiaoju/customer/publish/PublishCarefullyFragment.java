/*
 * Runs a publish form for one preset offering: it shows the offering's background, media and text
 * from the CarefullyConfig passed in, then collects three selections, each from a child dialog:
 * time into mDateBundle, requirements into mRequireBundle and price into mPriceData. Time and
 * requirement bundles arrive as event-bus callbacks and go through setTime and setRequire, while a
 * price pick goes through setPrice, which asks the view model for a coupon that returns via
 * onUseCoupon. Rows unlock in order: requirements and price need a time, and without a coach uid
 * price also needs requirements. Changing time or requirements can clear a price below the new
 * minimum. Publishing checks the same order, then calls one of two view-model methods depending on
 * whether a coach uid is set.
 */
package com.torlenor.xiaoju.customer.publish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.dialog.BaseTimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.RequireDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.TimeConfig;
import com.torlenor.xiaoju.customer.common.dialog.TimeDialogFragment;
import com.torlenor.xiaoju.customer.common.dialog.WheelDialogFragment;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.home.model.CarefullyConfig;
import com.torlenor.xiaoju.customer.model.CancelAlert;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.customer.publish.view.PublishCarefullyView;
import com.torlenor.xiaoju.customer.publish.viewmodel.PublishCarefullyViewModel;
import com.torlenor.xiaoju.dialog.ConfinePublishDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.Photo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.video.VideoPlayActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Serves as its own PublishCarefullyView, receiving onUseCoupon and onConfinePublish, and as the
 * anonymous-switch listener handed to the requirement dialog.
 */
public class PublishCarefullyFragment extends MvvmPageFragment<CarefullyConfig, PublishCarefullyView, PublishCarefullyViewModel>
        implements PublishCarefullyView, AnonymousOnCheckedChangeListener {

    private static final String TAG = "PublishFragment";

    private LinearLayout mContainerView;
    private FrameLayout mToolbarLeftIcon;
    private ConfinePublishDialog mConfinePublishDialog;
    private ConfirmDialog mAnonymousDialog;

    private SimpleDraweeView mSdvBackground;
    private SimpleDraweeView mSdvImage;
    private TextView tvPublishDating;
    private ImageView mIvTag;
    private TextView tvTheme;
    private TextView mTvThemeDesc;
    private TextView tvAddress;

    private RelativeLayout mRlTime;
    private TextView tvTime;
    private RelativeLayout rlRequire;
    private TextView tvRequire;
    private RelativeLayout rlPrice;
    private TextView tvPrice;
    private TextView tvSelectedCoupon;

    private ImageView mIvTimeArrow;
    private ImageView mIvRequireArrow;
    private ImageView mIvPriceArrow;

    private String mCoachUid;
    /**
     * Keys "beginTime", "duration" (hours as text, parsed with Float.valueOf for price minimums)
     * and "showDateStr" (the label); null means no time chosen yet.
     */
    private Bundle mDateBundle;
    /**
     * Keys "sex", "peopleCount", "isDrink", "isOpenDrink" and "isAnonymous"; null means no
     * requirements chosen yet.
     */
    private Bundle mRequireBundle;
    /**
     * Chosen price as text plus its wheel position; null until picked, and set back to null by
     * resetPrice when the price falls below the minimum.
     */
    private SelectionEntity mPriceData;
    private String mCarefullyId;
    private String mFromPage;
    private CarefullyConfig mCarefullyConfig;
    /**
     * Gates the arrow shake hints in setTime and setRequire.
     */
    private boolean showAnimation = true;

    private boolean isAnonymous;
    private boolean mHistory;
    private boolean mCurrentCategory;
    private String mKeyDo;
    private UseCouponInfo mUseCouponInfo;

    /**
     * Writes arguments straight into fields, and only for keys that are present, so a missing key
     * leaves the field null or false; "_sid" becomes mFromPage and "key_do" becomes mKeyDo, both
     * passed on when publishing.
     */
    public static PublishCarefullyFragment newInstance(Bundle args) {
        PublishCarefullyFragment fragment = new PublishCarefullyFragment();
        if (args != null) {
            if (args.containsKey("coach_uid")) {
                fragment.mCoachUid = args.getString("coach_uid");
            }
            if (args.containsKey("_sid")) {
                fragment.mFromPage = args.getString("_sid");
            }

            if (args.containsKey("key_do")) {
                fragment.mKeyDo = args.getString("key_do");
            }

            if (args.containsKey("history")) {
                fragment.mHistory = args.getBoolean("history", false);
            }

            if (args.containsKey("currentCategory")) {
                fragment.mCurrentCategory = args.getBoolean("currentCategory", false);
            }

            if (args.containsKey("carefullyId")) {
                fragment.mCarefullyId = args.getString("carefullyId");
            }

            if (args.containsKey("carefullyConfig")) {
                fragment.mCarefullyConfig = args.getParcelable("carefullyConfig");
            }
        }
        return fragment;
    }

    @Override
    protected PublishCarefullyViewModel createViewModel() {
        return new PublishCarefullyViewModel();
    }

    @Override
    public void rebindActionBar() {
        // Hides the host action bar; the layout's own toolbar back icon handles navigation
        // instead.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");

        mContainerView = (LinearLayout) findViewById(R.id.ll_container);
        mToolbarLeftIcon = (FrameLayout) findViewById(R.id.toolbar_left_icon);

        mSdvBackground = (SimpleDraweeView) findViewById(R.id.sdv_background);
        mSdvImage = (SimpleDraweeView) findViewById(R.id.sdv_image);
        tvPublishDating = (TextView) findViewById(R.id.tv_publish_dating);

        tvTheme = (TextView) findViewById(R.id.tv_theme);
        mTvThemeDesc = (TextView) findViewById(R.id.tv_theme_desc);
        tvAddress = (TextView) findViewById(R.id.tv_address);

        mIvTag = (ImageView) findViewById(R.id.iv_tag);
        // The form rows are looked up under mContainerView rather than the whole fragment view.
        mRlTime = mContainerView.findViewById(R.id.rl_time);
        tvTime = mContainerView.findViewById(R.id.tv_time);
        rlRequire = mContainerView.findViewById(R.id.rl_require);
        tvRequire = mContainerView.findViewById(R.id.tv_require);
        rlPrice = mContainerView.findViewById(R.id.rl_price);
        tvPrice = mContainerView.findViewById(R.id.tv_price);
        tvSelectedCoupon = mContainerView.findViewById(R.id.tv_selected_coupon);

        mIvTimeArrow = mContainerView.findViewById(R.id.iv_time_arrow);
        mIvRequireArrow = mContainerView.findViewById(R.id.iv_require_arrow);
        mIvPriceArrow = mContainerView.findViewById(R.id.iv_price_arrow);
        // Must come after every view is bound, because it registers click handlers on these
        // fields.
        setViewOnClicks();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        if (mPageFragmentHost != null) {
            // Turned on here and turned off again in onDestroyView.
            mPageFragmentHost.translucentStatusBar(true);
        }

        // Resets the time hint to its normal grey; the validation paths turn it red when time is
        // missing.
        tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
        // 指定教练时隐藏要求选项
        if (!TextUtils.isEmpty(mCoachUid)) {
            rlRequire.setVisibility(View.GONE);
        }

        // With no config the page keeps its empty layout, and every show*Dialog method also does
        // nothing, because each one checks the config first.
        if (mCarefullyConfig != null) {
            viewModel.setCarefullyConfig(mCarefullyConfig);

            // Sizes the background image to the full display width and height.
            ViewGroup.LayoutParams params = mSdvBackground.getLayoutParams();
            params.width = DensityUtil.getDisplayWidth(mContext);
            params.height = DensityUtil.getDisplayHeight(mContext);

            if (!TextUtils.isEmpty(mCarefullyConfig.background)) {
                Phoenix.with(mSdvBackground).load(mCarefullyConfig.background);
            }

            if (!TextUtils.isEmpty(mCarefullyConfig.small_img)) {
                setImageBanner(mCarefullyConfig.small_img);
                // 视频类型
                mIvTag.setVisibility(mCarefullyConfig.type == 2 ? View.VISIBLE : View.GONE);
            }

            tvTheme.setText(mCarefullyConfig.title);
            mTvThemeDesc.setText(mCarefullyConfig.subtitle);
            tvAddress.setText(mCarefullyConfig.shop_name);

            // If both flags are set the restore runs twice with the same result, since it only
            // copies from the config into fields.
            if (mCurrentCategory) {
                restoreOffLineData();
            }
            // 历史记录订单加载
            if (mHistory) {
                restoreOffLineData();
            }

            // Replays stored selections into the views, whether they were just restored or kept
            // from an earlier view of this instance, since the fields outlive onDestroyView and
            // are cleared only in onDestroy.
            if (mDateBundle != null) {
                MLog.i(TAG, "mDateBundle");
                setTime(mDateBundle);
            }
            if (mRequireBundle != null) {
                MLog.i(TAG, "mRequireBundle");
                setRequire(mRequireBundle);
            }

            if (mPriceData != null) {
                MLog.i(TAG, "mPriceData");
                if (!TextUtils.isEmpty(mPriceData.price)) {
                    // Sets only the text; unlike setPrice, it leaves the text color and arrow as
                    // they are.
                    String price = "每人" + mPriceData.price + "元";
                    tvPrice.setText(price);
                }

                // Reuses a coupon already fetched; otherwise asks again for the restored price,
                // passing "create_order" only for a coach-directed order, as setPrice does.
                if (mUseCouponInfo != null) {
                    MLog.i(TAG, "mUseCouponInfo");
                    setUseCouponInfo(mUseCouponInfo);
                } else {
                    if (viewModel != null && !TextUtils.isEmpty(mPriceData.price)) {
                        MLog.i(TAG, "getUseCoupon");
                        // 指定教练发布
                        if (!TextUtils.isEmpty(mCoachUid)) {
                            viewModel.getUseCoupon(mCarefullyId, mPriceData.price, "create_order");
                        } else {
                            viewModel.getUseCoupon(mCarefullyId, mPriceData.price, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a saved draft in the config into the three selection holders plus the anonymity flag,
     * without touching any views; onActivityCreated renders them afterwards.
     */
    public void restoreOffLineData() {
        mCarefullyId = mCarefullyConfig.carefullyId;
        // 是否匿名
        isAnonymous = mCarefullyConfig.isAnonymous;
        // 设置时间
        if (!TextUtils.isEmpty(mCarefullyConfig.beginTime)) {
            mDateBundle = new Bundle();
            mDateBundle.putString("beginTime", mCarefullyConfig.beginTime);
            // Stored as text so that resetPrice and showPriceDialog can parse it with
            // Float.valueOf.
            mDateBundle.putString("duration", String.valueOf(mCarefullyConfig.duration));
            mDateBundle.putString("showDateStr", mCarefullyConfig.showTimeData);
        }

        // A sex of -1 means no requirements were saved, so mRequireBundle stays null and the
        // requirements row stays unfilled.
        if (mCarefullyConfig.sex > -1) {
            mRequireBundle = new Bundle();
            mRequireBundle.putInt("sex", mCarefullyConfig.sex);
            mRequireBundle.putInt("peopleCount", mCarefullyConfig.serviceCount);
            mRequireBundle.putBoolean("isDrink", mCarefullyConfig.is_drink == 1);
            mRequireBundle.putBoolean("isOpenDrink", mCarefullyConfig.is_open_drink == 1);
            mRequireBundle.putBoolean("isAnonymous", mCarefullyConfig.isAnonymous);
        }

        // 设置打赏金额
        if (!TextUtils.isEmpty(mCarefullyConfig.price)) {
            // Keeps pricePos so that the wheel dialog reopens on the saved position.
            mPriceData = new SelectionEntity(mCarefullyConfig.pricePos, mCarefullyConfig.price);
        }
    }

    @Override
    public void loadData(boolean fromUser) {
        MLog.i(TAG, "loadData");
    }

    @Override
    protected void recordState(Bundle outState) {
        // Writes nothing into outState, so selections live only in the instance fields.
        MLog.i(TAG, "recordState");
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dialogs are dismissed and dropped before super so that none stays on screen after the
        // view is gone.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (mConfinePublishDialog != null) {
            mConfinePublishDialog.dismiss();
            mConfinePublishDialog = null;
        }

        if (mAnonymousDialog != null) {
            mAnonymousDialog.dismiss();
            mAnonymousDialog = null;
        }
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Selections are wiped only here, when the fragment itself is destroyed, and not on view
        // destruction.
        clearOnOffData();
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_carefully_publish;
    }

    @Override
    public void setData(CarefullyConfig data) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void setViewOnClicks() {
        // The time row is always clickable; the requirements row needs a time, and the price row
        // needs a time plus, without a coach, requirements. A blocked click shakes the missing row
        // and turns its hint red.
        RxView.clicks(mToolbarLeftIcon, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                Navigator.goBack();
            }
        });

        // 发单
        RxView.clicks(tvPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                MLog.i(TAG, "用户点击了发单");
                onClickPublish();
            }
        });

        RxView.clicks(mRlTime, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                MLog.i(TAG, "用户点击了选择时间");
                showTimeDialog();
            }
        });

        RxView.clicks(rlRequire, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                MLog.i(TAG, "用户点击了对约会对象的要求");
                // No time yet: the click points the user back to the time row instead of opening
                // the dialog.
                if (mDateBundle == null) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shake);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                showRequireDialog();
            }
        });

        // 打赏金额
        RxView.clicks(rlPrice, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                MLog.i(TAG, "用户点击了谈钱不伤感情");
                if (mDateBundle == null) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    mRlTime.startAnimation(shake);
                    tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                // 是否指定订单和选择对约会对象的要求
                if (TextUtils.isEmpty(mCoachUid) && mRequireBundle == null) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                    rlRequire.startAnimation(shake);
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    return;
                }

                showPriceDialog();
            }
        });

        // 图片或视频预览
        RxView.clicks(mSdvImage, new Consumer<Object>() {
            @Override
            public void accept(Object aByte) throws Exception {
                // 1图片，否则视频
                if (mCarefullyConfig.type == 1) {
                    PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                            .setPhotoList(getPhotos())   // 设置图片数据集合.
                            .setCurrentPosition(0)        // 设置当前展示图片的位置.
                            .start();
                } else {
                    if (!TextUtils.isEmpty(mCarefullyConfig.video)) {
                        VideoPlayActivity.start(mContext, mCarefullyConfig.video, true);
                    }
                }
            }
        });
    }

    /**
     * Builds browser entries from the config photos, skipping any without a big image URL; for
     * example, three photos whose second has an empty big URL yield two entries, each using
     * small_img_url as the thumbnail.
     */
    public ArrayList<PhotoInfo> getPhotos() {
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < mCarefullyConfig.photos.size(); i++) {
            Photo photo = mCarefullyConfig.photos.get(i);
            if (!TextUtils.isEmpty(photo.big_img_url)) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = photo.small_img_url;
                photoInfo.originalUrl = photo.big_img_url;
                photos.add(photoInfo);
            }
        }
        return photos;
    }

    /**
     * Stores the time, shows its label, then nudges the next empty step: the requirements arrow
     * when there is no coach, or the price arrow when there is one. Finally it rechecks the price
     * against the minimum for the new duration. A null bundle changes nothing.
     */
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
                // INVISIBLE rather than GONE, so the row keeps its layout once filled.
                mIvTimeArrow.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(mCoachUid)) {
                if (mRequireBundle == null) {
                    tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvRequireArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvRequireArrow.startAnimation(shake);
                    }
                }
            } else {
                if (mPriceData == null) {
                    tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    mIvPriceArrow.setVisibility(View.VISIBLE);
                    if (showAnimation) {
                        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                        mIvPriceArrow.startAnimation(shake);
                    }
                }
            }

            // The drinking minimum applies only if requirements already turned it on; with no
            // requirements the plain minimum is used.
            boolean isOpenDrink = false;
            if (mRequireBundle != null) {
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            }
            resetPrice(isOpenDrink);
        }
    }

    /**
     * The minimum is low_price times the duration in hours, or low_drink_price times the duration
     * when drinking is on. Example: low_price 100 and duration "2" give 200, so a price of "150"
     * is cleared while "200" is kept, because only a strictly larger minimum clears it. Clearing
     * hides the coupon line and shows a banner, but mUseCouponInfo itself is kept.
     */
    private void resetPrice(boolean isOpenDrink) {
        if (mDateBundle != null && mCarefullyConfig != null && mPriceData != null) {
            float duration = Float.valueOf(mDateBundle.getString("duration"));
            float minPrice = mCarefullyConfig.low_price * duration;
            if (isOpenDrink) {
                minPrice = mCarefullyConfig.low_drink_price * duration;
            }
            MLog.i(TAG, "minPrice = " + minPrice);
            MLog.i(TAG, "mPriceData.price = " + mPriceData.price);
            if (!TextUtils.isEmpty(mPriceData.price) && (minPrice > Float.valueOf(mPriceData.price))) {
                mPriceData = null;
                tvPrice.setText("");
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                tvSelectedCoupon.setVisibility(View.GONE);
                showBannerTips("你需要重新选择打赏金额");
            }
        }
    }

    /**
     * Opens the price wheel at the last chosen position, or at 1 when there is none. When a time
     * exists, the list keeps only entries at or above the same minimum resetPrice uses.
     */
    private void showPriceDialog() {
        if (mCarefullyConfig != null) {
            int pricePos = 1;
            if (mPriceData != null) {
                pricePos = mPriceData.pricePos;
            }
            ArrayList<String> price_list = mCarefullyConfig.price_list;
            boolean isOpenDrink = false;
            if (mDateBundle != null) {
                float duration = Float.valueOf(mDateBundle.getString("duration"));
                float minPrice = mCarefullyConfig.low_price * duration;
                if (mRequireBundle != null) {
                    isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                }

                if (isOpenDrink) {
                    minPrice = mCarefullyConfig.low_drink_price * duration;
                }

                price_list = new ArrayList<>();
                for (String price : mCarefullyConfig.price_list) {
                    // Example: entries "100", "200" and "300" with low_price 80 and duration "2"
                    // give a minimum of 160, leaving "200" and "300"; empty entries are dropped
                    // before Integer.valueOf parses them.
                    if (!TextUtils.isEmpty(price) && (Integer.valueOf(price) >= minPrice)) {
                        price_list.add(price);
                    }
                }
            }

            WheelDialogFragment fragment = WheelDialogFragment.createInstance(price_list, "每人", "元", pricePos, isOpenDrink);
            fragment.setChooseListener(new WheelDialogFragment.OnChooseListener() {
                @Override
                public void onItemSelected(SelectionEntity data) {
                    MLog.i(TAG, data.toString());
                    mPriceData = data;
                    setPrice(mPriceData);
                }
            });
            fragment.show(getChildFragmentManager(), "PriceDialogFragment");
        }
    }

    /**
     * Starts from the config's drink flags, sex -1, one person and not anonymous, and overrides
     * these with the previous requirement bundle when there is one.
     */
    private void showRequireDialog() {
        if (mCarefullyConfig != null) {
            int max_coach_count = mCarefullyConfig.max_coach_count;
            boolean isDrink = mCarefullyConfig.is_drink == 1;
            boolean isOpenDrink = mCarefullyConfig.is_open_drink == 1;

            int sex_index = -1;
            int peopleCount = 1;
            boolean isAnonymous = false;
            if (mRequireBundle != null) {
                sex_index = mRequireBundle.getInt("sex");
                peopleCount = mRequireBundle.getInt("peopleCount");
                isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
                isDrink = mRequireBundle.getBoolean("isDrink");
                isAnonymous = mRequireBundle.getBoolean("isAnonymous");

                MLog.i("isOpenDrink = " + isOpenDrink);
                MLog.i("isDrink = " + isDrink);

                // Runs only when a previous bundle exists. An unset sex of -1 becomes 2 when the
                // user's own sex is male and 1 when female. Any other own-sex value forces -1,
                // even over a saved choice.
                if (AppConfig.sex.get() == Constants.SEX_MALE) {
                    // 没有选性别
                    if (sex_index == -1) {
                        sex_index = 2;
                    }
                } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                    // 没有选性别
                    if (sex_index == -1) {
                        sex_index = 1;
                    }
                } else {
                    sex_index = -1;
                }
            }
            RequireDialogFragment fragment = RequireDialogFragment.createInstance(isDrink, sex_index, peopleCount, max_coach_count, isOpenDrink, isAnonymous);
            // The dialog's anonymous switch reports to onAnonymousCheckedChanged.
            fragment.setOnCheckedChangeListener(this);
            fragment.show(getChildFragmentManager(), "RequireDialogFragment");
        }
    }

    /**
     * Passes the config's time limits and any previous choice to the time dialog, with empty
     * strings when there is none; the config duration is cut to an int. The chosen time is not
     * returned here, since onCallBackTime receives time bundles from the event bus.
     */
    private void showTimeDialog() {
        if (mCarefullyConfig != null) {
            int delay_seconds = mCarefullyConfig.delay_seconds;
            float duration = mCarefullyConfig.duration;
            float min_duration = mCarefullyConfig.min_duration;
            int max_begin_day = mCarefullyConfig.max_begin_day;

            String beginTime = "";
            String durationHour = "";
            if (mDateBundle != null) {
                beginTime = mDateBundle.getString("beginTime");
                durationHour = mDateBundle.getString("duration");
            }

            TimeConfig initBeginTime = BaseTimeDialogFragment.initBeginTime(beginTime, max_begin_day, delay_seconds, mCarefullyConfig.min_begin_time, mCarefullyConfig.max_begin_time);

            TimeDialogFragment fragment = TimeDialogFragment.createInstance(initBeginTime, (int) duration, min_duration, durationHour);
            fragment.setRequestCode(EventType.FROM_ORDER_PUBLISH_CODE);
            fragment.show(getChildFragmentManager(), "TimeDialogFragment");
        }
    }

    @Subscribe(code = EventType.PUBLISH_TIME_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle dateBundle) {
        MLog.i(TAG, "onCallBackTime");
        if (dateBundle != null) {
            MLog.i(TAG, "callBackTime: " + dateBundle.toString());
            MLog.i(TAG, dateBundle.toString());
        }
        // Assigned before setTime, so a null event clears the stored time while setTime then
        // leaves the views unchanged.
        mDateBundle = dateBundle;
        setTime(mDateBundle);
    }

    @Subscribe(code = EventType.CODE_RELEASE_DATING_REQUIRE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle bundle) {
        MLog.i(TAG, "onCallBackRequire");
        if (bundle != null) {
            MLog.i(TAG, bundle.toString());
        }
        // Same pattern as onCallBackTime: a null event clears the stored requirements without
        // touching the views.
        mRequireBundle = bundle;
        setRequire(mRequireBundle);
    }

    /**
     * The label is the people count, then a sex phrase, then a drinking phrase when drinking is
     * on; a sex value other than the three constants adds no phrase, leaving just the number.
     */
    public void setRequire(Bundle bundle) {
        if (bundle != null) {
            mRequireBundle = bundle;
            int sex = mRequireBundle.getInt("sex");
            int peopleCount = mRequireBundle.getInt("peopleCount");
            MLog.i(TAG, "sex = " + sex);
            MLog.i(TAG, "peopleCount = " + peopleCount);
            boolean isOpenDrink = mRequireBundle.getBoolean("isOpenDrink");
            boolean isDrink = mRequireBundle.getBoolean("isDrink");

            MLog.i("isOpenDrink = " + isOpenDrink);
            MLog.i("isDrink = " + isDrink);
            StringBuffer sb = new StringBuffer();
            sb.append(peopleCount);

            if (sex == Constants.SEX_NO_LIMIT) {
                sb.append("个人，不限性别");
            } else if (sex == Constants.SEX_MALE) {
                sb.append("位男生");
            } else if (sex == Constants.SEX_FEMALE) {
                sb.append("位女生");
            }

            if (isOpenDrink) {
                sb.append("，需要礼仪性饮酒");
            }

            String require = sb.toString();
            MLog.i(TAG, "require = " + require);
            tvRequire.setText(require);
            tvRequire.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvRequireArrow.setVisibility(View.INVISIBLE);


            // 如果已经选择了打赏金额
            if (mPriceData != null) {
                resetPrice(isOpenDrink);
            } else {
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                mIvPriceArrow.setVisibility(View.VISIBLE);
                if (showAnimation) {
                    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y2);
                    mIvPriceArrow.startAnimation(shake);
                }
            }
        }
    }

    /**
     * Shows the per-person label and requests a coupon for this price; only a coach-directed order
     * passes "create_order" as the third argument.
     */
    public void setPrice(SelectionEntity data) {
        MLog.i(TAG, data);
        mPriceData = data;
        if (!TextUtils.isEmpty(mPriceData.price)) {
            String price = "每人" + mPriceData.price + "元";
            tvPrice.setText(price);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.grey_545455));
            mIvPriceArrow.setVisibility(View.INVISIBLE);
        }

        if (viewModel != null && mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
            MLog.i(TAG, "getUseCoupon");
            // 指定教练发布
            if (!TextUtils.isEmpty(mCoachUid)) {
                viewModel.getUseCoupon(mCarefullyId, mPriceData.price, "create_order");
            } else {
                viewModel.getUseCoupon(mCarefullyId, mPriceData.price, null);
            }
        }
    }

    @Override
    public void onUseCoupon(UseCouponInfo mUseCouponInfo) {
        MLog.i(TAG, mUseCouponInfo);
        this.mUseCouponInfo = mUseCouponInfo;
        setUseCouponInfo(mUseCouponInfo);
    }

    @Subscribe(code = EventType.PUBLISH_USE_COUPON_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCoupon(UseCouponInfo useCouponInfo) {
        MLog.i(TAG, useCouponInfo);
        if (useCouponInfo != null && mUseCouponInfo != null) {
            mUseCouponInfo.id = useCouponInfo.id;
            mUseCouponInfo.text = useCouponInfo.text;
            mUseCouponInfo.price = useCouponInfo.price;
        }
    }

    /**
     * Checks in publishing order and stops at the first gap, shaking that row and turning its hint
     * red. A coach-directed order needs only time and price; otherwise requirements come before
     * price. Example: time set, no coach and neither requirements nor price chosen shakes only the
     * requirements row.
     */
    public boolean validationInput() {
        // 时间
        if (mDateBundle == null) {
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            mRlTime.startAnimation(shake);
            tvTime.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        // 指定订单
        if (!TextUtils.isEmpty(mCoachUid)) {
            if (mPriceData == null) {
                Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
                rlPrice.startAnimation(shake);
                tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                return false;
            }

            return true;
        }

        // 对要求
        if (mRequireBundle == null) {
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlRequire.startAnimation(shake);
            tvRequire.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }

        if (mPriceData == null) {
            Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.publish_shake_y);
            rlPrice.startAnimation(shake);
            tvPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
            return false;
        }
        return true;
    }

    /**
     * A coach-directed order sends the coach uid and mKeyDo but no requirements or anonymity; an
     * open order sends requirements and anonymity but no mKeyDo.
     */
    public void onClickPublish() {
        if (!validationInput()) {
            return;
        }

        if (!TextUtils.isEmpty(mCoachUid)) {
            viewModel.publishAgainOrder(mCarefullyId, mCoachUid, mDateBundle, mPriceData, mUseCouponInfo, mFromPage, mKeyDo);
        } else {
            viewModel.publishSpeedy(mCarefullyId, mDateBundle, mRequireBundle, mPriceData, isAnonymous, mUseCouponInfo, mFromPage);
        }
    }

    private void setImageBanner(String imageUrl) {
        MLog.i(TAG, "setImageBanner");
        // Sizes the request to the display width minus 24dp and a height of 150dp.
        Phoenix.with(mSdvImage)
                .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                .setHeight(DensityUtil.dipToPixels(mContext, 150))
                .load(imageUrl);
    }

    /**
     * 匿名引导
     */
    private void showAnonymousDialog() {
        // Built once and reused on later calls, until onDestroyView dismisses and drops it.
        if (mAnonymousDialog == null) {
            mAnonymousDialog = new ConfirmDialog(mContext);
            mAnonymousDialog.setTitle("匿名将隐藏你的信息");
            mAnonymousDialog.setMessage("匿名发单后约会对象将看不到你的昵称、头像，约会达成后将取消匿名。")
                    .setLeftTitle("我知道了")
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
        mAnonymousDialog.show();
    }

    /**
     * Resets every selection, the anonymity flag and both restore flags, so that a later
     * onActivityCreated restores nothing.
     */
    private void clearOnOffData() {
        mDateBundle = null;
        mRequireBundle = null;
        mPriceData = null;
        isAnonymous = false;
        mHistory = false;
        mCurrentCategory = false;
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
    }

    @Override
    public void onAnonymousCheckedChanged(SwitchButton view, boolean isChecked) {
        // The guide shows only the first time the switch is turned on, because the stored flag is
        // set to false before the dialog opens.
        if (AppConfig.showAnonymousDialog.get()) {
            if (isChecked) {
                AppConfig.showAnonymousDialog.put(false);
                showAnonymousDialog();
            }
        }

        // Toggled on every callback instead of being set from isChecked; the publish button text
        // follows this flag.
        isAnonymous = !isAnonymous;

        tvPublishDating.setText((isAnonymous) ? "匿名\n发单" : "发单");
    }

    @Override
    public void onConfinePublish(CancelAlert alert) {
        // A new dialog is built for each call, and the reference is kept so that onDestroyView can
        // dismiss it.
        mConfinePublishDialog = new ConfinePublishDialog(mContext, alert);
        mConfinePublishDialog.show();
    }

    /**
     * Splits the coupon text at the first "[" and the first "]": the part before, the bracketed
     * part as a clickable link in a fixed color prefixed with two spaces, and the part after. For
     * example, "Saved 10 [change] now" gives "Saved 10 ", "  change" and " now".
     */
    public void setUseCouponInfo(UseCouponInfo useCouponInfo) {
        mUseCouponInfo = useCouponInfo;
        if (mUseCouponInfo != null && !TextUtils.isEmpty(mUseCouponInfo.text)) {
            // Text without both brackets makes substring throw; the catch keeps the line visible
            // with whatever text it already showed.
            try {
                tvSelectedCoupon.setVisibility(View.VISIBLE);
                String text = mUseCouponInfo.text;
                String first = text.substring(0, text.indexOf("["));
                String last = text.substring(text.indexOf("]") + 1);
                String linkStr = "  " + text.substring(text.indexOf("[") + 1, text.indexOf("]"));
                MLog.i("linkStr = " + linkStr);
                SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                spanBuild.append(first);
                SpecialTextUnit specialTextUnit = new SpecialTextUnit(linkStr, 0xFF4B76FF).setClickableUnit(new SpecialClickableUnit(tvSelectedCoupon, new OnClickableSpanListener() {
                    @Override
                    public void onClick(TextView tv, CustomClickableSpan clickableSpan) {
                        // Opens the coupon web page only when both a URL and a price exist,
                        // passing the offering id, the coupon id and the price.
                        if (mUseCouponInfo != null
                                && !TextUtils.isEmpty(mUseCouponInfo.url)
                                && mPriceData != null
                                && !TextUtils.isEmpty(mPriceData.price)) {
                            String price = mPriceData.price;
                            Bundle bundle = new Bundle();
                            bundle.putString("category_id", mCarefullyId);
                            bundle.putString("select_id", mUseCouponInfo.id);
                            bundle.putString("price", price);
                            Navigator.goToWebFragment(mUseCouponInfo.url, bundle);
                        }
                    }
                }).setPressBgColor(Color.WHITE));
                spanBuild.append(specialTextUnit);

                spanBuild.append(last);

                tvSelectedCoupon.setText(spanBuild.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvSelectedCoupon.setVisibility(View.GONE);
        }
    }
}
