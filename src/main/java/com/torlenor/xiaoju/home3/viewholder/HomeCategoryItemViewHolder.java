/*
 * Binds one category entry into an icon and a label, and reports taps on the whole row to the
 * OnBannerClickListener as onIconClick. The caller passes in the layout resource, which must
 * contain views with the ids sdv_image and tv_name.
 */
package com.torlenor.xiaoju.home3.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.viewholder.BaseViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryInfo;

/**
 *         急速导航
 */
public class HomeCategoryItemViewHolder extends BaseViewHolder<HomeCategoryInfo> {

    private OnBannerClickListener mOnBannerClickListener;
    private TextView tv_name;
    private SimpleDraweeView sdv_image;

    public HomeCategoryItemViewHolder(LayoutInflater inflater, int res, ViewGroup parent, OnBannerClickListener listener) {
        super(inflater, res, parent);
        mOnBannerClickListener = listener;

        sdv_image = findViewById(R.id.sdv_image);
        tv_name = findViewById(R.id.tv_name);
    }

    @Override
    public void bind( final HomeCategoryInfo cellModel, final int position) {
        super.bind(cellModel, position);

        // Loads the icon URL through Phoenix into sdv_image, and the title is shown unchanged.
        Phoenix.with(sdv_image).load(cellModel.icon_url);
        tv_name.setText(cellModel.title);
        // Replaces the click listener on every bind, so each tap carries the current cellModel and
        // position, not those from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnBannerClickListener != null) mOnBannerClickListener.onIconClick(cellModel, position);
            }
        });
    }
}
