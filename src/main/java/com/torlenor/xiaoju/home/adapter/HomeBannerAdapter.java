/*
 * RecyclerView adapter for banner images that loops endlessly: with more than one banner it
 * reports Integer.MAX_VALUE items and maps each position back to a real index by modulo. Every row
 * is sized to the display width minus 20 dp on each side, and its image comes either from a URL
 * through the Fresco helper or from a drawable resource named by img_path. Clicks report the
 * banner and its real index to the OnBannerClickListener.
 */
package com.torlenor.xiaoju.home.adapter;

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
import com.torlenor.xiaoju.home.home.listener.OnBannerClickListener;

import java.util.ArrayList;

/**
 * description: 首页上部轮播图适配器
 */
public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.MyViewHolder> {

    private Context mContext;

    private ArrayList<BannerInfo> mBannerList;

    /**
     * 选项点击事件
     */
    private OnBannerClickListener mOnBannerClickListener;

    public HomeBannerAdapter(Context context, ArrayList<BannerInfo> bannerList,
                             OnBannerClickListener onBannerClickListener) {
        this.mContext = context;
        this.mBannerList = bannerList;
        this.mOnBannerClickListener = onBannerClickListener;
    }

    /**
     * Replaces the list reference and rebinds all rows; a null list is not guarded here and makes
     * getItemCount throw NullPointerException.
     */
    public void setData(ArrayList<BannerInfo> data) {
        this.mBannerList = data;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_home_banner_item, parent, false);
        return new MyViewHolder(view, mOnBannerClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 无限轮播：按真实数量取模
        int realPosition = position % mBannerList.size();
        holder.bind(mBannerList.get(realPosition), realPosition);
    }

    @Override
    public int getItemCount() {
        // 多于一张时无限循环
        if (mBannerList.size() > 1) {
            // The huge count lets the row scroll on without reaching an end; a single banner
            // returns 1 and does not loop.
            return Integer.MAX_VALUE;
        }
        return mBannerList.size();
    }

    class MyViewHolder extends BaseViewHolder<BannerInfo> {
        private OnBannerClickListener mOnBannerClickListener;
        private SimpleDraweeView imageView;

        MyViewHolder(View itemView, OnBannerClickListener clickListener) {
            super(itemView);
            mOnBannerClickListener = clickListener;
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner_cover);
            // Example: on a 1080 px wide display at density 3, 20 dp is 60 px, so the item width
            // becomes 1080 - 2 * 60 = 960 px.
            itemView.getLayoutParams().width = DensityUtil.getDisplayWidth(itemView.getContext())
                    - DensityUtil.dipToPixels(itemView.getContext(), 20.0F) * 2;
        }

        @Override
        public void bind(final BannerInfo banner, final int position) {
            super.bind(banner, position);
            // An empty or null path leaves the image view as it was, which on a recycled holder is
            // the previous banner's image.
            if (!TextUtils.isEmpty(banner.img_path)) {
                // Any path containing http is loaded as a remote image; anything else is looked up
                // as a drawable name in this package, where getIdentifier returns 0 when no such
                // drawable exists.
                if (banner.img_path.contains("http")) {
                    Phoenix.with(imageView).load(banner.img_path);
                } else {
                    int resId = mContext.getResources().getIdentifier(banner.img_path, "drawable", mContext.getPackageName());
                    imageView.setImageResource(resId);
                }
            }
            // A fresh listener is set on each bind so that it captures this banner and its real
            // index, not those of an earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnBannerClickListener != null){
                        mOnBannerClickListener.onBannerClicked(banner, position);
                    }
                }
            });
        }
    }
}
