/*
 * Lets the user attach one paid video, add an optional description and pick a price tier, then
 * passes the result back over RxBus. Price tiers are built in onActivityCreated from the price and
 * unlock-count lists given to newInstance, drawn onto six fixed TextViews, and changed through
 * onClick and selectPrice. A chosen video goes from takeLocalVideo to the album, comes back in
 * onCallbackVideo, is compressed in compressVideo only when above 62 MiB, and is uploaded in
 * uploadVideoAction, whose server response becomes mVideo. Compression and upload callbacks call
 * the up* methods, which post numbered messages to UploadHandler so the shared progress dialog is
 * driven on the main thread; submit needs both mVideo and a selected tier.
 */
package com.torlenor.xiaoju.servicer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.fragment.BasePageFragment;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.MessageNotifyCenter;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.okhttp.OKUploadProgress;
import com.torlenor.xiaoju.network.okhttp.listener.UploadProgressListener;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.servicer.model.UpConfig;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.VideoPriceConfig;
import com.torlenor.xiaoju.servicer.model.VideoPriceConfigItem;
import com.torlenor.xiaoju.servicer.skill.CompressManager;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.UploadPhotoUtil;

import io.reactivex.Observable;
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
import java.util.Observer;

import javax.net.ssl.SSLException;

/**
 * Acts as the click listener for the six price buttons and as a java.util.Observer so
 * MessageNotifyCenter can tell it when the attached video is deleted elsewhere.
 */
