/*
 * Renders CategoryIconInfo tabs through NewCategoryTabViewHolder. Each time a tab is bound, its
 * item view is recorded under the tab's category_type as a string key. getListItemView exposes
 * these views so callers can reach a tab's view by category. The click listener is captured when
 * holders are created, so setOnClickItemListener must be called before the list lays out.
 */
package com.torlenor.xiaoju.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.customer.viewholder.NewCategoryTabViewHolder;

import java.util.HashMap;
import java.util.List;

public class NewReleaseCateTabAdapter extends BaseAdapter<CategoryIconInfo> {

    /**
     * Entries are written on every bind and never removed. A recycled view may therefore remain
     * listed under a type it no longer shows.
     */
    private HashMap<String, View> mListItemView = new HashMap<>();
    private OnClickItemListener mOnClickItemListener;
    private List<CategoryIconInfo>mList;
    public NewReleaseCateTabAdapter(Context context, List<CategoryIconInfo> data) {
        super(context, data);
        this.mList=data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewCategoryTabViewHolder(mLayoutInflater, parent, mOnClickItemListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewCategoryTabViewHolder viewHolder = (NewCategoryTabViewHolder) holder;
        viewHolder.bind(mList.get(position), position);
        // Concatenating with an empty string turns the type into the key, so type 5 is stored
        // under "5".
        mListItemView.put(mList.get(position).category_type + "", viewHolder.itemView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    public interface OnClickItemListener {
        public void itemClick(CategoryIconInfo info, int position);
    }

    /**
     * Returns the live map rather than a copy, so later binds change what the caller sees.
     */
    public HashMap<String, View> getListItemView() {
        return mListItemView;
    }
}
