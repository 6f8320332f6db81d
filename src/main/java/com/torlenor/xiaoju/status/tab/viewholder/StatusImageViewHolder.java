/*
 * Binds a status cell that may show one image. The base class's setData fills the shared top and
 * bottom layouts. The thumbnail url is loaded through Fresco's Phoenix helper into a box sized
 * from the screen width. Tapping the image opens a photo browser on originalImageUrl, a separate
 * field. When the url is empty the image view is hidden, and the binding is flushed at the end so
 * the row shows the new model at once.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.controller.SingleImageControllerListener;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbStatusImageLayoutBinding;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.utils.Utils;

public class StatusImageViewHolder extends StatusBaseViewHolder<VdbStatusImageLayoutBinding> {
    public StatusImageViewHolder(LayoutInflater inflater, ViewGroup parent,
            OnItemClickListener3<StatusInfo> onItemClickListener,
            OnFlowerTouchListener onFlowerTouchListener) {
        super(VdbStatusImageLayoutBinding.inflate(inflater, parent, false), onItemClickListener,
                onFlowerTouchListener);
    }

    @Override
    public void bind(final StatusInfo cellModel, int position) {
        super.bind(cellModel, position);
        setData(binding.llTopLayout, binding.llBottomLayout, cellModel, position);
        // A null or empty url hides the image; visibility is set in both branches because a
        // recycled holder keeps whatever state the previous cell left.
        if (!TextUtils.isEmpty(cellModel.url)) {
            binding.sdvImage.setVisibility(View.VISIBLE);
            // The width is the display width minus 124 dp. For example, a 1080 px screen at
            // density 3 gives 1080 - 372 = 708 px. The height is fixed at 173 dp.
            int targetWidth = DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 124);
            int targetHeight = DensityUtil.dipToPixels(itemView.getContext(), 173);
            Phoenix.with(binding.sdvImage).setControllerListener(new SingleImageControllerListener(binding.sdvImage, targetWidth, targetHeight)).load(cellModel.url);
            // A fresh listener is attached on every bind so the click captures this cellModel
            // rather than one from an earlier recycle.
            binding.sdvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network the browser is not opened; instead a tip string is posted on
                    // the RxBus banner channel.
                    if (!Utils.isNetworkAvailable()) {
                        RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "网络连接失败，请检查你的网络");
                        return;
                    }
                    // The tapped view is passed as the thumbnail for the opening animation, and
                    // position 0 is used because only one original url is given.
                    PhotoX.with(itemView.getContext(), PhotoBrowseActivity.class)//
                            .setThumbnailView(v)//
                            .setOriginalUrl(cellModel.originalImageUrl)//
                            .setCurrentPosition(0)//
                            .enabledAnimation(true)//
                            .enabledDragClose(true)//
                            .start();
                }
            });
        } else {
            binding.sdvImage.setVisibility(View.GONE);
        }
        // Applies the layout's binding expressions immediately instead of on the next frame, so a
        // reused row does not briefly show the old status.
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
