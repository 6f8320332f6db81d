/*
 * Binds the body of a user's service-space page inside a RecyclerView row: a toolbar with back and
 * right actions, a bottom bar whose buttons depend on which optional buttons the ServicerSpaceInfo
 * carries, and a two-tab ViewPager of profile info and status feed. bind must run first. It stores
 * the info, sets the toolbar, lays out the bottom bar through setBtnInfo, then builds or refreshes
 * the tabs through showTabs. showTabs makes a new HomePageAdapter and syncs the NavTabContainer
 * through showTabIndicator. The holder listens to both the pager and the tab strip and records the
 * current index in mRestoreSelectedPanel, so the next bind reopens that tab. User actions leave
 * through ServiceHomePageEventHandler, and feed updates from outside are passed on to the adapter.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anbetter.log.MLog;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.widgets.viewpagertab.NavTabContainer;
import com.solnevel.beyond.widgets.viewpagertab.OnNavTabItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;
import com.torlenor.xiaoju.servicer.servicespace.tab.HomePageAdapter;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change listener and tab-click listener, so the pager and the tab strip
 * follow each other in both directions.
 */
public class HomeBodyViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener, OnNavTabItemClickListener {
    private Context mContext;
    private ServicerSpaceInfo mServicerSpaceInfo;
    private ServiceHomePageEventHandler mEventHandler;

    private TextView mActionbarTitle;
    private FrameLayout mToolbarLeftIcon;
    private FrameLayout mToolbarRightIcon;
    private ImageView mActionbarRight;

    private LinearLayout llBottomBtn;//底部按钮容器
    private LinearLayout llBottomBtns;//底部按钮容器
    private DrawableCenterButton btnBottomWishAll;//左下角预约
    private Button btnBottomChooseUserAll;//左下角看TA点单列表
    //他人
    private Button btnNextOrder;//下次有空档时间列表
    private DrawableCenterButton btnBottomWish;//预约
    private Button btnBottomChooseUser;//看TA点单列表
    private ViewPager mViewPager;
    /**
     * Same object as the second entry of mTabDataList, held so setTabTitle can change its title in
     * place.
     */
    private TabData mStatusTabData;
    private NavTabContainer mTabContainer;
    private HomePageAdapter mTabbedAdapter;
    /**
     * Created once by the first showTabs; later calls reuse it.
     */
    private List<TabData> mTabDataList;
    /**
     * Index of the tab to show on the next showTabs. It starts at 0, the info tab, and is updated
     * by page selection and tab clicks.
     */
    private int mRestoreSelectedPanel;
    /**
     * Fixed at construction; it picks the edit or more icon and decides whether any bottom buttons
     * show.
     */
    private boolean mIsSelf;
    private String mSid;
    private String mUid;

