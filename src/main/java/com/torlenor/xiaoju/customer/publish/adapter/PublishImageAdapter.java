/*
 * Shows the image slots of a publish form as data-bound items, each sized to a third of the screen
 * width minus a fixed margin. A slot with a small_img_url displays that image and a delete button,
 * while a slot with an empty url acts as a placeholder whose tap asks to add an image. The first
 * slot is labelled as the cover and the rest as pictures. Every click is reported to the
 * OnViewClickListener given at construction, and a null listener turns clicks off.
 */
package com.torlenor.xiaoju.customer.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.databinding.VdbPublishImageItemBinding;

import java.util.List;

public class PublishImageAdapter extends BaseAdapter<UpImgInfo> {

    private OnViewClickListener mViewClickListener;

    public PublishImageAdapter(Context context, List<UpImgInfo> list, OnViewClickListener viewClickListener) {
        super(context, list);
        this.mViewClickListener = viewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(mLayoutInflater, parent, mViewClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Rows come from the inherited mData list; the position is passed on because it picks the
        // label and the browse index.
        imageViewHolder.bind(mData.get(position), position);
    }

    static class ImageViewHolder extends BaseVdbViewHolder<UpImgInfo, VdbPublishImageItemBinding> {

        private OnViewClickListener mViewClickListener;

        public ImageViewHolder(LayoutInflater inflater, ViewGroup parent, OnViewClickListener viewClickListener) {
            super(VdbPublishImageItemBinding.inflate(inflater, parent, false));
            this.mViewClickListener = viewClickListener;
            // Width is computed once per holder and written into the item's layout params before
            // it is laid out.
            int srceenWidth = DensityUtil.getDisplayWidth(mContext);
            int fiveWidth = DensityUtil.dipToPixels(mContext, 59.0F);
            // Example: a 1080px-wide screen at density 3 gives 59dp = 177px, so each item is (1080
            // - 177) / 3 = 301px wide.
            int ivWidth = (srceenWidth - fiveWidth) / 3;
            itemView.getLayoutParams().width = ivWidth;
        }

        @Override
        public void bind(final UpImgInfo model, final int position) {
            super.bind(model, position);

            //重置
            binding.sdvView.getHierarchy().reset();
            binding.sdvView.setBackground(null);
            binding.sdvView.setBackgroundResource(0);
            binding.sdvView.setBackgroundDrawable(null);

            // The first slot reads 封面 (cover) and every other slot 图片 (picture).
            if (position == 0) {
                binding.tvImgDesc.setText("封面");
            } else {
                binding.tvImgDesc.setText("图片");
            }
            // Hidden first and shown only when the slot has an image, so placeholder slots never
            // show a delete button.
            binding.ivDeletedView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.small_img_url)) {
                binding.ivDeletedView.setVisibility(View.VISIBLE);
                Phoenix.with(binding.sdvView)
                        .load(model.small_img_url);
            }
            // The delete callback receives the model itself, not its position.
            binding.ivDeletedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewClickListener != null) {
                        mViewClickListener.onClickDeletedImage(model);
                    }
                }
            });

            // A slot with an image opens the full-size browser at its position; an empty slot asks
            // to add an image.
            binding.sdvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewClickListener != null) {
                        //是否是占位图片
                        if (!TextUtils.isEmpty(model.small_img_url)) {
                            mViewClickListener.onClickBrowseBigImage(position);
                        } else {
                            mViewClickListener.onClickAddImage();
                        }
                    }
                }
            });

            // Applies the pending binding changes at once, so the recycled view shows the new
            // values before RecyclerView measures it.
            binding.executePendingBindings();
        }
    }

}
