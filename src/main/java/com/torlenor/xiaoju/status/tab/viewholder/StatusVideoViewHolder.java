/*
 * Binds a status cell with a video. The cover image is loaded into a box sized from the screen,
 * the same way the image cell does it. Tapping the play overlay opens VideoPlayActivity with the
 * video url. The whole video frame is hidden when there is no cover, even if a url exists. With a
 * cover but no url, the tap does nothing.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.controller.SingleImageControllerListener;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbStatusVideoLayoutBinding;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.video.VideoPlayActivity;

public class StatusVideoViewHolder extends StatusBaseViewHolder<VdbStatusVideoLayoutBinding> {
    public StatusVideoViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<StatusInfo> onItemClickListener, OnFlowerTouchListener onFlowerTouchListener) {
        super(VdbStatusVideoLayoutBinding.inflate(inflater, parent, false), onItemClickListener, onFlowerTouchListener);
    }

    @Override
    public void bind(final StatusInfo cellModel, int position) {
        super.bind(cellModel, position);
        setData(binding.llTopLayout, binding.llBottomLayout, cellModel, position);
        // Visibility depends on the cover, not the url; recycled holders need the GONE branch to
        // clear a previous cell's video.
        if (!TextUtils.isEmpty(cellModel.cover)) {
            binding.flVideo.setVisibility(View.VISIBLE);
            // The box is the display width minus 124 dp, by 173 dp.
            int targetWidth = DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 124);
            int targetHeight = DensityUtil.dipToPixels(itemView.getContext(), 173);
            Phoenix.with(binding.sdvImage).setControllerListener(new SingleImageControllerListener(binding.sdvImage, targetWidth, targetHeight)).load(cellModel.cover);
            // The click goes on flPlay, not on the cover view. It is set again on each bind so it
            // uses the current cellModel.
            binding.flPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network, a tip is posted on the RxBus banner channel and playback is
                    // not started.
                    if (!Utils.isNetworkAvailable()) {
                        RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "网络连接失败，请检查你的网络");
                        return;
                    }
                    if (!TextUtils.isEmpty(cellModel.url)) {
                        // mContext is held by the base class.
                        VideoPlayActivity.start(mContext, cellModel.url, false);
                    }
                }
            });
        } else {
            binding.flVideo.setVisibility(View.GONE);
        }
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
