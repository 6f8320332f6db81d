/*
 * Shows the block's category list in a horizontal RecyclerView nested inside this row. The first
 * bind creates a HomeCategoryAdapter with the listener and attaches it. Later binds push the new
 * list into that same adapter instead of building another one.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.adapter.HomeCategoryAdapter;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryBlock;

/**
 *         急速导航
 */
public class HomeCategoryViewHolder extends BaseViewHolder<HomeCategoryBlock> {

    private OnBannerClickListener mOnBannerClickListener;
    private RecyclerView recyclerHomeCategory;
    private LinearLayoutManager layoutManager;
    private HomeCategoryAdapter mHomeCategoryAdapter;

    public HomeCategoryViewHolder(LayoutInflater inflater, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater, R.layout.home_category_layout, parent);

        mOnBannerClickListener = listener;
        recyclerHomeCategory = itemView.findViewById(R.id.recycler_home_category);
        // Horizontal and not reversed; mContext comes from BaseViewHolder.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerHomeCategory.setLayoutManager(layoutManager);
    }

    @Override
    public void bind(HomeCategoryBlock cellModel, int position) {
        super.bind(cellModel, position);

        // Reuses the adapter only when this holder has built one and the RecyclerView still has an
        // adapter attached. If either is missing, a new adapter is created and set, which also
        // covers the first bind.
        if(mHomeCategoryAdapter != null && recyclerHomeCategory.getAdapter() != null) {
            mHomeCategoryAdapter.updateAdapterData(cellModel.speedy_banner_img);
        } else {
            mHomeCategoryAdapter = new HomeCategoryAdapter(mContext, cellModel.speedy_banner_img, mOnBannerClickListener);
            recyclerHomeCategory.setAdapter(mHomeCategoryAdapter);
        }
    }
}
