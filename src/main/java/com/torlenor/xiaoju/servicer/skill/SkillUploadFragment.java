/*
 * Screen for creating or resubmitting one skill entry: the user sets a name, records a video and
 * adds photos, then submits it through the view model. The skillType passed to newInstance drives
 * the flow. ADD and NOT_SUBMIT read and write a local draft through SkillManager, keeping the
 * video, photos and description as Gson JSON strings beside the parsed objects. Other types fetch
 * the server copy with getSkillById and rebuild the views in setData. New media arrives
 * asynchronously: a recorded video through update from MessageNotifyCenter, and photos through the
 * RxBus subscriber or the camera result. Each arrival sets mIsChange, saves the draft and rechecks
 * the submit button, and onDestroy finally decides whether the draft is kept or deleted.
 */
package com.torlenor.xiaoju.servicer.skill;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.common.model.ObserverAdapter;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.torlenor.xiaoju.servicer.view.SkillUploadView;
import com.torlenor.xiaoju.servicer.viewmodel.SkillUploadViewModel;
import com.torlenor.xiaoju.servicer.widget.SkillPhotoView;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.PermissionUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so MessageNotifyCenter can push video upload and delete events into update;
 * it registers in onCreate and unregisters in onDestroy.
 */
public class SkillUploadFragment extends MvvmPageFragment<SkillDetails, SkillUploadView, SkillUploadViewModel>
        implements SkillUploadView, Observer {

    public static String TAG = "SkillUploadFragment";

    /**
     * Request code matched in onActivityResult to recognise the still capture started by
     * cameraPermission.
     */
    public static final int INTENT_REQUEST_CODE_CAMERA = 101;

    private ImageView mRecordIvg;

    private SimpleDraweeView mSkillSdv;

    private ImageView mPlayIvg;

    private Button mSubmitBtn;

    private ViewGroup mSkillDesc;

    /**
     * Last recorded video received in update; its filename, video_filename and video_seconds are
     * copied into a new Video on mCurrentSkillDetails.
     */
    private SkillVideo mSkillVideo;

    /**
     * Upload settings from the "upConfig" argument, passed unchanged to the recorder and to every
     * uploadVideo call.
     */
    private UpConfig mUpConfig;

    private EditText mEtSkillName;

    /**
     * Working copy that this screen edits and hands to SkillManager and the view model. It is
     * replaced wholesale by a draft, by setData or by restoreState, and the listeners read the
     * field at call time, so they always act on the current instance.
     */
    private SkillDetails mCurrentSkillDetails;

    private SkillPhotoView.Builder mSkillBuilder;

    /**
     * Path the camera writes to, chosen in cameraPermission before capture and read back in
     * onActivityResult, which does nothing while it is null.
     */
    private String mUploadPhotoPath;

    // 进度条管理
    private ProgressDialog mProgressDialog;

    /**
     * Set by every media change; it enables submit for NOT_PASS items in checkBtnStatus, triggers
     * the discard prompt on back, and bumps AppConfig.skillCount in onDestroy.
     */
    private boolean mIsChange;

    /**
     * Mode from the "skillType" argument, compared with the ADD, NOT_SUBMIT and NOT_PASS
     * constants; it decides the load path, draft handling and what happens after a successful
     * upload.
     */
    private int mSkillType;

    /**
     * dialog holds the last result message and dialogTwo the discard prompt; onDestroy dismisses
     * whichever exists.
     */
    private ConfirmDialog dialog, dialogTwo;

    /**
     * Details passed in newInstance; getSkillDetails reads them once to seed mCurrentSkillDetails.
     */
    private SkillDetails mTempSkillDetails;

    /**
     * Name the sid "99" item had when initView ran. onDestroy uses it to refill a blank name
     * before saving the draft, unless it is empty or equals "其他".
     */
    private String mTempSkillName;

    private ConfirmDialog2 syncStatusDialog;

    /**
     * Makes the remote fetch in onViewCreated run once per fragment instance; later view
     * recreations rebuild from the data already held.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Set in upSunccess so that onDestroy no longer saves the sid "99" draft after a successful
     * upload.
     */
    private boolean mIsSubmitted;

    /**
     * The bundle must be non-null. The three values are stored directly on the new instance rather
     * than as fragment arguments, so after recreation they depend on recordState and restoreState.
     */
    public static SkillUploadFragment newInstance(Bundle bundle) {
        SkillUploadFragment fragment = new SkillUploadFragment();
        fragment.mTempSkillDetails = bundle.getParcelable("skillItem");
        fragment.mUpConfig = bundle.getParcelable("upConfig");
        fragment.mSkillType = bundle.getInt("skillType");

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_upload_skill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view lets update keep receiving video
        // events while the view is destroyed and recreated.
        MessageNotifyCenter.getInstance().register(this);
        // myHandler must exist before any upload starts, because onProgress sends to it and
        // onDestroy clears it.
        myHandler = new MyHandler(this);
    }

    /**
     * Builds a fresh SkillDetails and copies fields one by one from mTempSkillDetails. The video,
     * photo list and desc references are shared, not copied. When no details were passed, only
     * desc_str is set, and Gson renders the null desc as the string "null".
     */
    private void getSkillDetails() {
        mCurrentSkillDetails = new SkillDetails();
        if (mTempSkillDetails != null) {
            if (mTempSkillDetails.video != null) {
                mCurrentSkillDetails.video = mTempSkillDetails.video;
            }
            mCurrentSkillDetails.status= mTempSkillDetails.status;
            mCurrentSkillDetails.sid = mTempSkillDetails.sid;
            mCurrentSkillDetails.name = mTempSkillDetails.name;
            mCurrentSkillDetails.skill_id = mTempSkillDetails.skill_id;
            mCurrentSkillDetails.siid = mTempSkillDetails.siid;
            mCurrentSkillDetails.photo_list = mTempSkillDetails.photo_list;
            mCurrentSkillDetails.video_str = mTempSkillDetails.video_str;
            mCurrentSkillDetails.photo_list_str = mTempSkillDetails.photo_list_str;
            mCurrentSkillDetails.up_config = mTempSkillDetails.up_config;
            mCurrentSkillDetails.icon = mTempSkillDetails.icon;
            mCurrentSkillDetails.gray_icon = mTempSkillDetails.gray_icon;
            mCurrentSkillDetails.desc = mTempSkillDetails.desc;
        }

        mCurrentSkillDetails.desc_str = new Gson().toJson(mCurrentSkillDetails.desc);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The guard keeps details that were restored by restoreState or loaded earlier from being
        // overwritten when the view is recreated.
        if (mCurrentSkillDetails == null)
            getSkillDetails();

        mSubmitBtn = (Button) findViewById(R.id.btn_bottom);
        mSkillDesc = (ViewGroup) findViewById(R.id.ll_desc);
        mEtSkillName = (EditText) findViewById(R.id.et_skill_name);
        mRecordIvg = (ImageView) findViewById(R.id.iv_record);
        mSkillSdv = (SimpleDraweeView) findViewById(R.id.iv_video_cover);
        mPlayIvg = (ImageView) findViewById(R.id.iv_play);

        // ADD mode: a saved draft for the same sid replaces the passed-in details. Its JSON string
        // fields are parsed back into video, photo_list and desc, because savePhoto and saveVideo
        // write those strings before each insert.
        if (mSkillType == SkillConstants.SkillTypeConstants.ADD) {
            // Ensures photo_list is non-null for later add calls; a draft loaded below replaces it
            // with whatever its stored photo string parses to.
            if (mCurrentSkillDetails.photo_list == null) {
                mCurrentSkillDetails.photo_list = new ArrayList<UpImgInfo>();
            }

            if(SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                mCurrentSkillDetails = SkillManager.get().get(mCurrentSkillDetails.sid);


                mCurrentSkillDetails.video = new Gson().fromJson(mCurrentSkillDetails.getVideo_str(), Video.class);
                mCurrentSkillDetails.photo_list = new Gson().fromJson(mCurrentSkillDetails.getPhoto_list_str(), new TypeToken<List<UpImgInfo>>() {
                }.getType());
                mCurrentSkillDetails.desc = new Gson().fromJson(mCurrentSkillDetails.getDesc_str(), new TypeToken<List<String>>() {
                }.getType());
            }

            initView();

            // Status is forced to NOT_SUBMIT after initView, so checkBtnStatus always lets this
            // item submit. initView's name logic still saw the status from the draft or the
            // arguments.
            mCurrentSkillDetails.status= SkillConstants.SkillTypeConstants.NOT_SUBMIT;

            // 可以提交
            mSubmitBtn.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(rootView.getContext(), R.drawable.btn_skill_commit_red));

        } else if (mSkillType == SkillConstants.SkillTypeConstants.NOT_SUBMIT) {
            // Type 3 relies only on the local draft. If none exists, it starts from empty details
            // that keep the passed-in sid.
            String sid = mCurrentSkillDetails.sid;
            mCurrentSkillDetails = SkillManager.get().get(sid);
            if (mCurrentSkillDetails != null) {
                mCurrentSkillDetails.video = new Gson().fromJson(mCurrentSkillDetails.getVideo_str(), Video.class);
                mCurrentSkillDetails.photo_list = new Gson().fromJson(mCurrentSkillDetails.getPhoto_list_str(), new TypeToken<List<UpImgInfo>>() {
                }.getType());
                mCurrentSkillDetails.desc = new Gson().fromJson(mCurrentSkillDetails.getDesc_str(), new TypeToken<List<String>>() {
                }.getType());
            } else {
                mCurrentSkillDetails = new SkillDetails();
                mCurrentSkillDetails.sid = sid;
            }

            initView();
            mSubmitBtn.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(rootView.getContext(), R.drawable.btn_skill_commit_red));
        } else {

            // Other types: the first view creation asks the view model for the item, and its reply
            // arrives in setData. A recreated view reuses mCurrentSkillDetails and turns the
            // button red only if something changed.
            if (!mIsFirstLoad) {
                initView();
                // 有修改时可以提交
                if (mIsChange) {
                    mSubmitBtn.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.white));
                    mSubmitBtn.setBackground(ContextCompat.getDrawable(rootView.getContext(), R.drawable.btn_skill_commit_red));
                }


            } else {

                // Cleared before the request, so a view recreated before the reply skips straight
                // to initView with the seeded details.
                mIsFirstLoad = false;
                // 请求更新数据
                viewModel.getSkillById(String.valueOf(mCurrentSkillDetails.sid));

            }

        }
    }

    /**
     * Fills the views from mCurrentSkillDetails and attaches the text and click listeners. It runs
     * on view creation for ADD and NOT_SUBMIT, on view recreation for other types, and on each
     * setData.
     */
    private void initView() {

        // 不为其他
        if (!TextUtils.equals(mCurrentSkillDetails.sid, "99")) {

            // For any sid other than "99", the name comes from the details and the field is made
            // non-focusable, so the user cannot edit it.
            mEtSkillName.setFocusable(false);
            mEtSkillName.setFocusableInTouchMode(false);

            mEtSkillName.setText(mCurrentSkillDetails.name);

        } else {
            // For sid "99" the name is editable; the opening name is kept in mTempSkillName for
            // onDestroy.
            mTempSkillName = mCurrentSkillDetails.name;

            // Only NOT_PASS or NOT_SUBMIT items show the stored name. Any other status clears it,
            // so the user must type a name before submit passes its empty-name check.
            if (SkillConstants.SkillTypeConstants.NOT_PASS == mCurrentSkillDetails.status || SkillConstants.SkillTypeConstants.NOT_SUBMIT == mCurrentSkillDetails.status) {

                if(TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    mEtSkillName.setHint("点击输入你的才艺");

                } else {
                    mEtSkillName.setText(mCurrentSkillDetails.name);

                }

            } else {
                mEtSkillName.setHint("点击输入你的才艺");

                mCurrentSkillDetails.name = "";
            }


        }

        // Added after the setText above, so the first fill does not go through it. Later edits
        // write straight into mCurrentSkillDetails.name, which the submit checks and onDestroy's
        // draft logic read.
        mEtSkillName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCurrentSkillDetails.name = s.toString();
            }
        });

        // Each description line becomes an item_skill_desc row appended to mSkillDesc; desc_str is
        // then regenerated from the same list.
        if (mCurrentSkillDetails.desc != null) {
            for (String itemStr : mCurrentSkillDetails.desc) {

                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_skill_desc, mSkillDesc, false);
                TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                tvDesc.setText(itemStr);
                mSkillDesc.addView(itemView);

            }

            // 添加完毕记录
            mCurrentSkillDetails.desc_str = new Gson().toJson(mCurrentSkillDetails.desc);

        }


        // With a video, the cover image and play icon replace the record button; without one, only
        // the record button shows.
        if (mCurrentSkillDetails.video != null) {
            mRecordIvg.setVisibility(View.GONE);
            mSkillSdv.setVisibility(View.VISIBLE);
            mPlayIvg.setVisibility(View.VISIBLE);
            Phoenix.with(mSkillSdv).load(mCurrentSkillDetails.video.big_img_url);
        } else {
            mRecordIvg.setVisibility(View.VISIBLE);
            mSkillSdv.setVisibility(View.GONE);
            mPlayIvg.setVisibility(View.GONE);

        }

        // 录制
        RxView.clicks(mRecordIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Recording goes through the permission check first; update handles the
                // OBSERVABLE_UPLOAD_SKILL_VIDEO events that carry a recorded video.
                SkillUploadFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(SkillUploadFragment.this);
            }
        });

        // 播放
        RxView.clicks(mPlayIvg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both video taps open the gallery with a one-item list at index 0; the play icon
                // and the cover differ only in the third flag.
                ArrayList<Video> videos = new ArrayList<>();
                videos.add(mCurrentSkillDetails.video);
                Navigator.goToVideoGarllery(videos, 0, false, true, false, 0);
            }
        });

        // 预览
        RxView.clicks(mSkillSdv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ArrayList<Video> videos = new ArrayList<>();
                videos.add(mCurrentSkillDetails.video);
                Navigator.goToVideoGarllery(videos, 0, true, true, false, 0);
            }
        });

        // 提交
        RxView.clicks(mSubmitBtn, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Checks run in order and stop at the first failure: a name is present; for sid
                // "99" it has at most four characters; a video is present; then checkBtnStatus
                // passes. For example, the name "ABCDE" on sid "99" stops at the length check, and
                // an unchanged NOT_PASS item stops at checkBtnStatus, which also greys the button.
                if (TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    showBannerTips("请输入你的才艺");
                    return;
                }

                if(mCurrentSkillDetails.name.length() > 4 && mCurrentSkillDetails.sid.equals("99")) {
                    showBannerTips("才艺不超过4个字");
                    return;
                }

                if (mCurrentSkillDetails.video == null) {
                    showBannerTips("请上传才艺视频");
                    return;
                }

                if (!checkBtnStatus()) {
                    return;
                }

                // A dialog is created only when none exists; upSunccess and upError null it, so
                // the next submit shows a new one.
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                }

                if (viewModel != null) {
                    // The outcome comes back through upSunccess or upError, and progress through
                    // onProgress.
                    viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                }

            }
        });

    }

    /**
     * Both answers dismiss the dialog and start the same upload with false as the last argument,
     * so the choice does not change the request. Back and outside taps are disabled, so one of the
     * two answers must be chosen.
     */
    private void showSyncStatusDialog() {
        syncStatusDialog = new ConfirmDialog2(mContext);
        syncStatusDialog.setMessage("资料更新是否同步至动态？\n（在动态内更多的展示自己，成单率upupup）");
        syncStatusDialog.setLeftTitle("否");
        syncStatusDialog.setRightTitle("是");
        syncStatusDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 confirmDialog) {
                confirmDialog.dismiss();

                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                }

                if (viewModel != null) {
                    viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                }
            }
        });

        syncStatusDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 confirmDialog) {
                confirmDialog.dismiss();

                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                }

                if (viewModel != null) {
                    viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                }
            }
        });

        syncStatusDialog.setCanceledOnTouchOutside(false);
        syncStatusDialog.setCancelable(false);

        syncStatusDialog.show();

    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            String mTitle = getResources().getString(R.string.skill_talent_certification);
            mPageFragmentHost.setActionBarTitle(mTitle);
            mPageFragmentHost.displayActionBarBack(true);
        }
    }


    @Override
    public boolean onBackPressed() {

        if(mSkillType == SkillConstants.SkillTypeConstants.NOT_PASS) {

            if (mIsChange) {
                // 有未提交的修改
                showTwoMsgDialog("资料已修改，返回后你将丢失已修改的资料");
                return true;
            }

            return super.onBackPressed();
        }

        return super.onBackPressed();

    }

    @Override
    protected SkillUploadViewModel createViewModel() {
        return new SkillUploadViewModel();
    }

    @Override
    protected void recordState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("skillItem", mCurrentSkillDetails);
            outState.putParcelable("upconfig", mUpConfig);
            outState.putParcelableArrayList("photolist", (ArrayList<? extends Parcelable>) mCurrentSkillDetails.photo_list);
        }
    }

    @Override
    protected void restoreState(Bundle savedState) {
        if (savedState.containsKey("skillItem")) {
            mCurrentSkillDetails = savedState.getParcelable("skillItem");
        }
        if (savedState.containsKey("upconfig")) {
            mUpConfig = savedState.getParcelable("upconfig");
        }
        if (savedState.containsKey("photolist")) {
            mCurrentSkillDetails.photo_list = savedState.getParcelableArrayList("photolist");
        }
    }

    @Override
    public void loadData(boolean isPullToRefresh) {

    }

    @Override
    public void setData(SkillDetails data) {

        // 暂存图标和 sid
        String grayIcon = mCurrentSkillDetails.gray_icon;
        String skillId = mCurrentSkillDetails.sid;

        mCurrentSkillDetails = data;
        mCurrentSkillDetails.status = mSkillType;
        mCurrentSkillDetails.gray_icon = grayIcon;
        mCurrentSkillDetails.sid = skillId;

        initView();
    }


    /**
     * Main-thread RxBus subscriber for the album pick started by storagePermission; only the first
     * picked item is used. BitmapUtil.image delivers a path in onNext, which becomes a new
     * UpImgInfo appended to photo_list.
     */
    @Subscribe(code = EventType.CUSTOMER_SPACE_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> photos) {
        if (photos != null && photos.size() > 0) {
            LocalMedia localMedia = photos.get(0);

            // 显示进度条
            showProgressDialog();

            BitmapUtil.image(localMedia.path, false, new ObserverAdapter<String>() {
                @Override
                public void onNext(String path) {
                    UpImgInfo upImgInfo = new UpImgInfo();
                    upImgInfo.big_img_url = path;

                    if (mCurrentSkillDetails.photo_list == null) {
                        mCurrentSkillDetails.photo_list = new ArrayList<UpImgInfo>();
                    }

                    mCurrentSkillDetails.photo_list.add(upImgInfo);
                    // This page's layout holds no photo list, so mSkillBuilder may be unset; the
                    // photo is still kept and saved.
                    if (mSkillBuilder != null) {
                        mSkillBuilder.setDataList(mCurrentSkillDetails.photo_list).notifyDataSetChanged();
                    }
                    // 存储才艺
                    savePhoto();
                    // Set after savePhoto, so the checkBtnStatus call that follows can enable
                    // submit for a NOT_PASS item.
                    mIsChange = true;

                    // 状态更新
                    checkBtnStatus();
                    dismissProgressDialog();
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful capture with the request code from cameraPermission is handled; a
        // cancelled capture leaves the photos unchanged.
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mUploadPhotoPath == null) {
                return;
            }

            // The camera result is handled 100 ms later on mHandler rather than inline. The
            // capture path was chosen in cameraPermission; if mUploadPhotoPath is null, nothing is
            // added. Like onSelectedPhoto, this branch creates the list when it is missing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    showProgressDialog();
                    // Apart from this true flag and the 100 ms delay, the camera path adds the
                    // photo exactly as onSelectedPhoto does.
                    BitmapUtil.image(mUploadPhotoPath, true, new ObserverAdapter<String>() {
                        @Override
                        public void onNext(String path) {
                            UpImgInfo upImgInfo = new UpImgInfo();
                            upImgInfo.big_img_url = path;

                            if (mCurrentSkillDetails.photo_list == null) {
                                mCurrentSkillDetails.photo_list = new ArrayList<UpImgInfo>();
                            }

                            mCurrentSkillDetails.photo_list.add(upImgInfo);
                            if (mSkillBuilder != null) {
                                mSkillBuilder.setDataList(mCurrentSkillDetails.photo_list).notifyDataSetChanged();
                            }
                            // 存储才艺
                            savePhoto();
                            mIsChange = true;

                            // 状态更新
                            checkBtnStatus();
                            dismissProgressDialog();
                        }
                    });
                }
            }, 100);

        }
    }

    @Override
    public void update(Observable observable, Object object) {
        if (object == null) {
            return;
        }

        Bundle bundle = (Bundle) object;
        int method = bundle.getInt("method");

        // A new recording replaces any current video: its cover, file and length become a fresh
        // Video, the cover loads into the preview and the draft is saved.
        if (EventType.OBSERVABLE_UPLOAD_SKILL_VIDEO == method) {
            mSkillVideo = bundle.getParcelable("data");
            if (mSkillVideo == null) return;
            mRecordIvg.setVisibility(View.GONE);
            mSkillSdv.setVisibility(View.VISIBLE);
            mPlayIvg.setVisibility(View.VISIBLE);

            mCurrentSkillDetails.video = new Video();
            mCurrentSkillDetails.video.big_img_url = mSkillVideo.filename;
            mCurrentSkillDetails.video.video_url = mSkillVideo.video_filename;
            mCurrentSkillDetails.video.seconds = mSkillVideo.video_seconds;

            Phoenix.with(mSkillSdv).load(mCurrentSkillDetails.video.big_img_url);

            // 保存才艺
            saveVideo();

            mIsChange = true;
            // 状态更新
            checkBtnStatus();
        } else if (EventType.OBSERVABLE_DELETE_VIDEO == method) {
            // A delete event clears the video when either list in the bundle is non-empty,
            // whatever the lists contain. For example, one item under "dataTemp" and none under
            // "data" still clears it.
            List<SkillVideo> videoList = bundle.getParcelableArrayList("data");
            List<SkillVideo> videoListTemp = bundle.getParcelableArrayList("dataTemp");

            if ((videoList != null && videoList.size() > 0) || (videoListTemp != null && videoListTemp.size() > 0)) {
                mCurrentSkillDetails.video = null;

                saveVideo();

                mIsChange = true;
                checkBtnStatus();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Created in onCreate and emptied of pending messages in onDestroy; it carries upload progress
     * to the dialog.
     */
    private MyHandler myHandler;

    @Override
    public void onDestroy() {
        // Any session with changes bumps AppConfig.skillCount by one, whether or not it was
        // submitted.
        if (mIsChange) {
            AppConfig.skillCount.put(AppConfig.skillCount.get() + 1);
        }

        if (null != dialog) {
            dialog.dismiss();
        }

        if (null != dialogTwo) {
            dialogTwo.dismiss();
        }

        MessageNotifyCenter.getInstance().unregister(this);
        // Removing all callbacks and messages drops any progress updates still queued for the
        // dialog.
        myHandler.removeCallbacksAndMessages(null);

        // Only types 2 and 3 keep a local draft in SkillManager, and not after a successful
        // submit. For sid "99", any one of video,
        // photos or name keeps the draft. When all three are empty, an existing draft row is
        // deleted instead.
        if ((SkillConstants.SkillTypeConstants.ADD == mSkillType || SkillConstants.SkillTypeConstants.NOT_SUBMIT == mSkillType) && !mIsSubmitted) {

            if (mCurrentSkillDetails.sid.equals("99")) {
                // 临时表字段存在，保存才艺
                if (mCurrentSkillDetails.video != null || (mCurrentSkillDetails.photo_list != null && mCurrentSkillDetails.photo_list.size() > 0)
                || !TextUtils.isEmpty(mCurrentSkillDetails.name)) {

                    // Falls back to the opening name if the user left the field blank. For
                    // example, a draft opened with name "A", field cleared, one photo added: the
                    // saved draft gets "A".
                    if (!TextUtils.isEmpty(mTempSkillName) && !TextUtils.equals(mTempSkillName, "其他")) {
                        if (TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                            mCurrentSkillDetails.name = mTempSkillName;
                        }
                    }

                    SkillManager.get().insert(mCurrentSkillDetails);
                }

                // 字段不存在但是临时表有数据，那么删除临时表数据
                if (mCurrentSkillDetails.video == null && (mCurrentSkillDetails.photo_list == null || mCurrentSkillDetails.photo_list.size() == 0)
                && TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    // Reached only when the test above failed, because the two tests are exact
                    // opposites, so a draft is either saved or deleted and never both. The lookup
                    // skips the delete when no draft was stored.
                    if (SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                        SkillManager.get().deleteById(mCurrentSkillDetails);
                    }
                }
            }
        }

        // 全部为空并且不是“其他”才艺，那么删除
        if (!mCurrentSkillDetails.sid.equals("99")) {
            if (SkillConstants.SkillTypeConstants.ADD == mSkillType || SkillConstants.SkillTypeConstants.NOT_SUBMIT == mSkillType) {
                if (mCurrentSkillDetails.video == null && (mCurrentSkillDetails.photo_list == null || mCurrentSkillDetails.photo_list.size() == 0)) {
                    if (SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                        SkillManager.get().deleteById(mCurrentSkillDetails);
                    }
                }
            }
        }

        super.onDestroy();

    }

    /**
     * Only ADD and NOT_SUBMIT screens persist. The photo list is serialised to photo_list_str and
     * the whole details are inserted through SkillManager; for other types, changes stay in memory
     * until submit.
     */
    private void savePhoto() {
        if (mSkillType == SkillConstants.SkillTypeConstants.ADD || mSkillType == SkillConstants.SkillTypeConstants.NOT_SUBMIT) {
            // 存储图片列表
            mCurrentSkillDetails.photo_list_str = new Gson().toJson(mCurrentSkillDetails.photo_list);
            SkillManager.get().insert(mCurrentSkillDetails);
        }

    }

    /**
     * Same pattern as savePhoto; after a delete the null video serialises as the Gson string
     * "null".
     */
    private void saveVideo() {
        if (mSkillType == SkillConstants.SkillTypeConstants.ADD || mSkillType == SkillConstants.SkillTypeConstants.NOT_SUBMIT) {
            // 存储视频
            mCurrentSkillDetails.video_str = new Gson().toJson(mCurrentSkillDetails.video);
            SkillManager.get().insert(mCurrentSkillDetails);
        }

    }

    @Override
    public void upSunccess() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        Bundle extra = new Bundle();
        extra.putInt("method", EventType.OBSERVABLE_SKILL_SUCCESS);
        mIsSubmitted = true;

        if (SkillConstants.SkillTypeConstants.ADD == mSkillType) {
            SkillManager.get().delete(mCurrentSkillDetails);
            mCurrentSkillDetails.status = SkillConstants.SkillTypeConstants.VERIFYING;
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", true);
        } else if (SkillConstants.SkillTypeConstants.NOT_SUBMIT == mSkillType) {
            SkillManager.get().delete(mCurrentSkillDetails);
            mCurrentSkillDetails.status = SkillConstants.SkillTypeConstants.VERIFYING;
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", false);
        } else {
            extra.putInt("status", mCurrentSkillDetails.status);
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", false);
        }

        extra.putParcelable("data", mCurrentSkillDetails);
        // The broadcast carries "method", the updated "data" and, for other types, "status".
        MessageNotifyCenter.getInstance().doNotify(extra);


    }

    @Override
    public void upError(String msg) {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        showBannerTips(msg);
    }

    @Override
    public void onProgress(int progress, long speed, long total) {
        Message message = myHandler.obtainMessage();
        message.what = 3;
        message.arg1 = progress;

        myHandler.sendMessage(message);
    }

    /**
     * Returns the first index whose big_img_url contains filename as a substring, or -1. For
     * example, "b.jpg" matches "/x/b.jpg" and also "/x/ab.jpg".
     */
    private int getPhotoIndex(List<UpImgInfo> list, String filename) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).big_img_url.contains(filename)) {
                return i;
            }
        }
        return index;
    }

    /**
     * Single-button dialog that only its OK can close; confirming goes back once, and twice when
     * isSubmit is true.
     */
    private void showMsgDialog(String msg, final boolean isSubmit) {
        dialog = new ConfirmDialog(getContext());
        dialog.setMessage(msg);
        dialog.onlyShowOK();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightTitle("确定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {

                confirmDialog.dismiss();

                Navigator.goBack();

                if (isSubmit) {
                    Navigator.goBack();
                }

            }
        });
        dialog.show();
    }

    /**
     * Discard prompt for onBackPressed: the left button leaves the screen and the right one only
     * closes the prompt. Back is blocked while it shows.
     */
    private void showTwoMsgDialog(String msg) {
        dialogTwo = new ConfirmDialog(getContext());
        dialogTwo.setMessage(msg);
        dialogTwo.setCanceledOnTouchOutside(false);
        dialogTwo.setLeftTitle("确定");
        dialogTwo.setRightTitle("取消");
        dialogTwo.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                dialogTwo.dismiss();
                // 直接退出
                Navigator.goBack();
            }
        });

        dialogTwo.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                dialogTwo.dismiss();
            }
        });

        dialogTwo.setCancelable(false);
        dialogTwo.show();
    }

    // 进度条
    static class MyHandler extends Handler {

        /**
         * Holds the fragment weakly, so a queued progress message does not keep a destroyed
         * fragment reachable; messages are dropped once it is gone.
         */
        private WeakReference<SkillUploadFragment> weakReference;

        public MyHandler(SkillUploadFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SkillUploadFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                // Only what 3 from onProgress is handled; progress is ignored while no dialog
                // exists.
                case 3:
                    if (fragment.mProgressDialog != null) {
                        fragment.mProgressDialog.setProgress(msg.arg1);
                    }
                    break;
            }

        }
    }

    /**
     * Styles the submit button and reports whether submission may proceed. Only a NOT_PASS status
     * with no change disables it and returns false; any other status, or any change, enables it.
     * Status comes from mCurrentSkillDetails, which ADD forces to NOT_SUBMIT and setData sets to
     * mSkillType.
     */
    private boolean checkBtnStatus() {

        if (mCurrentSkillDetails.status == SkillConstants.SkillTypeConstants.NOT_PASS) {
            // 只有修改后才可点击
            if (!mIsChange) {
                mSubmitBtn.setClickable(false);
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.black_deep));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_light_grey));
                return false;
            } else {
                mSubmitBtn.setClickable(true);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_red));
                return true;
            }

        } else {
            mSubmitBtn.setClickable(true);
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_red));
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to SkillUploadFragmentPermissionsDispatcher after the default
        // handling.
        SkillUploadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returns early, leaving mUploadPhotoPath unchanged, if PermissionUtil.againCameraVerify fails
     * or there is no activity. Below Android N the capture target is a file Uri. From N on, a
     * MediaStore entry with DATA set to the path supplies a content Uri instead, since file Uris
     * cannot be shared with other apps there.
     */
    void cameraPermission() {
        if (!PermissionUtil.againCameraVerify()) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);

            Uri uri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        }
        startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
    }

    void cameraNeverAskPermission() {
        // Posts a permission prompt request on RxBus tagged with the camera permission code; the
        // storage and camera-audio variants below do the same with their own codes.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    void storagePermission() {
        // Opens the album with CUSTOMER_SPACE_SELECTED_IMAGE_CODE, the same code onSelectedPhoto
        // subscribes to.
        Navigator.goToPhotoAlbum(EventType.CUSTOMER_SPACE_SELECTED_IMAGE_CODE);
    }

    void storageNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    void cameraAudioPermission() {

        if (!PermissionUtil.againCameraAudioVerify()) {
            return;
        }

        Intent intent = RecordHelper.gotoRecord(mContext);
        Bundle bundle = new Bundle();
        bundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, mUpConfig);
        bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, false);
        bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_SKILL, true);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    void cameraAudioNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

}
