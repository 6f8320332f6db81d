/*
 * Adapts a list of videos to a three-column grid of tiles. In edit mode an add tile takes the
 * first position. The constructor computes the column width once and passes it to each holder,
 * which sizes its item view and cover images from it. getItemViewType chooses between the add tile
 * and a video tile. onBindViewHolder fills only video tiles, setting the cover, the play and
 * delete handlers and the paid-video overlay. All clicks go to one OnItemClickListener, and the
 * position is read at click time.
 */
package com.torlenor.xiaoju.servicer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.servicer.model.Video;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list held by reference; the item count is its size.
     */
    private List<Video> mVideoList;
    /**
     * View type of the add tile; video tiles use the default type 0 that RecyclerView.Adapter
     * returns.
     */
    private int HEAD_TYPE = 1;
    private Context mContext;
    private int itemDimensionSize;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    /**
     * Edit mode adds the add tile at position 0 and shows the delete button on each video tile.
     */
    private boolean mIsEdit;

    public VideoListAdapter(Context context, List<Video> videoList, boolean isEdit) {
        this.mIsEdit = isEdit;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mVideoList = videoList;
        // Screen width minus three 4dp gaps, split over three columns. On a 1080px-wide screen at
        // density 3, 4dp is 12px, so (1080 - 36) / 3 = 348px per tile.
        itemDimensionSize = (DensityUtil.getDisplayWidth(context) - DensityUtil.dipToPixels(context, 4) * 3) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both tile types are created at the same column width.
        if (viewType == HEAD_TYPE) {
            return new HeadViewHolder(inflater.inflate(R.layout.space_photo_list_item_add, parent, false), itemDimensionSize);
        } else {
            return new VideoViewHolder(inflater.inflate(R.layout.vdb_item_video_list, parent, false), itemDimensionSize);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add tiles need no binding, so only video holders are filled. Because the count is the
        // list size alone, in edit mode position 0 is the add tile and list element 0 is never
        // bound to a video cell.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.bind(mVideoList.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 in edit mode is the add tile. Every other position, and every position
        // outside edit mode, is a video tile.
        if (mIsEdit) {
            if (position == 0) {
                return HEAD_TYPE;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }


    }

    @Override
    public int getItemCount() {
        return mVideoList.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sets the item size in code, overriding the size from the layout file. Height is width
         * times 1.4786325, truncated: a 348px-wide tile is 514px tall.
         */
        public HeadViewHolder(View itemView, int columnWidth) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = columnWidth;
            layoutParams.height = (int) (columnWidth * 1.4786325f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; without one the tap is ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick();
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Implemented by the host screen: onItemClick handles tile and play taps, onDeleteClick the
     * close button, and onAddClick the add tile.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, Video video);

        public void onDeleteClick(int position, Video video);

        void onAddClick();
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mVideoCoverImg;
        private ImageView mPlayIv;
        private FrameLayout fl_close;
        private FrameLayout fl_red_package;
        private TextView tv_price;
        private TextView tv_buy_num;
        private TextView tv_desc;
        private SimpleDraweeView iv_video_cover_mask;
        private ImageView iv_new;
        private int itemDimensionSize;
        private Context mContext;
        /**
         * Current user's id, read once per holder. bind uses it to tell the viewer's own videos
         * from other users' videos.
         */
        private long myUid;

        /**
         * Looks up every child view once. Edit mode is fixed per adapter, so the close button's
         * visibility is set here rather than on each bind.
         */
        public VideoViewHolder(View itemView, int columnWidth) {
            super(itemView);
            mContext = itemView.getContext();
            itemDimensionSize = columnWidth;
            myUid = UserManager.get().getUserId();
            mVideoCoverImg = itemView.findViewById(R.id.iv_video_cover);
            iv_video_cover_mask = itemView.findViewById(R.id.iv_video_cover_mask);
            mPlayIv = itemView.findViewById(R.id.iv_play);
            fl_close = itemView.findViewById(R.id.fl_close);
            fl_red_package = itemView.findViewById(R.id.fl_red_package);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_buy_num = itemView.findViewById(R.id.tv_buy_num);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            iv_new = itemView.findViewById(R.id.iv_new);

            if (mIsEdit) {
                fl_close.setVisibility(View.VISIBLE);
            } else {
                fl_close.setVisibility(View.GONE);
            }

            // Same sizing rule as the add tile, so video tiles and the add tile line up in the
            // grid.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = columnWidth;
            layoutParams.height = (int) (columnWidth * 1.4786325f);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // getAdapterPosition is read at click time so the item matches the current
                        // position after moves. A click during layout can return NO_POSITION (-1),
                        // which is ignored.
                        mOnItemClickListener.onItemClick(pos,
                                mVideoList.get(pos));
                    }
                }
            });
        }

        /**
         * Runs on every bind of a recycled holder. The cover is requested at the tile's pixel
         * size. The click handlers read getAdapterPosition when tapped rather than using the
         * position argument, so a moved item still reports its current index.
         */
        public void bind(Video video, int position) {
            Phoenix.with(mVideoCoverImg).setWidth(itemDimensionSize).setHeight((int) (itemDimensionSize * 1.4786325f)).load(video.big_img_url);

            // A tap on the play icon reports the same event as a tap on the tile itself.
            RxView.clicks(mPlayIv, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    int pos = getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(pos,
                                mVideoList.get(pos));
                    }
                }
            });
            // The close button is visible only in edit mode, so delete events can only come from
            // there.
            RxView.clicks(fl_close, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    int pos = getAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onDeleteClick(pos,
                                mVideoList.get(pos));
                    }
                }
            });
            // Type 5 gets the paid overlay: a blurred copy of the cover is drawn over it, along
            // with a badge, the price and the buyer count.
            if (video.type == 5) {
                iv_video_cover_mask.setVisibility(View.VISIBLE);
                fl_red_package.setVisibility(View.VISIBLE);
                tv_buy_num.setVisibility(View.VISIBLE);
                Phoenix.with(iv_video_cover_mask).setWidth(itemDimensionSize).setHeight((int) (itemDimensionSize * 1.4786325f)).setNeedBlur(true).load(video.big_img_url);
                // The price text is the price followed by a fixed suffix; the buyer count is
                // wrapped in fixed text.
                tv_price.setText(video.price + ".00 元");
                tv_buy_num.setText("已有" + video.buy_num + "人打赏");

                // is_new equal to 1 shows the new marker; any other value hides it.
                if (video.is_new == 1) {
                    iv_new.setVisibility(View.VISIBLE);
                } else {
                    iv_new.setVisibility(View.GONE);
                }

                // If the viewer bought the video (has_buy 1) and does not own it, price, count and
                // note are hidden and the already-rewarded background is used. Owners and
                // non-buyers see the price and buyer count, plus the note only when buy_desc is
                // not empty.
                if (video.has_buy == 1 && video.coach_uid != myUid) {
                    tv_price.setVisibility(View.GONE);
                    tv_buy_num.setVisibility(View.GONE);
                    tv_desc.setVisibility(View.GONE);
                    fl_red_package.setBackgroundResource(R.drawable.shipinji_yidashanghongbao);
                } else {
                    tv_price.setVisibility(View.VISIBLE);
                    tv_buy_num.setVisibility(View.VISIBLE);
                    fl_red_package.setBackgroundResource(R.drawable.shipinji_hongbao);
                    if (!TextUtils.isEmpty(video.buy_desc)) {
                        tv_desc.setVisibility(View.VISIBLE);
                        tv_desc.setText(video.buy_desc);
                    } else {
                        tv_desc.setVisibility(View.GONE);
                    }
                }

            } else {
                // Holders are recycled, so a video of any other type hides the overlay views that
                // an earlier type-5 video may have shown.
                iv_video_cover_mask.setVisibility(View.GONE);
                fl_red_package.setVisibility(View.GONE);
                tv_buy_num.setVisibility(View.GONE);
                tv_desc.setVisibility(View.GONE);
                iv_new.setVisibility(View.GONE);
            }
        }
    }
}
