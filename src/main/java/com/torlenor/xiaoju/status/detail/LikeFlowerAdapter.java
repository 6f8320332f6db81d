/*
 * Feeds LikeFlowerInfo rows into FlowerViewHolder, all with the like_use_flower layout and the
 * listener given at construction. The uid passed in is stored once and handed to every bind, where
 * it decides whether avatars other than the signed-in user's are blurred.
 */
package com.torlenor.xiaoju.status.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.LikeFlowerInfo;

import java.util.List;

public class LikeFlowerAdapter extends BaseAdapter<LikeFlowerInfo> {
    /**
     * Fixed for the adapter's lifetime; replacing the data does not change it.
     */
    private long mUID;

    public LikeFlowerAdapter(Context context, List<LikeFlowerInfo> data,long uid,OnItemClickListener<LikeFlowerInfo> onItemClickListener) {
        super(context, data, onItemClickListener);
        mUID=uid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FlowerViewHolder(mLayoutInflater, R.layout.like_use_flower, parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FlowerViewHolder.
        LikeFlowerInfo cellModel = mData.get(position);
        ((FlowerViewHolder) holder).bind(cellModel,mUID, position);
    }

    /**
     * Replaces the list. Every row is refreshed, whoever the old first entry belonged to.
     */
    public void notifyItemChanged(List<LikeFlowerInfo> dota) {
        mData = dota;
        notifyDataSetChanged();
    }
}
