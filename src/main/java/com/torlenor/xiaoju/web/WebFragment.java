/*
 * Hosts a web page in a fragment and acts as its native side: the CommonWebView built in
 * createWebView calls the WebPageHost methods here to open photo and video pickers, take pictures,
 * play voice, dial a number, save images and switch host pages. Picker results come back through
 * RxBus handlers, through onActivityResult for the camera, and through the MessageNotifyCenter
 * observer method update. Each result is handed to the web view together with uploadJson, the JSON
 * the page sent when it opened its menu. Upload and compression progress arrives through the up*
 * methods, which post numbered messages to MyHandler; MyHandler drives the progress dialog on the
 * handler's thread. mHandler is created in onCreate, so every method that posts to it relies on
 * onCreate having run first.
 */
package com.torlenor.xiaoju.web;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.fragment.BaseWebFragment;
import com.solnevel.beyond.layout.BaseWebView;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.voice.VoicePresenter;
import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;
import com.torlenor.xiaoju.web.model.WebCallbackInfo;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebPageHost so the web view can make its bridge calls, and Observer so that
 * MessageNotifyCenter can deliver Bundle events to update.
 */
public class WebFragment extends BaseWebFragment implements WebPageHost, Observer {

    private static final String TAG = "WebView";

    /**
     * Holds this fragment only through a weak reference. It is created in onCreate, and its
     * pending posts are removed in onDestroy.
     */
    private MyHandler mHandler;

    /**
     * Upload and compression dialog. It is created on first use by upPrepare or by a
     * compression-progress message, then reused.
     */
    public ProgressDialog mUploadProgressDialog;
    /**
     * Only the menu from showPhotoMenu is kept here, so that onDestroyView can dismiss it. The
     * menu from showUpMediaMenu is a local and is not stored.
     */
    private WhiteListDialogFragment mDialogFragment;

    private VoicePresenter mVoicePresenter;
    /**
     * Item limit passed to the album pickers. It is set by showPhotoMenu, or by the media menu
     * when its album or upload-video item is picked.
     */
    private int maxFileNum;
    /**
     * File the camera writes into. recordState saves it, so a camera result that arrives after the
     * fragment is recreated can still find the file.
     */
    public String mUploadPhotoPath;

    public static final String KEY_DATA = "web_param";
    public static final String KEY_PHOTO_UPLOAD = "photo_upload_param";
    public static final String UPLOAD_PHOTO_PATH_KEY = "uploadPhotoPath";
    public static final int INTENT_REQUEST_CODE_CAMERA = 101;
    /**
     * Page code taken from the opening bundle. onDestroy compares it with
     * SYSTEM_MESSAGE_LIST_REQUEST_CODE.
     */
    protected int requestCode;
    /**
     * Arguments given to newInstance. createWebView writes the url into it before passing it to
     * CommonWebView, and recordState saves it under KEY_DATA.
     */
    protected Bundle mBundle;
    /**
     * Read only in onDestroy, where a value of 0 or less skips the unread reset.
     */
    private long mChatUID;

    /**
     * minTime and maxTime are copied from the media-menu JSON when its upload-video item is
     * chosen; storagePermission then passes them to the video album.
     */
    public int minTime;
    public int maxTime;
    private String picPath;

    /**
     * Read from the media-menu JSON and passed to permissionAgree when audio, or camera plus
     * audio, permission is granted.
     */
    public int useFrontCamera;
    /**
     * JSON from the page's last menu request, handed back with every upload call. It survives
     * recreation under KEY_PHOTO_UPLOAD. While it is empty, most of the picker handlers ignore
     * their results.
     */
    private String uploadJson;

