/*
 * Supplies banner pages to the container that holds it. Each position maps to one BannerInfo from
 * the held list and is shown in a BannerItemView, either inflated from loop_banner_view or reused
 * from a recycled view. The current click listener is passed in at bind time, so a listener set
 * later reaches only views bound after the change.
 */
package com.torlenor.xiaoju.widgets.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.widgets.banner.listener.OnClickBannerListener;

import java.util.List;

public class BannerAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;

    /**
     * Held by reference rather than copied, so later changes to the caller's list show up on the
     * next getCount or getView.
     */
    protected List<BannerInfo> mBanners;

    protected OnClickBannerListener mClickListener;

    public BannerAdapter(Context context, List<BannerInfo> list) {
        mInflater = LayoutInflater.from(context);
        mBanners = list;
    }

    public BannerAdapter(Context context, List<BannerInfo> list, OnClickBannerListener clickBannerListener) {
        mInflater = LayoutInflater.from(context);
        mBanners = list;
        mClickListener = clickBannerListener;
    }

    public void setClickBannerListener(OnClickBannerListener clickBannerListener) {
        mClickListener = clickBannerListener;
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position boxed as an Integer, not the BannerInfo; callers wanting the data
        // must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        BannerItemView bannerItemView;

        if (convertView != null) {
            // The cast assumes every recycled view came from this adapter; a convertView of
            // another type throws ClassCastException.
            bannerItemView = (BannerItemView) convertView;
        } else {
            // Passing parent with attachToRoot false gives the page its layout params without
            // adding it, leaving the add to the container.
            bannerItemView = (BannerItemView) mInflater.inflate(R.layout.loop_banner_view, parent, false);
        }

        bannerItemView.setContent(position, mBanners.get(position), mClickListener);

        return bannerItemView;
    }
}
