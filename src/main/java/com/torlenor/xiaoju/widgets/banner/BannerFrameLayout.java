/*
 * Wraps a ViewFlow and a CircleFlowIndicator, found among its inflated children by id, and
 * forwards setup calls to the ViewFlow: the switch listener, cycling, the indicator link and the
 * adapter. Both references are set only in onFinishInflate. Every setter therefore needs this
 * layout inflated from XML with both ids present. If it is built in code, the fields stay null and
 * each call throws.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;
import com.torlenor.xiaoju.widgets.banner.listener.ViewSwitchListener;

import java.util.List;

public class BannerFrameLayout extends FrameLayout {

    private ViewFlow mViewFlow;

    private CircleFlowIndicator mIndicator;

    public BannerFrameLayout(Context context) {
        this(context, null);
    }

    public BannerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mViewFlow = (ViewFlow) findViewById(R.id.view_flow);
        mIndicator = (CircleFlowIndicator) findViewById(R.id.view_flow_indicator);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setViewSwitchListener(ViewSwitchListener viewSwitchListener) {
        mViewFlow.setOnViewSwitchListener(viewSwitchListener);
    }

    public void setCycleDisplay(boolean cycle) {
        mViewFlow.setCycleDisplay(cycle);
    }

    /**
     * Passing false only hides the indicator. An indicator linked by an earlier true call stays
     * attached to the ViewFlow.
     */
    public void setIndicator(boolean hasIndicator) {
        if (hasIndicator) {
            mViewFlow.setFlowIndicator(mIndicator);
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
    }

    /**
     * Holds the last adapter given or built. Each setAdapter overload ends by handing it to the
     * ViewFlow.
     */
    private BannerAdapter mAdapter;

    public void setAdapter(BannerAdapter adapter) {
        mAdapter = adapter;
        mViewFlow.setAdapter(mAdapter);
    }

    /**
     * The list overloads build a fresh BannerAdapter from this view's context, replacing any
     * earlier adapter and its listener.
     */
    public void setAdapter(List<BannerInfo> list) {
        mAdapter = new BannerAdapter(getContext(), list);
        mViewFlow.setAdapter(mAdapter);
    }

    public void setAdapter(List<BannerInfo> banners, OnClickBannerListener clickBannerListener) {
        mAdapter = new BannerAdapter(getContext(), banners, clickBannerListener);
        mViewFlow.setAdapter(mAdapter);
    }

    public void setAdapter(BannerAdapter adapter, OnClickBannerListener clickBannerListener) {
        mAdapter = adapter;
        // A null adapter skips the listener step but is still passed to the ViewFlow.
        if (mAdapter != null) {
            mAdapter.setClickBannerListener(clickBannerListener);
        }
        mViewFlow.setAdapter(mAdapter);
    }
}
