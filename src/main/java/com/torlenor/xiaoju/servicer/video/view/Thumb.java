package com.torlenor.xiaoju.servicer.video.view;

/**
 * A thumbnail of the video strip, as kept by VideoThumbnailView.setThumbs; no caller reads one.
 */
public class Thumb {
}
