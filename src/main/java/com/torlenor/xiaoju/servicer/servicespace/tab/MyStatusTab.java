/*
 * Hosts one user's paged status list: it creates the StatusViewModel, the MyStatusAdapter and the
 * layout, and serves as the adapter's click listener and its flower-touch listener. Row clicks
 * arrive in onClick with a numeric viewId that selects one action: a delete broadcast, chat,
 * order, detail, map, copy or like. A like either goes through LikePayDiamondDialog, which calls
 * back onLikePayDiamondConfirm, or goes straight to CollectManager. The FavorLayout found in
 * onViewCreated is positioned by onTouch and animated by addFavor.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.tab.BasePagingListTab;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.MapActivity;
import com.torlenor.xiaoju.dialog.LikePayDiamondDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.widgets.favorlayout.FavorLayout;

import java.util.Random;

public class MyStatusTab extends BasePagingListTab<StatusListRequest, StatusView, StatusViewModel>
        implements StatusView, OnItemClickListener3<StatusInfo>, OnFlowerTouchListener,
        LikePayDiamondDialog.OnLikePayDiamondListener {

    /**
     * Identifies the user whose statuses are listed, read from the tab parameters; it is compared
     * with the logged-in uid to detect the user's own list.
     */
    private String mUid;
    private LikePayDiamondDialog mLikePayDiamondDialog;
    private FavorLayout mFavorLayout;

    public MyStatusTab(Context context, TabData tabData) {
        super(context, tabData);
        mUid = tabData.param.getString("uid");
        MLog.i("mUid = " + mUid);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Found once the base view exists; onTouch and addFavor skip their work while it is still
        // null.
        mFavorLayout = (FavorLayout) findViewById(R.id.favor_layout);
    }

    @Override
    protected StatusViewModel createViewModel() {
        return new StatusViewModel();
    }

    @Override
    protected BaseListAdapter createAdapter(StatusListRequest listRequest) {
        // The tab itself is passed twice, once as the click listener and once as the flower-touch
        // listener.
        return new MyStatusAdapter(listRequest, this, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.my_status_tab;
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        //查看自己的动态列表时去掉内边距
        if (TextUtils.equals(mUid, String.valueOf(AppConfig.uid.get()))) {
            mRecyclerView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View view, StatusInfo item, int position, int viewId) {
        MLog.i("code = " + viewId);
        // Every action is blocked while the network is unavailable, and a banner message is shown
        // instead.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查你的网络");
            return;
        }
        // viewId 1 removes nothing locally; it posts the uid and feed id on RxBus for a subscriber
        // to handle.
        if (viewId == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("uid", item.uid);
            bundle.putLong("feedId", item.feed_id);
            RxBus.get().post(EventType.HOME_FEED_STATUS_DELETE, bundle);
        } else if (viewId == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", item.uid);
            bundle.putString("nickname", item.nickname);
            bundle.putString("sid", "feed");
            Navigator.goToChat(bundle);
        } else if (viewId == 3) {
            Navigator.goToOrderNext(String.valueOf(item.uid), "feed", false);
        } else if (viewId == 4) {
            Navigator.goToStatusDetail(item.feed_id, "homepage", item);
        } else if (viewId == 5) {
            try {
                String longLat = item.long_lat;
                if (!TextUtils.isEmpty(longLat)) {
                    // long_lat is expected as two comma-separated parts, and the second part is
                    // passed before the first, twice. A value without a comma throws
                    // ArrayIndexOutOfBoundsException on longLatS[1], and the catch below prints
                    // it.
                    String[] longLatS = longLat.split(",");
                    MapActivity.startAct(item.address, longLatS[1], longLatS[0], longLatS[1], longLatS[0], true, mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == 6) {
            if (!TextUtils.isEmpty(item.content))
                RxBus.get().post(EventType.FEED_SHOW_COPY_CODE, item);
        } else if (viewId == 7) {
            // When this preference is on, the like waits until the dialog confirms through
            // onLikePayDiamondConfirm; otherwise it is sent at once.
            if (AppConfig.showLikePayDiamondDialog.get()) {
                mLikePayDiamondDialog = new LikePayDiamondDialog(mContext, item, this);
                mLikePayDiamondDialog.show();
            } else {
                CollectManager.like(item.feed_id);
            }
        }
    }

    /**
     * Reloads the list data through the view model and does nothing while no view model exists.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.loadListData(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mFavorLayout != null) {
            // Sets the favor layout height to the touch's screen y minus 82dp; for example, a raw
            // y of 1000px on a density-2 screen gives 1000 - 164 = 836. Returning false leaves the
            // touch to other handlers.
            int height = (int) (event.getRawY() - DensityUtil.dipToPixels(mContext, 82f));
            mFavorLayout.setHeight(height);
        }
        return false;
    }

    @Override
    public void onLikePayDiamondConfirm(StatusInfo item) {
        if (item != null) {
            CollectManager.like(item.feed_id);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still open so that it does not outlive the tab.
        if (mLikePayDiamondDialog != null) {
            mLikePayDiamondDialog.dismiss();
            mLikePayDiamondDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Counts the flowers emitted in the current burst; it is shared across addFavor calls and
     * reset to 0 when a burst ends.
     */
    private int playFlowerIndex = 0;

    public void addFavor() {
        // Each run adds one flower of a random kind from 0 to 3 and schedules the next run after
        // 100ms until six have been added, so one call yields six flowers over about 600ms. A
        // second call during a burst starts another chain that shares the same counter.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFavorLayout != null) {
                    Random random = new Random();
                    int i = random.nextInt(4);
                    mFavorLayout.addFavor(i);
                    playFlowerIndex++;
                    if (playFlowerIndex < 6) {
                        addFavor();
                    } else {
                        playFlowerIndex = 0;
                    }
                }

            }
        }, 100);
    }
}
