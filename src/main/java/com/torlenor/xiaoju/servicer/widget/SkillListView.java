/*
 * Shows SkillDetails entries as a grid of tiles, with an optional add tile and delete buttons in
 * edit mode. The RecyclerView and its adapter are built in onFinishInflate. The adapter works on
 * the same list object as mSkillList, so setData refills that list and re-attaches the adapter.
 * Tile clicks travel up through the adapter's OnItemClickListener to this view. It sends them to
 * OnAddClicked when the entry's sid is empty, and to OnItemClicked or OnDeleteClicked otherwise.
 */
package com.torlenor.xiaoju.servicer.widget;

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

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.skill.SkillConstants;

import java.util.ArrayList;
import java.util.List;

public class SkillListView extends LinearLayout {
    private RecyclerView mRecyclerView;
    public Context mContext;
    private List<SkillDetails> mSkillList;
    private PhotoAdapter mAdapter;
    private OnAddClicked mOnAddClicked;
    private OnItemClicked mOnItemClicked;
    private OnDeleteClicked mOnDeleteClicked;
    private boolean mIsEdit;

    public SkillListView(Context context) {
        super(context);
        mContext = context;
    }

    public SkillListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
    }

    public SkillListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
    }


    /**
     * mRecyclerView and mAdapter are created here, so setIsEdit and setData need inflation to have
     * finished first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(mContext);
    }


    /**
     * The adapter is not refreshed here. Tiles pick up the new flag the next time they are created
     * or bound, for example by a following setData.
     */
    public void setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        mAdapter.setIsEdit(mIsEdit);
    }

    public void setData(List<SkillDetails> data) {
        mSkillList.clear();
        mSkillList.addAll(data);
        // In edit mode, fewer than six entries get one extra blank SkillDetails appended, which
        // the adapter shows as the add tile when its sid is empty. This reads mIsEdit, so
        // setIsEdit has to come before setData. For example, four skills become five entries in a
        // three-column grid.
        if (mIsEdit && data.size() < 6) {
            mSkillList.add(new SkillDetails());
        }
        MLog.e("SkillDetails",mSkillList.size());
        // The count here includes any appended entry: exactly two entries use a two-column grid,
        // and any other count uses three columns. Setting the adapter again makes the RecyclerView
        // rebuild its items from the refilled list.
        if (mSkillList.size() == 2) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerView.setAdapter(mAdapter);
        } else{
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView.setAdapter(mAdapter);

        }
    }

    public void setOnAddClicked(OnAddClicked onAddClicked) {
        mOnAddClicked = onAddClicked;
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        mOnItemClicked = onItemClicked;
    }

    public void setOnDeleteClicked(OnDeleteClicked onDeleteClicked) {
        mOnDeleteClicked = onDeleteClicked;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.skill_show_list, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // This list object is handed to the adapter and never replaced, so setData's clear and
        // addAll change the adapter's data directly.
        mSkillList = new ArrayList<>();
        mAdapter = new PhotoAdapter(mSkillList, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty sid marks the add slot, matching how getItemViewType picks ADD_TYPE, so
                // its click goes to OnAddClicked instead of OnItemClicked.
                if (TextUtils.isEmpty(mSkillList.get(position).sid)) {
                    if (mOnAddClicked != null) {
                        mOnAddClicked.onAddClicked();
                    }
                } else {
                    if (mOnItemClicked != null) {
                        mOnItemClicked.onItemClicked(position);
                    }
                }
            }

            @Override
            public void onDelete(int position) {
                if (mOnDeleteClicked != null) {
                    mOnDeleteClicked.onDeleteClicked(position);
                }
            }
        });

    }


    private static class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SkillDetails> mPhotoList;
        private Context mContext;
        private int ADD_TYPE = 1;
        private int NORMAL_TYPE = 2;
        private PhotoAdapter.OnItemClickListener mOnItemClickListener;
        /**
         * Tile size in pixels, set in getItemCount and applied to each holder's layout params when
         * that holder is created.
         */
        private int ITEM_WIDTH;
        private int ITEM_HEIGHT;
        private boolean mIsEdit;

        public PhotoAdapter(List<SkillDetails> photoList, Context context) {
            mPhotoList = photoList;
            mContext = context;
        }

        public void setIsEdit(boolean mIsEdit){
            this.mIsEdit = mIsEdit;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // HeadViewHolder has no bind step, so the add tile gets its size and click handler
            // only at creation.
            if (viewType == ADD_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_show_item_add,
                        parent, false);
                return new PhotoAdapter.HeadViewHolder(view, mContext);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_show_item,
                        parent, false);
                return new PhotoAdapter.PhotoViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PhotoViewHolder) {
                ((PhotoViewHolder) holder).onBind(mPhotoList.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (TextUtils.isEmpty(mPhotoList.get(position).sid)) {
                return ADD_TYPE;
            } else {
                return NORMAL_TYPE;
            }
        }

        @Override
        public int getItemCount() {
            // Tile size depends on the entry count. Two entries get tiles half of (screen width
            // minus 24dp) wide and 1.2 times a third of that width high. One entry, or three or
            // more, get square tiles a third of (screen width minus 12dp). With zero entries the
            // previous size is kept. If 24dp is 72px on a 1080px screen, two entries give 504 by
            // 403 px, and otherwise 348 by 348 px.
            if (mPhotoList.size() < 3 && mPhotoList.size() != 1) {
                if (mPhotoList.size() == 2) {
                    ITEM_WIDTH = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24f)) / 2;
                    ITEM_HEIGHT = (int) (1.2 * ((DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24f)) / 3));
                }
            } else {
                ITEM_WIDTH = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 12f)) / 3;
                ITEM_HEIGHT = ITEM_WIDTH;
            }
            return mPhotoList.size();
        }

        class HeadViewHolder extends RecyclerView.ViewHolder {
            private View mRootView;


            public HeadViewHolder(View itemView, Context context) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
                mRootView = itemView.findViewById(R.id.rl_root);
                // The item view was inflated with the parent passed in, so it already has layout
                // params to resize.
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = ITEM_WIDTH;
                params.height = ITEM_HEIGHT;
            }
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private View mRootView;
            private SimpleDraweeView sdvHeader;
            private ImageView mDeleteIvg;
            private TextView mSkillNameTv;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                sdvHeader = itemView.findViewById(R.id.sdv_icon);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getLayoutPosition());
                        }
                    }
                });
                mDeleteIvg = itemView.findViewById(R.id.iv_delete);
                // The delete icon's visibility at creation follows edit mode; onBind then decides
                // it again for each entry.
                if (mIsEdit){
                    mDeleteIvg.setVisibility(VISIBLE);
                }else {
                    mDeleteIvg.setVisibility(GONE);
                }
                mSkillNameTv =itemView.findViewById(R.id.tv_skill_name);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                params.width = ITEM_WIDTH;
                params.height = ITEM_HEIGHT;
            }

            public void onBind(SkillDetails skillDetails){
                // In edit mode the delete icon shows for every status except VERIFYING.
                if (skillDetails.status!=SkillConstants.SkillTypeConstants.VERIFYING&&mIsEdit){
                    mDeleteIvg.setVisibility(VISIBLE);
                }else{
                    mDeleteIvg.setVisibility(GONE);
                }

                if (skillDetails.status == SkillConstants.SkillTypeConstants.PASS) {
                    Phoenix.with(sdvHeader).load(skillDetails.icon);
                } else {
                    Phoenix.with(sdvHeader).load(skillDetails.gray_icon);
                }
                MLog.e("status",skillDetails.status);

                // Status picks the label. NOT_SUBMIT and ADD append the not-committed text, or use
                // a fixed string when the name is empty. VERIFYING and NOT_PASS append their own
                // suffix. Any other status shows the bare name.
                if (skillDetails.status == SkillConstants.SkillTypeConstants.NOT_SUBMIT || skillDetails.status ==SkillConstants.SkillTypeConstants.ADD) {
                    if (TextUtils.isEmpty(skillDetails.name)) {
                        mSkillNameTv.setText(R.string.noe_commit_skill);
                    } else {
                        mSkillNameTv.setText( skillDetails.name+mContext.getString(R.string.not_commit));
                    }
                } else if (skillDetails.status == SkillConstants.SkillTypeConstants.VERIFYING) {
                    mSkillNameTv.setText(skillDetails.name+mContext.getString(R.string.auditing));
                } else if (skillDetails.status ==SkillConstants.SkillTypeConstants.NOT_PASS){
                    mSkillNameTv.setText(skillDetails.name +mContext.getString(R.string.not_pass));
                } else{
                    mSkillNameTv.setText(skillDetails.name);
                }

                // A new listener is set on each bind. It reads getLayoutPosition when clicked, so
                // it reports the tile's current position rather than its position at bind time.
                mDeleteIvg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDelete(getLayoutPosition());
                        }
                    }
                });

            }
        }

        public void setOnItemClickListener(PhotoAdapter.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
            void onDelete(int position);
        }
    }

    public interface OnAddClicked {
        void onAddClicked();
    }

    public interface OnItemClicked {
        void onItemClicked(int position);
    }

    public interface OnDeleteClicked {
        void onDeleteClicked(int position);
    }
}
