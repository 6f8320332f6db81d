/*
 * Binds one page of gifts into grid cells. onCreateViewHolder uses the chat cell layout for type 2
 * and the plain layout otherwise, and sets each cell to a quarter of the display width.
 * onBindViewHolder fills the image, name and price and wires the click. Types 0 and 2 hide the
 * count and show a selection background driven by each gift's isSelect flag; any other type shows
 * send_num instead. The white text style is fixed for each adapter by the four-argument
 * constructor.
 */
package com.torlenor.xiaoju.videochat.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.List;

public class VideoGiftAdapter extends RecyclerView.Adapter<VideoGiftAdapter.GiftViewHolder> {

    private int mType = 0;
    private List<VideoGiftInfo> mGift;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * False unless set by the four-argument constructor; when true, bind paints the name and price
     * white.
     */
    private boolean whiteStyle;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, VideoGiftInfo gift);
    }

    public VideoGiftAdapter(Context context, int type, List<VideoGiftInfo> gift) {
        this.mContext = context;
        this.mType = type;
        this.mGift = gift;
    }

    public VideoGiftAdapter(Context context, int type, List<VideoGiftInfo> gift, boolean isWhite) {
        this.mContext = context;
        this.mType = type;
        this.mGift = gift;
        this.whiteStyle = isWhite;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_gift_item, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_item, parent, false);
        }
        // Inflating with the parent but attachToRoot false gives the view layout params from that
        // parent, so this is non-null. The quarter width matches the four-column grid that
        // GiftPageAdapter sets up.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        params.width = DensityUtil.getDisplayWidth(mContext) / 4;
        view.setLayoutParams(params);

        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        VideoGiftInfo gift = mGift.get(position);
        // A null entry leaves the recycled holder showing whatever it last bound.
        if (gift != null) {
            if (mType == 0 || mType == 2) {
                holder.giftNum.setVisibility(View.GONE);
                if (gift.isSelect) {
                    holder.layoutMain.setBackgroundResource(R.drawable.customer_gift_checked_bg);
                } else {
                    // Resetting to transparent matters because holders are recycled; without it a
                    // deselected cell could keep another gift's checked background.
                    holder.layoutMain.setBackgroundResource(android.R.color.transparent);
                }
            } else {
                holder.giftNum.setVisibility(View.VISIBLE);
                holder.giftNum.setText(gift.send_num);
                // Clears any compound drawables around the price text in this mode.
                holder.giftPrice.setCompoundDrawables(null, null, null, null);
            }
            ImageLoader.loadImage(holder.giftImage, gift.gift_url);
            holder.giftPrice.setText(gift.gift_price);
            holder.giftName.setText(gift.gift_name);
            // The listener field is read at click time, so a listener set after binding still gets
            // clicks, with the gift bound here.
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, gift);
                    }
                }
            });
            if (whiteStyle) {
                holder.giftName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.giftPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mGift == null ? 0 : mGift.size();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView giftImage;
        public TextView giftPrice;
        public TextView giftName;
        public TextView giftNum;
        public RelativeLayout layoutMain;

        public GiftViewHolder(View itemView) {
            super(itemView);
            findView(itemView);
        }

        private void findView(View view) {
            layoutMain = view.findViewById(R.id.ll_main);
            giftImage = view.findViewById(R.id.gift_image);
            giftNum = view.findViewById(R.id.gift_num);
            giftPrice = view.findViewById(R.id.gift_price);
            giftName = view.findViewById(R.id.gift_name);
        }
    }
}
