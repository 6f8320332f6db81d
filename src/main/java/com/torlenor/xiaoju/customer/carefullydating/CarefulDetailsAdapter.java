/*
 * Builds the two pages of a vertical detail pager from one CarefullyDetailInfo. Page 0 is a header
 * that shows either a photo banner or a playing video. Page 1 is a list run by
 * CarefullyDetailsBottomAdapter, with an optional send button. Clicks on the header's back and
 * share icons and on the send button go to the CareDetailsEventHandler, which may be null. The
 * header's video player is kept so the host can pause, resume and release it through stopVideo,
 * startVideo and destroyVideo; these do nothing until a video header has been built.
 */
package com.torlenor.xiaoju.customer.carefullydating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.view.CareDetailsEventHandler;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.databinding.VdbCarefulDetailsHeadBinding;
import com.torlenor.xiaoju.servicer.model.Photo;
import com.torlenor.xiaoju.video.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class CarefulDetailsAdapter extends PagerAdapter {

    private CarefullyDetailInfo mCarefullyDetailInfo;
    private CareDetailsEventHandler mCareDetailsEventHandler;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Created on the first build of page 1 and reused when that page is built again, so the list
     * keeps one adapter over the same record.
     */
    private CarefullyDetailsBottomAdapter mCarefullyDetailsBottomAdapter;
    /**
     * Holds the list of the most recently built page 1; scrollToBottom reads it.
     */
    private RecyclerView recyclerView;
    /**
     * Set only when the header is built with a non-photo cover; a rebuilt header replaces it.
     */
    private VideoPlayerView mVideoPlayerView;

    public CarefulDetailsAdapter(CarefullyDetailInfo carefullyDetailInfo, CareDetailsEventHandler careDetailsEventHandler, Context context) {
        this.mCarefullyDetailInfo = carefullyDetailInfo;
        this.mCareDetailsEventHandler = careDetailsEventHandler;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Fixed at a header page and a content page; any position other than 0 builds the content
        // page.
        return 2;
    }

    @Override
    public boolean isViewFromObject( @NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(container.getContext());
        }
        View view;
        if (position == 0) {
            // Inflated with no parent, so its layout params are applied only when addView below
            // attaches it.
            VdbCarefulDetailsHeadBinding headView = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.vdb_careful_details_head, null, false);
            view = headView.getRoot();
            setupHeadViews(headView);
        } else {

            view =  mLayoutInflater.inflate(R.layout.vdb_careful_details_content, container, false);

            recyclerView =  view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // Reused if it exists, so rebuilding page 1 does not create a second adapter over the
            // same data.
            if (mCarefullyDetailsBottomAdapter == null) {
                mCarefullyDetailsBottomAdapter = new CarefullyDetailsBottomAdapter(mCarefullyDetailInfo, mCareDetailsEventHandler);
            }
            recyclerView.setAdapter(mCarefullyDetailsBottomAdapter);
            Button submitBtn = view.findViewById(R.id.btn_bottom);
            // Only the value 1 shows the button; any other value hides it.
            if (mCarefullyDetailInfo.show_send_button == 1) {
                submitBtn.setVisibility(View.VISIBLE);
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCareDetailsEventHandler != null) {
                            mCareDetailsEventHandler.onYue();
                        }
                    }
                });
            } else {
                submitBtn.setVisibility(View.GONE);
            }
        }
        // The root view's id becomes 0 for the header or 1 for the content page.
        view.setId(position);
        // The pager expects the page to be attached here; destroyItem detaches it again by the
        // same view.
        container.addView(view);
        return view;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void setupHeadViews(VdbCarefulDetailsHeadBinding headView) {
        // Cover type 1 means a photo banner; every other type takes the video branch.
        if (mCarefullyDetailInfo.cover.type == 1) {
            headView.flVideo.setVisibility(View.GONE);

            // The cover photos page through the banner; a null photos list would throw here.
            List<BannerInfo> list = new ArrayList<>();
            for (Photo photo : mCarefullyDetailInfo.cover.photos) {
                // Each photo becomes one banner entry with its large image URL and type 1; for
                // example, three photos give three entries in the same order.
                BannerInfo bannerInfo = new BannerInfo();
                bannerInfo.img_path = photo.big_img_url;
                bannerInfo.type = 1;
                list.add(bannerInfo);
            }
            headView.bhfBanner.setAdapter(list);
            headView.bhfBanner.setVisibility(View.VISIBLE);
            headView.ivPhotoBg.setVisibility(View.VISIBLE);
        } else {
            headView.ivPhotoBg.setVisibility(View.GONE);
            headView.flVideo.setVisibility(View.VISIBLE);
            // Playback starts as soon as the header is built, so the header page plays at once.
            headView.commonVideoPlayerView
                    .setCoverView(mCarefullyDetailInfo.cover.img_path).setPlayerPath(mCarefullyDetailInfo.cover.video).start();
            headView.commonVideoPlayerView.setOnStartListener(new VideoPlayerView.OnStartListener() {
                @Override
                public void onStartListener() {
                    // The progress bar appears only once playback has actually started.
                    headView.pbVideo.setVisibility(View.VISIBLE);
                }
            });
            mVideoPlayerView = headView.commonVideoPlayerView;
            headView.commonVideoPlayerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
                @Override
                public void onCurrentPlayPosition(int position, int allDuration) {

                }

                @Override
                public void onCurrentProgressChange(int progress, String mediaUrl) {
                    // Only the percentage callback is used; the position and duration callback is
                    // left empty.
                    headView.pbVideo.setProgress(progress);
                }
            });

        }
        // The title and toolbar icons are set up for both the photo and the video cover.
        headView.tvTitle.setText(mCarefullyDetailInfo.cover.title);
        headView.toolbarLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCareDetailsEventHandler != null) {
                    mCareDetailsEventHandler.onActionBack();
                }
            }
        });

        headView.toolbarRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCareDetailsEventHandler != null) {
                    mCareDetailsEventHandler.onActionShare();
                }
            }
        });
    }
    public void scrollToBottom() {
    	 // Moves to the last row of the list's adapter; with the bottom adapter's fixed two rows,
    	 // that is row 1.
    	 recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount()-1);
    }

    public void stopVideo() {
        if (mVideoPlayerView != null) {
            // Pauses playback without releasing the player, so startVideo can resume it later.
            mVideoPlayerView.onPause();
            MLog.e("stopVideo", mVideoPlayerView);
        }
    }
    public void startVideo() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.onResume();
        }
    }
    /**
     * Releases the player; this is meant for when the host is being torn down.
     */
    public void destroyVideo() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.onDestroy();
        }
    }
}
