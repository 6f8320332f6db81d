/*
 * Image callbacks: deleting receives the UpImgInfo, browsing receives a position, and adding
 * receives nothing.
 */
package com.torlenor.xiaoju.customer.event;

import com.torlenor.xiaoju.customer.model.UpImgInfo;

public interface OnViewClickListener {

    void onClickDeletedImage(UpImgInfo info);

    void onClickBrowseBigImage(int position);

    void onClickAddImage();
}
