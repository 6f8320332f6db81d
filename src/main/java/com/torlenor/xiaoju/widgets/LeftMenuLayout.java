/*
 * Builds a side menu that inflates its own layout and shows the signed-in user's name, avatar,
 * medal cards, VIP panel, coach level and star badges and a privilege icon, plus two lists of menu
 * items. showUser fills the header from AppConfig, UserManager and the given MainInfo, turning
 * sections on or off. The two rebind methods create each list adapter once and then push new data
 * into it. Every tap on a badge, the avatar or a list item is run 300 ms later through the Handler
 * from setHandler, so setHandler must be called before any tap; the delayed task sets
 * leftMenuEnter and then navigates.
 */
package com.torlenor.xiaoju.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.NewOrderCallback;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.home.adapter.NavBottomViewAdapter;
import com.torlenor.xiaoju.home.adapter.NavViewAdapter;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.ArrayList;

/**
 * Acts as click listener both for its own header views and, through the adapters it creates, for
 * every menu list item.
 */
public class LeftMenuLayout extends FrameLayout implements View.OnClickListener, OnItemClickListener<MenuInfo> {

    private TextView tvUserName, coachStarText;
    private SimpleDraweeView sdvAvatar, sdvCoachLevel, coachLevelSingle, sdvPrivilege;
    private ImageView coachStar, ivCoachScoreNew, coachScoreNewSingle;

    private UserVipView mUserVipView;

    private RecyclerView mNavRecyclerView;
    private NavViewAdapter mNavViewAdapter;

    private RecyclerView mNavBottomRecyclerView;
    private NavBottomViewAdapter mNavBottomViewAdapter;

    private LinearLayout mMediaCards;
    private DatingPageHost mPageHost;

    private LinearLayout mLLlevel;
    private RelativeLayout mStarDoubleLL, coachStarLayout;
    private FrameLayout mLevelDoubleLL;
    private FrameLayout mLevelSingleLL;

    /**
     * Injected by setHandler; both click paths post to it directly and never check for null.
     */
    private Handler mHandler;

    /**
     * Set to true by each delayed click task just before it navigates; nothing in this class sets
     * it back to false, only setLeftMenuEnter does.
     */
    private boolean leftMenuEnter;

    /**
     * Calls onFinishInflate itself because Android runs that hook only for views inflated from
     * XML, and without it every view field here would stay null.
     */
    public LeftMenuLayout(Context context) {
        super(context);
        setupViews(context);
        onFinishInflate();
    }

