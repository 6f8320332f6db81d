/*
 * Status cell whose images sit in a two-column grid, with the shared top and bottom parts filled
 * by StatusBaseViewHolder.setData. The grid's width is fixed in the constructor from a cell size
 * worked out from the screen width. The image adapter is built on the first bind and later only
 * handed the new StatusInfo. Tapping an image opens PhotoBrowseActivity through PhotoX with all
 * the status's images, or, when the network is down, posts a banner tip on RxBus instead.
 */
package com.torlenor.xiaoju.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dating.rxbus.RxBus;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.citypicker.adapter.decoration.GridItemDecoration;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbStatusImageGridLayoutBinding;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.status.tab.ImageGridViewAdapter;
import com.torlenor.xiaoju.status.tab.OnFlowerTouchListener;
import com.torlenor.xiaoju.utils.Utils;

import java.util.ArrayList;

public class StatusImageFourGridViewHolder extends StatusBaseViewHolder<VdbStatusImageGridLayoutBinding> {

    private ImageGridViewAdapter mImageGridViewAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Set on the first bind so a recycled holder keeps one adapter and only updates it.
     */
    private boolean isAdapterSet;

    /**
     * Cell side is the screen width minus 126dp, split three ways: a 1080px screen at density 3
     * gives (1080 - 378) / 3 = 234px. The initializer runs after the super constructor, so
     * itemView already exists.
     */
    private int itemDimensionSize = (DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 126)) / 3;

    public StatusImageFourGridViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<StatusInfo> listener, OnFlowerTouchListener flowerTouchListener) {
        super(VdbStatusImageGridLayoutBinding.inflate(inflater, parent, false), listener, flowerTouchListener);
        ViewGroup.LayoutParams layoutParams=binding.rvImages.getLayoutParams();

        // Two cells plus 1dp: with 234px cells at density 3 that is 468 + 3 = 471px, matching the
        // 2-column grid and its 1dp decoration.
        layoutParams.width = itemDimensionSize * 2 + DensityUtil.dipToPixels(itemView.getContext(), 1);
        binding.rvImages.setLayoutParams(layoutParams);



        mLayoutManager = new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false);
        binding.rvImages.setLayoutManager(mLayoutManager);
        binding.rvImages.addItemDecoration(new GridItemDecoration(2, DensityUtil.dipToPixels(itemView.getContext(), 1)));
    }

    @Override
    public void bind(StatusInfo statusInfo, int position) {
        super.bind(statusInfo, position);

        setData(binding.llTopLayout, binding.llBottomLayout,statusInfo, position);

        if (!isAdapterSet) {
            isAdapterSet = true;
            // Built only once, so the click lambda keeps the first bind's context; it reads the
            // images from the data argument, not from statusInfo.
            mImageGridViewAdapter = new ImageGridViewAdapter(itemView.getContext(), statusInfo, itemDimensionSize, (view, data, position1, action) -> {


                if (!Utils.isNetworkAvailable()) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, "网络连接失败，请检查你的网络");
                    return;
                }

                ArrayList<String> url = data.images;
                ArrayList<String> originUrl = data.originalImages;

                // images and originalImages are paired by index, so originalImages needs at least
                // as many entries as images or get(i) throws.
                int size = url.size();
                ArrayList<PhotoInfo> photoInfoList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.thumbnailUrl = url.get(i);
                    photoInfo.originalUrl = originUrl.get(i);
                    photoInfoList.add(photoInfo);
                }
                // The tapped index becomes the browser's starting photo, and the grid's layout
                // manager goes along with the list.
                PhotoX.with(itemView.getContext(), PhotoBrowseActivity.class).setLayoutManager(mLayoutManager).setPhotoList(photoInfoList).setCurrentPosition(position1).enabledAnimation(true).enabledDragClose(true).start();
            });
            binding.rvImages.setAdapter(mImageGridViewAdapter);
        } else {
            mImageGridViewAdapter.updateAdapterData(statusInfo);
        }

        binding.setCellModel(statusInfo);
        // Runs the pending data bindings now instead of on the next frame, so the reused cell
        // shows the new model at once.
        binding.executePendingBindings();
    }
}
