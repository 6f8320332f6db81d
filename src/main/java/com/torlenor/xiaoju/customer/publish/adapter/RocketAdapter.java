/*
 * Binds Rocket entries into RecyclerView rows inflated from rocket_layout, each with a
 * Phoenix-loaded avatar, a nickname and a status-dependent indicator. The adapter keeps the same
 * list object it gives to BaseAdapter, setList refills that list in place, and onBindViewHolder
 * reads from it by position. Status 1 shows the play icon and status 3 shows the reliao label.
 * Tapping a row navigates to the service space screen for the entry's coach_uid with the source
 * "rocket".
 */
package com.torlenor.xiaoju.customer.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.torlenor.xiaoju.nav.Navigator;

import java.util.List;

public class RocketAdapter extends BaseAdapter<Rocket> {

    private Context mContext;
    /**
     * Shared with BaseAdapter, so edits made through setList are what the rows read.
     */
    private List<Rocket> mList;

    public RocketAdapter(Context context, List<Rocket> data) {
        super(context, data);
        this.mList = data;
        this.mContext = context;
    }

    /**
     * Refills the shared list without notifying the RecyclerView; passing this same list empties
     * it, and null throws after the clear.
     */
    public void setList(List<Rocket> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rocket_layout, parent, false);
        return new RocketUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RocketUserViewHolder rocketViewHolder = (RocketUserViewHolder) holder;
        rocketViewHolder.onBind(mList.get(position));
    }

    public class RocketUserViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView simpleDraweeView;
        private TextView mNameTv, mReliaoTv;
        private ImageView mPlayIvg;

        public RocketUserViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_header);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mReliaoTv = itemView.findViewById(R.id.tv_reliao);
            mPlayIvg = itemView.findViewById(R.id.iv_play);
        }

        public void onBind(Rocket rocket) {
            Phoenix.with(simpleDraweeView).load(rocket.face_url);
            mNameTv.setText(rocket.nickname);
            // Status 1 shows the play icon and hides the reliao label; status 3 does the reverse.
            if (rocket.status == 1) {
                mReliaoTv.setVisibility(View.GONE);
                mPlayIvg.setVisibility(View.VISIBLE);
            } else if (rocket.status == 3) {
                mReliaoTv.setVisibility(View.VISIBLE);
                mPlayIvg.setVisibility(View.GONE);
            }
            // Reset on each bind so a recycled row opens the service space of its current entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.goToServiceSpaceFragment(rocket.coach_uid, "rocket");
                }
            });
        }
    }

}
