/*
 * Runs the order-publishing page: it keeps the user's choices (category, address, time,
 * requirement, price, coupon, anonymity, images and hidden users) in fields, passes them to a
 * PublishClient that builds and fills the form view, and hands them to PublishViewModel when the
 * user publishes. Input arrives through RxBus @Subscribe handlers and through the client and
 * require-panel callbacks, and most handlers both store the value here and push it into the
 * client. The client's type picks the path: video categories load rocket lists and publish through
 * publishOnLineBefore, while other categories manage images, experts and extra categories and
 * publish through publishOffLineBefore. The order matters: onCreate must build the client before
 * onViewCreated builds its view, and onActivityCreated restores history or cached input before
 * setData pushes it into the client.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torlenor.xiaoju.album.photo.OptAnimationLoader;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.common.model.RequireInfo;
import com.torlenor.xiaoju.customer.common.model.SelectionEntity;
import com.torlenor.xiaoju.customer.common.widget.RequireLayout;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.CancelAlert;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;
import com.torlenor.xiaoju.customer.model.Rocket;
import com.torlenor.xiaoju.customer.model.RocketList;
import com.torlenor.xiaoju.customer.model.TopProfessionalData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.adapter.HotListRocketAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.PublishBannerAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.PublishImageAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.RocketAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.TopProfessionalAdapter;
import com.torlenor.xiaoju.customer.publish.girl.UserGirlInfo;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.customer.publish.listener.OfflineUserClickListener;
import com.torlenor.xiaoju.customer.publish.strategy.PublishClient;
import com.torlenor.xiaoju.customer.publish.strategy.PublishHost;
import com.torlenor.xiaoju.customer.publish.view.PublishView;
import com.torlenor.xiaoju.customer.publish.viewmodel.PublishViewModel;
import com.torlenor.xiaoju.dialog.ConfinePublishDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayDialog;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayOffLineDialog;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.sharedpreference.ReleaseManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.KeyboardStatusDetector;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.BannerScrollView;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends MvvmPageFragment<ReleaseConfig, PublishView, PublishViewModel>
        implements PublishView, AnonymousOnCheckedChangeListener, PublishHost, OnViewClickListener,
        OnClickBannerListener, RequireLayout.OnRequireResult, KeyboardStatusDetector.KeyboardVisibilityListener,
        OfflineUserClickListener, SelectGenderFragment.onChooseGenderListener {

    private static final String TAG = "PublishFragment";

    /**
     * Bundle key under which recordState stores mUploadPhotoPath and restoreState reads it back.
     * This lets the camera result still find the captured file when the fragment is recreated
     * while another app is in front.
     */
    private static final String UPLOAD_PHOTO_PATH_KEY = "UploadPhotoPath";
    /**
     * Request code passed to startActivityForResult in cameraPermission and checked again in
     * onActivityResult; the two uses must stay equal or the captured photo is ignored.
     */
    private static final int INTENT_REQUEST_CODE_CAMERA = 0x65;

    private ConfirmDialog mAnonymousDialog, mFirstBuyVipDialog, mVisibilityDialog;
    private WhiteListDialogFragment mPhotoSelectDialog;

    // 默认启动参数
    private CategoryInfo mCategoryInfo;
    /**
     * Page configuration. Its speedyData.category_list is searched by category_id when history
     * orders are restored, and its select_city list limits the city names setCity may choose.
     */
    private ReleaseConfig mReleaseConfig;
    /**
     * Last rocket response. loadRocketData reuses it instead of fetching again, and setRocketData
     * delays its update only when this is already set, so a first load shows at once.
     */
    private RocketList mRocketBlock;
    /**
     * Backing lists owned by RocketAdapter and HotListRocketAdapter. updateRocketAdapter clears
     * and refills them in place, so each adapter keeps the same list instance.
     */
    private List<Rocket> mRocketList = new ArrayList<>();
    private List<Rocket> mHotRocketList = new ArrayList<>();

    // 用户输入参数
    private DatingAddress mAddress;
    /**
     * Time choice. When restored from ReleaseManager it holds the keys beginTime, duration and
     * showDateStr. Null means no time is chosen, and both clearDatePriceRequireData and
     * clearOnOffData set it back to null.
     */
    private Bundle mDateBundle;
    /**
     * Requirement choice. Depending on the path it holds sex, peopleCount, isDrink, isOpenDrink,
     * isAnonymous, gameArea, push_mode or show_push_mode. Null means nothing has been chosen yet.
     */
    private Bundle mRequireBundle;
    /**
     * Album picks from RELEASE_SELECTED_IMAGE_CODE. Only the first entry is cropped and uploaded,
     * and publishOffLineOrder empties this list before it publishes.
     */
    private ArrayList<LocalMedia> mLocalMedias;
    private SelectionEntity mPriceData;
    private UseCouponInfo mUseCouponInfo;

    /**
     * Sets the publish button label and is handed to the view model. onAnonymousCheckedChanged
     * flips it, restore methods copy it from stored data, and every clear method sets it to false.
     */
    private boolean isAnonymous;
    private boolean mShowSoftKeyboard;
    private boolean mAutoExtendRanges;
    /**
     * Set when an extra category arrives over OFFLINE_MULTI_CATEGORY. The next offline setData
     * then drops time, price and requirement and clears this flag through
     * clearDatePriceRequireData.
     */
    private boolean addMultiSelectCategory;

    private String mUploadPhotoPath;
    /**
     * True when the page was opened from a history order. onActivityCreated reads it once and sets
     * it back to false, so a later pass takes the normal cache restore instead.
     */
    private boolean mHistory;
    /**
     * mEditImages switches showImages between the editable grid and the read-only banner.
     * mIsTakePhoto tells the upload calls whether the source is the camera file or the first album
     * pick.
     */
    private boolean mEditImages, mIsTakePhoto;

    private PublishImageAdapter mViewsAdapter;
    private PublishViewModel mPublishViewModel;
    private PublishClient mPublishClient;
    private ConfinePublishDialog mConfinePublishDialog;


    private TopProfessionalData mTopProfessionalData;
    /**
     * List shared with TopProfessionalAdapter. When the full top list has four or more entries it
     * holds only the first three; it is always cleared and refilled in place rather than replaced.
     */
    private ArrayList<ProfessionalData> mGaoShouList = new ArrayList<>();
    private TopProfessionalAdapter mGaoshouAdapter;
    private HotListRocketAdapter mHotAdapter;
    private RocketAdapter mAdapter;
    private VideoChatFirstPayDialog videoChatFirstPayDialog;
    private VideoChatFirstPayOffLineDialog videoChatFirstPayOfflineDialog;
    /**
     * Passed unchanged to selectProfession and goToProfessionalList as the initial filter sex and
     * order.
     */
    private int defaultSex = 0;
    private int defaultOrder = 1;
    /**
     * Extra categories chosen for an offline order. They are restored from ReleaseManager or from
     * ext_category_ids and handed to both the client and the view model.
     */
    private ArrayList<CategoryInfo> mMultiSelectCategory = new ArrayList<>();
    /**
     * Lets onResume tell its first call from later ones, so the expert row is only hidden on a
     * later resume.
     */
    private boolean isFirst = true;
    private RelativeLayout mRlSportGameMultiSelectTips;

    // 软键盘状态检测
    private KeyboardStatusDetector keyboardStatusDetector;

    // Element
    private BannerScrollView mBsvContent;
    private BannerFrameLayout mBannerView;
    private FrameLayout mToolbarLeftIcon;
    private LinearLayout mContainerView;
    private FrameLayout mPublishContainerView;
    private RelativeLayout mRlImagesTips;
    private ImageView mIvCloseImagesTips, mIvAddImages, mSelectGender, mLoadIvg;
    private RecyclerView mRecyclerView, mHotRecyclerView, mGaoShouRecyclerView, rvThemeImages;
    private LinearLayout mGaoShoull, mMorell;
    private TextView tvPublishDating;
    private TextView tvTheme, mRocketEmptyTv;
    private RelativeLayout rlDatingTheme;
    private SimpleDraweeView mSdvImage;
    private View mLiRocketView;
    private View mVCardMask;
    private FrameLayout flRequirePanel;
    private RequireLayout mRequireContentPanel;
    private View v_publish_dating_mask;
    private GuideManager mGuideManager;
    private SelectGenderFragment mSelectGenderFragment;
    /**
     * Stays -1 until onActivityCreated sets it for video categories; after that selectGender
     * replaces it and it is sent with each rocket-list request.
     */
    private int mGender = -1; //性别
    private View contentView;
    private Animation mLoadAnimation;

    /**
     * Remembers that the require panel was open, so setData can show it again with mRequireInfo
     * when the view is rebuilt.
     */
    private boolean hasRequirePanel;
    private RequireInfo mRequireInfo;

    /**
     * Users picked as unable to see the order. When filled from SELECT_VISIBLE_SERVER_USER the
     * entries are unique by coach_uid; the history restore adds one entry per id in the stored
     * list.
     */
    private ArrayList<UserGirlInfo> selectVisibilityUser = new ArrayList<>();

    private SimpleDraweeView mSdvBackground;

    /**
     * Copies the three optional bundle entries straight into fields of the new instance. A missing
     * key or a null parcelable leaves the field at its default, so mCategoryInfo may stay null and
     * later code checks for that.
     */
    public static PublishFragment newInstance(Bundle bundle) {
        PublishFragment fragment = new PublishFragment();
        if (null != bundle) {
            if (bundle.containsKey("categoryInfo")) {
                CategoryInfo merchantInfo = bundle.getParcelable("categoryInfo");
                if (null != merchantInfo) {
                    fragment.mCategoryInfo = merchantInfo;
                }
            }

            if (bundle.containsKey("releaseConfig")) {
                ReleaseConfig releaseConfig = bundle.getParcelable("releaseConfig");
                if (null != releaseConfig) {
                    fragment.mReleaseConfig = releaseConfig;
                }
            }

            if (bundle.containsKey("history")) {
                fragment.mHistory = bundle.getBoolean("history", false);
            }
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish;
    }

    /**
     * Hides the host action bar because this page has its own back icon, wired in setViewOnClicks.
     */
    @Override
    public void rebindActionBar() {
        if (null != mPageFragmentHost) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public int getType() {
        return TYPE_PUBLISH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onViewCreated calls setCategoryInfo and createdView on it; creating
        // it any later would fail there.
        mPublishClient = new PublishClient(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");

        mContainerView = findViewById(R.id.ll_container);
        mBsvContent = findViewById(R.id.bsv_content);
        mRlSportGameMultiSelectTips = findViewById(R.id.rl_multi_select_tips);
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
        tvTheme = findViewById(R.id.tv_theme);
        mSelectGender = findViewById(R.id.select_gender);
        mLoadIvg = findViewById(R.id.iv_load);
        mLiRocketView = findViewById(R.id.ll_li_rocket);
        mRocketEmptyTv = findViewById(R.id.tv_rocket_empty);
        mRecyclerView = findViewById(R.id.recycler_view);
        mHotRecyclerView = findViewById(R.id.hot_recycler_view);
        mGaoShoull = findViewById(R.id.gaoshoull);
        mGaoShouRecyclerView = findViewById(R.id.gaoshou_recycler_view);
        mMorell = findViewById(R.id.gaoshou_morell);

        flRequirePanel = findViewById(R.id.fl_require_panel);
        mRequireContentPanel = findViewById(R.id.require_content_panel);
        // The panel reports its results and its anonymous switch changes back to this fragment,
        // the same listeners the client form uses.
        mRequireContentPanel.setOnRequireResult(this);
        mRequireContentPanel.setOnCheckedChangeListener(this);

        mLoadAnimation = OptAnimationLoader.loadAnimation(view.getContext(), R.anim.rote_load);

        // The client must know the category before createdView so it builds the matching form; the
        // second argument tells it whether a category exists at all.
        mPublishClient.setCategoryInfo(mCategoryInfo);
        // Expert data fetched during an earlier view lifetime is handed over again, because the
        // client view built next starts without it.
        if (null != mTopProfessionalData && null != mTopProfessionalData.top_list) {
            mPublishClient.setTopGaoShou(mTopProfessionalData.top_list);
        }
        contentView = mPublishClient.createdView(mContainerView.getContext(), mCategoryInfo != null);
        mContainerView.addView(contentView);

        setViewOnClicks();
    }

    @Override
    public void setRocketData(RocketList response, boolean isDelayed) {
        if (response.list.size() > 0 || response.hot_list.size() > 0) {
            mLiRocketView.setVisibility(View.VISIBLE);
            mRocketEmptyTv.setVisibility(View.GONE);
            if (isDelayed && null != mRocketBlock) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadIvg.clearAnimation();
                        updateRocketAdapter(response);
                        mRecyclerView.scrollToPosition(0);
                        mHotRecyclerView.scrollToPosition(0);
                    }
                }, 2000);
            } else {
                mLoadIvg.clearAnimation();
                updateRocketAdapter(response);
            }

        } else {
            mLoadIvg.clearAnimation();
            mRocketEmptyTv.setVisibility(View.VISIBLE);
            mLiRocketView.setVisibility(View.GONE);
        }

        // Stored at once, before any delayed update has run, so loadRocketData can reuse this
        // response and the next call counts as a refresh.
        mRocketBlock = response;

    }

    @Override
    public void setRocketError() {
        // Waits 500 ms before stopping the spinner and showing the empty text; the delayed run
        // checks mLoadIvg first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mLoadIvg) {
                    mLoadIvg.clearAnimation();
                    mLiRocketView.setVisibility(View.GONE);
                    mRocketEmptyTv.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    @Override
    public void setProfessionData(TopProfessionalData result) {
        mTopProfessionalData = result;

        mPublishClient.setTopGaoShou(mTopProfessionalData.top_list);
        // The multi-select tip needs a non-empty list, a category with is_group_order 1 and the
        // stored tip flag; closing the tip in setViewOnClicks clears that flag for good.
        if (mTopProfessionalData != null && mTopProfessionalData.top_list != null
                && mTopProfessionalData.top_list.size() > 0 && mCategoryInfo.is_group_order == 1) {
            mRlSportGameMultiSelectTips.setVisibility(AppConfig.multiSelectTips.get() ? View.VISIBLE : View.GONE);
        } else {
            mRlSportGameMultiSelectTips.setVisibility(View.GONE);
        }
        mGaoShouList.clear();

        if (mTopProfessionalData.top_list != null && mTopProfessionalData.top_list.size() > 0) {
            mGaoShoull.setVisibility(View.VISIBLE);
            mPublishClient.setBackGoundView(R.drawable.video_chat_shape_bg);
            if (mTopProfessionalData.top_list.size() >= 4) {
                mMorell.setVisibility(View.VISIBLE);
                // With four or more entries only indexes 0 to 2 are copied, and the more row opens
                // the full list.
                ArrayList<ProfessionalData> mList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    ProfessionalData data = mTopProfessionalData.top_list.get(i);
                    mList.add(data);
                }
                mGaoShouList.addAll(mList);
                if (mGaoshouAdapter != null) {
                    mGaoshouAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is created here only when onActivityCreated did not create it;
                    // after that, later results just notify it.
                    LinearLayoutManager mLay = new LinearLayoutManager(mContext);
                    mLay.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mGaoShouRecyclerView.setLayoutManager(mLay);
                    mGaoshouAdapter = new TopProfessionalAdapter(mContext, mGaoShouList, mCategoryInfo);
                    mGaoShouRecyclerView.setAdapter(mGaoshouAdapter);
                    mGaoshouAdapter.notifyDataSetChanged();
                }
            } else {
                // With fewer than four entries every entry is shown. This branch expects
                // mGaoshouAdapter to exist already, as onActivityCreated creates it for game and
                // sport categories.
                mGaoShouList.addAll(mTopProfessionalData.top_list);
                mGaoshouAdapter.notifyDataSetChanged();
            }

        } else {
            mPublishClient.setBackGoundView(R.drawable.shape_do_bottom_bg);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");

        if (null != mPageFragmentHost) {
            mPageFragmentHost.translucentStatusBar(true);
        }

        Constants.SPACE_SKILL_STACK.clear();
        if (mPublishClient.isVideoType()) {
            // Video categories first ask for rockets of the opposite sex: a stored own sex of
            // female gives male, and any other value gives female.
            mGender = AppConfig.sex.get() == Constants.SEX_FEMALE ? Constants.SEX_MALE : Constants.SEX_FEMALE;
            findViewById(R.id.divider).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSelectGender.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHotRecyclerView.setLayoutManager(mLayoutManager);
            mHotAdapter = new HotListRocketAdapter(mContext, mHotRocketList);

            mHotRecyclerView.setAdapter(mHotAdapter);

            // Both rocket lists scroll horizontally, and their adapters wrap mHotRocketList and
            // mRocketList, which updateRocketAdapter later refills.
            LinearLayoutManager mLay = new LinearLayoutManager(mContext);
            mLay.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLay);
            mAdapter = new RocketAdapter(mContext, mRocketList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            findViewById(R.id.divider).setVisibility(View.GONE);
            mHotRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mSelectGender.setVisibility(View.GONE);
            // Game and sport categories show the expert row instead of rockets; other offline
            // categories also hide the multi-select tip.
            if (mPublishClient.isGameType() || mPublishClient.isSportType()) {
                mGaoShouRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager mLay = new LinearLayoutManager(mContext);
                mLay.setOrientation(LinearLayoutManager.HORIZONTAL);
                mGaoShouRecyclerView.setLayoutManager(mLay);
                mGaoshouAdapter = new TopProfessionalAdapter(mContext, mGaoShouList, this.mCategoryInfo);
                mGaoShouRecyclerView.setAdapter(mGaoshouAdapter);
                mLiRocketView.setVisibility(View.GONE);
            } else {
                mRlSportGameMultiSelectTips.setVisibility(View.GONE);
            }
        }

        // Restoring only runs with a config. A history start restores from the category fields,
        // through the online path for type 3 and the offline path otherwise. Otherwise cached
        // input from ReleaseManager is restored only when address, time, requirement and price are
        // all still null, so values already held are not overwritten.
        if (null != mReleaseConfig) {
            viewModel.setReleaseConfig(mReleaseConfig);
            MLog.i("mHistory = " + mHistory);
            if (mHistory) { // 历史订单
                mHistory = false;
                mPublishClient.setShowAnimation(false);
                if (null != this.mCategoryInfo && this.mCategoryInfo.type == 3) {
                    restoreOnLineDataHistory();
                } else {
                    restoreOffLineDataHistory();
                }
            } else if (null == mAddress && null == mDateBundle && null == mRequireBundle && null == mPriceData) {
                mPublishClient.setShowAnimation(false);
                restoreOffLineData();
            }

            // Pushes everything restored above into the client; this must come after the restore
            // calls or the form would show stale input.
            setData(mReleaseConfig);
            // Type 2 only triggers the custom-theme hint event while its stored flag is set; other
            // types show the one-time guide instead, and the guide's own click handler posts the
            // same hint for type 2.
            if (null != this.mCategoryInfo && this.mCategoryInfo.type == 2) {
                if (AppConfig.showCustomThemeDialog.get()) {
                    RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
                }
            } else {
                if (AppConfig.showVideoChatDialog.get()) {
                    showFirstYinDialog();
                }
            }
        }

        // A category_id of -1 skips list loading altogether.
        if (mCategoryInfo != null && mCategoryInfo.category_id != -1) {
            loadRocketData(mCategoryInfo.category_id);
        }
    }

    private void showFirstYinDialog() {
        // Waits for the first layout of the publish button, removes the listener so it fires only
        // once, and then waits another 300 ms before showGuide highlights the mask view beside it.
        tvPublishDating.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvPublishDating.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showGuide();
                            }
                        }, 300);
                    }
                });
    }

    /**
     * Rebuilds online input from the history category. The address falls back to the province when
     * the city is empty, for example prov_name "A" with an empty city_name gives address "A". The
     * sex key is only written when want_sex is above -1.
     */
    private void restoreOnLineDataHistory() {
        if (null != mCategoryInfo) {
            mAddress = new DatingAddress();
            mAddress.provName = mCategoryInfo.prov_name;
            mAddress.cityName = mCategoryInfo.city_name;
            mAutoExtendRanges = (1 == mCategoryInfo.additional);
            mAddress.address = mCategoryInfo.city_name;
            if (TextUtils.isEmpty(mCategoryInfo.city_name)) {
                mAddress.address = mCategoryInfo.prov_name;
            }

            mRequireBundle = new Bundle();
            if (mCategoryInfo.want_sex > -1) {
                mRequireBundle.putInt("sex", mCategoryInfo.want_sex);
            }
            isAnonymous = (mCategoryInfo.is_hide_identity == 1);
            mRequireBundle.putBoolean("isAnonymous", isAnonymous);

            mRequireBundle.putInt("push_mode", mCategoryInfo.push_mode);
            mRequireBundle.putInt("show_push_mode", mCategoryInfo.show_push_mode);

            if (null != mReleaseConfig
                    && null != mReleaseConfig.speedyData
                    && null != mReleaseConfig.speedyData.category_list) {
                for (CategoryInfo category : mReleaseConfig.speedyData.category_list) {
                    // The price position comes from the config entry's price_list: 0 when that
                    // list is null or empty, otherwise indexOf, which gives -1 when the stored
                    // price is not in it.
                    if (mCategoryInfo.category_id == category.category_id) {
                        int position = 0;
                        ArrayList<String> priceList = category.price_list;
                        if (null != priceList && priceList.size() > 0) {
                            position = priceList.indexOf(mCategoryInfo.price);
                        }

                        mPriceData = new SelectionEntity(position, mCategoryInfo.price);

                        mCategoryInfo.price_list = priceList;
                        // A background already on the history category is kept, and the config
                        // entry's background is used only when it is missing.
                        if (mCategoryInfo.speedy_bg == null) {
                            mCategoryInfo.speedy_bg = category.speedy_bg;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Rebuilds offline input from a history category: description, requirement, shop address,
     * price, images, hidden users and extra categories, in that order.
     */
    public void restoreOffLineDataHistory() {
        if (null != mCategoryInfo) {
            // The history text kept in want_desc is copied into category_desc, the field
            // saveInputData and the client use for the description.
            mCategoryInfo.category_desc = mCategoryInfo.want_desc;

            isAnonymous = mCategoryInfo.is_hide_identity == 1;
            // The whole requirement bundle, anonymity included, is only built when want_sex is
            // above -1; otherwise mRequireBundle keeps its earlier value.
            if (mCategoryInfo.want_sex > -1) {
                mRequireBundle = new Bundle();
                mRequireBundle.putInt("sex", mCategoryInfo.want_sex);
                mRequireBundle.putInt("peopleCount", mCategoryInfo.coach_num);
                mRequireBundle.putBoolean("isDrink", mCategoryInfo.is_drink == 1);
                mRequireBundle.putBoolean("isOpenDrink", mCategoryInfo.is_open_drink == 1);
                mRequireBundle.putBoolean("isAnonymous", isAnonymous);
                //游戏的特殊处理  属性要求
                if (mCategoryInfo.skill_type == 4) {
                    if (mCategoryInfo.addition != null) {
                        if (!TextUtils.isEmpty(mCategoryInfo.want_area)) {
                            String area = mCategoryInfo.addition.get(Integer.parseInt(mCategoryInfo.want_area));
                            mRequireBundle.putString("gameArea", area);
                        }
                    } else {
                        // Without its own addition list the category borrows the list from the
                        // matching config entry, and the index is then used only when it is below
                        // the list size; for example want_area "2" with three entries gives the
                        // third one.
                        if (null != mReleaseConfig
                                && null != mReleaseConfig.speedyData
                                && null != mReleaseConfig.speedyData.category_list) {
                            for (CategoryInfo category : mReleaseConfig.speedyData.category_list) {
                                if (mCategoryInfo.category_id == category.category_id) {
                                    mCategoryInfo.addition = category.addition;
                                    break;
                                }
                            }
                        }
                        if (mCategoryInfo.addition != null && !TextUtils.isEmpty(mCategoryInfo.want_area)) {
                            int area_position = Integer.parseInt(mCategoryInfo.want_area);

                            if (area_position < mCategoryInfo.addition.size()) {
                                String area = mCategoryInfo.addition.get(area_position);
                                mRequireBundle.putString("gameArea", area);
                            }
                        }
                    }

                }
            }
            // A new address is always built from the shop fields, so any address chosen earlier is
            // replaced.
            mAddress = new DatingAddress();
            mAddress.gymId = mCategoryInfo.shop_id;
            mAddress.cityName = mCategoryInfo.city_name;
            mAddress.address = mCategoryInfo.addr;
            mAddress.gymName = mCategoryInfo.shop_name;
            mAddress.longLat = mCategoryInfo.long_lat;
            mAddress.addressRemarks = mCategoryInfo.addr_desc;

            if (null != mReleaseConfig
                    && null != mReleaseConfig.speedyData
                    && null != mReleaseConfig.speedyData.category_list) {
                for (CategoryInfo category : mReleaseConfig.speedyData.category_list) {
                    if (mCategoryInfo.category_id == category.category_id) {
                        // Besides price and background, the config entry's name is stored in
                        // tempName on the history category.
                        mCategoryInfo.tempName = category.name;
                        int position = 0;
                        ArrayList<String> priceList = category.price_list;
                        if (null != priceList && priceList.size() > 0) {
                            position = priceList.indexOf(mCategoryInfo.price);
                        }

                        mPriceData = new SelectionEntity(position, mCategoryInfo.price);

                        mCategoryInfo.price_list = priceList;
                        if (mCategoryInfo.speedy_bg == null) {
                            mCategoryInfo.speedy_bg = category.speedy_bg;
                        }
                        break;
                    }
                }
            }

            // Stored image paths are handed to the view model so showImages can show them as
            // already uploaded.
            if (null != viewModel) {
                if (null != mCategoryInfo.img_path
                        && mCategoryInfo.img_path.size() > 0) {
                    viewModel.restoreUpImgList(mCategoryInfo.img_path);
                }
            }

            // invisible and invisible_nickname are parallel comma lists matched by index. For
            // example "11,22" with "a" gives two users, the second without a nickname; each id
            // must parse as a long or Long.valueOf throws.
            if (!TextUtils.isEmpty(mCategoryInfo.invisible)) {
                String[] mUserId = mCategoryInfo.invisible.split(",");
                String[] mName = mCategoryInfo.invisible_nickname.split(",");
                if (selectVisibilityUser.size() > 0) {
                    selectVisibilityUser.clear();
                }

                int mIdLeng = mUserId.length;
                int mNameLeng = mName.length;
                if (mIdLeng > 0) {
                    for (int i = 0; i < mIdLeng; i++) {
                        UserGirlInfo mUserGirlInfo = new UserGirlInfo();
                        mUserGirlInfo.setCoach_uid(Long.valueOf(mUserId[i]));
                        if (i < mNameLeng) {
                            mUserGirlInfo.setNickname(mName[i]);
                        }
                        selectVisibilityUser.add(mUserGirlInfo);
                    }
                }
                MLog.i("selectVisibilityUser.size() = " + selectVisibilityUser.size());
            }

            restoreOffLineMultiSelectCategory();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i(TAG, "onResume");

        if (null != mCategoryInfo) {
            mPublishClient.restoreInput(mCategoryInfo);
        }

        if (mPublishClient.isSportType() || mPublishClient.isGameType()) {
            if (mTopProfessionalData != null && mTopProfessionalData.top_list != null && mTopProfessionalData.top_list.size() > 0) {
                mGaoShoull.setVisibility(View.VISIBLE);
                mPublishClient.setBackGoundView(R.drawable.video_chat_shape_bg);
            } else {
                if (!isFirst) {
                    mGaoShoull.setVisibility(View.GONE);
                    mPublishClient.setBackGoundView(R.drawable.shape_do_bottom_bg);
                }
            }
        }
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.i(TAG, "onPause");
    }


    @Override
    public void loadData(boolean isRefresh) {
        MLog.i(TAG, "loadData");
    }

    @Override
    public void setData(ReleaseConfig result) {
        MLog.i(TAG, "setData");
        mReleaseConfig = result;

        mPublishClient.setOnCheckedChangeListener(this);
        mPublishClient.setSpeedyData(result.speedyData);

        if (null != mCategoryInfo) {
            MLog.i(TAG, "mCategoryInfo");

            tvTheme.setText(mCategoryInfo.name);

            // The background view is sized to the full display before the category background
            // loads into it.
            ViewGroup.LayoutParams params = mSdvBackground.getLayoutParams();
            params.width = DensityUtil.getDisplayWidth(mContext);
            params.height = DensityUtil.getDisplayHeight(mContext);
            if (null != mCategoryInfo.speedy_bg
                    && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.background)) {
                Phoenix.with(mSdvBackground).load(mCategoryInfo.speedy_bg.background);
            }

            if (mPublishClient.isVideoType()) {
                mIvAddImages.setVisibility(View.GONE);
                mRlImagesTips.setVisibility(View.GONE);

                rlDatingTheme.setVisibility(View.GONE);
                mSdvImage.setVisibility(View.GONE);
                mLoadIvg.setVisibility(View.VISIBLE);
                if (null != mCategoryInfo.speedy_bg
                        && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                    setImageBanner(mCategoryInfo.speedy_bg.small_img);
                }
                if (null != mAddress) {
                    MLog.i(TAG, "mAddress");

                    mPublishClient.setAutoExtendRanges(mAutoExtendRanges);
                    mPublishClient.setAddress(mAddress);
                }

                if (null != mRequireBundle) {
                    MLog.i(TAG, "mRequireBundle");

                    // Animations are turned off while restored values are replayed, so the form
                    // does not animate things the user did not just change.
                    mPublishClient.setShowAnimation(false);
                    mPublishClient.setRequire(mRequireBundle);
                }

                if (null != mPriceData) {
                    MLog.i(TAG, "mPriceData");
                    mPublishClient.setPrice(mPriceData);
                }

                MLog.i(TAG, "setupViews");
                mPublishClient.setupViews();

                // A coupon is only looked up when the category has no free_icon. A coupon already
                // held is reused; otherwise one is requested when a price is set, with a null tag
                // on this path.
                if (TextUtils.isEmpty(mCategoryInfo.free_icon)) {
                    if (null != mUseCouponInfo) {
                        MLog.i(TAG, "mUseCouponInfo");

                        mPublishClient.setUseCouponInfo(mUseCouponInfo);
                    } else {
                        if (null != viewModel && null != mCategoryInfo) {
                            if (null != mPriceData && !TextUtils.isEmpty(mPriceData.price)) {
                                viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, null);
                            }
                        }
                    }
                }
            } else {
                rlDatingTheme.setVisibility(View.GONE);
                mSdvImage.setVisibility(View.GONE);
                mLoadIvg.setVisibility(View.GONE);

                // Custom-type categories show the rl_off block and the theme image, which the
                // lines above hid for every other offline type.
                if (mPublishClient.isCustomType()) {
                    findViewById(R.id.rl_off).setVisibility(View.VISIBLE);
                    mSdvImage.setVisibility(View.VISIBLE);
                }

                showImages();

                MLog.i(TAG, "setupViews");

                mPublishClient.setupViews();
                mPublishClient.setSelectCategory(mMultiSelectCategory, addMultiSelectCategory);
                MLog.i(TAG, "addMultiSelectCategory = " + addMultiSelectCategory);

                // After an extra category was added, earlier time, price and requirement no longer
                // match, so a banner asks the user to pick them again (shown only if any were set)
                // and all three are cleared before being pushed below.
                if (addMultiSelectCategory) {
                    if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
                        showBannerTips("请重新选择时间、要求、打赏");
                    }

                    clearDatePriceRequireData();
                }

                if (null != mAddress) {
                    MLog.i(TAG, "mAddress");

                    mPublishClient.setShowAnimation(false);
                    mPublishClient.setAddress(mAddress);
                }

                if (null != mDateBundle) {
                    MLog.i(TAG, "mDateBundle");
                    mPublishClient.setTime(mDateBundle);
                }

                if (null != mRequireBundle) {
                    MLog.i(TAG, "mRequireBundle");
                    mPublishClient.setRequire(mRequireBundle);
                }

                if (null != mPriceData) {
                    MLog.i(TAG, "mPriceData");
                    mPublishClient.setPrice(mPriceData);

                    // Offline coupon lookups use the "offline" tag; a coupon already held is
                    // passed on instead of requesting a new one.
                    if (null != mUseCouponInfo) {
                        MLog.i(TAG, "mUseCouponInfo");

                        mPublishClient.setUseCouponInfo(mUseCouponInfo);
                    } else {
                        if (null != viewModel && null != mCategoryInfo && !TextUtils.isEmpty(mPriceData.price)) {
                            viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, "offline");
                        }
                    }
                }

                // The editable image grid shows three images per row.
                rvThemeImages.setLayoutManager(new GridLayoutManager(mContext, 3));
            }

            tvPublishDating.setText(isAnonymous ? "匿名\n发单" : "发单");

            // Shows the require panel again when it was open before the view was rebuilt, with the
            // last RequireInfo and the hidden users' names.
            if (hasRequirePanel) {
                flRequirePanel.setVisibility(View.VISIBLE);
                if (null != mRequireInfo) {
                    mRequireContentPanel.setRequireInfo(mRequireInfo);
                }
                mRequireContentPanel.setVisibilityUser(getVisibilityUser());
            } else {
                flRequirePanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected PublishViewModel createViewModel() {
        MLog.i(TAG, "createViewModel");
        if (null == mPublishViewModel) {
            mPublishViewModel = new PublishViewModel();

            MLog.i(TAG, "new createViewModel()");
        }

        return mPublishViewModel;
    }

    @Override
    protected void recordState(Bundle savedInstanceState) {
        MLog.i(TAG, "recordState");
        saveInputData();

        if (!TextUtils.isEmpty(mUploadPhotoPath)) {
            savedInstanceState.putString(UPLOAD_PHOTO_PATH_KEY, mUploadPhotoPath);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        MLog.i(TAG, "restoreState savedInstanceState: " + savedInstanceState);

        if (savedInstanceState.containsKey(UPLOAD_PHOTO_PATH_KEY)) {
            mUploadPhotoPath = savedInstanceState.getString(UPLOAD_PHOTO_PATH_KEY);
        }
    }

    /**
     * Dismisses every open dialog and drops its reference before the view goes away, so no window
     * outlives the view. Dismissing the guide also clears its stored flag, so it is not shown
     * again.
     */
    @Override
    public void onDestroyView() {
        if (null != mPageFragmentHost) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (null != videoChatFirstPayDialog) {
            videoChatFirstPayDialog.dismiss();
            videoChatFirstPayDialog = null;
        }
        if (null != videoChatFirstPayOfflineDialog) {
            videoChatFirstPayOfflineDialog.dismiss();
            videoChatFirstPayOfflineDialog = null;
        }
        if (null != mConfinePublishDialog) {
            mConfinePublishDialog.dismiss();
            mConfinePublishDialog = null;
        }
        if (null != mPhotoSelectDialog) {
            mPhotoSelectDialog.dismiss();
            mPhotoSelectDialog = null;
        }
        if (null != mAnonymousDialog) {
            mAnonymousDialog.dismiss();
            mAnonymousDialog = null;
        }

        if (null != mVisibilityDialog) {
            mVisibilityDialog.dismiss();
            mVisibilityDialog = null;
        }

        if (mGuideManager != null) {
            mGuideManager.dismiss();
            AppConfig.showVideoChatDialog.put(false);
            mGuideManager = null;
        }

        if (null != mPublishClient) {
            // Lets the client release its form view; the spinner animation is stopped too, since a
            // delayed rocket update may still be pending.
            mPublishClient.destroyView();
        }

        if (null != mLoadIvg) {
            mLoadIvg.clearAnimation();
        }

        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Clears the add-image tip flag so the tip is not shown again, and drops the cached rocket
        // block and coupon so a new instance fetches them fresh.
        super.onDestroy();
        AppConfig.showAddImageTips.put(false);
        mHistory = false;
        if (null != mRocketBlock) {
            mRocketBlock = null;
        }

        if (null != mUseCouponInfo) {
            mUseCouponInfo = null;
        }

        MLog.i(TAG, "onDestroy");
    }

    @Subscribe(code = EventType.OFFLINE_MULTI_CATEGORY, threadMode = ThreadMode.MAIN)
    public void onCallbackOfflinMultiCategory(CategoryInfo categoryInfo) {
        MLog.i(TAG, categoryInfo);
        mMultiSelectCategory.add(categoryInfo);
        addMultiSelectCategory = true;
    }

    /**
     * Wires each click through RxView; every handler is a plain Consumer that runs on a click.
     */
    private void setViewOnClicks() {
        RxView.clicks(mRlSportGameMultiSelectTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mRlSportGameMultiSelectTips.setVisibility(View.GONE);
                AppConfig.multiSelectTips.put(false);
            }
        });

        // 进入专业列表
        RxView.clicks(mMorell, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the full expert list with the same default order and sex used for the
                // first request, plus the three entries already shown; it reads
                // mTopProfessionalData, so expert data must have arrived first.
                Navigator.goToProfessionalList(mCategoryInfo.category_id, defaultOrder, defaultSex,
                        mTopProfessionalData.filter, mGaoShouList, mCategoryInfo);
            }
        });
        RxView.clicks(mSelectGender, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mSelectGenderFragment = new SelectGenderFragment(mGender, PublishFragment.this);
                if (mSelectGenderFragment.getDialog() != null && mSelectGenderFragment.getDialog().isShowing()) {
                    mSelectGenderFragment.dismiss();
                } else {
                    mSelectGenderFragment.show(getFragmentManager(), "SelectGenderFragment");
                }
            }
        });
        RxView.clicks(mIvCloseImagesTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mRlImagesTips.setVisibility(View.GONE);
                AppConfig.showAddImageTips.put(false);
            }
        });
        RxView.clicks(mIvAddImages, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Entering edit mode hides the tip, switches showImages to the grid and scrolls to
                // the top. The scroll is posted so it runs after the layout change.
                AppConfig.showAddImageTips.put(false);
                mRlImagesTips.setVisibility(View.GONE);
                // 编辑图片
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
                Navigator.goBack();
            }
        });

        RxView.clicks(tvPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了发单");
                onClickPublish();
            }
        });
        // Starts the spinner and asks for rockets with the delayed flag set; the spinner stops in
        // setRocketData or setRocketError.
        RxView.clicks(mLoadIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mLoadIvg.startAnimation(mLoadAnimation);
                if (mPublishClient.isVideoType()) {
                    viewModel.getRocketList(mGender, true);
                }
            }
        });
    }

    @Subscribe(code = EventType.CODE_RELEASE_THEME, threadMode = ThreadMode.MAIN)
    public void onCallbackTheme(CategoryInfo categoryInfo) {
        MLog.i(TAG, "onCallbackTheme: " + categoryInfo);
        mCategoryInfo = categoryInfo;
        if (null != mCategoryInfo) {
            if (null != mUseCouponInfo) {
                mUseCouponInfo = null;
            }

            if (mCategoryInfo.type == 3) {
                restoreOnLineData();
            } else {
                if (mCategoryInfo.type == 2) {
                    if (AppConfig.showCustomThemeDialog.get()) {
                        RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
                    }
                }

                restoreOffLineData();
            }
        }
    }

    @Subscribe(code = EventType.PUBLISH_TIME_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle bundle) {
        MLog.i(TAG, "onCallBackTime");
        if (null != bundle) {
            MLog.i(TAG, "callBackTime: " + bundle.toString());
            MLog.i(TAG, bundle.toString());
        }
        mDateBundle = bundle;

        if (null != mPublishClient) {
            mPublishClient.setTime(bundle);
        }
    }

    @Subscribe(code = EventType.CODE_RELEASE_ADDRESS_BACK, threadMode = ThreadMode.MAIN)
    public void onCallBackAddress(DatingAddress address) {
        MLog.i(TAG, "onCallBackAddress: " + address);
        mAddress = address;

        if (null != mPublishClient) {
            mPublishClient.setShowAnimation(true);

            mPublishClient.setAddress(mAddress);
        }

        if (mAddress != null && TextUtils.isEmpty(mAddress.cityName) && !TextUtils.isEmpty(mAddress.longLat)) {
            String[] split = mAddress.longLat.split(",");
            if (split.length > 1) {
                if (mContext != null) {
                    LocationUtils.getProvCityByLngLat(Double.valueOf(split[0]), Double.valueOf(split[1]), mContext,
                            new LocationUtils.OnCityProvinceListener() {
                                @Override
                                public void getResult(String province, String city, String district) {
                                    setCity(province);
                                }
                            });
                }
            }
        }
    }

    public void setCity(String city) {
        // Picks the open city that matches the formatted name and otherwise keeps the fixed
        // default city. For example, if LocationUtils.format(city) equals the second entry of
        // select_city, that entry becomes cityName. Nothing changes when there is no address or
        // the name is empty.
        MLog.i(TAG, "setCity city : " + city);

        if (null != mAddress && !TextUtils.isEmpty(city)) {

            // 默认一个开单城市
            mAddress.cityName = "上海";
            if (null != mReleaseConfig && null != mReleaseConfig.speedyData && null != mReleaseConfig.speedyData.select_city) {
                ArrayList<String> openCityList = mReleaseConfig.speedyData.select_city;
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

            if (null != mPublishClient) {
                mPublishClient.setAddress(mAddress);
            }
        }
    }

    @Subscribe(code = EventType.CODE_RELEASE_DATING_REQUIRE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle bundle) {
        MLog.i(TAG, "onCallBackRequire");
        if (null != bundle) {
            MLog.i(TAG, bundle.toString());
        }
        mRequireBundle = bundle;

        if (null != mPublishClient) {
            mPublishClient.setRequire(bundle);
        }
    }

    @Subscribe(code = EventType.VIDEO_CHAT_REQUIRE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackVideoChatRequire(Bundle bundle) {
        MLog.i(TAG, "onCallBackRequire");
        if (null != bundle) {
            MLog.i(TAG, bundle.toString());
        }
        mRequireBundle = bundle;

        if (null != mPublishClient) {
            mPublishClient.setRequire(bundle);
        }
    }

    @Override
    public void setPrice(SelectionEntity selectionEntity) {
        MLog.i(TAG, selectionEntity);

        mPriceData = selectionEntity;
        if (null != viewModel && null != mCategoryInfo) {
            if (null != mPriceData && !TextUtils.isEmpty(mPriceData.price)) {
                if (mCategoryInfo.type == 3) {
                    viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, null);
                } else {
                    viewModel.getUseCoupon(mCategoryInfo.category_id, mPriceData.price, "offline");
                }
            }
        }
    }

    @Override
    public void onUseCoupon(UseCouponInfo useCouponInfo) {
        MLog.i(TAG, useCouponInfo);
        mUseCouponInfo = useCouponInfo;

        if (null != mPublishClient) {
            mPublishClient.setUseCouponInfo(useCouponInfo);
        }
    }

    @Override
    public void showFirstPayDialog(FirstPayAlert bean) {
        videoChatFirstPayDialog = new VideoChatFirstPayDialog(mContext, bean);
        videoChatFirstPayDialog.show();
    }

    @Override
    public void showFirstPayOffLineDialog(FirstPayAlert bean) {
        videoChatFirstPayOfflineDialog = new VideoChatFirstPayOffLineDialog(mContext, bean);
        videoChatFirstPayOfflineDialog.setOnClickListener(new VideoChatFirstPayOffLineDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                viewModel.publishOffLineSpeedy();
            }
        });
        videoChatFirstPayOfflineDialog.show();
    }

    @Subscribe(code = EventType.PUBLISH_USE_COUPON_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCoupon(UseCouponInfo useCouponInfo) {
        MLog.i(TAG, useCouponInfo);
        if (null != useCouponInfo) {
            if (null != mUseCouponInfo) {
                mUseCouponInfo.id = useCouponInfo.id;
                mUseCouponInfo.text = useCouponInfo.text;
                mUseCouponInfo.price = useCouponInfo.price;
            }
        }
    }

    @Override
    public void setAddress(DatingAddress address) {
        mAddress = address;
    }

    @Override
    public void setRequire(Bundle bundle) {
        mRequireBundle = bundle;
    }

    @Override
    public void setAutoExtendRanges(boolean autoExtendRanges) {
        mAutoExtendRanges = autoExtendRanges;
    }

    @Subscribe(code = EventType.RELEASE_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackImages(ArrayList<LocalMedia> list) {
        MLog.i(TAG, list);
        mLocalMedias = list;
        if (null != mLocalMedias && mLocalMedias.size() > 0) {
            Navigator.goToCropRectImage(mLocalMedias.get(0).path, false, EventType.OBSERVABLE_CROP_RELEASE);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CROP_RELEASE, threadMode = ThreadMode.MAIN)
    public void onCropedPhoto(String path) {
        // Uploads the cropped file with the original flag false; uploadOriginalImages later sends
        // the uncropped source with the flag true.
        if (null != viewModel && !TextUtils.isEmpty(path)) {
            showProgressDialog();
            viewModel.uploadImage(path, false, mIsTakePhoto);
        }
    }

    @Override
    public void uploadOriginalImages() {
        if (mIsTakePhoto) {
            viewModel.uploadImage(mUploadPhotoPath, true, mIsTakePhoto);
        } else {
            if (null != mLocalMedias && mLocalMedias.size() > 0) {
                viewModel.uploadImage(mLocalMedias.get(0).path, true, mIsTakePhoto);
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_FROM_RELEASE_VIDEO, threadMode = ThreadMode.MAIN)
    public void onCallBackCity(Bundle bundle) {
        MLog.i(TAG, "onCallBackCityRange");
        if (null != bundle) {
            MLog.i(TAG, bundle.toString());
        }

        if (null == mPublishClient || null == bundle) {
            return;
        }

        String prov = bundle.getString("prov");
        String city = bundle.getString("city");

        MLog.i(TAG, "prov = " + prov);
        MLog.i(TAG, "city = " + city);

        mAddress = new DatingAddress();
        mAddress.provName = prov;
        mAddress.cityName = city;
        if (TextUtils.equals(prov, city)) {
            mAddress.address = city;
        } else if (TextUtils.equals("不限地区", city)) {
            mAddress.address = prov;
        } else {
            mAddress.address = prov + "," + city;
        }

        if (!TextUtils.isEmpty(prov) && !prov.contains("不限")) {
            mAutoExtendRanges = false;
            mPublishClient.setAutoExtendRanges(mAutoExtendRanges);
        }

        mPublishClient.setAddress(mAddress);
    }

    /**
     * A missing category fails at once; otherwise the client's own checks decide.
     */
    public boolean validationInput() {
        if (null == mCategoryInfo) {
            shakeThemeTextTip();
            return false;
        } else {
            if (null != mPublishClient) {
                return mPublishClient.validationInput();
            }
            return true;
        }
    }

    /**
     * Video categories take the latest requirement from the client, mark the free video as used
     * and go through the online pre-publish step. Other categories first save free text, then
     * publish offline.
     */
    public void onClickPublish() {
        if (!validationInput()) {
            return;
        }

        if (null != mPublishClient && mPublishClient.isVideoType()) {
            AppConfig.hasFreeVideo.put(false);
            if (null != viewModel) {
                mRequireBundle = mPublishClient.getRequireBundle();
                viewModel.setPublishData(mCategoryInfo, mAddress, mRequireBundle, mPriceData, isAnonymous,
                        mAutoExtendRanges, mUseCouponInfo);
                viewModel.publishOnLineBefore();
            }
        } else {
            // 发单前先保存输入内容
            saveInputData();
            publishOffLineOrder();
        }

    }

    /**
     * Empties the album picks, then passes inputs, extra categories and hidden users to the view
     * model before its offline pre-publish step.
     */
    private void publishOffLineOrder() {
        if (null != viewModel) {
            if (null != mLocalMedias) {
                mLocalMedias.clear();
                mLocalMedias = null;
            }
            viewModel.setPublishData(mCategoryInfo, mDateBundle, mAddress, mRequireBundle, mPriceData, isAnonymous,
                    mUseCouponInfo);
            viewModel.setSelectCategory(mMultiSelectCategory);
            viewModel.setVisibilityUser(selectVisibilityUser);

            viewModel.publishOffLineBefore();
        }
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        if (null != viewModel) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(position)
                    .start();
        }
    }

    @Override
    public void onClickBanner(BannerInfo item, int position) {
        onClickBrowseBigImage(position);
    }

    @Override
    public void onClickAddImage() {
        showPhotoMenu();
    }

    @Override
    public void onClickDeletedImage(UpImgInfo upImgInfo) {
        if (null != viewModel) {
            viewModel.deletedImage(upImgInfo.small_img_url);
        }
    }

    /**
     * Builds a two-item menu: index 0 captures a photo after a 300 ms delay, index 1 opens the
     * album; both go through the permission dispatcher first.
     */
    @Override
    public void showPhotoMenu() {
        Bundle bundle = new Bundle();
        String[] mMenuData = new String[]{getString(R.string.photo_capture_title),
                getString(R.string.photo_album_title)};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, mMenuData);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                if (index == 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PublishFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(PublishFragment.this);
                        }
                    }, 300);
                } else if (index == 1) {
                    PublishFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(PublishFragment.this);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
    }


    /**
     * In edit mode it shows the grid, filled with uploaded images or with a reset list and the
     * category's small image. Otherwise it shows uploaded images in the banner, or only the small
     * image when none are uploaded. Both branches need mCategoryInfo when the view model has no
     * selected images.
     */
    public void showImages() {
        MLog.i(TAG, "showImages");

        if (null != viewModel) {
            MLog.i(TAG, "showImages mEditImages = " + mEditImages);
            MLog.i(TAG, "showImages viewModel.getSelectedCount() = " + viewModel.getSelectedCount());

            if (mEditImages) {
                rvThemeImages.setVisibility(View.VISIBLE);
                mIvAddImages.setVisibility(View.GONE);
                mBannerView.setVisibility(View.GONE);
                mVCardMask.setVisibility(View.VISIBLE);

                if (viewModel.getSelectedCount() > 0) {
                    setImages(viewModel.getUpImgList());
                    ArrayList<UpImgInfo> upImgList = viewModel.getUpCropImgList();
                    if (null != upImgList && upImgList.size() > 0) {
                        UpImgInfo upImgInfo = upImgList.get(0);
                        if (!TextUtils.isEmpty(upImgInfo.big_img_url)) {
                            setImageBanner(upImgInfo.big_img_url);
                        }
                    }
                } else {
                    setImages(viewModel.resetUpImgList());
                    if (null != mCategoryInfo.speedy_bg
                            && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                        setImageBanner(mCategoryInfo.speedy_bg.small_img);
                    }
                }

                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                rvThemeImages.setVisibility(View.GONE);
                mVCardMask.setVisibility(View.GONE);

                if (viewModel.getSelectedCount() > 0) {
                    ArrayList<UpImgInfo> upImgList = viewModel.getUpCropImgList();
                    if (null != upImgList && upImgList.size() > 0) {
                        setupBannerViews(upImgList);
                    }
                } else {
                    if (null != mCategoryInfo.speedy_bg
                            && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                        setImageBanner(mCategoryInfo.speedy_bg.small_img);
                    }
                }

                // In view mode a tap on the theme image opens its big image, but only when the
                // category has one.
                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mCategoryInfo.speedy_bg
                                && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img)) {
                            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                    .setOriginalUrl(mCategoryInfo.speedy_bg.big_img)
                                    .start();
                        }
                    }
                });
            }
        }
    }

    /**
     * Prefers card_img_url, then big_img_url, and skips images with neither. For example three
     * images with one bare entry give two banners with cycling and indicator on; a single banner
     * shows no indicator and no cycling.
     */
    private void setupBannerViews(ArrayList<UpImgInfo> upImgList) {
        List<BannerInfo> bannerInfos = new ArrayList<>();
        for (UpImgInfo upImgInfo : upImgList) {
            if (!TextUtils.isEmpty(upImgInfo.card_img_url)) {
                bannerInfos.add(new BannerInfo(upImgInfo.card_img_url));
            } else if (!TextUtils.isEmpty(upImgInfo.big_img_url)) {
                bannerInfos.add(new BannerInfo(upImgInfo.big_img_url));
            }
        }

        int size = bannerInfos.size();
        MLog.i(TAG, "showImages bannerInfos.size() = " + size);

        if (size > 0) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setAdapter(new PublishBannerAdapter(mContext, bannerInfos), this);
            mBannerView.setCycleDisplay(size > 1);
            mBannerView.setIndicator(size > 1);
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    private void setImages(List<UpImgInfo> upImgList) {
        mViewsAdapter = new PublishImageAdapter(mContext, upImgList, this);
        rvThemeImages.setAdapter(mViewsAdapter);
    }

    private void setImageBanner(String photo) {
        MLog.i(TAG, "setImageBanner");
        // Loads the photo at display width minus 24 dp and 150 dp high, so the image request
        // matches the size it is shown at.
        Phoenix.with(mSdvImage)
                .setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                .setHeight(DensityUtil.dipToPixels(mContext, 150))
                .load(photo);
    }

    @Override
    public void cancelEditImages() {
        MLog.i(TAG, "cancelEditImages mEditImages = " + mEditImages);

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

    @Override
    public void shakeThemeTextTip() {

    }

    @Override
    public void onClickBrowseBigImage() {
        if (null != mCategoryInfo.speedy_bg
                && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img)) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setOriginalUrl(mCategoryInfo.speedy_bg.big_img)
                    .start();
        }
    }

    @Override
    public void updateImages(ArrayList<UpImgInfo> upImgList) {
        MLog.i(TAG, "updateImages:" + upImgList);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showImages();
            }
        }, 150);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (null == mUploadPhotoPath) {
                MLog.i(TAG, "用户取消了拍摄或者拍照失败");
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (new File(mUploadPhotoPath).exists()) {
                        MLog.i(TAG, "照片拍摄成功");
                        MLog.i(TAG, "mUploadPhotoPath = " + mUploadPhotoPath);

                        if (null != viewModel) {
                            showProgressDialog();
                            Navigator.goToCropRectImage(mUploadPhotoPath, true, EventType.OBSERVABLE_CROP_RELEASE);
                        }
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onConfinePublish(CancelAlert cancelAlert) {
        mConfinePublishDialog = new ConfinePublishDialog(mContext, cancelAlert);
        mConfinePublishDialog.show();
    }

    /**
     * Built once and reused; later calls only show it again.
     */
    private void showAnonymousDialog() {
        if (null == mAnonymousDialog) {
            mAnonymousDialog = new ConfirmDialog(mContext);
            mAnonymousDialog.setTitle("匿名将隐藏你的信息");
            mAnonymousDialog.setMessage("匿名发单后报名对象将看不到你的昵称、头像，约会达成后将取消匿名。")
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

    @Override
    public void onAnonymousCheckedChanged(SwitchButton view, boolean isChecked) {
        if (AppConfig.showAnonymousDialog.get() && isChecked) {
            AppConfig.showAnonymousDialog.put(false);
            showAnonymousDialog();
        }

        isAnonymous = !isAnonymous;
        tvPublishDating.setText(isAnonymous ? "匿名\n发单" : "发单");
    }

    @Override
    public void showCancelLastTime() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage("你已多次有用户报名的情况下取消发单，若本次仍因个人原因未选择用户，2小时内将无法发单。")
                .setLeftTitle(getString(R.string.confirm_publish_order))
                .setRightTitle("再想想")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        if (null != viewModel) {
                            viewModel.publishOffLineSpeedy();
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void showOnLineCancelLastTime() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessage("你已多次有用户报名的情况下取消发单，若本次仍因个人原因未选择用户，2小时内将无法发单。")
                .setLeftTitle(getString(R.string.confirm_publish_order))
                .setRightTitle("再想想")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        publishOnLineOrder();
                    }
                });
        dialog.show();
    }

    @Override
    public void publishOnLineOrder() {
        MLog.i(TAG, "publishOnLineOrder");
        if (null != viewModel) {
            viewModel.publishOnLineSpeedy();
        }
    }

    @Override
    public void onPublishOnLineOrderResult(ForMoneyBlock alert) {
        RxBus.get().post(EventType.OBSERVABLE_UPDATE_MAININFO_SPEEDING, "speeding");
        if (null != mPageFragmentHost) {
            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
        }
    }

    void cameraStoragePermission() {
        cameraPermission();
    }

    /**
     * 拍照
     */
    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // android 7.0
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the dispatcher, which checks the grant results for the
        // camera and album requests.
        PublishFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void cameraNeverAskPermission() {
        // Posts the camera permission code so a listener elsewhere can ask the user to grant it in
        // settings.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    /**
     * 从相册选图
     */
    public void storagePermission() {
        // Marks the album as the image source and opens it; picks return as
        // RELEASE_SELECTED_IMAGE_CODE.
        if (null != viewModel) {
            mIsTakePhoto = false;
            Navigator.goToPhotoAlbum(EventType.RELEASE_SELECTED_IMAGE_CODE);
        }
    }

    public void storageNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    @Subscribe(code = EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, threadMode = ThreadMode.MAIN)
    public void setRemarksPadding(String padding) {
        MLog.i(TAG, "padding: " + padding);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBsvContent.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Registers the keyboard detector on the host activity with this fragment as listener;
     * exceptions are only printed.
     */
    private void addOnGlobalLayoutListener() {
        try {
            keyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity activity = getActivity();
            if (null != activity) {
                keyboardStatusDetector.registerActivity(activity)
                        .setSoftKeyVisibilityListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the detector; it must have been created by addOnGlobalLayoutListener before this
     * runs.
     */
    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity activity = getActivity();
            if (null != activity) {
                keyboardStatusDetector.unregisterActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onVisibilityChanged(int height) {
        boolean visibility = (height > 0);
        try {
            mShowSoftKeyboard = visibility;
            if (null != mPublishClient) {
                mPublishClient.showSoftKeyboard(mShowSoftKeyboard);
                mPublishClient.setPaddingBySoftKeyboardStatus(mShowSoftKeyboard, height);
            }

            if (null != mPublishContainerView) {
                if (height > 0) {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 90));
                } else {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 80));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses a held rocket block for video categories and otherwise fetches rockets. For others it
     * sets a default expert filter sex on first use (stored own sex male gives 2, female gives 1,
     * anything else leaves -1), then refills the expert row from held data or requests it.
     */
    private void loadRocketData(int category_id) {
        if (null != mRocketBlock) {
            if (mPublishClient.isVideoType()) {
                setRocketData(mRocketBlock, false);
            }
        } else {
            if (mPublishClient.isVideoType()) {
                viewModel.getRocketList(mGender, false);
            } else {
                if (AppConfig.gaoShouSelectGender.get() == -1) {
                    if (AppConfig.sex.get() == Constants.SEX_MALE) {
                        AppConfig.gaoShouSelectGender.put(2);
                    } else if (AppConfig.sex.get() == Constants.SEX_FEMALE) {
                        AppConfig.gaoShouSelectGender.put(1);
                    }
                }
                if (mPublishClient.isSportType() || mPublishClient.isGameType()) {
                    if (null != mTopProfessionalData && null != mTopProfessionalData.top_list && mGaoshouAdapter != null) {
                        mGaoShouList.clear();
                        if (mTopProfessionalData.top_list.size() >= 4) {
                            mMorell.setVisibility(View.VISIBLE);
                            for (int i = 0; i < 3; i++) {
                                ProfessionalData data = mTopProfessionalData.top_list.get(i);
                                mGaoShouList.add(data);
                            }
                        } else {
                            mGaoShouList.addAll(mTopProfessionalData.top_list);
                        }
                        if (mGaoshouAdapter != null) {
                            mGaoshouAdapter.notifyDataSetChanged();
                        }
                    } else {
                        viewModel.selectProfession(category_id, defaultOrder, defaultSex, 1);
                    }
                }
            }
        }
    }

    /**
     * Refills each backing list only when its adapter exists, so calling this before
     * onActivityCreated has no effect.
     */
    private void updateRocketAdapter(RocketList response) {
        if (null != mAdapter) {
            mRocketList.clear();
            mRocketList.addAll(response.list);
            mAdapter.notifyDataSetChanged();
        }

        if (null != mHotAdapter) {
            mHotRocketList.clear();
            mHotRocketList.addAll(response.hot_list);
            mHotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onMenuBackClick(MenuItem menuItem) {
        return true;
    }

    /**
     * Restores online input cached per category id. A stored category with a different id under
     * type 3 clears everything again, and with nothing stored all online input is cleared.
     */
    public void restoreOnLineData() {
        if (null != mCategoryInfo) {
            String categoryId = String.valueOf(mCategoryInfo.category_id);

            MLog.i(TAG, "restoreOnLineData()-->" + mCategoryInfo);

            ReleaseInfo info = ReleaseManager.get().getReleaseInfo(categoryId);
            if (null != info) {
                MLog.i(TAG, info);

                if (null != info.address) {
                    mAddress = info.address;
                    mAutoExtendRanges = info.showRange;
                }
                mRequireBundle = new Bundle();
                if (info.wanSex > -1) {
                    mRequireBundle.putInt("sex", info.wanSex);
                }
                isAnonymous = info.isAnonymous;
                mRequireBundle.putBoolean("isAnonymous", isAnonymous);
                mRequireBundle.putInt("push_mode", info.push_mode);
                mRequireBundle.putInt("show_push_mode", info.show_push_mode);

                if (!TextUtils.isEmpty(info.price)) {
                    mPriceData = new SelectionEntity(info.pricePosition, info.price);
                }

                if (null != info.categoryInfo && mCategoryInfo.type == 3 && mCategoryInfo.category_id != info.categoryInfo.category_id) {
                    clearOnLineData();
                }
            } else {
                MLog.i(TAG, "该品类无数据可恢复");
                clearOnLineData();
            }

        }
    }

    /**
     * Restores offline input cached per category id: time, requirement, address, price, anonymity,
     * images and extra categories. Stored title and description override the category's only when
     * non-empty.
     */
    public void restoreOffLineData() {
        if (null != mCategoryInfo) {
            String categoryId = String.valueOf(mCategoryInfo.category_id);

            MLog.i(TAG, "categoryId : " + categoryId);

            ReleaseInfo info = ReleaseManager.get().getReleaseInfo(categoryId);
            if (null != info) {
                MLog.i(TAG, "缓存品类： releaseInfo: " + info);

                if (!TextUtils.isEmpty(info.beginTime)) {
                    mDateBundle = new Bundle();
                    mDateBundle.putString("beginTime", info.beginTime);
                    mDateBundle.putString("duration", info.duration);
                    mDateBundle.putString("showDateStr", info.showTimeData);
                }
                if (info.wanSex > -1) {
                    mRequireBundle = new Bundle();
                    mRequireBundle.putInt("sex", info.wanSex);
                    mRequireBundle.putInt("peopleCount", info.serviceCount);
                    mRequireBundle.putBoolean("isDrink", mCategoryInfo.is_drink == 1);
                    mRequireBundle.putBoolean("isOpenDrink", mCategoryInfo.is_open_drink == 1);
                    mRequireBundle.putBoolean("isAnonymous", info.isAnonymous);
                    mRequireBundle.putString("gameArea", info.gameArea);
                }

                if (null != info.address) {
                    mAddress = info.address;
                }

                if (!TextUtils.isEmpty(info.price)) {
                    mPriceData = new SelectionEntity(info.pricePosition, info.price);
                }
                isAnonymous = info.isAnonymous;

                if (null != viewModel) {
                    if (null != info.mUpImgList && info.mUpImgList.size() > 0) {
                        viewModel.restoreUpImgList(info.mUpImgList);
                    }
                }

                if (null != info.mMultiSelectCategory && info.mMultiSelectCategory.size() > 0) {
                    mMultiSelectCategory.clear();
                    mMultiSelectCategory.addAll(info.mMultiSelectCategory);
                }

                if (null != info.categoryInfo && mCategoryInfo.type != 3) {
                    if (!TextUtils.isEmpty(info.categoryInfo.want_to)) {
                        mCategoryInfo.want_to = info.categoryInfo.want_to;
                    }
                    if (!TextUtils.isEmpty(info.categoryInfo.category_desc)) {
                        mCategoryInfo.category_desc = info.categoryInfo.category_desc;
                    }
                    // A stored category with another id, or id -1, makes the cached values stale,
                    // so they are dropped again and the client form is reset.
                    if (mCategoryInfo.category_id != info.categoryInfo.category_id || info.categoryInfo.category_id == -1) {
                        MLog.i(TAG, "之前存储的信息已失效");
                        mDateBundle = null;
                        mAddress = null;
                        mRequireBundle = null;
                        mPriceData = null;
                        isAnonymous = false;
                        if (null != mPublishClient) {
                            mPublishClient.resetInput();
                        }
                    }
                }
            } else {
                MLog.i(TAG, "该品类无数据可恢复");
                // With nothing cached, a banner asks for new choices only when an old shop
                // address, a people count above 0 or a price was held; after that everything is
                // cleared.
                if ((mAddress != null && mAddress.address != null && !TextUtils.isEmpty(mAddress.gymId)) || ((mRequireBundle != null && mRequireBundle.getInt("peopleCount") > 0) || mPriceData != null)) {
                    showBannerTips("请重新选择地点、要求和价格");
                }
                clearOnOffData();
                // A type 2 category whose description equals the shown default text gets a null
                // description.
                if (mCategoryInfo.type == 2 && TextUtils.equals(mCategoryInfo.category_desc, "你可以自定义约会内容")) {
                    mCategoryInfo.category_desc = null;
                }
            }
        }
    }

    /**
     * Copies title, description and address remarks from the client; empty texts never overwrite
     * earlier values.
     */
    private void saveInputData() {
        if (null != mPublishClient && null != mCategoryInfo) {
            String themeTitle = mPublishClient.getThemeTitle();
            MLog.i(TAG, "themeTitle = " + themeTitle);
            if (!TextUtils.isEmpty(themeTitle)) {
                if (null != mCategoryInfo) {
                    mCategoryInfo.want_to = themeTitle;
                }
            }
            String themeRemarks = mPublishClient.getThemeRemarks();
            MLog.i(TAG, "themeDesc = " + themeRemarks);
            if (!TextUtils.isEmpty(themeRemarks)) {
                if (null != mCategoryInfo) {
                    mCategoryInfo.category_desc = themeRemarks;
                }
            }
            String addressRemarks = mPublishClient.getAddressRemarks();
            MLog.i(TAG, "remarks = " + addressRemarks);
            if (!TextUtils.isEmpty(addressRemarks)) {
                if (null != mAddress) {
                    mAddress.addressRemarks = addressRemarks;
                }
            }
        }
    }

    /**
     * Clears online input; images and time are left untouched.
     */
    private void clearOnLineData() {
        mAddress = null;
        mRequireBundle = null;
        isAnonymous = false;
        mAutoExtendRanges = false;
        mPriceData = null;
        if (null != mUseCouponInfo) {
            mUseCouponInfo = null;
        }
    }

    /**
     * Clears offline input, the view model's images and the client form.
     */
    private void clearOnOffData() {
        mDateBundle = null;
        mAddress = null;
        mRequireBundle = null;
        mPriceData = null;
        isAnonymous = false;
        if (null != mUseCouponInfo) {
            mUseCouponInfo = null;
        }
        if (null != viewModel) {
            viewModel.clearImages();
        }
        if (null != mPublishClient) {
            mPublishClient.resetInput();
        }
    }

    /**
     * Picks the clear method matching the category type and then drops the category; with no
     * category nothing is cleared.
     */
    public void clearData() {
        MLog.i(TAG, "clearData");

        if (null != mCategoryInfo) {
            if (mCategoryInfo.type == 3) {
                MLog.i(TAG, "clearData clearOnLineData");
                clearOnLineData();
            } else {
                MLog.i(TAG, "clearData clearOnOffData");
                clearOnOffData();
            }

            mCategoryInfo = null;
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CALL_VIDEO_CODE, threadMode = ThreadMode.MAIN)
    public void onCallVideo(String request) {
        MLog.i(TAG, "拨打视频");
        if (null != viewModel) {
            viewModel.setPublishData(mCategoryInfo, mAddress, mRequireBundle, mPriceData, isAnonymous, mAutoExtendRanges, mUseCouponInfo);
            viewModel.publishOnLineSpeedy();
        }
    }

    @Override
    public void onOfflineUserClick(String coach_uid) {
        // Opens the chosen user's page only when both category and config exist.
        if (null != mCategoryInfo && null != mReleaseConfig) {
            Navigator.goToServiceSpaceFragment(coach_uid, mCategoryInfo, mReleaseConfig, "top");
        }
    }

    @Override
    public void selectGender(int gender) {
        this.mGender = gender;
        viewModel.getRocketList(this.mGender, false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Highlights the publish mask in a circle and places the inflated hint 15 dp from it. Outside
     * taps do not close it; tapping it clears the stored flag, closes it and posts the
     * custom-theme hint for type 2.
     */
    private void showGuide() {
        if (null == v_publish_dating_mask) {
            return;
        }

        if (null != mContext) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.publish_mask2_dialog, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            mGuideManager = new GuideManager(mContext);
            mGuideManager.highlightViewInCircle(v_publish_dating_mask);
            mGuideManager.addViewRelativeTo(view, v_publish_dating_mask, 4, DensityUtil.dip2px(mContext, 15));
            mGuideManager.setCanceledOnTouch(false);
            mGuideManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.showVideoChatDialog.put(false);
                    if (null != mGuideManager) {
                        mGuideManager.dismiss();
                    }

                    if (null != mCategoryInfo && mCategoryInfo.type == 2) {
                        if (AppConfig.showCustomThemeDialog.get()) {
                            RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
                        }
                    }
                }
            });
            mGuideManager.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRequirePanel(RequireInfo requireInfo) {
        MLog.e("==================showRequirePanel=====================");
        this.mRequireInfo = requireInfo;
        hasRequirePanel = true;
        flRequirePanel.setVisibility(View.VISIBLE);
        mRequireContentPanel.setRequireInfo(requireInfo);

        if (null != selectVisibilityUser && selectVisibilityUser.size() > 0) {
            mRequireContentPanel.setVisibilityUser(getVisibilityUser());
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in);
        mRequireContentPanel.startAnimation(anim);
    }

    @Override
    public void onRequireCancel() {
        hasRequirePanel = false;
        hideRequirePanel();
    }

    @Override
    public void onRequireResult(Bundle bundle) {
        MLog.i(TAG, "onCallBackRequire");
        if (null != bundle) {
            MLog.i(TAG, bundle.toString());
        }
        mRequireBundle = bundle;

        if (null != mPublishClient) {
            mPublishClient.setRequire(bundle);
        }

        hasRequirePanel = false;
        hideRequirePanel();
    }

    @Override
    public void onCallbackRequireResult(RequireInfo requireInfo) {
        if (null != mRequireInfo) {
            this.mRequireInfo.isDrink = requireInfo.isDrink;
            this.mRequireInfo.isOpenDrink = requireInfo.isDrink;
            this.mRequireInfo.selCount = requireInfo.selCount;
            this.mRequireInfo.isAnonymous = requireInfo.isAnonymous;
            this.mRequireInfo.sex = requireInfo.sex;
        }
    }

    @Override
    public void gotoVisibilityUsers() {
        MLog.e("-->gotoVisibilityUsers");
        if (AppConfig.showVisibilityUsersDialog.get()) {
            showVisibilityDialog();
        } else {
            Navigator.goToWomanList(selectVisibilityUser);
        }
    }

    /**
     * Returns early when already gone so the slide-out is not replayed; the panel is set to GONE
     * only when the animation ends.
     */
    private void hideRequirePanel() {
        if (flRequirePanel.getVisibility() == View.GONE) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flRequirePanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRequireContentPanel.startAnimation(anim);
    }


    @Override
    public void clearDatePriceRequireData() {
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

    @Subscribe(code = EventType.SELECT_VISIBLE_SERVER_USER, threadMode = ThreadMode.MAIN)
    public void onSelectVisibleServerUser(Bundle bundle) {
        if (null != bundle) {
            ArrayList<UserGirlInfo> mList = bundle.getParcelableArrayList("checkUsers");
            if (null != mList) {
                if (selectVisibilityUser.size() > 0) {
                    selectVisibilityUser.clear();
                }
                int len = mList.size();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        UserGirlInfo mUserGirlInfo = mList.get(i);
                        if (!addVisibilityUser(mUserGirlInfo)) {
                            selectVisibilityUser.add(mUserGirlInfo);
                        }
                    }
                }

                MLog.i("selectVisibilityUser.size() = " + selectVisibilityUser.size());

            }
        }
    }

    /**
     * Returns true when a user with the same non-null coach_uid is already in
     * selectVisibilityUser; the ids are compared as long values, not as object references.
     */
    private boolean addVisibilityUser(UserGirlInfo mUserGirlInfo) {
        boolean flag = false;
        int len = selectVisibilityUser.size();

        Long pId = mUserGirlInfo.getCoach_uid();
        for (int i = 0; i < len; i++) {
            Long cId = selectVisibilityUser.get(i).getCoach_uid();
            if (null != pId && null != cId && pId.longValue() == cId.longValue()) {
                flag = true;
                break;
            }
        }
        return flag;

    }


    /**
     * Joins the nicknames, each followed by a full-width comma: two users "a" and "b" give "a，b，",
     * and an empty list gives "".
     */
    private String getVisibilityUser() {
        String name = "";

        StringBuffer mBuffer = new StringBuffer();
        int len = selectVisibilityUser.size();
        for (int i = 0; i < len; i++) {
            mBuffer.append(selectVisibilityUser.get(i).getNickname());
            mBuffer.append("，");
        }
        name = mBuffer.toString();
        return name;
    }

    /**
     * A new dialog is built on each call; confirming clears its stored flag and continues with the
     * offline publish.
     */
    private void showFirstBuyVipDialog() {
        mFirstBuyVipDialog = new ConfirmDialog(mContext);
        mFirstBuyVipDialog.setTitle("“线下约会”需拥有“骑士勋章”");
        mFirstBuyVipDialog.setMessage("首次可减免");
        mFirstBuyVipDialog.onlyShowOK();
        mFirstBuyVipDialog.setLeftTitle("我知道了");
        mFirstBuyVipDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                mFirstBuyVipDialog.dismiss();
                AppConfig.showFirstBuyVipDialog.put(false);
                publishOffLineOrder();

            }
        });
        mFirstBuyVipDialog.show();
    }

    /**
     * Rebuilds extra categories from the comma list ext_category_ids, in the list's order. For
     * example "5,9" gives the config entries with ids 5 and 9, unknown ids add nothing, and each
     * part must parse as an int.
     */
    private void restoreOffLineMultiSelectCategory() {
        String ext_category_ids = mCategoryInfo.ext_category_ids;
        if (!TextUtils.isEmpty(ext_category_ids)) {

            if (mReleaseConfig != null && mReleaseConfig.speedyData.category_list != null) {
                mMultiSelectCategory.clear();
                String extIds[] = ext_category_ids.split(",");
                for (int j = 0; j < extIds.length; j++) {
                    int cate_id = Integer.valueOf(extIds[j]);
                    ArrayList<CategoryInfo> category_list = mReleaseConfig.speedyData.category_list;
                    int size = category_list.size();
                    for (int i = 0; i < size; i++) {
                        CategoryInfo categoryInfo = category_list.get(i);
                        if (cate_id == categoryInfo.category_id) {
                            mMultiSelectCategory.add(categoryInfo);
                        }
                    }
                }
            }
        }

    }

    @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyMedalVipSuccess");

        if (null != mUseCouponInfo) {
            mUseCouponInfo = null;
        }

        if (null != mReleaseConfig && null != mReleaseConfig.speedyData
                && null != mReleaseConfig.speedyData.open_gentleman) {
            mReleaseConfig.speedyData.open_gentleman = null;
        }
    }

    /**
     * Built once and reused; confirming clears its stored flag and opens the user list with the
     * current choices.
     */
    private void showVisibilityDialog() {
        if (mVisibilityDialog == null) {
            mVisibilityDialog = new ConfirmDialog(mContext);
            mVisibilityDialog.setTitle("谁不可见");
            mVisibilityDialog.setMessage("选中的人不能看见你的订单")
                    .setLeftTitle("我知道了")
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog dialog) {
                            dialog.dismiss();
                            AppConfig.showVisibilityUsersDialog.put(false);
                            Navigator.goToWomanList(selectVisibilityUser);

                        }
                    });
        }

        mVisibilityDialog.show();

    }

}
