/*
 * Drives an order-publishing page: the content stays hidden until the view model's data reaches
 * setData, which passes the category list, user info and background config to a PublishClient that
 * builds and fills the form. Picks made elsewhere (time, address, requirements, theme, coupon,
 * cropped photos) arrive as RxBus events, are cached in fields and replayed into any rebuilt form.
 * The publish tap validates, then either checks camera and audio permissions and starts an online
 * video order, or copies typed text into the cached objects and submits an offline order. Photos
 * go through capture or album, then crop, then upload.
 */
package com.torlenor.xiaoju.customer.publish;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.suke.widget.SwitchButton;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.AgainData;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.adapter.PublishBannerAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.PublishImageAdapter;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.customer.publish.strategy.PublishClient;
import com.torlenor.xiaoju.customer.publish.strategy.PublishHost;
import com.torlenor.xiaoju.customer.publish.view.AgainOrderView;
import com.torlenor.xiaoju.customer.publish.viewmodel.AgainOrderViewModel;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayInSpaceDialog;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.order.model.OrderAgainUser;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.KeyboardStatusDetector;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.BannerScrollView;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AgainOrderFragment extends MvvmPageFragment<AgainData, AgainOrderView, AgainOrderViewModel> implements AgainOrderView, PublishHost,
        AnonymousOnCheckedChangeListener, OnViewClickListener, OnClickBannerListener, KeyboardStatusDetector.KeyboardVisibilityListener {

    private static final String TAG = "AgainOrderFragment";

    /**
     * Bundle key under which recordState keeps the camera output path; restoreState reads it back
     * so onActivityResult can still find the photo after the fragment is recreated.
     */
    private static final String UPLOAD_PHOTO_PATH_KEY = "UploadPhotoPath";

    /**
     * Request code passed to startActivityForResult for the camera; onActivityResult ignores any
     * other code.
     */
    private static final int INTENT_REQUEST_CODE_CAMERA = 101;

    private LinearLayout mContainerView;

    private BannerScrollView mBsvContent;

    private BannerFrameLayout mBannerView;

    private FrameLayout mToolbarLeftIcon;

    private RelativeLayout rl_toolbar;

    private SimpleDraweeView mSdvBackground;

    private View mVCardMask;
    private SimpleDraweeView mSdvImage;

    private FrameLayout mPublishContainerView;

    private View contentView;

    private RelativeLayout mRlImagesTips;
    private ImageView mIvCloseImagesTips;
    private ImageView mIvAddImages;
    private RecyclerView rvThemeImages;
    /**
     * True while the keyboard detector reports a positive keyboard height; set in
     * onVisibilityChanged and exposed through isShowSoftKeyboard.
     */
    private boolean mShowSoftKeyboard;
    private PublishImageAdapter mViewsAdapter;

    private VideoChatFirstPayInSpaceDialog videoChatFirstPayDialog;

    private GuideManager mGuideManager;

    private RelativeLayout rlDatingTheme;

    private TextView tvPublishDating;

    private View v_publish_dating_mask;

    private RelativeLayout userinfoRl;
    private TextView tvTheme;
    private TextView name;
    private TextView heightAndweight;
    private ImageView blruImage;
    private AgeSexView ageSex;
    private SimpleDraweeView headIcon;
    private KeyboardStatusDetector keyboardStatusDetector;

    /**
     * Media picked from the album. Only the first entry is cropped and, in uploadOriginalImages,
     * uploaded as the original; the list is cleared and nulled before an offline publish.
     */
    private ArrayList<LocalMedia> mLocalMedias;

    private WhiteListDialogFragment mPhotoSelectDialog;
    /**
     * File path the camera writes to; set in the camera permission callbacks and carried across
     * recreation by recordState and restoreState.
     */
    public String mUploadPhotoPath;
    /**
     * Chooses the source in uploadOriginalImages: mUploadPhotoPath when true, the first album pick
     * when false; it is also passed to every uploadImage call.
     */
    private boolean mIsTakePhoto;// 是否打开了拍照

    /**
     * Builds and owns the order form view; created in onCreate with this fragment as its host, so
     * every later lifecycle step can use it.
     */
    private PublishClient mPublishClient;

    private boolean isChooseCategory = false;
    /**
     * -1 means no category id came in the arguments; otherwise setData looks the id up in the
     * loaded category list.
     */
    private int categoryId = -1;

    private String mCoachUid;
    private String mFromPage;
    private String mKeyDo;

    /**
     * The fields from here to mUseCouponInfo cache the user's picks from the RxBus callbacks, so
     * setData can push them back into a freshly built form and onClickPublish can submit them.
     */
    private Bundle mDateBundle;
    private Bundle mRequireBundle;
    private SelectionEntity mPriceData;
    private DatingAddress mAddress;

    private UseCouponInfo mUseCouponInfo;

    private SpeedyData mSpeedyData;
    private OrderAgainUser mUserInfo;
    private SpeedyImageBlock mAgainBackgroudConfig;

    /**
     * True while the image grid is in edit mode; set by the add-images button, reset in
     * cancelEditImages, and it selects the branch taken in showImages.
     */
    private boolean mEditImages;

    private CategoryInfo mCategoryInfo;
    private int mCategorySkillType = 0;

    private ConfirmDialog mConfirmDialog;

    /**
     * Keyed by category_id; each value is min_duration and category_desc joined by a colon, for
     * example 30 with an empty description gives "30:". Filled once in setData and split in
     * onCallbackTheme.
     */
    private SparseArray<String> min_duration_array = new SparseArray<>();
    /**
     * Extra offline categories added by the multi-category event; cleared when the theme changes
     * and passed to the client and the view model on publish.
     */
    private ArrayList<CategoryInfo> mMultiSelectCategory = new ArrayList<>();
    /**
     * Set when a multi-category event arrives; setData then warns about and drops earlier time,
     * price and requirement picks, and clearDatePriceRequireData resets it.
     */
    private boolean addMultiSelectCategory;

    /**
     * Gates the toolbar back button: the publish tap sets it false, and validation failure,
     * onBackClickable and a started video call set it true again.
     */
    private boolean mBackClickable = true;

    /**
     * Copies known argument keys into fields; absent keys leave the field defaults. Either
     * categoryId or categoryInfo marks the category as chosen, which changes the form
     * PublishClient builds. The bundle is only read here, not kept.
     */
    public static AgainOrderFragment newInstance(Bundle bundle) {
        AgainOrderFragment fragment = new AgainOrderFragment();
        if (bundle != null) {
            if (bundle.containsKey("coach_uid")) {
                fragment.mCoachUid = bundle.getString("coach_uid");
            }
            if (bundle.containsKey("_sid")) {
                fragment.mFromPage = bundle.getString("_sid");
            }
            if (bundle.containsKey("key_do")) {
                fragment.mKeyDo = bundle.getString("key_do");
            }
            if (bundle.containsKey("categoryId")) {
                fragment.categoryId = bundle.getInt("categoryId");
                fragment.isChooseCategory = true;
            }
            if (bundle.containsKey("categoryInfo")) {
                CategoryInfo info = bundle.getParcelable("categoryInfo");
                fragment.mCategoryInfo = info;
                fragment.isChooseCategory = true;
            }
            if (bundle.containsKey("categorySkillType")) {
                fragment.mCategorySkillType = bundle.getInt("categorySkillType");
            }
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_again_order;
    }

    @Override
    public void rebindActionBar() {
        // Keeps the host's action bar hidden; this page draws its own toolbar from rl_toolbar.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated already needs it to build the content view.
        mPublishClient = new PublishClient(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MLog.i(TAG, "onViewCreated");

        // Binds every view used later; the user card views are looked up inside mContainerView.
        mContainerView = findViewById(R.id.ll_container);
        rl_toolbar = findViewById(R.id.rl_toolbar);
        mBsvContent = findViewById(R.id.bsv_content);
        mBannerView = findViewById(R.id.bfl_banner);
        mToolbarLeftIcon = findViewById(R.id.toolbar_left_icon);
        mSdvBackground = findViewById(R.id.sdv_background);
        mVCardMask = findViewById(R.id.v_card_mask);
        mSdvImage = findViewById(R.id.sdv_image);
        mRlImagesTips = findViewById(R.id.rl_images_tips);
        mIvCloseImagesTips = findViewById(R.id.iv_close_images_tips);
        mIvAddImages = findViewById(R.id.iv_add_images);
        rvThemeImages = findViewById(R.id.rv_theme_images);
        mPublishContainerView = findViewById(R.id.pub_view);

        tvPublishDating = findViewById(R.id.tv_publish_dating);
        v_publish_dating_mask = findViewById(R.id.v_publish_dating_mask);
        rlDatingTheme = findViewById(R.id.rl_dating_theme);
        userinfoRl = mContainerView.findViewById(R.id.userinfo_rl);
        tvTheme = mContainerView.findViewById(R.id.tv_theme);
        ageSex = mContainerView.findViewById(R.id.age_sex);
        headIcon = mContainerView.findViewById(R.id.head_icon);
        name = mContainerView.findViewById(R.id.name_tv);
        heightAndweight = mContainerView.findViewById(R.id.height_weight_tv);
        blruImage = mContainerView.findViewById(R.id.blru);

        // The category must be set before createdView, since the built form depends on it and on
        // isChooseCategory; setData and onCallbackTheme repeat this pair whenever the category
        // changes.
        mPublishClient.setCategoryInfo(mCategoryInfo, mCategorySkillType);
        contentView = mPublishClient.createdView(view.getContext(), isChooseCategory);
        mContainerView.addView(contentView);

        // A new view starts with the back button enabled, whatever a previous view left behind.
        mBackClickable = true;

        // 隐藏本页面，本页面有一些数据需要去服务器请求才能展示
        mContainerView.setVisibility(View.INVISIBLE);

        // Click handlers are wired last, once all the views they touch are bound.
        setViewOnClicks();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.i(TAG, "onActivityCreated");

        // Asks the host for a translucent status bar; onDestroyView turns it off again.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(true);
        }

        // Pushes the toolbar below the status bar; a zero height or an exception leaves the
        // padding as it was.
        try {
            int statusHeight = Utils.getStatusBarHeight(mContext);
            if (statusHeight > 0) {
                rl_toolbar.setPadding(0, statusHeight, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes the source page to the client, which was created in onCreate without it.
        if (mPublishClient != null) {
            mPublishClient.setFrom(mFromPage);
        }

        // Starts the request whose result fills the page through setData; the isRefresh flag is
        // not used by loadData.
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPublishClient != null) {
            // Each resume asks the client to restore typed input for the current category.
            mPublishClient.restoreInput(mCategoryInfo);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Requests page data for the source page and the user given by mCoachUid; nothing happens
        // until the view model exists.
        if (viewModel != null) {
            viewModel.loadData(mFromPage, mCoachUid);
        }
    }

    @Override
    public void setData(AgainData data) {
        // 显示本页面
        mContainerView.setVisibility(View.VISIBLE);
        mSpeedyData = data.speedy_data;

        // Built only on the first call, so later calls keep the original durations and
        // descriptions even after onCallbackTheme has overwritten those fields on a CategoryInfo.
        if (min_duration_array.size() == 0) {
            for (CategoryInfo bean : data.speedy_data.category_list) {
                min_duration_array.put(bean.category_id, bean.min_duration + ":" + bean.category_desc);
            }
        }

        // An id from the arguments without a CategoryInfo is resolved against the loaded list;
        // with no break, the last entry with that id wins, and no match leaves mCategoryInfo null.
        if (mCategoryInfo == null && categoryId != -1) {
            for (CategoryInfo msg : mSpeedyData.category_list) {
                if (msg.category_id == categoryId) {
                    mCategoryInfo = msg;
                }
            }

            // The form is rebuilt for the resolved category and replaces everything in the
            // container, not just the old content view.
            mPublishClient.setCategoryInfo(mCategoryInfo, mCategorySkillType);
            contentView = mPublishClient.createdView(mContext, isChooseCategory);
            mContainerView.removeAllViews();
            mContainerView.addView(contentView);
        }

        mUserInfo = data.user_info;
        mAgainBackgroudConfig = data.backgroud_config;

        // Hands the fragment and the loaded data to the client before setupViews runs in either
        // branch below.
        mPublishClient.setOnCheckedChangeListener(this);
        mPublishClient.setSpeedyData(mSpeedyData);
        mPublishClient.setSpeedyImageBlock(mAgainBackgroudConfig);
        mPublishClient.setUserInfo(mUserInfo);
        // Sizes the background view to the full display, in pixels.
        ViewGroup.LayoutParams params = mSdvBackground.getLayoutParams();
        params.width = DensityUtil.getDisplayWidth(mContext);
        params.height = DensityUtil.getDisplayHeight(mContext);

        // A missing config or an empty URL leaves the background unloaded.
        if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.background)) {
            Phoenix.with(mSdvBackground).load(mAgainBackgroudConfig.background);
        }
        rlDatingTheme.setVisibility(View.GONE);
        // 进入视频通话页面
        if (mPublishClient.isVideoType()) {
            // The button text depends on the other user's sex: SEX_MALE picks the male wording,
            // while any other value or missing user info keeps the female one.
            String videoTitle = "和她\n视频";

            if (data.user_info != null && data.user_info.sex == Constants.SEX_MALE) {
                videoTitle = "和他\n视频";
            }

            tvPublishDating.setText(videoTitle);

            // Video orders show the user card and hide both image adding and its tips.
            mContainerView.findViewById(R.id.rl_off).setVisibility(View.VISIBLE);
            mIvAddImages.setVisibility(View.GONE);
            mRlImagesTips.setVisibility(View.GONE);

            // Tapping the small image opens the category's big image only when it has one.
            mSdvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCategoryInfo != null && mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img)) {
                        PhotoX.with(getActivity(), PhotoBrowseActivity.class).setOriginalUrl(mCategoryInfo.speedy_bg.big_img).start();
                    }
                }
            });
            // showAgainInfo reads mUserInfo, which was set above from data.user_info.
            showAgainInfo();
            mPublishClient.setupViews();

            // A coupon already fetched is reused; otherwise one is requested for the category and
            // the video price, or for a fixed category id when no category is chosen.
            if (mUseCouponInfo != null) {
                MLog.i(TAG, "mUseCouponInfo");
                mPublishClient.setUseCouponInfo(mUseCouponInfo);
            } else {
                if (viewModel != null && mCategoryInfo != null && mSpeedyData != null) {
                    MLog.i(TAG, "getUseCoupon");
                    viewModel.getUseCoupon(mCategoryInfo.category_id, mSpeedyData.call_video_price);
                } else {
                    if (mCategoryInfo == null) {
                        viewModel.getUseCoupon(13, mSpeedyData.call_video_price);
                    }
                }
            }

        } else {
            if (TextUtils.equals("wish", mFromPage) || TextUtils.equals("history_wish", mFromPage)) {
                tvPublishDating.setText(getString(R.string.publish_order));
            } else {
                tvPublishDating.setText(getString(R.string.publish_order));
            }
            // Offline forms show the image area; custom-type forms also show the user card.
            showImages();

            if (mPublishClient.isCustomType()) {
                mContainerView.findViewById(R.id.rl_off).setVisibility(View.VISIBLE);
                showAgainInfo();
            }

            // Pushes the current multi-category picks together with the flag telling whether new
            // ones arrived.
            mPublishClient.setupViews();
            mPublishClient.setSelectCategory(mMultiSelectCategory, addMultiSelectCategory);

            MLog.i(TAG, "addMultiSelectCategory = " + addMultiSelectCategory);
            // New extra categories invalidate the earlier time, price and requirements: a tip
            // appears only if any of them was chosen, and all three are cleared before the replay
            // below, so only the address survives.
            if (addMultiSelectCategory) {
                if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
                    showBannerTips("请重新选择时间、要求、打赏");
                }
                clearDatePriceRequireData();
            }
            // Replays cached picks into the rebuilt form; the address is restored without
            // animation, unlike in onCallBackAddress.
            if (mAddress != null) {
                MLog.i(TAG, "mAddress");
                mPublishClient.setShowAnimation(false);
                mPublishClient.setAddress(mAddress);
            }
            if (mDateBundle != null) {
                MLog.i(TAG, "mDateBundle");
                mPublishClient.setTime(mDateBundle);
            }
            if (mRequireBundle != null) {
                MLog.i(TAG, "mRequireBundle");
                mPublishClient.setRequire(mRequireBundle);
            }
            // A coupon is handled only when a price exists: a cached coupon is reused, otherwise
            // getUseCoupon is called when a category and a non-empty price are present, and its
            // result comes back through onUseCoupon.
            if (mPriceData != null) {
                MLog.i(TAG, "mPriceData");
                mPublishClient.setPrice(mPriceData);

                if (mUseCouponInfo != null) {
                    MLog.i(TAG, "mUseCouponInfo");
                    mPublishClient.setUseCouponInfo(mUseCouponInfo);
                    showOffLinePrice();
                } else {
                    if (viewModel != null && mCategoryInfo != null && !TextUtils.isEmpty(mPriceData.price)) {
                        MLog.i(TAG, "getUseCoupon");
                        viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price);
                    }
                }
            }
            // The image grid uses three columns.
            rvThemeImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // May queue the one-time guide over the publish button.
        showFirstYinDialog();
    }

    // 显示用户信息
    public void showAgainInfo() {
        // Shows the user card; mUserInfo must be non-null here, as its fields are read directly.
        userinfoRl.setVisibility(View.VISIBLE);
        blruImage.setVisibility(View.VISIBLE);
        ageSex.setAgeSex(mUserInfo.age, mUserInfo.sex);
        name.setText(mUserInfo.nickname);
        heightAndweight.setText(mUserInfo.intro);
        Phoenix.with(headIcon).load(mUserInfo.face);

        // The category's small background image, if any, replaces the top image.
        if (mCategoryInfo != null && mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
            setImageBanner(mCategoryInfo.speedy_bg.small_img);
        }
    }

    @Override
    protected AgainOrderViewModel createViewModel() {
        return new AgainOrderViewModel();
    }

    @Override
    public int getType() {
        return TYPE_AGAIN_ORDER;
    }

    // 用户点击了发单
    public void onClickPublish() {
        // On failure the back button is re-enabled, because the publish click disabled it first.
        if (!validationInput()) {
            mBackClickable = true;
            return;
        }
        // 是否点击的是视频通话
        if (mPublishClient != null && mPublishClient.isVideoType()) {
            // Video orders go through a camera and audio permission check; cameraAudioPermission
            // then publishes.
            if (viewModel != null) {
                // 请求相机和录音权限(因为视频通话开启相机和录音)
                AgainOrderFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(AgainOrderFragment.this);
            }
        } else {
            // Typed theme title, remarks and address remarks are copied into mCategoryInfo and
            // mAddress before they are submitted.
            saveInputData();

            if (viewModel != null) {
                // After this, uploadOriginalImages has no album pick to upload until a new one is
                // chosen.
                if (mLocalMedias != null) {
                    mLocalMedias.clear();
                    mLocalMedias = null;
                }
                showProgressDialog();
                // Submits every cached pick, the coupon, the source key and the multi-category
                // list; the progress dialog shown above is closed by onBackClickable.
                viewModel.setPublishData(mCoachUid, mFromPage, mCategoryInfo, mDateBundle, mAddress, mRequireBundle, mPriceData, mUseCouponInfo, mKeyDo);
                viewModel.setSelectCategory(mMultiSelectCategory);
                viewModel.publishOffLineSpeedy();
            }
        }
    }

    @Override
    public void shakeThemeTextTip() {
        // Shakes the theme label and turns it red to point at the missing category; the color is
        // not reset here.
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);
        tvTheme.startAnimation(shake);// 加载动画
        tvTheme.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
    }

    @Override
    public void setAddress(DatingAddress mAddress) {
        this.mAddress = mAddress;
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        // Opens the photo viewer on the view model's photo list at the tapped position.
        if (viewModel != null) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(position)
                    .start();
        }
    }

    @Override
    public void onClickAddImage() {
        showPhotoMenu();
    }

    @Override
    public void onClickDeletedImage(UpImgInfo info) {
        // Images are deleted by their small image URL.
        if (viewModel != null) {
            viewModel.deletedImage(info.small_img_url);
        }
    }

    @Override
    public void onClickBrowseBigImage() {
        // Prefers the category's big image and falls back to the page background's big image; with
        // neither, nothing opens.
        if (mCategoryInfo != null && mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img)) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class).setOriginalUrl(mCategoryInfo.speedy_bg.big_img).start();
        } else {
            if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.big_img)) {
                PhotoX.with(getActivity(), PhotoBrowseActivity.class).setOriginalUrl(mAgainBackgroudConfig.big_img).start();
            }
        }
    }

    @Override
    public void updateImages(ArrayList<UpImgInfo> list) {
        // The passed list is only logged; after a 150 ms delay showImages reads the images from
        // the view model again.
        MLog.i(TAG, "updateImages:" + list);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showImages();
            }
        }, 150);
    }

    @Override
    public void showPhotoMenu() {
        Bundle bundle = new Bundle();
        // Item 0 is capture and item 1 is album; this order must match the position checks below.
        String[] menuItems = new String[] { getString(R.string.photo_capture_title), getString(R.string.photo_album_title) };
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, menuItems);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                // Capture starts its permission check 300 ms after the tap, album at once.
                if (position == 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AgainOrderFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(AgainOrderFragment.this);
                        }
                    }, 300);
                } else if (position == 1) {
                    AgainOrderFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(AgainOrderFragment.this);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        // Shown in the child fragment manager and dismissed in onDestroyView.
        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");

    }

    @Override
    public void cancelEditImages() {
        MLog.i(TAG, "cancelEditImages mEditImages = " + mEditImages);
        // Does nothing outside edit mode; otherwise leaves edit mode and redraws.
        if (!mEditImages) {
            return;
        }
        mEditImages = false;
        showImages();
    }

    @Override
    public boolean isShowSoftKeyboard() {
        return mShowSoftKeyboard;
    }

    /**
     * Redraws the image area from the view model in one of two modes and replaces the top image's
     * click handler each time. Edit mode shows the grid and mask and hides the banner; view mode
     * hides the grid and shows the uploaded crops as a banner or, with none, the page's small
     * background.
     */
    public void showImages() {
        MLog.i(TAG, "showImages");
        if (viewModel != null) {
            MLog.i(TAG, "showImages mEditImages = " + mEditImages);
            MLog.i(TAG, "showImages viewModel.getSelectedCount() = " + viewModel.getSelectedCount());
            if (mEditImages) {
                rvThemeImages.setVisibility(View.VISIBLE);
                mIvAddImages.setVisibility(View.GONE);
                mBannerView.setVisibility(View.GONE);
                mVCardMask.setVisibility(View.VISIBLE);

                // With uploads, the grid shows them and the first crop's big image fills the top
                // image; with none, the view model's reset list feeds the grid.
                if (viewModel.getSelectedCount() > 0) {
                    setImages(viewModel.getUpImgList());

                    ArrayList<UpImgInfo> list = viewModel.getUpCropImgList();
                    if (list != null && list.size() > 0) {
                        UpImgInfo info = list.get(0);
                        if (!TextUtils.isEmpty(info.big_img_url)) {
                            setImageBanner(info.big_img_url);
                        }
                    }
                } else {
                    setImages(viewModel.resetUpImgList());

                    if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.small_img)) {
                        setImageBanner(mAgainBackgroudConfig.small_img);
                    }
                }
                // In edit mode tapping the top image does nothing.
                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 什么也不做
                    }
                });
            } else {
                rvThemeImages.setVisibility(View.GONE);
                mVCardMask.setVisibility(View.GONE);

                // With no selected images the top image falls back to the background's small
                // image, and the banner's visibility is left as it was.
                if (viewModel.getSelectedCount() > 0) {
                    ArrayList<UpImgInfo> list = viewModel.getUpCropImgList();
                    if (list != null && list.size() > 0) {
                        setupBannerViews(list);
                    }
                } else {
                    if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.small_img)) {
                        setImageBanner(mAgainBackgroudConfig.small_img);
                    }
                }
                // In view mode tapping the top image opens the background's big image, if one is
                // set.
                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.big_img)) {
                            PhotoX.with(getActivity(), PhotoBrowseActivity.class).setOriginalUrl(mAgainBackgroudConfig.big_img).start();
                        }
                    }
                });
            }
        }

    }

    private void setupBannerViews(ArrayList<UpImgInfo> list) {
        // Each upload gives one banner item, preferring card_img_url over big_img_url, and one
        // with neither is skipped. For example three uploads, one without URLs, give two items, so
        // cycling and the indicator are both on.
        List<BannerInfo> bannerInfos = new ArrayList<>();
        for (UpImgInfo imgInfo : list) {
            if (!TextUtils.isEmpty(imgInfo.card_img_url)) {
                bannerInfos.add(new BannerInfo(imgInfo.card_img_url));
            } else if (!TextUtils.isEmpty(imgInfo.big_img_url)) {
                bannerInfos.add(new BannerInfo(imgInfo.big_img_url));
            }
        }
        int size = bannerInfos.size();
        MLog.i(TAG, "showImages bannerInfos.size() = " + size);

        if (size > 0) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setAdapter(new PublishBannerAdapter(mContext, bannerInfos), this);
            // A single item neither cycles nor shows an indicator; with no usable URLs the banner
            // is hidden.
            mBannerView.setCycleDisplay(size > 1);
            mBannerView.setIndicator(size > 1);
        } else {
            mBannerView.setVisibility(View.GONE);
        }

    }

    private void setImages(List<UpImgInfo> list) {
        // A new adapter is built on each call, with this fragment as its click listener.
        mViewsAdapter = new PublishImageAdapter(mContext, list, this);
        rvThemeImages.setAdapter(mViewsAdapter);
    }

    private void setImageBanner(String url) {
        MLog.i(TAG, "setImageBanner");
        // Loads the top image at display width minus 24 dp by 150 dp; for example a 1080 px wide
        // screen at density 3 gives 1008 by 450 px.
        Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                .setHeight(DensityUtil.dipToPixels(mContext, 150)).load(url);
    }

    @Override
    public void onClickBanner(BannerInfo bannerInfo, int position) {
        // The banner position is used as the index into the view model's photo list.
        if (viewModel != null) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(position)
                    .start();
        }
    }

    @Override
    public void onCallVideoChat(CallbackInfo info) {
        // Only a video_chat callback carrying data opens the call screen, with the source page
        // passed along; other callbacks are ignored.
        if (TextUtils.equals("video_chat", info.funcName) && info.funcData != null && info.funcData.data != null) {
            CallbackData data = info.funcData.data;
            MLog.i("onCallVideoChat mFromPage = " + mFromPage);
            Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, data.coach_uid, data.pre_id, data.order_no, mFromPage);
            mBackClickable = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls the matching permission method below.
        AgainOrderFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 获取到相机和录音权限
    public void cameraAudioPermission() {
        // Publishes only if the app's own camera and audio check passes and the page data has
        // loaded, using the current video price and coupon.
        if (PermissionUtil.againCameraAudioVerify() && mSpeedyData != null) {
            viewModel.setPublishData(mCoachUid, mCategoryInfo, mSpeedyData.call_video_price, mUseCouponInfo);
            showProgressDialog();
            viewModel.publishOnLineSpeedy();
        }
    }

    public void cameraAudioNeverAskPermission() {
        // On a permanent denial the page becomes usable again and the permission type is posted on
        // the permission-ask channel.
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
                // Before Android 7 a file URI is passed directly; from 7 on a MediaStore entry
                // with the target path is inserted and its content URI is used, since file URIs
                // may not be handed to other apps there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri photoUri = Uri.fromFile(new File(mUploadPhotoPath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                // The result comes back to onActivityResult with this request code.
                startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Same steps as cameraPermission; this is the method the photo menu's capture item leads to
     * through the dispatcher.
     */
    void cameraStoragePermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri photoUri = Uri.fromFile(new File(mUploadPhotoPath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
            }
        }
    }

    public void cameraNeverAskPermission() {
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    public void storagePermission() {
        // Opens the album; picks come back through the ORDER_AGAIN_SELECTED_IMAGE_CODE event
        // handled by onCallBackImages.
        if (viewModel != null) {
            mIsTakePhoto = false;
            Navigator.goToPhotoAlbum(EventType.ORDER_AGAIN_SELECTED_IMAGE_CODE);
        }
    }

    public void storageNeverAskPermission() {
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    // ---------------回调-----------------------------------------

    @Subscribe(code = EventType.ORDER_AGAIN_REFRESH_VIDEO_CHAT_CODE, threadMode = ThreadMode.MAIN)
    public void onRefreshOrderAgain(String value) {

    }

    @Subscribe(code = EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, threadMode = ThreadMode.MAIN)
    public void onCallbackTheme(CategoryInfo mCategoryInfo) {
        // Reads the original duration and description for the chosen id. split with limit -1 keeps
        // an empty trailing part, so "30:" gives ["30", ""] and split[1] exists.
        String duration_array = min_duration_array.get(mCategoryInfo.category_id);
        String[] split = duration_array.split(":", -1);
        MLog.i(TAG, "onCallbackTheme: " + mCategoryInfo.name + split[0] + " " + split[1]);

        // Only the very same object returns early; an equal but separate object still rebuilds the
        // form.
        if (this.mCategoryInfo == mCategoryInfo) {
            return;
        }

        // Switching theme clears multi-category picks here and through the stored flag, then
        // copies back the original duration and description.
        this.mCategoryInfo = mCategoryInfo;
        mMultiSelectCategory.clear();
        AppConfig.againMultiSelectClear.put(true);
        this.mCategoryInfo.min_duration = split[0];
        this.mCategoryInfo.category_desc = split[1];
        isChooseCategory = true;
        // Only the old content view is removed before the new form is added.
        mPublishClient.setCategoryInfo(mCategoryInfo, mCategorySkillType);
        mContainerView.removeView(contentView);
        contentView = mPublishClient.createdView(mContext, isChooseCategory);
        mContainerView.addView(contentView);

        // 如果是切换的主题，之前选择了在线通话的话，还需把线上的数据置为空
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
        // Type 3 drops only the address and coupon; any other type warns if an address with a gym
        // id or a price was chosen, then clears all picks, images and typed input.
        if (this.mCategoryInfo.type == 3) {
            clearOnLineData();
        } else {
            // 线上线下是否已经选一些的日期，时间，地点，要求，价钱等
            if ((mAddress != null && mAddress.address != null && !TextUtils.isEmpty(mAddress.gymId)) || mPriceData != null) {
                // The tip lists what must be chosen again for the skill type: 4 with additions
                // also names the region, 4 without does not, 3 and 1 name the place; other skill
                // types show no tip.
                if (this.mCategoryInfo.skill_type == 4) {
                    if (this.mCategoryInfo.addition != null && this.mCategoryInfo.addition.size() >= 1) {
                        showBannerTips("请重新选择时间、大区和价格");
                    } else {
                        showBannerTips("请重新选择时间、价格");
                    }
                } else if (this.mCategoryInfo.skill_type == 3) {
                    showBannerTips("请重新选择地点、要求和价格");
                } else if (this.mCategoryInfo.skill_type == 1) {
                    showBannerTips("请重新选择地点、时间、要求和价格");
                }
            }
            clearOnOffData();

            // Type 2 drops the description and may post the custom-theme hint event, depending on
            // a stored flag.
            if (this.mCategoryInfo.type == 2) {
                this.mCategoryInfo.category_desc = null;

                if (AppConfig.showCustomThemeDialog.get()) {
                    RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
                }
            }
        }
    }

    // 选择时间返回
    @Subscribe(code = EventType.ORDER_AGAIN_TIME_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle bundle) {
        MLog.i(TAG, "onCallBackTime");
        if (bundle != null) {
            MLog.i(TAG, "callBackTime: " + bundle.toString());
            MLog.i(TAG, bundle.toString());
        }
        // Stored even when null, so a null bundle clears the cached time.
        mDateBundle = bundle;
        if (mPublishClient != null) {
            mPublishClient.setTime(bundle);
        }
    }

    // 选择位置返回
    @Subscribe(code = EventType.AGAIN_ORDER_ADDRESS_BACK, threadMode = ThreadMode.MAIN)
    public void onCallBackAddress(DatingAddress address) {
        MLog.i(TAG, "onCallBackAddress: " + address);
        if (mAddress == null) {
            mAddress = new DatingAddress();
        }
        mAddress = address;

        if (mPublishClient != null) {
            mPublishClient.setShowAnimation(true);
            mPublishClient.setAddress(address);
        }

        // When the address lacks a city but has coordinates, the city is looked up from them. The
        // text is split on a comma into longitude then latitude, for example "121.47,31.23"; fewer
        // than two parts skip the lookup.
        if (mAddress != null && TextUtils.isEmpty(mAddress.cityName) && !TextUtils.isEmpty(mAddress.longLat)) {
            String[] latLng = mAddress.longLat.split(",");
            if (latLng.length > 1 && mContext != null) {
                LocationUtils.getProvCityByLngLat(Double.valueOf(latLng[0]), Double.valueOf(latLng[1]), mContext, new LocationUtils.OnCityProvinceListener() {
                    @Override
                    public void getResult(String address, String city, String district) {
                        // OnCityProvinceListener passes the city first, so "address" holds it.
                        setCity(address);
                    }
                });
            }
        }
    }

    /**
     * Sets the address city to a fixed default, then to the first open-city entry equal to the
     * formatted city; an empty city or a missing address changes nothing.
     */
    public void setCity(String city) {
        MLog.i(TAG, "setCity city : " + city);
        if (mAddress != null && !TextUtils.isEmpty(city)) {
            mAddress.cityName = "上海";
            if (mSpeedyData != null && mSpeedyData.select_city != null) {
                ArrayList<String> openCityList = mSpeedyData.select_city;
                MLog.i(TAG, "setCity openCityList : " + openCityList);
                if (openCityList.size() > 0) {
                    for (int i = 0; i < openCityList.size(); i++) {
                        if (TextUtils.equals(openCityList.get(i), LocationUtils.format(city))) {
                            mAddress.cityName = openCityList.get(i);
                            break;
                        }
                    }
                }
            }

            // The form gets the updated address, so a matched city shows after the reverse lookup.
            if (mPublishClient != null) {
                mPublishClient.setAddress(mAddress);
            }
        }
    }

    @Override
    public void setPrice(SelectionEntity mPriceData) {
        MLog.i(TAG, mPriceData);
        this.mPriceData = mPriceData;

        // Caches the price and, with a category and a non-empty price, asks for a coupon; a null
        // price only clears the cache.
        if (viewModel != null && mCategoryInfo != null && mPriceData != null && !TextUtils.isEmpty(mPriceData.price)) {
            MLog.i(TAG, "getUseCoupon");
            viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price);
        }
    }

    @Override
    public void onUseCoupon(UseCouponInfo info) {
        MLog.i(TAG, info);
        // Keeps the coupon for later replay and publishing, and shows it in the form.
        mUseCouponInfo = info;
        if (mPublishClient != null) {
            mPublishClient.setUseCouponInfo(info);
            showOffLinePrice();
        }
    }

    @Subscribe(code = EventType.PUBLISH_USE_COUPON_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCoupon(UseCouponInfo info) {
        MLog.i(TAG, info);
        // Copies id, text and price into the coupon already held; with none held the event is
        // ignored.
        if (info != null && mUseCouponInfo != null) {
            mUseCouponInfo.id = info.id;
            mUseCouponInfo.text = info.text;
            mUseCouponInfo.price = info.price;
        }
    }

    @Subscribe(code = EventType.VIDEO_CHAT_CALL_CANCEL, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCouponRefresh(String mkTime) {
        MLog.i(TAG, "onCallBackUseCouponRefresh");
        // A cancelled video call drops the coupon, so the next setData or price change fetches it
        // again.
        mUseCouponInfo = null;
    }

    // 发单所需要的要求
    @Subscribe(code = EventType.AGAIN_ORDER_REQUIRE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle bundle) {
        MLog.i(TAG, "onCallBackRequire");
        // As with time, a null bundle clears the cached requirements.
        mRequireBundle = bundle;
        if (mPublishClient != null) {
            mPublishClient.setRequire(bundle);
        }
    }

    // 滚动到页面底部
    @Subscribe(code = EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, threadMode = ThreadMode.MAIN)
    public void setRemarksPadding(String padding) {
        MLog.i(TAG, "padding: " + padding);
        // The padding text is only logged; the scroll to the bottom is posted to the handler
        // instead of running at once.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBsvContent.fullScroll(View.FOCUS_DOWN);
            }
        });

    }

    @Subscribe(code = EventType.ORDER_AGAIN_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackImages(ArrayList<LocalMedia> photos) {
        MLog.i(TAG, photos);
        // Only the first pick is cropped, flagged as not from the camera; the crop result comes
        // back through onCropedPhoto.
        mLocalMedias = photos;
        if (mLocalMedias != null && mLocalMedias.size() > 0) {
            Navigator.goToCropRectImage(mLocalMedias.get(0).path, false, EventType.OBSERVABLE_CROP_RELEASE);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CROP_RELEASE, threadMode = ThreadMode.MAIN)
    public void onCropedPhoto(String path) {
        // Uploads the cropped file; the false flag marks it as the crop, and mIsTakePhoto tells
        // the view model its source.
        if (viewModel != null && !TextUtils.isEmpty(path)) {
            showProgressDialog();
            viewModel.uploadImage(path, false, mIsTakePhoto);
        }
    }

    @Override
    public void uploadOriginalImages() {
        // Uploads the uncropped source with the true flag; with no album pick nothing is sent.
        if (mIsTakePhoto) {
            viewModel.uploadImage(mUploadPhotoPath, true, mIsTakePhoto);
        } else {
            if (mLocalMedias != null && mLocalMedias.size() > 0) {
                viewModel.uploadImage(mLocalMedias.get(0).path, true, mIsTakePhoto);
            }
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        MLog.i(TAG, "recordState");
        // Typed text is folded into the cached objects first; only a non-empty path, source page
        // and user id are saved.
        saveInputData();

        if (!TextUtils.isEmpty(mUploadPhotoPath)) {
            outState.putString(UPLOAD_PHOTO_PATH_KEY, mUploadPhotoPath);
        }

        if (!TextUtils.isEmpty(mFromPage)) {
            outState.putString("mFromPage", mFromPage);
        }

        if (!TextUtils.isEmpty(mCoachUid)) {
            outState.putString("mCoachUid", mCoachUid);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);
        // Each value is restored only when its key was saved, so an absent key keeps the value set
        // by newInstance.
        if (savedInstanceState.containsKey(UPLOAD_PHOTO_PATH_KEY)) {
            mUploadPhotoPath = savedInstanceState.getString(UPLOAD_PHOTO_PATH_KEY);
        }

        if (savedInstanceState.containsKey("mFromPage")) {
            mFromPage = savedInstanceState.getString("mFromPage");
        }
        if (savedInstanceState.containsKey("mCoachUid")) {
            mCoachUid = savedInstanceState.getString("mCoachUid");
        }
    }

    private void setViewOnClicks() {
        RxView.clicks(tvPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了发单");
                // Back is blocked before publishing starts; each way out of onClickPublish or its
                // callbacks has to set it true again, for example through onBackClickable.
                mBackClickable = false;
                onClickPublish();
            }
        });
        RxView.clicks(mIvCloseImagesTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Closing the tips hides them and stores that they should not show again.
                mRlImagesTips.setVisibility(View.GONE);
                AppConfig.showAddImageTips.put(false);
            }
        });
        RxView.clicks(mIvAddImages, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppConfig.showAddImageTips.put(false);
                mRlImagesTips.setVisibility(View.GONE);
                // Enters edit mode and redraws, then scrolls to the top in a posted step.
                mEditImages = true;
                showImages();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBsvContent.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });

        RxView.clicks(mToolbarLeftIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Back is ignored while a publish is in flight.
                if (mBackClickable) {
                    Navigator.goBack();
                }
            }
        });
    }

    /**
     * 保存输入数据
     */
    private void saveInputData() {
        // Only non-empty inputs overwrite, so empty title, remarks or address remarks keep the
        // stored values; nothing is saved without a category.
        if (mPublishClient != null && mCategoryInfo != null) {
            String title = mPublishClient.getThemeTitle();
            MLog.i(TAG, "themeTitle = " + title);
            if (!TextUtils.isEmpty(title) && mCategoryInfo != null) {
                mCategoryInfo.want_to = title;
            }

            String desc = mPublishClient.getThemeRemarks();
            MLog.i(TAG, "themeDesc = " + desc);
            if (!TextUtils.isEmpty(desc) && mCategoryInfo != null) {
                mCategoryInfo.category_desc = desc;
            }

            String remarks = mPublishClient.getAddressRemarks();
            MLog.i(TAG, "remarks = " + remarks);
            if (!TextUtils.isEmpty(remarks) && mAddress != null) {
                mAddress.addressRemarks = remarks;
            }
        }
    }

    public boolean validationInput() {
        // A missing category only triggers the shake; the result comes from the client, and with
        // no client the input counts as valid.
        if (mCategoryInfo == null) {
            shakeThemeTextTip();
        }
        if (mPublishClient != null) {
            return mPublishClient.validationInput();
        }
        return true;
    }

    // 选择的是线上主题，需要把地址，和优惠券相关的数据制空
    private void clearOnLineData() {
        // Keeps time, price and requirements; only the address and coupon go.
        mAddress = null;
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
    }

    // 选择的是线下主题，需要把其他数据制空
    private void clearOnOffData() {
        // Besides the cached picks, clears the view model's images and the form's typed input.
        mDateBundle = null;
        mAddress = null;
        mPriceData = null;
        mRequireBundle = null;
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
        if (viewModel != null) {
            viewModel.clearImages();
        }

        if (mPublishClient != null) {
            mPublishClient.resetInput();
        }
    }

    @Override
    public void onBackClickable() {
        // Re-enables back and closes the progress dialog shown by the publish and upload paths.
        mBackClickable = true;
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // Dialogs are dismissed and dropped before super.onDestroyView, so none outlives the view.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (videoChatFirstPayDialog != null) {
            videoChatFirstPayDialog.dismiss();
            videoChatFirstPayDialog = null;
        }
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        if (mPhotoSelectDialog != null) {
            mPhotoSelectDialog.dismiss();
            mPhotoSelectDialog = null;
        }
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the add-image tip flag whenever the fragment is destroyed.
        AppConfig.showAddImageTips.put(false);

        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }

        MLog.i(TAG, "onDestroy");
    }

    private void addOnGlobalLayoutListener() {
        try {
            keyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                keyboardStatusDetector.registerActivity(fragmentActivity).setSoftKeyVisibilityListener(AgainOrderFragment.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                keyboardStatusDetector.unregisterActivity(fragmentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled capture or another request code is ignored, and a null path stops here.
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mUploadPhotoPath == null) {
                MLog.i(TAG, "用户取消了拍摄或者拍照失败");
                return;
            }

            // After 100 ms the file is checked; only an existing file goes to the crop screen,
            // flagged as a camera photo, with its result on OBSERVABLE_CROP_RELEASE.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    File sourceFile = new File(mUploadPhotoPath);
                    if (sourceFile.exists()) {
                        MLog.i(TAG, "照片拍摄成功");
                        MLog.i(TAG, "mUploadPhotoPath = " + mUploadPhotoPath);
                        if (viewModel != null) {
                            showProgressDialog();
                            Navigator.goToCropRectImage(mUploadPhotoPath, true, EventType.OBSERVABLE_CROP_RELEASE);
                        }
                    }
                }
            }, 100);
        }
    }

    private void showFirstYinDialog() {
        // The guide waits for the publish button's first layout pass; the listener removes itself
        // so it fires once, and the guide appears 500 ms later.
        boolean showVideoChatDialog = AppConfig.showVideoChatDialog.get();
        if (showVideoChatDialog) {
            tvPublishDating.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvPublishDating.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGuide();
                        }
                    }, 500);
                }
            });
        }
    }

    @Override
    public void showFirstPayDialog(FirstPayAlert info) {
        // Kept in a field so onDestroyView can dismiss it.
        videoChatFirstPayDialog = new VideoChatFirstPayInSpaceDialog(mContext, info);
        videoChatFirstPayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged priceChanged) {
        // The cached video price and text are updated in any case; the dialog shows only with a
        // message, and the form tip only with new text.
        if (!TextUtils.isEmpty(priceChanged.msg)) {
            showConfirmDialog(priceChanged);
        }
        mSpeedyData.call_video_price = priceChanged.call_video_price;
        mSpeedyData.speedy_call_text = priceChanged.speedy_call_text;

        if (mPublishClient != null && !TextUtils.isEmpty(priceChanged.speedy_call_text)) {
            mPublishClient.setPriceTips(priceChanged.speedy_call_text);
        }

    }

    private void showConfirmDialog(PriceChanged priceChanged) {
        // Built once with the first message and reused; later calls only show it again.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(mContext);
            mConfirmDialog.setMessage(priceChanged.msg).setLeftTitle("我知道了").onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mConfirmDialog.show();
    }

    // 选择了多个线下主题
    @Subscribe(code = EventType.AGAIN_ORDER_OFFLINE_MULTI_CATEGORY, threadMode = ThreadMode.MAIN)
    public void onCallbackOfflinMultiCategory(CategoryInfo info) {
        MLog.i(TAG, info);
        // Each event appends, so the same category sent twice appears twice.
        mMultiSelectCategory.add(info);
        addMultiSelectCategory = true;
    }

    // ext_category_ids里面是category_id1,category_id2
    private void restoreOffLineMultiSelectCategory() {
        String category_ids = mCategoryInfo.ext_category_ids;
        if (!TextUtils.isEmpty(category_ids) && mSpeedyData.category_list != null) {
            mMultiSelectCategory.clear();
            String[] split = category_ids.split(",");

            for (int i = 0; i < split.length; i++) {
                int id = Integer.valueOf(split[i]);
                ArrayList<CategoryInfo> category_list = mSpeedyData.category_list;

                final int size = category_list.size();
                for (int j = 0; j < size; j++) {
                    CategoryInfo categoryInfo = category_list.get(j);
                    if (id == categoryInfo.category_id) {
                        mMultiSelectCategory.add(categoryInfo);
                    }
                }
            }
        }
    }

    // 清空时间、价钱、要求，地点不清
    @Override
    public void clearDatePriceRequireData() {
        // Clears time, price and requirements plus the multi-category flag, but leaves the address
        // and coupon.
        addMultiSelectCategory = false;
        if (mDateBundle != null) {
            mDateBundle = null;
        }

        if (mPriceData != null) {
            mPriceData = null;
        }

        if (mRequireBundle != null) {
            mRequireBundle = null;
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_VIDEO_CHAT_COMPLETED, threadMode = ThreadMode.MAIN)
    public void onCallVideoChatEnd(Bundle bundle) {
        // Picks where to return after a finished video call by source page: order pages also
        // refresh the order list, wish refreshes wishes, anything else just goes back.
        String fromPage = bundle.getString("fromPage");
        String order_no = bundle.getString("order_no");
        MLog.i("onCallVideoChatEnd() fromPage = " + fromPage);
        MLog.i("onCallVideoChatEnd() order_no = " + order_no);
        if (TextUtils.equals(fromPage, "order_list_offline") || TextUtils.equals(fromPage, "order_list_online") || TextUtils.equals(fromPage, "order_detail")
                || TextUtils.equals(fromPage, "chat_detail") || TextUtils.equals(fromPage, "orderlist")) {
            Navigator.goBack();
            RxBus.get().post(EventType.OBSERVABLE_REFRESH_ORDER_LIST, String.valueOf(EventType.OBSERVABLE_REFRESH_ORDER_LIST));
        } else if (TextUtils.equals(fromPage, "wish")) {
            Navigator.goBack();
            RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
        } else {
            Navigator.goBack();
        }
    }

    @Override
    public void onVisibilityChanged(int height) {
        // A positive height means the keyboard is showing; the form's bottom padding then grows to
        // 130 dp from 80 dp, for example 260 px against 160 px at density 2.
        boolean visible = false;
        if (height > 0) {
            visible = true;
        }
        try {
            mShowSoftKeyboard = visible;
            if (mPublishClient != null) {
                mPublishClient.showSoftKeyboard(mShowSoftKeyboard);
                mPublishClient.setPaddingBySoftKeyboardStatus(mShowSoftKeyboard, height);
            }

            // The padding goes on contentView, guarded by the publish container check; any
            // exception is printed and ignored.
            if (mPublishContainerView != null) {
                if (height > 0) {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 130));
                } else {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 80));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showGuide() {
        // Builds the guide: a circle highlight on the mask view over the publish button, with the
        // guide image placed next to it 15 dp away.
        View view = LayoutInflater.from(mContext).inflate(R.layout.publish_mask2_dialog, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pull_iv = view.findViewById(R.id.iv_image);
        pull_iv.setImageResource(R.drawable.yindao_yiduiyifadan);
        mGuideManager = new GuideManager(mContext);
        mGuideManager.highlightViewInCircle(v_publish_dating_mask);
        mGuideManager.addViewRelativeTo(view, v_publish_dating_mask, 4, DensityUtil.dip2px(mContext, 15));
        // Touching outside does not close it; only the click listener does, and it also clears the
        // stored flag so showFirstYinDialog skips it later.
        mGuideManager.setCanceledOnTouch(false);
        mGuideManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.showVideoChatDialog.put(false);
                if (mGuideManager != null) {
                    mGuideManager.dismiss();
                }
            }
        });
        mGuideManager.show();
    }

    @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyMedalVipSuccess");
        //重置使用优惠
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
        //重置绅士开关
        if (mSpeedyData != null && mSpeedyData.open_gentleman != null) {
            // After the purchase the coupon is reset and the cached gentleman switch value is
            // cleared.
            mSpeedyData.open_gentleman = null;
        }
    }

    @Override
    public void setAutoExtendRanges(boolean isOpen) {
    }

    @Override
    public void setRequire(Bundle bundle) {
    }

    @Override
    public void onAnonymousCheckedChanged(SwitchButton button, boolean isChecked) {
    }

    private void showOffLinePrice() {
    }

}
