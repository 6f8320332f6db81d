/*
 * Lists home categories in a RecyclerView, building each row from the home_category_item layout in
 * a HomeCategoryItemViewHolder. Every holder gets the same OnBannerClickListener passed to the
 * constructor, so category taps go to the same handler as banner taps. The item list and inflater
 * come from BaseAdapter, and each row binds the item at its own position.
 */
package com.torlenor.xiaoju.home3.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;
import com.torlenor.xiaoju.home3.viewholder.HomeCategoryItemViewHolder;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter<HomeCategoryInfo> {
    private OnBannerClickListener mOnBannerClickListener;

    public HomeCategoryAdapter(Context context, List<HomeCategoryInfo> data, OnBannerClickListener
            onBannerClickListener) {
        super(context, data);
        mOnBannerClickListener = onBannerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeCategoryItemViewHolder(mLayoutInflater, R.layout.home_category_item, parent,
                mOnBannerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        ((HomeCategoryItemViewHolder) holders).bind(mData.get(position), position);
    }
}
