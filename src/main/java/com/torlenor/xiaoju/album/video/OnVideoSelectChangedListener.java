/*
 * Callbacks from the video grid: selection-list changes and taps made in single mode.
 */
package com.torlenor.xiaoju.album.video;

import java.util.ArrayList;

public interface OnVideoSelectChangedListener {
  void onChange(ArrayList<VideoInfo> selectedImages);

  void onClickVideo(VideoInfo imageInfo, int position);
}
