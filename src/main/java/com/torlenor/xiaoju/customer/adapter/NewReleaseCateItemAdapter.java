/*
 * Shows CategoryInfo entries through NewCategoryItemViewHolder, passing each holder the
 * OnClickItemListener type defined in NewReleaseCateAdapter. Row count and binding both read the
 * list reference kept by this class.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.viewholder.NewCategoryItemViewHolder;

import java.util.List;

public class NewReleaseCateItemAdapter extends BaseAdapter<CategoryInfo> {

    private NewReleaseCateAdapter.OnClickItemListener mOnClickItemListener;
    /**
     * Holds the same list object that was passed to the constructor; binding and counting read
     * this field, not the inherited mData.
     */
    private List<CategoryInfo>mList;
    public NewReleaseCateItemAdapter(Context context, List<CategoryInfo>mList, NewReleaseCateAdapter.OnClickItemListener listener) {
        super(context,mList);
        this.mList=mList;
        mOnClickItemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewCategoryItemViewHolder(mLayoutInflater, parent, mOnClickItemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryInfo info = mList.get(position);
        NewCategoryItemViewHolder viewHolder = (NewCategoryItemViewHolder) holder;
        viewHolder.bind(info, position);
    }

    @Override
    public int getItemCount() {
        // Overrides the base count so it agrees with the list that onBindViewHolder reads.
        return mList.size();
    }
}
