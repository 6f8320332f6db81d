/*
 * Inflates the banner row and, on each bind, hands the block's banner list to the
 * BannerFrameLayout with a callback that forwards clicks to the OnBannerClickListener given at
 * construction. The row is hidden when the list is null or empty and shown again on the next bind
 * that has entries, so a recycled holder never keeps a stale visibility.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import java.util.List;

/**
 * 首页Banner
 */

public class BannerViewHolder extends BaseViewHolder<BannerBlock> {

    private OnBannerClickListener mOnBannerClickListener;

    private BannerFrameLayout mBannerFrameLayout;

    private ViewFlow mViewFlow;

    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater.inflate(R.layout.home_hot_banner, parent, false));

        mOnBannerClickListener = listener;

        mBannerFrameLayout = findViewById(R.id.bfl_banner);
        mViewFlow = findViewById(R.id.view_flow);
        // Sets the ViewFlow auto-advance duration to 5000, once per holder; getViewFlow returns
        // this same ViewFlow to callers.
        mViewFlow.setAutoFlowDuration(5000);
    }

    public ViewFlow getViewFlow() {
        return mViewFlow;
    }

    @Override
    public void bind(final BannerBlock cellModel, int position) {
        super.bind(cellModel, position);

        List<BannerInfo> mBannerInfos = cellModel.banner;

        // An empty list is handled like null: with zero banners the GONE branch runs and no
        // adapter is set.
        if(mBannerInfos != null && mBannerInfos.size() > 0) {
            mBannerFrameLayout.setVisibility(View.VISIBLE);
            mBannerFrameLayout.setIndicator(false);
            mBannerFrameLayout.setAdapter(mBannerInfos, new OnClickBannerListener() {
                @Override
                public void onClickBanner(BannerInfo info, int position) {
                    if(mOnBannerClickListener != null) mOnBannerClickListener.onBannerClicked(info, position);
                }
            });
        } else {
            mBannerFrameLayout.setVisibility(View.GONE);
        }
    }
}