    /**
     * sid, uid and isSelf stay fixed for the holder's life; uid goes into both tab bundles.
     */
    public HomeBodyViewHolder(View itemView, String sid, String uid, boolean isSelf, ServiceHomePageEventHandler eventHandler) {
        super(itemView);
        mContext = itemView.getContext();
        mSid = sid;
        mUid = uid;
        mIsSelf = isSelf;
        mEventHandler = eventHandler;

        mActionbarTitle = itemView.findViewById(R.id.actionbar_title);
        mToolbarLeftIcon = itemView.findViewById(R.id.toolbar_left_icon);
        mToolbarRightIcon = itemView.findViewById(R.id.toolbar_right_icon);
        mActionbarRight = itemView.findViewById(R.id.iv_right_icon);

        llBottomBtn = itemView.findViewById(R.id.ll_bottom_btn);
        llBottomBtns = itemView.findViewById(R.id.ll_bottom_btns);
        btnBottomWishAll = itemView.findViewById(R.id.btn_bottom_wish_all);
        btnBottomChooseUserAll = itemView.findViewById(R.id.btn_bottom_choose_user_all);
        btnNextOrder = itemView.findViewById(R.id.btn_next_order);
        btnBottomWish = itemView.findViewById(R.id.btn_bottom_wish);
        btnBottomChooseUser = itemView.findViewById(R.id.btn_bottom_choose_user);
        mViewPager = itemView.findViewById(R.id.vp_home_page);
        mTabContainer = itemView.findViewById(R.id.home_page_tab_container);

        // Both toolbar clicks are wired once here, and each checks the handler for null only when
        // the click happens.
        RxView.clicks(mToolbarLeftIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler != null) {
                    mEventHandler.onActionBack();
                }
            }
        });
        RxView.clicks(mToolbarRightIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler != null) {
                    mEventHandler.onActionRight();
                }
            }
        });
    }

    /**
     * Caller must pass non-null info. When the nickname is missing or empty, the title keeps
     * whatever text it already had. The tab reopened is the stored mRestoreSelectedPanel.
     */
    public void bind(ServicerSpaceInfo info, int selectTab) {
        mServicerSpaceInfo = info;
        //设置昵称
        if (info.userinfo != null && (!TextUtils.isEmpty(info.userinfo.nickname))) {
            mActionbarTitle.setText(info.userinfo.nickname);
        }
        if (mIsSelf) {
            //自己查看自己的空间页编辑个人资料
            mActionbarRight.setImageResource(R.drawable.pub_bianji);

        } else {//更多
            mActionbarRight.setImageResource(R.drawable.pub_more);
        }
        // Passes the field as the isSelf flag. For another user's page the info must be non-null,
        // because its button fields are read directly.
        setBtnInfo(mIsSelf, mServicerSpaceInfo);
        //设置tab中的数据，恢复上次选中的tab
        showTabs(mRestoreSelectedPanel);
    }

    /**
     * 显示Tab：资料，动态
     */
    public void showTabs(int selectTab) {
        // First call builds both tabs: type 0 info with uid and the whole space info, and type 1
        // status with uid, an optional sex and a count of 0 in its title.
        if (mTabDataList == null) {
            mTabDataList = new ArrayList<>();

            /************资料**************/
            TabData mInfoTabData = new TabData<>();
            mInfoTabData.type = 0;
            mInfoTabData.title = "资料";
            Bundle mInfoBundle = new Bundle();
            mInfoBundle.putString("uid", mUid);
            mInfoBundle.putParcelable("serviceSpaceInfo", mServicerSpaceInfo);
            mInfoTabData.param = mInfoBundle;
            mTabDataList.add(mInfoTabData);

            /************动态**************/
            mStatusTabData = new TabData<>();
            mStatusTabData.type = 1;
            mStatusTabData.title = "动态 " + 0;
            Bundle mStatusBundle = new Bundle();
            mStatusBundle.putString("uid", mUid);
            if (mServicerSpaceInfo != null) {
                if (mServicerSpaceInfo.userinfo != null) {
                    mStatusBundle.putInt("sex", mServicerSpaceInfo.userinfo.sex);
                }
            }
            mStatusTabData.param = mStatusBundle;
            mTabDataList.add(mStatusTabData);
        } else {
            //已有tab时只更新资料tab的参数
            TabData mInfoTabData = mTabDataList.get(0);
            Bundle mInfoBundle = new Bundle();
            mInfoBundle.putString("uid", mUid);
            mInfoBundle.putParcelable("serviceSpaceInfo", mServicerSpaceInfo);
            mInfoTabData.param = mInfoBundle;
        }

        // A fresh adapter is made on every call, so the pager rebuilds its pages from the current
        // tab list.
        if (mViewPager != null) {
            mTabbedAdapter = new HomePageAdapter(mContext, mTabDataList, mEventHandler);
            mViewPager.setAdapter(mTabbedAdapter);
            // Removing before adding keeps a single registration of this holder even though
            // showTabs runs on every bind.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            // Stored before showTabIndicator, because that method reads the field to select both
            // the strip and the pager.
            mRestoreSelectedPanel = selectTab;
            showTabIndicator();
        }
    }


    /**
     * The parameter hides the field of the same name. Own page hides the whole bottom bar. Another
     * user's page first shows both containers and hides the full-width buttons. It then fills the
     * left slot and the choose button according to which of left_button, wish_btn and
     * bottom_button are non-null.
     */
    private void setBtnInfo(boolean mIsSelf, ServicerSpaceInfo servicerSpaceInfo) {
        if (mIsSelf) {//个人主页
            llBottomBtn.setVisibility(View.GONE);
            llBottomBtns.setVisibility(View.GONE);
            btnBottomChooseUserAll.setVisibility(View.GONE);
            btnBottomWishAll.setVisibility(View.GONE);
        } else {//他人主页
            llBottomBtn.setVisibility(View.VISIBLE);
            llBottomBtns.setVisibility(View.VISIBLE);
            btnBottomChooseUserAll.setVisibility(View.GONE);
            btnBottomWishAll.setVisibility(View.GONE);
            // A left_button takes the left slot ahead of the wish button.
            if (servicerSpaceInfo.left_button != null) {//下次有空档时间列表
                btnNextOrder.setVisibility(View.VISIBLE);
                btnBottomWish.setVisibility(View.GONE);
                btnNextOrder.setText(servicerSpaceInfo.left_button.text);
                // A disabled left button gets the red-on-white look and no click handler here; an
                // enabled one becomes a yellow button that publishes an order.
                if (servicerSpaceInfo.left_button.disabled) {//true未开放   false开放
                    //未开启
                    btnNextOrder.setTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
                    btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_50_white_5));
                } else {
                    //开启点击
                    btnNextOrder.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_yellow_100));
                    RxView.clicks(btnNextOrder, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mEventHandler != null) {

                                mEventHandler.onPublishOrder();
                            }
                        }
                    });
                }
            } else {//接单未开启,但是预约(愿望单)还是可以点
                btnNextOrder.setVisibility(View.GONE);
                if (servicerSpaceInfo.wish_btn != null) {
                    btnBottomWish.setVisibility(View.VISIBLE);
                    setBottomWishBtn(servicerSpaceInfo.wish_btn, btnBottomWish);
                } else {
                    btnBottomWish.setVisibility(View.GONE);
                }
            }
            // The choose button shares the row only when something fills the left slot.
            if ((servicerSpaceInfo.bottom_button != null) && ((servicerSpaceInfo.wish_btn != null || servicerSpaceInfo.left_button != null))) {
                //给你点单(有预约按钮)
                btnBottomChooseUser.setVisibility(View.VISIBLE);
                setBottomChooseBtn(servicerSpaceInfo.bottom_button, btnBottomChooseUser);
            } else if ((servicerSpaceInfo.bottom_button == null) && ((servicerSpaceInfo.wish_btn == null && servicerSpaceInfo.left_button == null))) {
                //什么都不显示
                btnBottomChooseUser.setVisibility(View.GONE);
            } else {
                // Remaining cases: either only bottom_button exists, or bottom_button is absent
                // while a left or wish button exists.
                btnBottomChooseUser.setVisibility(View.GONE);
                // Here left_button is also null, since otherwise the first branch would have run.
                // The row is hidden and the choose button spans the bar. Example: bottom set, wish
                // null and left null lands here.
                if (servicerSpaceInfo.bottom_button != null && servicerSpaceInfo.wish_btn == null) {
                    llBottomBtns.setVisibility(View.GONE);
                    btnBottomWishAll.setVisibility(View.GONE);
                    btnBottomChooseUserAll.setVisibility(View.VISIBLE);
                    setBottomChooseBtn(servicerSpaceInfo.bottom_button, btnBottomChooseUserAll);
                } else if (servicerSpaceInfo.bottom_button == null && servicerSpaceInfo.wish_btn != null && servicerSpaceInfo.left_button == null) {
                    llBottomBtns.setVisibility(View.GONE);
                    btnBottomChooseUserAll.setVisibility(View.GONE);
                    btnBottomWishAll.setVisibility(View.VISIBLE);
                    setBottomWishBtn(servicerSpaceInfo.wish_btn, btnBottomWishAll);
                }
            }
        }

    }

    //给你点单按钮
    private void setBottomChooseBtn(final BottomRightButton info, Button button) {
        // Disabled buttons get a grey look and no click handler; enabled ones turn red.
        if (info.disabled) {
            button.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100));
        } else {
            button.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100));
            RxView.clicks(button, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    //有链接地址则跳转到该链接
                    if (!TextUtils.isEmpty(info.url)) {
                        // A non-empty url takes priority over status and type: it opens a web page
                        // and sets the share type to 1.
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        // Without a url, status 1 starts a video call, while status 2 and any
                        // other value both go to onBtnClick with the button type.
                        if(info.status==1){
                            if (mEventHandler != null) {
                                mEventHandler.onCallVideo();
                            }
                        }else if(info.status==2){
                            onBtnClick(info.type);
                        }else{
                            onBtnClick(info.type);
                        }

                    }
                }
            });
        }
        button.setText(info.text);
        // When the review flag is set, the button is hidden whatever visibility the caller just
        // gave it.
        if(AppConfig.hasReview.get()){
            button.setVisibility(View.GONE);
        }else{
            button.setVisibility(View.VISIBLE);
        }
    }

    //预约按钮或邀约单预约按钮
    public void updateWishBtn(WishButton info) {
        // Needs bind to have run first, since it reads mServicerSpaceInfo. It only touches the row
        // wish button, not the full-width one.
        if (info != null) {
            // With both bottom and left buttons present, the row is already filled by next-order
            // and choose, so the wish button stays hidden.
            if (mServicerSpaceInfo.bottom_button != null && mServicerSpaceInfo.left_button != null) {
                btnBottomWish.setVisibility(View.GONE);
                return;
            } else {
                btnBottomWish.setVisibility(View.VISIBLE);
                setBottomWishBtn(info, btnBottomWish);
            }
        } else {
            btnBottomWish.setVisibility(View.GONE);
        }

    }

    //底部预约按钮或邀约单预约按钮
    private void setBottomWishBtn(final WishButton info, DrawableCenterButton button) {
        // Status 1 shows the not-yet-joined icon; any other status shows the joined icon.
        if (info.status == 1) {
            //预约
            setTextViewPic(button, R.drawable.gerenzhuye_xinyuandan_weijiaru);
        } else {
            //预约成功
            setTextViewPic(button, R.drawable.gerenzhuye_xinyuandan_yijiaru);
        }
        button.setText(info.content);
        // The listener captures this info object, so the status sent on click is the one given
        // here until the button is configured again.
        RxView.clicks(button, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Nothing happens on click without a handler, even when a url is present.
                if (mEventHandler != null) {
                    //有链接地址则跳转到该链接
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        // Status 1 is reported as 1, and every other status as 0.
                        if (info.status == 1) {
                            mEventHandler.onWishBtnClick(1);
                        } else {
                            mEventHandler.onWishBtnClick(0);
                        }
                    }
                }
            }
        });

    }

    //给你点单按钮  没有链接,按照type判断  type没有值时按预约处理
    private void onBtnClick(String type) {
        // An empty or null type falls back to the booking action.
        if (TextUtils.isEmpty(type)) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else {
            // grab_list and rocket open the order-grab list, top goes to onOfflineUserClick, and
            // the other listed types all use the booking action. A type not in the list does
            // nothing.
            if (type.equals("wish")) {//预约
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("grab_list")) {//抢单列表
                if (mEventHandler != null) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (type.equals("rocket")) {//火箭榜，跳转抢单列表
                if (mEventHandler != null) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (type.equals("banner")) {//点击banner
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("homepage_layer")) {//首页图层
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("notification")) {//系统消息
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("chat")) {//聊天
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("orderlist")) {//订单列表
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("orderdetail")) {//订单详情页
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("top")) {
                if (mEventHandler != null) {
                    mEventHandler.onOfflineUserClick();
                }
            } else if (type.equals("top_list")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (type.equals("wish_search")) {
                if (mEventHandler != null) {
                    mEventHandler.onYueBtnClick();
                }
            }
        }
    }

    //设置图片
    private void setTextViewPic(DrawableCenterButton dcb, int id) {
        // 获取到这个资源对象
        Resources res = mContext.getResources();
        // 取得Drawable对象
        if (id == 0) {
            // Resource id 0 clears all four compound drawables.
            dcb.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = res.getDrawable(id);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            dcb.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Called from showTabs and setTabTitle. Each call re-applies style, data and selected index,
     * so titles and selection always come from mTabDataList and mRestoreSelectedPanel.
     */
    private void showTabIndicator() {
        //Nav tab container
        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext,R.color.black_464646),ContextCompat.getColor(mContext,R.color.bolo_red));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.bolo_red));
        mTabContainer.setOnItemClickListener(this);
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        // The strip and the pager are both moved to the stored index, so they agree even when
        // setting the same page fires no page-change event.
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        if (mTabContainer != null) {
            mTabContainer.onPageScrolled(i, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recorded so the next bind or title update selects this page again.
        mRestoreSelectedPanel = position;
        if (mTabContainer != null) {
            mTabContainer.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mTabContainer != null) {
            mTabContainer.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onNavTabItemClick(View v, int position) {
        if (mViewPager != null) {
            // Records the index before moving the pager; the pager's own page-selected callback
            // then updates the strip.
            mRestoreSelectedPanel = position;
            mViewPager.setCurrentItem(mRestoreSelectedPanel);
        }
    }


    /**
     * The like, follow, delete, favor and refresh calls all forward to the current adapter and do
     * nothing before showTabs has created one.
     */
    public void changeLike(long feedId, int like_status) {
        MLog.i("------4----changeLike----------------");
        if (mTabbedAdapter != null) {
            MLog.i("------3----changeLike----------------");
            mTabbedAdapter.changeLike(feedId, like_status);
        }
    }

    public void changeFollow(long uid, int follow_status) {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.changeFollow(uid, follow_status);
        }
    }

    public void deleteFeed(long feedId) {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.deleteFeed(feedId);
        }
    }

    public void addFavor() {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.addFavor();
        }
    }

    /**
     * Has effect only after the first showTabs. For feedSize 12 the status tab reads "动态 12". The
     * strip is redrawn through showTabIndicator while the adapter is kept, and the pager is set to
     * mRestoreSelectedPanel again.
     */
    public void setTabTitle(int feedSize) {
        if ((mStatusTabData != null) && (mTabContainer != null)) {
            mStatusTabData.title = "动态 " + feedSize;
            showTabIndicator();
        }
    }

    public void refreshData() {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.refreshData();
        }
    }
}
