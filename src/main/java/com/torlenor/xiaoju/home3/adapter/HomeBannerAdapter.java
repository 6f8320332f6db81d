/*
 * Shows banners in a horizontal RecyclerView that wraps around when there is more than one item,
 * and forwards taps to a shared OnBannerClickListener. The adapter reports a very large item
 * count, and onBindViewHolder folds each adapter position back onto the banner list with a modulo.
 * Each MyViewHolder is given the same listener and reports the folded index rather than the
 * adapter position. setData swaps the list and redraws every row.
 */
package com.torlenor.xiaoju.home3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;

import java.util.ArrayList;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<BannerInfo> mBannerList;
    private OnBannerClickListener mOnBannerClickListener;

    public HomeBannerAdapter(Context context, ArrayList<BannerInfo> bannerList, OnBannerClickListener
            onBannerClickListener) {
        this.mContext = context;
        this.mBannerList = bannerList;
        this.mOnBannerClickListener = onBannerClickListener;
    }

    public void setData(ArrayList<BannerInfo> bannerList) {
        this.mBannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public HomeBannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_home_banner_item, parent, false);
        return new HomeBannerAdapter.MyViewHolder(view, mOnBannerClickListener);
    }

    @Override
    public void onBindViewHolder(HomeBannerAdapter.MyViewHolder holder, int position) {
        // Folds the virtual position onto the list; for example, with 3 banners, position 7 binds
        // banner 1. When the list is empty, getItemCount is 0, so this never divides by zero.
        int realPosition = position % mBannerList.size();
        holder.bind(mBannerList.get(realPosition), realPosition);
    }

    @Override
    public int getItemCount() {
        // more than one banner loops endlessly
        if (mBannerList.size() > 1)
            return Integer.MAX_VALUE;
        return mBannerList.size();
    }

    static class MyViewHolder extends BaseViewHolder<BannerInfo> {
        private SimpleDraweeView imageView;
        private OnBannerClickListener mOnBannerClickListener;

        MyViewHolder(View itemView, OnBannerClickListener onBannerClickListener) {
            super(itemView);
            mOnBannerClickListener = onBannerClickListener;
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner_cover);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Sets each card to the display width less 20dp on both sides; for example, 1080px at
            // density 3 gives 1080 - 60*2 = 960px.
            layoutParams.width = DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 20) * 2;
        }

        @Override
        public void bind(final BannerInfo banner, final int position) {
            super.bind(banner, position);

            if (!TextUtils.isEmpty(banner.img_path)) {
                // Any path containing "http" is loaded as a remote image through Phoenix, and
                // anything else is looked up by name as a drawable in the app's package. An empty
                // path leaves the image untouched.
                if (banner.img_path.contains("http")) {
                    Phoenix.with(imageView).load(banner.img_path);
                } else {
                    int id = mContext.getResources().getIdentifier(banner.img_path, "drawable",
                            mContext.getPackageName());
                    imageView.setImageResource(id);
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnBannerClickListener != null) {
                        // Reports the folded list index, so the listener gets the same index for
                        // every repeat of a banner.
                        mOnBannerClickListener.onBannerClicked(banner, position);
                    }
                }
            });
        }
    }
}
