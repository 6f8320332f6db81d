/*
 * Inflates a profile home page with a toolbar, a two-tab view pager and a bottom strip of action
 * buttons, and turns clicks into calls on a shared event handler. The constructor fills the
 * toolbar from the profile info and sets the bottom buttons according to whether the viewed uid
 * equals the stored login uid. showTabs must then be called to build the tab list, attach a fresh
 * adapter and sync the tab strip. mRestoreSelectedPanel holds the current page index, updated from
 * both swipes and tab clicks, and reused whenever the tab strip is redrawn. Like, follow, delete
 * and refresh calls pass through to the adapter and do nothing before showTabs has run.
 */
package com.torlenor.xiaoju.servicer.servicespace.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 layout
 */
public class HomePageLayout implements ViewPager.OnPageChangeListener, OnNavTabItemClickListener {

    private View contentView;
    private Context mContext;
    private DrawableCenterButton btnBottomWishAll;
    private Button btnNextOrder;
    private Button btnBottomChooseUser;
    private Button btnBottomChooseUserAll;
    private DrawableCenterButton btnBottomWish;
    private ViewPager mViewPager;
    private NavTabContainer mTabContainer;

    private HomePageAdapter mTabbedAdapter;
    /**
     * Kept so setTabTitle can rewrite the status tab's title in place and redraw the strip.
     */
    private TabData mStatusTabData;

    private FrameLayout mToolbarLeftIcon;
    private FrameLayout mToolbarRightIcon;
    private TextView mActionbarTitle;
    private ImageView mActionbarRight;

    private Toolbar mToolbar;

    private LinearLayout llBottomBtn;
    private LinearLayout llBottomBtns;

    private List<TabData> mTabDataList;// 个人页Tab

    private ServiceHomePageEventHandler mEventHandler;

    private String mUid;

    /**
     * Selected page index; written by showTabs, onPageSelected and onNavTabItemClick, and read by
     * showTabIndicator on every redraw.
     */
    private int mRestoreSelectedPanel;

    private ServicerSpaceInfo mServicerSpaceInfo;

