/*
 * Callbacks that image grid items use to report a long press, or a tap to preview, add or delete.
 */
package com.torlenor.xiaoju.status.publish;

import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.album.photo.LocalMedia;

public interface OnImageClickListener {

	void onLongClick(RecyclerView.ViewHolder holder);

	void onClickBrowseBigImage(int position);

	void onClickAddImage();

	void onClickDeletedImage(LocalMedia media);

}
