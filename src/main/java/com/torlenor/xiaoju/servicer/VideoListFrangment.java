/*
 * Shows a video set in a three-column grid and lets the user open, add or delete videos.
 * newInstance copies the arguments into fields, onActivityCreated builds mVideoList once, and
 * rebindViews hands that list to the adapter and wires its callbacks. In edit mode a blank Video
 * sits at index 0, so every position the adapter reports counts it. The fragment is registered
 * with MessageNotifyCenter from onCreate to onDestroy, and update() adds uploaded videos and drops
 * deleted ones. Just before unregistering, onDestroy posts the videos removed here so other
 * observers can drop them too.
 */
package com.torlenor.xiaoju.servicer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.solnevel.beyond.fragment.BaseVdbPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.databinding.VdbVideoListBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VideoListFrangment extends BaseVdbPageFragment<VdbVideoListBinding> implements FlexibleDividerDecoration.SizeProvider, Observer {

    /**
     * Bundle keys that newInstance reads.
     */
    public static String EXTRA_DATA = "EXTRA_DATA";
    public static String EXTRA_VIDEO_LIST = "EXTRA_VIDEO_LIST";
    public static String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";
    public static String EXTRA_IS_TRUE_DEL = "EXTRA_IS_TRUE_DEL";
    private static final String TAG = "VideoListFrangment";

    /**
     * Raw list from the arguments; it is only read once, when mVideoList is first built.
     */
    private List<Video> mDataList;
    private ServiceSpaceConfig mServiceSpaceConfig;
    private boolean mIsEdit, mIsTrueDel;
    private VideoListAdapter mVideoAdapter;
    /**
     * The list the grid shows and the list handed to the gallery; in edit mode index 0 is the
     * placeholder.
     */
    private List<Video> mVideoList;
    /**
     * Saved videos (video_id > 0) removed here; postNotify sends them under "data".
     */
    private ArrayList<Video> mDeleteVideoList = new ArrayList<Video>();
    /**
     * Removed entries whose video_id is not positive; postNotify sends them under "dataTemp".
     */
    private ArrayList<Video> mTempDeleteVideoList = new ArrayList<Video>();

    /**
     * Values are copied straight into fields, not kept through setArguments, and args must be
     * non-null; a missing key yields null lists or config, false flags and zero limits.
     */
    public static VideoListFrangment newInstance(Bundle args) {
        VideoListFrangment fragment = new VideoListFrangment();
        fragment.mDataList = args.<Video>getParcelableArrayList(EXTRA_VIDEO_LIST);
        fragment.mServiceSpaceConfig = args.getParcelable(EXTRA_DATA);
        fragment.mIsEdit = args.getBoolean(EXTRA_IS_EDIT);
        fragment.mIsTrueDel = args.getBoolean(EXTRA_IS_TRUE_DEL);
        fragment.video_free_time =args.getInt("video_free_time");
        fragment.max_video_num =args.getInt("max_video_num");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle(getResources().getString(R.string.video_set));
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return mContext.getResources().getDimensionPixelSize(R.dimen.photo_line_divider);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_video_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i(TAG, "onActivityCreated");
        // The null check keeps an existing list when this runs again on the same instance, so user
        // edits survive and a second placeholder is not inserted.
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
            if (mDataList != null) {
                mVideoList.addAll(mDataList);
            }
            if (mIsEdit) { // edit mode
                // The placeholder shifts every real video one slot to the right.
                mVideoList.add(0, new Video());
            }
        }

        rebindViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i(TAG, "onViewCreated");
    }

    protected void rebindViews() {
        RecyclerView recyclerView = mBinding.recyclerView;
        GridLayoutManager gridLayout = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayout);
        mVideoAdapter = new VideoListAdapter(mContext, mVideoList, mIsEdit);
         recyclerView.setAdapter(mVideoAdapter);
        mBinding.executePendingBindings();

        // Transparent dividers in both directions act only as gaps, each sized by dividerSize.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).sizeProvider(this).build());
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).sizeProvider(this).build());
        mVideoAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int pos, Video video) {
                // The cast holds because onActivityCreated always builds mVideoList as an
                // ArrayList; the gallery gets the placeholder too when in edit mode.
                Navigator.goToVideoGarllery((ArrayList<Video>) mVideoList, pos, mIsEdit, mIsTrueDel,false,video_free_time);
            }

            @Override
            public void onAddClick() {
                MLog.i("size="+mVideoList.size());
                MLog.i("max_video_num="+max_video_num);
                // In edit mode the size includes the placeholder: with max_video_num 9, nine
                // videos give size 10 and the full-set banner, while eight videos give size 9 and
                // recording goes ahead.
                if (mVideoList.size()>max_video_num){
                    showBannerTips("你的视频集已满，请清理视频集后重新上传");
                }else {
                    // Recording starts only once camera and audio permissions are held; see the
                    // dispatcher.
                    VideoListFrangmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(VideoListFrangment.this);
                }
            }

            @Override
            public void onDeleteClick(final int pos, final Video video) {
                if (mIsEdit) { // edit mode
                    // The row is removed at once, before any server reply; a failed delVideo call
                    // puts it back and says why.
                    mVideoList.remove(pos);
                    mVideoAdapter.notifyDataSetChanged();
                    // A positive id marks a video already stored on the server; anything else is
                    // only tracked locally.
                    if (video.video_id > 0) {
                        // With mIsTrueDel the server delete happens now; otherwise the video is
                        // only queued, and onDestroy reports it.
                        if (mIsTrueDel) {
                            Apis.delVideo(AppConfig.uid.get(), video.video_id, new ResponseListener<BaseInfo>() {
                                @Override
                                public void onResponse(BaseInfo response) {
                                    // Only a confirmed server delete is queued for the onDestroy
                                    // notice.
                                    mDeleteVideoList.add(video);
                                }

                                @Override
                                public void onErrorResponse(Exception ex) {
                                    // The list may have shrunk meanwhile, so the index is clamped:
                                    // pos 5 with three items left puts the video back at index 3,
                                    // the end.
                                    mVideoList.add(Math.min(pos, mVideoList.size()), video);
                                    mVideoAdapter.notifyDataSetChanged();
                                    showErrorMessage(ex);
                                }
                            });
                        } else {
                            mDeleteVideoList.add(video);
                        }
                    } else {
                        mTempDeleteVideoList.add(video);
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        MLog.i("--------------update-----------");
        if (arg != null && mVideoList != null) {
            Bundle data = (Bundle) arg;
            int method = data.getInt("method");
            MLog.i("method = " + method);
            if (EventType.OBSERVABLE_UPLOAD_VIDEO == method) {
                UploadVideoInfo uploadVideoInfo = data.getParcelable("data");
                // Uploads marked isFromFace are ignored here.
                if (uploadVideoInfo != null && !uploadVideoInfo.isFromFace) {
                    // Index 1 keeps the edit-mode placeholder at 0; when not in edit mode there is
                    // no placeholder, so the upload goes first at index 0.
                    mVideoList.add(mIsEdit ? 1 : 0, uploadVideoInfo.upImgInfo);
                    mVideoAdapter.notifyDataSetChanged();
                }
            }else if(EventType.OBSERVABLE_DELETE_VIDEO == method){
                ArrayList<Video> deleteIdList = data.getParcelableArrayList("data");
                if (deleteIdList != null) {
                    // Each listed video is removed once, using its equals method to find the
                    // match.
                    for (Video video : deleteIdList){
                        if (mVideoList.contains(video)){
                            mVideoList.remove(video);
                        }
                    }
                    mVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i(TAG, "onCreate");
        // Paired with the unregister in onDestroy.
        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "onDestroy");
        // The deleted lists are posted while this fragment is still registered, even when both
        // lists are empty.
        postNotify();
        MessageNotifyCenter.getInstance().unregister(this);
        MLog.i(TAG, "onDestroy over");
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        MLog.i(TAG, "onBackPressed");
        return super.onBackPressed();
    }

    @Override
    protected void recordState(Bundle bundle) {
        super.recordState(bundle);
        MLog.i(TAG, "recordState");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPageFragmentHost != null) {
            mPageFragmentHost.setActionBarTitle(getResources().getString(R.string.video_set));
        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        MLog.i(TAG, "restoreState");
    }

    /**
     * Uses the same "method"/"data" layout that update() reads, plus "dataTemp" for the unsaved
     * entries.
     */
    private void postNotify() {
        Bundle data = new Bundle();
        data.putInt("method", EventType.OBSERVABLE_DELETE_VIDEO);
        data.putParcelableArrayList("data", mDeleteVideoList);
        data.putParcelableArrayList("dataTemp", mTempDeleteVideoList);
        MessageNotifyCenter.getInstance().doNotify(data);
    }
    /**
     * Both values come from newInstance: video_free_time is passed to the gallery, and
     * max_video_num is the limit checked in onAddClick.
     */
    private int video_free_time;
    private int max_video_num;
    /**
     * Reached through the dispatcher once permissions are held;
     * PermissionUtil.againCameraAudioVerify must also pass before the record screen opens, with
     * the upload config only when one was given.
     */
    void cameraAudioPermission() {
        if (PermissionUtil.againCameraAudioVerify()) {
            Intent intent = RecordHelper.gotoRecord(mContext);
            Bundle bundle = new Bundle();
            if (mServiceSpaceConfig != null) {
                bundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, mServiceSpaceConfig.up_config);
            }
            bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoListFrangmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs when the permissions are denied and no rationale can be shown; the permission code is
     * posted on RxBus as a string for another subscriber to act on.
     */
    void cameraAudioNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    @Subscribe(code = EventType.OBSERVABLE_BUG_VIDEO_SUCCESS,threadMode= ThreadMode.MAIN)
    public void onBuyVideoSuccess(Video video) {
        MLog.i("refreshData video.has_buy = " + video.has_buy);
            if (mVideoList != null) {
                for (Video video1 : mVideoList) {
                    if (video.video_id == video1.video_id) {
                        video1.has_buy = video.has_buy;
                        video1.buy_num = video.buy_num;
                        MLog.i("--2->refreshData video.has_buy = " + video.has_buy);
                        break;
                    }
                }
            }
    }
}
