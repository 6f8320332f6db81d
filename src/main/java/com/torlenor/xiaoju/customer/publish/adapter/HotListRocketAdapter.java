/*
 * Binds a list of Rocket entries into RecyclerView rows inflated from hot_rocket_layout, each
 * showing an avatar loaded through Phoenix, a nickname and a status label. The adapter keeps its
 * own reference to the same list object it hands to BaseAdapter, so setList refills that list in
 * place and onBindViewHolder reads rows from it by position. Tapping a row navigates to the
 * service space screen for the entry's coach_uid, tagged with the source "rocket".
 */
package com.torlenor.xiaoju.customer.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.adapter.BaseAdapter;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.Rocket;
import com.torlenor.xiaoju.nav.Navigator;

import java.util.List;

public class HotListRocketAdapter extends BaseAdapter<Rocket> {

    private Context mContext;
    /**
     * Same list object passed to super, so in-place changes made here are what the rows read.
     */
    private List<Rocket> mList;

    public HotListRocketAdapter(Context context, List<Rocket> data) {
        super(context, data);
        this.mList = data;
        this.mContext = context;
    }

    /**
     * Empties and refills the shared list in place without notifying the RecyclerView, so the
     * caller must do that; passing this same list as the argument leaves it empty, and a null
     * argument throws after the list is already cleared.
     */
    public void setList(List<Rocket> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_rocket_layout, parent, false);
        return new RocketUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RocketUserViewHolder rocketViewHolder = (RocketUserViewHolder) holder;
        rocketViewHolder.onBind(mList.get(position));
    }

    public class RocketUserViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView simpleDraweeView;
        private TextView mNameTv, mReliaoTv, mHotTv;

        public RocketUserViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_header);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mReliaoTv = itemView.findViewById(R.id.tv_reliao);
            mHotTv = itemView.findViewById(R.id.tv_hot);
        }

        public void onBind(Rocket rocket) {
            Phoenix.with(simpleDraweeView).load(rocket.face_url);
            mNameTv.setText(rocket.nickname);
            // Status 2 shows the hot label and hides the reliao label; status 3 does the reverse.
            if (rocket.status == 2) {
                mReliaoTv.setVisibility(View.GONE);
                mHotTv.setVisibility(View.VISIBLE);
            } else if (rocket.status == 3) {
                mReliaoTv.setVisibility(View.VISIBLE);
                mHotTv.setVisibility(View.GONE);
            }
            // A fresh listener is set on every bind so a recycled row navigates for the entry it
            // currently shows, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.goToServiceSpaceFragment(rocket.coach_uid, "rocket");
                }
            });
        }
    }

}
