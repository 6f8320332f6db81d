/*
 * Lists coach profiles for the guess-like block. It builds a HomeUserViewHolder3 for every view
 * type, hands each holder the same mOnItemClickListener, and binds each holder with the
 * CoachUserInfo and position at that index, so every card tap reaches one shared listener.
 */
package com.torlenor.xiaoju.status.tab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;
import com.torlenor.xiaoju.home3.viewholder.HomeUserViewHolder3;

import java.util.List;

public class GuessLikeAdapter extends BaseAdapter<CoachUserInfo> {

    public GuessLikeAdapter(Context context, List<CoachUserInfo> data, OnItemClickListener<CoachUserInfo> onItemClickListener) {
        super(context, data, onItemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeUserViewHolder3(mLayoutInflater, parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoachUserInfo userInfo = mData.get(position);
        HomeUserViewHolder3 myViewHolder = (HomeUserViewHolder3) viewHolder;
        myViewHolder.bind(userInfo , position);
    }
}
