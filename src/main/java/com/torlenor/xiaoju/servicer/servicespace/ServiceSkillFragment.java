/*
 * Shows a provider's skill detail page. A ServicerSkillInfo is fetched through
 * ServiceSkillViewModel.loadSkill using the URL and post body from the arguments, and setData then
 * fills the data-bound layout: intro video size, voice clip, proof images, comment stars and the
 * bottom action buttons. The view model answers through the ServiceSkillView callbacks (setData,
 * showLoading, showContent, showError, dialogs, blacklist results), while the layout calls the
 * ServiceSkillEventHandler methods for navigation and voice playback, and the bottom buttons lead
 * to order creation. RxBus subscribers reload or close the page and rebind the wish button. The
 * shared list Constants.SPACE_SKILL_STACK gets a "k" on most fresh loads and loses one in
 * onDestroy, and onClickServiceSpace reads it to decide between going back and opening the service
 * space.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.PhotoBrowseActivity;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.voice.play.OnMediaPlayerListener;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.HeadsetPlugReceiver;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.databinding.FragmentServiceSkillBinding;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayInSpaceDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.adapter.ServiceSkillProveAdapter;
import com.torlenor.xiaoju.servicer.listener.ServiceSkillEventHandler;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo;
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSkillView;
import com.torlenor.xiaoju.servicer.servicespace.viewmodel.ServiceSkillViewModel;
import com.torlenor.xiaoju.servicer.servicespace.widget.SkillVideoView;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;
import com.torlenor.xiaoju.web.model.ParamUtils;
import com.torlenor.xiaoju.widgets.AdvanceScrollView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ServiceSkillFragment extends BaseVdbMvvmFragment<ServicerSkillInfo, ServiceSkillView, ServiceSkillViewModel, FragmentServiceSkillBinding> implements ServiceSkillView, ServiceSkillEventHandler {
    /**
     * Keys for the post body and URL that newInstance reads from its argument bundle; the other
     * arguments there are read with literal keys.
     */
    private static String EXTRA_POST_DATA = "EXTRA_POST_DATA";
    private static String EXTRA_URL = "EXTRA_URL";
    private static String FROM_PROFESSION_LIST = "professionlist";
    private static String FROM_SERVICE_SPAGE = "servicespace";
    private static String IS_SELF = "IS_SELF";
    private static final String TAG = "ServiceSkillFragment";
    private FrameLayout mContent;
    private View mLoadingIndicator;
    private View mPageErrorIndicator;
    /**
     * Last loaded page data. While it is null, loadData goes to the network; refreshData and the
     * price-change dialog set it back to null to force a reload. Most click handlers dereference
     * it, so they assume a load has finished.
     */
    private ServicerSkillInfo mServicerSkillInfo;
    private ServiceSkillEventHandler mServiceSkillEventHandler;
    private ServiceSkillViewModel mServiceSkillViewModel;
    /**
     * True while headsetPlugReceiver is registered; it blocks a second registration and lets
     * onDestroy unregister only what was registered.
     */
    private boolean mReceiverTag = false;
    /**
     * True while the intro voice clip plays; onClickSkillVoice flips it and the player callbacks
     * reset it on stop, completion or error.
     */
    private boolean is_voice_paly = false;

    private String mUrl;
    private String mPostData;
    private String mFrom;
    private String mSid;
    private String mUid;
    /**
     * Copied from call_video_price in setData and passed to addCreateOrder when a new video order
     * is created.
     */
    private String mCallVideoPrice;
    /**
     * Set by refreshData so that the reload it starts does not push another "k" onto
     * SPACE_SKILL_STACK; loadData clears it again on that reload.
     */
    private boolean isFromAddBlack = false;

    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Copies the arguments straight into fields. mCategoryInfo is the parcelable stored under
     * "mCategoryInfo" and is null when the caller put none; onBtnClick checks for that.
     */
    public static ServiceSkillFragment newInstance(Bundle args) {
        ServiceSkillFragment fragment = new ServiceSkillFragment();
        fragment.mPostData = args.getString(ServiceSkillFragment.EXTRA_POST_DATA);
        fragment.mUrl = args.getString(ServiceSkillFragment.EXTRA_URL);
        fragment.mFrom = args.getString("EXTRA_FROM_DATA");
        fragment.mSid = args.getString("_sid");
        fragment.mUid = args.getString("mUid");
        fragment.mIsVideoOrder = args.getBoolean("EXTRA_IS_VIDEO_TYPE");
        fragment.mCategoryInfo = args.getParcelable("mCategoryInfo");
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar, because this page draws its own toolbar (mTwoToolbar) over
        // the content.
        mPageFragmentHost.toggleActionBar(false);
    }

    @Override
    protected ServiceSkillViewModel createViewModel() {
        // Creates the view model only once, so repeated calls from the base class get the same
        // instance.
        if (mServiceSkillViewModel == null) {
            mServiceSkillViewModel = new ServiceSkillViewModel();
        }
        return mServiceSkillViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers this fragment as the view that the view model reports to; nothing is attached
        // if the base class has no view model yet.
        MLog.i(TAG, "onViewCreated viewModel: " + viewModel);
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // videoSlideView is null until setupViews has run in onCreateView, hence the check.
        if (videoSlideView != null)
            videoSlideView.onResumeVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the video, stops and releases the voice player and halts the voice animation; all
        // of it runs only once setupViews has assigned videoSlideView.
        if (videoSlideView != null) {
            videoSlideView.onPauseVideo();
            VoicePlayManager.get().stopVoice();
            VoicePlayManager.get().release();
            mBinding.introVoice.stop();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on the translucent status bar; onDestroyView turns it off again.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(true);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Registered here and unregistered in onDestroy, guarded by mReceiverTag.
        registerHeadsetPlugReceiver();
        // Offline, the error indicator is shown and each tap on it retries loadData after 500 ms
        // through mHandler.
        if (Utils.isNetworkAvailable()) {
            loadData(false);
        } else {
            mPageErrorIndicator.setVisibility(View.VISIBLE);
            mPageErrorIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(false);
                        }
                    }, 500);
                }
            });
        }
        // Scrolls back to the saved position 100 ms later, relative to the current offset. With a
        // saved mScrollY of 800 this calls smoothScrollBy(0, 798).
        mScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollBy(0, mScrollY - 2);
            }
        }, 100);
    }


    @Override
    protected void recordState(Bundle outState) {
        super.recordState(outState);
        outState.putInt("scrollY", mScrollY);
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            mScrollY = savedInstanceState.getInt("scrollY");
        }
    }

    /**
     * Registers headsetPlugReceiver once for the wired-headset plug, audio-becoming-noisy and two
     * Bluetooth adapter broadcasts; a repeated call does nothing while mReceiverTag is true.
     */
    private void registerHeadsetPlugReceiver() {
        if (!mReceiverTag) {
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.HEADSET_PLUG");
            filter.addAction("android.media.AUDIO_BECOMING_NOISY");
            filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            mContext.registerReceiver(headsetPlugReceiver, filter);
            mReceiverTag = true;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and views are built only on the first call. Later calls return the same
        // root, so views and listeners set up in setupViews keep their state across view
        // re-creation.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
            // mContext comes from the container and is used for resources, the receiver and layout
            // sizes throughout the class.
            mContext = container.getContext();
            mRootView = mBinding.getRoot();
            setupViews();
        }
        return mRootView;
    }

    private ImageView mActionbarBack;
    private ImageView mActionbarRight;
    private TextView mActionbarTitle;
    private Toolbar mTwoToolbar;
    private View mRootView;
    private SkillVideoView videoSlideView;

    private AdvanceScrollView mScrollView;
    private int mScrollY;

    /**
     * Caches the bound views and wires the toolbar buttons and the scroll listener; it runs once,
     * from onCreateView.
     */
    private void setupViews() {
        videoSlideView = mBinding.skillVideo;
        videoSlideView.setNeedHind(true);
        videoSlideView.setScaleScreen(true);
        // The loading and error indicators are looked up by id, because they are not exposed as
        // binding fields.
        mLoadingIndicator = mBinding.getRoot().findViewById(R.id.loading_indicator);
        mPageErrorIndicator = mBinding.getRoot().findViewById(R.id.page_error_indicator);
        mScrollView = mBinding.serviceSkillScroll;
        mTwoToolbar = mBinding.toolbarTwo;
        mTwoToolbar.setTitle("");

        mActionbarRight = mBinding.actionbarRight;
        mActionbarBack = mBinding.actionbarBack;
        mActionbarTitle = mBinding.actionbarTitle;
        mActionbarTitle.setVisibility(View.GONE);
        mContent = mBinding.serviceSkillContent;
        RxView.clicks(mActionbarBack, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                Navigator.goBack();
            }
        });
        // On the user's own page the right button opens edit_url in a web page. Otherwise it opens
        // the blacklist/report menu. Both need mServicerSkillInfo to be loaded.
        RxView.clicks(mActionbarRight, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (isSelf()) {
                    Navigator.goToWebFragment(mServicerSkillInfo.edit_url, "");
                } else {
                    showReportBlackMenu();
                }
            }
        });
        // Records the scroll offset for recordState and switches the toolbar's look at 360 dp. At
        // density 3 the threshold is 1080 px, so scrollY 1100 gives the actionbar_bg background, a
        // visible title and actionbar_back_black, and scrolling back to 1000 restores the
        // transparent style.
        mScrollView.setOnScrollListener(new AdvanceScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                mScrollY = scrollY;
                if (scrollY > DensityUtil.dip2px(mContext, 360)) {
                    mTwoToolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.actionbar_bg));
                    mActionbarTitle.setVisibility(View.VISIBLE);
                    mActionbarBack.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.actionbar_back_black));
                    // Only the owner sees the right button (setData hides it otherwise), so only
                    // then is its icon swapped.
                    if (isSelf()) {
                        mActionbarRight.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pub_bianji));
                    }
                } else {
                    mTwoToolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.transparent));
                    mActionbarBack.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.space_actionbar_back_selector));
                    mActionbarTitle.setVisibility(View.GONE);
                    if (isSelf()) {
                        mActionbarRight.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.space_edit_selector));
                    }
                }
            }
        });
    }

    /**
     * Runs once againVideoChatVerify passes. A page opened from "grab_list" submits the existing
     * online order by order_no, and every other source creates a new order from mSid, mUid and
     * mCallVideoPrice.
     */
    void cameraAudioPermission() {
        if (PermissionUtil.againVideoChatVerify() && viewModel != null) {
            if (!TextUtils.isEmpty(mServicerSkillInfo.from) && mServicerSkillInfo.from.equals("grab_list")) {
                viewModel.submitOnLineOrder(mServicerSkillInfo.order_no, mUid);
            } else {
                viewModel.addCreateOrder(mSid, mUid, mCallVideoPrice);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to ServiceSkillFragmentPermissionsDispatcher, which calls
        // back into the methods nearby.
        ServiceSkillFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denied and never-ask post the same permission prompt code on RxBus, so whoever subscribes to
     * OBSERVABLE_PERMISSION_ASK_CODE handles both cases alike.
     */
    void cameraAudioDeniedPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    void cameraAudioNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    @Override
    public void loadData(boolean isLoadFinish) {
        if (mServicerSkillInfo != null) {
            setData(mServicerSkillInfo);
        } else {
            showLoading(false);
            viewModel.loadSkill(mUrl, mPostData);
            // Pushes "k" onto the shared SPACE_SKILL_STACK and logs the joined stack. Starting
            // from an empty stack, the log reads "k". A reload from refreshData skips the push, so
            // one page keeps exactly one entry.
            if (!isFromAddBlack) {
                Constants.SPACE_SKILL_STACK.add("k");
                StringBuilder sb = new StringBuilder();
                for (String item : Constants.SPACE_SKILL_STACK) {
                    sb.append(item);
                }
                MLog.i("SPACE_SKILL_STACK", "add k result:" + sb.toString());
            } else {
                isFromAddBlack = false;
            }
        }
    }

    @Override
    public void setData(ServicerSkillInfo info) {
        mServicerSkillInfo = info;
        // video.size is expected as "width,height" in dp. A value without a comma, or with
        // non-numeric parts, leaves the video view at its layout size.
        if (mServicerSkillInfo.video != null && !TextUtils.isEmpty(mServicerSkillInfo.video.size)
                && mServicerSkillInfo.video.size.matches("\\d+,\\d+(,.*)?")) {
            // Worked example: size "300,400", density 3 and a 1080 px screen give videoWidth 900
            // and videoHeight 1200. The height becomes 1200 * 1080 / 900 = 1440 and the width
            // 1080, which keeps the aspect ratio at full screen width. Multiplying before dividing
            // keeps integer precision.
            String[] szsTemp = mServicerSkillInfo.video.size.split(",");
            // The raw dp values go to the video view even when one is zero.
            videoSlideView.setVideoScreenWidth(Integer.parseInt(szsTemp[0]), Integer.parseInt(szsTemp[1]));
            // Skips the resize when either side is zero, which also keeps videoWidth from being a
            // zero divisor.
            if (Integer.parseInt(szsTemp[0]) > 0 && Integer.parseInt(szsTemp[1]) > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoSlideView.getLayoutParams();
                int videoWidth = DeviceUtils.dipToPX(mContext, Integer.parseInt(szsTemp[0]));
                int videoHeight = DeviceUtils.dipToPX(mContext, Integer.parseInt(szsTemp[1]));
                int screenWidth = DensityUtil.getDisplayWidth(mContext);
                layoutParams.height = videoHeight * screenWidth / videoWidth;
                layoutParams.width = screenWidth;
                MLog.i("width_height:" + szsTemp[0] + "  " + szsTemp[1] + "   " + screenWidth + "  " + layoutParams.height);
                videoSlideView.setLayoutParams(layoutParams);
            }
        }
        mCallVideoPrice = mServicerSkillInfo.call_video_price;
        // Bottom buttons appear only on other users' pages; setBtnInfo hides them all when isShow
        // is false.
        setBtnInfo(mBinding, !isSelf(), mServicerSkillInfo.bottom_button, mServicerSkillInfo.wish_btn);
        if (mServicerSkillInfo != null && mServicerSkillInfo.video != null) {
            videoSlideView.setSkillVideoList(mServicerSkillInfo.video, null);
        }
        MLog.i("mIsSelf = " + isSelf());
        // Own page: the info block is centred vertically, selfInfoRl is hidden and the edit button
        // is shown. Others see the reverse.
        if (isSelf()) {
            ((RelativeLayout.LayoutParams) mBinding.llInfo.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            mBinding.selfInfoRl.setVisibility(View.GONE);
            mActionbarRight.setVisibility(View.VISIBLE);
        } else {
            mBinding.selfInfoRl.setVisibility(View.VISIBLE);
            mActionbarRight.setVisibility(View.GONE);
        }
        // skill_type "4" shows the game area and voice rows only when their fields are non-empty,
        // and "3" hides both. Any other type leaves their visibility unchanged.
        if (TextUtils.equals(mServicerSkillInfo.skill_type, String.valueOf(4))) {
            if (TextUtils.isEmpty(mServicerSkillInfo.game_area)) {
                mBinding.skillGameAreaRl.setVisibility(View.GONE);
            } else {
                mBinding.skillGameAreaRl.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mServicerSkillInfo.voice)) {
                mBinding.voicefl.setVisibility(View.GONE);
            } else {
                mBinding.voicefl.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mServicerSkillInfo.voice)) {
                // voice is expected as "url,seconds". For example "a.mp3,15" shows 15''. Any other
                // number of parts leaves voiceTime as it was.
                String[] sounds = mServicerSkillInfo.voice.split(",");
                if (sounds != null && sounds.length == 2) {
                    mBinding.voiceTime.setText(sounds[1] + "''");
                }
            }
        } else if (TextUtils.equals(String.valueOf(3), mServicerSkillInfo.skill_type)) {
            mBinding.skillGameAreaRl.setVisibility(View.GONE);
            mBinding.voicefl.setVisibility(View.GONE);
        }

        // Distance and its separator are shown or hidden together.
        if (TextUtils.isEmpty(info.distance)) {
            mBinding.tvDistance.setVisibility(View.GONE);
            mBinding.splitLasttime.setVisibility(View.GONE);
        } else {
            mBinding.tvDistance.setVisibility(View.VISIBLE);
            mBinding.splitLasttime.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Proof thumbnails come from small_img. A tap opens the full-size list img in the photo
        // browser at the tapped position, so the two lists are expected to be in the same order.
        if (mServicerSkillInfo.small_img != null) {
            ServiceSkillProveAdapter serviceSkillProveAdapter = new ServiceSkillProveAdapter(mContext, mServicerSkillInfo.small_img);
            serviceSkillProveAdapter.setClick(new ServiceSkillProveAdapter.onClickListener() {
                @Override
                public void onClick(String path, int position) {
                    if (mServicerSkillInfo.img != null) {
                        PhotoX.with(mContext, PhotoBrowseActivity.class)
                                .setPhotoStringList((ArrayList) mServicerSkillInfo.img)
                                .setCurrentPosition(position)
                                .start();
                    }
                }
            });
            mBinding.skillProveRv.setAdapter(serviceSkillProveAdapter);
            mBinding.skillProveRv.setLayoutManager(linearLayoutManager);
        }
        // Sets the data and the event handler, then executePendingBindings applies the bindings at
        // once instead of on the next frame.
        mBinding.setInfo(mServicerSkillInfo);
        // Fills the star rating from comment_grade. The attitude row is hidden only when both tags
        // and manner_detail are null.
        if (mServicerSkillInfo.comment != null) {
            setCommentScore(mServicerSkillInfo.comment.comment_grade);
            if (mServicerSkillInfo.comment.tags != null)
                mBinding.skillAttitudeView.setTagData(mServicerSkillInfo.comment);
            if (mServicerSkillInfo.comment.tags == null && mServicerSkillInfo.comment.manner_detail == null) {
                mBinding.rlAttitude.setVisibility(View.GONE);
            }
        }
        mBinding.setEventHandler(this);
        mBinding.executePendingBindings();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        MLog.i(TAG, "showLoading");
        mActionbarRight.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
        mPageErrorIndicator.setVisibility(View.GONE);
        mLoadingIndicator.setVisibility(View.VISIBLE);
    }


    @Override
    public void showError(Throwable t) {
        MLog.i(TAG, "showError");
        mPageErrorIndicator.setVisibility(View.VISIBLE);
        mLoadingIndicator.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_service_skill;
    }

    @Override
    public void showContent() {
        if (isSelf()) {
            mActionbarRight.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.space_edit_selector));
        }
        mPageErrorIndicator.setVisibility(View.GONE);

        if (mContent.getVisibility() == View.VISIBLE) {
            mLoadingIndicator.setVisibility(View.GONE);
            return;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator contentAlpha = ObjectAnimator.ofFloat(mContent, "alpha", new float[]{0.0F, 1.0F});
        ObjectAnimator contentTransition = ObjectAnimator.ofFloat(mContent, "translationY", new float[]{DensityUtil.dip2px(mLoadingIndicator.getContext(), 40.0F), 0.0F});
        ObjectAnimator loadingIndicatorAlpha = ObjectAnimator.ofFloat(mLoadingIndicator, "alpha", new float[]{1.0F, 0.0F});
        ObjectAnimator loadingIndicatorTransition = ObjectAnimator.ofFloat(mLoadingIndicator, "translationY", new float[]{0.0F, -DensityUtil.dip2px(mLoadingIndicator.getContext(), 40.0F)});

        set.playTogether(new Animator[]{contentAlpha, contentTransition, loadingIndicatorAlpha, loadingIndicatorTransition});
        set.setDuration(500L);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Content becomes visible at the start so its fade-in can be seen; the offsets are
                // reset here as a baseline before the animators apply their values.
                mContent.setTranslationY(0.0F);
                mLoadingIndicator.setTranslationY(0.0F);
                mContent.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The spinner's alpha and offset are reset after hiding it, so the next
                // showLoading shows it opaque and in place.
                mLoadingIndicator.setVisibility(View.GONE);
                mLoadingIndicator.setAlpha(1.0F);
                mContent.setTranslationY(0.0F);
                mLoadingIndicator.setTranslationY(0.0F);
            }
        });


        set.start();
    }

    /**
     * The first entry toggles the blacklist according to is_black, which also picks its label, and
     * the second entry opens report_url through the view model. backOperateOver later updates
     * is_black, so the next menu shows the other label.
     */
    public void showReportBlackMenu() {
        Bundle bundle = new Bundle();
        String[] stringArray;
        if (mServicerSkillInfo.is_black == 0) {
            stringArray = new String[]{"拉黑", "举报"};
        } else {
            stringArray = new String[]{"取消拉黑", "举报"};
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, stringArray);
        WhiteListDialogFragment fgt = WhiteListDialogFragment.createInstance(bundle);
        fgt.show(getChildFragmentManager(), "tag");
        fgt.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    if (mServicerSkillInfo.is_black == 0) {
                        viewModel.addBlack(mUid, "skill");
                    } else {
                        viewModel.cancelBlack(mUid, "skill");
                    }
                } else if (position == 1) {
                    viewModel.reportUrl(mServicerSkillInfo.report_url);
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Four cases: nothing shown when isShow is false or both buttons are null; both present fill
     * the split row llBottomBtns; only the choose button uses the full-width
     * btnBottomChooseUserAll; only the wish button uses btnBottomWishAll. bottomView is visible
     * whenever any button is.
     */
    public void setBtnInfo(FragmentServiceSkillBinding mBinding, boolean isShow, BottomRightButton bottom_button, WishButton wish_btn) {
        if (!isShow || (bottom_button == null && wish_btn == null)) {
            mBinding.llBottomBtns.setVisibility(View.GONE);
            mBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
            mBinding.btnBottomWishAll.setVisibility(View.GONE);
            mBinding.bottomView.setVisibility(View.GONE);
        } else {
            mBinding.bottomView.setVisibility(View.VISIBLE);
            if (bottom_button != null && wish_btn != null) {
                mBinding.llBottomBtn.setVisibility(View.VISIBLE);
                mBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
                mBinding.btnBottomWishAll.setVisibility(View.GONE);
                mBinding.llBottomBtns.setVisibility(View.VISIBLE);
                setBottomWishBtn(wish_btn, mBinding.btnBottomWish);
                setBottomChooseBtn(bottom_button, mBinding.btnBottomChooseUser);
            } else if (bottom_button != null && wish_btn == null) {
                mBinding.llBottomBtn.setVisibility(View.VISIBLE);
                mBinding.llBottomBtns.setVisibility(View.GONE);
                mBinding.btnBottomWishAll.setVisibility(View.GONE);
                mBinding.btnBottomChooseUserAll.setVisibility(View.VISIBLE);
                setBottomChooseBtn(bottom_button, mBinding.btnBottomChooseUserAll);
            } else if (bottom_button == null && wish_btn != null) {
                mBinding.llBottomBtn.setVisibility(View.VISIBLE);
                mBinding.llBottomBtns.setVisibility(View.GONE);
                mBinding.btnBottomChooseUserAll.setVisibility(View.GONE);
                mBinding.btnBottomWishAll.setVisibility(View.VISIBLE);
                setBottomWishBtn(wish_btn, mBinding.btnBottomWishAll);
            }
        }
    }

    /**
     * Picks the icon by status (1 versus anything else) and sets the text. A click calls
     * CollectManager.collect with 1 for status 1 and 0 otherwise. The handler keeps the WishButton
     * given here, so changeWishSuccess calls this again with the new one.
     */
    private void setBottomWishBtn(final WishButton info, DrawableCenterButton wish_btnc) {
        if (info.status == 1) {
            setTextViewPic(wish_btnc, R.drawable.gerenzhuye_xinyuandan_weijiaru);
        } else {
            setTextViewPic(wish_btnc, R.drawable.gerenzhuye_xinyuandan_yijiaru);
        }
        wish_btnc.setText(info.content);
        RxView.clicks(wish_btnc, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (info.status == 1) {
                    CollectManager.collect(mUid, 1, null);
                } else {
                    CollectManager.collect(mUid, 0, null);
                }
            }
        });
    }

    /**
     * Rebinds the wish button when a collect result is posted with this code.
     */
    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton info) {
        changeWishSuccess(info);
    }

    /**
     * resId 0 clears the compound drawables. Otherwise the drawable goes on the left with bounds
     * set to its minimum size, because setCompoundDrawables draws nothing useful without bounds.
     */
    private void setTextViewPic(DrawableCenterButton textView, int resId) {
        Resources res = mContext.getResources();
        if (resId == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = res.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * A disabled button turns grey and gets no click listener. An enabled one turns red, and a
     * click goes by status: 1 runs the camera/audio permission check, 2 opens url or falls back to
     * onBtnClick when url is empty, and any other status goes to onBtnClick. The text is set in
     * both cases.
     */
    private void setBottomChooseBtn(final BottomRightButton info, Button button) {
        if (info.disabled) {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_grey_100));
        } else {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_all_red_100));
            RxView.clicks(button, new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    if (!info.disabled) {
                        if (info.status == 1) {
                            ServiceSkillFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(ServiceSkillFragment.this);
                        } else if (info.status == 2) {
                            if (TextUtils.isEmpty(info.url)) {
                                onBtnClick(info);
                            } else {
                                Navigator.goToWebFragment(info.url);
                            }
                        } else {
                            onBtnClick(info);
                        }
                    }
                }
            });
        }

        button.setText(info.text);
    }

    /**
     * Maps the page's source string to a code and acts on it. "rocket" checks camera/audio
     * permissions. "grab_list" does the same for a video order, detected from the button text.
     * Otherwise it closes this page and posts the chosen mUid. All other sources open the order
     * page.
     */
    private void onBtnClick(BottomRightButton info) {
        // A null from is treated as empty, because switch on a null String throws a NullPointerException.
        String from = mServicerSkillInfo.from == null ? "" : mServicerSkillInfo.from;
        int code;
        switch (from) {
            case "rocket":
                code = 0;
                break;
            case "grab_list":
                code = 1;
                break;
            case "top_list":
                code = 2;
                break;
            case "wish":
                code = 3;
                break;
            case "chat":
                code = 4;
                break;
            case "orderdetail":
                code = 5;
                break;
            default:
                code = -1;
                break;
        }
        switch (code) {
            case 0:
                ServiceSkillFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(ServiceSkillFragment.this);
                break;
            case 1:
                // The text check also stores whether this is a video order in mIsVideoOrder.
                mIsVideoOrder = info.text.contains("视频");
                if (mIsVideoOrder) {
                    ServiceSkillFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(ServiceSkillFragment.this);
                } else {
                    // Posts the close code that closePage answers with Navigator.goBack, and then
                    // the choose event carrying mUid.
                    RxBus.get().post(EventType.OBSERVABLE_CLOSE_SKILL_SPACE, "skill_space");
                    RxBus.get().post(EventType.CODE_SERVICER_SPACE_CHOOSE, mUid);
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            default: {
                // The order page opens only when the button has no type. A button with a type does
                // nothing here.
                if (TextUtils.isEmpty(info.type)) {
                    if (TextUtils.isEmpty(mSid)) {
                        // A missing mSid is taken from the "_sid" field of the post body and
                        // stored, so later clicks take the plain branch. Category info from the
                        // arguments is used only when category_id is not -1.
                        mSid = ParamUtils.bornPostParam(mPostData).get("_sid");
                        if (mServicerSkillInfo.category_id != -1
                                && mCategoryInfo != null) {
                            Navigator.goToOrderNext(String.valueOf(mCategoryInfo.skill_type), mUid, mSid, false, mCategoryInfo);
                        } else {
                            Navigator.goToOrderNext(mUid, mSid, false, mServicerSkillInfo.category_id);
                        }
                    } else {
                        Navigator.goToOrderNext(mUid, mSid, false, mServicerSkillInfo.category_id);
                    }
                }
                break;
            }
        }
    }

    /**
     * Kept so onDestroyView can dismiss the wish confirm dialog.
     */
    private ConfirmDialog mWishFillShowDialog;

    @Override
    public void onDestroyView() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        if (mWishFillShowDialog != null) {
            mWishFillShowDialog.dismiss();
            mWishFillShowDialog = null;
        }
        if (mFirstPayInSpaceDialog != null) {
            mFirstPayInSpaceDialog.dismiss();
            mFirstPayInSpaceDialog = null;
        }
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (headsetPlugReceiver != null && mReceiverTag) {
            mContext.unregisterReceiver(headsetPlugReceiver);
            mReceiverTag = false;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : Constants.SPACE_SKILL_STACK) {
            sb.append(item);
        }
        // The joined string's length is used as an index. When every item is one character, as the
        // "k" entries are, that is the last item. For example, "skk" removes index 2. Without
        // "sk", only a trailing "k" is removed; a lone "k" leaves an empty stack.
        if (sb.length() >= 3 && sb.toString().contains("sk")) {
            Constants.SPACE_SKILL_STACK.remove(sb.length() - 1);
        } else {
            if (Constants.SPACE_SKILL_STACK.size() > 0) {
                int lastPosition = Constants.SPACE_SKILL_STACK.size() - 1;
                if (Constants.SPACE_SKILL_STACK.get(lastPosition).equals("k")) {
                    Constants.SPACE_SKILL_STACK.remove(lastPosition);
                    MLog.i("SPACE_SKILL_STACK", "remove k");
                }
            }
        }
        sb = new StringBuilder();
        for (String item : Constants.SPACE_SKILL_STACK) {
            sb.append(item);
        }
        MLog.i("SPACE_SKILL_STACK", " result:" + sb.toString());
        super.onDestroy();
    }

    @Override
    public void changeWishSuccess(WishButton response) {
        // Updates whichever wish button is displayed: the full-width variant or the split-row one.
        setBottomWishBtn(response, mBinding.btnBottomWishAll.getVisibility() == View.VISIBLE ? mBinding.btnBottomWishAll : mBinding.btnBottomWish);
        mServicerSkillInfo.wish_btn = response;
        response.reloadKill = 1;
    }

    @Override
    public void showFillConfirmDialog(Bundle bundle) {
        final String url = bundle.getString("url");
        final String content = bundle.getString("content");
        final String cancelLabel = bundle.getString("cancelLabel");
        final String enterLabel = bundle.getString("enterLabel");

        mWishFillShowDialog = new ConfirmDialog(getContext());
        mWishFillShowDialog.setCancelable(true);
        mWishFillShowDialog
                .setMessage(content)
                .setRightTitle(cancelLabel)
                .setLeftTitle(enterLabel)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        Navigator.goToWebFragment(url);
                        confirmDialog.dismiss();
                    }
                })
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                    }
                });
        mWishFillShowDialog.show();
    }

    @Override
    public void backOperateOver(int isBlack, String msg) {
        mServicerSkillInfo.is_black = isBlack;
        ToastUtils.showToast(msg);
    }

    private VideoChatFirstPayInSpaceDialog mFirstPayInSpaceDialog;

    @Override
    public void showChongDialog(FirstPayAlert alert) {
        mFirstPayInSpaceDialog = new VideoChatFirstPayInSpaceDialog(mContext, alert);
        mFirstPayInSpaceDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged alert) {
        if (!TextUtils.isEmpty(alert.msg))
            showConfirmDialog(alert);
    }

    @Override
    public void onCallVideoChat(CallbackInfo response) {
        if (response == null) {
            return;
        }
        if (TextUtils.equals("video_chat", response.funcName)
                && response.funcData != null
                && response.funcData.data != null) {
            CallbackData data = response.funcData.data;
            Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, data.coach_uid, data.pre_id, data.order_no, "service_space_call");
        }
    }

    private ConfirmDialog mConfirmDialog;

    /**
     * A single-button dialog. Confirming clears the cached data and reloads, which pushes "k"
     * again because isFromAddBlack is false, and posts a space refresh tagged "price_change".
     */
    private void showConfirmDialog(PriceChanged alert) {
        mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setMessage(alert.msg)
                .setLeftTitle("我知道了")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                        mServicerSkillInfo = null;
                        loadData(false);
                        RxBus.get().post(EventType.OBSERVABLE_REFRESH_SPACE, "price_change");
                    }
                });
        mConfirmDialog.show();
    }


    @Override
    public void onClickServiceSpace(View view) {
        StringBuilder sb = new StringBuilder();
        for (String item : Constants.SPACE_SKILL_STACK) {
            sb.append(item);
        }
        if (sb.length() >= 2 && sb.toString().contains("sk")) {
            Navigator.goBack();
        } else {
            Navigator.goToServiceSpaceFragment(mUid, mServicerSkillInfo.from, mServicerSkillInfo.order_no);
        }
    }

    @Override
    public void onClickSkillVoice(View view) {
        String[] voiceStat = mServicerSkillInfo.voice.split(",");
        if (TextUtils.isEmpty(voiceStat[0])) {
            return;
        }
        if (is_voice_paly) {
            VoicePlayManager.get().stopVoice();
            mBinding.introVoice.stop();
            is_voice_paly = false;
        } else {
            mBinding.introVoice.stop();
            mBinding.introVoice.start();
            is_voice_paly = true;
            VoicePlayManager.get().downloadAndPlay(voiceStat[0], new OnMediaPlayerListener() {
                @Override
                public void onStop() {
                    mBinding.introVoice.stop();
                    is_voice_paly = false;
                }

                @Override
                public void onStart() {


                }

                @Override
                public void onCompletion() {
                    mBinding.introVoice.stop();
                    is_voice_paly = false;
                }

                @Override
                public void onError() {
                    mBinding.introVoice.stop();
                    is_voice_paly = false;
                }
            });
        }

    }

    @Subscribe(code = EventType.OBSERVABLE_SERVICE_SKILL, threadMode = ThreadMode.MAIN)
    public void refreshData(String isFromBlack) {
        MLog.e("refreshData ServiceSkill str", isFromBlack);
        mServicerSkillInfo = null;
        isFromAddBlack = true;
        loadData(false);
    }

    @Subscribe(code = EventType.OBSERVABLE_CLOSE_SKILL_SPACE, threadMode = ThreadMode.MAIN)
    public void closePage(String isFromBlack) {
        Navigator.goBack();
    }

    /**
     * Compares the logged-in uid, turned into a string, with mUid. For example, uid 123 matches
     * "123", and a null mUid never matches.
     */
    private boolean isSelf() {
        return TextUtils.equals(AppConfig.uid.get() + "", mUid);
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(AjaxResultBlock response) {
        WishButton btn = response.wish_btn;
        int syncCount = 0;
        if (btn != null) {
            switch (btn.status) {
                case 1:
                    syncCount = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                    break;
                case 2:
                    syncCount = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + btn.status);
                    break;
                default:
                    break;
            }
            RxBus.get().post(new SyncMessageCount(syncCount));
            changeWishSuccess(btn);
        }
    }


    /**
     * Set from the arguments and again in onBtnClick for grab_list pages.
     */
    private boolean mIsVideoOrder;
    private CategoryInfo mCategoryInfo;

    /**
     * Below 0.5 a fixed text and five _hui stars are shown. Otherwise the score is shown and stars
     * fill in half steps: _dianliang for full, _yiban for half, _hui for empty.
     */
    private void setCommentScore(float score) {
        if (score < 0.5) {
            mBinding.tvGrade.setText("暂无评价");
            mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_hui);
            mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
            mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
            mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
            mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
        } else {
            mBinding.tvGrade.setText(String.valueOf(score));
            // Each band is half a star wide. For example, 3.7 falls in [3.5, 4): three _dianliang
            // stars, a _yiban fourth and a _hui fifth.
            if (score < 1) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 1.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 2) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 2.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 3) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 3.5) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_hui);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 4) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_yiban);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score < 4.4) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_hui);
            } else if (score >= 4.4 && score < 4.8) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_yiban);
            } else if (score >= 4.8) {
                mBinding.ivStar01.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar02.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar03.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar04.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
                mBinding.ivStar05.setImageResource(R.drawable.fuwupingjia_xing_dianliang);
            }
        }
    }


}
