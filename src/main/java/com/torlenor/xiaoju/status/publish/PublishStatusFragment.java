/*
 * Screen for composing a status post: text with emoji, up to nine images or one video, and an
 * optional location, which is handed to the view model for sending. Album pickers, the camera and
 * the location screen are opened as other screens and report back through RxBus events. Their
 * handlers update fields and set refreshUI, and onResume then rebuilds the image grid, publish
 * button, location label and video cover once. mLocalMediaList is shared with the grid adapter and
 * the drag helper, and it carries one empty-path entry as an add slot: several actions strip it
 * with removeEmptyImage, and updateAdapterData appends it again. The keyboard, the emoji panel and
 * their icons are kept in step through two flags and a keyboard detector that is registered in
 * onResume and removed in onPause.
 */
package com.torlenor.xiaoju.status.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.controller.SingleImageControllerListener;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.album.video.VideoInfo;
import com.torlenor.xiaoju.chat.layout.emojicon.EaseDefaultEmojiconDatas;
import com.torlenor.xiaoju.chat.layout.emojicon.EaseEmojiconMenu;
import com.torlenor.xiaoju.chat.layout.emojicon.EaseEmojiconMenuBase;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;
import com.torlenor.xiaoju.chat.layout.model.EaseEmojiconGroupEntity;
import com.torlenor.xiaoju.chat.listener.EaseEmojiconMenuListener;
import com.torlenor.xiaoju.chat.sendmap.LbsAct;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.ProgressDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.listener.OnCompressStrategyListener;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.skill.CompressManager;
import com.torlenor.xiaoju.utils.BitmapUtil;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.KeyboardStatusDetector;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.video.Camera2Activity;
import com.torlenor.xiaoju.video.VideoPlayActivity;
import com.torlenor.xiaoju.video.util.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own view-model callback target, as the image grid's click listener, as the video
 * compression listener and as the keyboard visibility listener, so results from each of these land
 * back in this class.
 */
