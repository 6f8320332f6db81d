/*
 * Binds the filter tab row. bind styles the NavTabContainer, loads the tabs with the selected
 * index, and registers a click handler on the filter button. One OnTabItemClickListener gets both
 * kinds of click: tab clicks through the container, and filter clicks through onFiltrate with the
 * filter view.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.solnevel.beyond.widgets.viewpagertab.NavTabContainer;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.listener.OnTabItemClickListener;
import com.torlenor.xiaoju.home.home.model.HomeFiltrateBlock;

import io.reactivex.functions.Consumer;

public class HomeFiltrateViewHolder extends BaseViewHolder<HomeFiltrateBlock> {

    private FrameLayout flFiltrate;
    private NavTabContainer mTabContainer;

    private OnTabItemClickListener mOnNavTabItemClickListener;

    public HomeFiltrateViewHolder(LayoutInflater inflater, ViewGroup parent, OnTabItemClickListener listener) {
        super(inflater.inflate(R.layout.new_home_filtrate, parent, false));

        this.mOnNavTabItemClickListener = listener;
        mTabContainer = (NavTabContainer) itemView.findViewById(R.id.pager_tab_container);
        flFiltrate = (FrameLayout) itemView.findViewById(R.id.fl_filtrate);
    }

    @Override
    public void bind(HomeFiltrateBlock homeFiltrateBlock, int position) {
        super.bind(homeFiltrateBlock, position);
        showTabs(homeFiltrateBlock);

        // RxView.clicks is registered again on every bind; its consumer reads the listener field
        // only when a click arrives, so a null listener ignores the click.
        RxView.clicks(flFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnNavTabItemClickListener != null) {
                    mOnNavTabItemClickListener.onFiltrate(flFiltrate);
                }
            }
        });
    }

    private void showTabs(HomeFiltrateBlock homeFiltrateBlock) {

        // Normal and selected tabs use the same text size, so a selected tab differs only by color
        // and indicator.
        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext, R.color.grey_40404e), ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext, R.color.red_ff4f54));
        mTabContainer.setOnItemClickListener(mOnNavTabItemClickListener);
        // setData receives the selected index, and onPageSelected is then called with that same
        // index right after.
        mTabContainer.setData(homeFiltrateBlock.tabDataList, homeFiltrateBlock.selectedPosition);
        mTabContainer.onPageSelected(homeFiltrateBlock.selectedPosition);
    }
}
