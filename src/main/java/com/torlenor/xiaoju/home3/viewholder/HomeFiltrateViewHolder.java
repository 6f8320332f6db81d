/*
 * Fills the filter row's tab strip from a HomeFiltrateBlock and sends both tab taps and taps on
 * the separate filter area to one OnTabItemClickListener. Tab item clicks use the listener's
 * inherited OnNavTabItemClickListener side, and the filter area calls onFiltrate with that area's
 * view.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.solnevel.beyond.widgets.viewpagertab.NavTabContainer;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.listener.OnTabItemClickListener;
import com.torlenor.xiaoju.home3.model.HomeFiltrateBlock;

import io.reactivex.functions.Consumer;

/**
 *         过滤器
 */
public class HomeFiltrateViewHolder extends BaseViewHolder<HomeFiltrateBlock> {

    private OnTabItemClickListener mOnNavTabItemClickListener;
    private NavTabContainer mTabContainer;
    private FrameLayout flFiltrate;

    public HomeFiltrateViewHolder(LayoutInflater inflater, ViewGroup parent, OnTabItemClickListener listener) {
        super(inflater.inflate(R.layout.new_home_filtrate, parent, false));

        mOnNavTabItemClickListener = listener;
        mTabContainer = (NavTabContainer) itemView.findViewById(R.id.pager_tab_container);
        flFiltrate = itemView.findViewById(R.id.fl_filtrate);
    }

    @Override
    public void bind(HomeFiltrateBlock cellModel, int position) {
        super.bind(cellModel, position);

        showTabs(cellModel);
        // Registers the filter-area click handler through RxView.clicks on each bind. The null
        // check lets the holder work when it is built without a listener.
        RxView.clicks(flFiltrate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(mOnNavTabItemClickListener != null) mOnNavTabItemClickListener.onFiltrate(flFiltrate);
            }
        });
    }

    /**
     * Styles the strip before loading data: the text sizes, the grey and red text colours in that
     * order, and the red indicator colour. It then sets the listener and the data, and calls
     * onPageSelected after setData with the same selectedPosition, so the selection applies to the
     * tabs just loaded.
     */
    private void showTabs(HomeFiltrateBlock data) {
        mTabContainer.setTabTextSizes(14, 14);
        mTabContainer.setTabTextColors(ContextCompat.getColor(mContext,R.color.grey_40404e), ContextCompat.getColor(mContext,R.color.red_ff4f54));
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(mContext,R.color.red_ff4f54));
        mTabContainer.setOnItemClickListener(mOnNavTabItemClickListener);
        mTabContainer.setData(data.tabDataList, data.selectedPosition);
        mTabContainer.onPageSelected(data.selectedPosition);
    }
}