    /**
     * Estimates the keyboard height as the root view height minus the bottom of the visible window
     * frame. For example, a root of 2340 px with a visible bottom of 1500 px gives 840 px, which
     * hideSoftInputLogic compares with the navigation bar height.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            try {
                Activity activity = getActivity();
                // Layout callbacks can arrive once the fragment has no activity, and then there is
                // nothing to measure.
                if (activity == null) {
                    return;
                }
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;
                int navigatorHeight = DeviceUtils.getNavigatorHeight(activity);
                hideSoftInputLogic(keyboardHeight,navigatorHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public WebFragment() {
    }

    /**
     * The url inside the bundle takes precedence; the Uri is used only when that url is null or
     * empty. The bundle must be non-null, and the uri must be non-null whenever the bundle lacks a
     * url.
     */
    public static WebFragment newInstance(Uri uri, Bundle bundle) {
        WebFragment webFragment = new WebFragment();
        webFragment.mBundle = bundle;
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(url)) {
            url = uri.toString();
        }
        MLog.i(TAG, "newInstance mUrl = " + url);
        webFragment.mUrl = url;
        webFragment.mTitle = bundle.getString("title");
        // getInt and getLong return 0 when a key is absent, so a bundle without these keys gives a
        // request code of 0 and a chat uid of 0.
        webFragment.requestCode = bundle.getInt("from_page_code");
        webFragment.mChatUID = bundle.getLong("chat_uid");
        return webFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i(TAG, "onCreate");
        // Paired with the unregister in onDestroy. Between the two calls, update receives every
        // notification.
        MessageNotifyCenter.getInstance().register(this);
        // Created before any callback can post to it, and bound to the looper of the thread that
        // runs onCreate.
        mHandler = new MyHandler(this);
        mVoicePresenter = new VoicePresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        MLog.i(TAG, "onActivityCreated");
        MLog.i(TAG, "mUrl = " + mUrl);
    }

    /**
     * Registers the keyboard-height listener on the activity's decor view. It does nothing when
     * the fragment has no activity, and it logs any failure.
     */
    private void addOnGlobalLayoutListener() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow()
                        .getDecorView()
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A height no larger than the navigation bar counts as no keyboard and clears the bottom
     * padding. Anything larger sets 220 dp of padding. For example, a keyboard of 840 px against a
     * bar of 126 px gives 220 dp.
     */
    public void hideSoftInputLogic(int keyboardHeight, int navigatorHeight) {
        if (keyboardHeight <= navigatorHeight) {
            this.mWebView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 0f));
        } else {
            this.mWebView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 220));
        }
    }

    @Override
    public void onResume() {
        MLog.i(TAG, "onResume");
        super.onResume();
        if (mVoicePresenter != null) {
            mVoicePresenter.resume();
        }
        // Cleared each time the page returns to the foreground.
        isClicked = false;
        // Another screen may leave a JSON callback in AppConfig. It is applied to the web view
        // once and then replaced with an empty string, so a later resume does not run it again.
        String json = AppConfig.webCallbackJson.get();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            WebCallbackInfo info = gson.fromJson(json, WebCallbackInfo.class);
            // A null result skips the refresh, and the stored JSON is left in place.
            if (info != null) {
                ((CommonWebView) mWebView).refreshByCloseFuncArg(info.closeFunc, info.closeArg);
                AppConfig.webCallbackJson.put("");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVoicePresenter != null) {
            mVoicePresenter.pause();
        }
    }

    @Override
    public void onDestroyView() {
        MLog.i(TAG, "onDestroyView");
        // Removes any keyboard padding before the view is torn down.
        mWebView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 0f));
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
        if (mVoicePresenter != null) {
            // Stops playback so that no audio continues once the page's view is gone.
            mVoicePresenter.stopVoice();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i(TAG, "onDestroy");
        // Observers are told to reset a chat's unread count only when this page was opened from
        // the system message list with a positive chat uid.
        if (requestCode == Constants.SYSTEM_MESSAGE_LIST_REQUEST_CODE && mChatUID > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("method", EventType.OBSERVABLE_RESET_SYSTEM_UNREAD);
            bundle.putLong("coach_uid", mChatUID);
            MessageNotifyCenter.getInstance().doNotify(bundle);
        }

        // Removes delayed posts such as the deferred navigation, reload and upload tasks, so they
        // cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        MessageNotifyCenter.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MLog.i(TAG, "onDetach");
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    /**
     * mBundle is null when the no-argument constructor was used and nothing was restored; an empty
     * bundle is used in that case. The current url is written into the bundle so that
     * CommonWebView reads it from there.
     */
    @Override
    public BaseWebView createWebView(Context context) {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        MLog.i(TAG, "---->createWebView mUrl = " + mUrl);
        mBundle.putString("url", mUrl);
        BaseWebView webView = new CommonWebView(context, mBundle, this);

        return webView;
    }

    /**
     * Saves the arguments, the pending upload JSON and the camera path. Empty strings are not
     * written, which is why restoreState checks containsKey before reading.
     */
    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        MLog.i(TAG, "recordState");
        if (mBundle != null) {
            outState.putBundle(KEY_DATA, mBundle);
        }
        if (!TextUtils.isEmpty(uploadJson)) {
            outState.putString(KEY_PHOTO_UPLOAD, uploadJson);
        }
        if (!TextUtils.isEmpty(mUploadPhotoPath)) {
            outState.putString(UPLOAD_PHOTO_PATH_KEY, mUploadPhotoPath);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Title, url and request code are taken again from the saved arguments after the base
        // class has restored its own state.
        super.restoreState(savedInstanceState);
        MLog.i(TAG, this + " restoreState");
        if (savedInstanceState.containsKey(KEY_DATA)) {
            mBundle = savedInstanceState.getBundle(KEY_DATA);
        }
        if (mBundle != null) {
            mTitle = mBundle.getString("title");
            mUrl = mBundle.getString("url");
            requestCode = mBundle.getInt("from_page_code");
        }
        if (savedInstanceState.containsKey(KEY_PHOTO_UPLOAD)) {
            uploadJson = savedInstanceState.getString(KEY_PHOTO_UPLOAD);
        }
        if (savedInstanceState.containsKey(UPLOAD_PHOTO_PATH_KEY)) {
            mUploadPhotoPath = savedInstanceState.getString(UPLOAD_PHOTO_PATH_KEY);
        }
    }

    /**
     * A new target path is made on every call and passed as EXTRA_OUTPUT. The result returns to
     * onActivityResult under INTENT_REQUEST_CODE_CAMERA.
     */
    public void takePicture() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);
            // Below Android N, a file Uri is passed to the camera directly. From N on, a
            // MediaStore entry is inserted for the path and its content Uri is passed instead,
            // because file Uris cannot be shared with other apps on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
            } else {
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Both loading handlers run on the main thread. The string they receive is not read.
     */
    @Subscribe(code = EventType.OBSERVABLE_SYSTEM_SHOW_LOADING, threadMode = ThreadMode.MAIN)
    public void showLoadingDialog(String msg) {
        showProgressDialog();
    }

    @Subscribe(code = EventType.OBSERVABLE_SYSTEM_HIDE_LOADING, threadMode = ThreadMode.MAIN)
    public void hideLoadingDialog(String msg) {
        dismissProgressDialog();
    }

    /**
     * Album result for the plain photo menu. An empty or null list, a missing uploadJson or a
     * missing web view means no upload.
     */
    @Subscribe(code = EventType.WEB_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallbackPhoto(ArrayList<LocalMedia> localMediaList) {
        MLog.i("onPhotoResult uploadJson: " + uploadJson);
        if (localMediaList != null && localMediaList.size() > 0) {
            if (!TextUtils.isEmpty(uploadJson) && mWebView != null) {
                CommonWebView commonWebView = (CommonWebView) mWebView;
                commonWebView.uploadImg(uploadJson, localMediaList);
            }
        }
    }

    /**
     * Each value falls back to an empty string when its key is missing. The trimmed clip, its
     * duration and its cover picture go to uploadVideo with the flag true; the album video path
     * passes false and no cover.
     */
    @Subscribe(code = EventType.WEB_FINISH_VIDEO_TRIM, threadMode = ThreadMode.MAIN)
    public void onCallVideoTrim(Bundle bundle) {
        String firstPicPath = bundle.getString("picPath","");
        String trimVideoPath = bundle.getString("trimPath","");
        String trimVideoDuration = bundle.getString("duration","");

        if (mWebView != null) {
            CommonWebView commonWebView = (CommonWebView) mWebView;
            commonWebView.uploadVideo(uploadJson,trimVideoPath,mContext,
                    trimVideoDuration,true,firstPicPath);
        }
    }

    /**
     * Album result for the image item of the media menu. It goes to uploadMediaWithImg rather than
     * uploadImg.
     */
    @Subscribe(code = EventType.WEB_SELECTED_VIDEO_ATTACH_IMG_CODE, threadMode = ThreadMode.MAIN)
    public void onCallbackVideoAttachIMG(ArrayList<LocalMedia> localMediaList) {
        MLog.i("onPhotoResult uploadJson: " + uploadJson);
        if (localMediaList != null && localMediaList.size() > 0) {
            if (!TextUtils.isEmpty(uploadJson) && mWebView != null) {
                CommonWebView commonWebView = (CommonWebView) mWebView;
                commonWebView.uploadMediaWithImg(uploadJson, localMediaList);
            }
        }
    }

    /**
     * Runs 200 ms later on mHandler, and only the first selected video is uploaded. The duration
     * is cast to int and sent as a decimal string; for example, 15 is sent as "15".
     */
    @Subscribe(code = EventType.WEB_SELECTED_VIDEO_CODE, threadMode = ThreadMode.MAIN)
    public void onCallbackVideo(final ArrayList<VideoInfo> videoInfos) {
        MLog.i("onPhotoResult uploadJson: " + uploadJson);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoInfos != null && videoInfos.size() > 0) {
                    if (!TextUtils.isEmpty(uploadJson) && mWebView != null) {

                        VideoInfo videoInfo = videoInfos.get(0);
                        int duration = (int) videoInfo.duration_time;
                        CommonWebView commonWebView = (CommonWebView) mWebView;
                        commonWebView.uploadVideo(uploadJson, videoInfo.filePath, mContext,
                                String.valueOf(duration), false, "");

                    }
                }
            }
        }, 200);
    }


    /**
     * Entry point for the plain photo flow. It clears isMediaWithImg so that camera and album
     * results go to uploadImg, and it stores json and nums for the handlers that run later.
     * Position 0 of the two-item menu requests camera and storage permission; any other position
     * requests storage only.
     */
    @Override
    public void showPhotoMenu(String json, int nums) {
        isMediaWithImg = false;
        uploadJson = json;
        maxFileNum = nums;
        Bundle bundle = new Bundle();
        String[] data;
        // Labels come from resources when a context is present; otherwise the built-in strings are
        // used.
        if (mContext != null) {
            data = new String[]{
                    mContext.getResources().getString(R.string.photo_capture_title),
                    mContext.getResources().getString(R.string.photo_album_title)};
        } else {
            data = new String[]{"拍照", "相册"};
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, data);
        mDialogFragment = WhiteListDialogFragment.createInstance(bundle);
        mDialogFragment.show(getChildFragmentManager(), "tag");
        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    checkPermission(EventType.CAMERA_STORAGE_PERMISSION);
                    return;
                }
                checkPermission(EventType.STORAGE_PERMISSION);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * The player is opened 100 ms later, on mHandler's thread.
     */
    @Override
    public void playVideo(final String url) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoPlayActivity.start(mContext, url, false);
            }
        }, 100);
    }

    /**
     * ACTION_DIAL only fills in the number and needs no call permission. NEW_TASK allows mContext
     * to start the activity even when it is not an Activity.
     */
    @Override
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void showBannerTips(String tips) {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.showGlobalBannerTips(tips);
        }
    }

    /**
     * This method and the three after it require the host to be a DatingPageHost; any other host
     * makes the cast throw ClassCastException.
     */
    @Override
    public void showWaitGrabPage() {
        if (mPageFragmentHost != null) {
            ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
        }
    }

    @Override
    public void showCustomerHomePage() {
        if (mPageFragmentHost != null) {
            ((DatingPageHost) mPageFragmentHost).showCustomerHomePage(false);
        }
    }

    @Override
    public void showServerHomePage() {
        if (mPageFragmentHost != null) {
            ((DatingPageHost) mPageFragmentHost).showServerHomePage(false);
        }
    }

    @Override
    public void closeWaitGrabPage() {
        if (mPageFragmentHost != null) {
            ((DatingPageHost) mPageFragmentHost).restGrabStatus();
        }
    }

    /**
     * Does nothing when the presenter does not exist yet, before onCreate.
     */
    @Override
    public void playVoice(WebPlayVoiceEntity playVoiceEntity, AudioPlayerListener listener) {
        if (mVoicePresenter != null) {
            mVoicePresenter.playVoice(playVoiceEntity, listener);
        }
    }

    @Override
    public void stopVoice() {
        if (mVoicePresenter != null) {
            mVoicePresenter.stopVoice();
        }
    }

    /**
     * Only camera results with RESULT_OK are handled. A null path means no capture was started by
     * this instance. After 100 ms the file must exist; the photo is then sent as a single item to
     * uploadMediaWithImg or uploadImg, depending on which menu started the capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INTENT_REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (mUploadPhotoPath == null) {
                    MLog.i(TAG, "用户取消了拍摄或者拍照失败");
                    return;
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (new File(mUploadPhotoPath).exists()) {
                            MLog.i(TAG, "照片拍摄成功");
                            MLog.i(TAG, "mUploadPhotoPath: " + mUploadPhotoPath);
                            ArrayList<LocalMedia> photos = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.path = mUploadPhotoPath;
                            photos.add(localMedia);
                            if (mWebView != null && !TextUtils.isEmpty(uploadJson)) {
                                CommonWebView commonWebView = (CommonWebView) mWebView;
                                if (isMediaWithImg) {
                                    commonWebView.uploadMediaWithImg(uploadJson, photos);
                                } else {
                                    commonWebView.uploadImg(uploadJson, photos);
                                }
                            }
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * The argument must be a Bundle whose int "method" selects the action; a null argument and
     * unknown methods do nothing. Upload video closes the page after 300 ms, and reload skill
     * loads the stored professional URL after 20 ms.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        Bundle bundle = (Bundle) arg;
        int method = bundle.getInt("method");
        MLog.e("RecordActivity", "method = " + method);
        if (EventType.OBSERVABLE_UPLOAD_VIDEO == method) {//成功关闭当前页面
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MLog.e("RecordActivity", "ok++++++");
                    Navigator.goBack();
                }
            },300);
        } else if (EventType.OBSERVABLE_WEB_RELOAD_SKILL == method) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(AppConfig.professionalUrl.get());
                }
            }, 20);
        }
    }

    /**
     * The web view decides first. When submitRequest returns true, that result is returned; when
     * it returns false, a WEB_BACK_CODE event is posted and false is returned. The base class is
     * asked only when no web view exists.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView != null) {
            boolean back = ((CommonWebView) mWebView).submitRequest();
            if (!back) {
                RxBus.get().post(EventType.WEB_BACK_CODE, "back");
            }
            return back;
        }
        return super.onBackPressed();
    }

    /**
     * Passes the result, together with this fragment, to WebFragmentPermissionsDispatcher.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Maps a code to a request. Audio, camera, storage, and camera plus storage go through
     * WebFragmentPermissionsDispatcher; camera plus audio goes through recordVideoPermission. Any
     * other code does nothing.
     */
    @Override
    public void checkPermission(int code) {
        if (code == EventType.AUDIO_PERMISSION) {
            WebFragmentPermissionsDispatcher.recordPermissionWithPermissionCheck(this);
        } else if (code == EventType.CAMERA_PERMISSION) {
            WebFragmentPermissionsDispatcher.cameraPermissionWithPermissionCheck(this);
        } else if (code == EventType.STORAGE_PERMISSION) {
            WebFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(this);
        } else if (code == EventType.CAMERA_STORAGE_PERMISSION) {
            WebFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(this);
        } else if (code == EventType.CAMERA_AUDIO_PERMISSION) {// record video
            MLog.e("isClicked = " + isClicked);
            recordVideoPermission();
        }
    }

    /**
     * A second audio check through PermissionUtil must pass, and the web view must exist, before
     * the web view is told that permission was granted.
     */
    public void recordPermission() {
        if (PermissionUtil.againAudioVerify() && this.mWebView != null) {
            this.mWebView.permissionAgree(EventType.AUDIO_PERMISSION, this.useFrontCamera);
        }
    }

    /**
     * Posts the denied audio code on RxBus as a string; the other never-ask methods below do the
     * same with their own codes.
     */
    public void recordNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.AUDIO_PERMISSION));
    }

    /**
     * The camera-plus-storage grant and the plain camera grant both re-check the camera through
     * PermissionUtil before taking a picture.
     */
    public void cameraStoragePermission() {
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    public void cameraNeverAsk() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_PERMISSION));
    }

    /**
     * In the media flow, uploadMineType 2 opens the video album with the duration bounds, 1 opens
     * the photo album for media uploads, and any other value opens nothing. The plain photo flow
     * always opens the photo album. The event code passed to the album decides which RxBus handler
     * above receives the selection.
     */
    public void storagePermission() {
        if (isMediaWithImg) {
            if (uploadMineType == 2) {
                Navigator.goToVideoAlbum(maxFileNum, minTime, maxTime, EventType.WEB_SELECTED_VIDEO_CODE);
            } else if (uploadMineType == 1) {
                Navigator.goToPhotoAlbum(maxFileNum, EventType.WEB_SELECTED_VIDEO_ATTACH_IMG_CODE);
            }
            return;
        }
        Navigator.goToPhotoAlbum(maxFileNum, EventType.WEB_SELECTED_IMAGE_CODE);
    }

    public void storageNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.STORAGE_PERMISSION));
    }

    @Override
    public void showLeftMenu() {
    }

    /**
     * Entry point for the media flow. It sets isMediaWithImg and uploadJson before parsing. All
     * eight keys must be present as ints; a missing key throws JSONException, which is logged, and
     * no menu is shown.
     */
    @Override
    public void showUpMediaMenu(String json) {
        isMediaWithImg = true;
        uploadJson = json;
        try {
            JSONObject jsonObject = new JSONObject(uploadJson);
            int choosePhoto = jsonObject.getInt("choosePhoto");// 0 隐藏 1 显示
            final int takePhoto = jsonObject.getInt("takePhoto");
            int chooseVideo = jsonObject.getInt("chooseVideo");
            int shootVideo = jsonObject.getInt("shootVideo");
            // These locals shadow the fields of the same names and are copied into them only when
            // the matching item is chosen.
            final int maxFileNum = jsonObject.getInt("maxFileNum");
            final int minTime = jsonObject.getInt("minTime");
            final int maxTime = jsonObject.getInt("maxTime");

            useFrontCamera = jsonObject.getInt("useFrontCamera");
            Bundle bundle = new Bundle();
            ArrayList arrCount = new ArrayList();
            // Only items whose flag is 1 are added, in the fixed order album, take photo, upload
            // video, record video.
            if (choosePhoto == 1) {
                arrCount.add("相册");
            }
            if (takePhoto == 1) {
                arrCount.add("拍照");
            }
            if (chooseVideo == 1) {
                arrCount.add("上传视频");
            }
            if (shootVideo == 1) {
                arrCount.add("录制视频");
            }

            final String[] data = (String[]) arrCount.toArray(new String[arrCount.size()]);
            bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, data);
            WhiteListDialogFragment dialogFragment = WhiteListDialogFragment.createInstance(bundle);
            dialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
                @Override
                public void OnItemClicked(int position) {
                    // Matches on the label text rather than the position, because positions shift
                    // when items are hidden. For example, with only upload video and record video
                    // shown, position 0 means upload video.
                    String txt = data[position];
                    if ("相册".equals(txt)) {
                        uploadMineType = 1;
                        WebFragment.this.maxFileNum = maxFileNum;
                        checkPermission(EventType.STORAGE_PERMISSION);
                    } else if ("上传视频".equals(txt)) {
                        uploadMineType = 2;
                        WebFragment.this.maxFileNum = maxFileNum;
                        WebFragment.this.minTime = minTime;
                        WebFragment.this.maxTime = maxTime;
                        checkPermission(EventType.STORAGE_PERMISSION);
                    } else if ("拍照".equals(txt)) {
                        // Taking a photo keeps the previous maxFileNum, minTime and maxTime.
                        uploadMineType = 1;
                        checkPermission(EventType.CAMERA_STORAGE_PERMISSION);
                    } else if ("录制视频".equals(txt)) {
                        uploadMineType = 2;
                        checkPermission(EventType.CAMERA_AUDIO_PERMISSION);
                    }
                }

                @Override
                public void onCancelClicked() {

                }
            });
            dialogFragment.show(getChildFragmentManager(), "upMediaDialog");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1 selects images and 2 selects video in the media flow; read by storagePermission.
     */
    private int uploadMineType = 1;
    /**
     * True after showUpMediaMenu and false after showPhotoMenu. It chooses the upload call used
     * for a camera result and the album that storagePermission opens.
     */
    private boolean isMediaWithImg = false;

    /**
     * 上述视频图片预览数组
     */
    public void showImgArrays(ArrayList<String> arrays, int position) {
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        // Opens the photo browser over the given strings, starting at position.
        PhotoX.with(getActivity(), PhotoBrowseActivity.class).setPhotoStringList(arrays).setCurrentPosition(position).start();

    }

    /**
     * Shows the upload dialog through mHandler and creates it on first use, so callers on any
     * thread never touch the view themselves.
     */
    public void upPrepare() {
        MLog.i(TAG, "upPrepare thread:" + Thread.currentThread().getName());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mUploadProgressDialog == null) {
                    mUploadProgressDialog = new ProgressDialog(mContext);
                }
                mUploadProgressDialog.show();
            }
        });
    }

    /**
     * Deletes the picPath file under the image download directory, then sends message 1, which
     * closes both dialogs and shows a success toast.
     */
    public void upSuccess() {
        FileUtils.deleteFile(FileUtils.getImageDownloadDir(mContext) + "/" + picPath);
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    /**
     * Sends message 2 carrying the error text, which closes the dialogs and shows that text as a
     * toast.
     */
    public void upError(String msg) {
        Message errMsg = mHandler.obtainMessage();
        Bundle errData = new Bundle();
        errData.putString("error", msg);
        errMsg.what = 2;
        errMsg.setData(errData);
        mHandler.sendMessage(errMsg);
    }

    /**
     * Forwards currentProgress as message 3, flagged isVideo so that the handler applies it to the
     * dialog.
     */
    public void onProgress(int currentProgress, long totalSize, long currentSize) {
        Message errMsg = mHandler.obtainMessage();
        errMsg.what = 3;
        Bundle data = new Bundle();
        data.putInt("progress", currentProgress);
        data.putBoolean("isVideo", true);
        errMsg.setData(data);
        mHandler.sendMessage(errMsg);
    }

    /**
     * The percentage is a fraction that the handler scales by 100; for example, 0.42 is shown as
     * 42.
     */
    public void upCompressProgress(float percentage) {
        Message progressMsg = mHandler.obtainMessage();
        Bundle progressData = new Bundle();
        progressData.putFloat("percentage", percentage);
        progressMsg.what = 4;
        progressMsg.setData(progressData);
        mHandler.sendMessage(progressMsg);
    }

    /**
     * Message 5 closes the dialogs and shows the error text.
     */
    public void upCompressFailed(String msg) {
        Message errMsg = mHandler.obtainMessage();
        Bundle errData = new Bundle();
        errData.putString("error", msg);
        errMsg.what = 5;
        errMsg.setData(errData);
        mHandler.sendMessage(errMsg);
    }

    /**
     * Message 6 closes the dialogs and shows a completion toast.
     */
    public void upCompressSuccess() {
        Message msg = mHandler.obtainMessage();
        msg.what = 6;
        mHandler.sendMessage(msg);
    }

    private boolean isClicked;

    /**
     * Requires storage read and write, audio and camera together. If all are held, the web view is
     * told at once; otherwise XPermissions requests them and only a full grant tells the web view.
     * When noPermission reports isAskAgain as true, the app's settings page opens; otherwise the
     * failure is only logged.
     */
    private void recordVideoPermission() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!XPermissions.isHasPermission(activity, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA")) {
            XPermissions.with(activity)
                    .constantRequest()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (isAll && mWebView != null) {
                                mWebView.permissionAgree(EventType.CAMERA_AUDIO_PERMISSION, useFrontCamera);
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean isAskAgain) {
                            if (isAskAgain) {
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                MLog.i("获取权限失败");
                            }
                        }
                    });
        } else {
            if (mWebView != null) {
                mWebView.permissionAgree(EventType.CAMERA_AUDIO_PERMISSION, useFrontCamera);
            }
        }
    }

    /**
     * Nothing happens without an activity or with an empty url. Storage read and write must be
     * held, or granted in full, before saveImageQRCode runs; denials follow the same pattern as
     * recordVideoPermission.
     */
    @Override
    public void saveImageToPhoto(final String url) {
        MLog.i(TAG, "url = " + url);
        final Activity activity = getActivity();
        if (activity != null) {
            if (!TextUtils.isEmpty(url)) {
                if (XPermissions.isHasPermission(activity, "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    saveImageQRCode(url);
                } else {
                    XPermissions.with(activity)
                            .constantRequest()
                            .permission("android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> permissions, boolean isAll) {
                                    if (isAll) {
                                        saveImageQRCode(url);
                                    }
                                }

                                @Override
                                public void noPermission(List<String> permissions, boolean isAskAgain) {
                                    if (isAskAgain) {
                                        XPermissions.gotoPermissionSettings(activity);
                                    } else {
                                        MLog.i("获取权限失败");
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Downloads the url through Phoenix to the path from getImageQRCodePath. The toast is posted
     * through mHandler, so it appears on the handler's thread whichever thread delivers the
     * result, and only when a non-empty saved path exists on disk.
     */
    private void saveImageQRCode(final String url) {
        String filePath = FileUtils.getImageQRCodePath();
        MLog.i(TAG, "filePath = " + filePath);
        Phoenix.with(DatingApp.get())
                .setUrl(url)
                .setResult(new IDownloadResult(filePath) {
                    @Override
                    public void onResult(final String savePath) {
                        if (!TextUtils.isEmpty(savePath)) {
                            if (FileUtils.exists(savePath)) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showToast("图片存储位置：" + savePath);
                                    }
                                });
                            }
                        }
                    }
                })
                .download();
    }


    /**
     * Static with a weak reference, so queued messages do not keep a destroyed fragment alive;
     * messages that arrive after the fragment is collected are dropped. The codes used are 1
     * upload done, 2 upload error, 3 upload progress, 4 compression progress, 5 compression failed
     * and 6 compression done.
     */
    static class MyHandler extends Handler {
        private WeakReference<WebFragment> weakReference;

        public MyHandler(WebFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            WebFragment webFragment = weakReference.get();
            if (webFragment == null) {
                return;
            }
            // Success, failure and completion close both the shared progress dialog and the upload
            // dialog, so neither stays on screen.
            if (msg.what == 1) {
                webFragment.dismissProgressDialog();
                if (webFragment.mUploadProgressDialog != null) {
                    webFragment.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("上传成功");
            } else if (msg.what == 2) {
                webFragment.dismissProgressDialog();
                if (webFragment.mUploadProgressDialog != null) {
                    webFragment.mUploadProgressDialog.dismiss();
                }
                Bundle data = msg.getData();
                String error = data.getString("error");
                ToastUtils.showToast(error);
            } else if (msg.what == 3) {
                Bundle progressData = msg.getData();
                boolean isVideo = progressData.getBoolean("isVideo");
                int progress = progressData.getInt("progress");
                // Upload progress is applied only to a dialog that already exists.
                if (webFragment.mUploadProgressDialog != null && isVideo) {
                    webFragment.mUploadProgressDialog.setText("上传中");
                    webFragment.mUploadProgressDialog.setProgress(progress);
                }
            } else if (msg.what == 4) {
                Bundle progressData = msg.getData();
                float percentage = progressData.getFloat("percentage");
                // When no dialog exists yet, this message creates and shows one without setting
                // the percentage; later messages set the value.
                if (webFragment.mUploadProgressDialog != null) {
                    webFragment.mUploadProgressDialog.setProgress((int) (percentage * 100));
                } else {
                    webFragment.mUploadProgressDialog = new ProgressDialog(webFragment.mContext);
                }
                webFragment.mUploadProgressDialog.setText("压缩中");
                webFragment.mUploadProgressDialog.show();
            } else if (msg.what == 5) {
                webFragment.dismissProgressDialog();
                if (webFragment.mUploadProgressDialog != null) {
                    webFragment.mUploadProgressDialog.dismiss();
                }
                Bundle data = msg.getData();
                String error = data.getString("error");
                ToastUtils.showToast(error);
            } else if (msg.what == 6) {
                webFragment.dismissProgressDialog();
                if (webFragment.mUploadProgressDialog != null) {
                    webFragment.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩完成");
            }
        }
    }

}
