/*
 * Shows one CategoryInfo as an icon and a title and forwards taps to an OnItemClickListener. The
 * owner inflates the item view and passes it in. bind returns early for a null model, which leaves
 * the previous content and click listener untouched.
 */
package com.torlenor.xiaoju.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.OnItemClickListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;

public class HomeViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private SimpleDraweeView ivIcon;

    private OnItemClickListener<CategoryInfo> mOnItemClickListener;

    public HomeViewHolder(View itemView, OnItemClickListener<CategoryInfo> onItemClickListener) {
        super(itemView);
        this.mOnItemClickListener = onItemClickListener;
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivIcon = itemView.findViewById(R.id.iv_icon);
    }

    public void bind(final CategoryInfo cellModel, final int position) {
        if (cellModel == null) {
            return;
        }

        // Icon and title are written only when non-empty. Otherwise the view keeps its earlier
        // content.
        if (!TextUtils.isEmpty(cellModel.icon_url)) {
            Phoenix.with(ivIcon).load(cellModel.icon_url);
        }

        if (!TextUtils.isEmpty(cellModel.name)) {
            tvTitle.setText(cellModel.name);
        }

        // Rebound on each call so the tap reports this bind's model and position. A null listener
        // ignores the tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, cellModel, position);
                }
            }
        });
    }
}
