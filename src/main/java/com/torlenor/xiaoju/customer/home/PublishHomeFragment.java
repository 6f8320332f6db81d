/*
 * Shows the publish home screen. loadData fetches a ReleaseConfig with Apis.getUserSpeedyConfig
 * and overrides its city lists from AppConfig caches. setData then fills the banner, a horizontal
 * history list or a placeholder image, and a floating center menu tied to the wave view.
 * mReleaseConfig is the state everything shares: click handlers and RxBus subscribers need it
 * loaded, and updateSpeedyCenterData clears it and fetches anew. Views are bound in onViewCreated
 * before onActivityCreated starts the load, and a failed load shows an error page whose retry
 * fetches again.
 */
package com.torlenor.xiaoju.customer.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.fragment.BaseFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.home.adapter.HistoricRecordAdapter;
import com.torlenor.xiaoju.customer.home.event.PublishHomeEventHandler;
import com.torlenor.xiaoju.customer.home.model.CarefullyInfo;
import com.torlenor.xiaoju.customer.home.sectoranim.FloatingActionMenu;
import com.torlenor.xiaoju.customer.home.sectoranim.FloatingHelper;
import com.torlenor.xiaoju.customer.home.sectoranim.IMenuAnimCallback;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.customer.model.CoachCityList;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.widgets.ErrorPageLayout;
import com.torlenor.xiaoju.widgets.PublishWaveView;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PublishHomeFragment extends BaseFragment implements PublishHomeEventHandler, IMenuAnimCallback {

    /**
     * Null until a fetch succeeds, and set back to null by updateSpeedyCenterData and onDestroy;
     * onHistoryItemClick, onClickSkillPublish, onClickMoreCategory and onCallbackTheme return
     * early while it is null.
     */
    private ReleaseConfig mReleaseConfig;

    private HistoricRecordAdapter mHistoricRecordAdapter;
    private FrameLayout mFlAnimContainer, flTopBack, flPublishContainer;
    /**
     * Built by FloatingHelper.initAnimation in setData and removed from flPublishContainer before
     * each rebuild and in onDestroyView, so repeated loads do not stack menus.
     */
    private FloatingActionMenu mCenterMenu;
    /**
     * Set by showError and cleared by setData, so the translucent status bar that showError turned
     * off is turned back on once data loads.
     */
    private boolean showErrorView;
    private RecyclerView mRecyclerView;
    private BannerFrameLayout bannerFrameLayout;
    private ViewFlow viewFlow;
    private PublishWaveView publishWaveView;
    private TextView tvHistoryTitle;
    private ErrorPageLayout mErrorPageLayout;
    private LinearLayout llPublishOrderFlow, llEmptyPage;
    private ImageView ivPublishOrderFlow;
    private TextView tvKnow;
    /**
     * Stored by shareData and used by shareComplete for navigation; it is not cleared afterwards.
     */
    private CategoryInfo shareCategoryInfo;

    public static PublishHomeFragment newInstance() {
        return new PublishHomeFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragement_publish_home;
    }

    @Override
    protected void recordState(Bundle state) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        MLog.i("-->onViewCreated");

        setupViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.i("-->onActivityCreated");

        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(true);
        }

        // setData or showError dismisses this dialog. With false, a config this instance already
        // holds, as when only the view was rebuilt, is redrawn without a new request.
        showProgressDialog();
        loadData(false);

        if (publishWaveView != null) {
            publishWaveView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MLog.i("-->onResume");

        if (publishWaveView != null) {
            publishWaveView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        MLog.i("-->onPause");

        if (publishWaveView != null) {
            publishWaveView.pause();
        }
    }

    @Override
    public void onBannerClicked(int position, BannerInfo item) {
        MLog.i("onBannerClicked:" + item);

        Apis.clickBanner(item.banner_id);

        if (item.type == 1) {
            if (TextUtils.isEmpty(item.event_param)) return;

            if (item.event_type == 1) {
                Navigator.goToWebFragment(item.event_param);
            } else if (item.event_type == 2) {
                Navigator.goToServiceSpaceFragment(item.event_param, "banner");
            } else if (item.event_type == 3) {
                Navigator.goToCarefulDetails(item.event_param);
            }
        } else if (item.type == 2) {
            if (!TextUtils.isEmpty(item.video_path)) {
                VideoPlayActivity.start(mContext, item.video_path, false);
            }
        }
    }

    @Override
    public void onHistoryItemClick(CategoryInfo info, int position) {
        MLog.i("onHistoryItemClick:" + info);

        if (mReleaseConfig == null || info == null) return;

        Navigator.goToPublishFragment(info, mReleaseConfig, true);
    }

    @Override
    public void onCarefullyItemClick(CarefullyInfo info, int position) {
        MLog.i(info.toString());

        Navigator.goToCarefulDetails(String.valueOf(info.id));
    }

    @Override
    public void onDestroyView() {
        MLog.i("-->onDestroyView");

        if (mCenterMenu != null) {
            FloatingHelper.removeActionButton(mCenterMenu, flPublishContainer);
            mCenterMenu = null;
        }

        if (publishWaveView != null) {
            publishWaveView.stop();
        }

        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MLog.i("-->onDestroy");

        if (mReleaseConfig != null) {
            mReleaseConfig = null;
        }

        super.onDestroy();
    }

    /**
     * Binds the view fields and wires the back button and the order-flow guide; it loads nothing,
     * so it must run before setData touches these fields.
     */
    private void setupViews() {
        bannerFrameLayout = findViewById(R.id.bfl_banner);
        viewFlow = findViewById(R.id.view_flow);
        viewFlow.setAutoFlowDuration(6000);
        publishWaveView = findViewById(R.id.pwv_radar);
        tvHistoryTitle = findViewById(R.id.tv_history_title);
        mRecyclerView = findViewById(R.id.history_recycler_view);
        ivPublishOrderFlow = findViewById(R.id.iv_publish_order_flow);
        flPublishContainer = findViewById(R.id.fl_publish_container);

        llPublishOrderFlow = findViewById(R.id.ll_publish_order_flow);
        tvKnow = findViewById(R.id.tv_know);
        llEmptyPage = findViewById(R.id.ll_empty_page);
        flTopBack = findViewById(R.id.fl_top_back);
        mErrorPageLayout = findViewById(R.id.fl_empty_page);
        mFlAnimContainer = findViewById(R.id.anim_container);
        RxView.clicks(findViewById(R.id.fl_back), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
        // Both the overlay tap and tvKnow hide the guide and store false, so setData will not show
        // it on later loads.
        llPublishOrderFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llPublishOrderFlow.setVisibility(View.GONE);
                AppConfig.showPublishOrderFlow.put(false);
            }
        });
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llPublishOrderFlow.setVisibility(View.GONE);
                AppConfig.showPublishOrderFlow.put(false);
            }
        });
    }

    @Override
    public void onClickPublish(CategoryInfo info) {
        Navigator.goToPublishFragment(info, mReleaseConfig, false);
    }

    @Override
    public void onClickSkillPublish(CategoryInfo info) {
        // This reads speedyData, so it returns while mReleaseConfig is not loaded.
        // Code 1038 is the same bus code onCallbackTheme listens on, so the chosen category comes
        // back there.
        if (mReleaseConfig == null) return;
        Navigator.gotoNewDatingCategory(EventType.CODE_PUBLISH_HOME, mReleaseConfig.speedyData, info);
    }

    @Override
    public void onClickMoreCategory(ArrayList<CategoryInfo> list) {
        if (mReleaseConfig == null) return;
        Navigator.gotoNewDatingCategory(EventType.CODE_PUBLISH_HOME, mReleaseConfig.speedyData);
    }

    @Override
    public void onClickClose() {
        // goBack is posted to mHandler and runs 50 ms after the click instead of inside it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 50);
    }

    /**
     * 主题选择回调
     */
    @Subscribe(code = EventType.CODE_PUBLISH_HOME, threadMode = ThreadMode.MAIN)
    public void onCallbackTheme(CategoryInfo info) {

        MLog.i("onCallbackTheme: " + info);

        if (mReleaseConfig == null || info == null) return;

        Navigator.goToPublishFragment(info, mReleaseConfig, false);

    }

    @Subscribe(code = EventType.OBSERVABLE_SHARE_CUSTOM_SPEED, threadMode = ThreadMode.MAIN)
    public void shareData(CategoryInfo categoryInfo) {
        shareCategoryInfo = categoryInfo;
    }

    @Subscribe(code = EventType.OBSERVABLE_SHARE_CUSTOM_SPEED_COMPLITE, threadMode = ThreadMode.MAIN)
    public void shareComplete(String str) {
        RxBus.get().post(EventType.OBSERVABLE_UPDATE_SPEED, "update_speed");
        Navigator.goToPublishFragment(shareCategoryInfo, mReleaseConfig, false);
    }

    /***
     * 重新加载快捷发单配置
     */
    @Subscribe(code = EventType.OBSERVABLE_UPDATE_PUBLISH_HOME_DATA, threadMode = ThreadMode.MAIN)
    public void updateSpeedyCenterData(String str) {
        mReleaseConfig = null;
        loadData(true);
    }

    /**
     * isAnim only decides whether a held config may be reused: false with a config redraws at
     * once, while true always requests. Every path ends in setData or showError.
     */
    public void loadData(final boolean isAnim) {
        if (null != this.mReleaseConfig && !isAnim) {
            setData();
            return;
        }

        Apis.getUserSpeedyConfig(new ResponseListener<ReleaseConfig>() {
            @Override
            public void onResponse(ReleaseConfig response) {

                // The response is stored before the city merge, so the cached lists below are
                // written into the stored object.
                mReleaseConfig = response;

                //快捷发单——线下城市列表
                String strCityList = AppConfig.offlineCityList.get();
                if (null != strCityList) {
                    Gson gson = new Gson();
                    ArrayList<String> cityList = gson.fromJson(strCityList, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (null != cityList) {
                        MLog.i("offlineCityList.size() = " + cityList.size());
                        mReleaseConfig.speedyData.select_city = cityList;
                    }
                }
                //快捷发单——线上城市列表
                String coachCityList = AppConfig.onlineCityList.get();
                if (null != coachCityList) {
                    Gson gson = new Gson();
                    ArrayList<CoachCityList> onlineList = gson.fromJson(coachCityList, new TypeToken<ArrayList<CoachCityList>>() {
                    }.getType());
                    if (null != onlineList) {
                        mReleaseConfig.speedyData.coach_city_list = onlineList;
                    }
                }
                setData();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                showError(exception);
            }
        });

    }

    /**
     * The status bar is turned off here and restored by setData through showErrorView. Retry calls
     * loadData(true), so it always requests anew. The error views and the back handler are set up
     * only when mErrorPageLayout is bound.
     */
    public void showError(Throwable throwable) {
        showErrorView = true;
        dismissProgressDialog();
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if (mErrorPageLayout != null) {
            mErrorPageLayout.setupViews(new ErrorPageLayout.OnEmptyPageClickListener() {
                @Override
                public void onOnEmptyPageClickListener() {
                    loadData(true);
                }
            });

            mErrorPageLayout.setVisibility(View.VISIBLE);
            llEmptyPage.setVisibility(View.VISIBLE);
            RxView.clicks(flTopBack, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Navigator.goBack();
                }
            });
        }
    }

    /**
     * Can run several times per instance (first load, view rebuild, bus reload, retry), so the
     * banner and history sections set both their shown and hidden states, and the menu is replaced
     * rather than added.
     */
    private void setData() {
        if (mReleaseConfig == null) return;

        MLog.i("-->setData");

        mErrorPageLayout.setVisibility(View.GONE);
        llEmptyPage.setVisibility(View.GONE);
        dismissProgressDialog();
        if (showErrorView) {
            showErrorView = false;
            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(true);
            }
        }
        final List<BannerInfo> banners = getBanners(mReleaseConfig);
        if (banners != null && banners.size() > 0) {
            bannerFrameLayout.setVisibility(View.VISIBLE);
            bannerFrameLayout.setIndicator(false);
            // The banner callback supplies (item, margin), and onBannerClicked takes them in the
            // other order, with margin as the position.
            bannerFrameLayout.setAdapter(banners, new OnClickBannerListener() {
                @Override
                public void onClickBanner(BannerInfo item, int margin) {
                    onBannerClicked(margin, item);
                }
            });
        } else {
            bannerFrameLayout.setVisibility(View.GONE);
        }

        if (isHistory()) {
            ivPublishOrderFlow.setVisibility(View.GONE);
            tvHistoryTitle.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Copies addition from category_list onto history entries with the same category_id
            // before the adapter is built. Example: category_list holds id 5 with addition A, and
            // history holds ids 5 and 9; the id 5 entry gets A and the id 9 entry keeps its own.
            // When category_list repeats an id, the last match wins.
            List<CategoryInfo> categoryInfoList = mReleaseConfig.speedyData.category_list;
            for (int i = 0; i < categoryInfoList.size(); i++) {
                CategoryInfo categoryInfo = categoryInfoList.get(i);
                for (CategoryInfo info : mReleaseConfig.speedyData.history_speedy) {
                    if (info.category_id== categoryInfo.category_id) {
                        info.addition = categoryInfo.addition;
                    }
                }
            }

            mHistoricRecordAdapter = new HistoricRecordAdapter(mReleaseConfig.speedyData.history_speedy, this);
            mRecyclerView.setAdapter(mHistoricRecordAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            tvHistoryTitle.setVisibility(View.GONE);
            ivPublishOrderFlow.setVisibility(View.VISIBLE);
            ivPublishOrderFlow.setImageResource(R.drawable.fadanye_wulishidingdandibu);
        }

        // A menu from an earlier setData is removed first; the new one is built only when a
        // context and host exist, with mContext cast to Activity.
        if (mCenterMenu != null) {
            FloatingHelper.removeActionButton(mCenterMenu, flPublishContainer);
        }
        if (mContext != null && mPageFragmentHost != null) {
            mCenterMenu = FloatingHelper.initAnimation((Activity) mContext, mReleaseConfig,
                    mReleaseConfig.speedyData.animate_list, publishWaveView, flPublishContainer,
                    mFlAnimContainer, this, false, false, true);
        }

        // The guide is only ever made visible here; the taps wired in setupViews hide it and clear
        // the flag.
        if (AppConfig.showPublishOrderFlow.get()) {
            llPublishOrderFlow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns background only when every link is non-null and the list is non-empty, and null
     * otherwise, so an empty list is never returned.
     */
    public List<BannerInfo> getBanners(ReleaseConfig config) {
        if (config != null && config.speedyData != null
                && config.speedyData.background != null && config.speedyData.background.size() > 0) {
            return config.speedyData.background;
        }

        return null;
    }

    /**
     * True only for a non-empty history_speedy with every parent non-null; setData uses it to
     * choose the list over the placeholder image.
     */
    public boolean isHistory() {
        if (mReleaseConfig != null && mReleaseConfig.speedyData != null && mReleaseConfig.speedyData.history_speedy != null
                && mReleaseConfig.speedyData.history_speedy.size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation animation = null;

        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            // 打开时从底部滑入
            if (enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(300);
            }

        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (!enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                animation.setDuration(500);
            }

        }

        if (animation == null) {
            animation = new TranslateAnimation(0, 0, 0, 0);
            animation.setDuration(100);
        }

        return animation;
    }
}
