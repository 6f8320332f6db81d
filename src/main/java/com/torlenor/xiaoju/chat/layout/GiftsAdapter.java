/*
 * Binds gift entries into a RecyclerView, each cell sized to a quarter of the display width. The
 * type passed to the constructor chooses the mode. Type 0 hides the count and paints a checked
 * background on selected gifts, while any other type shows each gift's send_num instead. Every
 * cell loads the gift image and shows its price and name, and taps are reported by adapter
 * position to an optional listener.
 */
package com.torlenor.xiaoju.chat.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

import java.util.List;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GiftViewHolder> {

    // 普通类型
    private int mType = 0;
    private List<VideoGiftInfo> mGift;

    /**
     * Receives the tapped cell view and its position in the list given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public GiftsAdapter(Context context, int type, List<VideoGiftInfo> list) {
        mContext = context;
        mType = type;
        mGift = list;
        // Reads mGift.size(), so the constructor needs a non-null list.
        MLog.e("GiftWidget", mGift.size());
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the item layout's params exist and can be changed
        // before the holder is returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_gift_item, parent, false);
        ViewGroup.LayoutParams padding = view.getLayoutParams();
        padding.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = DensityUtil.getDisplayWidth(mContext);
        // A quarter of the display width: for example, 1080px gives 270px cells, four across.
        padding.width = width / 4;
        view.setLayoutParams(padding);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, final int position) {
        final VideoGiftInfo videoGift = mGift.get(position);
        // Null entries are skipped without binding.
        if (videoGift == null) {
            return;
        }

        // Only type 0 reflects isSelect, and the background is set or cleared on every bind
        // because holders are reused.
        if (mType == 0) {
            holder.giftNum.setVisibility(View.GONE);
            if (videoGift.isSelect) {
                holder.layoutMain.setBackgroundResource(R.drawable.customer_gift_checked_bg);
            } else {
                holder.layoutMain.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            holder.giftNum.setVisibility(View.VISIBLE);
            holder.giftNum.setText(videoGift.send_num);
        }

        ImageLoader.loadImage(holder.giftImage, videoGift.gift_url);
        holder.giftPrice.setText(videoGift.gift_price);
        holder.giftName.setText(videoGift.gift_name);

        // The listener is read at click time, so a listener set after binding still receives taps;
        // the position reported is the one captured at bind.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mGift ? 0 : mGift.size();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layoutMain;
        public SimpleDraweeView giftImage;
        public TextView giftNum;
        public TextView giftPrice;
        public TextView giftName;

        public GiftViewHolder(View view) {
            super(view);
            findView(view);
        }

        /**
         * Looks up the cell's child views once per holder, so binding does not search for them
         * again.
         */
        private void findView(View view) {
            layoutMain = (RelativeLayout) view.findViewById(R.id.ll_main);
            giftImage = (SimpleDraweeView) view.findViewById(R.id.gift_image);
            giftNum = (TextView) view.findViewById(R.id.gift_num);
            giftPrice = (TextView) view.findViewById(R.id.gift_price);
            giftName = (TextView) view.findViewById(R.id.gift_name);
        }
    }
}
