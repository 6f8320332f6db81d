/*
 * Shows a paged feed of status posts: loading goes through DiscoverViewModel, and rendering goes
 * through StatusAdapter, which receives this tab as the handler for post actions, coach clicks,
 * touch reports and banner events. When the network is down, loading falls back to cached data if
 * the view model has any, and click paths stop with a network-failure banner. Post actions arrive
 * as integer codes in onClick and become navigation, RxBus events, a copy dialog or a like. The
 * two dialogs are kept in fields so the destroy callbacks can dismiss them.
 */
package com.torlenor.xiaoju.status.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.MapActivity;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.dialog.LikePayDiamondDialog;
import com.torlenor.xiaoju.dialog.WhiteListDialog;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;

public class DiscoverTab extends BasePagingListTab<DiscoverListRequest, DiscoverView, DiscoverViewModel>
        implements DiscoverView, OnItemClickListener3<StatusInfo>,
        OnFlowerTouchListener, OnBannerClickListener, OnItemClickListener<CoachUserInfo> ,  LikePayDiamondDialog.OnLikePayDiamondListener{

    private WhiteListDialog mCopyDialog;
    private LikePayDiamondDialog mLikePayDiamondDialog;

    public DiscoverTab(Context context, TabData tabData) {
        super(context, tabData);
    }

    @Override
    protected DiscoverViewModel createViewModel() {
        return new DiscoverViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(DiscoverListRequest listEx) {
        return new StatusAdapter(listEx , this, this
                ,this , this);
    }

    @Override
    public void onActivityCreated() {
        // The list request from the tab data must reach the view model before loadData, because
        // the cache checks and loads all go through it.
        viewModel.setList((DiscoverListRequest) mTabData.dataSource);
        MLog.i("mTabData.type = " + mTabData.type);
        // Only a tab whose type is 0 asks for a refresh on its first load; a tab of type 1, for
        // example, loads without refreshing.
        loadData(mTabData.type == 0);
    }


    @Override
    public void loadData(boolean alsoRefresh) {
        // Offline, cached data is shown if the view model reports any, and otherwise the base load
        // still runs; with no view model nothing loads. The failure banner appears only when a
        // refresh was requested.
        if(!Utils.isNetworkAvailable()){
            if(viewModel != null){
                if(viewModel.hasLocalData()){
                    viewModel.loadCacheData();
                }else{
                    super.loadData(alsoRefresh);
                }

            }
            if(alsoRefresh){
                showBannerTips("网络连接失败，请检查你的网络");
            }
        }else{
            super.loadData(alsoRefresh);
        }

    }

    /**
     * Reloads the first page even when data is already shown, then scrolls to the top.
     */
    public void refreshData(){
        if (viewModel != null) {
            viewModel.loadListData(true);
        }
        scrollToTop();
    }

    /**
     * Reloads only when the view model exists and holds no data, so a filled list is left alone,
     * and it does not scroll.
     */
    public void refreshData2(){
        if(viewModel == null || viewModel.hasData()){
            return;
        }
        viewModel.loadListData(true);
    }

    /**
     * Stores the gender filter on the list request, then pulls to refresh; the refresh still runs
     * if there is no view model to take the filter.
     */
    public void loadDataByGender(int sex){
        if(viewModel != null){
            viewModel.setSex(sex);
        }
        pullRefresh();
    }

    public void pullRefresh(){
        scrollToTop();
        // The automatic pull-to-refresh runs on mHandler 100 ms after the scroll request, not at
        // once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();// 下拉刷新
            }
        } , 100);
    }

    /**
     * Dispatches on the action code sent by feed item views: 0 opens the poster's space, 1 posts a
     * delete event, 2 opens chat, 3 the order step, 4 post detail, 5 the map, 6 the copy dialog
     * and 7 a like. Other codes do nothing, and the network check covers even the local copy.
     */
    @Override
    public void onClick(View view, final StatusInfo statusInfo, int position, int code) {
        MLog.i("code = " + code);
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }

        if(code == 0){
            Navigator.goToServiceSpaceFragment(String.valueOf(statusInfo.uid) , "feed");
        }else if(code == 1){
            Bundle uidParam = new Bundle();
            uidParam.putLong("uid", statusInfo.uid);
            uidParam.putLong("feedId", statusInfo.feed_id);
            // Listeners elsewhere receive the poster uid and feed id through RxBus; this tab does
            // not remove the item itself.
            RxBus.get().post(EventType.FEED_STATUS_DELETE, uidParam);
        }else if(code == 2){
            Bundle data = new Bundle();
            data.putLong("chat_uid", statusInfo.uid);
            data.putString("nickname", statusInfo.nickname);
            data.putString("sid", "feed");
            Navigator.goToChat(data);
        }else if(code == 3){
            // 预约
            Navigator.goToOrderNext(String.valueOf(statusInfo.uid) , "feed" , false);
        }else if (code == 4){
            // 跳转状态详情页
            Navigator.goToStatusDetail(statusInfo.feed_id, "feedList" , statusInfo);
        }else if(code == 5){
            try {
                String longLat = statusInfo.long_lat;
                if(!TextUtils.isEmpty(longLat)){
                    // long_lat is split on commas, and the second part is passed before the first,
                    // each twice, so "a,b" gives b, a, b, a. A value without a comma throws on
                    // index 1, and the exception is caught and logged.
                    String long_lats[] = longLat.split(",");
                    MapActivity.startAct(statusInfo.address , long_lats[1] , long_lats[0] , long_lats[1] , long_lats[0] , true ,mContext);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(code == 6){
            if (!TextUtils.isEmpty(statusInfo.content)) {
                showCopyDialog(statusInfo);
            }
        }else if(code == 7){
            // With the stored pay-diamond flag on, the like waits for the dialog to call
            // onLikePayDiamondConfirm; otherwise it is sent at once.
            if(AppConfig.showLikePayDiamondDialog.get()) {
                mLikePayDiamondDialog = new LikePayDiamondDialog(mContext, statusInfo, this);
                mLikePayDiamondDialog.show();
            }else {
                CollectManager.like(statusInfo.feed_id);
            }
        }
    }

    @Override
    public void setBackToTopView() {
        if (mBackToTopView != null) {
            mBackToTopView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a one-entry menu in which entry 0 copies the post text and shows a toast. Without a
     * page host, the dialog is built but never shown.
     */
    private void showCopyDialog(final StatusInfo statusInfo) {
        Bundle bundle = new Bundle();
        String [] list = new String[1];
        list[0] = "复制";
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, list);
        mCopyDialog = WhiteListDialog.createInstance(bundle);
        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");

                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        if (mPageHost != null) {
            mCopyDialog.show(mPageHost.getChildFragmentManager(), "showCopyDialog");
        }
    }

    @Override
    public void onBannerClicked(BannerInfo bannerInfo, int position) {

    }

    @Override
    public void onIconClick(HomeCategoryInfo categoryInfo, int position) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCopyDialog != null) {
            mCopyDialog.dismiss();
            mCopyDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // The like dialog is dismissed before the base teardown; the copy dialog was already
        // handled in onDestroyView.
        if(mLikePayDiamondDialog != null){
            mLikePayDiamondDialog.dismiss();
            mLikePayDiamondDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, CoachUserInfo data, int viewType) {
        // Coach cards from the guess-like block arrive here; online, the click opens the coach's
        // space page with the feed source.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        Navigator.goToServiceSpaceFragment(data.coach_uid , "feed");
    }

    @Override
    public void onLikePayDiamondConfirm(StatusInfo feedInfo) {
        if(feedInfo != null){
            CollectManager.like(feedInfo.feed_id);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Passes the raw screen Y of each item touch to the host, which must implement
        // StatusTabHost or the cast throws. Returning false leaves the event unconsumed.
        if(mPageHost != null){
            ((StatusTabHost)mPageHost).onFlowerRawY(event.getRawY());
        }
        return false;
    }

    @Override
    public void onEnterPublishHome() {
        // While the host shows its wait-grab page, this call hides that page instead of opening
        // the publish screen.
        if(mPageHost != null && mPageHost.isWaitGrabPage()){
            mPageHost.showWaitGrabPage(false);
            return;
        }
        Navigator.goToPublishHomeFragment();
    }
}
