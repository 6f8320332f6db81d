/*
 * Shows a list of gifts as swipeable pages in a bottom-anchored, full-width dialog with a row of
 * dot indicators. getInstance stores the gifts in the argument bundle under "gift", and initView
 * reads them back and builds a GiftPageAdapter for the ViewPager. When there is more than one
 * page, it also adds one dot per page plus a page listener that moves the highlighted dot. The
 * layout id and window parameters are supplied to the AbstractFragmentDialog base through
 * overridden hooks.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.dialog.adapter.GiftPageAdapter;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceGiftDialog extends AbstractFragmentDialog {

    private LinearLayout mIndicatorContent;
    private ViewPager mViewPager;
    private GiftPageAdapter mGiftPageAdapter;

    private List<VideoGiftInfo> mGift;

    /**
     * Passing the list through fragment arguments instead of a field lets it survive the fragment
     * being recreated.
     */
    public static ServiceGiftDialog getInstance(ArrayList<VideoGiftInfo> gifts) {
        ServiceGiftDialog fragment = new ServiceGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("gift", gifts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View parent) {
        mGift = getArguments().getParcelableArrayList("gift");
        // With no gift list there is nothing to show. The state-loss variant of dismiss avoids
        // failing if the fragment's state is already saved.
        if (null == mGift) {
            dismissAllowingStateLoss();
            return;
        }

        mViewPager = (ViewPager) parent.findViewById(R.id.viewpager);
        mIndicatorContent = (LinearLayout) parent.findViewById(R.id.indicator_content);
        mGiftPageAdapter = new GiftPageAdapter(getContext(), 1, mGift);
        mViewPager.setAdapter(mGiftPageAdapter);
        // A single page needs no indicator, so the row is hidden and no dots or page listener are
        // added.
        if (mGiftPageAdapter.getCount() > 1) {
            mIndicatorContent.setVisibility(View.VISIBLE);
            mViewPager.addOnPageChangeListener(createOnPageChangeListener(mIndicatorContent));
            setIndicator();
        } else {
            mIndicatorContent.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter exists only after initView ran with a gift list, hence the null check. Only the
     * pages are refreshed; the dots built in setIndicator keep their count.
     */
    public void notifyDataSetChanged() {
        if (null != mGiftPageAdapter)
            mGiftPageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams params, Window window) {
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // No dimming, so the screen behind the dialog stays fully visible.
        params.dimAmount = 0.0f;
        params.windowAnimations = R.style.PopupAnimation;
    }

    private ViewPager.OnPageChangeListener createOnPageChangeListener(final LinearLayout indicatorLayout) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Dots are matched to pages by index, so child i must belong to page i, which is
                // how setIndicator builds them.
                if (null != indicatorLayout && 0 != indicatorLayout.getChildCount()) {
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
                        if (i == position) {
                            imageView.setImageResource(R.drawable.welcomepage_label_on);
                        } else {
                            imageView.setImageResource(R.drawable.welcomepage_label_off);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
    }

    private LinearLayout.LayoutParams createIndicatorLayoutParam(int position) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every dot after the first gets a 10dp left gap converted to pixels, so the row has no
        // leading margin.
        if (position != 0) {
            param.leftMargin = DensityUtil.dipToPixels(getContext(), 10.0f);
        }
        return param;
    }

    private void setIndicator() {
        for (int i = 0; i < mGiftPageAdapter.getCount(); i++) {
            // Each dot is inflated fresh. Page 0 starts highlighted, matching the ViewPager's
            // initial page.
            ImageView indicatorView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.screenshots_indicator, null);
            if (i == 0)
                indicatorView.setImageResource(R.drawable.welcomepage_label_on);
            else
                indicatorView.setImageResource(R.drawable.welcomepage_label_off);
            mIndicatorContent.addView(indicatorView, createIndicatorLayoutParam(i));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_service_gift_dialog;
    }
}
