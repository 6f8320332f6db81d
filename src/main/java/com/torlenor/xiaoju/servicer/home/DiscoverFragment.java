/*
 * Shows a paginated list of dating offers with a horizontal category strip, a city switcher and a
 * filter popup, backed by DiscoverListRequest and DiscoverListAdapter through the paging base
 * class. Filter state lives in the fields category_id, order_type, sex, is_drink, is_vip and city.
 * Every change writes all six into the list request with setParameter, scrolls to the top and
 * calls autoRefresh. Category chips arrive only with the first page, in setData. Servicer accounts
 * get the publish mask and top bar, while other users may get a one-time highlight guide over the
 * first item, raised by an RxBus event from the adapter.
 */
package com.torlenor.xiaoju.servicer.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.fragment.BasePagingListFragment;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.guide.highlight.GuideManager;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.CategyInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Acts as its own dating-item, category and filter listener, so the adapters and the popup call
 * straight back into the methods below.
 */
public class DiscoverFragment extends BasePagingListFragment<DiscoverListRequest, DiscoverListView, DiscoverListViewModel>
        implements DiscoverListView,
        OnItemClickListener<ServiceDatingInfo>,
        OnCategyClickListener,
        PopupFiltrateView.OnFiltrateListener {

    private DiscoverListAdapter mDiscoverListAdapter;
    private CategyListAdapter mCategyListAdapter;

    private FrameLayout fl_pack_up_publish_mask;//收起发布约会遮罩提示
    private LinearLayout ll_publish_mask;//发布约会遮罩提示
    private FrameLayout fl_dating_manager;//约单
    private FrameLayout fl_publish_dating;//发布约会
    private LinearLayout flFiltrate;//筛选
    private TextView tv_grab_city;//切换城市
    private RelativeLayout rl_dating_top_bar;//发布约会 顶部菜单栏按钮 区域
    /**
     * Horizontal strip of category chips; its adapter is created by the first setData that carries
     * categories and is reused after that.
     */
    private RecyclerView rv_category;

    //定位并点击切换城市显示的当前城市
    private String city = "全国";
    private int category_id = -1;//所有分类
    //order_type 排序类型，1综合排序，2离我最近
    //sex 性别类型 0=所有人，1=美女，2=帅哥
    //is_drink 是否能喝酒，0=无限制，1=不能喝，2=能喝
    //is_vip 接受认证服务，0=无限制，1=不接受，2=接受
    private int order_type = 1;//排序类型
    /**
     * Set from the account in getList and refreshData, and overwritten by the filter popup's
     * choice.
     */
    private int sex;//性别类型 0=所有人，1=美女，2=帅哥
    private int is_drink;//能喝
    private int is_vip;//接受认证服务

    /**
     * Kept only so onDestroyView can dismiss a popup that is still open; each filter tap builds a
     * new one.
     */
    private BasePopupView mFiltratePopupView;


    /**
     * Starts true so a servicer sees the publish mask; it turns false when the mask is tapped or
     * packed up, and onActivityCreated reads it again when the view is rebuilt.
     */
    private boolean showMask = true;//是否显示遮罩

    /**
     * Non-null only while the first-item guide exists; onDestroyView dismisses it and clears the
     * field.
     */
    private GuideManager mGuideManager;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.discover_fragment;
    }


    @Override
    protected DiscoverListRequest getList() {
        DiscoverListRequest request = new DiscoverListRequest();
        // Servicers ask for everyone (0). Other accounts map their stored sex: a stored 2 becomes
        // request sex 1, and any other value becomes 2.
        if (UserManager.get().isServicer()) {
            sex = 0;
        } else {
            sex = AppConfig.sex.get().intValue() == 2 ? 1 : 2; //1=美女，2=帅哥
        }
        // The city is read from the saved location on each call, falling back to 全国, and the
        // request starts unfiltered (last argument false).
        city = PreferencesUtils.getString("locationCity", "全国");
        request.setParameter(category_id, order_type, sex, is_drink, is_vip, city, false);
        return request;
    }

    @Override
    protected DiscoverListViewModel createViewModel() {
        return new DiscoverListViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(DiscoverListRequest request) {
        mDiscoverListAdapter = new DiscoverListAdapter(request, this);
        return mDiscoverListAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_dating_top_bar = findViewById(R.id.rl_dating_top_bar);
        fl_dating_manager = findViewById(R.id.fl_dating_manager);
        fl_publish_dating = findViewById(R.id.fl_publish_dating);
        ll_publish_mask = view.findViewById(R.id.ll_publish_mask);
        fl_pack_up_publish_mask = view.findViewById(R.id.fl_pack_up_publish_mask);
        rv_category = view.findViewById(R.id.rv_category);
        flFiltrate = view.findViewById(R.id.fl_filtrate);
        tv_grab_city = view.findViewById(R.id.tv_grab_city);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
        rv_category.setLayoutManager(layoutManager);

        // Each tap builds a popup seeded with the current sort and filters; the user's choice
        // comes back through onFiltrateResult.
        RxView.clicks(flFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mFiltratePopupView = new XPopup.Builder(mContext)
                        .offsetY(DensityUtil.dipToPixels(view.getContext(), 2))
                        .hasShadowBg(true)
                        .atView(flFiltrate)
                        .asCustom(new PopupFiltrateView(mContext, order_type, sex, is_drink, is_vip, DiscoverFragment.this))
                        .show();
            }
        });
        RxView.clicks(tv_grab_city, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToCityListFragment();
            }
        });
        // Packing up hides the mask for the rest of this fragment's life, shows the top bar and
        // switches the status bar back to opaque.
        RxView.clicks(fl_pack_up_publish_mask, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMask = false;
                rl_dating_top_bar.setVisibility(View.VISIBLE);
                ll_publish_mask.setVisibility(View.GONE);
                if (mPageFragmentHost != null)
                    mPageFragmentHost.translucentStatusBar(false);
            }
        });
        RxView.clicks(fl_publish_dating, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToPublishDatingService();
            }
        });
        RxView.clicks(fl_dating_manager, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToPublishDatingManager(0);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The city field keeps its last value across view recreation, so the label shows the most
        // recent pick or load.
        if (!TextUtils.isEmpty(city)) tv_grab_city.setText(city);
        // Restores the tapped category after a view rebuild, so the next first page is highlighted
        // and filtered by it.
        if (mSelectCategy != null) {
            category_id = mSelectCategy.category_id;
        }
        if (UserManager.get().isServicer()) {
            // Network state decides the status bar: translucent over the mask when online, opaque
            // otherwise.
            if (showMask) {
                ll_publish_mask.setVisibility(View.VISIBLE);
                if (mPageFragmentHost != null) {
                    if (Utils.isNetworkAvailable()) mPageFragmentHost.translucentStatusBar(true);
                    else mPageFragmentHost.translucentStatusBar(false);
                }
                // Tapping the mask opens publishing and clears showMask, so a rebuilt view skips
                // the mask and shows the top bar.
                RxView.clicks(ll_publish_mask, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showMask = false;
                        Navigator.goToPublishDatingService();
                    }
                });
            } else {
                rl_dating_top_bar.setVisibility(View.VISIBLE);
                ll_publish_mask.setVisibility(View.GONE);
                if (mPageFragmentHost != null) mPageFragmentHost.translucentStatusBar(false);
            }
        } else {
            // Users who are not servicers never see the publish controls.
            rl_dating_top_bar.setVisibility(View.GONE);
            ll_publish_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Last chip the user tapped; stays null until the first tap.
     */
    private CategyInfo mSelectCategy;

    @Override
    public void setData(DiscoverListRequest data) {
        super.setData(data);

        if (data.showCategory()) {//第一页才返回分类数据
            if (!TextUtils.isEmpty(city)) tv_grab_city.setText(city);
            mCategoryList = data.getCategoryList();
            if (mCategoryList != null) {
                // Re-marks the chips with the current category_id before binding, so the highlight
                // follows the active filter.
                setSelectCategy(mCategoryList, category_id);
                // An existing adapter on the current strip is refreshed; after a view rebuild the
                // new strip has no adapter, so a new one is made.
                if (rv_category.getAdapter() != null && mCategyListAdapter != null) {
                    mCategyListAdapter.updateAdapterData(mCategoryList);
                } else {
                    mCategyListAdapter = new CategyListAdapter(mContext, mCategoryList, this);
                    rv_category.setAdapter(mCategyListAdapter);
                }
            }
            // Servicers get their own guide event here, while the guide for other users is raised
            // by the adapter.
            if (UserManager.get().isServicer()) {
                RxBus.get().post(EventType.OBSERVABLE_SHOW_XJJ_DISCOVER_GUIDE, new Bundle());
            }
        }
    }

    /**
     * Shared with the chip adapter, whose select flags setSelectCategy rewrites in place.
     */
    private ArrayList<CategyInfo> mCategoryList;


    @Override
    public void onItemClick(View view, ServiceDatingInfo data, int position) {
        MLog.i("---->onItemClick data.speedy_id =" + data.speedy_id);
        Navigator.goToInviteDetail(data.speedy_id);
    }

    /**
     * Runs on the main thread when a city pick is posted; the actual reload is posted 150 ms later
     * through mHandler.
     */
    @Subscribe(code = EventType.SELECT_CITY_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectCityResult(final CityInfo cityInfo) {
        MLog.i("city_name = " + cityInfo.city_name);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MLog.e("===================onSelectCityResult=====================");
                if (tv_grab_city != null) tv_grab_city.setText(cityInfo.city_name);
                city = cityInfo.city_name;
                if (mRecyclerView != null && mAdapter != null)
                    mRecyclerView.scrollToPosition(0);
                // Passing true marks the load as filtered, which changes the placeholder shown for
                // sparse or empty results.
                mList.setParameter(category_id, order_type, sex, is_drink, is_vip, city, true);
                autoRefresh();
            }
        }, 150);
    }

    //筛选结果回调
    @Override
    public void onFiltrateResult(int order_type, int sex, int is_drink, int is_vip) {
        this.order_type = order_type;
        this.sex = sex;
        this.is_drink = is_drink;
        this.is_vip = is_vip;
        if (mRecyclerView != null && mAdapter != null) mRecyclerView.scrollToPosition(0);
        // category_id and city keep their current values; only the popup's four choices change.
        mList.setParameter(category_id, order_type, sex, is_drink, is_vip, city, true);
        autoRefresh();
    }

    //分类click切换
    @Override
    public void onItemClick(View view, CategyInfo data, int position) {
        MLog.i("onItemClick");
        // Tapping the chip that is already selected does nothing, so the same data is not
        // reloaded.
        if (data.select) return;
        mSelectCategy = data;
        // The select flags are not changed here; the highlight moves when the refreshed first page
        // reaches setData, which re-marks the chips by this id.
        category_id = data.category_id;
        if (mRecyclerView != null && mAdapter != null) mRecyclerView.scrollToPosition(0);
        mList.setParameter(category_id, order_type, sex, is_drink, is_vip, city, true);
        autoRefresh();
    }


    /**
     * Compares each chip's id with categoryId. With ids 3, 5 and 7 and categoryId 5, only the
     * second chip is selected; -1 selects none unless a chip carries that id.
     */
    private void setSelectCategy(ArrayList<CategyInfo> categoryList, int categoryId) {
        for (CategyInfo data : categoryList) {
            if (data.category_id == categoryId) {
                data.select = true;
            } else {
                data.select = false;
            }
        }
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing before mHandler exists; otherwise the reset runs 200 ms later.
        if (mHandler == null) return;
        mHandler.postDelayed(new Runnable() {
            public void run() {
                MLog.e("--->onRefreshData");
                // Every filter goes back to its default, as on first load.
                category_id = -1;
                sex = UserManager.get().isServicer() ? 0 : (AppConfig.sex.get().intValue() == 2 ? 1 : 2);
                city = PreferencesUtils.getString("locationCity", "全国");
                order_type = 1;
                is_drink = 0;
                is_vip = 0;
                if (mRecyclerView != null && mAdapter != null) mRecyclerView.scrollToPosition(0);
                // Passing false marks the reload as unfiltered, so an empty first page gets the
                // type-3 placeholder.
                mList.setParameter(category_id, order_type, sex, is_drink, is_vip, city, false);
                autoRefresh();
            }
        }, 200);
    }

    @Override
    public void rebindActionBar() {
        // Keeps the host's action bar hidden whenever the host rebinds it for this page.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the guide and the filter popup so that neither outlives the view it was
        // anchored to.
        if (mGuideManager != null) {
            mGuideManager.dismiss();
            mGuideManager = null;
        }
        if (mFiltratePopupView != null) {
            mFiltratePopupView.dismiss();
            mFiltratePopupView = null;
        }
        // The next view's first setData must bind categories to a new strip, so the flag is forced
        // back on.
        if (mList != null) mList.setShowCategory(true);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Raised by the adapter after the first dating item is laid out; after 500 ms the guide is
     * shown only if the adapter still exists.
     */
    @Subscribe(code = EventType.OBSERVABLE_SHOW_DISCOVER_GUIDE, threadMode = ThreadMode.MAIN)
    public void showDiscoverMaskDialog(Bundle arg) {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (mDiscoverListAdapter != null) {
                    showGuide();
                }
            }
        }, 500);
    }

    /**
     * Returns early until the adapter has recorded a first-item holder. Otherwise it highlights
     * that item, attaches the guide image next to it and places the dismiss button below the
     * image, and touches outside do not close it.
     */
    private void showGuide() {
        if (mDiscoverListAdapter.getDatingViewHolder() == null) return;
        View anchor = mDiscoverListAdapter.getDatingViewHolder().itemView;

        final TextView tipsButton = new TextView(mContext);
        tipsButton.setText("我知道了");
        tipsButton.setTextColor(Color.WHITE);
        tipsButton.setTextSize(18);
        tipsButton.setGravity(Gravity.CENTER);
        tipsButton.setBackgroundResource(R.drawable.btn_all_white_35);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Storing false stops the adapter from posting the guide event on later binds.
                AppConfig.showDiscoverGuide.put(false);

                if (mGuideManager != null) {
                    mGuideManager.dismiss();
                }
            }
        });

        RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(mContext, 129),
                DensityUtil.dip2px(mContext, 35));

        final ImageView guideImage = new ImageView(mContext);
        guideImage.setId(View.generateViewId());
        guideImage.setImageResource(R.drawable.faxian_yindao);
        guideImage.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The image needs its generated id before the button can be ruled BELOW it.
        buttonLp.addRule(RelativeLayout.BELOW, guideImage.getId());
        buttonLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonLp.topMargin = DensityUtil.dip2px(mContext, 36);

        mGuideManager = new GuideManager(mContext);
        mGuideManager.highlightViewInRect(anchor);

        mGuideManager.addViewRelativeTo(
                guideImage,
                anchor, 8, 0, DensityUtil.dip2px(mContext, 5)
        );

        mGuideManager.addView(tipsButton, buttonLp);

        mGuideManager.setCanceledOnTouch(false);

        mGuideManager.show();
    }
}
