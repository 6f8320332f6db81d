/*
 * Shows ProfessionalData entries in rows that reuse rocket_layout, with a Phoenix-loaded avatar
 * and a nickname, and keeps the reliao label hidden for every entry. The adapter holds the same
 * list object it hands to BaseAdapter, so setList refills it in place, and onBindViewHolder reads
 * rows from it by position. Tapping a row opens the service skill screen using the entry's
 * callback url and post data, its coach_uid as a string, the source "professionlist" and the
 * CategoryInfo given at construction.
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
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.ProfessionalData;
import com.torlenor.xiaoju.nav.Navigator;

import java.util.List;

public class TopProfessionalAdapter extends BaseAdapter<ProfessionalData> {

    private Context mContext;
    private List<ProfessionalData> mList;
    /**
     * Passed unchanged to every row's navigation call; null is forwarded as is.
     */
    private CategoryInfo mCategoryInfo;

    public TopProfessionalAdapter(Context context, List<ProfessionalData> data, CategoryInfo categoryInfo) {
        super(context, data);
        this.mList = data;
        this.mContext = context;
        this.mCategoryInfo = categoryInfo;
    }

    /**
     * Refills the shared list without notifying the RecyclerView; passing this same list empties
     * it, and null throws after the clear.
     */
    public void setList(List<ProfessionalData> list) {
        mList.clear();
        mList.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rocket_layout, parent, false);
        return new TopProfessionalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopProfessionalViewHolder topViewHolder = (TopProfessionalViewHolder) holder;
        topViewHolder.onBind(mList.get(position));
    }

    public class TopProfessionalViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView simpleDraweeView;
        private TextView mNameTv, mReliaoTv;
        private ImageView mPlayIvg;

        public TopProfessionalViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_header);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mReliaoTv = itemView.findViewById(R.id.tv_reliao);
            mPlayIvg = itemView.findViewById(R.id.iv_play);
        }

        public void onBind(ProfessionalData professionalData) {
            Phoenix.with(simpleDraweeView).load(professionalData.face_url);
            mNameTv.setText(professionalData.nickname);
            // Hidden for every entry, whatever it holds; the play icon is left as the layout and
            // earlier binds set it.
            mReliaoTv.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callback_data must be non-null or the tap throws a NullPointerException;
                    // coach_uid is turned into a string with String.valueOf before navigating.
                    Navigator.goToServiceSkillFragment(professionalData.callback_data.url, professionalData.callback_data.postData, String.valueOf(professionalData.coach_uid), "professionlist", mCategoryInfo);
                }
            });
        }
    }

}
