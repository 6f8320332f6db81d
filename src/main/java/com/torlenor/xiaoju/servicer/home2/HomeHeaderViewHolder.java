/*
 * Binds the header row of a service-space page: it feeds the space's video list and cover video
 * into a VideoSlideView, sets up the toolbar buttons, and turns each click into a call on the
 * shared ServiceHomePageEventHandler. The id strings, the self flag and the handler come in
 * through the constructor and stay fixed for the holder's life, while bind() reads fresh data from
 * a ServicerSpaceInfo each time the row is bound. Clicks on the slide view's choose button are
 * mapped by onBtnClick from the bottom button's type string to one of several handler callbacks.
 * Every callback checks the handler for null, so with no handler the clicks do nothing.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;
import com.torlenor.xiaoju.servicer.servicespace.widget.VideoSlideView;
import com.torlenor.xiaoju.sharedpreference.AppConfig;

import java.util.List;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
    private String mSid;
    private String mUid;
    private boolean mIsSelf;
    private ServiceHomePageEventHandler mEventHandler;
    /**
     * Looked up once in the constructor and exposed through getVideoSlideView so the adapter can
     * reach the same widget after creation.
     */
    private VideoSlideView videoSlideView;
    private FrameLayout toolbarLeftIcon;
    private RelativeLayout head_toolbar;
    private FrameLayout toolbar_right_icon;
    private ImageView iv_right_icon;

    public HomeHeaderViewHolder(@NonNull View itemView, String mSids, String mUids, boolean mIsSelf, ServiceHomePageEventHandler mEventHandlers) {
        super(itemView);
        this.mSid = mSids;
        this.mUid = mUids;
        this.mIsSelf = mIsSelf;
        this.mEventHandler = mEventHandlers;
        videoSlideView = itemView.findViewById(R.id.vsv);
        toolbarLeftIcon = itemView.findViewById(R.id.toolbar_left_icon);
        head_toolbar = itemView.findViewById(R.id.head_toolbar);
        toolbar_right_icon = itemView.findViewById(R.id.toolbar_right_icon);
        iv_right_icon = itemView.findViewById(R.id.iv_right_icon);
    }

    public void bind(ServicerSpaceInfo servicerSpaceInfo, int pos) {
        // The space-level playVideo flag is copied onto each list video and onto the cover video
        // before they are handed over, so the slide view can read it per item; a null or empty
        // list skips the loop and is still passed to setVideoList as is.
        List<Video> videos = servicerSpaceInfo.videos;
        if (videos != null && videos.size() > 0) {
            for (Video video : videos) {
                video.playVideo = servicerSpaceInfo.playVideo;
            }
        }
        Video facevideo = servicerSpaceInfo.facevideo;
        if (facevideo != null) {
            facevideo.playVideo = servicerSpaceInfo.playVideo;
        }
        videoSlideView.setVideoList(videos, facevideo, servicerSpaceInfo.video_free_time);
        videoSlideView.setBtnInfo(mIsSelf, servicerSpaceInfo);

        // A new listener is installed on each bind, and its callbacks capture this call's
        // servicerSpaceInfo, so clicks after a rebind see the newest data rather than the first
        // one bound.
        videoSlideView.setOnViewClickListener(new VideoSlideView.OnViewClickListener() {
            @Override
            public void onVideoListClick() {
                if (mEventHandler != null) {
                    mEventHandler.onVideoListClick();
                }
            }

            @Override
            public void onChooseBtnClick() {
                // Without a bottom button no handler call is made; otherwise its type string picks
                // the callback in onBtnClick.
                if (servicerSpaceInfo.bottom_button != null) {
                    HomeHeaderViewHolder.this.onBtnClick(servicerSpaceInfo.bottom_button.type);
                }
            }

            @Override
            public void onJumpClick() {
                if (mEventHandler != null) {
                    mEventHandler.onJumpClick();
                }
            }

            @Override
            public void onShare() {
                if (mEventHandler != null) {
                    mEventHandler.onShare();
                }
            }

            @Override
            public void onShoucang() {
                // The handler must be set even for the URL path, though that path opens a web page
                // instead of calling it. A non-empty wish button URL wins over the status: the
                // page opens and 1 is put into AppConfig.shareType. With an empty or null URL the
                // status is reduced to 1 or 0, for example status 1 sends 1 while status 2 or 0
                // sends 0.
                if (mEventHandler != null && servicerSpaceInfo.wish_btn != null) {
                    if (!TextUtils.isEmpty(servicerSpaceInfo.wish_btn.url)) {
                        Navigator.goToWebFragment(servicerSpaceInfo.wish_btn.url);
                        AppConfig.shareType.put(1);
                    } else {
                        MLog.i("wish_btn.status = " + servicerSpaceInfo.wish_btn.status);
                        if (servicerSpaceInfo.wish_btn.status == 1) {
                            mEventHandler.onWishBtnClick(1);
                        } else {
                            mEventHandler.onWishBtnClick(0);
                        }
                    }
                }
            }

            @Override
            public void callVideo() {
                if (mEventHandler != null) {
                    mEventHandler.onCallVideo();
                }
            }

            @Override
            public void onPublishOrder() {
                if (mEventHandler != null) {
                    mEventHandler.onPublishOrder();
                }
            }

            @Override
            public void onShowGiftPanel() {
                if (mEventHandler != null) {
                    mEventHandler.onShowGiftPanel();
                }
            }

            @Override
            public void onClickChat() {
                if (mEventHandler != null) {
                    mEventHandler.onClickChat();
                }
            }
        });
        // The icon follows the self flag fixed at construction: the edit selector for one's own
        // space, the more icon otherwise; the same onActionRight call fires either way.
        if (mIsSelf) {
            iv_right_icon.setImageResource(R.drawable.space_edit_selector);
        } else {
            iv_right_icon.setImageResource(R.drawable.pub_more_bai);
        }
        head_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        toolbarLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mEventHandler) {
                    mEventHandler.onActionBack();
                }
            }
        });
        toolbar_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mEventHandler) {
                    mEventHandler.onActionRight();
                }
            }
        });
    }

    /**
     * Used by the adapter to keep a reference to this header's slide view once the holder is
     * created.
     */
    public VideoSlideView getVideoSlideView() {
        return videoSlideView;
    }

    /**
     * 按钮点击
     */
    private void onBtnClick(String vipBtn) {
        // An empty or null type and most known types go to onYueBtnClick; grab_list and rocket go
        // to onChooseBtnClick, and top goes to onOfflineUserClick. A type not listed, say vip,
        // matches no branch and nothing happens. Matching is exact and case-sensitive, so Rocket
        // falls through as well.
        if (TextUtils.isEmpty(vipBtn)) {
            if (null != mEventHandler) {
                mEventHandler.onYueBtnClick();
            }
        } else {
            if (vipBtn.equals("wish")) {//心愿单
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("grab_list")) {
                if (null != mEventHandler) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (vipBtn.equals("rocket")) {
                if (null != mEventHandler) {
                    mEventHandler.onChooseBtnClick();
                }
            } else if (vipBtn.equals("banner")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("homepage_layer")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("notification")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("chat")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("orderlist")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("orderdetail")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("top")) {
                if (null != mEventHandler) {
                    mEventHandler.onOfflineUserClick();
                }
            } else if (vipBtn.equals("top_list")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            } else if (vipBtn.equals("wish_search")) {
                if (null != mEventHandler) {
                    mEventHandler.onYueBtnClick();
                }
            }
        }


    }
}
