/*
 * Caches a nearby cell's image and name views and, before the cell is shown, can force its width
 * to a value the caller computed.
 */
package com.torlenor.xiaoju.customer.home.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

/**
 * A servicer of a nearby block: photo and name, in a cell of the width the pager gives.
 */
public class HomeNearbyInnerViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView pic;
    public TextView name;

    public HomeNearbyInnerViewHolder(View itemView, int itemWidth) {
        super(itemView);
        pic = itemView.findViewById(R.id.sdv_pic);
        name = itemView.findViewById(R.id.tv_name);
        // Zero or less keeps the layout's own width.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // A view inflated without a parent has no layout params, so the width is then left
            // alone.
            if (params != null) {
                params.width = itemWidth;
                itemView.setLayoutParams(params);
            }
        }
    }
}
