/*
 * Shows one square cell per image URL of a single status post, sized by the side length passed in.
 * Each holder receives the whole post and its image index, loads that URL through Phoenix, and
 * reports taps to the shared listener with code 0. updateAdapterData swaps in another post and
 * redraws every cell, so one adapter can serve different posts.
 */
package com.torlenor.xiaoju.status.tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

public class ImageGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener3<StatusInfo> onItemClickListener;
    private StatusInfo statusInfo;
    /**
     * Used for both cell width and height and as the load size, so cells stay square.
     */
    private int itemDimensionSize;

    public ImageGridViewAdapter(Context context , StatusInfo statusInfo , int itemDimensionSize , OnItemClickListener3<StatusInfo> onItemClickListener){
        inflater = LayoutInflater.from(context);
        this.statusInfo = statusInfo;
        this.itemDimensionSize = itemDimensionSize;
        this.onItemClickListener = onItemClickListener;
    }

    public void updateAdapterData(StatusInfo statusInfo){
        this.statusInfo = statusInfo;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(inflater.inflate(R.layout.image_grid_item , viewGroup , false) , itemDimensionSize , onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder viewHolder1 = (ImageViewHolder) viewHolder;
        viewHolder1.bind(statusInfo , i);
    }

    @Override
    public int getItemCount() {
        // Requires the post's image list to be non-null; an empty list shows no cells.
        return statusInfo.images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{

        private Context mContext;
        private OnItemClickListener3<StatusInfo> onItemClickListener;
        private SimpleDraweeView ivContent;
        private int itemDimensionSize;
        public ImageViewHolder(View itemView,int itemDimensionSize , OnItemClickListener3<StatusInfo> onItemClickListener) {
            super(itemView);
            mContext = itemView.getContext();
            this.itemDimensionSize = itemDimensionSize;
            this.onItemClickListener = onItemClickListener;
            SimpleDraweeView ivContent = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            // Inflating with the parent but without attaching provides these layout params, which
            // are resized once per holder rather than on each bind.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = itemDimensionSize;
            params.height = itemDimensionSize;
            this.ivContent =  ivContent;
        }


        public void bind(final StatusInfo statusInfo , final int position){
            String imgUrl = statusInfo.images.get(position);
            // An empty URL skips the load but still installs the click handler.
            if(!TextUtils.isEmpty(imgUrl)){
                Phoenix.with(ivContent)
                        .setWidth(itemDimensionSize)
                        .setHeight(itemDimensionSize)
                        .load(imgUrl);
            }
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        // The listener gets the whole post, and position here is the image index
                        // within it; DiscoverTab's onClick treats code 0 as opening the poster's
                        // space.
                        onItemClickListener.onClick( v,  statusInfo,  position,  0);
                    }
                }
            });
        }
    }
}
