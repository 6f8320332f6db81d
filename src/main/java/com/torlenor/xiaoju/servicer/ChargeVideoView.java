/*
 * Shows a list of Video items as a three-column grid of fixed-size cells. Each cell loads an image
 * and shows a price and an optional description. The host inflates the view from XML, which builds
 * the RecyclerView, and then calls loadData. loadData copies the items and, in edit mode, puts an
 * empty placeholder Video at index 0; the adapter draws that placeholder as an "add" tile. Clicks
 * travel from the view holders to the adapter's OnItemClickListener, which sends them to the
 * host's OnAddClicked or OnItemClicked callbacks.
 */
package com.torlenor.xiaoju.servicer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.citypicker.adapter.decoration.GridItemDecoration;
import com.torlenor.xiaoju.servicer.model.Video;

import java.util.ArrayList;
import java.util.List;

public class ChargeVideoView extends LinearLayout {
    private RecyclerView mRecyclerView;
    private PhotoAdapter mAdapter;
    private Context mContext;

    /**
     * Internal copy of the displayed items, indexed exactly like adapter positions. In edit mode
     * index 0 is the placeholder, so the first real video is at index 1.
     */
    private List<Video> mDataList;

    private boolean mIsEdit;

    public ChargeVideoView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ChargeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ChargeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(mContext);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.space_charge_video_list, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 4dp spacing; the cell width computed in the view holders assumes this
        // column count.
        mRecyclerView.addItemDecoration(new GridItemDecoration(3, DensityUtil.dipToPixels(context, 4)));
    }

    public void loadData(List<Video> dataList, boolean isEdit,
                         OnAddClicked onAddClicked, OnItemClicked onItemClicked) {

        // The caller's list is copied rather than kept, so inserting the placeholder below leaves
        // it untouched, and each call replaces the previous contents.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(dataList);
        mIsEdit = isEdit;
        mOnAddClicked = onAddClicked;
        mOnItemClicked = onItemClicked;

        if (mIsEdit) {
            // Inserted after the copy, so every real item shifts one position: a two-video list
            // becomes placeholder, video A, video B at positions 0, 1, 2.
            mDataList.add(0, new Video()); // add显示为第一张
        }

        // A new adapter is built on every call, so the click listener set below always sees the
        // current mIsEdit and mDataList.
        mAdapter = new PhotoAdapter(mDataList, mIsEdit);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                if (mIsEdit) {
                    // In edit mode position 0 is the add tile; any other position maps straight to
                    // mDataList, which already includes the placeholder offset.
                    if (position == 0) {
                        if (mOnAddClicked != null) {
                            mOnAddClicked.onAddClicked();
                        }

                    } else {
                        if (mOnItemClicked != null) {
                            mOnItemClicked.onItemClicked(mDataList.get(position), position);
                        }
                    }
                } else {
                    if (mOnItemClicked != null) {
                        mOnItemClicked.onItemClicked(mDataList.get(position), position);
                    }
                }
            }

            @Override
            public void onItemEditClick(int position) {
                // Only PhotoViewHolder raises edit clicks, so this position never points at the
                // add tile.
                if (mOnItemClicked != null) {
                    mOnItemClicked.onItemEditClicked(mDataList.get(position), position);
                }
            }
        });
    }

    /**
     * Redraws from mDataList, the internal copy, and does nothing before loadData has created an
     * adapter.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Video> mPhotoList;
        private int HEAD_TYPE = 1;
        private int ITEM_TYPE = 2;
        private boolean mIsEdit;

        public PhotoAdapter(List<Video> model, boolean isEdit) {
            this.mPhotoList = model;
            this.mIsEdit = isEdit;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEAD_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_photo_item_add,
                        parent, false);
                return new HeadViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_charge_video_item,
                        parent, false);
                return new PhotoViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The add tile has no data to bind, so only PhotoViewHolder is bound.
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).onBind(mPhotoList.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With mIsEdit false every position uses ITEM_TYPE, so the placeholder layout appears
            // only in edit mode.
            if (mIsEdit && (position == 0)) {
                return HEAD_TYPE;
            } else {
                return ITEM_TYPE;
            }
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }

        class HeadViewHolder extends RecyclerView.ViewHolder {
            private int ITEM_WIDTH;

            public HeadViewHolder(View itemView) {
                super(itemView);
                // Splits the screen width, minus 24dp, into thirds and subtracts 8dp per cell. For
                // example, a 1080px screen at density 3 gives (1080 - 72) / 3 - 24 = 312px.
                ITEM_WIDTH = (DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 24)) / 3
                        - DensityUtil.dipToPixels(itemView.getContext(), 8);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Height is a fixed multiple of the width, the same factor used in
                // PhotoViewHolder, so the add tile and the video cells line up in height.
                layoutParams.height = (int) (ITEM_WIDTH * 1.4786325f);
                layoutParams.width = ITEM_WIDTH;
                itemView.setLayoutParams(layoutParams);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // Uses the holder's current layout position, which is 0 whenever this
                            // tile is shown, so onItemClick goes to the add callback.
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }


        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView sdvHeader;
            private ImageView iv_edit;

            private TextView tv_price;
            private TextView tv_buy_desc;

            private int ITEM_WIDTH;

            public PhotoViewHolder(View itemView) {
                super(itemView);

                ITEM_WIDTH = (DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 24)) / 3
                        - DensityUtil.dipToPixels(itemView.getContext(), 8);
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = (int) (ITEM_WIDTH * 1.4786325f);
                layoutParams.width = ITEM_WIDTH;
                itemView.setLayoutParams(layoutParams);

                sdvHeader = itemView.findViewById(R.id.sdvHeader);

                iv_edit = itemView.findViewById(R.id.iv_edit);

                tv_price = itemView.findViewById(R.id.tv_price);
                tv_buy_desc = itemView.findViewById(R.id.tv_buy_desc);
            }


            public void onBind(Video model, final int position) {
                int width = ITEM_WIDTH;
                // Requests the image at the cell's exact pixel size, matching the layout params
                // set in the constructor.
                int height = (int) (ITEM_WIDTH * 1.4786325f);

                Phoenix.with(sdvHeader)
                        .setWidth(width)
                        .setHeight(height)
                        .load(model.small_img_url);

                tv_price.setText("￥" + model.price);

                // Visibility is set in both branches because holders are reused; a cell that once
                // showed a description must hide it for an item without one.
                if (!TextUtils.isEmpty(model.buy_desc)) {
                    tv_buy_desc.setVisibility(View.VISIBLE);
                    tv_buy_desc.setText(model.buy_desc);
                } else {
                    tv_buy_desc.setVisibility(View.GONE);
                }

                // Listeners are replaced on each bind so they report the position this holder was
                // bound to.
                iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemEditClick(position);
                        }
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
            }

        }

        /**
         * Set by loadData after the adapter is created; the null checks in the holders drop any
         * click that arrives before then.
         */
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);

            void onItemEditClick(int position);
        }
    }

    /**
     * Host callbacks stored by loadData and read by the adapter's click listener.
     */
    private OnAddClicked mOnAddClicked;

    public interface OnAddClicked {
        void onAddClicked();
    }


    private OnItemClicked mOnItemClicked;

    public interface OnItemClicked {
        void onItemClicked(Video model, int position);

        void onItemEditClicked(Video model, int position);
    }
}
