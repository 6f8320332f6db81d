/*
 * Callback from the album grid for selection changes and single-mode photo taps.
 */
package com.torlenor.xiaoju.album.photo;

import java.util.ArrayList;

public interface OnPhotoSelectChangedListener {

    void onChange(ArrayList<LocalMedia> localMedia);

    void onClickPhoto(LocalMedia localMedia, int position);

}
