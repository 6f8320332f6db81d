/*
 * Keeps the Me tab in sync. refresh runs when the activity is created and each time the tab is
 * shown again: it draws the header from the host's config and then requests the menus. showMenus
 * merges non-null lists into the cached ones, reapplies the order and wish marks, and rebinds the
 * layout. showNewMsg stores its counts first, so later rebinds keep them.
 */
package com.torlenor.xiaoju.customer.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solnevel.beyond.fragment.BaseFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.MenuInfo;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.widgets.LeftMenuLayout;

import java.util.ArrayList;

/**
 * The Me tab (tab 4 of MainActivity): the user's header (name, avatar, VIP, levels) and the menu
 * of my/menu (own space, wallet, orders, wishes, settings, ...), shown by a LeftMenuLayout that
 * routes the taps. The menus come from my/menu, or from the start-up config until it answers.
 */
public class MeFragment extends BaseFragment {

    private LeftMenuLayout mMenuLayout;
    /**
     * Cached menus. Once they are set, refresh no longer paints the config's menus over them.
     */
    private ArrayList<MenuInfo> mMenuSide;
    private ArrayList<MenuInfo> mMenuBottom;
    /**
     * Counts from the last showNewMsg, reapplied on every rebind.
     */
    private int mOrderNew;
    private int mWishNew;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
            mPageFragmentHost.toggleTabBar(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMenuLayout = findViewById(R.id.left_menu);
        mMenuLayout.setHandler(mHandler);
        // Only a DatingPageHost supplies the config and the page routing.
        if (mPageFragmentHost instanceof DatingPageHost) {
            mMenuLayout.setPageHost((DatingPageHost) mPageFragmentHost);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tabs are switched by hide and show, which don't call onResume, so the reload runs here.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Shows the user from the current config and reloads the menus.
     */
    private void refresh() {
        if (mMenuLayout == null) {
            return;
        }
        MainInfo mainInfo = getMainConfig();
        mMenuLayout.showUser(mainInfo);
        // The config's menus serve only as a first paint while nothing is cached.
        if (mMenuSide == null && mainInfo != null) {
            showMenus(mainInfo.menuSide, mainInfo.menuBottom);
        }
        // On an error the menus already shown stay, and only a tip appears.
        Apis.getMenuConfig(new ResponseListener<MeBlock>() {
            @Override
            public void onResponse(MeBlock response) {
                showMenus(response.menuSide, response.menuBottom);
            }

            @Override
            public void onErrorResponse(Exception e) {
                showBannerTips(e.getMessage());
            }
        });
    }

    private MainInfo getMainConfig() {
        if (mPageFragmentHost instanceof DatingPageHost) {
            return ((DatingPageHost) mPageFragmentHost).getMainConfig();
        }
        return null;
    }

    private void showMenus(ArrayList<MenuInfo> menuSide, ArrayList<MenuInfo> menuBottom) {
        if (mMenuLayout == null) {
            return;
        }
        // A null list keeps the cached one. This lets showNewMsg pass nulls just to re-mark and
        // redraw.
        if (menuSide != null) {
            mMenuSide = menuSide;
        }
        if (menuBottom != null) {
            mMenuBottom = menuBottom;
        }
        // Marks go onto the cached MenuInfo objects before the adapters are rebound.
        markNew();
        if (mMenuSide != null) {
            mMenuLayout.rebindNavViewAdapter(mMenuSide);
        }
        if (mMenuBottom != null) {
            mMenuLayout.rebindNavBottomViewAdapter(mMenuBottom);
        }
    }

    /**
     * Marks the order and wish entries when there are new orders or wishes, and the level badge
     * when the servicer's score changed.
     */
    public void showNewMsg(int orderNew, int wishNew, int coachScoreNew) {
        // Kept even before the view exists, so the next showMenus applies them.
        mOrderNew = orderNew;
        mWishNew = wishNew;
        if (mMenuLayout == null) {
            return;
        }
        MainInfo mainInfo = getMainConfig();
        if (mainInfo != null) {
            // Written into the config object the host returned; the header is then redrawn from
            // it.
            mainInfo.coach_score_new = coachScoreNew;
            mMenuLayout.showUser(mainInfo);
        }
        showMenus(null, null);
    }

    private void markNew() {
        markNew(mMenuSide);
        markNew(mMenuBottom);
    }

    /**
     * Matches menus by id. "order" becomes true for any positive count and "wish" takes the raw
     * count, so mOrderNew 3 and mWishNew 0 give true and 0. Other ids are untouched.
     */
    private void markNew(ArrayList<MenuInfo> menus) {
        if (menus == null) {
            return;
        }
        for (MenuInfo menu : menus) {
            if (TextUtils.equals("order", menu.id)) {
                menu.orderNewMessage = mOrderNew > 0;
            } else if (TextUtils.equals("wish", menu.id)) {
                menu.has_new = mWishNew;
            }
        }
    }
}
