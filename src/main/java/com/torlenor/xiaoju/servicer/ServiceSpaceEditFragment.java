/*
 * Drives the screen where a servicer edits their service space, or submits it for video
 * verification when opened from an application or a re-commit. The screen covers the cover video,
 * avatar, profile, album videos, paid videos, skills, QA rows and credential links. Changes arrive
 * from other screens through MessageNotifyCenter (the update method) and RxBus subscriptions. They
 * are staged in flags, temporary lists and the shared mServiceSpaceConfig, and each change rebinds
 * the screen through onBindView. submit picks an apply, skill-only or edit path, and editVideo
 * turns the staged edits into string fields for the view model, whose callbacks close the screen
 * or rebind it. Local album uploads go through optional compression and a multipart upload, and
 * their progress reaches the UI as MyHandler messages.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.uber.autodispose.AutoDispose;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.databinding.VdbFragmentServiceSpaceEditBinding;
import com.torlenor.xiaoju.dialog.ApplyServerHintDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.EditVideoDescDialog;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.servicer.listener.OnDownLoadResponseListener;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.HomeQa;
import com.torlenor.xiaoju.servicer.model.QaRetItem;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.WxSell;
import com.torlenor.xiaoju.servicer.skill.CompressManager;
import com.torlenor.xiaoju.servicer.skill.SkillConstants;
import com.torlenor.xiaoju.servicer.skill.SkillManager;
import com.torlenor.xiaoju.servicer.video.UploadVideoInfo;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.servicer.video.utils.VideoUtils;
import com.torlenor.xiaoju.servicer.view.ServiceSpaceEditView;
import com.torlenor.xiaoju.servicer.viewmodel.ServiceSpaceEditViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.video.VideoTrimActivity;
import com.torlenor.xiaoju.web.model.WebAuthEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.net.ssl.SSLException;

/**
 * Implements ServiceSpaceEditView so the view model can call back into it, and java.util.Observer
 * so MessageNotifyCenter can hand bundles to update once onCreate has registered it.
 */
