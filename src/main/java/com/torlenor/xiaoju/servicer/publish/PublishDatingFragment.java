/*
 * Screen where a user fills in and publishes an order, handing the form's view and inputs to a
 * PublishClient and its network work to PublishDatingViewModel. loadData asks the view model for
 * either an existing order's detail or a fresh config. setData then feeds that config and every
 * value chosen so far back into the client. RxBus events from other screens deliver the chosen
 * category, time, requirements, address, album picks and cropped photos, which are kept in fields
 * shared by all methods. Publishing validates, copies the typed text into those fields, then hands
 * them to the view model. Images go from the photo menu to the camera or album, then to cropping,
 * upload and redraw.
 */
package com.torlenor.xiaoju.servicer.publish;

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
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.DatingAddress;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.customer.model.SpeedyImageBlock;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.model.UseCouponInfo;
import com.torlenor.xiaoju.customer.publish.adapter.PublishBannerAdapter;
import com.torlenor.xiaoju.customer.publish.adapter.PublishImageAdapter;
import com.torlenor.xiaoju.customer.publish.listener.AnonymousOnCheckedChangeListener;
import com.torlenor.xiaoju.customer.publish.strategy.PublishClient;
import com.torlenor.xiaoju.customer.publish.strategy.PublishHost;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.home.ServiceDatingInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.KeyboardStatusDetector;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.BannerScrollView;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布约单
 */
