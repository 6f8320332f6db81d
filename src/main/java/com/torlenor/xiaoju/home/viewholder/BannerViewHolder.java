/*
 * Binds a BannerBlock into a carousel row. The constructor inflates the layout, finds the banner
 * frame and its ViewFlow, and sets the auto-flow duration. bind gives the banner list to the
 * frame, along with a callback that passes clicks on to the outer listener. When there are no
 * banners, the whole frame is hidden.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;
import com.torlenor.xiaoju.widgets.banner.BannerFrameLayout;
import com.torlenor.xiaoju.widgets.banner.ViewFlow;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import java.util.List;

public class BannerViewHolder extends BaseViewHolder<BannerBlock> {

    private OnBannerClickListener mOnBannerClickListener;
    private BannerFrameLayout mBannerFrameLayout;
    private ViewFlow mViewFlow;

    public BannerViewHolder(LayoutInflater inflater, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater.inflate(R.layout.home_hot_banner, parent, false));

        this.mOnBannerClickListener = listener;
        mBannerFrameLayout = (BannerFrameLayout) findViewById(R.id.bfl_banner);
        mViewFlow = (ViewFlow) findViewById(R.id.view_flow);
        mViewFlow.setAutoFlowDuration(5 * 1000);
    }

    /**
     * Gives callers direct access to the ViewFlow found in the constructor.
     */
    public ViewFlow getViewFlow() {
        return this.mViewFlow;
    }

    @Override
    public void bind(BannerBlock viewType, int position) {
        super.bind(viewType, position);

        List<BannerInfo> bannerList = viewType.banner;
        // A null list and an empty list both go to the else branch, which hides the frame instead
        // of showing an empty carousel.
        if (bannerList != null && bannerList.size() > 0) {

            mBannerFrameLayout.setVisibility(View.VISIBLE);
            mBannerFrameLayout.setIndicator(false);
            // The inner callback checks the listener only when a click happens, so a null listener
            // turns banner clicks into no-ops.
            mBannerFrameLayout.setAdapter(bannerList, new OnClickBannerListener() {
                @Override
                public void onClickBanner(BannerInfo banner, int position) {
                    if (mOnBannerClickListener != null) {
                        mOnBannerClickListener.onBannerClicked(banner, position);
                    }
                }
            });
        } else {
            mBannerFrameLayout.setVisibility(View.GONE);
        }
    }
}
