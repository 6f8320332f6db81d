/*
 * Shows tabs in a ViewPager and keeps an optional tab strip in step with it both ways: page
 * changes move the strip, and taps on the strip move the pager. The tab list is built lazily in
 * showTabs and kept across view rebuilds, so every new view gets a fresh adapter over the same
 * TabData objects. mRestoreSelectedPanel follows the current page, so showTabs, recordState and
 * the strip agree on it. recordState saves each tab's Bundle and the selected index; restoreState
 * writes them back when the tab count matches.
 */
package com.solnevel.beyond.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.solnevel.beyond.R;
import com.solnevel.beyond.adapter.BaseViewPagerAdapter;
import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.host.PageTabHost;
import com.solnevel.beyond.model.TabData;
import com.solnevel.beyond.widgets.viewpagertab.NavTabContainer;
import com.solnevel.beyond.widgets.viewpagertab.OnNavTabItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of tabs: a view pager ({@code R.id.view_pager}) of {@link com.solnevel.beyond.host.BinderTab}s,
 * one per TabData of {@code mTabDataList}, with their titles in a NavTabContainer
 * ({@code R.id.pager_tab_container}) when the layout has one. The page loads when shown
 * (loadData) and shows its tabs with showTabs once it knows them; it is their PageTabHost. The
 * tabs, their states and the selected tab ({@code mRestoreSelectedPanel}) are kept while the
 * fragment lives, and across a recreation.
 */
public abstract class BaseViewPagerFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends MvvmPageFragment<M, V, VM>
        implements PageTabHost, ViewPager.OnPageChangeListener, OnNavTabItemClickListener {

    private static final String KEY_TAB_STATES = "beyond:tab_states";
    private static final String KEY_SELECTED_TAB = "beyond:selected_tab";

    protected ViewPager mViewPager;
    protected NavTabContainer mTabContainer;
    /**
     * Outlives the views; each TabData carries its tab's instanceState between adapters.
     */
    protected List<TabData> mTabDataList;
    /**
     * Updated on every page selection, so it always names the page to come back to.
     */
    protected int mRestoreSelectedPanel;
    protected BaseViewPagerAdapter mPagerAdapter;

    /**
     * @return the tabs, asked for by showTabs when mTabDataList is null
     */
    protected abstract List<TabData> getTabData();

    protected abstract BaseViewPagerAdapter createAdapter(Context context, List<TabData> tabDataList);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = findViewById(R.id.view_pager);
        mTabContainer = findViewById(R.id.pager_tab_container);
        // Added here and removed in onDestroyView, pairing one registration with each view.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses call showTabs once the load tells them the tabs.
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        if (mViewPager != null) {
            // Removed before the adapter is cleared, so no page event from the teardown reaches
            // onPageSelected.
            mViewPager.removeOnPageChangeListener(this);
            // the tabs save their states into their TabData as they go
            mViewPager.setAdapter(null);
        }
        super.onDestroyView();
        mViewPager = null;
        mTabContainer = null;
        mPagerAdapter = null;
    }

    /**
     * Puts the tabs (getTabData when there are none yet) into the pager and selects one.
     */
    protected void showTabs(int selectedPosition) {
        // Asked for only once; after that the same list is reused for every view.
        if (mTabDataList == null) {
            mTabDataList = getTabData();
        }
        // If getTabData gives null, nothing shows and the next call asks again.
        if (mTabDataList == null || mViewPager == null) {
            return;
        }
        // The argument replaces the kept selection; pass mRestoreSelectedPanel to keep the current
        // one.
        mRestoreSelectedPanel = selectedPosition;
        mPagerAdapter = createAdapter(mContext, mTabDataList);
        mViewPager.setAdapter(mPagerAdapter);
        showTabIndicator();
        // Set after the adapter so that the position exists; false jumps there without scrolling.
        mViewPager.setCurrentItem(mRestoreSelectedPanel, false);
    }

    /**
     * Shows the tabs' titles in mTabContainer, the selected one marked.
     */
    protected void showTabIndicator() {
        if (mTabContainer == null) {
            return;
        }
        mTabContainer.setOnItemClickListener(this);
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel);
        mTabContainer.setVisibility(View.VISIBLE);
        mTabContainer.onPageSelected(mRestoreSelectedPanel);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTabContainer != null) {
            mTabContainer.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selection current for recordState and the next showTabs.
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
        if (mViewPager != null) {
            // Scrolls smoothly; onPageSelected then records the new page and moves the strip.
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void toggleTabBar(boolean show, boolean animate) {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleTabBar(show, animate);
        }
    }

    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        outState.putInt(KEY_SELECTED_TAB, mRestoreSelectedPanel);
        if (mTabDataList != null) {
            ArrayList<Bundle> states = new ArrayList<>();
            for (TabData tabData : mTabDataList) {
                // Tabs without a state get an empty Bundle, so list positions stay aligned with
                // the tabs, which restoreState relies on.
                states.add(tabData.instanceState != null ? tabData.instanceState : new Bundle());
            }
            outState.putParcelableArrayList(KEY_TAB_STATES, states);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The default keeps the current value when nothing was saved.
        mRestoreSelectedPanel = savedInstanceState.getInt(KEY_SELECTED_TAB, mRestoreSelectedPanel);
        ArrayList<Bundle> states = savedInstanceState.getParcelableArrayList(KEY_TAB_STATES);
        // If the tabs are not made yet, or their count differs, the saved states are skipped
        // rather than put on the wrong tabs.
        if (states != null && mTabDataList != null && states.size() == mTabDataList.size()) {
            for (int i = 0; i < states.size(); i++) {
                mTabDataList.get(i).instanceState = states.get(i);
            }
        }
    }

    /**
     * Also forgets the tabs and the selected one, so they are made afresh when next shown.
     */
    @Override
    public void resetInstanceState() {
        super.resetInstanceState();
        mTabDataList = null;
        // Zero makes the first tab selected once the tabs are rebuilt.
        mRestoreSelectedPanel = 0;
    }
}