    public HomePageLayout(Context context, String uid, ServicerSpaceInfo info, ServiceHomePageEventHandler eventHandler) {
        mContext = context;
        mEventHandler = eventHandler;
        mUid = uid;

        mServicerSpaceInfo = info;

        // Inflated with no parent, so the caller must add getContentView() to its own view
        // hierarchy.
        contentView = LayoutInflater.from(context).inflate(R.layout.home_page_layout, null, false);

        mToolbar = contentView.findViewById(R.id.careful_content_toolbar);
        mActionbarTitle = contentView.findViewById(R.id.actionbar_title);
        mToolbarLeftIcon = contentView.findViewById(R.id.toolbar_left_icon);
        mToolbarRightIcon = contentView.findViewById(R.id.toolbar_right_icon);
        mActionbarRight = contentView.findViewById(R.id.iv_right_icon);
        llBottomBtn = contentView.findViewById(R.id.ll_bottom_btn);
        llBottomBtns = contentView.findViewById(R.id.ll_bottom_btns);
        btnBottomWishAll = contentView.findViewById(R.id.btn_bottom_wish_all);
        btnBottomChooseUserAll = contentView.findViewById(R.id.btn_bottom_choose_user_all);
        btnNextOrder = contentView.findViewById(R.id.btn_next_order);
        btnBottomWish = contentView.findViewById(R.id.btn_bottom_wish);
        btnBottomChooseUser = contentView.findViewById(R.id.btn_bottom_choose_user);
        mViewPager = contentView.findViewById(R.id.vp_home_page);
        mTabContainer = contentView.findViewById(R.id.home_page_tab_container);

        // When info, its userinfo or the nickname is missing or empty, the title keeps whatever
        // the layout file gives it.
        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.userinfo != null && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
                mActionbarTitle.setText(mServicerSpaceInfo.userinfo.nickname);
            }
        }

        // The stored uid is turned into a string to compare with mUid. A match means the viewer is
        // on their own page and gets the edit icon; anyone else gets the more icon.
        if (TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid)) {
            mActionbarRight.setImageResource(R.drawable.pub_bianji);
        } else {
            mActionbarRight.setImageResource(R.drawable.pub_more);
        }

        /**
         * 设置 左侧返回图标 点击事件
         */
        RxView.clicks(mToolbarLeftIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler != null) {
                    mEventHandler.onActionBack();
                }
            }
        });

        /**
         * 设置 右侧图标 点击事件
         */
        RxView.clicks(mToolbarRightIcon, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mEventHandler != null) {
                    mEventHandler.onActionRight();
                }
            }
        });

        // Uses the same own-page test to decide which bottom buttons appear.
        setBtnInfo(TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid), mServicerSpaceInfo);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 显示 tabs
     */
    public void showTabs(int restoreSelectedPanel) {
        // The list is built only on the first call. Later calls reuse it, so a count already
        // written by setTabTitle survives a rebuild. Both tabs carry the uid. The details tab also
        // carries the whole info parcelable, and the status tab carries sex only when info and
        // userinfo exist.
        if (mTabDataList == null) {
            mTabDataList = new ArrayList<>();

            //个人资料
            TabData<Bundle> tabData = new TabData<>();
            tabData.type = 0;
            tabData.title = "资料";
            Bundle bundle = new Bundle();
            bundle.putString("uid", mUid);
            bundle.putParcelable("serviceSpaceInfo", mServicerSpaceInfo);
            tabData.param = bundle;
            mTabDataList.add(tabData);

            //动态
            mStatusTabData = new TabData<>();
            mStatusTabData.type = 1;
            // Starts at a count of 0; setTabTitle later replaces it, e.g. a count of 12 gives "动态
            // 12".
            mStatusTabData.title = "动态 0";
            Bundle bundleFs = new Bundle();
            bundleFs.putString("uid", mUid);
            if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null) {
                bundleFs.putInt("sex", mServicerSpaceInfo.userinfo.sex);
            }
            mStatusTabData.param = bundleFs;
            mTabDataList.add(mStatusTabData);
        }
        if (null != mViewPager) {
            // A new adapter on every call drops the pages held by the old one, so forwarded
            // actions reach only the newly created pages.
            mTabbedAdapter = new HomePageAdapter(mContext, mTabDataList, mEventHandler);
            mViewPager.setAdapter(mTabbedAdapter);

            // Removing before adding keeps repeated showTabs calls from registering this listener
            // twice, which would deliver each page event twice to the tab strip.
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);

            mRestoreSelectedPanel = restoreSelectedPanel;

            showTabIndicator();
        }
    }

    /**
     * 刷新动态
     */
    public void refreshData() {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.refreshData();
        }
    }

    /**
     * 设置 动态数量
     */
    public void setTabTitle(int feedCount) {
        // The new title only shows after the whole strip is redrawn through setData, which also
        // reselects mRestoreSelectedPanel.
        if (mStatusTabData != null && mTabContainer != null) {
            mStatusTabData.title = "动态 " + feedCount;
            MLog.e("-->feedCount = " + feedCount);
            showTabIndicator();
        }
    }

    /**
     * 点赞 取消点赞
     */
    public void changeLike(long dynamicId, int status) {
        if (mTabbedAdapter != null)
            mTabbedAdapter.changeLike(dynamicId, status);
    }


    /**
     * 关注或取消关注
     */
    public void changeFollow(long uid, int followStatus) {
        if (mTabbedAdapter != null) {
            mTabbedAdapter.changeFollow(uid, followStatus);
        }
    }


    /**
     * 删除一条动态
     */
    public void deleteFeed(long feedId) {
        if (mTabbedAdapter != null)
            mTabbedAdapter.deleteFeed(feedId);
    }

    /**
     * 设置 底部动作按钮信息
     */
    private void setBtnInfo(boolean isSelf, ServicerSpaceInfo info) {
        // On the viewer's own page every bottom container and full-width button is hidden.
        // Otherwise the two-button row is shown first and then narrowed down below.
        if (isSelf) {
            // 如果是自己
            llBottomBtn.setVisibility(View.GONE);
            llBottomBtns.setVisibility(View.GONE);
            btnBottomChooseUserAll.setVisibility(View.GONE);
            btnBottomWishAll.setVisibility(View.GONE);
        } else {
            // 不是自己
            llBottomBtn.setVisibility(View.VISIBLE);
            llBottomBtns.setVisibility(View.VISIBLE);
            btnBottomChooseUserAll.setVisibility(View.GONE);
            btnBottomWishAll.setVisibility(View.GONE);
            // A left button takes the left slot and hides the wish button. When it is disabled it
            // shows red text on white and gets no click handler. When enabled it is yellow, and a
            // click publishes an order.
            if (info.left_button != null) {
                // 如果左侧button 不为空，设置 发单或者已发单
                btnNextOrder.setVisibility(View.VISIBLE);
                btnBottomWish.setVisibility(View.GONE);
                btnNextOrder.setText(info.left_button.text);
                if (info.left_button.disabled) {
                    btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                    btnNextOrder.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_50_white_5));
                } else {
                    btnNextOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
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
            } else {
                // 左button 为空
                btnNextOrder.setVisibility(View.GONE);
                //设置 bottomWish
                if (info.wish_btn != null) {
                    btnBottomWish.setVisibility(View.VISIBLE);
                    setBottomWishBtn(info.wish_btn, btnBottomWish);
                } else {
                    btnBottomWish.setVisibility(View.GONE);
                }
            }
            // 设置 右侧 button
            if (info.bottom_button != null && (info.wish_btn != null || info.left_button != null)) {
                btnBottomChooseUser.setVisibility(View.VISIBLE);
                setBottomChooseBtn(info.bottom_button, btnBottomChooseUser);// 右侧 下单 or 抢单
            } else {
                btnBottomChooseUser.setVisibility(View.GONE);
                // This branch is reached only when the left button is also null, because any left
                // button with a bottom button would have matched above.
                if (info.bottom_button != null && info.wish_btn == null) {
                    // 右侧 下单 or 抢单
                    llBottomBtns.setVisibility(View.GONE);
                    btnBottomWishAll.setVisibility(View.GONE);
                    btnBottomChooseUserAll.setVisibility(View.VISIBLE);
                    setBottomChooseBtn(info.bottom_button, btnBottomChooseUserAll);
                } else if (info.bottom_button == null && info.wish_btn != null && info.left_button == null) {
                    llBottomBtns.setVisibility(View.GONE);
                    btnBottomChooseUserAll.setVisibility(View.GONE);
                    btnBottomWishAll.setVisibility(View.VISIBLE);
                    setBottomWishBtn(info.wish_btn, btnBottomWishAll);
                }
            }
        }
    }

    /**
     * 设置 底部右侧点击btn
     */
    private void setBottomChooseBtn(final BottomRightButton info, Button button) {
        // A disabled button turns grey and gets no click handler. Its text and visibility are set
        // in both cases.
        if (info.disabled) {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100));
        } else {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100));

            RxView.clicks(button, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // A non-empty url opens a web page and writes 1 to the share type. Otherwise
                    // status 1 starts a video call, and any other status, 2 included, is
                    // dispatched by type.
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
                        if (info.status == 1) {
                            // 视频
                            if (mEventHandler != null) {
                                mEventHandler.onCallVideo();
                            }
                        } else if (info.status == 2) {
                            onBtnClick(info.type);
                        } else {
                            onBtnClick(info.type);
                        }
                    }
                }
            });
        }
        button.setText(info.text);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * 更新心愿单按钮
     */
    public void updateWishBtn(WishButton info) {
        // Reads mServicerSpaceInfo fields, so it needs the info given to the constructor to be
        // non-null. When both bottom and left buttons exist the wish button stays hidden, matching
        // setBtnInfo.
        if (info != null) {
            if (mServicerSpaceInfo.bottom_button != null && mServicerSpaceInfo.left_button != null) {
                btnBottomWish.setVisibility(View.GONE);
            } else {
                btnBottomWish.setVisibility(View.VISIBLE);
                setBottomWishBtn(info, btnBottomWish);
            }
        } else {
            btnBottomWish.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 底部心愿单按钮
     */
    private void setBottomWishBtn(final WishButton info, DrawableCenterButton button) {
        // Status 1 gets one icon and any other status gets the other.
        if (info.status == 1) {
            setTextViewPic(button, R.drawable.gerenzhuye_xinyuandan_weijiaru);
        } else {
            setTextViewPic(button, R.drawable.gerenzhuye_xinyuandan_yijiaru);
        }
        button.setText(info.content);

        RxView.clicks(button, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The whole click does nothing when there is no handler, url case included, unlike
                // the choose button. Without a url, status 1 reports 1 and any other status
                // reports 0.
                if (mEventHandler != null) {
                    if (!TextUtils.isEmpty(info.url)) {
                        Navigator.goToWebFragment(info.url);
                        AppConfig.shareType.put(1);
                    } else {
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

    /**
     * "grab_list" and "rocket" go to onChooseBtnClick and "top" goes to onOfflineUserClick. Null,
     * empty and the other listed types go to onYueBtnClick, and an unlisted non-empty type does
     * nothing.
     */
    private void onBtnClick(String type) {
        if (TextUtils.isEmpty(type)) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("wish")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("grab_list")) {
            if (mEventHandler != null) {
                mEventHandler.onChooseBtnClick();
            }
        } else if (type.equals("rocket")) {
            if (mEventHandler != null) {
                mEventHandler.onChooseBtnClick();
            }
        } else if (type.equals("banner")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("homepage_layer")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("notification")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("chat")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("orderlist")) {
            if (mEventHandler != null) {
                mEventHandler.onYueBtnClick();
            }
        } else if (type.equals("orderdetail")) {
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


    /**
     * 通过资源文件设置文字图片
     */
    private void setTextViewPic(DrawableCenterButton button, int R_id) {
        Resources res = mContext.getResources();

        // An id of 0 clears all compound drawables.
        if (R_id == 0) {
            button.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = res.getDrawable(R_id);
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 显示 tab 指示器
     */
    private void showTabIndicator() {
        // Dereferences both mTabContainer and mViewPager, so callers must have them. setData runs
        // before onPageSelected and setCurrentItem so the strip and the pager land on the same
        // mRestoreSelectedPanel.
        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext, R.color.black_464646), ContextCompat.getColor(mContext, R.color.bolo_red));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.bolo_red));
        mTabContainer.setOnItemClickListener(this);
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
        mViewPager.setCurrentItem(mRestoreSelectedPanel);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes scroll progress on so the indicator follows the swipe.
        if (mTabContainer != null) {
            mTabContainer.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recorded so a later redraw, such as from setTabTitle, keeps this page selected.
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
    public void onNavTabItemClick(View view, int position) {
        if (null != mViewPager) {
            // Only moves the pager. ViewPager then reports the change through onPageSelected,
            // which updates the strip.
            mRestoreSelectedPanel = position;
            mViewPager.setCurrentItem(mRestoreSelectedPanel);
        }
    }
}
