/*
 * Fills RecyclerView rows from offline_rocket_layout with each Rocket's avatar and nickname,
 * reading rows by position from the list shared with BaseAdapter. Instead of navigating itself, a
 * row tap goes to the OfflineUserClickListener given at construction, which the adapter hands to
 * every view holder it creates, and the callback receives the entry's coach_uid. A null listener
 * is allowed and makes taps do nothing.
 */
package com.torlenor.xiaoju.customer.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.Rocket;
import com.torlenor.xiaoju.customer.publish.listener.OfflineUserClickListener;

import java.util.List;

public class OfflineRocketAdapter extends BaseAdapter<Rocket> {

    private OfflineUserClickListener mClickListener;

    /**
     * Same list object passed to super, so setList's in-place changes are what onBindViewHolder
     * reads.
     */
    private List<Rocket> mList;

    public OfflineRocketAdapter(Context context, List<Rocket> data, OfflineUserClickListener clickListener) {
        super(context, data);
        this.mList = data;
        this.mClickListener = clickListener;
    }

    /**
     * Clears and refills the shared list without notifying the RecyclerView; passing this same
     * list as the argument empties it, and a null argument throws after the clear.
     */
    public void setList(List<Rocket> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater inherited from BaseAdapter and inflates without attaching, since
        // RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.offline_rocket_layout, parent, false);
        return new RocketUserViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RocketUserViewHolder rocketViewHolder = (RocketUserViewHolder) holder;
        rocketViewHolder.onBind(mList.get(position));
    }

    public class RocketUserViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView simpleDraweeView;
        private TextView mNameTv;
        private ImageView mPlayIvg;

        private TextView tv_time;

        private OfflineUserClickListener mClickListener;

        public RocketUserViewHolder(View itemView , OfflineUserClickListener clickListener) {
            super(itemView);
            mClickListener = clickListener;
            simpleDraweeView = itemView.findViewById(R.id.sdv_header);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mPlayIvg = itemView.findViewById(R.id.iv_play);
        }

        public void onBind(Rocket rocket) {
            Phoenix.with(simpleDraweeView).load(rocket.face_url);
            mNameTv.setText(rocket.nickname);
            // Rebound on every bind so a recycled row reports the coach_uid of the entry it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null){
                        mClickListener.onOfflineUserClick(rocket.coach_uid);
                    }
                }
            });
        }
    }

}
