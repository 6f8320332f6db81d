/*
 * Turns BannerInfo entries into data-bound home_banner_item rows on top of the shared BaseAdapter.
 * Each RecommendBannerViewHolder receives the ClientHomeEventHandler, and each bind passes the
 * holder its banner and position. The context and data list go to the base class, which supplies
 * the mData and mLayoutInflater fields used here.
 */
package com.torlenor.xiaoju.customer.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.home.event.ClientHomeEventHandler;
import com.torlenor.xiaoju.customer.home.viewholder.RecommendBannerViewHolder;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.databinding.HomeBannerItemBinding;

import java.util.List;

public class HomeBannerAdapter extends BaseAdapter<BannerInfo>
{
    private ClientHomeEventHandler mEventHandler;

    public HomeBannerAdapter(Context context, List<BannerInfo> data, ClientHomeEventHandler handler)
    {
        super(context, data);
        this.mEventHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // mLayoutInflater comes from BaseAdapter, so it must be ready before the first row is
        // created.
        HomeBannerItemBinding binding= DataBindingUtil.inflate(mLayoutInflater, R.layout.home_banner_item, parent, false);
        return new RecommendBannerViewHolder(binding, mEventHandler);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast is valid because onCreateViewHolder only ever returns
        // RecommendBannerViewHolder.
        BannerInfo bannerInfo = mData.get(position);
        ((RecommendBannerViewHolder)holder).bind(bannerInfo, position);
    }
}
