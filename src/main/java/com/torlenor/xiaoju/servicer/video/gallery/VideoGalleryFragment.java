/*
 * Shows the videos passed in a Bundle as a swipeable full-screen pager, tracks the current page,
 * and lets the user pay for or delete the shown video. createInstance fills the fields.
 * onActivityCreated then runs initView, which copies the list, builds the VideoGalleryAdapter and
 * jumps to the start page. The adapter reports back through the implemented listener interfaces,
 * and those callbacks share currentPosition and the close and delete buttons. Each delete is
 * recorded in one of two lists that postNotify broadcasts through MessageNotifyCenter before the
 * page goes back, and lifecycle callbacks forward pause, resume and release to the adapter.
 */
package com.torlenor.xiaoju.servicer.video.gallery;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's callbacks itself, so progress, first-play and pay events all act on
 * this fragment's page index and buttons.
 */
public class VideoGalleryFragment extends BasePageFragment implements VideoGalleryAdapter.OnVideoChangedListener,
        View.OnClickListener, VideoGalleryAdapter.OnFirstVideoPlay, VideoGalleryAdapter.OnVideoPay, ViewPager.OnPageChangeListener {
    private static final String TAG = "VideoGalleryFragment";

    /**
     * Keys read by createInstance; the free time is read under the literal key video_free_time
     * rather than a constant here.
     */
    public static String EXTRA_IS_TRUE_DEL = "EXTRA_IS_TRUE_DEL"; // 是否是真实删除
    public static String EXTRA_IS_SCREEN = "EXTRA_IS_SCREEN"; // 是全屏
    public static String EXTRA_POSITION = "EXTRA_POSITION"; // 位置
    public static String EXTRA_VIDEOS = "EXTRA_VIDEOS"; // 列表
    public static String EXTRA_IS_EDIT = "EXTRA_IS_EDIT"; // 是否可编辑

    /**
     * Stays -1 until initView sets it; onPageSelected reads it as the previous page before
     * overwriting it, and showFirstVideo and deleteVideo use it as the shown page.
     */
    private int currentPosition = -1;
    private VideoGalleryAdapter mVideoGalleryAdapter;
    private ViewPager videosViewPager;
    private int mStartPos;
    private List<Video> videos;
    /**
     * Raw list from the bundle; initView copies it into videos, so removals made later never touch
     * this list.
     */
    private List<Video> tempVideos;
    private ImageView mDeleteIvg;
    private ImageView mCloaseIvg;
    private boolean mIsTrueDel;
    private ConfirmDialog2 mConfirmDialog;
    private ConfirmDialog2 mDeleteConfirmDialog;
    /**
     * Videos with a nonzero video_id that were deleted; sent as "data" by postNotify.
     */
    private ArrayList<Video> mDeleteVideoList;
    /**
     * Videos whose video_id is 0 that were removed only locally; sent as "dataTemp" by postNotify.
     */
    private ArrayList<Video> mTempDeleteVideoList;
    private boolean isCanPlus;
    private boolean mScaleScreen = false; // 是否是全屏播放
    /**
     * Seconds, compared against whole seconds of playback; if the bundle lacks the key, getInt
     * yields 0 and replaces the default 3.
     */
    private int video_free_time = 3;  // 免费观看时长


    /**
     * Writes every setting straight into fields; tempVideos must be non-null, since initView
     * copies it without a check.
     */
    public static VideoGalleryFragment createInstance(Bundle bundle) {
        VideoGalleryFragment fragment = new VideoGalleryFragment();
        fragment.tempVideos = bundle.getParcelableArrayList(EXTRA_VIDEOS);
        fragment.mStartPos = bundle.getInt(EXTRA_POSITION);
        fragment.isCanPlus = bundle.getBoolean(EXTRA_IS_EDIT);
        fragment.mIsTrueDel = bundle.getBoolean(EXTRA_IS_TRUE_DEL);
        fragment.mScaleScreen = bundle.getBoolean(EXTRA_IS_SCREEN);
        fragment.video_free_time = bundle.getInt("video_free_time");

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_grallery;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }

        initView();
    }

    private void initView() {
        mDeleteIvg = (ImageView) findViewById(R.id.iv_delete);
        mCloaseIvg = (ImageView) findViewById(R.id.iv_close);
        videosViewPager = (ViewPager) findViewById(R.id.video_viewpager);
        videosViewPager.addOnPageChangeListener(this);
        // Copies only when no list exists yet, so a rebuilt view keeps deletions already applied
        // to videos instead of reloading tempVideos.
        if (videos == null) {
            videos = new ArrayList<>();
            videos.addAll(tempVideos);
        }
        // In edit mode the start index is decremented to match dropping a leading entry with an
        // empty video_url: a start of 3 becomes 2, and a start of 0 becomes -1 and is clamped to
        // 0.
        if (isCanPlus) {
            mStartPos--;
            if (mStartPos < 0) {
                mStartPos = 0;
            }
            if (videos.size() > 0) {
                if (TextUtils.isEmpty(videos.get(0).video_url)) { // 点击添加视频按钮
                    videos.remove(0);
                }
            }
        } else {
            MLog.e("isCanPlus", "mDeleteIvg");
            mDeleteIvg.setVisibility(View.GONE);
        }
        mVideoGalleryAdapter = new VideoGalleryAdapter(videos, true);
        mVideoGalleryAdapter.setOnVideoChangedListener(this);
        mVideoGalleryAdapter.setOnFirstVideoPlay(this);
        mVideoGalleryAdapter.setOnVideoPay(this);
        if (mScaleScreen) { // 全屏播放
            mVideoGalleryAdapter.setScaleScreen(mScaleScreen);
        }
        videosViewPager.setAdapter(mVideoGalleryAdapter);
        // Set before setCurrentItem, so an onPageSelected fired for the start page sees the same
        // index and takes the equal-position branch.
        currentPosition = mStartPos;
        videosViewPager.setCurrentItem(mStartPos,false);
        mDeleteIvg.setOnClickListener(this);
        mCloaseIvg.setOnClickListener(this);

        mDeleteVideoList = new ArrayList<>();
        mTempDeleteVideoList = new ArrayList<>();
        // This check decides the initial delete-button visibility and overrides the GONE set in
        // the non-edit branch above.
        if (mIsTrueDel) {
            mDeleteIvg.setVisibility(View.VISIBLE);
        } else {
            mDeleteIvg.setVisibility(View.GONE);
        }
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the new page and the previous page to showVideo; re-selecting the same page
        // passes that index twice.
        MLog.e("currentPosition_del pos" + currentPosition + "／" + position);
        if (currentPosition != position) {
            mVideoGalleryAdapter.showVideo(position, currentPosition);
        } else {
            mVideoGalleryAdapter.showVideo(currentPosition, currentPosition);
        }
        // The delete button stays hidden on each page change until onProgress reports playback
        // again.
        mDeleteIvg.setVisibility(View.GONE);
        MLog.e("mDeleteIvg");
        // Restores the close button, which onCurrentPlayPosition may have hidden when a preview
        // ended.
        if (mCloaseIvg.getVisibility() == View.GONE) {
            mCloaseIvg.setVisibility(View.VISIBLE);
        }
        // Updated only after showVideo, so the adapter still receives the previous index.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * currentPositionV is in milliseconds and integer division truncates it, so with
     * video_free_time 3 every callback from 3000 to 3999 ms matches.
     */
    @Override
    public void onCurrentPlayPosition(Video video, int position, int currentPositionV, int duration) {
        // 未购买的付费视频试看结束后暂停，并隐藏关闭按钮
        if (currentPositionV / 1000 == video_free_time && video.type == 5 && video.has_buy == 0 && video.video_id != 0) {
            if (mVideoGalleryAdapter != null) {
                // Callbacks from a player that is not on the adapter's current page return early,
                // so an off-screen video cannot pause the visible one.
                if (mVideoGalleryAdapter.getCurrentPosition() != position) {
                    return;
                }
                mVideoGalleryAdapter.onPause();
            }
            if (mCloaseIvg != null) {
                mCloaseIvg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        // Shows the delete button once playback reports progress of at least 1 in edit mode, but
        // only when mIsTrueDel is set.
        if (progress >= 1 && isCanPlus) {
            if (mDeleteIvg.getVisibility() == View.GONE) {
                if (mIsTrueDel) {
                    mDeleteIvg.setVisibility(View.VISIBLE);
                } else {
                    mDeleteIvg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoGalleryAdapter != null) {
            mVideoGalleryAdapter.releaseAll();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            Navigator.goBack();
        } else if (v.getId() == R.id.iv_delete){
            showDeleteDialog();
        }
    }

    /**
     * Removes the video from both the fragment's list and the adapter, rebuilds the pager,
     * broadcasts the delete lists, then leaves the gallery, so each visit performs at most one
     * delete.
     */
    private void refresh(Video video){
        videos.remove(video);
        mVideoGalleryAdapter.removeVideo(video,currentPosition);
        // Reassigning the same adapter makes the ViewPager rebuild its pages from the shortened
        // list.
        videosViewPager.setAdapter(mVideoGalleryAdapter);
        postNotify();
        Navigator.goBack();
    }

    @Override
    public boolean onBackPressed() {
        // Back navigation also broadcasts, so listeners get the lists even when they are empty.
        postNotify();
        return super.onBackPressed();
    }

    /**
     * Sends both lists under the OBSERVABLE_DELETE_VIDEO method; empty lists are sent as they are.
     */
    private void postNotify(){
        Bundle bundle = new Bundle();
        bundle.putInt("method", EventType.OBSERVABLE_DELETE_VIDEO);
        bundle.putParcelableArrayList("data",mDeleteVideoList);
        bundle.putParcelableArrayList("dataTemp",mTempDeleteVideoList);
        MessageNotifyCenter.getInstance().doNotify(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoGalleryAdapter != null) {
            mVideoGalleryAdapter.onResumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoGalleryAdapter != null) {
            mVideoGalleryAdapter.onPauseVideo();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the showFullscreen from onActivityCreated before the view is torn down.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }

        super.onDestroyView();
    }

    /**
     * Volume keys adjust the music stream with sound and system UI and are consumed; any other key
     * returns false so the caller can handle it.
     */
    @Override
    public boolean onKeyDownEvent(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager audioManager = (AudioManager) mContext
                        .getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager = (AudioManager) mContext
                        .getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void showFirstVideo(Video video, int position) {
        MLog.i("currentPosition: " + currentPosition);
        // Acts only for the current page and passes -1 as the previous index, since nothing played
        // before; clearing the listener afterwards makes this run once.
        if (position == currentPosition) {
            mVideoGalleryAdapter.showVideo(currentPosition, -1);
            mVideoGalleryAdapter.setOnFirstVideoPlay(null);
        }
    }

    @Override
    public void onStartPlay(Video video, int position) {

    }

    @Override
    public void onCompleted(int position) {

    }

    @Override
    public void onClose(Video video, int position) {
        Navigator.goBack();
    }

    /**
     * Asks the user to confirm the price, then calls buyVideo; a failure only shows its message,
     * and the video stays paused behind the preview limit.
     */
    @Override
    public void onPlay(final Video video, int position) {
        mConfirmDialog = new ConfirmDialog2(mContext);
        mConfirmDialog.setMessage("即将从您的账户中扣除" + video.price + "元");

        mConfirmDialog.setLeftTitle("取消");
        mConfirmDialog.setRightTitle("确定");


        mConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });

        mConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                MLog.i("onConfirm");

                dialog.dismiss();

                Apis.buyVideo(video.coach_uid, video.video_id, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo baseInfo) {
                        if (!TextUtils.isEmpty(baseInfo.msg)) {
                            ToastUtils.showToast(baseInfo.msg);
                        }
                        // Mutates the passed video in place; with has_buy at 1, the preview check
                        // in onCurrentPlayPosition no longer pauses it.
                        video.has_buy = 1;
                        video.buy_num = video.buy_num + 1;
                        RxBus.get().post(EventType.OBSERVABLE_BUG_VIDEO_SUCCESS, video);
                        if (mCloaseIvg != null) {
                            mCloaseIvg.setVisibility(View.VISIBLE);
                        }
                        if (mVideoGalleryAdapter != null) {
                            // Replays the video after purchase and brings back the close button
                            // hidden at the preview limit.
                            mVideoGalleryAdapter.repeatPlay();
                        }

                    }

                    @Override
                    public void onErrorResponse(Exception ex) {

                        if (!TextUtils.isEmpty(ex.getMessage())) {
                            ToastUtils.showToast(ex.getMessage());
                        }
                    }
                });

            }
        });
        mConfirmDialog.show();
    }

    /**
     * The delete only proceeds from the confirm button; cancel just dismisses the dialog.
     */
    private void showDeleteDialog() {
        mDeleteConfirmDialog = new ConfirmDialog2(mContext);
        mDeleteConfirmDialog.setMessage("你确定要删除该视频吗？");

        mDeleteConfirmDialog.setLeftTitle("取消");
        mDeleteConfirmDialog.setRightTitle("确定");


        mDeleteConfirmDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                MLog.i("onCancel");
                dialog.dismiss();
            }
        });

        mDeleteConfirmDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                MLog.i("onConfirm");

                dialog.dismiss();
                deleteVideo();
            }
        });
        mDeleteConfirmDialog.show();
    }

    private void deleteVideo(){
        MLog.i(TAG,"currentPosition = " + currentPosition);
        // Indexes videos by currentPosition, which must point at the shown page.
        final Video video = videos.get(currentPosition);
        // A video with video_id 0 is removed locally without a server call and recorded in the
        // temp list.
        if (video.video_id == 0) {
            mTempDeleteVideoList.add(video);
            refresh(video);
        }else {
            // When mIsTrueDel is set the server delete must succeed before the video is recorded;
            // otherwise it is recorded at once and the server call is left to whoever receives the
            // broadcast.
            if (mIsTrueDel) {
                Apis.delVideo(AppConfig.uid.get(), video.video_id, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo obj) {
                        if (!TextUtils.isEmpty(obj.msg)) {
                            ToastUtils.showToast(obj.msg);
                        }
                        // A reply other than OK keeps the gallery open and the video in place,
                        // showing only the message.
                        if (obj.ok == HttpRespondCode.OK) {
                            mDeleteVideoList.add(video);
                            refresh(video);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception ex) {
                        if (!TextUtils.isEmpty(ex.getMessage())) {
                            ToastUtils.showToast(ex.getMessage());
                        }
                    }
                });
            }else {
                mDeleteVideoList.add(video);
                refresh(video);
            }
        }
    }
}