public class ChargeVideoFragment extends BasePageFragment
        implements View.OnClickListener, Observer {

    // 最小的时间（15秒）
    private static final int MIN_TIME = 15;
    // 最大的时间（60秒）
    private static final int MAX_TIME = 60;

    /**
     * Shown once a video has been uploaded; tapping it opens the gallery for mVideo.
     */
    private FrameLayout fl_video;
    /**
     * Shown while no video is attached; tapping it starts takeLocalVideo. Exactly one of fl_add
     * and fl_video is visible at a time.
     */
    private FrameLayout fl_add;
    private SimpleDraweeView sdv_cover;
    private EditText et_video_desc;
    private TextView tv_text_count;
    private TextView tv_price_01;
    private TextView tv_price_02;
    private TextView tv_price_03;
    private TextView tv_price_04;
    private TextView tv_price_05;
    private TextView tv_price_06;
    /**
     * The price buttons in display order; index i is paired with mPriceConfigs entry i, whose
     * price_id is also i.
     */
    private ArrayList<TextView> mTextViews;

    /**
     * Created in onActivityCreated on the main thread, so its messages are handled there; every
     * up* method depends on it being non-null.
     */
    private UploadHandler mUploadHandler;
    /**
     * One dialog shared by the compression and upload phases; it is created lazily by upPrepare or
     * by message 4.
     */
    private ProgressDialog mUploadProgressDialog;

    /**
     * Supplies the upload URL, the form field names and postData used by compressVideo.
     */
    private UpConfig up_config;
    public VideoPriceConfigItem video_price_config;
    public int video_free_time;
    /**
     * Number of purchases already made; a tier unlocks once this reaches the tier's num value.
     */
    public int video_buy_num;

    /**
     * The video returned by the server after upload; null until then and again after a delete
     * notice in update.
     */
    private Video mVideo;
    private ArrayList<VideoPriceConfig> mPriceConfigs;
    /**
     * Currently selected tier, or null when nothing is selected; submit refuses to continue while
     * it is null.
     */
    private VideoPriceConfig mVideoPriceConfig;

    /**
     * Copies the four extras straight into fields rather than keeping them as fragment arguments.
     * Bundle.getInt returns 0 for a missing key, so video_free_time and video_buy_num default to
     * 0.
     */
    public static ChargeVideoFragment newInstance(Bundle extras) {
        ChargeVideoFragment fragment = new ChargeVideoFragment();
        UpConfig up_config = extras.getParcelable("up_config");
        VideoPriceConfigItem video_price_config =
                extras.getParcelable("video_price_config");
        int video_free_time = extras.getInt("video_free_time");
        int video_buy_num = extras.getInt("video_buy_num");

        fragment.up_config = up_config;
        fragment.video_price_config = video_price_config;
        fragment.video_free_time = video_free_time;
        fragment.video_buy_num = video_buy_num;
        return fragment;
    }

    /**
     * Registers with MessageNotifyCenter here and unregisters in onDestroy, so delete notices
     * reach update for the whole life of the fragment, including times when it has no view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessageNotifyCenter.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        MessageNotifyCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Wires the action bar's right-hand text to submit, which is the only path that returns a
     * result to the caller.
     */
    @Override
    public void rebindActionBar() {
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle("私密视频");
        mPageFragmentHost.displayActionBarRightText("提交", R.color.blue_4b76ff, view -> {
            submit();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_charge_video;
    }

    /**
     * Binds the views and fills mTextViews in the same order as the tier indices.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fl_add = (FrameLayout) findViewById(R.id.fl_add);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        sdv_cover = (SimpleDraweeView) findViewById(R.id.sdv_cover);
        et_video_desc = (EditText) findViewById(R.id.et_video_desc);
        tv_text_count = (TextView) findViewById(R.id.tv_text_count);
        tv_price_01 = (TextView) findViewById(R.id.tv_price_01);
        tv_price_02 = (TextView) findViewById(R.id.tv_price_02);
        tv_price_03 = (TextView) findViewById(R.id.tv_price_03);
        tv_price_04 = (TextView) findViewById(R.id.tv_price_04);
        tv_price_05 = (TextView) findViewById(R.id.tv_price_05);
        tv_price_06 = (TextView) findViewById(R.id.tv_price_06);
        mTextViews = new ArrayList<>();
        mTextViews.add(tv_price_01);
        mTextViews.add(tv_price_02);
        mTextViews.add(tv_price_03);
        mTextViews.add(tv_price_04);
        mTextViews.add(tv_price_05);
        mTextViews.add(tv_price_06);

        RxView.clicks(fl_add, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                takeLocalVideo();
            }
        });
        // The gallery is given a one-element list holding mVideo at position 0; taps do nothing
        // until an upload has set mVideo.
        RxView.clicks(fl_video, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(mVideo != null) {
                    ArrayList<Video> videos = new ArrayList<>();
                    videos.add(mVideo);
                    Navigator.goToVideoGarllery(videos, 0,
                            true, true, false, 0);
                }
            }
        });

        et_video_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the current length over 10 as a counter, for example "7/10"; the length itself
            // is not capped by this listener.
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                tv_text_count.setText(length + "/10");
            }
        });
    }

    /**
     * Builds one VideoPriceConfig per entry of the price list, using the same index into the num
     * list. A tier is enabled when video_buy_num >= num. Example: price [6,12,18], num [0,5,10]
     * and video_buy_num 6 give tiers 0 and 1 enabled, while tier 2 is disabled with the text
     * "还差4次打赏即可解锁" (10 − 6 = 4).
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both objects are created here, before any upload can start, because the up* methods and
        // setupViews read them.
        mUploadHandler = new UploadHandler(this);
        mPriceConfigs = new ArrayList<>();

        if (video_price_config != null
                && video_price_config.price != null
                && video_price_config.num != null) {
            List<Integer> price = video_price_config.price;
            List<Integer> num = video_price_config.num;

            int size = price.size();
            for (int i = 0; i < size; i++) {
                VideoPriceConfig item = new VideoPriceConfig();
                item.price_id = i;
                item.price = price.get(i);
                int num_value = num.get(i);
                int check = 0;
                if (video_buy_num >= num_value) {
                    check = 1;
                }
                item.enable = check;
                // Unlock text is only set for locked tiers with a positive threshold; onClick
                // shows it as the toast for a disabled tier.
                if (num_value > 0 && check == 0) {
                    int diff = num_value - video_buy_num;
                    item.unlockText = "还差" + diff + "次打赏即可解锁";
                }

                // When a selection already exists, for example because the view was recreated
                // while this instance lived on, it is restored by price_id. Otherwise the first
                // tier is marked checked.
                if (mVideoPriceConfig != null) {
                    if (mVideoPriceConfig.price_id == item.price_id) {
                        item.check = 1;
                    } else {
                        item.check = 0;
                    }
                } else {
                    if (i == 0) {
                        item.check = 1;
                    } else {
                        item.check = 0;
                    }
                }

                mPriceConfigs.add(item);
            }

            setupViews();
        }

        // Restores the attached or empty state, so a recreated view still shows a video that was
        // uploaded earlier.
        if (mVideo != null) {
            fl_video.setVisibility(View.VISIBLE);
            fl_add.setVisibility(View.GONE);
            Phoenix.with(sdv_cover)
                    .load(mVideo.small_img_url);
        } else {
            fl_video.setVisibility(View.GONE);
            fl_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies three styles: enabled and checked (this also sets mVideoPriceConfig), enabled and
     * unchecked, and disabled. If tier 0 is checked but disabled, nothing becomes selected, and
     * the user must tap an enabled tier before submit will accept.
     */
    private void setupViews() {
        int size = mTextViews.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mTextViews.get(i);
            textView.setOnClickListener(this);
            VideoPriceConfig item = mPriceConfigs.get(i);
            textView.setText("￥" + item.price);
            // The tag is how onClick finds which tier a button stands for.
            textView.setTag(item);

            int enable = item.enable;
            if (enable == 1) {
                int check = item.check;
                if (check == 1) {
                    mVideoPriceConfig = item;
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setBackgroundResource(R.drawable.tag_charge_press_button);
                } else {
                    textView.setTextColor(Color.parseColor("#EB5C60"));
                    textView.setBackgroundResource(R.drawable.tag_charge_normal_button);
                }
            } else {
                textView.setTextColor(Color.parseColor("#C6C6C6"));
                textView.setBackgroundResource(R.drawable.tag_charge_disenable_button);
            }
        }
    }

    /**
     * Checks that a video is attached and a tier is selected, copies the price into mVideo, and
     * posts the video under OBSERVABLE_CHARGE_VIDEO_SUCCESS before leaving the page.
     */
    private void submit() {
        String videoDesc = et_video_desc.getText().toString();
        MLog.i("videoDesc = " + videoDesc);
        if (mVideo == null) {
            ToastUtils.showToast("请上传打赏视频");
            return;
        }
        if (mVideoPriceConfig == null) {
            ToastUtils.showToast("请选择打赏视频的价格");
            return;
        }
        Bundle data = new Bundle();
        mVideo.price = mVideoPriceConfig.price;
        // An empty description leaves any buy_desc already in mVideo unchanged.
        if(!TextUtils.isEmpty(videoDesc)) {
            mVideo.buy_desc = videoDesc;
        }
        data.putParcelable("video", mVideo);
        RxBus.get().post(EventType.OBSERVABLE_CHARGE_VIDEO_SUCCESS,
                data);
        Navigator.goBack();
    }

    /**
     * Only the price buttons use this listener, so the tag is always the VideoPriceConfig set in
     * setupViews.
     */
    @Override
    public void onClick(View v) {
        VideoPriceConfig item = (VideoPriceConfig) v.getTag();
        if (item.enable == 1) {
            selectPrice(item);
        } else {
            ToastUtils.showToast(item.unlockText);
        }
    }

    /**
     * Marks only the matching tier as checked and restyles the others. Disabled tiers are skipped
     * by the unchecked branch, so they keep their disabled look.
     */
    private void selectPrice(VideoPriceConfig item) {
        int size = mPriceConfigs.size();
        for (int i = 0; i < size; i++) {
            TextView textView = mTextViews.get(i);
            VideoPriceConfig priceConfig = mPriceConfigs.get(i);
            if (item.price_id == priceConfig.price_id) {
                priceConfig.check = 1;
                mVideoPriceConfig = item;

                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.tag_charge_press_button);
            } else {
                priceConfig.check = 0;
                if(priceConfig.enable == 1) {
                    textView.setTextColor(Color.parseColor("#EB5C60"));
                    textView.setBackgroundResource(R.drawable.tag_charge_normal_button);
                }
            }
        }
    }

    /**
     * Opens the album for one video lasting between MIN_TIME and MAX_TIME seconds, tagged with a
     * result code. onCallbackVideo subscribes to that same code. Without storage permission it
     * asks first and opens the album only when permission is granted.
     */
    public void takeLocalVideo() {
        if (XPermissions.isHasPermission(mContext, Permission.Group.STORAGE)) {
            Navigator.goToVideoAlbum(1,
                    MIN_TIME, MAX_TIME, EventType.SERVICE_EDIT_SELECTED_VIDEO_CHARGE_CODE);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Navigator.goToVideoAlbum(1,
                                    MIN_TIME, MAX_TIME, EventType.SERVICE_EDIT_SELECTED_VIDEO_CHARGE_CODE);

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick is true when the user has denied permanently; then the system
                            // settings page is opened, because asking again would not show a
                            // prompt.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Receives the album result on the main thread; only the first item is used, and an empty or
     * null list is ignored.
     */
    @Subscribe(code = EventType.SERVICE_EDIT_SELECTED_VIDEO_CHARGE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallbackVideo(ArrayList<VideoInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            VideoInfo videoInfo = dataList.get(0);
            compressVideo(videoInfo);
        }
    }

    /**
     * Quietly stops when the path is missing or the file does not exist. Files above 62 × 1024 ×
     * 1024 = 65,011,712 bytes go through CompressManager first and the compressed output path is
     * uploaded; smaller files are uploaded as they are.
     */
    private void compressVideo(VideoInfo videoInfo) {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.filePath)
                || !FileUtils.exists(videoInfo.filePath)) {
            return;
        }

        File file = new File(videoInfo.filePath);
        // Reads the field once into a local that the anonymous listener below also uses for the
        // upload settings.
        UpConfig up_config = this.up_config;
        long LIMIT_SIZE = 62 * 1024 * 1024;
        MLog.e("file.length() = " + file.length() + "\t LIMIT_SIZE = " + LIMIT_SIZE);
        if (file.length() > LIMIT_SIZE) {
            CompressManager.compressVideoResource(getContext(), videoInfo.filePath,
                    new OnCompressStrategyListener() {
                        @Override
                        public void onCompressSaveVideoCanceled() {
                            MLog.i("CompressManager",
                                    "onCompressSaveVideoCanceled");
                        }

                        // The compression callbacks report through up* methods, which post to
                        // UploadHandler instead of touching the dialog directly.
                        @Override
                        public void onCompressProgressUpdate(float percentage) {
                            try {
                                upCompressProgress(percentage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompressSaveVideoFailed(String error) {
                            MLog.i("CompressManager",
                                    "onCompressSaveVideoFailed:" + error);
                            try {
                                upCompressFailed(error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompressSaveVideoSuccess(String result) {
                            MLog.i("CompressManager",
                                    "onCompressSaveVideoSuccess:" + result);
                            try {
                                upCompressSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // result is the path of the compressed file and is uploaded in place
                            // of the original.
                            uploadVideoAction(result, videoInfo.duration_time,
                                    getContext(), false, "",
                                    up_config.video.url,
                                    up_config.video.video_filename,
                                    up_config.video.filename,
                                    up_config.video.postData);
                        }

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
            uploadVideoAction(videoInfo.filePath, videoInfo.duration_time,
                    getContext(), false, "",
                    up_config.video.url,
                    up_config.video.video_filename,
                    up_config.video.filename,
                    up_config.video.postData);
        }
    }

    /**
     * Shows the dialog on the UI thread and does nothing when the fragment is no longer attached
     * to an activity.
     */
    public void upPrepare() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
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

    /**
     * Deletes the cover image written before the upload, then posts message 1.
     */
    public void upSuccess(String picPath) {
        FileUtils.deleteFile(FileUtils.getImageDownloadDir(mContext) + "/" + picPath);
        Message message = mUploadHandler.obtainMessage();
        message.what = 1;
        mUploadHandler.sendMessage(message);
    }

    /**
     * The up* methods map to UploadHandler codes: 1 upload success, 2 upload error, 3 upload
     * progress, 4 compression progress, 5 compression failure, 6 compression success.
     */
    public void upError(String error) {
        Message message = mUploadHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("error", error);
        message.what = 2;
        message.setData(data);
        mUploadHandler.sendMessage(message);
    }

    /**
     * Only progress is passed on; bytesWrite and contentLength are not used. The isVideo flag is
     * what lets message 3 update the dialog.
     */
    public void onUpProgress(int progress, long bytesWrite, long contentLength) {
        Message message = mUploadHandler.obtainMessage();
        message.what = 3;
        Bundle data = new Bundle();
        data.putInt("progress", progress);
        data.putBoolean("isVideo", true);
        message.setData(data);
        mUploadHandler.sendMessage(message);
    }

    public void upCompressProgress(float percentage) {
        Message message = mUploadHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putFloat("percentage", percentage);
        message.what = 4;
        message.setData(data);
        mUploadHandler.sendMessage(message);
    }

    public void upCompressFailed(String error) {
        Message message = mUploadHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("error", error);
        message.what = 5;
        message.setData(data);
        mUploadHandler.sendMessage(message);
    }

    public void upCompressSuccess() {
        Message message = mUploadHandler.obtainMessage();
        message.what = 6;
        mUploadHandler.sendMessage(message);
    }

    /**
     * Step one runs on an io thread. It writes the video's first frame (or uses path when isFrame
     * is true) as the cover and emits that file path. If getBitmap returns null, nothing is
     * emitted and no upload starts. Step two runs on the main thread and sends the cover and the
     * video as a multipart upload.
     */
    private void uploadVideoAction(String filename, long duration_time,
                                   Context context, boolean isFrame,
                                   String path, String video_url,
                                   String video_filename, String pic_filename, String postData) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                if (!isFrame) {
                    //视频第一帧图片地址(设置视频封面)
                    Bitmap bitmap = CompressManager.getBitmap(context, filename);
                    if (bitmap != null) {
                        String string = FileUtils.writeFile(context, bitmap);
                        e.onNext(string);
                    }
                } else {
                    e.onNext(path);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String picPath) throws Exception {
                        // Form field names come from up_config: the cover goes under pic_filename
                        // and the video under video_filename.
                        final Map<String, String> file = new HashMap<>();
                        file.put(pic_filename, picPath);
                        file.put(video_filename, filename);
                        // duration_time is in milliseconds and is cut to whole seconds; for
                        // example, 45,800 ms becomes 45.
                        int durationTime = (int) duration_time;
                        int vSeconds = durationTime / 1000;
                        MLog.i("vSeconds = " + vSeconds);
                        // postData is both expanded into separate params by addPostParam and also
                        // sent whole under the key "postData".
                        final Map<String, String> params = UploadPhotoUtil.addPostParam(postData);
                        params.put("postData", postData);
                        params.put("video_seconds", String.valueOf(vSeconds));
                        params.put("c_mtime", String.valueOf(System.currentTimeMillis()));

                        upPrepare();

                        OKUploadProgress<Video> upload = new OKUploadProgress<>(video_url,
                                file, params, new UploadProgressListener<Video>() {

                            @Override
                            public void onProgress(int progress, long bytesWrite,
                                                   long contentLength) {
                                onUpProgress(progress, bytesWrite, contentLength);
                            }

                            // The server's Video becomes mVideo, which switches the page to the
                            // attached state and shows the returned thumbnail.
                            @Override
                            public void onResponse(Video data) {
                                upSuccess(picPath);

                                mVideo = data;
                                fl_video.setVisibility(View.VISIBLE);
                                fl_add.setVisibility(View.GONE);
                                Phoenix.with(sdv_cover)
                                        .load(data.small_img_url);
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                // Common network exception types are replaced with one fixed
                                // connection message; other errors keep their own message.
                                String errorMsg = e.getMessage();
                                if (e instanceof UnknownHostException || e instanceof EOFException
                                        || e instanceof SSLException || e instanceof ConnectException
                                        || e instanceof SocketException) {
                                    errorMsg = "网络连接失败，请检查网络";
                                }

                                upError(errorMsg);
                            }
                        }, Video.class);
                        upload.enqueue();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        upError(throwable.getMessage());
                    }
                });
    }

    /**
     * Handles MessageNotifyCenter broadcasts; only OBSERVABLE_DELETE_VIDEO with a non-empty
     * dataTemp list is acted on. The views are null-checked because a notice can arrive while the
     * fragment has no view. Clearing mVideo makes submit ask for a video again.
     */
    @Override
    public void update(java.util.Observable o, Object arg) {
        if (arg == null) {
            return;
        }
        Bundle data = (Bundle) arg;

        int method = data.getInt("method");
        MLog.i("method = " + method);

        if (EventType.OBSERVABLE_DELETE_VIDEO == method) {
            ArrayList<Video> dataTemp = data.getParcelableArrayList("dataTemp");
            if (dataTemp != null && dataTemp.size() > 0) {
                if (fl_video != null) {
                    fl_video.setVisibility(View.GONE);
                }
                if (fl_add != null) {
                    fl_add.setVisibility(View.VISIBLE);
                }

                if (mVideo != null) {
                    mVideo = null;
                }
            }
        }
    }

    /**
     * Static, and holding the fragment only weakly, so queued messages do not keep a destroyed
     * fragment in memory; messages that arrive after it has been collected are dropped.
     */
    static class UploadHandler extends Handler {

        private WeakReference<ChargeVideoFragment> weakReference;

        public UploadHandler(ChargeVideoFragment instance) {
            this.weakReference = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final ChargeVideoFragment instance = weakReference.get();
            if (instance == null) {
                return;
            }

            //上传成功
            if (msg.what == 1) {
                instance.dismissProgressDialog();
                if (instance.mUploadProgressDialog != null) {
                    instance.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("上传成功");
            } else if (msg.what == 2) {//上传失败
                instance.dismissProgressDialog();
                if (instance.mUploadProgressDialog != null) {
                    instance.mUploadProgressDialog.dismiss();
                }
                Bundle data = msg.getData();
                String error = data.getString("error");
                ToastUtils.showToast(error);
            } else if (msg.what == 3) {
                Bundle data = msg.getData();
                boolean isVideo = data.getBoolean("isVideo");
                int progress = data.getInt("progress");
                if (instance.mUploadProgressDialog != null && isVideo) {
                    instance.mUploadProgressDialog.setText("上传中");
                    instance.mUploadProgressDialog.setProgress(progress);
                }
            } else if (msg.what == 4) {
                Bundle data = msg.getData();
                float percentage = data.getFloat("percentage");
                if (instance.mUploadProgressDialog != null) {
                    instance.mUploadProgressDialog.setProgress((int) (percentage * 100));
                } else {
                    instance.mUploadProgressDialog = new ProgressDialog(instance.mContext);
                }
                instance.mUploadProgressDialog.setText("压缩中");
                instance.mUploadProgressDialog.show();
            } else if (msg.what == 5) {
                instance.dismissProgressDialog();
                if (instance.mUploadProgressDialog != null) {
                    instance.mUploadProgressDialog.dismiss();
                }
                Bundle data = msg.getData();
                String error = data.getString("error");
                ToastUtils.showToast(error);
            } else if (msg.what == 6) {
                instance.dismissProgressDialog();
                if (instance.mUploadProgressDialog != null) {
                    instance.mUploadProgressDialog.dismiss();
                }
                ToastUtils.showToast("压缩完成");
            }
        }
    }
}
