/*
 * Shows a looping gallery of banners with a row of dot indicators under it. bind rebuilds the dots
 * for the current list, then configures the GalleryRecyclerView and calls setUp. The settings
 * cover delay, fling speed, adapter, start position, item count and a selection listener. That
 * listener moves the highlighted dot using mImageViews and mLastPosition. destroy, start and stop
 * pass lifecycle calls on to the gallery.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.banner.gallery.GalleryRecyclerView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home.adapter.HomeBannerAdapter;
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerViewHolder extends BaseViewHolder<BannerBlock> {

    /**
     * Dot views in banner order: index i is the dot for banner i; the list is replaced and
     * refilled on each bind that has banners.
     */
    private List<ImageView> mImageViews;
    private GalleryRecyclerView mGalleryRecyclerView;
    private LinearLayout mIndicator;

    private int mIndicatorSelectedResId = R.drawable.sp_banner_select_dot;
    private int mIndicatorUnselectedResId = R.drawable.sp_banner_normal_dot;
    /**
     * Raw gallery position of the last selected item, not reduced by the banner count; it starts
     * at 0, which matches the first dot being drawn as selected.
     */
    private int mLastPosition = 0;

    private OnBannerClickListener mOnBannerClickListener;

    public HomeBannerViewHolder(LayoutInflater inflater, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater.inflate(R.layout.new_home_banner, parent, false));
        this.mOnBannerClickListener = listener;
        mGalleryRecyclerView = (GalleryRecyclerView) findViewById(R.id.recycler_view_banner);
        mIndicator = (LinearLayout) findViewById(R.id.indicator);
    }

    @Override
    public void bind(BannerBlock viewType, int position) {
        super.bind(viewType, position);

        final ArrayList<BannerInfo> bannerList = viewType.banner;
        if (bannerList != null && bannerList.size() > 0) {

            // A fresh list is created before setIndicator, which clears and then fills it.
            mImageViews = new ArrayList<>();

            setIndicator(itemView.getContext(), bannerList);

            // Builder settings go to the gallery in sequence, with setSize passing the real banner
            // count and setUp called only after all of them; the adapter also receives the click
            // listener.
            mGalleryRecyclerView.setDelayTime(6000)
                    .setFlingSpeed(10000)
                    .setDataAdapter(new HomeBannerAdapter(mContext, bannerList, mOnBannerClickListener))
                    .setSelectedPosition(100)
                    .setCallbackInFling(false)
                    .setOnItemSelectedListener(new GalleryRecyclerView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(RecyclerView parent, View view, int position) {
                            // Positions map onto dots by modulo. With 3 banners, position 100
                            // gives (100 + 3) % 3 = 1, so the second dot changes. Adding the size
                            // first keeps the index non-negative for positions down to minus the
                            // size.
                            mImageViews.get((mLastPosition + bannerList.size()) % bannerList.size()).setImageResource(mIndicatorUnselectedResId);
                            mImageViews.get((position + bannerList.size()) % bannerList.size()).setImageResource(mIndicatorSelectedResId);
                            // The raw position is stored so the next selection can find this dot
                            // and switch it back to unselected.
                            mLastPosition = position;
                        }
                    })
                    .setSize(bannerList.size())
                    .setUp();
        }
    }

    private void setIndicator(Context context, ArrayList<BannerInfo> bannerList) {

        // Old dots are removed first, so rebinding with a shorter or longer list leaves no stray
        // indicators.
        if (mIndicator.getChildCount() > 0) {
            mIndicator.removeAllViews();
        }

        // Cleared together with the layout, so index i in mImageViews always refers to child i in
        // mIndicator.
        if (mImageViews.size() > 0) {
            mImageViews.clear();
        }

        for (int i = 0; i < bannerList.size(); i++) {

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 5 dp on each side, converted to pixels for the current screen density.
            params.leftMargin = DensityUtil.dipToPixels(context, 5);
            params.rightMargin = DensityUtil.dipToPixels(context, 5);
            // The first dot starts selected, matching the initial mLastPosition of 0.
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            mImageViews.add(imageView);
            mIndicator.addView(imageView, params);
        }
    }

    /**
     * This method and the two below do nothing if the gallery view was not found in the layout.
     */
    protected void destroy() {
        if (mGalleryRecyclerView != null) {
            mGalleryRecyclerView.release();
        }
    }

    protected void start() {
        if (mGalleryRecyclerView != null) {
            mGalleryRecyclerView.onStart();
        }
    }

    protected void stop() {
        if (mGalleryRecyclerView != null) {
            mGalleryRecyclerView.onStop();
        }
    }
}
