/*
 * Shared constants for the album screens: media type codes, Bundle keys and selection mode values.
 */
package com.torlenor.xiaoju.album.photo;

public interface PhotoConstants {
  int TYPE_IMAGE = 1;
  int TYPE_VIDEO = 2;

  String MODE_KEY = "mode_key";
  int MODE_MULTIPLE = 1; // 多选
  int MODE_SINGLE = 2;   // 单选

  String MAX_SELECTED_COUNT_KEY = "max_selected_count"; // 最大选择数量
  String MAX_TIME_KEY = "max_time_key"; // 视频时长
  /**
   * Both time limits are whole seconds; the video adapter multiplies them by 1000 to compare with
   * milliseconds.
   */
  String MIN_TIME_KEY = "min_time_key"; // 视频时长
}