public class PublishDatingFragment extends MvvmPageFragment<ReleaseConfig, PublishDatingView, PublishDatingViewModel>
        implements PublishDatingView, PublishHost, AnonymousOnCheckedChangeListener,
        OnViewClickListener, OnClickBannerListener, KeyboardStatusDetector.KeyboardVisibilityListener {
    private static final String TAG = "PublishDatingFragment";
    /**
     * 拍照请求码
     */
    private static final int INTENT_REQUEST_CODE_CAMERA = 101;
    /**
     * 拍照上传的文件路径
     */
    private static final String UPLOAD_PHOTO_PATH_KEY = "UploadPhotoPath";
    /**
     * Created in onCreate with this fragment as its host, so every later lifecycle step can use
     * it. It builds the form view and receives each value the user picks.
     */
    private PublishClient mPublishClient;
    private LinearLayout mContainerView;
    private BannerScrollView mBsvContent;
    private BannerFrameLayout mBannerView;
    private SimpleDraweeView mSdvBackground;
    private View mVCardMask;
    private SimpleDraweeView mSdvImage;
    private RelativeLayout mRlImagesTips;
    private ImageView mIvCloseImagesTips;
    private ImageView mIvAddImages;
    private RecyclerView rvThemeImages;
    private FrameLayout fl_top_back;
    private FrameLayout fl_back;
    /**
     * 键盘是否显示
     */
    private boolean mShowSoftKeyboard;
    /**
     * Id of an order being edited. A value above zero makes loadData fetch that order's detail,
     * while zero fetches a fresh config. It is read from the arguments both in newInstance and
     * again in onCreate.
     */
    private int speedyId;
    private String mFromPage;
    private SpeedyData mSpeedyData;
    private CategoryInfo mCategoryInfo;
    private int mCategorySkillType;
    /**
     * Background block from the last ReleaseConfig. It is the fallback image for the card and for
     * the big-image viewer whenever no uploaded or category image exists.
     */
    private SpeedyImageBlock mAgainBackgroudConfig;
    /**
     * Chosen meeting place. It is set by the address event, by setAddress and by
     * restoreOffLineDataHistory, and cleared whenever the category changes.
     */
    private DatingAddress mAddress;
    //私教id
    private String mCoachUid;
    private ConfirmDialog mConfirmDialog;
    public String mUploadPhotoPath;
    private FrameLayout mPublishContainerView;
    private FrameLayout fl_dating_manager;
    //sd卡图片
    private ArrayList<LocalMedia> mLocalMedias;
    /**
     * Passed to createdView when the form is built. Only onCallbackTheme sets it true.
     */
    private boolean isChooseCategory = false;
    private View contentView;
    private int categoryId = -1;
    private WhiteListDialogFragment mPhotoSelectDialog;
    /**
     * When false, onCreateAnimation returns null, so the fragment transition gets no custom
     * animation.
     */
    private boolean mBackAnim = true;
    /**
     * Set by clearOnOffData so that the next setData skips restoring the order history over data
     * the user just cleared. setData resets it right after the check.
     */
    private boolean hasClearOnOffData = false;
    /**
     * True after the camera was chosen and false after the album. uploadOriginalImages uses it to
     * pick the source file, and it is passed along to every upload.
     */
    private boolean mIsTakePhoto;
    private TextView tvPublishDating;
    private View v_publish_dating_mask;
    private GuideManager mGuideManager;
    private KeyboardStatusDetector keyboardStatusDetector;
    /**
     * Order being re-published. When it is non-null, setData copies its price, requirements,
     * address and images back into the form.
     */
    private ServiceDatingInfo mServiceDatingInfo;
    private UseCouponInfo mUseCouponInfo;
    private PublishImageAdapter mViewsAdapter;
    //编辑-线下约
    private Bundle mDateBundle;
    //是否添加过多选品类
    private boolean addMultiSelectCategory;

    //编辑品类要求项
    private Bundle mRequireBundle;
    //价格
    private SelectionEntity mPriceData;
    /**
     * Maps a category id to "min_duration:category_desc". setData fills it from the first config
     * only, and onCallbackTheme reads it.
     */
    private SparseArray<String> min_duration_array = new SparseArray<>();
    //多选品类列表，提交数据使用
    private ArrayList<CategoryInfo> mMultiSelectCategory = new ArrayList<>();
    private ImageView blruImage;


    /**
     * The args must be non-null. The id and category are read here as well as in onCreate, so they
     * are set on the instance even before the fragment is created. A missing "speedyId" gives 0,
     * which loads a fresh config.
     */
    public static PublishDatingFragment newInstance(Bundle args) {
        PublishDatingFragment fragment = new PublishDatingFragment();
        fragment.setArguments(args);
        fragment.speedyId = args.getInt("speedyId", 0);
        if (args.containsKey("categoryInfo")) {
            CategoryInfo categoryInfo = args.getParcelable("categoryInfo");
            if (categoryInfo != null) {
                fragment.mCategoryInfo = categoryInfo;
            }
        }
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar, because this page draws its own back and manager buttons.
        mPageFragmentHost.toggleActionBar(false);
    }

    /**
     * Re-reads the arguments but keeps a category already set by newInstance. The PublishClient
     * must exist before onViewCreated calls createdView. The hasPublishDating flag set here is
     * reset to false in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            speedyId = args.getInt("speedyId", 0);
            if (mCategoryInfo == null && args.containsKey("categoryInfo")) {
                mCategoryInfo = args.getParcelable("categoryInfo");
            }
        }
        mPublishClient = new PublishClient(this);
        AppConfig.hasPublishDating.put(true);
    }


    @Override
    protected void recordState(Bundle outState) {
        MLog.i(TAG, "recordState");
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");
        mContainerView = (LinearLayout) findViewById(R.id.ll_container);
        mBsvContent = (BannerScrollView) findViewById(R.id.bsv_content);
        mBannerView = (BannerFrameLayout) findViewById(R.id.bfl_banner);
        mSdvBackground = (SimpleDraweeView) findViewById(R.id.sdv_background);
        mVCardMask = findViewById(R.id.v_card_mask);
        mSdvImage = (SimpleDraweeView) findViewById(R.id.sdv_image);
        mRlImagesTips = (RelativeLayout) findViewById(R.id.rl_images_tips);
        mIvCloseImagesTips = (ImageView) findViewById(R.id.iv_close_images_tips);
        mIvAddImages = (ImageView) findViewById(R.id.iv_add_images);
        rvThemeImages = (RecyclerView) findViewById(R.id.rv_theme_images);
        mPublishContainerView = (FrameLayout) findViewById(R.id.pub_view);
        tvPublishDating = (TextView) findViewById(R.id.tv_publish_dating);
        v_publish_dating_mask = findViewById(R.id.v_publish_dating_mask);
        fl_dating_manager = (FrameLayout) findViewById(R.id.fl_dating_manager);
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        fl_top_back = (FrameLayout) findViewById(R.id.fl_top_back);
        blruImage = (ImageView) mContainerView.findViewById(R.id.blru);
        mPublishClient.setCategoryInfo(mCategoryInfo, mCategorySkillType);
        contentView = mPublishClient.createdView(view.getContext(), isChooseCategory);
        if (contentView == null) {
            MLog.i("onViewCreated----2--->contentView");
        }
        // The form fills the width and wraps its height, so the scroll view can grow with it.
        mContainerView.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        MLog.i("onViewCreated-->contentView");
        mContainerView.setVisibility(View.INVISIBLE);
        setViewOnClicks();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(true);
        }
        loadData(false);
        if (AppConfig.publishDatingGuide.get()) {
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
    public void onResume() {
        super.onResume();
        if(mPublishClient!=null){
            mPublishClient.restoreInput(mCategoryInfo);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        showProgressDialog();
        MLog.i("-->speedyId = " + speedyId);
        if (speedyId > 0) {
            viewModel.getMySpeedyDetail(speedyId);
        } else {
            viewModel.getCoachSpeedyConfig();
        }
    }

    @Override
    public void setData(ReleaseConfig data) {
        dismissProgressDialog();
        mContainerView.setVisibility(View.VISIBLE);
        mSpeedyData = data.speedyData;
        // Filled only once, so later configs don't change the map. For example, a category with id
        // 7, min_duration "2" and description "run" is stored as "2:run".
        if (min_duration_array.size() == 0) {
            for (CategoryInfo categoryInfo : data.speedyData.category_list) {
                min_duration_array.put(categoryInfo.category_id, categoryInfo.min_duration + ":" + categoryInfo.category_desc);
            }
        }
        // A JSON string array of open cities saved in preferences replaces the server's
        // select_city. If nothing is stored or it parses to null, the server list is kept.
        String openCity = AppConfig.offlineCityList.get();
        if (openCity != null) {
            Gson gson = new Gson();
            ArrayList<String> openCityList = gson.fromJson(openCity, (new TypeToken<ArrayList<String>>() {}).getType());
            if (openCityList != null) {
                MLog.i("offlineCityList.size() = " + openCityList.size());
                mSpeedyData.select_city = openCityList;
            }
        }
        mAgainBackgroudConfig = data.background_config;
        // The listener, data and background must reach the client before setupViews below builds
        // the views from them.
        mPublishClient.setOnCheckedChangeListener(this);
        mPublishClient.setSpeedyData(mSpeedyData);
        mPublishClient.setSpeedyImageBlock(mAgainBackgroudConfig);

        ViewGroup.LayoutParams backgroundLayoutParams = mSdvBackground.getLayoutParams();
        // Sizes the full-screen background to the display's width and height in pixels.
        backgroundLayoutParams.width = DensityUtil.getDisplayWidth(mContext);
        backgroundLayoutParams.height = DensityUtil.getDisplayHeight(mContext);
        if (mAgainBackgroudConfig != null) {
            if (!TextUtils.isEmpty(mAgainBackgroudConfig.background)) {
                Phoenix.with(mSdvBackground).load(mAgainBackgroudConfig.background);
            }
        }

        tvPublishDating.setText("发布");

        showImages();
        // Custom-type forms also show the rl_off block and use the category's own small image as
        // the card.
        if (mPublishClient.isCustomType()) {
            mContainerView.findViewById(R.id.rl_off).setVisibility(View.VISIBLE);
            if (mCategoryInfo.speedy_bg != null && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.small_img)) {
                setImageBanner(mCategoryInfo.speedy_bg.small_img);
            }
        }

        //从订单快速进入发布，需要回显之前历史数据
        if (mServiceDatingInfo != null && !hasClearOnOffData) {
            // Skipped once after a category switch cleared the data. The flag is reset below so
            // that later loads restore the history again.
            restoreOffLineDataHistory();
        }
        // Cleared unconditionally, so the skip lasts for a single setData only.
        hasClearOnOffData = false;

        mPublishClient.setupViews();
        mPublishClient.setSelectCategory(mMultiSelectCategory, addMultiSelectCategory);
        MLog.i(TAG, "addMultiSelectCategory = " + addMultiSelectCategory);
        // When more categories were added since the last clear, the time, price and requirement no
        // longer fit. The tip appears only if any of them was set, and clearing also resets the
        // flag. Because of that, the three replays further down find nothing to apply.
        if (addMultiSelectCategory) {
            if (mDateBundle != null || mPriceData != null || mRequireBundle != null) {
                showBannerTips("请重新选择时间、要求、打赏");
            }
            clearDatePriceRequireData();
        }
        // Replays a held address without the slide animation that the live address event uses.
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
        if (mPriceData != null) {
            MLog.i(TAG, "mPriceData");
            mPublishClient.setPrice(mPriceData);
        }

        // The image editor grid shows three images per row.
        rvThemeImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Theme-type categories (type 2) ask for the custom-theme hint while the preference allows
        // it.
        if (mCategoryInfo != null && mCategoryInfo.type == 2 && AppConfig.showCustomThemeDialog.get()) {
            RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
        }
    }


    @Override
    protected PublishDatingViewModel createViewModel() {
        return new PublishDatingViewModel();
    }

    /**
     * Handles a category pick on the main thread. The pick replaces the multi-selection and takes
     * its stored duration and description. For type 3, only the address and coupon are dropped.
     * For other types, every filled value and image is cleared after a tip, and type 2 also loses
     * its description.
     */
    @Subscribe(code = EventType.FROM_CODE_ORDER_AGAIN_FRAGMENT, threadMode = ThreadMode.MAIN)
    public void onCallbackTheme(CategoryInfo categoryInfo) {
        MLog.i("categoryInfo.category_id = " + categoryInfo.category_id);
        MLog.i(categoryInfo);
        // Each entry was stored in setData as "min_duration:category_desc", so split[0] is the
        // minimum duration and split[1] is the description. For example, "2:night run" gives "2"
        // and "night run". An id not in the array keeps the event's own values, and an empty
        // description gives an empty split[1].
        String min_duration = min_duration_array.get(categoryInfo.category_id);
        String[] split = min_duration != null ? min_duration.split(":", 2)
                : new String[]{categoryInfo.min_duration, categoryInfo.category_desc};
        MLog.i("onCallbackTheme: " + categoryInfo.name + split[0] + " " + split[1]);
        //父品类单选不能重复选择
        if (mCategoryInfo == categoryInfo) {
            // Re-delivering the same object, compared by reference, changes nothing. An equal but
            // distinct object still goes through the switch.
            return;
        }
        mCategoryInfo = categoryInfo;
        mMultiSelectCategory.clear();
        // Sets a shared flag telling other screens that the multi-selection was emptied.
        AppConfig.againMultiSelectClear.put(true);
        mCategoryInfo.min_duration = split[0];
        mCategoryInfo.category_desc = split[1];
        isChooseCategory = true;
        mPublishClient.setCategoryInfo(mCategoryInfo, mCategorySkillType);
        // Any coupon belongs to the old category, so it is dropped on every switch.
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
        // Type 3 keeps the time, price, requirements and images, and drops only the address and
        // coupon.
        if (mCategoryInfo.type == 3) {
            //线上约切换线下数据，清除线上约相关数据
            clearOnLineData();
        } else {
            // The tip appears only when something would be lost: an address with a gym id, or a
            // price. Its text depends on skill_type. Type 4 mentions the area only when the
            // category has at least one addition, and skill types other than 4, 3 and 1 get no
            // tip.
            if ((mAddress != null && mAddress.address != null && !TextUtils.isEmpty(mAddress.gymId)) || mPriceData != null) {
                MLog.i("mCategoryInfo.skill_type = " + mCategoryInfo.skill_type);
                MLog.i("mCategoryInfo.type = " + mCategoryInfo.type);
                if (mCategoryInfo.skill_type == 4) {
                    if (mCategoryInfo.addition != null && mCategoryInfo.addition.size() >= 1) {
                        showBannerTips("请重新选择时间、大区和价格");
                    } else {
                        showBannerTips("请重新选择时间、价格");
                    }
                } else if (mCategoryInfo.skill_type == 3) {
                    showBannerTips("请重新选择地点、要求和价格");
                } else if (mCategoryInfo.skill_type == 1) {
                    showBannerTips("请重新选择地点、时间、要求和价格");
                }
            } else {
                MLog.i("mCategoryInfo.type = " + mCategoryInfo.type);
            }
            // 切换品类，清除已填数据
            clearOnOffData();


            //主题类发布，和自定义等价，自定义需要弹出主题弹窗，让用户自行编辑
            if (mCategoryInfo.type == 2) {
                // The description is blanked so that the theme dialog starts empty for the user to
                // write.
                mCategoryInfo.category_desc = null;
                if (AppConfig.showCustomThemeDialog.get()) {
                    RxBus.get().post(EventType.OBSERVABLE_CUSTOM_DIALOG_HINT, "");
                }
            }
        }
    }

    /**
     * A null bundle is accepted. It clears the stored time and is forwarded to the client as is.
     */
    @Subscribe(code = EventType.PUBLISH_TIME_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackTime(Bundle bundle) {
        MLog.i(TAG, "onCallBackTime");
        if (bundle != null) {
            MLog.i(TAG, "callBackTime: " + bundle.toString());
            MLog.i(TAG, bundle.toString());
        }
        mDateBundle = bundle;
        if (mPublishClient != null) {
            mPublishClient.setTime(bundle);
        }
    }

    //编辑品类要求项
    @Subscribe(code = EventType.PUBLISH_DATING_SERVICE_REQUIRE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackRequire(Bundle bundle) {
        // Like the time callback, this stores the bundle, null included, so setData can replay it
        // and onClickPublish can send it.
        MLog.i(TAG, "onCallBackRequire");
        if (bundle != null) {
            MLog.i(TAG, bundle.toString());
        }
        mRequireBundle = bundle;
        if (mPublishClient != null) {
            mPublishClient.setRequire(bundle);
        }
    }

    /**
     * Stores the address and shows it with animation. When it has no city but has a "lng,lat"
     * string, the city is looked up asynchronously. For example, "121.47,31.23" is parsed as
     * longitude 121.47 and latitude 31.23, and the result goes to setCity. The lookup runs only
     * with at least two parts and a context.
     */
    @Subscribe(code = EventType.CODE_RELEASE_ADDRESS_BACK, threadMode = ThreadMode.MAIN)
    public void onCallBackAddress(DatingAddress datingAddress) {
        MLog.i(TAG, "onCallBackAddress: " + datingAddress);
        mAddress = datingAddress;
        if (mPublishClient != null) {
            mPublishClient.setShowAnimation(true);
            mPublishClient.setAddress(mAddress);
        }
        if (mAddress != null && TextUtils.isEmpty(mAddress.cityName) && !TextUtils.isEmpty(mAddress.longLat)) {
            String[] longLat = mAddress.longLat.split(",");
            if (longLat.length > 1 && mContext != null) {
                LocationUtils.getProvCityByLngLat(Double.valueOf(longLat[0]),
                        Double.valueOf(longLat[1]), mContext, new LocationUtils.OnCityProvinceListener() {
                            @Override
                            public void getResult(String cityName, String provinceName, String dstrict) {
                                setCity(cityName);
                            }
                        });
            }
        }
    }

    /**
     * Does nothing without an address or a city name. The city first takes a fixed default, then
     * the first open-city entry equal to the formatted lookup result. It updates whichever address
     * is current when the async lookup returns.
     */
    public void setCity(String city) {
        MLog.i(TAG, "setCity city : " + city);
        if (mAddress == null) {
            return;
        }

        if (TextUtils.isEmpty(city)) {
            return;
        }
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
        if (mPublishClient != null) {
            mPublishClient.setAddress(mAddress);
        }
    }

    //编辑价格
    @Override
    public void setPrice(SelectionEntity priceData) {
        // Only stores the price. setData gives it to the client, and onClickPublish sends it.
        MLog.i(TAG, priceData);
        mPriceData = priceData;
    }

    //线上约优惠券
    @Override
    public void onUseCoupon(UseCouponInfo info) {
        // Stores the coupon and passes it to the client.
        MLog.i(TAG, info);
        this.mUseCouponInfo = info;
        if (mPublishClient != null) {
            mPublishClient.setUseCouponInfo(info);
            showOffLinePrice();
        }
    }

    /**
     * Copies the id, text and price into the coupon already held, so the object is updated in
     * place. When no coupon is held, or the event is null, nothing changes.
     */
    @Subscribe(code = EventType.PUBLISH_USE_COUPON_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackUseCoupon(UseCouponInfo info) {
        MLog.i(TAG, info);

        if (info != null && mUseCouponInfo != null) {
            mUseCouponInfo.id = info.id;
            mUseCouponInfo.text = info.text;
            mUseCouponInfo.price = info.price;
        }
    }

    @Subscribe(code = EventType.ORDER_AGAIN_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallBackImages(ArrayList<LocalMedia> list) {
        // Keeps the album picks, but only the first one is cropped. The crop result returns under
        // OBSERVABLE_CROP_RELEASE to onCropedPhoto. A null or empty list only replaces the stored
        // picks.
        MLog.i(TAG, list);
        mLocalMedias = list;

        if (mLocalMedias != null && mLocalMedias.size() > 0) {
            LocalMedia media = mLocalMedias.get(0);
            Navigator.goToCropRectImage(media.path, false, EventType.OBSERVABLE_CROP_RELEASE);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_CROP_RELEASE, threadMode = ThreadMode.MAIN)
    public void onCropedPhoto(String path) {
        if (viewModel != null && !TextUtils.isEmpty(path)) {
            showProgressDialog();
            viewModel.uploadImage(path,false,mIsTakePhoto);
        }
    }

    @Override
    public void uploadOriginalImages() {
        if (mIsTakePhoto) {
            viewModel.uploadImage(mUploadPhotoPath,true,mIsTakePhoto);
        } else {
            if (mLocalMedias != null && mLocalMedias.size() > 0) {
                LocalMedia media = mLocalMedias.get(0);
                viewModel.uploadImage(media.path,true,mIsTakePhoto);
            }
        }
    }

    private void showOffLinePrice() {
        if (mPriceData != null && !TextUtils.isEmpty(mPriceData.price) && mUseCouponInfo != null) {
            int price = Integer.valueOf(mPriceData.price);
            int coupon = mUseCouponInfo.price;
        }
    }


    /**
     * Binds the screen's buttons. Add-images switches the card into the grid editor. The scroll to
     * the top is posted so that it runs after the new layout.
     */
    private void setViewOnClicks() {
        RxView.clicks(tvPublishDating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i(TAG, "用户点击了发单");
                onClickPublish();
            }
        });
        RxView.clicks(mIvCloseImagesTips, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mRlImagesTips.setVisibility(View.GONE);
                // Hiding the tip is saved, so the tip stays hidden on later visits.
                AppConfig.showAddImageTips.put(false);
            }
        });
        RxView.clicks(mIvAddImages, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppConfig.showAddImageTips.put(false);
                mRlImagesTips.setVisibility(View.GONE);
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
        RxView.clicks(fl_dating_manager, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i("-->fl_dating_manager");
                Navigator.goToPublishDatingManager(0);
            }
        });
        RxView.clicks(fl_top_back, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.i("-->fl_back");
                Navigator.goBack();
            }
        });
    }

    /**
     * A missing category triggers the shake tip, but the result still comes from the client. With
     * no client the input counts as valid.
     */
    public boolean validationInput() {
    if(mCategoryInfo==null){
        shakeThemeTextTip();
    }
        if (mPublishClient != null) {
            return mPublishClient.validationInput();
        }
        return true;
    }

    /**
     * The order matters. saveInputData copies the typed title, description and address remarks
     * into the model objects before setPublishData reads them. The album picks are dropped, so a
     * later original upload can use only a camera file.
     */
    public void onClickPublish() {
        if (!validationInput()) {
            return;
        }
        saveInputData();
        if (viewModel != null) {
            if (mLocalMedias != null) {
                mLocalMedias.clear();
                mLocalMedias = null;
            }
            showProgressDialog();
            viewModel.setSpeedyId(speedyId);
            viewModel.setPublishData(mCategoryInfo, mDateBundle, mAddress, mRequireBundle, mPriceData);
            viewModel.setSelectCategory(mMultiSelectCategory);
            viewModel.publishOffLineSpeedy();
        }
    }

    @Override
    public void setAddress(DatingAddress address) {
        mAddress=address;
    }

    @Override
    public void onClickBrowseBigImage(int position) {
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
        if (viewModel != null) {
            viewModel.deletedImage(info.small_img_url);
        }
    }

    @Override
    public void showPhotoMenu() {
        Bundle bundle = new Bundle();
        final String[] photoArray = {getString(R.string.photo_capture_title), getString(R.string.photo_album_title)};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, photoArray);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) { // 拍照
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cameraPermission();
                        }
                    }, 300);

                } else if (position == 1) { // 相册
                    storagePermission();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
    }

    /**
     * True while the image grid editor is shown. The add-images click sets it and cancelEditImages
     * clears it.
     */
    private boolean mEditImages;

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
    public void onClickBrowseBigImage() {
        if (mCategoryInfo != null && mCategoryInfo.speedy_bg != null
                && !TextUtils.isEmpty(mCategoryInfo.speedy_bg.big_img)) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setOriginalUrl(mCategoryInfo.speedy_bg.big_img)
                    .start();
        } else if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.big_img)) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setOriginalUrl(mAgainBackgroudConfig.big_img)
                    .start();
        }
    }

    @Override
    public void updateImages(ArrayList<UpImgInfo> infos) {
        MLog.i(TAG, "updateImages:" + infos);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showImages();
            }
        }, 150);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //这一部分，用于相机拍摄并且返回的照片
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mUploadPhotoPath == null) {
                MLog.i(TAG, "用户取消了拍摄或者拍照失败");
                return;
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    File file = new File(mUploadPhotoPath);
                    if (file.exists()) {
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

    /**
     * Copies the client's non-empty text into the model. The title goes to want_to and the remarks
     * to category_desc, while the address remarks go to the address only if one exists. Empty
     * inputs keep the earlier values, and nothing is copied without a category.
     */
    private void saveInputData() {
        if (mPublishClient != null && mCategoryInfo != null) {
            String themeTitle = mPublishClient.getThemeTitle();
            MLog.i(TAG, "themeTitle = " + themeTitle);
            if (!TextUtils.isEmpty(themeTitle)) {
                if (mCategoryInfo != null)
                    mCategoryInfo.want_to = themeTitle;
            }

            String themeDesc = mPublishClient.getThemeRemarks();
            MLog.i(TAG, "themeDesc = " + themeDesc);
            if (!TextUtils.isEmpty(themeDesc)) {
                if (mCategoryInfo != null)
                    mCategoryInfo.category_desc = themeDesc;
            }

            String reamarks = mPublishClient.getAddressRemarks();
            MLog.i(TAG, "remarks = " + reamarks);
            if (!TextUtils.isEmpty(reamarks)) {
                if (mAddress != null)
                    mAddress.addressRemarks = reamarks;
            }
        }
    }

    //线上约切换线下，清除线上数据
    private void clearOnLineData() {
        mAddress = null;
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
    }

    //线下切换线下数据-->清除所有数据
    private void clearOnOffData() {
        hasClearOnOffData = true;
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
    public void onDestroyView() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (mPhotoSelectDialog != null) {
            mPhotoSelectDialog.dismiss();
            mPhotoSelectDialog = null;
        }
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            AppConfig.publishDatingGuide.put(false);
            mGuideManager = null;
        }
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        AppConfig.hasPublishDating.put(false);
        AppConfig.showAddImageTips.put(false);
        if (mUseCouponInfo != null) {
            mUseCouponInfo = null;
        }
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        MLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Registers a keyboard detector on the activity, with this fragment as its visibility
     * listener. Any failure is caught and printed.
     */
    private void addOnGlobalLayoutListener() {
        try {
            keyboardStatusDetector = new KeyboardStatusDetector();
            if (getActivity() != null) {
                keyboardStatusDetector.registerActivity(getActivity()).setSoftKeyVisibilityListener(PublishDatingFragment.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the detector from the activity. If add was never called the detector is null,
     * and the resulting exception is caught and printed.
     */
    private void removeOnGlobalLayoutListener() {
        try {

            if (getActivity() != null) {
                keyboardStatusDetector.unregisterActivity(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only after the permission check passes. The target path is stored before launch so
     * onActivityResult and recordState can find it. Below Android N the camera gets a file Uri.
     * From N on it gets a MediaStore content Uri from a row whose DATA column is that path,
     * because file Uris may not be passed to other apps there.
     */
    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                //以startActivityForResult的方式启动一个activity用于拍照
                startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Same steps as cameraPermission: the same check, the same stored path and Uri choice, and the
     * same request code.
     */
    void cameraStoragePermission() {
        if (PermissionUtil.againCameraVerify()) {
            mIsTakePhoto = true;
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                //以startActivityForResult的方式启动一个activity用于拍照
                startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Closes the progress dialog, then posts the camera permission code as text so another screen
     * can explain the permission.
     */
    public void cameraNeverAskPermission() {
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    /**
     * Opens the album with ORDER_AGAIN_SELECTED_IMAGE_CODE, so the picks arrive in
     * onCallBackImages. It needs a view model and does no permission check here.
     */
    public void storagePermission() {
        if (viewModel != null) {
            mIsTakePhoto = false;
            Navigator.goToPhotoAlbum(EventType.ORDER_AGAIN_SELECTED_IMAGE_CODE);
        }
    }

    public void storageNeverAskPermission() {
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    /**
     * Publishes through the video-call path. It needs the permission check and loaded config data,
     * and sends the coach id, category, call price and coupon.
     */
    public void cameraAudioPermission() {
        if (PermissionUtil.againCameraAudioVerify() && mSpeedyData != null) {
            viewModel.setPublishData(mCoachUid, mCategoryInfo, mSpeedyData.call_video_price, mUseCouponInfo);
            showProgressDialog();
            viewModel.publishOnLineSpeedy();
        }
    }

    public void cameraAudioNeverAskPermission() {
        onBackClickable();
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }


    /**
     * Draws the image area in one of two modes. In edit mode it shows the grid, hides the add
     * button and the carousel, and shows the mask. The card shows the first crop's big image, or
     * the background's small image when nothing is uploaded. Outside edit mode, uploads become a
     * carousel and tapping the single image opens the background's big image.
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
                if (viewModel.getSelectedCount() > 0) {
                    setImages(viewModel.getUpImgList());
                    ArrayList<UpImgInfo> cropList = viewModel.getUpCropImgList();
                    if (cropList != null && cropList.size() > 0) {
                        UpImgInfo upImgInfo = cropList.get(0);
                        if (!TextUtils.isEmpty(upImgInfo.big_img_url)) {
                            setImageBanner(upImgInfo.big_img_url);
                        }
                    }
                } else {
                    // With no uploads, the grid gets a reset list from the view model.
                    setImages(viewModel.resetUpImgList());
                    if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.small_img)) {
                        setImageBanner(mAgainBackgroudConfig.small_img);
                    }
                }
                // In edit mode tapping the card does nothing.
                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                rvThemeImages.setVisibility(View.GONE);
                mVCardMask.setVisibility(View.GONE);
                if (viewModel.getSelectedCount() > 0) {
                    ArrayList<UpImgInfo> cropList = viewModel.getUpCropImgList();
                    if (cropList != null && cropList.size() > 0) {
                        setupBannerViews(cropList);
                    }
                } else {
                    if (mAgainBackgroudConfig != null &&
                            !TextUtils.isEmpty(mAgainBackgroudConfig.small_img)) {
                        setImageBanner(mAgainBackgroudConfig.small_img);
                    }
                }
                mSdvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAgainBackgroudConfig != null && !TextUtils.isEmpty(mAgainBackgroudConfig.big_img)) {
                            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                                    .setOriginalUrl(mAgainBackgroudConfig.big_img)
                                    .start();
                        }
                    }
                });
            }
        }
    }

    /**
     * Each crop gives one banner, using its card image or else its big image, and crops with
     * neither are skipped. For example, three crops with one missing both give two banners, so
     * cycling and the indicator turn on. One banner turns both off, and zero hides the carousel.
     */
    private void setupBannerViews(ArrayList<UpImgInfo> cropList) {
        List<BannerInfo> list = new ArrayList<>();
        for (UpImgInfo upImgInfo : cropList) {
            if (!TextUtils.isEmpty(upImgInfo.card_img_url)) {
                list.add(new BannerInfo(upImgInfo.card_img_url));
            } else if (!TextUtils.isEmpty(upImgInfo.big_img_url)) {
                list.add(new BannerInfo(upImgInfo.big_img_url));
            }
        }
        int showBannerSize = list.size();
        MLog.i(TAG, "showImages bannerInfos.size() = " + showBannerSize);
        if (showBannerSize > 0) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setAdapter(new PublishBannerAdapter(mContext, list), this);
            mBannerView.setCycleDisplay(showBannerSize > 1);
            mBannerView.setIndicator(showBannerSize > 1);
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter on every call, so the grid always shows the list passed in.
     */
    private void setImages(List<UpImgInfo> list) {
        mViewsAdapter = new PublishImageAdapter(mContext, list, this);
        rvThemeImages.setAdapter(mViewsAdapter);
    }

    /**
     * The card image is the display width minus 24 dp wide and 150 dp high. For example, a 1080 px
     * display at density 3 gives 1008 × 450 px.
     */
    private void setImageBanner(String url) {
        MLog.i(TAG, "setImageBanner");
        Phoenix.with(mSdvImage).setWidth(DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24))
                .setHeight(DensityUtil.dipToPixels(mContext, 150)).load(url);
    }

    @Override
    public void onClickBanner(BannerInfo info, int position) {
        if (viewModel != null) {
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(position)
                    .start();
        }
    }

    @Override
    public void onCallVideoChat(CallbackInfo callbackInfo) {
        if (TextUtils.equals("video_chat", callbackInfo.funcName) &&
                callbackInfo.funcData != null && callbackInfo.funcData.data != null) {
            CallbackData callbackData = callbackInfo.funcData.data;
            MLog.i("onCallVideoChat mFromPage = " + mFromPage);
            Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, callbackData.coach_uid, callbackData.pre_id, callbackData.order_no, mFromPage);
        }
    }

    @Override
    public void onVisibilityChanged(int softKeyHeight) {
        boolean shown = softKeyHeight > 0 ? true : false;
        try {
            mShowSoftKeyboard = shown;
            if (mPublishClient != null) {
                mPublishClient.showSoftKeyboard(mShowSoftKeyboard);
                mPublishClient.setPaddingBySoftKeyboardStatus(mShowSoftKeyboard, softKeyHeight);
            }
            if (mPublishContainerView != null) {
                if (softKeyHeight > 0) {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 130));
                } else {
                    contentView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 60));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE, threadMode = ThreadMode.MAIN)
    public void setRemarksPadding(String spaceHeight) {
        MLog.i(TAG, "padding: " + spaceHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBsvContent.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void shakeThemeTextTip() {
    }

    @Override
    public void showPriceChangedDialog(PriceChanged info) {
        if (!TextUtils.isEmpty(info.msg)) {
            showConfirmDialog(info);
        }
        mSpeedyData.call_video_price = info.call_video_price;
        mSpeedyData.speedy_call_text = info.speedy_call_text;
        if (mPublishClient != null && !TextUtils.isEmpty(info.speedy_call_text)) {
            mPublishClient.setPriceTips(info.speedy_call_text);
        }
    }

    @Override
    public void onBackClickable() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onServiceDatingInfo(ServiceDatingInfo datingInfo) {
        mServiceDatingInfo = datingInfo;
        //再获取发单数据。
        if (viewModel != null) {
            viewModel.getCoachSpeedyConfig();
        }
    }

    /**
     * 从订单修改，自动跳转到发起约单，需要回显原来的价格等数据
     */
    public void restoreOffLineDataHistory() {
        // Needs a non-null mServiceDatingInfo, which setData checks before calling. It copies the
        // description, sex and price into the category. A sex above -1 builds the requirement
        // bundle. The address is rebuilt from the order's gym data. The price is matched in the
        // config's category of the same id.
        if (mCategoryInfo != null) {
            mCategoryInfo.want_desc = mServiceDatingInfo.want_desc;
            mCategoryInfo.want_sex = mServiceDatingInfo.want_sex;
            mCategoryInfo.category_desc = mServiceDatingInfo.want_desc;
            mCategoryInfo.price = String.valueOf(mServiceDatingInfo.price);
            int want_sex = mCategoryInfo.want_sex;
            int indexOfPrice = 0;
            if (want_sex > -1) {
                mRequireBundle = new Bundle();
                mRequireBundle.putInt("sex", mCategoryInfo.want_sex);
                mRequireBundle.putBoolean("isCreditScore", mServiceDatingInfo.is_credit == 1);
                mRequireBundle.putBoolean("isVip", mServiceDatingInfo.is_vip == 1);
                mRequireBundle.putBoolean("showDrinkSwitch", mCategoryInfo.is_drink == 1);
                mRequireBundle.putBoolean("isDrink", mCategoryInfo.is_open_drink == 1);
                // For skill_type 4, want_area is an index into addition. For example, want_area
                // "2" picks addition.get(2). A category without additions first borrows them from
                // the config's category with the same id.
                if (mCategoryInfo.skill_type == 4) {
                    if (mCategoryInfo.addition != null) {
                        if (!TextUtils.isEmpty(mCategoryInfo.want_area)) {
                            String areaText = mCategoryInfo.addition.get(Integer.parseInt(mCategoryInfo.want_area));
                            mRequireBundle.putString("gameArea", areaText);
                        }
                    } else {
                        if (mSpeedyData != null && mSpeedyData.category_list != null) {
                            for (CategoryInfo categoryInfo : mSpeedyData.category_list) {
                                if (mCategoryInfo.category_id == categoryInfo.category_id) {
                                    mCategoryInfo.addition = categoryInfo.addition;
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(mCategoryInfo.want_area) && mCategoryInfo.addition != null) {
                            String areaText = mCategoryInfo.addition.get(Integer.parseInt(mCategoryInfo.want_area));
                            mRequireBundle.putString("gameArea", areaText);
                        }
                    }
                }
            }
            //地址
            mAddress = new DatingAddress();
            // The address is rebuilt from the order's gym fields, replacing any address held
            // before.
            mAddress.gymId = mServiceDatingInfo.gym_id;
            mAddress.cityName = mServiceDatingInfo.city_name;
            mAddress.address = mServiceDatingInfo.gym_addr;
            mAddress.gymName = mServiceDatingInfo.gym_name;
            mAddress.longLat = mServiceDatingInfo.gym_long_lat;
            if (mSpeedyData != null && mSpeedyData.category_list != null) {
                for (CategoryInfo categoryInfo : mSpeedyData.category_list) {
                    if (mCategoryInfo.category_id == categoryInfo.category_id) {
                        mCategoryInfo.tempName = categoryInfo.name;
                        ArrayList<String> price_list = categoryInfo.price_list;
                        if (price_list != null && price_list.size() > 0) {
                            // The price's position in that category's list: for the list
                            // ["50","100","200"] and the price "100", this gives 1. A price not in
                            // the list gives -1, and a null or empty list keeps 0.
                            indexOfPrice = price_list.indexOf(mCategoryInfo.price);
                        }
                        mPriceData = new SelectionEntity(indexOfPrice, mCategoryInfo.price);
                        mCategoryInfo.price_list = price_list;
                        if (mCategoryInfo.speedy_bg == null) {
                            mCategoryInfo.speedy_bg = categoryInfo.speedy_bg;
                        }
                        break;
                    }
                }
            }
            // Uploaded images from the order are restored only when it has at least one path.
            if (viewModel != null && mCategoryInfo.img_path != null && mCategoryInfo.img_path.size() > 0) {
                viewModel.restoreUpImgList(mCategoryInfo.img_path);
            }
        }
    }

    private void showConfirmDialog(PriceChanged info) {
        // Built once and reused afterwards, with a single OK button that closes it.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(mContext);
            mConfirmDialog.setMessage(info.msg).
                    setLeftTitle("我知道了").onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mConfirmDialog.show();
    }

    //多选品类回调，记录已选品类
    @Subscribe(code = EventType.OFFLINE_MULTI_CATEGORY, threadMode = ThreadMode.MAIN)
    public void onCallbackOfflinMultiCategory(CategoryInfo categoryInfo) {
        // Appends every pick without checking for duplicates. The flag makes the next setData drop
        // the time, price and requirements.
        MLog.i(TAG, categoryInfo);
        mMultiSelectCategory.add(categoryInfo);
        addMultiSelectCategory = true;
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


    //编辑-返回发单界面时无动画
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null gives no custom animation.
        if (!mBackAnim) {
            return null;
        }

        // When opening, the entering page slides down from one page-height above into place over
        // 500 ms. When closing, the leaving page slides up by its own height over 300 ms. Every
        // other case gets a 100 ms animation that moves nothing.
        Animation tAnimation = null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {// 只在enter时进行动画
                tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0);
                tAnimation.setDuration(500);
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (!enter) {
                tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1);
                tAnimation.setDuration(300);
            }
        }

        if (null == tAnimation) {
            // 其余情况使用不位移的短动画
            tAnimation = new TranslateAnimation(0f, 0f, 0f, 0f);
            tAnimation.setDuration(100);
        }
        return tAnimation;
    }

    // 展示引导
    private void showGuide() {
        // Builds a one-time guide that circles the publish button and places a tip beside it,
        // offset by 15 dp. Only the "know" button closes it, since touches outside are ignored.
        // Pressing it marks the guide as seen.
        final LinearLayout maskView = (LinearLayout) LayoutInflater.from(mContext).
                inflate(R.layout.publish_dating_mask_dialog, null);
        maskView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View tvKnow = maskView.findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.publishDatingGuide.put(false);
                if (mGuideManager != null) {
                    mGuideManager.dismiss();
                }
            }
        });

        mGuideManager = new GuideManager(mContext);
        mGuideManager.highlightViewInCircle(v_publish_dating_mask);
        mGuideManager.addViewRelativeTo(maskView, v_publish_dating_mask,
                4,
                DensityUtil.dip2px(mContext, 15));
        mGuideManager.setCanceledOnTouch(false);
        mGuideManager.show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_dating_service;
    }
     @Override
     public int getType(){
        return TYPE_PUBLISH_SERVICE;
    }

    @Override
    public void onAnonymousCheckedChanged(SwitchButton button, boolean checked) {
    }

    @Override
    public void setAutoExtendRanges(boolean extendRanges) {

    }

    @Override
    public void setRequire(Bundle bundle) {

    }

    @Subscribe(code = EventType.ORDER_AGAIN_REFRESH_VIDEO_CHAT_CODE, threadMode = ThreadMode.MAIN)
    public void onRefreshOrderAgain(String oStr){
    }

    @Override
    public void showFirstPayDialog(FirstPayAlert data) {
    }

}