    /**
     * When this view comes from XML, Android calls onFinishInflate after the constructor, so the
     * child layout inflated here is already in place for its lookups.
     */
    public LeftMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * attachToRoot is true, so the layout's views become direct children of this FrameLayout and
     * findViewById on this can find them.
     */
    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.app_left_menu_main, this, true);
    }

    /**
     * Looks up the child views and makes this class the click listener for the header badges. It
     * also gives the nav list a vertical layout and the bottom list a horizontal one. It sets no
     * adapters; they are created on the first rebind call.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvUserName = (TextView) findViewById(R.id.tv_username);
        coachStarText = (TextView) findViewById(R.id.coach_star_text);
        sdvAvatar = (SimpleDraweeView) findViewById(R.id.sdv_avatar);
        ivCoachScoreNew = (ImageView) findViewById(R.id.iv_coach_score_new);

        mLLlevel = (LinearLayout) findViewById(R.id.levelll);
        mLevelSingleLL = (FrameLayout) findViewById(R.id.level_single_ll);
        coachLevelSingle = (SimpleDraweeView) findViewById(R.id.sdv_coach_level_single);
        coachScoreNewSingle = (ImageView) findViewById(R.id.iv_coach_score_new_single);

        mStarDoubleLL = (RelativeLayout) findViewById(R.id.coach_star_double);
        mLevelDoubleLL = (FrameLayout) findViewById(R.id.coach_level_double);
        sdvAvatar.setOnClickListener(this);
        sdvPrivilege = (SimpleDraweeView) findViewById(R.id.sdv_privilege);

        mUserVipView = (UserVipView) findViewById(R.id.uvv_vip);
        mMediaCards = (LinearLayout) findViewById(R.id.media_cards);

        sdvCoachLevel = (SimpleDraweeView) findViewById(R.id.sdv_coach_level);
        coachStar = (ImageView) findViewById(R.id.coach_star);
        coachStarLayout = (RelativeLayout) findViewById(R.id.coach_star_layout);
        sdvCoachLevel.setOnClickListener(this);
        coachLevelSingle.setOnClickListener(this);
        coachStar.setOnClickListener(this);
        // coachStar has its own listener, but onClick has no branch for its id, so a tap on it
        // only sets leftMenuEnter after the delay.
        coachStarLayout.setOnClickListener(this);

        mNavRecyclerView = (RecyclerView) findViewById(R.id.rv_nav_view);
        mNavRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mNavBottomRecyclerView = (RecyclerView) findViewById(R.id.rv_nav_bottom_view);
        // The bottom menu scrolls horizontally and is not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        mNavBottomRecyclerView.setLayoutManager(mLayoutManager);

        // consume clicks so they don't reach the views underneath the menu
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setPageHost(DatingPageHost pageHost) {
        mPageHost = pageHost;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public boolean isLeftMenuEnter() {
        return leftMenuEnter;
    }

    public void setLeftMenuEnter(boolean leftMenuEnter) {
        this.leftMenuEnter = leftMenuEnter;
    }

    /**
     * Name and avatar come from AppConfig, not from mainInfo. Empty values leave the old text and
     * image in place, and only reset clears them. A null mainInfo hides the medal cards, the VIP
     * view and the level layout.
     */
    public void showUser(final MainInfo mainInfo) {

        String userName = AppConfig.nickname.get();
        MLog.i("userName = " + userName);
        MLog.i("AppConfig.uid = " + AppConfig.uid.get());


        if (!TextUtils.isEmpty(userName)) {
            tvUserName.setText(userName);
        }

        String avatarUrl = AppConfig.faceUrl.get();
        MLog.i("avatarUrl = " + avatarUrl);
        if (!TextUtils.isEmpty(avatarUrl)) {
            Phoenix.with(sdvAvatar)
                    .setWidth(DensityUtil.dipToPixels(getContext(), 60))
                    .setHeight(DensityUtil.dipToPixels(getContext(), 60))
                    .load(avatarUrl);
        }

        // Any exception in the medal card block, such as a child that is not a SimpleDraweeView,
        // is printed, and the method goes on to the VIP section.
        try {
            if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.medal_card != null && mainInfo.myinfo.medal_card.size() > 0) {
                mMediaCards.setVisibility(View.VISIBLE);

                final ArrayList<MediaCard> mediaCards = mainInfo.myinfo.medal_card;
                // Cards match child views by position, and only the positions the layout already
                // has are filled. For example, 5 cards with 3 child views fill only views 0 to 2.
                // Children with no matching card keep their current visibility.
                for (int i = 0; i < mediaCards.size(); i++) {
                    if (!TextUtils.isEmpty(mediaCards.get(i).img_url) && i < mMediaCards.getChildCount()) {
                        final SimpleDraweeView itemView = (SimpleDraweeView) mMediaCards.getChildAt(i);
                        itemView.setVisibility(VISIBLE);
                        // The target URL is kept in the tag and read when the view is clicked, so
                        // a later showUser call changes where an existing view leads.
                        itemView.setTag(mediaCards.get(i).location_url);
                        RxView.clicks(itemView, o -> {
                            if (itemView.getTag() != null) {
                                Navigator.goToWebFragment(itemView.getTag().toString());
                            }
                        });
                        Phoenix.with(itemView).load(mediaCards.get(i).img_url);
                    }
                }

            } else {
                mMediaCards.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The VIP panel shows only when mainInfo.myinfo.vip_info is present.
        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.vip_info != null) {
            VipInfo vipInfo = mainInfo.myinfo.vip_info;
            mUserVipView.setVisibility(View.VISIBLE);
            mUserVipView.setVipInfo(vipInfo);
        } else {
            mUserVipView.setVisibility(View.GONE);
        }

        if (AppConfig.isServicer.get() && mainInfo != null && mainInfo.myinfo != null) {
            mLLlevel.setVisibility(View.VISIBLE);
            // This branch runs only for a servicer whose mainInfo and mainInfo.myinfo are present;
            // otherwise the level layout is hidden like for non-servicers.
            if (mainInfo.myinfo.coach_star == null) {
                // With no coach_star data, the double badge rows are hidden and only the single
                // level icon is shown.
                mLevelDoubleLL.setVisibility(View.GONE);
                mStarDoubleLL.setVisibility(View.GONE);
                mLevelSingleLL.setVisibility(View.VISIBLE);
                // The level icon URL comes from AppConfig, not from mainInfo. An empty URL leaves
                // the icon's visibility unchanged.
                String coachLevelIconUrl = AppConfig.coachLevelIcon.get();
                if (!TextUtils.isEmpty(coachLevelIconUrl)) {
                    Phoenix.with(coachLevelSingle).load(coachLevelIconUrl);
                    coachLevelSingle.setVisibility(View.VISIBLE);
                }

                // Only 1 shows the new mark and only 0 hides it; any other value keeps the mark as
                // it was.
                if (mainInfo.coach_score_new == 1) {
                    //侧边栏显示new图标
                    coachScoreNewSingle.setVisibility(View.VISIBLE);
                } else if (mainInfo.coach_score_new == 0) {
                    coachScoreNewSingle.setVisibility(View.GONE);
                }
            } else {
                // When coach_star data is present, the level and star rows are shown and the
                // single layout is hidden.
                mLevelDoubleLL.setVisibility(View.VISIBLE);
                mStarDoubleLL.setVisibility(View.VISIBLE);
                mLevelSingleLL.setVisibility(View.GONE);
                // A status of 1 shows the yellow star icon and text, and 0 shows them in grey. Any
                // other value leaves coachStar and its text color unchanged.
                if (AppConfig.coachStarStatus.get() == 1) {
                    coachStar.setVisibility(VISIBLE);
                    coachStar.setImageResource(R.drawable.side_xingjifuwuzhe);
                    coachStarText.setTextColor(getResources().getColor(R.color.staryellow));
                } else if (AppConfig.coachStarStatus.get() == 0) {
                    coachStar.setVisibility(VISIBLE);
                    coachStar.setImageResource(R.drawable.side_xingjifuwuzhe_hui);
                    coachStarText.setTextColor(getResources().getColor(R.color.grey_c6c6c6));
                }
                String coachLevelIconUrl = AppConfig.coachLevelIcon.get();
                if (!TextUtils.isEmpty(coachLevelIconUrl)) {
                    Phoenix.with(sdvCoachLevel).load(coachLevelIconUrl);
                    sdvCoachLevel.setVisibility(View.VISIBLE);
                }
                // The same new-mark rule as in the single layout, applied to the double layout's
                // icon.
                if (mainInfo.coach_score_new == 1) {
                    //侧边栏显示new图标
                    ivCoachScoreNew.setVisibility(View.VISIBLE);
                } else if (mainInfo.coach_score_new == 0) {
                    ivCoachScoreNew.setVisibility(View.GONE);
                }
            }


        } else {
            mLLlevel.setVisibility(View.GONE);
        }

        // The privilege icon needs privilege status, servicer status and a non-empty icon URL. If
        // any of these fails, it is hidden.
        if (UserManager.get().isPrivilege() && UserManager.get().isServicer()
                && !TextUtils.isEmpty(AppConfig.privilegeIcon.get())) {
            sdvPrivilege.setVisibility(VISIBLE);
            Phoenix.with(sdvPrivilege)
                    .setWidth(DensityUtil.dipToPixels(getContext(), 90))
                    .setHeight(DensityUtil.dipToPixels(getContext(), 90))
                    .load(AppConfig.privilegeIcon.get());
        } else {
            sdvPrivilege.setVisibility(GONE);
        }
    }

    /**
     * The existing adapter is reused only if it exists and the RecyclerView still holds an
     * adapter. Otherwise, as on the first call, a new adapter is made with this class as its item
     * click listener.
     */
    public void rebindNavViewAdapter(ArrayList<MenuInfo> menuInfoArrayList) {
        if (mNavViewAdapter != null && mNavRecyclerView.getAdapter() != null) {
            mNavViewAdapter.updateAdapterData(menuInfoArrayList);
        } else {
            mNavViewAdapter = new NavViewAdapter(getContext(), menuInfoArrayList, this);
            mNavRecyclerView.setAdapter(mNavViewAdapter);
        }
    }

    /**
     * Works the same way for the horizontal bottom list, and both lists send their taps to the
     * same onItemClick.
     */
    public void rebindNavBottomViewAdapter(ArrayList<MenuInfo> menuInfoArrayList) {
        if (mNavBottomViewAdapter != null && mNavBottomRecyclerView.getAdapter() != null) {
            mNavBottomViewAdapter.updateAdapterData(menuInfoArrayList);
        } else {
            mNavBottomViewAdapter = new NavBottomViewAdapter(getContext(), menuInfoArrayList, this);
            mNavBottomRecyclerView.setAdapter(mNavBottomViewAdapter);
        }
    }

    public void refreshMenuData(MainInfo mainInfo) {
    }

    /**
     * The view id is checked inside the delayed task, 300 ms after the tap. Level and star links
     * are resolved at that moment too, so they use the MainInfo or AppConfig values current when
     * the task runs.
     */
    @Override
    public void onClick(View v) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftMenuEnter = true;
                // For the avatar, servicers go to their service space and everyone else to their
                // customer space, both keyed by the stored uid.
                if (v.getId() == R.id.sdv_avatar) {
                    if (UserManager.get().isServicer()) {
                        Navigator.goToServiceSpaceFragment(String.valueOf(AppConfig.uid.get()));
                    } else {
                        Navigator.goToCusSpaceFragment(String.valueOf(AppConfig.uid.get()), false, null);
                    }
                } else if (v.getId() == R.id.sdv_coach_level) {
                    // With no page host, or no coach level URL in its MainInfo, the level tap does
                    // nothing beyond setting leftMenuEnter.
                    if (mPageHost != null) {
                        MainInfo mainInfo = mPageHost.getMainConfig();
                        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.coach_level != null && !TextUtils.isEmpty(mainInfo.myinfo.coach_level.url)) {
                            Navigator.goToUserServerLevelFragment("", mainInfo.myinfo.coach_level.url);
                        }
                    }
                } else if (v.getId() == R.id.coach_star_layout) {
                    // The star layout links to coachStarUrl from AppConfig and does nothing if
                    // that URL is empty.
                    if (!TextUtils.isEmpty(AppConfig.coachStarUrl.get())) {
                        Navigator.goToUserServerLevelFragment("", AppConfig.coachStarUrl.get());
                    }
                } else if (v.getId() == R.id.sdv_coach_level_single) {
                    // The single level icon follows the same rule as the double layout's level
                    // icon.
                    if (mPageHost != null) {
                        MainInfo mainInfo = mPageHost.getMainConfig();
                        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.coach_level != null && !TextUtils.isEmpty(mainInfo.myinfo.coach_level.url)) {
                            Navigator.goToUserServerLevelFragment("", mainInfo.myinfo.coach_level.url);
                        }
                    }
                }
            }
        }, 300);
    }

    @Override
    public void onItemClick(View view, final MenuInfo data, int position) {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftMenuEnter = true;
                MLog.i(data);
                if (data.type == 1) {
                    if ("wallet".equals(data.id)) {
                        Navigator.goToWalletFragment("", data.action);
                    } else if ("feedback".equals(data.id)) {
                        Navigator.goToFeedbackFragment("", data.action);
                    } else if ("faq".equals(data.id)) {
                        Navigator.goToCommonQuestionFragment("", data.action);
                    } else if ("order_set".equals(data.id)) {
                        Navigator.goToOrderReceivingSetting("", data.action);
                    } else if ("reg_share".equals(data.id)) {
                        Navigator.goToRegisterShare("", data.action);
                    } else if ("grow".equals(data.id)) {
                        // has_new is cleared on the tapped MenuInfo object before the grow page
                        // opens.
                        data.has_new = 0;
                        Navigator.goToServiceGrow("", data.action);
                    } else {
                        Navigator.goToWebFragment(data.action, "");
                    }
                } else if (data.type == 2) {
                    if ("order".equals(data.action)) {
                        // An order-list item first posts NewOrderCallback(0) on the RxBus, then
                        // opens the order list.
                        RxBus.get().post(new NewOrderCallback(0));
                        Navigator.goToOrderList();
                    } else if ("msg".equals(data.action)) {
                        // "msg" items trigger no navigation here
                    } else if ("setting".equals(data.action)) {
                        Navigator.goToSetting();
                    } else if ("apply".equals(data.action)) {
                        Navigator.goToServiceApplyFragment();
                    } else if ("wish".equals(data.action)) {
                        Navigator.goToWishList();
                    }
                }
            }
        }, 300);
    }

    /**
     * Clears only the name, the avatar image, the VIP panel and the double layout's level icon.
     * Medal cards, star badges, the single level icon and the privilege icon keep their current
     * state.
     */
    public void reset() {
        tvUserName.setText("");
        sdvAvatar.getHierarchy().reset();
        mUserVipView.setVisibility(GONE);
        sdvCoachLevel.setVisibility(GONE);
    }
}
