package com.solnevel.beyond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.solnevel.beyond.host.BinderTab;
import com.solnevel.beyond.model.TabData;

import java.util.List;

/**
 * A pager of {@link BinderTab}s, one per TabData. A tab's data source (getDataSource) is made the
 * first time the tab is shown and kept in its TabData, with the state the tab saved when its view
 * went (TabData.instanceState), so a tab shown again carries on where it was.
 *
 * @param <D> the data source of a tab
 * @param <T> the tab
 */
public abstract class BaseViewPagerAdapter<D, T extends BinderTab> extends PagerAdapter {

    protected Context mContext;

    protected List<TabData> mTabDataList;

    public BaseViewPagerAdapter(Context context, List<TabData> tabDataList) {
        mContext = context;
        mTabDataList = tabDataList;
    }

    public abstract D getDataSource(TabData tabData);

    public abstract T getTabLayout(Context context, TabData tabData);

    @Override
    public int getCount() {
        return mTabDataList == null ? 0 : mTabDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabDataList.get(position).title;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabData tabData = mTabDataList.get(position);
        if (tabData.dataSource == null) {
            tabData.dataSource = getDataSource(tabData);
        }
        T tab = getTabLayout(mContext, tabData);
        View view = tab.onCreateView(LayoutInflater.from(container.getContext()), container);
        container.addView(view);
        tab.onViewCreated();
        if (tabData.instanceState != null) {
            tab.onRestoreInstanceState(tabData.instanceState);
        }
        tab.onActivityCreated();
        return tab;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BinderTab tab = (BinderTab) object;
        if (position < mTabDataList.size()) {
            mTabDataList.get(position).instanceState = tab.onSaveInstanceState();
        }
        tab.onDestroyView();
        container.removeView(tab.getView());
        tab.onDestroy();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BinderTab) object).getView() == view;
    }
}
