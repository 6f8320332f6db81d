/*
 * RecyclerView adapter that shows CoachUserInfo entries as user cards, passing a column count and
 * a click listener into every UserCardViewHolder it creates. updateAdapterData swaps the list and
 * column count and redraws everything.
 */
package com.torlenor.xiaoju.home2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home.viewholder.UserCardViewHolder;

import java.util.List;

public class UserCardAdapter extends BaseAdapter<CoachUserInfo> {

    private int column;
    private OnItemClickListener<CoachUserInfo> mOnItemClickListener;

    public UserCardAdapter(Context context, List<CoachUserInfo> data, int column, OnItemClickListener<CoachUserInfo> mOnItemClickListener) {
        super(context, data);
        this.column = column;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The new column count takes effect only for holders built afterwards, since column is passed
     * in only through onCreateViewHolder; holders already created keep the count they were built
     * with.
     */
    public void updateAdapterData(List<CoachUserInfo> data, int column) {
        this.mData = data;
        this.column = column;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserCardViewHolder(mLayoutInflater, parent, mOnItemClickListener, column);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserCardViewHolder) holder).bind(mData.get(position), position);
    }
}