public class ServiceSpaceEditFragment extends BaseVdbMvvmFragment<ServiceSpaceConfig, ServiceSpaceEditView, ServiceSpaceEditViewModel, VdbFragmentServiceSpaceEditBinding>
        implements ServiceSpaceEditView, Observer {

    /**
     * Created in onCreate. Every up* method sends through it, so those methods rely on onCreate
     * having run first.
     */
    private MyHandler mMyHandler;

    /**
     * Bundle key under which newInstance reads the ServiceSpaceConfig parcelable. The three flag
     * keys below are read with getBoolean, which yields false when the key is absent, so a missing
     * flag means plain edit mode.
     */
    private static String EXTRA_DATA = "EXTRA_DATA";
    private static String EXTRA_IS_FROM_APPLY = "EXTRA_IS_FROM_APPLY"; //是否从申请跳转过来
    private static String EXTRA_IS_FROM_WEB = "EXTRA_IS_FROM_WEB"; //从web跳转过来
    private static String EXTRA_IS_RE_COMMIT = "EXTRA_IS_RE_COMMIT"; //重新提交--重新认证

    private ServiceSpaceConfig mServiceSpaceConfig;
    /**
     * Overall dirty flag. It turns the submit text blue in onBindView, makes onBackPressed ask
     * before leaving, and gates the request in editVideo.
     */
    private boolean mIsChange;
    private boolean isFromApply;
    private boolean mIsFromWeb;
    private boolean mIsReCommit;
    /**
     * Set when an album upload arrives through update. It tells editVideo to serialize tempVideos.
     */
    private boolean isVideosChange;

    /**
     * Set when videos already on the server are deleted. It tells editVideo to send the ids in
     * tempDeleteVideos, and it is the value mIsChange falls back to after a paid-video delete.
     */
    private boolean isVideosDeleteChange;

    private EditVideoDescDialog editVideoDescDialog;

    /**
     * Set when a new cover video replaces facevideo. editVideo then sends the cover entry.
     */
    private boolean isFaceVideoChange;
    private boolean mIsChangeChargeVideo;
    private boolean isUserFaceChange;

    /**
     * Id of the cover video at load time. editVideo skips any staged album video with this id.
     * Zero means no cover was known, and then nothing is skipped.
     */
    private int faceVideoId;

    /**
     * mSkillList holds the config's skills plus those added this session, and it is the same list
     * object as config.skill_list when one was given. mLocalSkillList is what SkillManager stores
     * locally. mainSkillList joins the two and is rebuilt by setSkillData. The skill view shows
     * mainSkillList, so positions it reports index that list.
     */
    private List<SkillDetails> mLocalSkillList = new ArrayList<>();
    private List<SkillDetails> mSkillList = new ArrayList<>();
    private List<SkillDetails> mainSkillList = new ArrayList<>();

    /**
     * Paid videos added or re-described in this session. editVideo turns them into new and edited
     * paid entries.
     */
    private List<Video> mChargeVideoList = new ArrayList<>();

    private ConfirmDialog dialog;

    /**
     * originalVideos is a snapshot used to restore config.videos when edits are discarded.
     * tempVideos holds album uploads not yet submitted. tempDeleteVideos holds album videos
     * deleted since load.
     */
    private List<Video> originalVideos = new ArrayList<>();
    private List<Video> tempVideos = new ArrayList<>();
    private List<Video> tempDeleteVideos = new ArrayList<>();

    /**
     * Newly uploaded avatar. The success callbacks copy it into userinfo, and editVideo sends its
     * img_path.
     */
    private UpImgInfo mUpImgInfo;
    private ApplyServerHintDialog mApplyServerHintDialog;
    /**
     * Chosen each time the profile editor is opened: true when there is no cover video. When true,
     * submit takes the skill-only base info path.
     */
    private boolean justSkillService = false;

    private ProgressDialog mUploadProgressDialog;


    /**
     * Copies the flags and the config out of the bundle straight into the fields, before any
     * lifecycle call. With no config, mServiceSpaceConfig stays null. loadData then fetches one
     * for apply or re-commit, while plain edit binds nothing.
     */
    public static ServiceSpaceEditFragment newInstance(Bundle bundle) {

        ServiceSpaceEditFragment fragment = new ServiceSpaceEditFragment();

        fragment.isFromApply = bundle.getBoolean(EXTRA_IS_FROM_APPLY);
        fragment.mIsFromWeb = bundle.getBoolean(EXTRA_IS_FROM_WEB);
        fragment.mIsReCommit = bundle.getBoolean(EXTRA_IS_RE_COMMIT);

        ServiceSpaceConfig config = bundle.getParcelable(EXTRA_DATA);

        if (config != null) {
            fragment.mServiceSpaceConfig = config;

            if (config.facevideo != null) {
                fragment.faceVideoId = config.facevideo.video_id;
            }

            // The list is shared, not copied, so skills added to or removed from mSkillList later
            // also change config.skill_list.
            if (config.skill_list != null) {
                fragment.mSkillList = config.skill_list;
            }

            // originalVideos is its own list, so later in-place changes to config.videos leave
            // this snapshot as it was.
            if (config.videos != null) {
                fragment.originalVideos.addAll(config.videos);
            }
        }

        return fragment;
    }

    /**
     * The submit text starts grey. onBindView and the change handlers recolor it blue once
     * something is staged, but a click calls submit in either color.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText("提交",
                    R.color.grey_c7c7c7, (View v) -> {
                        //提交编辑
                        submit();
                    });
        }
    }

    /**
     * Turns upload and compression callbacks into UI work. Codes 1 and 2 come from upSuccess and
     * upError, 3 from onProgress, and 4, 5 and 6 from upCompressProgress, upCompressFailed and
     * upCompressSuccess. The fragment is held weakly so queued messages do not keep it alive, and
     * a message that arrives after it was collected is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<ServiceSpaceEditFragment> weakReference;

        public MyHandler(ServiceSpaceEditFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ServiceSpaceEditFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }

            // Code 1 means the upload finished. Both the base progress dialog and the upload
            // dialog are closed before the toast, so whichever one is showing goes away.
            if (msg.what == 1) {
                fragment.dismissProgressDialog();

                if (fragment.mUploadProgressDialog != null) {
                    fragment.mUploadProgressDialog.dismiss();
                }

                ToastUtils.showToast("上传成功");

            } else if (msg.what == 2) {
                fragment.dismissProgressDialog();

                if (fragment.mUploadProgressDialog != null) {
                    fragment.mUploadProgressDialog.dismiss();
                }

                // A null or empty error string closes the dialogs without any toast.
                String message = msg.getData().getString("error");
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
            } else if (msg.what == 3) {
                // Code 3 only updates a dialog that already exists and only for video progress.
                // Upload progress therefore shows only after upPrepare has created and shown the
                // dialog.
                Bundle data = msg.getData();
                boolean isVideo = data.getBoolean("isVideo");
                int progress = data.getInt("progress");
                if (fragment.mUploadProgressDialog != null && isVideo) {
                    fragment.mUploadProgressDialog.setText("上传中");
                    fragment.mUploadProgressDialog.setProgress(progress);
                }
            } else if (msg.what == 4) {
                // Code 4: the first message only creates the dialog and does not set progress.
                // Later messages scale the fraction to a percent, so 0.42 becomes 42. The label
                // and the show call run for every message.
                float percentage = msg.getData().getFloat("percentage");
                if (fragment.mUploadProgressDialog != null) {
                    fragment.mUploadProgressDialog.setProgress((int) (percentage * 100));
                } else {
                    fragment.mUploadProgressDialog = new ProgressDialog(fragment.mContext);
                }

                fragment.mUploadProgressDialog.setText("压缩中");
                fragment.mUploadProgressDialog.show();

            } else if (msg.what == 5) {
                fragment.dismissProgressDialog();
                if (fragment.mUploadProgressDialog != null) {
                    fragment.mUploadProgressDialog.dismiss();
                }
                // Code 5 also arrives with a null error from onCompressVideoLimitSize. In that
                // case the dialogs close silently.
                String message = msg.getData().getString("error");
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
            } else if (msg.what == 6) {
                fragment.dismissProgressDialog();
                if (fragment.mUploadProgressDialog != null) {
                    fragment.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩完成");
            }
        }
    }

    @Override
    protected ServiceSpaceEditViewModel createViewModel() {
        return new ServiceSpaceEditViewModel();
    }

    /**
     * Registering here pairs with the unregister in onDestroy. The handler must exist before any
     * upload or compression callback can post to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageNotifyCenter.getInstance().register(this);
        mMyHandler = new MyHandler(this);
    }

    /**
     * Listeners are attached before the first bind. They read mServiceSpaceConfig when clicked,
     * not when attached, so a config that arrives later is still seen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.app_background_color);
        mPageFragmentHost.translucentStatusBar(false);
        initListener();
        MLog.i("===================onActivityCreated()=====================");

        loadData(false);
    }


    /**
     * Apply and re-commit fetch the config through the view model when none was passed in, and the
     * result comes back through onServicerSpaceInfo. Plain edit always binds what it has, and a
     * null config makes onBindView return without drawing anything.
     */
    @Override
    public void loadData(boolean silent) {
        MLog.e("=======================loadData============================");

        MLog.i("isFromApply = " + isFromApply);
        MLog.i("mIsFromWeb = " + mIsFromWeb);
        MLog.i("mIsReCommit = " + mIsReCommit);
        if (isFromApply || mIsReCommit) {
            if (mServiceSpaceConfig == null) {
                viewModel.getEditConfig();
            } else {
                onBindView(mServiceSpaceConfig);
            }
        } else {
            MLog.e("============1===========loadData=======================");
            onBindView(mServiceSpaceConfig);
        }
    }

    /**
     * Rebuilds the whole screen from mServiceSpaceConfig and is called again after nearly every
     * change, so each step must be safe to repeat. It returns early until the binding and the host
     * exist and a config is given.
     */
    @Override
    public void onBindView(ServiceSpaceConfig serviceSpaceConfig) {
        if (mBinding == null || mPageFragmentHost == null || serviceSpaceConfig == null) {
            MLog.e("=======================RETURN=======================");
            return;
        }
        // When opened from an application the submit text is always blue. In edit mode it is blue
        // only once something is staged.
        if (mIsChange || isFromApply) {
            mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
        } else {
            mPageFragmentHost.setActionBarRightTextColor(R.color.grey_c7c7c7);
        }

        mServiceSpaceConfig = serviceSpaceConfig;

        // The biography is hidden when there is no userinfo or no declaration. It is never shown
        // again within this view once hidden, because only the else branch sets the text.
        if (mServiceSpaceConfig.userinfo == null || TextUtils.isEmpty(mServiceSpaceConfig.userinfo.service_declar)) {
            mBinding.tvBiography.setVisibility(View.GONE);
        } else {
            mBinding.tvBiography.setText(mServiceSpaceConfig.userinfo.service_declar);
        }

        // With a cover video, the album and paid sections show only when not re-committing, and
        // skills show only when not opened from the web. Without one, all three are hidden and the
        // upload button shows instead.
        if (mServiceSpaceConfig.facevideo != null) {
            //封面视频
            mBinding.ivPlay.setVisibility(View.VISIBLE);
            mBinding.ivFaceUp.setVisibility(View.GONE);
            mBinding.videoOperation.setVisibility(View.VISIBLE);

            if (mIsReCommit) {
                mBinding.llVideoView.setVisibility(View.GONE);
                mBinding.llChargeVideoView.setVisibility(View.GONE);
            } else {
                mBinding.llVideoView.setVisibility(View.VISIBLE);
                mBinding.llChargeVideoView.setVisibility(View.VISIBLE);
            }

            if (mIsFromWeb) {
                mBinding.llSk.setVisibility(View.GONE);
            } else {
                mBinding.llSk.setVisibility(View.VISIBLE);
            }

            MLog.i("faceVideo Img= " + mServiceSpaceConfig.facevideo.big_img_url);

            // The cover image is loaded at screen width and 375dp high, and only when a large
            // image URL exists.
            if (!TextUtils.isEmpty(mServiceSpaceConfig.facevideo.big_img_url)) {
                Phoenix.with(mBinding.sdvHeaderBg)
                        .setWidth(DensityUtil.getDisplayWidth(mContext))
                        .setHeight(DensityUtil.dipToPixels(mContext, 375))
                        .load(mServiceSpaceConfig.facevideo.big_img_url);

            }
        } else {
            //非封面视频
            mBinding.ivPlay.setVisibility(View.GONE);
            mBinding.ivFaceUp.setVisibility(View.VISIBLE);
            mBinding.llSk.setVisibility(View.GONE);
            mBinding.videoOperation.setVisibility(View.GONE);
            mBinding.llVideoView.setVisibility(View.GONE);
            mBinding.llChargeVideoView.setVisibility(View.GONE);
            mBinding.llChargeVideoView.setVisibility(View.GONE);
        }

        if (mServiceSpaceConfig.userinfo != null) {
            MLog.i("big_face_url = " + mServiceSpaceConfig.userinfo.big_face_url);
            MLog.i("face_url = " + mServiceSpaceConfig.userinfo.face_url);
        }

        //头像显示
        if (!UserManager.get().isServicer()) {
            if (mServiceSpaceConfig.userinfo != null
                    && !TextUtils.isEmpty(mServiceSpaceConfig.userinfo.big_face_url)) {
                mBinding.tvEditAvatar.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvEditAvatar.setVisibility(View.GONE);
            }
        }

        // Edit mode splits the videos by type. Type 5 goes to the paid list, types 3 and 4 are
        // left out of both, and every other type is album.
        if (!isFromApply && !mIsReCommit) {
            //编辑
            mPageFragmentHost.setActionBarTitle("编辑资料");

            List<Video> videos = new ArrayList<>();
            List<Video> charge_videos = new ArrayList<>();

            if (mServiceSpaceConfig.videos != null) {
                List<Video> videoList = mServiceSpaceConfig.videos;
                if (videoList.size() > 0) {
                    for (Video video : videoList) {
                        if (video.type == 5) {
                            charge_videos.add(video);
                        } else if (video.type != 3 && video.type != 4) {
                            videos.add(video);
                        }
                    }
                }
            } else {
                // An empty list is put in so that later appends from update and
                // onChargeVideoUploadSuccess have a list to add to.
                mServiceSpaceConfig.videos = new ArrayList<>();
            }

            //skill
            setSkillData();

            MLog.i("videos = " + videos.size());
            MLog.i("charge_videos = " + charge_videos.size());

            //videos
            mBinding.spPhoto.with()
                    .setIsEdit(true)
                    .setDataList(videos)
                    .setOnAddClicked(() -> {
                        // New album videos need free room in the video set. See hasAddVideo for
                        // how that count is made.
                        if (hasAddVideo()) {
                            showVideoDialog();
                        } else {
                            showBannerTips("你的视频集已满，请清理视频集后重新上传");
                        }
                    })
                    .setmOnMoreClicked(() -> {
                        ArrayList<Video> videoAlbum = getAlbumVideo();

                        MLog.i("mSkillList.size() = " + mSkillList.size());
                        MLog.i("videoAlbum.size()= " + videoAlbum.size());

                        // The limit handed to the video list is max_video_num minus the skills
                        // minus one. With a max of 10 and 3 skills it is 6.
                        int maxCount = mServiceSpaceConfig.max_video_num - mSkillList.size() - 1;

                        MLog.i("maxCount= " + maxCount);

                        Navigator.gotoVideoList(videoAlbum, mServiceSpaceConfig, true, mIsReCommit, 0, maxCount);
                    })
                    .setOnItemClicked((video, position) -> {
                        // The gallery receives a freshly filtered album list, and the tapped
                        // position indexes that list.
                        ArrayList<Video> videoAlbum = getAlbumVideo();
                        Navigator.goToVideoGarllery(videoAlbum, position, true, mIsReCommit, false, 0);
                    })
                    .load();

            //charge_videos
            int displayWidth = DensityUtil.getDisplayWidth(mContext);
            int padding = DensityUtil.dipToPixels(mContext, 8);
            int baseWidth = (displayWidth - DensityUtil.dipToPixels(mContext, 24)) / 3;
            baseWidth -= padding;
            float aspectRatio = 1.4786325f;
            ViewGroup.LayoutParams layoutParams = mBinding.spChargePhoto.getLayoutParams();
            if (charge_videos.size() > 2) {
                layoutParams.height = (int) (baseWidth * aspectRatio * 2 + DensityUtil.dipToPixels(mContext, 8));
            } else {
                layoutParams.height = (int) (baseWidth * aspectRatio);
            }
            mBinding.spChargePhoto.setLayoutParams(layoutParams);

            mBinding.spChargePhoto.loadData(charge_videos, true, new ChargeVideoView.OnAddClicked() {

                @Override
                public void onAddClicked() {
                    List<Video> chargeVideo = getChargeVideos();
                    MLog.i("chargeVideo = " + chargeVideo.size());
                    // pay_video_max_num caps the paid videos found in config.videos, and that
                    // count includes ones not yet submitted.
                    if (chargeVideo.size() < mServiceSpaceConfig.pay_video_max_num) {
                        Navigator.goToChargeVideo(mServiceSpaceConfig.video_price_config, mServiceSpaceConfig.video_free_time, mServiceSpaceConfig.video_buy_num, mServiceSpaceConfig.up_config);
                    } else {
                        showBannerTips("最多只能添加" + mServiceSpaceConfig.pay_video_max_num + "个私密视频");
                    }
                }
            }, new ChargeVideoView.OnItemClicked() {
                @Override
                public void onItemClicked(Video video, int position) {
                    ArrayList<Video> chargeVideos = getChargeVideos();
                    Navigator.goToVideoGarllery(chargeVideos, position, true, true, false, 0);
                }

                // Editing a paid video's description stages it without rebinding. See
                // showEditVideoDescDialog.
                @Override
                public void onItemEditClicked(Video video, int position) {
                    showEditVideoDescDialog(video);
                }
            });

            mBinding.skl.setIsEdit(true);
            mBinding.skl.setData(mainSkillList);
            // Adding a skill uses the same video-set room check as adding an album video, since
            // skills count against that limit.
            mBinding.skl.setOnAddClicked(() -> {
                if (hasAddVideo()) {
                    Navigator.goToSkillList();
                } else {
                    showBannerTips("你的视频集已满，请清理视频集后再添加");
                }
            });
            // Rejected or unsubmitted skills reopen the upload screen with their current status.
            // Passed or verifying ones only play their video, and any other status does nothing.
            mBinding.skl.setOnItemClicked(position -> {
                if (mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.NOT_PASS || mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.NOT_SUBMIT) {
                    Navigator.goToSkillUpload(mServiceSpaceConfig.up_config, mainSkillList.get(position), mainSkillList.get(position).status);
                } else if (mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.PASS || mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.VERIFYING) {
                    VideoPlayActivity.start(mContext, mainSkillList.get(position).video.video_url, false);
                }
            });
            // The position indexes mainSkillList, the same list the skill view was given.
            mBinding.skl.setOnDeleteClicked((position) -> {
                deleteSkillDialog(position);
            });

            // The QA block is built only when the config carries home_qa. Otherwise it keeps its
            // current visibility.
            if (mServiceSpaceConfig.home_qa != null) {
                setQA();
            }

        } else {

            //申请或跳转申请(从封面视频开始审核)
            mPageFragmentHost.setActionBarTitle("视频认证");

            //非编辑，隐藏一切功能,除了个人信息和封面介绍
            mBinding.llVideoView.setVisibility(View.GONE);
            mBinding.llChargeVideoView.setVisibility(View.GONE);
            mBinding.llWeixin.setVisibility(View.GONE);
            mBinding.llQa.setVisibility(View.GONE);
            mBinding.llSk.setVisibility(View.GONE);
        }

        // The data binding gets the same config object. executePendingBindings then applies it at
        // once instead of on the next frame.
        mBinding.setInfo(serviceSpaceConfig);
        mBinding.executePendingBindings();

        // The guide is a one-time flag. It is cleared before showing, so later binds and later
        // openings skip it.
        if (AppConfig.applyServerGuide.get()) {
            AppConfig.applyServerGuide.put(false);
            mHandler.postDelayed(this::showApplyServerHintGuide, 300);
        }
    }

    /**
     * Rebuilds the QA rows and the bottom button from home_qa. It runs on every edit-mode bind
     * that has home_qa and on each QA refresh. Only rows tagged by the inflate helper are removed,
     * so the layout's own children of llQa stay in place.
     */
    private void setQA() {
        if (mBinding == null) {
            return;
        }

        // Rows added by an earlier call are removed before the QA list is appended again.
        mBinding.llQa.setVisibility(View.VISIBLE);
        for (int i = mBinding.llQa.getChildCount() - 1; i >= 0; i--) {
            if (mBinding.llQa.getChildAt(i).getTag(R.id.tv_question) != null) {
                mBinding.llQa.removeViewAt(i);
            }
        }
        if (mServiceSpaceConfig.home_qa != null && mServiceSpaceConfig.home_qa.qa_ret != null) {
            setQA(mBinding.llQa, mServiceSpaceConfig.home_qa.qa_ret, true);
        }
        if (mServiceSpaceConfig.home_qa != null && mServiceSpaceConfig.home_qa.btn != null) {
            mBinding.tvQa.setText(mServiceSpaceConfig.home_qa.btn.content);
            // An enabled button opens its URL when clicked, if it has one. A disabled one only
            // gets the muted background and grey text, with no click handler.
            if (!mServiceSpaceConfig.home_qa.btn.disable) {
                RxView.clicks(mBinding.tvQa, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!TextUtils.isEmpty(mServiceSpaceConfig.home_qa.btn.url)) {
                            Navigator.goToWebFragment(mServiceSpaceConfig.home_qa.btn.url);
                        }
                    }
                });
                mBinding.tvQa.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_border_grey_50));
            } else {
                mBinding.tvQa.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_border_white_grey_50));
                mBinding.tvQa.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_c6c6c6));
            }
            // Setting a background can replace the view's padding with the drawable's own, so the
            // 12dp by 5dp padding is applied after it.
            mBinding.tvQa.setPadding(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 5));
        }
    }

    /**
     * View model callback carrying a fresh config. It refreshes the cover id, skill list and video
     * snapshot that newInstance would otherwise have set, then binds.
     */
    @Override
    public void onServicerSpaceInfo(ServicerSpaceInfo info) {
        buildServiceSpaceConfig(info);

        if (mServiceSpaceConfig.facevideo != null) {
            faceVideoId = mServiceSpaceConfig.facevideo.video_id;
        }

        if (mServiceSpaceConfig.skill_list != null) {
            mSkillList = mServiceSpaceConfig.skill_list;
        }

        if (mServiceSpaceConfig.videos != null) {
            // A new list replaces the snapshot rather than being added to, so a second load does
            // not double the videos.
            originalVideos = new ArrayList<>();
            originalVideos.addAll(mServiceSpaceConfig.videos);
        }

        onBindView(mServiceSpaceConfig);
    }

    /**
     * Always replaces the config with a new object. A null info therefore leaves an unfilled
     * config, which onBindView draws in the no-cover layout.
     */
    private void buildServiceSpaceConfig(ServicerSpaceInfo info) {
        mServiceSpaceConfig = new ServiceSpaceConfig();
        if (info != null) {
            mServiceSpaceConfig.skill_list = info.skill_list;
            mServiceSpaceConfig.skill_ret = info.skill_ret;
            mServiceSpaceConfig.up_config = info.up_config;
            mServiceSpaceConfig.userinfo = info.userinfo;
            mServiceSpaceConfig.facevideo = info.facevideo;
            mServiceSpaceConfig.videos = info.videos;
            mServiceSpaceConfig.idcard_auth = info.idcard_auth;
            mServiceSpaceConfig.facevideo_example_url = info.facevideo_example_url;
            // The job from job_auth is also written into userinfo.job, so it reaches the profile
            // editor and the submit calls that send userinfo.
            if (info.job_auth != null) {
                mServiceSpaceConfig.job_auth = info.job_auth;
                mServiceSpaceConfig.userinfo.job = info.job_auth.job;
            }
            mServiceSpaceConfig.home_qa = info.home_qa;
            mServiceSpaceConfig.skill_url = info.skill_url;
            mServiceSpaceConfig.wx_sell = info.wx_sell;
            mServiceSpaceConfig.video_price_config = info.video_price_config;
            mServiceSpaceConfig.video_free_time = info.video_free_time;
            mServiceSpaceConfig.video_buy_num = info.video_buy_num;
            mServiceSpaceConfig.max_video_num = info.max_video_num;
            mServiceSpaceConfig.pay_video_max_num = info.pay_video_max_num;
        }
    }

    /**
     * Every handler reads mServiceSpaceConfig at click time, so it sees whatever the latest bind
     * or update put there.
     */
    private void initListener() {

        //服务与微信
        RxView.clicks(mBinding.llWeixin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToWebFragment(mServiceSpaceConfig.wx_sell.url);
            }
        });

        //覆盖操作
        RxView.clicks(mBinding.tvEditCover, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                downloadVideoPermission();
            }
        });

        //封面视频查看规范
        RxView.clicks(mBinding.tvChangeCover, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Changing the cover needs room in the video set. The example web page gets the
                // cover upload config and the request code to report back with.
                if (hasAddVideo()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("face_video", mServiceSpaceConfig.up_config.facevideo);
                    bundle.putBoolean("face_video_change", true);
                    bundle.putInt("from_page_code", EventType.SERVICER_SPACE_CHANGE_REQUEST_CODE);
                    Navigator.goToWebFragment(mServiceSpaceConfig.facevideo_example_url, bundle);
                } else {
                    showBannerTips("你的视频集已满，请清理视频集后重新上传");
                }
            }
        });

        //查看头像
        RxView.clicks(mBinding.tvEditAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mServiceSpaceConfig.userinfo != null) {
                    // A newly uploaded avatar that is not yet submitted wins over the one stored
                    // in userinfo.
                    String imgUrl = mUpImgInfo != null && !TextUtils.isEmpty(mUpImgInfo.big_img_url) ? mUpImgInfo.big_img_url : mServiceSpaceConfig.userinfo.big_face_url;
                    Navigator.goToUserFacePreview(imgUrl);
                }
            }
        });

        //编辑个人资料
        RxView.clicks(mBinding.ivEdit, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.e("isFromApply = " + isFromApply);
                // The profile editor is told whether this is the skill-only case, and the same
                // flag later picks the submit path.
                if (mServiceSpaceConfig.facevideo != null) {
                    justSkillService = false;
                } else {
                    justSkillService = true;
                }
                Navigator.goToServiceInfoFragment(mServiceSpaceConfig.userinfo, !isFromApply, justSkillService, mServiceSpaceConfig.up_config);
            }
        });

        //上传封面视频
        RxView.clicks(mBinding.ivFaceUp, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putParcelable("face_video", mServiceSpaceConfig.up_config.facevideo);
                bundle.putBoolean("face_video_change", true);
                bundle.putInt("from_page_code", EventType.SERVICER_SPACE_CHANGE_REQUEST_CODE);
                Navigator.goToWebFragment(mServiceSpaceConfig.facevideo_example_url, bundle);
            }
        });

        //预览封面视频
        RxView.clicks(mBinding.ivPlay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                VideoPlayActivity.start(mContext, mServiceSpaceConfig.facevideo.video_url, false);
            }
        });

        //身份认证
        RxView.clicks(mBinding.inclueAuth.llIdAuth, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The page opens only when the config carries an id card URL.
                if (!TextUtils.isEmpty(mServiceSpaceConfig.idcard_auth.idcard_url)) {
                    Navigator.goToWebFragment(mServiceSpaceConfig.idcard_auth.idcard_url);
                }
            }
        });

        //职业资质
        RxView.clicks(mBinding.inclueAuth.llJobAuth, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(mServiceSpaceConfig.job_auth.job_url)) {
                    // When the job is already verified (is_job_auth 1), a one-item menu is shown
                    // first, and choosing it opens the same page. Otherwise the page opens
                    // directly. Nothing happens when job_url is empty.
                    if (mServiceSpaceConfig.job_auth.is_job_auth == 1) {
                        String[] datas = new String[]{"修改我的行业"};
                        Bundle bundle = new Bundle();
                        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, datas);
                        WhiteListDialogFragment dialog = WhiteListDialogFragment.createInstance(bundle);
                        dialog.show(getChildFragmentManager(), "tag");
                        dialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                            @Override
                            public void OnItemClicked(int posititon) {
                                Navigator.goToWebFragment(mServiceSpaceConfig.job_auth.job_url);
                            }

                            @Override
                            public void onCancelClicked() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Navigator.goToWebFragment(mServiceSpaceConfig.job_auth.job_url);
                    }
                }
            }
        });
    }

    /**
     * Result of the apply path. The new avatar is written into userinfo so the config matches what
     * was sent. With no message, only the short msg banner shows and the screen stays. With a
     * message, a dialog that can only be closed by confirming is shown; confirming saves the
     * nickname, refreshes the side menu and goes back two pages.
     */
    @Override
    public void submitSuccess(AlertCallback callback) {
        //改变背景头像
        if (mServiceSpaceConfig.userinfo != null && mUpImgInfo != null) {
            mServiceSpaceConfig.userinfo.big_face_url = mUpImgInfo.big_img_url;
            mServiceSpaceConfig.userinfo.face_url = mUpImgInfo.small_img_url;
            mServiceSpaceConfig.userinfo.face_path = mUpImgInfo.img_path;
        }

        dismissProgressDialog();
        if (TextUtils.isEmpty(callback.message)) {
            if (!TextUtils.isEmpty(callback.msg)) {
                showBannerTips(callback.msg);
            }
            return;
        }
        dialog = new ConfirmDialog(mContext);
        dialog.setTitle(callback.title);
        dialog.setMessage(callback.message);
        dialog.setLeftTitle(callback.enterLabel);
        dialog.onlyShowOK();
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                AppConfig.nickname.put(mServiceSpaceConfig.userinfo.nickname);
                dialog.dismiss();
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());
                // Two goBack calls leave this screen and the page that opened it.
                Navigator.goBack();
                Navigator.goBack();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Result of the edit and re-commit paths, the same as submitSuccess up to the dialog.
     * Confirming posts refreshes for the side menu, the speedy list and the video set screen, then
     * goes back one page.
     */
    @Override
    public void editUserInfoSuccess(AlertCallback callback) {
        //改变背景头像
        if (mServiceSpaceConfig.userinfo != null && mUpImgInfo != null) {
            mServiceSpaceConfig.userinfo.big_face_url = mUpImgInfo.big_img_url;
            mServiceSpaceConfig.userinfo.face_url = mUpImgInfo.small_img_url;
            mServiceSpaceConfig.userinfo.face_path = mUpImgInfo.img_path;
        }

        dismissProgressDialog();
        if (TextUtils.isEmpty(callback.message)) {
            if (!TextUtils.isEmpty(callback.msg)) {
                showBannerTips(callback.msg);
            }
            return;
        }
        dialog = new ConfirmDialog(mContext);
        dialog.setTitle(callback.title);
        dialog.setMessage(callback.message);
        dialog.setLeftTitle(callback.enterLabel);
        dialog.onlyShowOK();
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                MLog.i("onConfirm");
                dialog.dismiss();
                RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());
                //刷新极速聊列表,刷新省份城市
                RxBus.get().post(EventType.OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST, "refresh_speedy_list,更改服务城市");
                //刷新视频集界面
                RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
                Navigator.goBack();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Result of a server-side skill delete. The sid is searched in mainSkillList and the last
     * match wins. The skill is dropped from mSkillList and its video from config.videos. An
     * unknown sid still refreshes and rebinds.
     */
    @Override
    public void delSkillSuccess(String sid) {

        SkillDetails match = null;
        for (SkillDetails skillDetails : mainSkillList) {
            if (TextUtils.equals(skillDetails.sid, sid)) {
                match = skillDetails;
            }
        }

        if (match != null) {
            mSkillList.remove(match);

            int video_id = match.video.video_id;
            for (Video video : mServiceSpaceConfig.videos) {
                if (video_id == video.video_id) {
                    mServiceSpaceConfig.videos.remove(video);
                    // Stopping right after the removal keeps the for-each loop from stepping on
                    // after the list changed, which would throw ConcurrentModificationException.
                    break;
                }
            }
        }

        //刷新视频集界面
        RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
        onBindView(mServiceSpaceConfig);
    }

    /**
     * Result of the skill-only submit. There is no dialog here, only the refresh events and a
     * single step back.
     */
    @Override
    public void onSkillCommitSuccess(BaseInfo baseInfo) {

        //改变背景头像
        if (mServiceSpaceConfig.userinfo != null && mUpImgInfo != null) {
            mServiceSpaceConfig.userinfo.big_face_url = mUpImgInfo.big_img_url;
            mServiceSpaceConfig.userinfo.face_url = mUpImgInfo.small_img_url;
            mServiceSpaceConfig.userinfo.face_path = mUpImgInfo.img_path;
        }
        RxBus.get().post(EventType.OBSERVABLE_REFRESH_LEFT_MENU_DATA, new PushMessageInfo());
        //刷新极速聊列表,刷新省份城市
        RxBus.get().post(EventType.OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST, "refresh_speedy_list,更改服务城市");
        //刷新视频集界面
        RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
        Navigator.goBack();
    }

    /**
     * Type 5 marks the video as paid. isEdit false makes editVideo send it as a new paid entry
     * with its paths and price, rather than as a description edit of an existing one.
     */
    @Subscribe(code = EventType.OBSERVABLE_CHARGE_VIDEO_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onChargeVideoUploadSuccess(Bundle bundle) {
        Video video = bundle.getParcelable("video");
        if (video != null) {
            MLog.e("video.price = " + video.price);
            MLog.e("video.buy_desc = " + video.buy_desc);
            mIsChangeChargeVideo = true;
            video.type = 5;
            video.isEdit = false;
            mChargeVideoList.add(video);
            mServiceSpaceConfig.videos.add(video);
            mIsChange = true;
            onBindView(mServiceSpaceConfig);
        }
    }

    /**
     * Only stages the avatar and recolors the submit text. The screen is not rebound, and the
     * image path is sent later by editVideo.
     */
    @Subscribe(code = EventType.OBSERVABLE_USER_FACE_UPLOAD_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onFaceUploadSuccess(UpImgInfo upImgInfo) {

        MLog.i("big_img_url = " + upImgInfo.big_img_url);
        MLog.i("small_img_url = " + upImgInfo.small_img_url);
        MLog.i("img_path = " + upImgInfo.img_path);

        mUpImgInfo = upImgInfo;
        isUserFaceChange = true;
        mIsChange = true;

        if (mPageFragmentHost != null) {
            mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
        }
    }

    /**
     * Receives bundles from MessageNotifyCenter, keyed by the int stored under method. Nothing
     * happens for a null argument or before a config exists. Each branch updates staged state, and
     * all but the profile branch may rebind.
     */
    @Override
    public void update(Observable o, Object arg) {
        MLog.e("==================update==================");
        if (arg == null || mServiceSpaceConfig == null) {
            return;
        }
        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");

        MLog.i("method = " + method);

        // Profile edits replace userinfo whole and wait for submit.
        if (EventType.OBSERVABLE_UPDATE_SERVICER_INFO == method) {
            //用户资料修改，等资料上传再一起提交
            UserInfo userInfo = bundle.getParcelable("data");
            mServiceSpaceConfig.userinfo = userInfo;
            mIsChange = true;
        } else if (EventType.OBSERVABLE_UPLOAD_VIDEO == method) {
            UploadVideoInfo uploadVideoInfo = bundle.getParcelable("data");
            if (uploadVideoInfo != null) {
                // Uploads reported as coming from a skill are left to the skill flow and change
                // nothing here.
                if (!uploadVideoInfo.isFromSkill) {
                    mIsChange = true;
                    //编辑视频集还是封面视频
                    MLog.i("isFromFace = " + uploadVideoInfo.isFromFace);
                    // A cover upload only replaces the cover when one already exists. Otherwise,
                    // like any other upload, it goes to the front of the album as type 1 and is
                    // staged in tempVideos.
                    if (uploadVideoInfo.isFromFace && mServiceSpaceConfig.facevideo != null) {
                        MLog.e("edit video");
                        isFaceVideoChange = true;
                        mServiceSpaceConfig.facevideo = uploadVideoInfo.upImgInfo;
                        onBindView(mServiceSpaceConfig);
                    } else {
                        isVideosChange = true;
                        Video video = uploadVideoInfo.upImgInfo;
                        video.type = 1;
                        video.is_take = uploadVideoInfo.isTake ? 1 : 0;
                        mServiceSpaceConfig.videos.add(0, video);
                        tempVideos.add(video);
                        onBindView(mServiceSpaceConfig);
                    }
                }
            }
        } else if (EventType.OBSERVABLE_DELETE_VIDEO == method) {

            // data holds videos already on the server, which go into tempDeleteVideos to be sent.
            // dataTemp holds unsubmitted uploads, which are only dropped locally, including from
            // tempVideos.
            ArrayList<Video> deleteVideos = bundle.getParcelableArrayList("data");
            ArrayList<Video> deleteTemp = bundle.getParcelableArrayList("dataTemp");

            boolean hasDelete = false;
            boolean hasChargeVideo = false;
            boolean hasTempDelete = false;

            if (deleteVideos != null) {
                for (Video video : deleteVideos) {
                    if (video.type == 5) {
                        //私密视频删除
                        if (mChargeVideoList.contains(video)) {
                            mChargeVideoList.remove(video);
                        }
                        hasChargeVideo = true;
                    }

                    if (mServiceSpaceConfig.videos.contains(video)) {
                        mServiceSpaceConfig.videos.remove(video);
                        hasDelete = true;
                    }

                    // Every video in data is staged for deletion, even one no longer found in
                    // config.videos.
                    tempDeleteVideos.add(video);
                }
            }

            if (deleteTemp != null) {
                for (Video video : deleteTemp) {
                    if (video.type == 5) {
                        //私密视频删除
                        if (mChargeVideoList.contains(video)) {
                            mChargeVideoList.remove(video);
                        }
                        hasChargeVideo = true;
                    }
                    if (tempVideos.contains(video)) {
                        tempVideos.remove(video);
                    }
                    if (mServiceSpaceConfig.videos.contains(video)) {
                        mServiceSpaceConfig.videos.remove(video);
                        hasTempDelete = true;
                    }
                }
            }

            MLog.i("hasDelete = " + hasDelete);
            MLog.i("hasTempDelete = " + hasTempDelete);
            // Nothing is flagged or rebound when none of the videos was found in config.videos.
            if (hasDelete || hasTempDelete) {
                MLog.i("hasChargeVideo = " + hasChargeVideo);
                // Deleting a paid video keeps any earlier album delete staged and asks other
                // screens to refresh through bus code 2009. The pending-charge check below can then
                // set mIsChange again.
                if (hasChargeVideo) {
                    //如果是私密视频，重新计算isChanged
                    mIsChange = isVideosDeleteChange;
                    RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
                } else {
                    isVideosDeleteChange = true;
                    mIsChange = true;
                }
                MLog.i("mChargeVideoList.size() = " + mChargeVideoList.size());
                if (mChargeVideoList.size() > 0) {
                    mIsChangeChargeVideo = true;
                    mIsChange = true;
                }

                onBindView(mServiceSpaceConfig);
            }
        } else if (EventType.OBSERVABLE_SKILL_SUCCESS == method) {

            MLog.e("status = " + bundle.getInt("status"));

            SkillDetails skillDetails = bundle.getParcelable("data");
            // ADD, NOT_SUBMIT and VERIFYING add the skill as a new entry. Any other status
            // replaces the entry with the same sid and marks it VERIFYING. An unknown sid, or null
            // data, changes nothing but still rebinds.
            if (bundle.getInt("status") == SkillConstants.SkillTypeConstants.ADD || bundle.getInt("status") == SkillConstants.SkillTypeConstants.NOT_SUBMIT || bundle.getInt("status") == SkillConstants.SkillTypeConstants.VERIFYING) {
                //加入待提交技能
                if (skillDetails != null) {
                    MLog.i("skillDetails = " + skillDetails.toString());
                    mSkillList.add(skillDetails);
                }
            } else {
                //通过sid，找到待提交技能，改变为准备提交
                if (skillDetails != null) {
                    int match = -1;
                    for (int i = 0; i < mSkillList.size(); i ++) {
                        MLog.e("mCurrentSkillDetails", mSkillList.get(i).sid);
                        MLog.e("mCurrentSkillDetails", skillDetails.sid);
                        if (TextUtils.equals(mSkillList.get(i).sid, skillDetails.sid)) {
                            MLog.e("mCurrentSkillDetails", i);
                            match = i;
                            break;
                        }
                    }

                    if (match >= 0) {
                        skillDetails.status = SkillConstants.SkillTypeConstants.VERIFYING;
                        mSkillList.set(match, skillDetails);
                        MLog.e("mCurrentSkillDetails", skillDetails.gray_icon);
                        MLog.e("mCurrentSkillDetails", skillDetails.status);
                    }

                }
            }

            //刷新视频集界面
            RxBus.get().post(EventType.UPDATE_SPACE_DATA_CODE, "");
            onBindView(mServiceSpaceConfig);

        }
    }

    /**
     * Applies auth results from a web page. The job fields are copied only when the incoming
     * job_btn is non-empty, while the id card block is replaced whole. The screen is not rebound
     * here.
     */
    @Subscribe(code = EventType.OBSERVABLE_UPDATE_AUTH, threadMode = ThreadMode.MAIN)
    public void updateJobAuth(WebAuthEntity entity) {
        if (entity.data.job_auth != null) {
            MLog.e("updateJobAuth", entity.data.job_auth.job);
            if (!TextUtils.isEmpty(entity.data.job_auth.job_btn)) {
                mServiceSpaceConfig.job_auth.job_btn = entity.data.job_auth.job;
                mServiceSpaceConfig.job_auth.is_job_auth = entity.data.job_auth.is_job_auth;
                mServiceSpaceConfig.job_auth.job_url = entity.data.job_auth.job_url;
            }
        }

        if (entity.data.idcard_auth != null) {
            MLog.e("updateJobAuth", entity.data.idcard_auth.idcard);
            mServiceSpaceConfig.idcard_auth = entity.data.idcard_auth;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.i("onDestroyView");
    }

    /**
     * Releases the binding and nulls it. This makes later onBindView and setQA calls return early.
     */
    @Override
    protected void unbindViews() {
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }

    /**
     * The unregister stops the update calls that began in onCreate. The hint and progress dialogs
     * are closed before the fragment goes.
     */
    @Override
    public void onDestroy() {
        MLog.i("onDestroy");
        if (mApplyServerHintDialog != null) {
            mApplyServerHintDialog.dismiss();
            mApplyServerHintDialog = null;
        }
        dismissProgressDialog();
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Returning true consumes the back press while a dialog decides. Without staged changes, the
     * base behavior runs. Apply and re-commit only tell the user that uploads are kept; edit mode
     * asks before dropping changes.
     */
    @Override
    public boolean onBackPressed() {
        if (isFromApply || mIsReCommit) {
            if (mIsChange) {
                dialog = new ConfirmDialog(getContext());
                dialog.setMessage("您即将退出申请，我们将保存您已上传的内容");
                dialog.onlyShowOK();
                dialog.setLeftTitle("我知道了");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        Navigator.goBack();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return true;
            }
        } else {
            if (mIsChange) {
                dialog = new ConfirmDialog(getContext());
                dialog.setMessage("资料已修改，返回后您将丢失已修改的资料");
                dialog.setLeftTitle(getResources().getString(R.string.confirm_back));
                dialog.setRightTitle(getResources().getString(R.string.cancel));
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {

                        // config.videos was changed in place while editing, so it is refilled from
                        // the snapshot taken at load before leaving.
                        if (mServiceSpaceConfig.videos != null) {
                            mServiceSpaceConfig.videos.clear();
                            mServiceSpaceConfig.videos.addAll(originalVideos);
                        }
                        dialog.dismiss();
                        Navigator.goBack();
                    }
                });
                dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return true;
            }
        }
        return super.onBackPressed();
    }

    /**
     * The hint dialog is kept in a field so onDestroy can close it if it is still open.
     */
    public void showApplyServerHintGuide() {
        mApplyServerHintDialog = new ApplyServerHintDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplyServerHintDialog != null) {
                    mApplyServerHintDialog.dismiss();
                }
            }
        });
        mApplyServerHintDialog.show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_service_space_edit;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ServiceSpaceEditFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_QA, threadMode = ThreadMode.MAIN)
    public void refreshQa(HomeQa homeQa) {
        mServiceSpaceConfig.home_qa = homeQa;
        setQA();
    }

    @Subscribe(code = EventType.OBSERVABLE_REFRESH_WX, threadMode = ThreadMode.MAIN)
    public void refreshWx(WxSell wxSell) {
        mServiceSpaceConfig.wx_sell = wxSell;
        mIsChange = true;
    }

    /**
     * Called from the upload subscriber just before the request is queued. runOnUiThread keeps it
     * usable from any thread, and the dialog is created once and then reused.
     */
    public void upPrepare() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mUploadProgressDialog == null) {
                        mUploadProgressDialog = new ProgressDialog(mContext);
                    }
                    mUploadProgressDialog.show();
                }
            });
        }

    }

    /**
     * Deletes the thumbnail written for the upload by resolving its name against the image
     * download directory, then signals code 1.
     */
    public void upSuccess(String imgFile) {
        String path = FileUtils.getImageDownloadDir(mContext) + "/" + imgFile;
        FileUtils.deleteFile(path);
        Message msg = mMyHandler.obtainMessage();
        msg.what = 1;
        mMyHandler.sendMessage(msg);
    }

    /**
     * The message is put in the bundle so MyHandler can show it. A null or empty one closes the
     * dialogs silently.
     */
    public void upError(String errorMessage) {
        Message msg = mMyHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", errorMessage);
        msg.what = 2;
        msg.setData(bundle);
        mMyHandler.sendMessage(msg);
    }

    /**
     * Only the percent is forwarded, tagged as video, because MyHandler ignores progress without
     * that tag.
     */
    public void onProgress(int progress, long current, long total) {
        Message msg = mMyHandler.obtainMessage();
        msg.what = 3;
        Bundle bundle = new Bundle();
        bundle.putInt("progress", progress);
        bundle.putBoolean("isVideo", true);
        msg.setData(bundle);
        mMyHandler.sendMessage(msg);
    }

    /**
     * Compression reports a fraction from the compressor. MyHandler turns it into a percent and
     * also creates the dialog on the first report.
     */
    public void upCompressProgress(float percentage) {
        Message msg = mMyHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putFloat("percentage", percentage);
        msg.what = 4;
        msg.setData(bundle);
        mMyHandler.sendMessage(msg);
    }

    public void upCompressFailed(String error) {
        Message msg = mMyHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        msg.what = 5;
        msg.setData(bundle);
        mMyHandler.sendMessage(msg);
    }

    public void upCompressSuccess() {
        Message msg = mMyHandler.obtainMessage();
        msg.what = 6;
        mMyHandler.sendMessage(msg);
    }

    /**
     * Reached through ServiceSpaceEditFragmentPermissionsDispatcher once storage access is
     * available. The chosen video comes back on the SERVICE_EDIT_SELECTED_VIDEO_CODE bus event,
     * handled by onCallbackVideo.
     */
    void storagePermission() {
        Navigator.goToVideoAlbum(1, 10, 60, EventType.SERVICE_EDIT_SELECTED_VIDEO_CODE);
    }

    /**
     * Only the first selected video is used. A null or empty list is ignored.
     */
    @Subscribe(code = EventType.SERVICE_EDIT_SELECTED_VIDEO_CODE, threadMode = ThreadMode.MAIN)
    public void onCallbackVideo(ArrayList<VideoInfo> videoInfoList) {
        if (videoInfoList != null && videoInfoList.size() > 0) {
            compressVideo(videoInfoList.get(0));
        }
    }

    /**
     * Option 0 picks a file through the permission dispatcher, and option 1 records a new video.
     * Cancelling does nothing.
     */
    public void showVideoDialog() {
        Bundle bundle = new Bundle();
        String[] dates = new String[]{
                "上传视频", "录制视频"
        };
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, dates);
        WhiteListDialogFragment serviceVideoDialog = WhiteListDialogFragment.createInstance(bundle);
        serviceVideoDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int posititon) {
                if (posititon == 0) {
                    ServiceSpaceEditFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(ServiceSpaceEditFragment.this);
                } else if (posititon == 1) {
                    recordVideoPermission();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        serviceVideoDialog.show(getChildFragmentManager(), "serviceVideoDialog");
    }

    /**
     * Files above 62 MB (65,011,712 bytes) are compressed before upload, and smaller ones are
     * uploaded as they are. A 70 MB file takes the compress path and uploads the output path on
     * success. A missing path or file is silently ignored, and the duration is truncated by the
     * int cast.
     */
    private void compressVideo(VideoInfo videoInfo) {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.filePath) || !FileUtils.exists(videoInfo.filePath)) {
            return;
        }

        File file = new File(videoInfo.filePath);
        int duration = (int) videoInfo.duration_time;

        // Read before compression starts, so the upload uses this config even if the field is
        // replaced meanwhile.
        UpConfig upConfig = mServiceSpaceConfig.up_config;

        int LIMIT_SIZE = 62 * 1024 * 1024;

        MLog.e("file.length() = " + file.length() + "\t LIMIT_SIZE = " + LIMIT_SIZE);

        if (file.length() > LIMIT_SIZE) {
            CompressManager.compressVideoResource(getContext(), videoInfo.filePath, new OnCompressStrategyListener() {
                @Override
                public void onCompressSaveVideoCanceled() {
                    MLog.i("CompressManager", "onCompressSaveVideoCanceled");
                }

                @Override
                public void onCompressProgressUpdate(float percentage) {
                    // Each report is wrapped so that an exception from messaging the handler stays
                    // inside this callback.
                    try {
                        upCompressProgress(percentage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompressSaveVideoFailed(String failReason) {
                    MLog.i("CompressManager", "onCompressSaveVideoFailed:" + failReason);
                    try {
                        upCompressFailed(failReason);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompressSaveVideoSuccess(String outputPath) {
                    MLog.i("CompressManager", "onCompressSaveVideoSuccess:" + outputPath);
                    try {
                        upCompressSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    uploadVideoAction(outputPath, String.valueOf(duration), getContext(), false, "", upConfig.video.url, upConfig.video.video_filename, upConfig.video.filename, upConfig.video.postData);
                }

                // The size-limit case reports failure with no message, so MyHandler closes the
                // dialogs without a toast.
                @Override
                public void onCompressVideoLimitSize() {
                    try {
                        upCompressFailed(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            uploadVideoAction(videoInfo.filePath, String.valueOf(duration), getContext(), false, "", upConfig.video.url, upConfig.video.video_filename, upConfig.video.filename, upConfig.video.postData);
        }
    }

    /**
     * Runs in two stages. On an io thread a thumbnail is taken from the video (or picfile is used
     * when hashFile is true) and written to a file. On the main thread the video and thumbnail are
     * posted with progress. If no frame can be taken, nothing is emitted and no upload starts.
     * AutoDispose ends the chain with the fragment's lifecycle.
     */
    private void uploadVideoAction(String videofile, String durationtime, Context context, boolean hashFile, String picfile, String url, String filenameVideo, String fileName, String postData) {

        io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (!hashFile) {
                    Bitmap bitmap = CompressManager.getBitmap(context, videofile);
                    if (bitmap != null) {
                        String imgFile = FileUtils.writeFile(context, bitmap);
                        emitter.onNext(imgFile);
                    }
                } else {
                    emitter.onNext(picfile);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imgFile) throws Exception {
                        Map<String, String> picParamsMap = new HashMap<>();
                        // fileName and filenameVideo are the form field names from up_config, each
                        // mapped to the local path of the file to send.
                        picParamsMap.put(fileName, imgFile);
                        picParamsMap.put(filenameVideo, videofile);

                        // Fields parsed from postData are sent along with postData itself, the
                        // duration, the current time in milliseconds, and is_take 0, which matches
                        // the isTake false reported on success.
                        Map<String, String> map = UploadPhotoUtil.addPostParam(postData);
                        map.put("postData", postData);
                        map.put("video_seconds", durationtime);
                        map.put("c_mtime", String.valueOf(System.currentTimeMillis()));
                        map.put("is_take", "0");
                        upPrepare();

                        new OKUploadProgress<>(url, picParamsMap, map, new UploadProgressListener<Video>() {

                            @Override
                            public void onResponse(Video response) {
                                // Success is announced through MessageNotifyCenter as an album
                                // upload, which update adds as type 1 and stages. Then the
                                // thumbnail is deleted and the dialogs close.
                                MLog.e("response = " + response.toString());

                                Bundle bundle = new Bundle();
                                bundle.putInt("method", EventType.OBSERVABLE_UPLOAD_VIDEO);
                                UploadVideoInfo uploadVideoInfo = new UploadVideoInfo();
                                uploadVideoInfo.upImgInfo = response;
                                uploadVideoInfo.isFromFace = false;
                                uploadVideoInfo.isTake = false;
                                bundle.putParcelable("data", uploadVideoInfo);
                                MessageNotifyCenter.getInstance().doNotify(bundle);
                                upSuccess(imgFile);
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                String msg = e.getMessage();
                                //网络连接失败
                                if (e instanceof UnknownHostException || e instanceof EOFException || e instanceof SSLException || e instanceof ConnectException || e instanceof SocketException) {
                                    msg = "网络连接失败，请检查网络";
                                }
                                upError(msg);
                            }

                            @Override
                            public void onProgress(int progress, long current, long total) {
                                ServiceSpaceEditFragment.this.onProgress(progress, current, total);
                            }
                        }, Video.class).enqueue();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure while taking or writing the thumbnail ends here, with no
                        // upload started.
                        upError(throwable.getMessage());
                    }
                });
    }

    /**
     * Album videos are all types but 3, 4 and 5. A new list is built on each call, so callers can
     * pass it on without touching config.videos.
     */
    public ArrayList<Video> getAlbumVideo() {
        ArrayList<Video> videos = new ArrayList<>();
        if (mServiceSpaceConfig.videos != null) {
            List<Video> videoList = mServiceSpaceConfig.videos;
            if (videoList.size() > 0) {
                for (Video video : videoList) {
                    if (video.type != 3 && video.type != 4 && video.type != 5) {
                        videos.add(video);
                    }
                }
            }
        }

        return videos;
    }

    /**
     * Only type 5 entries are kept, including paid videos not yet submitted.
     */
    public ArrayList<Video> getChargeVideos() {
        ArrayList<Video> videos = new ArrayList<>();
        if (mServiceSpaceConfig.videos != null) {
            List<Video> videoList = mServiceSpaceConfig.videos;
            if (videoList.size() > 0) {
                for (Video video : videoList) {
                    if (video.type == 5) {
                        videos.add(video);
                    }
                }
            }
        }
        return videos;
    }

    /**
     * Appends one row per item under the given layout. With showDian false the dot is hidden and
     * the rows are not clickable. Each item is stored as its row's tv_question tag, which setQA
     * uses to find rows to remove.
     */
    private void setQA(LinearLayout linearLayout,
                       List<QaRetItem> qaRetItems, boolean showDian) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        for (final QaRetItem qaRetItem : qaRetItems) {
            RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_qa, linearLayout, false);
            TextView tvQuestion = relativeLayout.findViewById(R.id.tv_question);
            TextView tvAnswer = relativeLayout.findViewById(R.id.tv_answer);
            ImageView ivDian = relativeLayout.findViewById(R.id.tv_dian);

            if (showDian) {
                ivDian.setVisibility(View.VISIBLE);
            } else {
                ivDian.setVisibility(View.GONE);
            }

            relativeLayout.setTag(R.id.tv_question, qaRetItem);
            tvQuestion.setText(qaRetItem.question);
            // An empty answer hides its text view, so a question can stand alone.
            if (TextUtils.isEmpty(qaRetItem.answer)) {
                tvAnswer.setVisibility(View.GONE);
            } else {
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setText(qaRetItem.answer);
            }

            if (showDian) {
                RxView.clicks(relativeLayout, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Navigator.goToWebFragment(qaRetItem.url);
                    }
                });
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(relativeLayout, layoutParams);
        }
    }

    /**
     * Album videos and skills together must stay below max_video_num minus one. With a max of 10
     * the limit is 9: 5 videos and 3 skills (8) allow another, but 6 and 3 (9) do not. Only
     * mSkillList counts here, not the locally stored skills that mainSkillList also holds.
     */
    private boolean hasAddVideo() {
        List<Video> videoAlbum = getAlbumVideo();
        int maxCount = mServiceSpaceConfig.max_video_num - 1;

        MLog.i("videoAlbum.size() = " + videoAlbum.size());
        MLog.i("mSkillList.size() = " + mSkillList.size());
        MLog.i("maxCount = " + maxCount);

        if (videoAlbum.size() + mSkillList.size() < maxCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * There are three paths. Apply submits the first application, skill-only posts the base info
     * to skill_url, and otherwise editVideo sends the staged changes for both edit and re-commit.
     */
    private void submit() {
        MLog.i("isFromApply = " + isFromApply);
        if (isFromApply) {
            //提交申请
            viewModel.getFirstAddApply();
        } else {
            MLog.i("justSkillService = " + justSkillService);
            if (justSkillService) {
                viewModel.postSkillBaseInfo(mServiceSpaceConfig.skill_url, "", mServiceSpaceConfig.userinfo);
            } else {
                //正常编辑
                MLog.e("isFaceVideoChange = " + isFaceVideoChange);
                MLog.e("isUserFaceChange = " + isUserFaceChange);
                editVideo();
            }
        }
    }

    /**
     * Each staged change becomes a string field, and mIsChange is set again for each one, so a
     * request goes out whenever anything is staged. If nothing is staged and mIsChange is false,
     * no request is made and no dialog shows.
     */
    private void editVideo() {
        //编辑操作
        String videofileMap = "";
        if (isFaceVideoChange) {
            //封面视频，通过图片名，视频名，以及是否拍摄搜索确定修改的内容
            videofileMap = mServiceSpaceConfig.facevideo.img_path + "_" + mServiceSpaceConfig.facevideo.video_path + "_1";
            mIsChange = true;
        }

        String upFaceimg = "";
        if (isUserFaceChange && mUpImgInfo != null) {
            MLog.i("big_img_url = " + mUpImgInfo.big_img_url);
            //头像也更换了
            upFaceimg = mUpImgInfo.img_path;
            mIsChange = true;
        }

        MLog.e("faceVideoId = " + faceVideoId);
        List<String> videosStr = new ArrayList<>();
        if (isVideosChange) {
            // Each staged upload becomes img_path_video_path_is_take, for example a_b_0. The list
            // is later sent as a JSON array.
            for (int i = 0; i < tempVideos.size(); i++) {
                Video video = tempVideos.get(i);
                MLog.i("video.video_id = " + video.video_id + "\t video.type = " + video.type);
                //跳过封面视频
                if (faceVideoId == 0 || faceVideoId != video.video_id) {
                    videosStr.add(video.img_path + "_" + video.video_path + "_" + video.is_take);
                }
            }
            mIsChange = true;
        }

        String deleteIds = "";
        if (isVideosDeleteChange) {
            for (int i = 0; i < tempDeleteVideos.size(); i++) {
                Video video = tempDeleteVideos.get(i);

                // Ids are comma-joined with no trailing comma, so 11, 12 and 13 give "11,12,13".
                if (i == tempDeleteVideos.size() - 1) {
                    deleteIds += video.video_id;
                } else {
                    deleteIds += video.video_id + ",";
                }
            }
            mIsChange = true;
        }

        List<String> chargeVideoStr = new ArrayList<>();
        List<String> editChargeVideoStr = new ArrayList<>();
        if (mIsChangeChargeVideo) {
            MLog.i("mChargeVideoList.size() = " + mChargeVideoList.size());

            for (int i = 0; i < mChargeVideoList.size(); i++) {
                Video chargeVideo = mChargeVideoList.get(i);
                // Edited server videos send id_desc_0. New ones send img_video_price_desc_0, or
                // img_video_price__0 with an empty description, which keeps the number of fields
                // the same.
                if (chargeVideo.isEdit) {
                    editChargeVideoStr.add(chargeVideo.video_id + "_" + chargeVideo.buy_desc + "_0");
                } else {
                    if (!TextUtils.isEmpty(chargeVideo.buy_desc)) {
                        chargeVideoStr.add(chargeVideo.img_path + "_" + chargeVideo.video_path + "_" + chargeVideo.price + "_" + chargeVideo.buy_desc + "_0");
                    } else {
                        chargeVideoStr.add(chargeVideo.img_path + "_" + chargeVideo.video_path + "_" + chargeVideo.price + "__" + "0");
                    }
                }
            }
            mIsChange = true;
        }

        Gson gson = new Gson();

        MLog.i("videosStr.size() = " + videosStr.size());
        String videosMapStr = null;
        // Empty lists stay null rather than becoming "[]", so the view model gets null for
        // sections with nothing to send.
        if (videosStr.size() > 0) {
            videosMapStr = gson.toJson(videosStr);
        }
        MLog.i("chargeVideoStr.size() = " + chargeVideoStr.size());
        String chargeVideoStrs = null;
        if (chargeVideoStr.size() > 0) {
            chargeVideoStrs = gson.toJson(chargeVideoStr);
        }

        MLog.i("editChargeVideoStr.size() = " + editChargeVideoStr.size());
        String editChargeVideoStrs = null;
        if (editChargeVideoStr.size() > 0) {
            editChargeVideoStrs = gson.toJson(editChargeVideoStr);
        }

        // The progress dialog shown here is closed by the success callbacks through
        // dismissProgressDialog.
        if (mIsChange && viewModel != null) {

            showProgressDialog();

            MLog.i("mIsReCommit = " + mIsReCommit);
            // Re-commit uses its own call, which has no field for edited paid videos.
            if (mIsReCommit) {
                viewModel.postRecommit(upFaceimg, videofileMap, videosMapStr, chargeVideoStrs, deleteIds, false, mServiceSpaceConfig.userinfo);
            } else {
                viewModel.postEditInfo(upFaceimg, videofileMap, videosMapStr, chargeVideoStrs, editChargeVideoStrs, deleteIds, false, mServiceSpaceConfig.userinfo);
            }
        }
    }

    /**
     * Rebuilds mainSkillList on each edit-mode bind. The config and session skills come first,
     * then the locally stored ones from SkillManager, and the total is saved to
     * AppConfig.skillCount. A null from SkillManager counts as none.
     */
    private void setSkillData() {
        if (mainSkillList.size() > 0) {
            mainSkillList.clear();
        }

        if (mSkillList.size() > 0) {
            mainSkillList.addAll(mSkillList);
        }

        mLocalSkillList = SkillManager.get().getAll();
        if (mLocalSkillList == null) {
            mLocalSkillList = new ArrayList<>();
        }
        if (mLocalSkillList.size() > 0) {
            mainSkillList.addAll(mainSkillList.size(), mLocalSkillList);
        }

        AppConfig.skillCount.put(mainSkillList.size());
    }

    //删除技能提示
    private void deleteSkillDialog(int position) {
        dialog = new ConfirmDialog(getContext());
        dialog.setMessage("是否删除该技能");
        dialog.setLeftTitle("确认删除");
        dialog.setRightTitle("取消");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();

                if (mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.PASS || mainSkillList.get(position).status == SkillConstants.SkillTypeConstants.NOT_PASS) {
                    //删除已提交技能
                    viewModel.delSkill(mainSkillList.get(position).sid);
                } else {
                    //删除未提交技能
                    mSkillList.remove(mainSkillList.get(position));
                    // The item is read from mainSkillList again here; it is still there, because
                    // the rebind that rebuilds that list runs afterwards.
                    SkillManager.get().delete(mainSkillList.get(position));
                    onBindView(mServiceSpaceConfig);
                }
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirming stores the description on the shown item and marks it edited only when it has a
     * server id. The text is then copied onto the first matching entry in config.videos, matched
     * by id or else by URL.
     */
    private void showEditVideoDescDialog(Video video) {
        editVideoDescDialog = new EditVideoDescDialog(mContext, video.buy_desc);
        editVideoDescDialog.setOnClickListener(new EditVideoDescDialog.OnClickListener() {
            @Override
            public void onConfirm(EditVideoDescDialog dialog, String desc) {
                video.buy_desc = desc;
                video.isEdit = video.video_id > 0;
                video.type = 5;
                mBinding.spChargePhoto.notifyDataSetChanged();

                if (mServiceSpaceConfig.videos != null) {
                    List<Video> videoList = mServiceSpaceConfig.videos;
                    if (videoList.size() > 0) {
                        for (Video video1 : videoList) {
                            //含有id的资源
                            if (video.video_id != 0 && video.video_id == video1.video_id) {
                                video1.buy_desc = video.buy_desc;
                                break;
                            }
                            if (TextUtils.equals(video.video_url, video1.video_url)) {
                                video1.buy_desc = video.buy_desc;
                                break;
                            }
                        }
                    }
                }

                // Server videos are added to the paid change list to be sent as edits. Entries
                // without an id are looked up in mChargeVideoList by URL, and only their
                // description is updated.
                if (video.video_id > 0) {
                    mChargeVideoList.add(video);
                } else {
                    //不含video id的资源,说明刚上传
                    if (mChargeVideoList.size() > 0) {
                        for (Video video1 : mChargeVideoList) {
                            if (!TextUtils.isEmpty(video.video_url)) {
                                if (TextUtils.equals(video.video_url, video1.video_url)) {
                                    video1.buy_desc = video.buy_desc;
                                    break;
                                }
                            }
                        }
                    }
                }

                mIsChangeChargeVideo = true;
                mIsChange = true;

                if (mPageFragmentHost != null) {
                    mPageFragmentHost.setActionBarRightTextColor(R.color.blue_4b76ff);
                }
            }

            @Override
            public void onCancel(EditVideoDescDialog dialog) {

            }
        });

        editVideoDescDialog.show();
    }

    /**
     * Downloads the current cover video to a local path, checks its length and opens the trimmer
     * with it. A zero length deletes the file and reports failure. Otherwise the path and seconds
     * are saved to AppConfig before the trimmer starts.
     */
    private void downLoadVideo2() {
        showProgressDialog("正在下载");
        if (mServiceSpaceConfig == null
                || mServiceSpaceConfig.facevideo == null
                || TextUtils.isEmpty(mServiceSpaceConfig.facevideo.video_url)) {
            dismissProgressDialog();
            showBannerTips("视频下载失败，请重试");
            return;
        }

        String videoPath = FileUtils.getVideoPath(DatingApp.get(), mServiceSpaceConfig.facevideo.video_url);

        MLog.e("videoPath = " + videoPath);

        Apis.downloadVideo2(mServiceSpaceConfig.facevideo.video_url, videoPath, new OnDownLoadResponseListener() {
            @Override
            public void completeDownLoad(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                String playTime = VideoUtils.getPlayTime(result);
                int seconds = Integer.parseInt(playTime);

                if (seconds == 0) {
                    dismissProgressDialog();
                    FileUtils.deleteFile(result);
                    showBannerTips("视频下载失败，请重试");
                    return;
                } else {

                    AppConfig.videoPath.put(result);
                    AppConfig.videoSeconds.put(seconds);

                    // The trimmer opens only while the view model is still attached. The launch is
                    // posted through mHandler and needs a live activity.
                    if (viewModel != null && viewModel.isViewAttached()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                if (!TextUtils.isEmpty(result)) {
                                    FragmentActivity activity = getActivity();
                                    if (activity != null) {
                                        VideoTrimActivity.start(activity, result, true, mServiceSpaceConfig.up_config, false, RecordHelper.FROM_SERVICE_SPACE);
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showBannerTips("视频下载失败，请重试");
            }
        });
    }

    /**
     * Recording needs storage, microphone and camera access. If already granted, it goes straight
     * on; otherwise all four are requested, and only a full grant proceeds. A permanent denial
     * (quick) opens the app's settings page.
     */
    private void recordVideoPermission() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (XPermissions.isHasPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
            cameraAudioPermission();
        } else {
            XPermissions.with(activity)
                    .constantRequest()
                    .permission("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.CAMERA")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                cameraAudioPermission();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Starts the recorder with the upload config and the cover flag set to false. Nothing happens
     * without a context or an upload config.
     */
    private void cameraAudioPermission() {
        if (mContext == null || mServiceSpaceConfig == null || mServiceSpaceConfig.up_config == null) {
            return;
        }

        Intent intent = RecordHelper.gotoRecord(mContext);
        Bundle bundle = new Bundle();
        bundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, mServiceSpaceConfig.up_config);
        bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Follows the same pattern as recordVideoPermission but with only the storage pair, and leads
     * to downLoadVideo2.
     */
    private void downloadVideoPermission() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        if (XPermissions.isHasPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            downLoadVideo2();
        } else {
            XPermissions.with(activity)
                    .constantRequest()
                    .permission("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                downLoadVideo2();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        }
    }
}
