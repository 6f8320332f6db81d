/*
 * Plain holder pairing one Video and its page index with the player, description, cover mask and
 * container views of that page; it has no behavior.
 */
package com.torlenor.xiaoju.servicer.video.gallery;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.video.VideoPlayerView;

public class VideoLayout {

    public Video video;
    public int position;
    public RelativeLayout rl_red_package_container;
    public RelativeLayout rl_red_package;
    public TextView tv_video_desc;
    public VideoPlayerView playerView;
    public SimpleDraweeView iv_video_cover_mask;

}
