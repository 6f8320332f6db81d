/*
 * Shows the followed list as a horizontal pager of cards, loading it through the view model and
 * receiving results through the WishView callbacks setData, delWishSuccess, getJumpInfo and
 * sendGiftSuccess. mList is the adapter's shared backing list. mCurrrentPos holds the page that
 * the order button, the gift icon and the bus-triggered gift retry act on. setData runs init each
 * time data with items arrives, and init wires the pager and click handlers. Refresh and collect
 * bus events drop the cached mWishList and reload. The gift flow either opens chat or shows a
 * WishGiftDialog built from mChatGiftBlock.
 */
package com.torlenor.xiaoju.servicer.wish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.layout.GiftWidget;
import com.torlenor.xiaoju.chat.model.ChatGiftBlock;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.servicer.wish.model.WishGiftRequest;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;
import com.torlenor.xiaoju.servicer.wish.model.WishList;
import com.torlenor.xiaoju.servicer.wish.view.WishListEventHandler;
import com.torlenor.xiaoju.servicer.wish.view.WishView;
import com.torlenor.xiaoju.servicer.wish.viewmodel.WishViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WishFragment
        extends MvvmPageFragment<WishList, WishView, WishViewModel>
        implements WishView, WishListEventHandler {

    /**
     * Horizontal pager of wish cards; its page-change callback keeps mCurrrentPos up to date.
     */
    protected RecyclerViewPager mRecyclerView;

    private LayoutAdapter mAdapter;

    /**
     * Kept from the last setData so delWishSuccess can show the empty page after the last item is
     * removed.
     */
    private String mEmptyText;

    private ConfirmDialog dialog;

    /**
     * Last data received; reused by onActivityCreated when the view is rebuilt, so no new request
     * is made, and set to null by the refresh and collect events to force a reload.
     */
    private WishList mWishList;
    /**
     * Handed to LayoutAdapter and changed in place with clear, addAll and remove, so the adapter
     * sees each change once notified.
     */
    private List<WishItem> mList;
    private TextViewDrawable mPubText;
    private View mPubView;
    /**
     * 礼物引导条
     */
    private View mGiftTipsView;
    private ImageView mGiftIvg;
    /**
     * Index of the shown page; it starts at 0 and may come from saved state, so every use first
     * checks it against mList's bounds.
     */
    private int mCurrrentPos;
    /**
     * 进入页面时是否清空Wish新消息数
     */
    private boolean dontClear = true;
    /**
     * Gets its list, tips and title from setData and its balance and recharge fields from
     * getJumpInfo; the same instance is passed to every WishGiftDialog.
     */
    private ChatGiftBlock mChatGiftBlock = new ChatGiftBlock();//礼物列表

    public static WishFragment newInstance() {
        WishFragment fragment = new WishFragment();

        return fragment;
    }

    /**
     * Shows the action bar with a title, a back button and a search icon that opens wish search.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.setActionBarTitle("关注");
        mPageFragmentHost.displayActionBarBack(true);
        // 查找按钮
        mPageFragmentHost.displayActionBarRightIconWithPadding(R.drawable.pub_search, 6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToServicerWishSearch();
            }
        });
    }

    @Override
    protected WishViewModel createViewModel() {
        return new WishViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wish;
    }

    /**
     * Views are looked up before setData or loadData because setData and init use them directly.
     * Unless an OBSERVABLE_CLEAR_WISH event has arrived, the stored new-wish count is reset to 0
     * and SyncMessageCount(0) is posted.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = findViewById(R.id.viewpager);
        mPubView = findViewById(R.id.pub_view);
        mPubText = findViewById(R.id.tv_publish_dating);
        mGiftTipsView = findViewById(R.id.rl_images_tips_small);
        mGiftIvg = findViewById(R.id.iv_gift);

        // A fresh empty list each time the view is created; setData refills it from the cached or
        // loaded data.
        mList = new ArrayList<>();

        if (mWishList != null) {
            setData(mWishList);
        } else {
            loadData(false);
        }

        if (dontClear) {
            AppConfig.wishNew.put(0);
            RxBus.get().post(new SyncMessageCount(0));
        }
    }

    /**
     * Needs the views found in onActivityCreated and mList already filled, because the adapter is
     * built over mList here.
     */
    private void init() {
        mPubText.setText("下单");
        // 设置布局管理器
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mAdapter = new LayoutAdapter(getContext(), mList, this);
        mRecyclerView.setAdapter(mAdapter);
        // 滚动时按子项与中心的距离缩放
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mList.size() == 0) return;

                int childCount = mRecyclerView.getChildCount();
                // The first child's width, not a centre; recylerviewCenter is the left offset a
                // centred card would have. With a 1000 px pager and 600 px cards it is (1000 -
                // 600) / 2 = 200.
                int childcenterPos = mRecyclerView.getChildAt(0).getWidth();
                int recylerviewCenter = (mRecyclerView.getWidth() - childcenterPos) / 2;
                for (int i = 0; i < childCount; i++) {
                    View childView = recyclerView.getChildAt(i);
                    // A card at or left of the centre offset shrinks with distance: with the
                    // numbers above, left 200 gives scale 1, left -100 gives right 300, ratio 0.5
                    // and scale 0.95, and left at or below -400 gives 0.9.
                    if (childView.getLeft() <= recylerviewCenter) {
                        //child的left在父容器中心点的左侧，按child与父容器的偏移量缩小
                        int right = recylerviewCenter - childView.getLeft();
                        float ratio = 1;
                        if (childView.getLeft() >= (recylerviewCenter - childView.getWidth())) {
                            ratio = (right * 1f) / (childView.getWidth());
                        }  //起伏量
                        float scale = 1 - ratio * 0.1f;
                        childView.setScaleY(scale);
                        childView.setScaleX(scale);
                    } else {
                        //此时有可能是这种情况,就是左右滑动,但是右侧child的left并未在事件中心
                        float ratio = 0;
                        // A card right of the centre offset grows as it nears it: ratio = (1000 -
                        // 200 - left) / 600, so left 500 gives 0.95, left 201 gives almost 1, and
                        // left 800 or more gives 0.9.
                        if (childView.getLeft() <= (recyclerView.getWidth() - recylerviewCenter)) {
                            ratio = ((recyclerView.getWidth() - recylerviewCenter - childView.getLeft()) * 1f) / (childView.getWidth());
                        }
                        float scale = 0.9f + ratio * 0.1f;
                        childView.setScaleY(scale);
                        childView.setScaleX(scale);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // The new position is what the click handlers and recordState read.
        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                MLog.e("oldPosition:" + oldPosition + "\t newPosition:" + newPosition);
                mCurrrentPos = newPosition;
            }
        });

        // After a layout pass, the scroll listener has not run, so the side cards are shrunk to
        // 0.9 here. With fewer than three children, the one of the first two that is not current
        // shrinks. With three or more, children 0 and 2 shrink, leaving the middle one full size.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mRecyclerView.getChildCount() < 3) {
                    if (mRecyclerView.getChildAt(1) != null) {
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v1 = mRecyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }

            }
        });

        // The guide bar shows only while the wishGiftTips preference is true; tapping the gift
        // icon or the bar writes false, so it stays hidden from then on.
        if (AppConfig.wishGiftTips.get()) {
            mGiftTipsView.setVisibility(View.VISIBLE);
        } else {
            mGiftTipsView.setVisibility(View.INVISIBLE);
        }

        RxView.clicks(mGiftIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                AppConfig.wishGiftTips.put(false);
                mGiftTipsView.setVisibility(View.INVISIBLE);
                // The view model's reply comes back through getJumpInfo with this coach's uid and
                // nickname.
                if (mCurrrentPos > -1 && mCurrrentPos < mList.size()) {
                    MLog.i("-->mCurrrentPos = " + mCurrrentPos);
                    String coachUid = mList.get(mCurrrentPos).coach_uid;
                    // 根据返回结果跳转聊天页面或弹出礼物框
                    viewModel.getWishGiftJump(coachUid, mList.get(mCurrrentPos).nickname);
                }
            }
        });

        RxView.clicks(mGiftTipsView, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                AppConfig.wishGiftTips.put(false);
                mGiftTipsView.setVisibility(View.INVISIBLE);
            }
        });

        RxView.clicks(mPubText, new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                // Opens the order flow for the current page's coach_uid, with "wish" as the
                // source.
                if (mList != null && mList.size() > 0 && mCurrrentPos > -1 && mCurrrentPos < mList.size()) {
                    MLog.i("-->mCurrrentPos = " + mCurrrentPos);
                    Navigator.goToOrderNext(mList.get(mCurrrentPos).coach_uid, "wish", false);
                }
            }
        });
    }

    /**
     * Shows the loading state before requesting; the result arrives through setData.
     */
    @Override
    public void loadData(boolean refresh) {
        showLoading(false);
        viewModel.loadData(false);
    }

    /**
     * Reads datas.emptyPageConfig.text in both branches, so it must be non-null. A non-empty list
     * replaces mList, rebuilds through init and shows the pager and order bar, with the order text
     * hidden while hasReview is set. An empty or null list shows the empty page and hides the
     * guide bar.
     */
    @Override
    public void setData(WishList datas) {

        mWishList = datas;

        if (datas.wish != null && datas.wish.size() > 0) {
            mList.clear();
            mList.addAll(datas.wish);
            init();

            mEmptyText = datas.emptyPageConfig.text;

            if (AppConfig.hasReview.get()) {
                mPubText.setVisibility(View.GONE);
            } else {
                mPubText.setVisibility(View.VISIBLE);
            }
            mPubView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            hideEmptyView();

            // When gift data is absent, mChatGiftBlock keeps the list, tips and title from earlier
            // data.
            if (datas.gift != null) {//设置礼物
                mChatGiftBlock.gift_list = datas.gift.gift_info;
                mChatGiftBlock.gift_tips = datas.gift.gift_tips;
                mChatGiftBlock.gift_title = datas.gift.gift_title;
            }

        } else {
            //赋值重新进入时，会显示空页面
            mEmptyText = datas.emptyPageConfig.text;
            mRecyclerView.setVisibility(View.GONE);
            showEmptyMessage(R.drawable.like_kong, datas.emptyPageConfig.text);
            mPubView.setVisibility(View.GONE);
            mGiftTipsView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The position is saved only while it is within the list, so a restore never brings back an
     * index past the end.
     */
    @Override
    protected void recordState(Bundle outState) {
        if (mCurrrentPos > -1 && mCurrrentPos < mList.size()) {
            outState.putInt("currentPod", mCurrrentPos);
        }
    }

    /**
     * Reads back the key written by recordState; without it, mCurrrentPos keeps its current value.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("currentPod")) {
            mCurrrentPos = (int) savedInstanceState.get("currentPod");
        }
    }

    /**
     * The left button confirms and the right one cancels. Back and outside touches are disabled,
     * so one of them must be chosen. The result of changeWish comes back through delWishSuccess,
     * and the dialog is kept so onDestroyView can dismiss it.
     */
    @Override
    public void onDeleteClick(final WishItem wishItem) {
        dialog = new ConfirmDialog(getContext());
        dialog.setMessage("是否从关注中删除" + wishItem.nickname);

        dialog.setLeftTitle("确认删除");
        dialog.setRightTitle("取消");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                viewModel.changeWish(wishItem);
            }
        });

        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onPlayClick(WishItem wish) {
        Navigator.goToServiceSpaceFragment(wish.coach_uid, "wish");
    }

    /**
     * Both dialogs are dismissed before the view goes, so neither outlives the window it was shown
     * in.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (wishGiftDialog != null){
            wishGiftDialog.dismiss();
            wishGiftDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void delWishSuccess(WishItem wishItem) {
        try {
            if (mList.contains(wishItem)) {
                // The index is taken before removal so it can be compared with the current page;
                // contains and indexOf rely on WishItem equality.
                int index = mList.indexOf(wishItem);
                mList.remove(wishItem);
                mWishList.wish = mList;
                mAdapter.notifyDataSetChanged();
                // The selection keeps its page, shifted when an earlier item goes and kept within
                // the list (0 when empty), and the pager is scrolled to it.
                if (index < mCurrrentPos) {
                    // Example: with four cards and page 2, deleting index 0 moves the page to 1;
                    // deleting index 3 while on page 3 leaves three cards, so the page is clamped
                    // to 2.
                    mCurrrentPos--;
                }
                if (mCurrrentPos > mList.size() - 1) {
                    mCurrrentPos = mList.size() - 1;
                }
                if (mCurrrentPos < 0) {
                    mCurrrentPos = 0;
                }
                if (mList.size() > 0) {
                    mRecyclerView.scrollToPosition(mCurrrentPos);
                }
                MLog.i("mCurrrentPos = " + mCurrrentPos);
                if (mList.size() == 0) {
                    showEmptyMessage(R.drawable.like_kong, mEmptyText);
                    mPubView.setVisibility(View.GONE);
                }
                mGiftTipsView.setVisibility(View.INVISIBLE);
            }
            // Posted even when the item is not in the list; any exception in this method is
            // printed and ignored.
            RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Latest gift dialog, kept so sendGiftSuccess and onDestroyView can dismiss it.
     */
    WishGiftDialog wishGiftDialog;
    /**
     * 跳转到具体聊天页面 或者 弹框
     *
     * @param wishGiftRequest
     * @param uid
     * @param name
     */
    @Override
    public void getJumpInfo(WishGiftRequest wishGiftRequest, String uid, String name) {
        // type must be non-null. "chat" opens chat with the uid parsed to a long, "gift" fills the
        // balance fields and shows the dialog, and any other type does nothing.
        if (wishGiftRequest.type.equals("chat")){//跳转聊天页面
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", Long.valueOf(uid));
            bundle.putString("nickname", name);
            Navigator.goToChat(bundle);
        }else if (wishGiftRequest.type.equals("gift")){//弹框礼物列表
            mChatGiftBlock.account_money = wishGiftRequest.gift.account_money;
            mChatGiftBlock.recharge_url = wishGiftRequest.gift.recharge_url;
            mChatGiftBlock.account_money_text = wishGiftRequest.gift.account_money_text;
            // A new dialog is built for each reply over the shared mChatGiftBlock. The send
            // callback captures uid, so the gift goes to the coach who was asked about; a null
            // item means no gift was chosen.
            wishGiftDialog = new WishGiftDialog(mContext, mChatGiftBlock);
            wishGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
                @Override
                public void onSend(VideoGiftInfo item) {
                    if (item == null){
                        showBannerTips("请选择一个礼物");
                    }else{
                        viewModel.sendGift(String.valueOf(item.gift_id),uid);
                    }
                }
            });
            wishGiftDialog.show();
        }
    }

    /**
     * 送礼成功 跳转到聊天
     * 带uid
     *
     * @param uid
     */
    @Override
    public void sendGiftSuccess(String uid) {
        // The gift dialog is closed before chat opens with the uid parsed to a long.
        if (wishGiftDialog != null) wishGiftDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putLong("chat_uid", Long.valueOf(uid));
        Navigator.goToChat(bundle);
    }

    /**
     * 收到后进入页面时不再清空wish页面的小红点
     */
    @Subscribe(code = EventType.OBSERVABLE_CLEAR_WISH, threadMode = ThreadMode.MAIN)
    public void onClearhWish(String str) {
        // Only onActivityCreated reads this flag, so it takes effect the next time the view is
        // created, and it stays false for this fragment instance.
        dontClear = false;
    }

    /**
     * Repeats the gift-icon request for the current page; mList is null until onActivityCreated
     * runs, and viewModel may be null too.
     */
    @Subscribe(code = EventType.OBSERVABLE_WISH_GIFT, threadMode = ThreadMode.MAIN)
    public void callBackChongMoneySuccess(String str) {
        if (mList == null)return;
        if ( mCurrrentPos > -1 && mCurrrentPos < mList.size()) {
            String coachUid = mList.get(mCurrrentPos).coach_uid;
            if (viewModel!=null){
                viewModel.getWishGiftJump(coachUid, mList.get(mCurrrentPos).nickname);
            }
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_WISH, threadMode = ThreadMode.MAIN)
    public void onRefreshWish(String str) {
        // Dropping the cache makes a later onActivityCreated request fresh data instead of showing
        // stale data.
        mWishList = null;
        if (viewModel!=null){
            viewModel.loadData(true);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton isCollect) {
        MLog.e("=====================onCollectUser====================");
        // Same reload as onRefreshWish; the event payload is not used.
        mWishList = null;
        if (viewModel!=null){
            viewModel.loadData(true);
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectVipUser(AjaxResultBlock result) {
        MLog.e("=====================onCollectVipUser====================");
        // Same reload as onRefreshWish; the event payload is not used.
        mWishList = null;
        if (viewModel!=null){
            viewModel.loadData(true);
        }
    }

}
