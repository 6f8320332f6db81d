/*
 * Binds one UpImgInfo to a fixed-width image cell that either shows an uploaded image or acts as
 * an empty add slot. The constructor sizes the cell once. Bind clears any image left from an
 * earlier binding, uses small_img_url to decide whether the cell is filled, and routes taps to the
 * OnViewClickListener as delete, browse or add events.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.event.OnViewClickListener;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.databinding.VdbCategoryImageItemBinding;

public class CategoryImageViewHolder extends BaseVdbViewHolder<UpImgInfo, VdbCategoryImageItemBinding> {

    private static final String TAG = CategoryImageViewHolder.class.getSimpleName();
    private OnViewClickListener mViewClickListener;

    public CategoryImageViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, OnViewClickListener listener) {
        super(VdbCategoryImageItemBinding.inflate(layoutInflater, viewGroup, false));
        mViewClickListener = listener;
        // Three cells share the screen width minus 59dp of margins; for example, a 1080px screen
        // at density 3 gives (1080 - 177) / 3 = 301px per cell.
        int itemWidth = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 59)) / 3;
        itemView.getLayoutParams().width = itemWidth;
    }

    @Override
    public void bind(UpImgInfo model, int position) {
        super.bind(model, position);
        MLog.i(TAG, "position: " + position + "  " + "model.small_img_url: " + model.small_img_url);
        //这里很重要必须加上这段代码，因为整个列表的图片都是在同一个列表，如果不清空原先的图片信息，就会导致加载时没有占位图，会把原先的图片填充到现在加载的列表。
        binding.sdvView.getHierarchy().reset();
        // The background is cleared three ways so that no drawable from a previous binding
        // survives when the holder is reused.
        binding.sdvView.setBackground(null);
        binding.sdvView.setBackgroundResource(0);
        binding.sdvView.setBackgroundDrawable(null);

        // The delete button is hidden by default so that an empty add slot never shows it; only a
        // non-empty small_img_url reveals it.
        binding.ivDeletedView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(model.small_img_url)) {
            binding.ivDeletedView.setVisibility(View.VISIBLE);
            Phoenix.with(binding.sdvView).load(model.small_img_url);
        }
        binding.ivDeletedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewClickListener != null) {
                    mViewClickListener.onClickDeletedImage(model);
                }
            }
        });
        // A tap on a filled cell browses by adapter position, and a tap on an empty cell asks to
        // add an image; with no listener the tap does nothing.
        binding.sdvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewClickListener != null) {
                    if (!TextUtils.isEmpty(model.small_img_url)) {
                        // 查看大图
                        mViewClickListener.onClickBrowseBigImage(position);
                    } else {
                        // 添加图片
                        mViewClickListener.onClickAddImage();
                    }
                }
            }
        });
        binding.executePendingBindings();
    }
}
