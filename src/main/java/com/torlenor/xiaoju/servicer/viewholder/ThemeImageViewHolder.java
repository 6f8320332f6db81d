/*
 * Shows one thumbnail in an image grid and opens a photo browser over the whole list when it is
 * tapped. bind loads small_img_url into the cell and sets a click handler. The handler converts
 * the cell's position in the full list into its index among images that have a big_img_url, which
 * are the same entries getPhotos keeps. It then starts PhotoBrowseActivity through PhotoX with the
 * grid's layout manager.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.databinding.VdbCategoryImageItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ThemeImageViewHolder extends BaseVdbViewHolder<UpImgInfo, VdbCategoryImageItemBinding> {
    /**
     * Layout manager of the hosting grid, handed to PhotoX when the browser opens.
     */
    private GridLayoutManager mGridLayoutManager;

    public ThemeImageViewHolder(LayoutInflater inflater, ViewGroup parent, GridLayoutManager gridLayoutManager) {
        super(VdbCategoryImageItemBinding.inflate(inflater, parent, false));
        this.mGridLayoutManager = gridLayoutManager;
    }

    /**
     * Callers must use this overload with the full list; position is the cell's index in that list
     * and is captured when the cell is bound.
     */
    public void bind(final List<UpImgInfo> data, UpImgInfo cellModel, final int position) {
        super.bind(cellModel, position);
        // The thumbnail loads only when a small URL is present.
        if (!TextUtils.isEmpty(cellModel.small_img_url)) {
            Phoenix.with(binding.sdvView).load(cellModel.small_img_url);
        }
        binding.sdvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts earlier entries that have a big image, since getPhotos drops the rest.
                // For [A with big, B without, C with big], tapping C at position 2 gives current
                // 1, which is C's index in the browsed list [A, C].
                int current = 0;
                for (int i = 0; i < position; i++) {
                    if (!TextUtils.isEmpty(data.get(i).big_img_url)) {
                        current++;
                    }
                }
                PhotoX.with(itemView.getContext(), PhotoBrowseActivity.class)
                        .setLayoutManager(mGridLayoutManager)
                        .setPhotoList(getPhotos(data))
                        .setCurrentPosition(current)
                        .enabledAnimation(true)
                        .start();
            }
        });
    }

    /**
     * 获取图片列表
     */
    public ArrayList<PhotoInfo> getPhotos(List<UpImgInfo> data) {
        int len = data.size();
        ArrayList<PhotoInfo> photoInfoList = new ArrayList<>();
        // Entries without big_img_url are skipped; each kept one carries its small URL as
        // thumbnail and its big URL as original. An empty list gives an empty result.
        for (int i = 0; i < len; i++) {
            UpImgInfo info = data.get(i);
            if (!TextUtils.isEmpty(info.big_img_url)) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.thumbnailUrl = info.small_img_url;
                photoInfo.originalUrl = info.big_img_url;
                photoInfoList.add(photoInfo);
            }
        }
        return photoInfoList;
    }
}
