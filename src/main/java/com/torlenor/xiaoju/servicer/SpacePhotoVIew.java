/*
 * Shows a horizontal strip of video thumbnails, with an optional leading add cell and a trailing
 * more cell, separated by white dividers. After inflation the view sets up its RecyclerView.
 * Callers then get a Builder from with(), set the data, mode and callbacks, and call load().
 * load() trims the list, inserts placeholder entries for the extra cells and installs a
 * PhotoAdapter. The Builder and the adapter share one list object, so a position reported by a
 * click maps straight back to the Builder's list and is routed to the add, more or item callback.
 */
package com.torlenor.xiaoju.servicer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.Video;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpacePhotoVIew extends LinearLayout implements FlexibleDividerDecoration.SizeProvider {
    private RecyclerView mRecyclerView;
    private Context mContext;
    /**
     * Largest number of thumbnails kept outside edit mode; edit mode keeps a fixed three instead.
     */
    private static int MAX_NUM_NO_EDIT = 4;

    public SpacePhotoVIew(Context context) {
        super(context);
        this.mContext = context;
    }


    public SpacePhotoVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public SpacePhotoVIew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Children are inflated here rather than in the constructors, so the strip's RecyclerView
     * exists only once inflation from XML has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(mContext);
    }

    /**
     * Inflates the list layout into this view itself (attachToRoot true), then finds its
     * RecyclerView, lays it out left to right and adds a vertical divider whose width this view
     * supplies through dividerSize.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.space_photo_list, SpacePhotoVIew.this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.white)
                .sizeProvider(this)
                .build());
    }


    /**
     * Each call returns a fresh Builder bound to the RecyclerView, so nothing set on an earlier
     * Builder carries over; it reads mRecyclerView, which only initView assigns, so it must come
     * after onFinishInflate.
     */
    public Builder with() {
        return new Builder().build(mRecyclerView, mContext);
    }

    /**
     * Every gap gets the same width from the space_photo_line_divider dimension; the position and
     * RecyclerView arguments are not used.
     */
    @Override
    public int dividerSize(int i, RecyclerView recyclerView) {
        return mContext.getResources().getDimensionPixelSize(R.dimen.space_photo_line_divider);
    }

    /**
     * Collects data, mode and callbacks for one load; none of the setters touch the RecyclerView,
     * only load() does.
     */
    public static class Builder {
        private RecyclerView mRecyclerView;
        private Context mContext;
        private List<Video> mDataList;
        private OnAddClicked mOnAddClicked;
        private OnItemClicked mOnItemClicked;
        private OnMoreClicked mOnMoreClicked;
        private boolean mIsEdit;
        private boolean mIsShowMore;
        /**
         * Created by load(); it holds the same list object as mDataList.
         */
        private PhotoAdapter mAdapter;

        /**
         * Requires a prior load(), since only load() creates mAdapter.
         */
        public void notifyDataSetChanged() {
            mAdapter.notifyDataSetChanged();
        }

        /**
         * Binds the Builder to the target list and context and returns itself so with() can chain
         * it straight after construction.
         */
        public Builder build(RecyclerView recyclerView, Context context) {
            this.mRecyclerView = recyclerView;
            this.mContext = context;
            return this;
        }

        /**
         * Copies the entries into a list the Builder owns, created on first use and cleared on
         * later calls, so a second call replaces rather than appends and later edits to the
         * caller's list do not reach the strip; dataList must not be null, and this must run
         * before load(), which reads mDataList.
         */
        public Builder setDataList(List<Video> dataList) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            }
            mDataList.clear();
            mDataList.addAll(dataList);
            return this;
        }

        public Builder setIsEdit(boolean isEdit) {
            this.mIsEdit = isEdit;
            return this;
        }

        /**
         * load() can still force this on, when it trims the list or, in edit mode, whenever the
         * list is non-empty.
         */
        public Builder setIsShowMore(boolean isShowMore) {
            this.mIsShowMore = isShowMore;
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

        public Builder setmOnMoreClicked(OnMoreClicked onMoreClicked) {
            this.mOnMoreClicked = onMoreClicked;
            return this;
        }

        /**
         * Example: edit mode with five videos keeps the first three, turns show-more on, then adds
         * a placeholder at index 0 and one at the end, giving add, v1, v2, v3, more. View mode
         * with six keeps four and ends with more, five cells in all. View mode with three keeps
         * all three and has a more cell only if setIsShowMore(true) was called.
         */
        public void load() {
            if (mIsEdit) {
                if (mDataList.size() > 3) {
                    // The first three are copied into a new list before clearing because subList
                    // is a view backed by mDataList and would be emptied by clear().
                    List<Video> trimmed = new ArrayList<>();
                    trimmed.addAll(mDataList.subList(0, 3));
                    mDataList.clear();
                    mDataList.addAll(trimmed);
                    mIsShowMore = true;
                } else if (mDataList.size() > 0) {
                    mIsShowMore = true;
                }
            } else {
                if (mDataList.size() > MAX_NUM_NO_EDIT) {
                    // Same copy-then-clear as in edit mode, keeping MAX_NUM_NO_EDIT entries.
                    List<Video> trimmed = new ArrayList<>();
                    trimmed.addAll(mDataList.subList(0, MAX_NUM_NO_EDIT));
                    mDataList.clear();
                    mDataList.addAll(trimmed);
                    mIsShowMore = true;
                }
            }

            // leading placeholder for the "add" cell, trailing placeholder for the "more" cell
            if (mIsEdit) {
                // These empty Video objects are never bound, because getItemViewType gives their
                // positions the head and footer types.
                Video video = new Video();
                mDataList.add(0, video);
            }
            if (mIsShowMore) {
                Video video = new Video();
                mDataList.add(video);
            }
            // The adapter receives the same list object, so the positions it reports index
            // straight into mDataList.
            mAdapter = new PhotoAdapter(mDataList, mIsEdit, mContext, mIsShowMore);
            mRecyclerView.setAdapter(mAdapter);
            // Holders read the listener only when clicked, so setting it after setAdapter still
            // reaches every cell.
            mAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Routes by position with the same rules as getItemViewType: in edit mode
                    // index 0 is add, the last index is more when show-more is on, and any other
                    // index is a thumbnail passed to mOnItemClicked with its list position, so
                    // edit-mode thumbnails start at position 1.
                    if (mIsEdit) {
                        if (position == 0) {
                            if (mOnAddClicked != null) { //添加.
                                mOnAddClicked.onAddClicked();
                            }
                        } else {
                            if (position == (mDataList.size() - 1)) {
                                if (mIsShowMore) {
                                    if (mOnMoreClicked != null) {  //更多.
                                        mOnMoreClicked.onMoreClicked();
                                    }
                                } else {             //查看图片
                                    if (mOnItemClicked != null)
                                        mOnItemClicked.onItemClicked(mDataList.get(position), position);
                                }
                            } else {             //查看图片
                                if (mOnItemClicked != null)
                                    mOnItemClicked.onItemClicked(mDataList.get(position), position);
                            }
                        }
                    } else {
                        // Outside edit mode there is no add cell, so thumbnails start at index 0.
                        if (position == (mDataList.size() - 1) && mIsShowMore) {
                            if (mOnMoreClicked != null) {  //更多.
                                mOnMoreClicked.onMoreClicked();
                            }
                        } else {             //查看图片
                            if (mOnItemClicked != null) {
                                mOnItemClicked.onItemClicked(mDataList.get(position), position);
                            }
                        }
                    }
                }
            });

        }

        public interface OnAddClicked {
            void onAddClicked();
        }

        public interface OnItemClicked {
            void onItemClicked(Video video, int position);
        }
        public interface OnMoreClicked {
            void onMoreClicked();
        }
    }


    /**
     * Renders the prepared list by position. In edit mode the first slot is the add cell. The last
     * slot is the more cell when show-more is on, and the rest are thumbnails loaded as ITEM_WIDTH
     * squares.
     */
    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int ITEM_WIDTH;
        private int HEAD_TYPE = 1;
        private int ITEM_TYPE = 2;
        private int FOOTER_TYPE = 3;
        private List<Video> mPhotoList;
        private boolean mIsEdit;
        private boolean mIsShowMore;
        private OnItemClickListener mOnItemClickListener;

        public PhotoAdapter(List<Video> dataList, boolean isEdit, Context context, boolean isShowMore) {
            mPhotoList = dataList;
            mIsEdit = isEdit;
            mIsShowMore = isShowMore;
            // Sizes cells so four fit across the screen: screen width less 55dp, split four ways,
            // less 9dp. For example, on a 1080px screen where 55dp is 165px and 9dp is 27px, (1080
            // - 165) / 4 is 228 with integer division, and minus 27 gives 201px.
            ITEM_WIDTH = (DensityUtil.getDisplayWidth(context) - DensityUtil.dipToPixels(context, 55.0F)) / 4 - DensityUtil.dipToPixels(context, 9.0F);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEAD_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_photo_item_add, parent, false);
                return new HeadViewHolder(view);
            } else if (viewType == FOOTER_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_photo_item_more, parent, false);
                return new FooterViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.space_photo_item, parent, false);
                return new PhotoViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only thumbnail holders are bound; the add and more cells are static, so their
            // placeholder Video entries are never read.
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).onBind(mPhotoList.get(position).small_img_url);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with the click routing in Builder.load(); for example, edit mode with
            // add, v1, v2, v3, more gives types 1, 2, 2, 2, 3.
            if (mIsEdit) {
                if (position == 0) {
                    return HEAD_TYPE;
                } else if (mPhotoList.size() - 1 == position && mIsShowMore) {
                    return FOOTER_TYPE;
                } else {
                    return ITEM_TYPE;
                }
            } else {
                if (mPhotoList.size() - 1 == position && mIsShowMore) {
                    return FOOTER_TYPE;
                } else {
                    return ITEM_TYPE;
                }
            }
        }

        @Override
        public int getItemCount() {
            return mPhotoList.size();
        }

        /**
         * Reports clicks with getLayoutPosition, the position currently on screen, which the
         * Builder resolves against its list.
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView sdvHeader;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                sdvHeader = (SimpleDraweeView) itemView.findViewById(R.id.sdvHeader);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }

            /**
             * Loads the image at ITEM_WIDTH by ITEM_WIDTH pixels, matching the add cell's square.
             */
            public void onBind(String url) {
                Phoenix.with(sdvHeader)
                        .setWidth(ITEM_WIDTH)
                        .setHeight(ITEM_WIDTH)
                        .load(url);
            }
        }

        class HeadViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout mRootView;

            public HeadViewHolder(View itemView) {
                super(itemView);
                mRootView = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                // The cast holds only if rl_root is the item layout's root, whose params were
                // generated by the RecyclerView parent during inflation; the cell is then made an
                // ITEM_WIDTH square.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootView.getLayoutParams();
                params.height = ITEM_WIDTH;
                params.width = ITEM_WIDTH;
                mRootView.setLayoutParams(params);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            private ImageView mMoreIvg;

            public FooterViewHolder(View itemView) {
                super(itemView);
                mMoreIvg = (ImageView) itemView.findViewById(R.id.iv_more);
                // Only the image height is set to ITEM_WIDTH, so the more cell matches the
                // thumbnails' height while its width comes from the layout.
                ViewGroup.LayoutParams params = mMoreIvg.getLayoutParams();
                params.height = ITEM_WIDTH;
                mMoreIvg.setLayoutParams(params);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
            }
        }

        /**
         * Shared by all three holder kinds; while it is null, clicks do nothing.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
