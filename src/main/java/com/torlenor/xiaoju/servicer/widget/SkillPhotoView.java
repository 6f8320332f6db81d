/*
 * Shows up to a row of skill photos as a horizontally scrolling list, with an "add" tile after the
 * photos while there are fewer than three. The view inflates its own layout once it has been
 * inflated from XML, and with() then hands out a Builder bound to its RecyclerView. The Builder
 * keeps one list of UpImgInfo, gives that same list object to a PhotoAdapter in load(), and turns
 * adapter clicks into add, item or delete callbacks. Click routing in the Builder and item typing
 * in the adapter share the same rule: below three photos, the position just past the last photo is
 * the add tile.
 */
package com.torlenor.xiaoju.servicer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能照片列表
 */

public class SkillPhotoView extends LinearLayout implements FlexibleDividerDecoration.SizeProvider {

    /**
     * Assigned only in initView, so it stays null until onFinishInflate has run.
     */
    private RecyclerView mRecyclerView;
    public Context mContext;


    public SkillPhotoView(Context context) {
        super(context);
        this.mContext = context;
    }

    public SkillPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public SkillPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * The constructors only store the context, so the child layout and RecyclerView exist only for
     * instances inflated from a layout file.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(mContext);
    }

    /**
     * Inflates into this view with attachToRoot true, lays the list out horizontally, and adds
     * white vertical dividers whose width comes from this view as the SizeProvider.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.skill_photo_list, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.white)
                .sizeProvider(this)
                .build());
    }

    /**
     * Returns the same pixel width for every position, so the gaps between tiles are all equal.
     */
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mContext.getResources().getDimensionPixelSize(R.dimen.space_photo_line_divider);
    }


    /**
     * Each call creates a fresh Builder bound to this view's RecyclerView; if called before
     * onFinishInflate, the Builder holds a null RecyclerView.
     */
    public Builder with() {
        return new Builder().build(mRecyclerView, mContext);
    }

    /**
     * 生成照片控件builder
     */
    public static class Builder {
        private RecyclerView mRecyclerView;
        private List<UpImgInfo> mDataList;
        private Context mContext;
        private PhotoAdapter mAdapter;
        private OnAddClicked mOnAddClicked;
        private OnItemClicked mOnItemClicked;
        private OnDeleteClicked mOnDeleteClicked;

        public Builder build(RecyclerView recyclerView, Context context) {
            this.mRecyclerView = recyclerView;
            this.mContext = context;
            return this;
        }

        /**
         * Copies the entries into a list owned by the Builder, and null counts as empty. Because
         * load() hands this same list object to the adapter, calling this after load() and then
         * notifyDataSetChanged() refreshes the shown photos.
         */
        public Builder setDataList(List<UpImgInfo> dataList) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            mDataList.clear();
            mDataList.addAll(dataList);
            return this;
        }

        public Builder setOnAddClicked(OnAddClicked onAddClicked) {
            this.mOnAddClicked = onAddClicked;
            return this;
        }

        public Builder setOnItemClicked(OnItemClicked onItemClicked) {
            this.mOnItemClicked = onItemClicked;
            return this;
        }

        public Builder setOnDeleteClicked(OnDeleteClicked onDeleteClicked) {
            this.mOnDeleteClicked = onDeleteClicked;
            return this;
        }


        /**
         * setDataList must be called first, since mDataList is only created there. Each call
         * builds and installs a new adapter.
         */
        public void load() {
            // Copying into a temporary list and refilling leaves mDataList's contents and order
            // the same.
            List<UpImgInfo> beans = new ArrayList<>();
            beans.addAll(mDataList);
            mDataList.clear();
            mDataList.addAll(beans);
            mAdapter = new PhotoAdapter(mDataList, mContext);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {

                    // Matches PhotoAdapter.getItemViewType. With 0 photos, the single tile is the
                    // add tile. With 2 photos, positions 0 and 1 report their big_img_url and
                    // position 2 calls onAddClicked. The callbacks are invoked without a null
                    // check, so the ones that can fire must be set before load.
                    if (mDataList.size() < 3) {
                        if (mDataList.size() == 0) {
                            mOnAddClicked.onAddClicked();

                        } else {
                            if (position == mDataList.size()) {
                                mOnAddClicked.onAddClicked();
                            } else {
                                mOnItemClicked.onItemClicked(mDataList.get(position).big_img_url, position);
                            }
                        }
                    } else {
                        // With three or more photos there is no add tile, so every position maps
                        // to a photo.
                        mOnItemClicked.onItemClicked(mDataList.get(position).big_img_url, position);
                    }


                }

                // Only forwards the position. The list is not changed here, so the receiver must
                // update it and call notifyDataSetChanged.
                @Override
                public void onDelete(int position) {
                    mOnDeleteClicked.onDeleteClicked(position);
                }

            });

        }

        /**
         * 添加点击回调
         */
        public interface OnAddClicked {
            void onAddClicked();
        }

        /**
         * 条目点击回调
         */
        public interface OnItemClicked {
            void onItemClicked(String imageUrl, int position);
        }

        /**
         * 删除点击
         */
        public interface OnDeleteClicked {
            void onDeleteClicked(int position);
        }

        /**
         * Works only after load(), because mAdapter is assigned there.
         */
        public void notifyDataSetChanged() {
            mAdapter.notifyDataSetChanged();

        }


    }

    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type ids: ADD_TYPE is the trailing add tile, NORMAL_TYPE a photo.
         */
        private int ADD_TYPE = 1;
        private int NORMAL_TYPE = 2;
        private List<UpImgInfo> mPhotoList;
        private Context mContext;
        private int ITEM_WIDTH;


        public PhotoAdapter(List<UpImgInfo> photoList, Context context) {
            mPhotoList = photoList;
            mContext = context;
            // Three tiles across the screen after 48dp of margins. Example: a 1080px-wide display
            // at density 3 gives (1080 - 144) / 3 = 312px.
            ITEM_WIDTH = (DensityUtil.getDisplayWidth(context) - DensityUtil.dipToPixels(context, 48)) / 3;
        }


        /**
         * The int argument is the view type from getItemViewType, despite its name, so it is
         * compared with ADD_TYPE.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            MLog.e("NORMAL_TYPE" + position);

            if (position == ADD_TYPE) {

                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skill_photo_item_add, viewGroup,
                        false);
                return new HeadViewHolder(itemView, mContext);
            } else {
                MLog.e("NORMAL_TYPE");
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skill_photo_item, viewGroup,
                        false);
                return new PhotoViewHolder(itemView);
            }
        }

        /**
         * The add tile has no data to bind. Only photo holders load an image, using the same
         * position as the list.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof PhotoViewHolder) {
                MLog.e("NORMAL_TYPE");
                ((PhotoViewHolder) viewHolder).onBind(mPhotoList.get(position).big_img_url);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With fewer than three photos, the position equal to the size is the add tile; with
            // an empty list that is position 0.
            if (mPhotoList.size() < 3) {
                if (mPhotoList.size() == 0) {
                    return ADD_TYPE;
                } else {
                    if (position == mPhotoList.size()) {
                        return ADD_TYPE;
                    }
                }
            }

            return NORMAL_TYPE;
        }


        /**
         * Returns 1 for an empty list (only the add tile), size + 1 for one or two photos, and
         * just size from three upward, matching getItemViewType.
         */
        public int getItemCount() {
            if (mPhotoList.size() == 0) {
                return 1;
            } else {
                if (mPhotoList.size() < 3) {
                    return mPhotoList.size() + 1;
                }
            }

            return mPhotoList.size();


        }

        /**
         * The add tile is a square 8dp smaller than ITEM_WIDTH, e.g. 312 - 24 = 288px at density
         * 3.
         */
        class HeadViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout mRootView;

            public HeadViewHolder(View itemView, Context context) {
                super(itemView);
                mRootView = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                layoutParams.height = ITEM_WIDTH - DensityUtil.dipToPixels(mContext, 8);
                layoutParams.width = ITEM_WIDTH - DensityUtil.dipToPixels(mContext, 8);
                mRootView.setLayoutParams(layoutParams);

                itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The layout position is what the Builder compares against the list
                            // size to tell the add tile from a photo.
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });


            }
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView sdvHeader;
            private RelativeLayout mRootView;
            private ImageView mDeleteIvg;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                mRootView = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                // Photo tiles take the full ITEM_WIDTH square.
                layoutParams.height = ITEM_WIDTH;
                layoutParams.width = ITEM_WIDTH;


                sdvHeader = (SimpleDraweeView) itemView.findViewById(R.id.sdvHeader);
                itemView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });

                mDeleteIvg = (ImageView) itemView.findViewById(R.id.iv_delete);
                // The delete icon has its own listener, so a tap on it reports onDelete instead of
                // onItemClick.
                mDeleteIvg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDelete(getLayoutPosition());
                        }
                    }
                });


            }

            /**
             * Decodes the image at ITEM_WIDTH minus 8dp on each side, the same size as the add
             * tile.
             */
            public void onBind(String URL) {
                Phoenix.with(sdvHeader).setWidth(ITEM_WIDTH - DensityUtil.dipToPixels(mContext, 8))
                        .setHeight(ITEM_WIDTH - DensityUtil.dipToPixels(mContext, 8))
                        .load(URL);
            }


        }

        private OnItemClickListener mOnItemClickListener;

        public interface OnItemClickListener {
            void onItemClick(int position);

            void onDelete(int position);
        }

        /**
         * Until this is set, taps on any tile are ignored by the null checks in the holders.
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

    }
}