public class PublishStatusFragment extends MvvmPageFragment<BaseInfo, PublishStatusView, PublishStatusViewModel>
        implements PublishStatusView, OnImageClickListener, OnCompressStrategyListener,
        KeyboardStatusDetector.KeyboardVisibilityListener {

    /**
     * Cap on real images in mLocalMediaList; the add slot is appended only while the list is below
     * this size, so a full list holds nine real images and no slot.
     */
    private static final int IMAGE_MAX_SELECTED_COUNT = 9;
    /**
     * Minimum and maximum passed unchanged to the video album picker together with a count of one
     * video.
     */
    private static final int VIDEO_MIN_TIME = 1;
    private static final int VIDEO_MAX_TIME = 60;
    private EmojiconEditText mEmojiconEditText;
    private TextView mTvPublish, mTvCancel, mTvLocation;
    private FrameLayout mFlInput, mFlImage, mFlCamera, mFlVideo, mFlEmoji, mFlPlay;
    private ImageView mIvSoftKeyboard, mIvDeletedView, mIvEmoji, mIvLocation;
    private RecyclerView mRecyclerImages;
    private LinearLayout mLlContainer;
    private RelativeLayout mFlVideoContainer;

    private SimpleDraweeView mSdvVideoCover;
    private FrameLayout emojiconMenuContainer;

    /**
     * Selected images in display order, plus at most one LocalMedia with an empty path kept last
     * as the add slot; the adapter is built on this same list instance, so in-place changes here
     * change what the grid shows.
     */
    private ArrayList<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * Rebuilt on every updateAdapterData call and attached to mRecyclerImages; it is null until
     * the grid has first been shown with at least one real image.
     */
    private ItemTouchHelper mItemTouchHelper;

    private EaseEmojiconMenuBase emojiconMenu;

    private WhiteListDialogFragment mPhotoSelectDialog;

    private ProgressDialog mUploadProgressDialog;

    private PublishStatusImageAdapter mViewsAdapter;
    /**
     * Set by the video picker or camera events, and never set while real images are present
     * because the image and video buttons refuse to mix them; it is cleared by the cover's delete
     * button and after a successful publish.
     */
    private VideoInfo mVideoInfo;
    /**
     * Chosen location from the location screen; null means no location, which also lets back
     * navigation leave without a confirm dialog when nothing else was entered.
     */
    private StoreInfo mStoreInfo;

    private ConfirmDialog2 mExitDialog;

    /**
     * Starts true so the first onResume builds the grid and labels; each RxBus result handler sets
     * it again so the next onResume redraws with the new data.
     */
    private boolean refreshUI = true;
    private KeyboardStatusDetector mKeyboardStatusDetector;
    /**
     * Mirrors whether this screen believes the soft keyboard is open; it drives the keyboard icon
     * and the toggle behaviour of the input button.
     */
    private boolean showSoftKeyboardPanel;
    /**
     * Set only when a show or hide animation finishes, so during an animation it still holds the
     * previous state.
     */
    private boolean showEmojiPanel;

    private LinearLayout mLlLocation;

    public static PublishStatusFragment newInstance(Bundle args) {
        return new PublishStatusFragment();
    }

    /**
     * Hides the host's action bar because this layout supplies its own cancel and publish buttons.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected PublishStatusViewModel createViewModel() {
        return new PublishStatusViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_status;
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void setData(BaseInfo info) {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvPublish = findViewById(R.id.tv_publish);
        mLlContainer = findViewById(R.id.ll_container);
        mFlVideoContainer = findViewById(R.id.fl_video_container);
        mSdvVideoCover = findViewById(R.id.sdv_video_cover);
        mFlPlay = findViewById(R.id.fl_play);
        mIvDeletedView = findViewById(R.id.iv_deleted_view);
        mEmojiconEditText = findViewById(R.id.et_input);
        mRecyclerImages = findViewById(R.id.recycler_images);
        mFlInput = findViewById(R.id.fl_input);
        mFlImage = findViewById(R.id.fl_image);
        mFlVideo = findViewById(R.id.fl_video);
        mFlCamera = findViewById(R.id.fl_camera);
        mFlEmoji = findViewById(R.id.fl_emoji);
        mIvEmoji = findViewById(R.id.iv_emoji);
        mIvSoftKeyboard = findViewById(R.id.iv_soft_keyboard);
        emojiconMenuContainer = findViewById(R.id.emojicon_menu_container);

        mLlLocation = findViewById(R.id.ll_location);
        mIvLocation = findViewById(R.id.iv_location);
        mTvLocation = findViewById(R.id.tv_location);

        // Re-evaluates the publish button on every text change, so it becomes tappable as soon as
        // non-blank text exists even with no media.
        mEmojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSendButtonStatus();
            }
        });

        // Cancel goes through the same path as the system back key, including the exit
        // confirmation.
        RxView.clicks(mTvCancel, unit -> onBackPressed());

        // 发布
        RxView.clicks(mTvPublish, unit -> {
            // Panels are closed without animation before sending so neither stays over the
            // progress dialog.
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            publishStatus();
        });

        // 打开键盘
        RxView.clicks(mFlInput, unit -> {
            // Toggles the keyboard by the local flag rather than the real keyboard state; the
            // detector callback sets the flag true when it sees the keyboard open, which keeps the
            // two in step.
            hideEmojiPanel2();
            if (showSoftKeyboardPanel) {
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan);
                hideSoftKeyboard();
            } else {
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan_xuanzhong);
                showSoftKeyboard(mEmojiconEditText);
            }
            showSoftKeyboardPanel = !showSoftKeyboardPanel;
        });

        // 选择本地相册
        RxView.clicks(mFlImage, unit -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            // Because the add slot is dropped once nine images are chosen, no slot plus a size of
            // nine means the image limit is reached.
            boolean containAddImage = containAddImage();
            if (!containAddImage && mLocalMediaList.size() == IMAGE_MAX_SELECTED_COUNT) {
                showBannerTips("最多添加9张图片");
                return;
            }
            // Images and a video cannot be combined, so the album is refused while a video is
            // attached.
            if (mVideoInfo != null) {
                showBannerTips("不能同时添加图片和视频");
                return;
            }
            takeLocalPhoto();
        });

        // 选择视频
        RxView.clicks(mFlVideo, unit -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            if (mVideoInfo != null) {
                showBannerTips("最多添加1个视频");
                return;
            }
            // The add slot is removed first so the size check below counts only real images.
            boolean containAddImage = containAddImage();
            if (containAddImage) {
                removeEmptyImage();
            }
            // When images exist, updateAdapterData is called before refusing so the removed add
            // slot is restored in the grid.
            if (mLocalMediaList.size() > 0) {
                updateAdapterData();
                showBannerTips("不能同时添加图片和视频");
                return;
            }
            takeLocalVideo();
        });

        // 打开摄像头
        RxView.clicks(mFlCamera, unit -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            if (mVideoInfo != null) {
                showBannerTips("最多添加1个视频");
                return;
            }
            // As with the video button, the slot is stripped so the counts below see only real
            // images.
            boolean containAddImage = containAddImage();
            if (containAddImage) {
                removeEmptyImage();
            }
            if (mLocalMediaList.size() > 0) {
                // Reached only with one to nine real images; at nine the capture is refused
                // because no room is left.
                if (mLocalMediaList.size() == IMAGE_MAX_SELECTED_COUNT) {
                    showBannerTips("最多添加9张图片");
                    return;
                }
                // With images present the camera is opened with cameraType 1 and without the audio
                // permission; with none, openCamera asks for audio as well and may return a photo
                // or a video through the two camera events.
                openCamera2();
            } else {
                openCamera();
            }
            // Puts the add slot back after the checks above removed it; this runs right after the
            // camera is launched, before any result event arrives.
            updateAdapterData();
        });

        // 打开表情面板
        RxView.clicks(mFlEmoji, unit -> {
            hideSoftKeyboardPanel();
            // The keyboard hide request is issued first and the emoji toggle waits 300 ms, so the
            // panel is opened or closed only after the keyboard has had time to go away.
            mHandler.postDelayed(() -> {
                MLog.i("showEmojiPanel = " + showEmojiPanel);
                if (showEmojiPanel) {
                    hideEmojiPanel();
                } else {
                    showEmojiPanel();
                }
            }, 300);
        });

        // Opens the location screen; the choice comes back through onSelectAddress, and the extra
        // identifies this caller to that screen.
        RxView.clicks(mLlLocation, unit -> {
            hideEmojiPanel();
            hideSoftKeyboardPanel();
            Intent selAddressIntent = new Intent(mContext, LbsAct.class);
            selAddressIntent.putExtra("sid", "feed_publish");
            startActivity(selAddressIntent);
        });

        // 全屏播放视频
        RxView.clicks(mFlVideoContainer, unit -> {
            // Playback needs a non-empty path, so tapping the container before a video is attached
            // does nothing.
            if (mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.filePath)) {
                VideoPlayActivity.start(mContext, mVideoInfo.filePath, false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.e("=====================onActivityCreated====================");

        // The emoji menu is inflated here with a single default emoji group and added to the
        // container, which stays hidden until showEmojiPanel makes it visible.
        emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(mContext).inflate(R.layout.ease_layout_emojicon_menu, null);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.chat_expression_emoji, EaseDefaultEmojiconDatas.getData()));
        ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // type 2 is a big expression, which cannot be inserted as text
                if (emojicon.getType() != 2) {
                    // Emoji text is appended at the end of the text, not inserted at the cursor
                    // position.
                    if (emojicon.getEmojiText() != null) {
                        mEmojiconEditText.append(emojicon.getEmojiText());
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                if (!TextUtils.isEmpty(mEmojiconEditText.getText())) {
                    // A synthetic soft-keyboard DEL key press is dispatched so the edit text
                    // deletes the character before the cursor just as a real delete key would; it
                    // is skipped when the text is empty.
                    KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mEmojiconEditText.dispatchKeyEvent(event);
                }
            }
        });
        emojiconMenuContainer.addView(emojiconMenu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new keyboard detector is registered on every resume and unregistered in onPause, so
        // callbacks arrive only while this screen is resumed.
        addOnGlobalLayoutListener();

        MLog.i("refreshUI = " + refreshUI);
        // Cleared at once so later resumes without a new result event skip the rebuild and any
        // video compression.
        if (refreshUI) {
            refreshUI = false;

            updateAdapterData();

            changeSendButtonStatus();

            if (mStoreInfo != null) {
                mIvLocation.setImageResource(R.drawable.fadongtai_weizhidianliang);
                mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.blue_37A9F1));
                // The label is the shop name, two spaces, then a four-character tail; for a shop
                // name "Cafe" of length 4, startIndex is 6 and endIndex is 10, which is the whole
                // tail.
                SpannableStringBuilder sb = new SpannableStringBuilder(mStoreInfo.shopName + "  删除位置");
                ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.weizhi_shanchu);
                int startIndex = mStoreInfo.shopName.length() + 2;
                int endIndex = mStoreInfo.shopName.length() + 6;
                // The tail's four characters are drawn as a single delete icon, and a clickable
                // span over the same range removes the location.
                sb.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Clearing the field and resetting the label is enough, since
                        // publishStatus and onBackPressed read mStoreInfo directly.
                        if (mStoreInfo != null) {
                            mStoreInfo = null;
                        }
                        selectAddress();
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The shop name part is a second clickable span that reopens the location screen,
                // drawn in the link colour without underline.
                int length = mStoreInfo.shopName.length();
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        hideEmojiPanel();
                        hideSoftKeyboardPanel();
                        Intent selAddressIntent = new Intent(mContext, LbsAct.class);
                        selAddressIntent.putExtra("sid", "feed_publish");
                        startActivity(selAddressIntent);
                    }
                }, 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // LinkMovementMethod is required for the clickable spans to receive taps;
                // selectAddress sets it back to null once the location is removed.
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#37A9F1")), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvLocation.setText(sb);
                mTvLocation.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // With no location the label is reset to its default add-location look.
                selectAddress();
            }
            // Runs on each refresh; with a video attached it either starts compression or shows
            // the cover directly.
            compressVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        removeOnGlobalLayoutListener();
    }

    /**
     * Publish is enabled when there is non-blank text, a real image or a video; with the add slot
     * present one list entry is the slot, so more than one entry is needed, e.g. a slot plus one
     * image gives size 2, which is enabled.
     */
    private void changeSendButtonStatus() {
        String content = mEmojiconEditText.getText().toString().trim();
        boolean containAddImage = containAddImage();
        boolean enable = containAddImage ? mLocalMediaList.size() > 1 : mLocalMediaList.size() > 0;
        // Besides the colour, clickable is set to false so taps are ignored while there is nothing
        // to send.
        if (!enable && TextUtils.isEmpty(content) && mVideoInfo == null) {
            mTvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
            mTvPublish.setClickable(false);
        } else {
            mTvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.black_181830));
            mTvPublish.setClickable(true);
        }
    }

    /**
     * Resets the location row to its unset look and removes the movement method so the plain label
     * is not treated as a link.
     */
    private void selectAddress() {
        mIvLocation.setImageResource(R.drawable.fadongtai_weizhi);
        mTvLocation.setText("添加地点");
        mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.grey_505367));
        mTvLocation.setMovementMethod(null);
    }

    /**
     * Resets the icon and flag as well as hiding the keyboard, so the next input-button tap opens
     * the keyboard again.
     */
    private void hideSoftKeyboardPanel() {
        mIvSoftKeyboard.setImageResource(R.drawable.jianpan);
        showSoftKeyboardPanel = false;
        hideSoftKeyboard();
    }

    private void showEmojiPanel() {
        // A visible panel is left alone, so a second show request during or after the show
        // animation does not restart it.
        if (emojiconMenuContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        emojiconMenuContainer.setVisibility(View.VISIBLE);
        Animation showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The icon and flag are updated only when the animation ends, so the flag stays
                // false until the panel is fully shown.
                mIvEmoji.setImageResource(R.drawable.biaoqing_xuanzhong);
                showEmojiPanel = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        emojiconMenuContainer.startAnimation(showAnimation);
    }

    /**
     * Hides the panel immediately with no animation, for paths that must not leave the panel on
     * screen while the next action runs.
     */
    private void hideEmojiPanel2() {
        emojiconMenuContainer.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.drawable.biaoqing);
        showEmojiPanel = false;
    }

    /**
     * Returns at once if already gone; otherwise the panel stays visible during the hide animation
     * and is set GONE only when it finishes.
     */
    private void hideEmojiPanel() {
        if (emojiconMenuContainer.getVisibility() == View.GONE) {
            return;
        }
        Animation showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_hide);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                emojiconMenuContainer.setVisibility(View.GONE);
                mIvEmoji.setImageResource(R.drawable.biaoqing);
                showEmojiPanel = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        emojiconMenuContainer.startAnimation(showAnimation);
    }

    /**
     * 从本地相册选择图片
     */
    public void takeLocalPhoto() {
        // The add slot is removed before counting, so selCount is the number of free places, e.g.
        // four images already chosen leaves 9 - 4 = 5.
        if (XPermissions.isHasPermission(mContext, Permission.Group.STORAGE)) {
            removeEmptyImage();
            int selCount = IMAGE_MAX_SELECTED_COUNT - mLocalMediaList.size();
            Navigator.goToPhotoAlbum(selCount, EventType.PUBLISH_STATUS_SELECTED_IMAGE_CODE);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()                          // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Permission.Group.STORAGE)       // 申请存储权限
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The granted path repeats the count because the list may have changed
                            // while the permission prompt was open.
                            removeEmptyImage();
                            int selCount = IMAGE_MAX_SELECTED_COUNT - mLocalMediaList.size();
                            Navigator.goToPhotoAlbum(selCount, EventType.PUBLISH_STATUS_SELECTED_IMAGE_CODE);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick means the denial is permanent, so the user is sent to the
                            // system permission settings instead of being asked again.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                //打开权限设置页
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 小视频
     */
    public void takeLocalVideo() {
        // The picker is asked for a single video; its result arrives through onSelectVideo.
        if (XPermissions.isHasPermission(mContext, Permission.Group.STORAGE)) {
            Navigator.goToVideoAlbum(1, VIDEO_MIN_TIME, VIDEO_MAX_TIME, EventType.PUBLISH_STATUS_SELECTED_VIDEO_CODE);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()                          // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Permission.Group.STORAGE)       // 申请存储权限
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Navigator.goToVideoAlbum(1, VIDEO_MIN_TIME, VIDEO_MAX_TIME, EventType.PUBLISH_STATUS_SELECTED_VIDEO_CODE);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                //打开权限设置页
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 启动相机
     */
    public void openCamera() {
        // This camera mode needs audio recording as well as storage and camera access.
        if (XPermissions.isHasPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO")) {
            startActivity(new Intent(mContext, Camera2Activity.class));
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()                          // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO"
                    )       // 同时申请多个权限
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The camera starts only when every requested permission was granted;
                            // a partial grant shows a failure toast.
                            if (isAll) {
                                Intent intent = new Intent(mContext, Camera2Activity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                //打开权限设置页
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 启动相机
     */
    public void openCamera2() {
        if (XPermissions.isHasPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            Intent intent = new Intent(mContext, Camera2Activity.class);
            // cameraType 1 is the only difference from openCamera apart from the audio permission;
            // the result still arrives through the camera events.
            intent.putExtra("cameraType", 1);
            startActivity(intent);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()                          // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                    )       // 同时申请多个权限
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                Intent intent = new Intent(mContext, Camera2Activity.class);
                                intent.putExtra("cameraType", 1);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                //打开权限设置页
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Appends the picked images after any existing entries, including an add slot if one is still
     * present; updateAdapterData in the next onResume removes the first empty-path entry and
     * appends a new slot at the end.
     */
    @Subscribe(code = EventType.PUBLISH_STATUS_SELECTED_IMAGE_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectImage(final ArrayList<LocalMedia> files) {
        if (files != null && files.size() > 0) {
            mLocalMediaList.addAll(files);
        }

        // Set even when nothing was picked, so returning from the picker always redraws the grid
        // and restores the add slot.
        refreshUI = true;
    }

    @Subscribe(code = EventType.PUBLISH_STATUS_SELECTED_VIDEO_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectVideo(final ArrayList<VideoInfo> videoList) {
        if (videoList != null && videoList.size() > 0) {
            // Only the first video is kept, matching the picker's limit of one.
            mVideoInfo = videoList.get(0);
            MLog.i(mVideoInfo.toString());
            refreshUI = true;
        }
    }

    /**
     * A captured photo is added like a picked image; an empty path adds nothing and leaves
     * refreshUI unchanged.
     */
    @Subscribe(code = EventType.PUBLISH_STATUS_CAMERA_PHOTO_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraPhoto(final Bundle bundle) {
        String filePath = bundle.getString("filePath");
        MLog.e("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            LocalMedia photoFile = new LocalMedia();
            photoFile.path = filePath;
            mLocalMediaList.add(photoFile);
            refreshUI = true;
        }
    }

    @Subscribe(code = EventType.PUBLISH_STATUS_CAMERA_VIDEO_CODE, threadMode = ThreadMode.MAIN)
    public void onCameraVideo(final Bundle bundle) {
        String filePath = bundle.getString("filePath");
        long durationTime = bundle.getLong("durationTime");
        MLog.e("filePath = " + filePath);
        MLog.e("durationTime = " + durationTime);

        // Replaces any current video with the recorded file and its duration; the cover is
        // produced when onResume calls compressVideo.
        mVideoInfo = new VideoInfo();
        mVideoInfo.filePath = filePath;
        mVideoInfo.duration_time = durationTime;
        refreshUI = true;
    }

    @Subscribe(code = EventType.CHAT_SEND_MAP_RESULT_CODE, threadMode = ThreadMode.MAIN)
    public void onSelectAddress(StoreInfo storeInfo) {
        MLog.e("city = " + storeInfo.city);
        MLog.e("shopName = " + storeInfo.shopName);
        MLog.e("address = " + storeInfo.address);
        MLog.e("longitude = " + storeInfo.longitude);
        MLog.e("latitude = " + storeInfo.latitude);
        String weizhiStr = "定位位置";
        // When the shop name equals the placeholder label in weizhiStr, the address is shown
        // instead so the label carries a real place.
        if (TextUtils.equals(weizhiStr, storeInfo.shopName)) {
            storeInfo.shopName = storeInfo.address;
        }
        mStoreInfo = storeInfo;
        refreshUI = true;
    }

    /**
     * Dismisses and drops every dialog this fragment created before the view is torn down, so none
     * stays attached to a view that no longer exists.
     */
    @Override
    public void onDestroyView() {
        if (mPhotoSelectDialog != null) {
            mPhotoSelectDialog.dismiss();
            mPhotoSelectDialog = null;
        }

        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
            mUploadProgressDialog = null;
        }

        if (mExitDialog != null) {
            mExitDialog.dismiss();
            mExitDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCompressProgressUpdate(float percentage) {
        // Compression callbacks may arrive off the calling thread, so each one passes its UI work
        // through mHandler rather than touching views directly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showCompressProgress(percentage);
            }
        });
    }

    @Override
    public void onCompressSaveVideoCanceled() {

    }

    @Override
    public void onCompressSaveVideoFailed(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCompressDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onCompressSaveVideoSuccess(final String videoFilePath) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCompressDialog();
                ToastUtils.showToast("压缩完成");
                // The compressed file replaces the original path, so a later sendVideo uses the
                // smaller file and the cover is taken from it.
                if (mVideoInfo != null) {
                    mVideoInfo.filePath = videoFilePath;
                }
                showVideoCover(videoFilePath);
            }
        });
    }

    @Override
    public void onCompressVideoLimitSize() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCompressDialog();
            }
        });
    }

    /**
     * 发布
     */
    public void publishStatus() {
        // Text is trimmed, so a message of only spaces counts as empty.
        String content = mEmojiconEditText.getText().toString().trim();
        MLog.i("content = " + content);

        // The add slot is stripped so the view model receives only real images and the emptiness
        // check counts them correctly.
        removeEmptyImage();

        if (mLocalMediaList.size() == 0 && TextUtils.isEmpty(content) && mVideoInfo == null) {
            showBannerTips("请编辑要发布的内容");
            return;
        }

        // Images take priority over a video, then plain text; the location is passed on every path
        // and may be null.
        if (mLocalMediaList.size() > 0) {
            viewModel.sendImages(content, mLocalMediaList, mStoreInfo);
        } else if (mVideoInfo != null) {
            viewModel.sendVideo(content, mVideoInfo, mStoreInfo);
        } else {
            viewModel.publishStatus(content, null, null, mStoreInfo);
        }
    }

    @Override
    public void onClickDeletedImage(LocalMedia photoFile) {
        // Removes the image by path and rebuilds the grid, then re-checks publish since the last
        // image may have gone.
        deletedImage(photoFile.path);
        changeSendButtonStatus();
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        // Opens the full-screen browser at the tapped position using photos derived by the view
        // model from the current list.
        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                .setPhotoList(viewModel.getPhotos(mLocalMediaList))
                .setCurrentPosition(position)
                .start();
    }

    @Override
    public void onClickAddImage() {
        showPhotoMenu();
    }

    /**
     * When the add slot is present it sits last, so its holder is never passed to the drag helper;
     * all other holders can be dragged.
     */
    @Override
    public void onLongClick(RecyclerView.ViewHolder viewHolder) {
        if (containAddImage()) {
            if (viewHolder.getLayoutPosition() != (mLocalMediaList.size() - 1)) {
                if (mItemTouchHelper != null) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            }
        } else {
            if (mItemTouchHelper != null) {
                mItemTouchHelper.startDrag(viewHolder);
            }
        }
    }

    private void updateAdapterData() {
        // Any old add slot is dropped first so exactly one slot ends up at the end, or none when
        // the list already holds nine images.
        removeEmptyImage();

        if (mLocalMediaList.size() < IMAGE_MAX_SELECTED_COUNT) {
            mLocalMediaList.add(new LocalMedia());
        }
        // A size of 1 is only the add slot, so the grid is hidden until at least one real image
        // exists.
        if (mLocalMediaList.size() > 1) {
            mRecyclerImages.setVisibility(View.VISIBLE);
            // Three columns share the display width minus 60 dp of margins; e.g. on a 1080 px wide
            // screen at density 3 this is (1080 - 180) / 3 = 300 px per cell.
            int itemWidth = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 60)) / 3;

            ViewGroup.LayoutParams textViewLayoutParams = mRecyclerImages.getLayoutParams();
            // Row count comes from entries including the slot: seven to nine entries give three
            // rows, four to six give two, fewer give one, plus 20 dp; e.g. 300 px cells with eight
            // entries give 900 + 60 = 960 px.
            if (mLocalMediaList.size() > 6) {
                textViewLayoutParams.height = itemWidth * 3 + DensityUtil.dipToPixels(mContext, 20);
            } else if (mLocalMediaList.size() > 3) {
                textViewLayoutParams.height = itemWidth * 2 + DensityUtil.dipToPixels(mContext, 20);
            } else {
                textViewLayoutParams.height = itemWidth + DensityUtil.dipToPixels(mContext, 20);
            }
            mRecyclerImages.setLayoutParams(textViewLayoutParams);

            // Scrolling is turned off because the height above already fits every row.
            ImageGridLayoutManager layoutManager = new ImageGridLayoutManager(mContext, 3);
            layoutManager.setScrollEnabled(false);
            mRecyclerImages.setLayoutManager(layoutManager);

            // A new drag helper is created and attached on every rebuild.
            mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(new ItemTouchCallback.OnItemMoveListener() {
                @Override
                public void onItemMove(int fromPosition, int toPosition) {
                    boolean containAddImage = containAddImage();
                    // Moves onto the last position are ignored while the add slot is present, so
                    // the slot always stays at the end.
                    if (!(containAddImage && toPosition == mLocalMediaList.size() - 1)) {
                        // Adjacent swaps shift the items between the two positions by one; moving
                        // from 0 to 2 swaps (0,1) then (1,2), so the first item ends at index 2
                        // and the next two move up.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mLocalMediaList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mLocalMediaList, i, i - 1);
                            }
                        }

                        // Only the move animation is signalled during the drag; the affected rows
                        // are re-bound in onDragEnd.
                        if (mViewsAdapter != null) {
                            mViewsAdapter.notifyItemMoved(fromPosition, toPosition);
                        }
                    }
                }

                @Override
                public void onDragEnd(int startPosition, int endPosition) {
                    // Re-binds every row from the start to the end position; e.g. start 4 and end
                    // 1 refreshes 4 rows beginning at index 1.
                    if (mViewsAdapter != null) {
                        mViewsAdapter.notifyItemRangeChanged(
                                Math.min(startPosition, endPosition),
                                Math.abs(startPosition - endPosition) + 1
                        );
                    }
                }
            }));
            mItemTouchHelper.attachToRecyclerView(mRecyclerImages);

            // The adapter holds this same list, so once set, notifyDataSetChanged is enough; a new
            // adapter is built only if none exists or the view has none.
            if (mViewsAdapter == null || mRecyclerImages.getAdapter() == null) {
                mViewsAdapter = new PublishStatusImageAdapter(mContext, mLocalMediaList, this);
                mRecyclerImages.setAdapter(mViewsAdapter);
            } else {
                mViewsAdapter.notifyDataSetChanged();
            }
        } else {
            mRecyclerImages.setVisibility(View.GONE);
        }
    }

    /**
     * 显示选择菜单
     */
    private void showPhotoMenu() {
        // Index 0 of the menu opens the camera in the same mode as openCamera2, index 1 opens the
        // album; the order here must match the position checks in the click handler.
        Bundle bundle = new Bundle();
        String[] lists = new String[2];
        lists[0] = getString(R.string.photo_capture_title);
        lists[1] = getString(R.string.photo_album_title2);
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, lists);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(bundle);
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    openCamera2();
                } else if (position == 1) {
                    takeLocalPhoto();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
    }

    /**
     * Only the first entry with a matching path is removed, and the grid is rebuilt at once, which
     * also restores the add slot.
     */
    private void deletedImage(String path) {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia photoFile = mLocalMediaList.get(i);
            if (TextUtils.equals(path, photoFile.path)) {
                mLocalMediaList.remove(i);
                updateAdapterData();
                break;
            }
        }
    }

    /**
     * Only the first empty-path entry is removed, which is enough because updateAdapterData keeps
     * at most one add slot in the list.
     */
    private void removeEmptyImage() {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia photoFile = mLocalMediaList.get(i);
            if (TextUtils.isEmpty(photoFile.path)) {
                mLocalMediaList.remove(photoFile);
                break;
            }
        }
    }

    /**
     * True when any entry has an empty path, that is when the add slot is in the list.
     */
    private boolean containAddImage() {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia photoFile = mLocalMediaList.get(i);
            if (TextUtils.isEmpty(photoFile.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing without a video or when its file is missing.
     */
    private void compressVideo() {
        if (mVideoInfo != null) {
            if (!TextUtils.isEmpty(mVideoInfo.filePath) && FileUtils.exists(mVideoInfo.filePath)) {
                File videoFile = new File(mVideoInfo.filePath);
                // Files above 62 * 1024 * 1024 = 65,011,712 bytes are compressed, and the cover
                // follows in onCompressSaveVideoSuccess; smaller files show their cover at once.
                if (videoFile.length() > 62 * 1024 * 1024) {
                    CompressManager.compressVideoResource(mContext, mVideoInfo.filePath, this);
                } else {
                    showVideoCover(mVideoInfo.filePath);
                }
            }
        }

    }

    private void showVideoCover(final String filePath) {
        try {
            // A bitmap is taken from the video and written under the video storage directory; its
            // path becomes the video's thumbPath, which travels with mVideoInfo to sendVideo.
            Bitmap bitmap = CompressManager.getBitmap(mContext, filePath);
            if (bitmap != null) {
                String coverPath = FileUtils.concatPath(Config.VIDEO_STORAGE_DIR, FileUtils.getFileName());
                BitmapUtil.writeFile(coverPath, bitmap);
                if (!TextUtils.isEmpty(coverPath)) {
                    MLog.i("coverPath = " + coverPath);
                    if (mVideoInfo != null) {
                        mVideoInfo.thumbPath = coverPath;
                    }
                    mFlVideoContainer.setVisibility(View.VISIBLE);
                    mFlPlay.setVisibility(View.VISIBLE);
                    mSdvVideoCover.setVisibility(View.VISIBLE);
                    mIvDeletedView.setVisibility(View.VISIBLE);

                    // Deleting clears the video and hides the preview, then re-checks publish
                    // since the video may have been the only content.
                    mIvDeletedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mVideoInfo != null) {
                                mVideoInfo = null;
                            }
                            mFlVideoContainer.setVisibility(View.GONE);
                            mFlPlay.setVisibility(View.GONE);
                            mSdvVideoCover.setVisibility(View.GONE);
                            mIvDeletedView.setVisibility(View.GONE);
                            changeSendButtonStatus();
                        }
                    });

                    // The cover is sized to the display width minus 54 dp and a fixed 173 dp
                    // height.
                    int width = DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 54);
                    int height = DensityUtil.dipToPixels(mContext, 173);
                    Phoenix.with(mSdvVideoCover)
                            .setControllerListener(new SingleImageControllerListener(mSdvVideoCover, width, height))
                            .load(coverPath);
                } else {
                    mFlVideoContainer.setVisibility(View.GONE);
                    mFlPlay.setVisibility(View.GONE);
                    mSdvVideoCover.setVisibility(View.GONE);
                    mIvDeletedView.setVisibility(View.GONE);
                }
            }
        } catch (IOException e) {
            // A failure to write the cover is only logged, leaving the preview hidden and
            // thumbPath unset.
            e.printStackTrace();
        }
    }

    /**
     * 压缩进度
     *
     * @param percentage
     */
    private void showCompressProgress(float percentage) {
        // The dialog is created on the first progress callback and reused by later compression and
        // upload steps.
        if (mUploadProgressDialog == null) {
            mUploadProgressDialog = new ProgressDialog(mContext);
        } else {
            mUploadProgressDialog.setProgress((int) (percentage * 100));
        }
        mUploadProgressDialog.setText("压缩中");
        mUploadProgressDialog.show();
    }

    /**
     * The dialog is dismissed but kept, so the next progress callback reuses it.
     */
    private void dismissCompressDialog() {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
    }

    /**
     * Upload callbacks share the compression dialog; progress arrives as an int and is passed
     * through unscaled, while compression scales a fraction by 100.
     */
    @Override
    public void onUploadPrepare() {
        if (mUploadProgressDialog == null) {
            mUploadProgressDialog = new ProgressDialog(mContext);
        }
        mUploadProgressDialog.show();
    }

    @Override
    public void onUploadProgress(int progress) {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.setText("上传中");
            mUploadProgressDialog.setProgress(progress);
        }
    }

    /**
     * Closes the upload dialog; leaving the screen is done only by onPublishSuccess.
     */
    @Override
    public void onUploadSuccess(Video video) {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
        ToastUtils.showToast("上传成功");
    }

    @Override
    public void onUploadError(String msg) {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void onPublishPrepare() {
        showProgressDialog("正在发布");
    }

    /**
     * Clears all drafted content so it is gone if this fragment is shown again.
     */
    @Override
    public void onPublishSuccess() {
        dismissProgressDialog();
        ToastUtils.showToast("发布成功");

        if (mLocalMediaList.size() > 0) {
            mLocalMediaList.clear();
        }

        if (mVideoInfo != null) {
            mVideoInfo = null;
        }

        if (mStoreInfo != null) {
            mStoreInfo = null;
        }

        // After leaving, an event is posted so the status list screen can open or refresh.
        Navigator.goBack();
        RxBus.get().post(EventType.OPEN_PUBLISH_STATUS_LIST, new Bundle());
    }

    @Override
    public void onPublishFail(Exception e) {
        dismissProgressDialog();
        showErrorMessage(e);
    }

    @Override
    public void onPublishFail() {
        dismissProgressDialog();
    }

    private void addOnGlobalLayoutListener() {
        try {
            // Any exception during registration is logged and skipped, so the screen still works
            // without keyboard callbacks.
            mKeyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                mKeyboardStatusDetector.registerActivity(activity).setSoftKeyVisibilityListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity activity = getActivity();
            // Skipped if no detector was created or the fragment is already detached.
            if (activity != null && mKeyboardStatusDetector != null) {
                mKeyboardStatusDetector.unregisterActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        if (mKeyboardStatusDetector != null) {
            // A positive value is treated as the keyboard being shown: the emoji panel is hidden
            // and the keyboard flag and icon are synced; a hide only logs and does not reset them.
            if (visibility > 0) {
                hideEmojiPanel();
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan_xuanzhong);
                showSoftKeyboardPanel = true;
            } else {
                MLog.i("-->onVisibilityChanged hide soft keyboard");
            }
        }
    }

    private void showExitDialog() {
        mExitDialog = new ConfirmDialog2(mContext);
        // Not cancelable, so the dialog closes only through one of its two buttons; exit leaves
        // the screen and drops the draft.
        mExitDialog.setCancelable(false);
        mExitDialog.setMessage("退出当前编辑")
                .setLeftTitle("取消")
                .setRightTitle("退出")
                .setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog2 dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        dialog.dismiss();
                        Navigator.goBack();
                    }
                });
        mExitDialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // An open emoji panel is closed first and consumes the back press, so a second back is
        // needed to leave.
        if (emojiconMenuContainer != null && emojiconMenuContainer.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
            return true;
        }

        hideSoftKeyboardPanel();

        removeEmptyImage();

        String content = mEmojiconEditText.getText().toString().trim();

        // With no images, text, video or location the screen closes directly; otherwise the user
        // must confirm leaving.
        if (mLocalMediaList.size() == 0 && TextUtils.isEmpty(content) && mVideoInfo == null && mStoreInfo == null) {
            Navigator.goBack();
        } else {
            showExitDialog();
            // The add slot removed above is restored so the grid stays usable if the user cancels
            // the dialog.
            updateAdapterData();
        }
        // Always reports the back press as handled, so leaving happens only through
        // Navigator.goBack here or in the dialog.
        return true;
    }
}
