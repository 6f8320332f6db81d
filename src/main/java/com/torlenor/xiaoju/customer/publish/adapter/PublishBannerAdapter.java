/*
 * Supplies banner pages as recycled views: getView inflates banner_view only when no view is
 * handed back, caches its cover and tag views in a BannerViewHolder stored as the view's tag, and
 * reuses that holder for recycled views. Each call loads the banner's img_path into the cover and
 * sets a click listener that forwards the banner and its position to the inherited mClickListener
 * when one is set.
 */
package com.torlenor.xiaoju.customer.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.widgets.banner.BannerAdapter;
import com.torlenor.xiaoju.widgets.banner.BannerItemView;

import java.util.List;

public class PublishBannerAdapter extends BannerAdapter {

    public PublishBannerAdapter(Context context, List<BannerInfo> banners) {
        super(context, banners);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BannerViewHolder holder;
        // Only a freshly inflated view gets a holder tag, so any recycled convertView must come
        // from this method or the cast in the else branch fails.
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = (BannerItemView) mInflater.inflate(R.layout.banner_view, parent, false);
            holder.mBannerCover = (SimpleDraweeView) convertView.findViewById(R.id.sdv_banner_cover);
            holder.mTagView = (ImageView) convertView.findViewById(R.id.iv_tag);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }
        final BannerInfo banner = mBanners.get(position);
        // An empty or null img_path skips the load call entirely.
        if (!TextUtils.isEmpty(banner.img_path)) {
            Phoenix.with(holder.mBannerCover).load(banner.img_path);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClickBanner(banner, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Cache of looked-up child views kept in the view's tag, so findViewById runs only when a view
     * is inflated.
     */
    static class BannerViewHolder {
        SimpleDraweeView mBannerCover;
        ImageView mTagView;
    }

}
