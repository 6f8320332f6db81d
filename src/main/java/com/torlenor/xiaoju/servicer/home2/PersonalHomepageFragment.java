/*
 * Shows one user's profile space as a vertically paged ViewPager2. It loads a ServicerSpaceInfo
 * through the view model and hands it to a HomeViewPagerAdapter in setData. Taps from the pages
 * come back through the ServiceHomePageEventHandler callbacks; most of them first refuse while a
 * gift animation runs, then navigate, open a dialog or call the view model. RxBus handlers change
 * the cached mServicerSpaceInfo or set hasRefreshData. setData pushes new data into an existing
 * adapter only while that flag is set. Dialogs live in fields so onDestroyView can dismiss them,
 * and onDestroy releases the gift managers, video, adapter and headset receiver.
 */
package com.torlenor.xiaoju.servicer.home2;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.solnevel.beyond.fragment.MvvmPageFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.statusbar.StatusBarCompat;
import com.solnevel.beyond.statusbar.StatusBarFontColorUtils;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.chat.layout.GiftWidget;
import com.torlenor.xiaoju.chat.model.HomepageGiftConfig;
import com.torlenor.xiaoju.chat.model.SendMessageEvent;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.HeadsetPlugReceiver;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.dialog.BuyMedalConfirmDialog;
import com.torlenor.xiaoju.dialog.CommonShareDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.StatusMoreDialogFragment;
import com.torlenor.xiaoju.dialog.VideoChatFirstPayInSpaceDialog;
import com.torlenor.xiaoju.dialog.WhiteListDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.WhiteListDialogFragment;
import com.torlenor.xiaoju.servicer.listener.OnBuyMedalListener;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.WxBuyBtn;
import com.torlenor.xiaoju.servicer.servicespace.SendGiftDialog;
import com.torlenor.xiaoju.servicer.servicespace.ServiceHomePageEventHandler;
import com.torlenor.xiaoju.servicer.servicespace.WxBuyDialog;
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSpaceView;
import com.torlenor.xiaoju.servicer.servicespace.viewmodel.ServiceSpaceViewModel;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.LikeInfo;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.dialog.VideoChatOrderHintDialog;
import com.torlenor.xiaoju.videochat.gift.LiveGiftActionManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.gift.LiveGiftLayoutManager;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description: 首页个人中心
 **/
public class PersonalHomepageFragment extends MvvmPageFragment<ServicerSpaceInfo, ServiceSpaceView, ServiceSpaceViewModel>
        implements ServiceSpaceView, ServiceHomePageEventHandler, OnBuyMedalListener {

    /**
     * While true, setData opens the medal purchase dialog whenever visit_index_limit asks for it.
     * Medal or VIP purchase events, cancelling that dialog and a video purchase all set it to
     * false, and nothing here sets it back to true.
     */
    private boolean showBuyMedalDialog = true;
    /**
     * Registered at most once, in onActivityCreated through registerHeadsetPlugReceiver, and
     * unregistered and nulled in onDestroy.
     */
    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Profile owner's uid from EXTRA_UID. isSelf compares it with the logged-in uid, and
     * onClickChat parses it with Long.parseLong, so it must be numeric by the time chat is opened.
     */
    private String mUid;
    /**
     * Source id from EXTRA_FROM_SID. The value "rocket" forces the video-order path in
     * onActivityCreated and picks addCreateOrder in publish; onCallVideo overwrites it with
     * "rocket".
     */
    private String mSid;
    /**
     * Chooses what onChooseBtnClick does: true runs the camera and microphone permission check and
     * then publish, false posts the close and choose events instead.
     */
    private boolean mIsVideoOrder;
    /**
     * Marks the cached data as stale. Event handlers set it. onActivityCreated passes it to
     * loadData as the pull-to-refresh flag and skips the progress dialog when it is set. setData
     * clears it after pushing data into an existing adapter.
     */
    private boolean hasRefreshData = false;
    /**
     * Kept across view recreation: onCreateView inflates and wires views only while this is null,
     * so the same views, click bindings and gift managers are reused afterwards.
     */
    private View mRootView;
    private FrameLayout mBackView;
    private ViewPager2 mViewPager;
    private HomeViewPagerAdapter mPageAdapter;
    private Toolbar mToolbar;
    private FrameLayout toolbar_right_icon;
    private TextView mActionbarTitle;
    private ImageView mActionbarRight;
    // 购买勋章弹框
    private BuyMedalConfirmDialog mBuyMedalConfirmDialog;
    /**
     * Last successful result from setData. Several refresh events set it to null, so every use
     * checks for null first.
     */
    private ServicerSpaceInfo mServicerSpaceInfo;
    /**
     * Created lazily by createViewModel so that repeated calls return the same instance.
     */
    private ServiceSpaceViewModel mServiceSpaceViewModel;
    /**
     * Rebuilt on every setData from the current space info and handed to the edit screen in
     * onActionRight.
     */
    private ServiceSpaceConfig mServiceSpaceConfig;
    private String mOrderId;
    /**
     * Created once in onCreateView. isRunAnimate gates most user actions, and sendGift queues
     * gifts here for animation.
     */
    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    /**
     * Each dialog field holds the most recent instance so onDestroyView can dismiss it and drop
     * the reference; showing a new one replaces the field.
     */
    private SendGiftDialog mSendGiftDialog;
    private ConfirmDialog mConfirmDialog;
    private ConfirmDialog mWishFillShowDialog;
    private CommonShareDialog mShareDialog;
    private StatusMoreDialogFragment mMoreDialogFragment;
    private WxBuyDialog mWxBuyDialog;
    private WhiteListDialog mCopyDialog;
    private VideoChatFirstPayInSpaceDialog mPlayDialog;
    private VideoChatOrderHintDialog mVideoChatOrderHintDialog;


    /**
     * Copies four extras straight into fields. A missing key gives a null string or false, so a
     * null EXTRA_UID makes isSelf false and leaves loadData with a null uid.
     */
    public static PersonalHomepageFragment newInstance(@NonNull Bundle args) {
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        fragment.mUid = args.getString("EXTRA_UID");
        fragment.mOrderId = args.getString("EXTRA_ORDER_ID");
        fragment.mIsVideoOrder = args.getBoolean("EXTRA_IS_VIDEO_ORDER");
        fragment.mSid = args.getString("EXTRA_FROM_SID");
        return fragment;
    }

    /**
     * Hides the host's action bar; the fragment's own toolbar is shown or hidden by setData
     * instead.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    /**
     * Inflates through the base class only on the first call. Later calls return the cached root
     * with its listeners and gift managers intact, so code placed inside the null check runs just
     * once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);

            // A tap on the error view goes to onErrorViewClicked, which lets a failed load be
            // retried from the page.
            mRootViewProxy.onViewCreated(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onErrorViewClicked();
                }
            });

            mViewPager = findViewById(R.id.viewpager2);
            mToolbar = findViewById(R.id.careful_content_toolbar);
            mActionbarTitle = findViewById(R.id.actionbar_title);
            mBackView = findViewById(R.id.toolbar_left_icon);
            toolbar_right_icon = findViewById(R.id.toolbar_right_icon);
            mActionbarRight = findViewById(R.id.iv_right_icon);

            // Toolbar back and right icons route to onActionBack and onActionRight, the same
            // handlers the pages call through ServiceHomePageEventHandler, so both entry points
            // behave alike.
            RxView.clicks(mBackView, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onActionBack();
                }
            });

            RxView.clicks(toolbar_right_icon, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    onActionRight();
                }
            });

            mLiveGiftActionManager = new LiveGiftActionManager();
            // The layout manager draws gift animations inside the root view and pulls them from
            // the action manager; sendGift sets the animate type here before adding a gift to the
            // action manager.
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mRootView, mLiveGiftActionManager);
        }
        return mRootView;
    }

    /**
     * Attaches this fragment as the view model's view so that setData, showError and the dialog
     * callbacks reach it. The base onViewCreated is not called.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    protected void recordState(Bundle args) {

    }

    @Override
    protected void restoreState(Bundle args) {

    }

    /**
     * Runs in this order: status bar styling, headset receiver, the sid override, the progress
     * dialog, the data request, and finally the post-call hint check.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            StatusBarCompat.translucentStatusBar(getActivity());
            StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
        }

        registerHeadsetPlugReceiver();

        MLog.i("mSid = " + mSid);
        MLog.i("mIsVideoOrder = " + mIsVideoOrder);
        // A "rocket" source always counts as a video order, so onChooseBtnClick checks permissions
        // and publish then calls addCreateOrder rather than submitOnLineOrder.
        if (TextUtils.equals(mSid, "rocket")) {
            mIsVideoOrder = true;
        }

        MLog.i("=======================onActivityCreated==========================");
        // On a refresh the existing pages stay visible, so the blocking progress dialog is shown
        // only for a first load.
        if(!hasRefreshData) {
            showProgressDialog(false);
        }
        loadData(hasRefreshData);
        // Consumes the AppConfig flags left by a video call started from this page and may show
        // the order hint dialog.
        callHangup();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_personal_home_page;
    }

    @Override
    protected ServiceSpaceViewModel createViewModel() {
        if (mServiceSpaceViewModel == null) {
            mServiceSpaceViewModel = new ServiceSpaceViewModel();
        }
        return mServiceSpaceViewModel;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Results come back through setData on success or showError on failure; the flag is
        // forwarded unchanged.
        viewModel.getServiceSpaceInfo(mUid, mOrderId, mSid, pullToRefresh);
    }

    @Override
    public void setData(ServicerSpaceInfo spaceInfo) {
        // Dismissed first so the progress dialog from onActivityCreated closes on both the early
        // return and the normal path.
        dismissProgressDialog();
        // A null result, or one that carries a callback, hides the pager and returns without
        // touching mServicerSpaceInfo, so the previous data stays cached.
        if (spaceInfo == null || spaceInfo.callback != null) {
            mViewPager.setVisibility(View.GONE);
            return;
        }

        mServicerSpaceInfo = spaceInfo;
        mViewPager.setVisibility(View.VISIBLE);

        CallbackInfo callbackInfo = mServicerSpaceInfo.visit_index_limit;
        // Example: with showBuyMedalDialog true and visit_index_limit.funcName equal to
        // "showConfirmDialogVip", playVideo becomes true and the medal dialog opens with this
        // fragment as its listener. Any other combination sets playVideo to false.
        if(showBuyMedalDialog && callbackInfo != null
                && TextUtils.equals("showConfirmDialogVip",callbackInfo.funcName)){
            mServicerSpaceInfo.playVideo = true;
            mBuyMedalConfirmDialog = new BuyMedalConfirmDialog(mContext, callbackInfo);
            mBuyMedalConfirmDialog.setOnBuyMedalListener(this);
            mBuyMedalConfirmDialog.show();
        } else {
            mServicerSpaceInfo.playVideo = false;
        }

        // The config is rebuilt before the gift request; getGiftConfig answers asynchronously
        // through setGiftData.
        setServiceSpaceConfig();
        viewModel.getGiftConfig(mUid, false);

        // The in-fragment toolbar appears only when videos, facevideo and skill_ret are all null.
        // In that case the host status bar is made non-translucent and the title shows the
        // nickname when one is present.
        if (mServicerSpaceInfo.videos == null && mServicerSpaceInfo.facevideo == null
                && mServicerSpaceInfo.skill_ret == null){
            mToolbar.setVisibility(View.VISIBLE);
            if (mPageFragmentHost != null) {
                mPageFragmentHost.translucentStatusBar(false);
            }

            // The icon matches onActionRight: the edit icon opens the edit screen on one's own
            // profile, and the more icon opens the block and report menu on anyone else's.
            if(isSelf()) {
                mActionbarRight.setImageResource(R.drawable.pub_bianji);
            } else {
                mActionbarRight.setImageResource(R.drawable.pub_more);
            }

            if(mServicerSpaceInfo.userinfo != null
                    && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
                mActionbarTitle.setText(mServicerSpaceInfo.userinfo.nickname);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

        // is_idcard_auth equal to 1 sets isIdAuth true, and any other value or a missing
        // idcard_auth sets it false. The job is copied into userinfo only when is_job_auth is 1.
        if(mServicerSpaceInfo.userinfo != null) {
            if(mServicerSpaceInfo.idcard_auth != null
                    && mServicerSpaceInfo.idcard_auth.is_idcard_auth == 1) {
                mServicerSpaceInfo.userinfo.isIdAuth = true;
            } else {
                mServicerSpaceInfo.userinfo.isIdAuth = false;
            }

            if(mServicerSpaceInfo.job_auth != null
                    && mServicerSpaceInfo.job_auth.is_job_auth == 1) {
                mServicerSpaceInfo.userinfo.job = mServicerSpaceInfo.job_auth.job;
            }
        }

        // The first call, or any call after the pager lost its adapter, builds a new adapter and
        // sets vertical paging. Later calls push data only when hasRefreshData is set and then
        // clear it, so a plain repeated setData leaves the pages showing their older data.
        if (mPageAdapter == null || mViewPager.getAdapter() == null) {
            mPageAdapter = new HomeViewPagerAdapter(mContext, mSid, mUid, isSelf(), mServicerSpaceInfo, this);
            mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            mViewPager.setAdapter(mPageAdapter);
        } else {
            MLog.e("hasRefreshData = " + hasRefreshData);
            MLog.e("mServicerSpaceInfo.playVideo = " + mServicerSpaceInfo.playVideo);
            if(hasRefreshData) {
                hasRefreshData = false;
                mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
            }
        }
    }

    /**
     * Forwards the like change to the adapter, then calls addFavor 200 ms later. The adapter is
     * checked again inside the runnable because onDestroy may null it during the delay.
     */
    @Subscribe(code = EventType.FEED_STATUS_LIKE, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        MLog.i("likeInfo.feedId = " + likeInfo.feedId);
        MLog.i("likeInfo.flag = " + likeInfo.flag);
        if(mPageAdapter != null) {
            mPageAdapter.changeLike(likeInfo.feedId, likeInfo.flag);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mPageAdapter != null) {
                        mPageAdapter.addFavor();
                    }
                }
            }, 200);
        }
    }

    @Subscribe(code = EventType.FEED_MY_STATUS_COUNT, threadMode = ThreadMode.MAIN)
    public void setTabTitle(Bundle bundle) {
        // A bundle without feedCount yields 0.
        int feedCount = bundle.getInt("feedCount", 0);
        if(mPageAdapter != null) {
            mPageAdapter.setTabTitle(feedCount);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Calls super to show the error state, then closes the progress dialog that
        // onActivityCreated may have opened.
        super.showError(throwable);
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video playback follows the fragment lifecycle; the slide view exists only once the
        // adapter has created it.
        if(mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onResumeVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onPauseVideo();
        }
    }

    /**
     * Dismisses and nulls every dialog field and clears pending gift animations. mRootView and the
     * gift managers are kept, so a new view cycle reuses them without running onCreateView's setup
     * again.
     */
    @Override
    public void onDestroyView() {
        MLog.e("-->onDestroyView");

        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }

        if(mBuyMedalConfirmDialog != null) {
            mBuyMedalConfirmDialog.dismiss();
            mBuyMedalConfirmDialog = null;
        }

        if(mPlayDialog != null) {
            mPlayDialog.dismiss();
            mPlayDialog = null;
        }

        if(mVideoChatOrderHintDialog != null) {
            mVideoChatOrderHintDialog.dismiss();
            mVideoChatOrderHintDialog = null;
        }

        if(mMoreDialogFragment != null) {
            mMoreDialogFragment.dismiss();
            mMoreDialogFragment = null;
        }

        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
        }

        if(mSendGiftDialog != null) {
            mSendGiftDialog.dismiss();
            mSendGiftDialog = null;
        }

        if(mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }

        if(mWishFillShowDialog != null) {
            mWishFillShowDialog.dismiss();
            mWishFillShowDialog = null;
        }

        if(mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }

        if(mWxBuyDialog != null) {
            mWxBuyDialog.dismiss();
            mWxBuyDialog = null;
        }

        if(mCopyDialog != null) {
            mCopyDialog.dismiss();
            mCopyDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void destroyView() {
    }

    @Override
    public void onDestroy() {
        // Clears the video-call-from-home flag so a later visit's callHangup does not act on a
        // call started from this page.
        AppConfig.hasCallVideoChatFromHome.put(false);
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }

        // The adapter reference is dropped only when a video slide view exists; otherwise it stays
        // until the fragment instance goes away.
        if(mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
            mPageAdapter.getVideoSlideView().onDestroyVideo();
            mPageAdapter = null;
        }

        if(mViewPager != null && mViewPager.getAdapter() != null) {
            // Detaching the adapter releases the pages even when mPageAdapter was kept above.
            mViewPager.setAdapter(null);
        }

        if (headsetPlugReceiver != null) {
            // Unregisters through the same mContext used for registration, then nulls the field so
            // the null check in registerHeadsetPlugReceiver would register again.
            mContext.unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }

        if (mRootViewProxy != null) {
            mRootViewProxy = null;
        }

        super.onDestroy();
    }

    /**
     * is_black 1 leaves the page. Any other value is stored and setData runs again to rebuild the
     * toolbar and config; showReportBlackMenu later reads the stored value for its labels.
     */
    @Override
    public void blackOperateOver(int is_black, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }

        if (is_black == 1) {
            Navigator.goBack();
        } else {
            if (mServicerSpaceInfo != null) {
                mServicerSpaceInfo.is_black = is_black;
                setData(mServicerSpaceInfo);
            }
        }
    }

    /**
     * Stores the new button and updates the pages. The follow state sent to changeFollow maps
     * status 1 to 0 and passes other values through: status 2 gives 2, status 1 gives 0.
     * reloadKill 0 also posts a skill refresh event.
     */
    @Override
    public void changeWishSuccess(WishButton wishButton) {
        if (mServicerSpaceInfo != null) {
            mServicerSpaceInfo.wish_btn = wishButton;
            if(mPageAdapter != null) {
                mPageAdapter.updateWishBtn(wishButton);
                mPageAdapter.changeFollow(wishButton.uid, wishButton.status == 1 ? 0 : wishButton.status);
            }
        }

        if(wishButton.reloadKill == 0) {
            RxBus.get().post(EventType.OBSERVABLE_SERVICE_SKILL, "server_show_skill");
        }
    }

    /**
     * Acts only on a "video_chat" callback that carries data; any other callback is ignored
     * without a message.
     */
    @Override
    public void onCallVideoChat(CallbackInfo callbackInfo) {
        if (callbackInfo != null
                && TextUtils.equals("video_chat", callbackInfo.funcName)
                && callbackInfo.funcData != null
                && callbackInfo.funcData.data != null) {
            // 呼叫视频通话
            AppConfig.hasCallVideoChatFromHome.put(true);
            CallbackData callbackData = callbackInfo.funcData.data;
            Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, callbackData.coach_uid,
                    callbackData.pre_id, callbackData.order_no,
                    "service_space_call");
        }
    }

    @Override
    public void showChongDialog(FirstPayAlert firstPayAlert) {
        // Each call creates a new dialog and replaces the field; onDestroyView dismisses only the
        // latest one.
        mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, firstPayAlert);
        mPlayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged data) {
        // A price change without a message shows nothing.
        if(!TextUtils.isEmpty(data.msg)) {
            showConfirmDialog(data);
        }
    }

    @Override
    public void showFillConfirmDialog(Bundle bundle) {
        // Only url, content and the two labels are used. The cancel label goes on the right button
        // and the enter label on the left, and confirming opens url in a web page.
        final String url = bundle.getString("url");
        bundle.getString("pageName");
        String content = bundle.getString("content");
        String cancelLabel = bundle.getString("cancelLabel");
        String enterLabel = bundle.getString("enterLabel");

        mWishFillShowDialog = new ConfirmDialog(getContext());
        mWishFillShowDialog.setCancelable(true);
        mWishFillShowDialog.setMessage(content)
                .setRightTitle(cancelLabel)
                .setLeftTitle(enterLabel)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        Navigator.goToWebFragment(url);
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mWishFillShowDialog.show();
    }

    @Override
    public void setGiftData(HomepageGiftConfig config) {
        if(mServicerSpaceInfo != null) {
            // The gift list is published to LiveGiftDataManager only when it is non-empty.
            // sendGift later looks gifts up there by id, so an empty list leaves earlier entries
            // in place.
            mServicerSpaceInfo.gift = config.gift_info;
            if (mServicerSpaceInfo.gift != null && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                LiveGiftDataManager.get().setGiftList(mServicerSpaceInfo.gift.gift_list, false);
            }
        }
    }

    @Override
    public void onActionBack() {
        Navigator.goBack();
    }

    @Override
    public void onActionRight() {
        if (isSelf()) {
            Navigator.goToServiceSpaceEditFragment(false, mServiceSpaceConfig, false);
        } else {
            showReportBlackMenu();
        }
    }

    @Override
    public void onJumpClick() {
        // Every action guarded this way refuses to run while a gift animation plays and shows a
        // toast instead.
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物");
            return;
        }

        if(mViewPager != null) {
            // Jumps with animation to the second page (index 1) of the vertical pager.
            mViewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onVideoListClick() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物");
            return;
        }

        if (mServicerSpaceInfo != null) {
            // getVideoList builds the list, so face video ordering and type filtering apply here.
            Navigator.gotoVideoList(getVideoList(), null, false,
                    false, mServicerSpaceInfo.video_free_time, 0);
        }
    }

    @Override
    public void onChooseBtnClick() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
            return;
        }

        MLog.i("mIsVideoOrder = " + mIsVideoOrder);
        // The flag may have been forced true in onActivityCreated for the "rocket" source.
        if(mIsVideoOrder) {
            checkPermissions();
        } else {
            // The close event posted here is the same one closePage subscribes to.
            RxBus.get().post(EventType.OBSERVABLE_CLOSE_SKILL_SPACE, "skill_space");
            RxBus.get().post(EventType.CODE_SERVICER_SPACE_CHOOSE, mUid);
        }
    }

    @Override
    public void onWishBtnClick(int collect) {
        // Only 1 collects; any other value, including 0 or 2, uncollects.
        if (collect == 1) {
            CollectManager.collect(mUid, 1, null);
        } else {
            CollectManager.collect(mUid, 0, null);
        }
    }

    @Override
    public void onYueBtnClick() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        // Passes the current mSid, which onCallVideo may already have changed to "rocket".
        Navigator.goToOrderNext(mUid, mSid, false);
    }

    @Override
    public void onShare() {
        if(mServicerSpaceInfo != null) {
            // Requires loaded data because the share payload comes from mServicerSpaceInfo.share;
            // the callback only reports success.
            mShareDialog = new CommonShareDialog(mContext, new CommonShareDialog.IShareResult() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        ToastUtils.showToast("分享成功");
                    }
                }
            }, mServicerSpaceInfo.share);
            mShareDialog.show();
        }
    }

    @Override
    public void onBuyWx(WxBuyBtn wxBuyBtn) {
        showWxBuyDialog(wxBuyBtn);
    }

    @Override
    public void onCopyWx(String wx) {
        ClipboardUtils.copy(mContext, wx);
        ToastUtils.showToast("已复制");
    }

    /**
     * The context is cast to Activity for the request, so this needs mContext to be an Activity.
     * publish runs directly when both permissions are already granted, or from the hasPermission
     * callback otherwise.
     */
    private void checkPermissions() {
        if (!XPermissions.isHasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            publish();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // The quick case opens the app's permission settings after the toast;
                            // the other case only shows a failure toast.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        } else {
            publish();
        }
    }

    private void publish() {
        // All three must hold, or nothing happens and no message is shown. A "rocket" sid creates
        // an order priced with call_video_price; any other sid submits an online order for
        // mOrderId.
        if (PermissionUtil.againVideoChatVerify() && viewModel != null
                && mServicerSpaceInfo != null) {
            if(TextUtils.equals(mSid, "rocket")) {
                viewModel.addCreateOrder(mSid, mUid, mServicerSpaceInfo.call_video_price);
            } else {
                viewModel.submitOnLineOrder(mOrderId, mUid);
            }
        }
    }

    @Override
    public void onCallVideo() {
        // mSid is switched to "rocket" before the gift check, so even a refused call leaves later
        // actions such as publish and onYueBtnClick using "rocket".
        mSid = "rocket";
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
            return;
        } else {
            checkPermissions();
        }
    }

    @Override
    public void onPublishOrder() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物，不能下单");
            return;
        }
        // Uses the fixed source "home" rather than mSid, unlike onYueBtnClick.
        Navigator.goToOrderNext(mUid, "home", false);
    }

    @Override
    public void onShowGiftPanel() {
        // The panel opens only when a non-empty gift list has been loaded; a list that is still
        // null inside gift would throw here.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null
                && mServicerSpaceInfo.gift.gift_list.size() > 0) {
            mSendGiftDialog = new SendGiftDialog(mContext, mServicerSpaceInfo.gift);
            mSendGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
                @Override
                public void onSend(VideoGiftInfo gift) {
                    // A send with no gift selected keeps the panel open with a banner. A real gift
                    // closes the panel before the network call so animations are not hidden behind
                    // it.
                    if (gift == null) {
                        showBannerTips("请选择一个礼物");
                    } else {
                        if (mSendGiftDialog != null) {
                            mSendGiftDialog.dismiss();
                            mSendGiftDialog = null;
                        }

                        sendGift(gift.gift_id, mUid);
                    }
                }
            });

            mSendGiftDialog.show();
        }
    }

    @Override
    public void onClickChat() {
        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物");
            return;
        }

        // Chat opens only with a loaded, non-empty nickname. Long.parseLong throws
        // NumberFormatException if mUid is not numeric.
        if(mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null
                && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
            Bundle bundle = new Bundle();
            bundle.putString("nickname", mServicerSpaceInfo.userinfo.nickname);
            bundle.putLong("chat_uid", Long.parseLong(mUid));
            bundle.putString("sid", "home");
            Navigator.goToChat(bundle);
        }
    }

    @Override
    public void onOfflineUserClick() {

    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Both volume keys adjust the music stream with sound and the system volume UI and return
        // true to consume the event; other keys return false so the caller handles them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager vup = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (vup != null) {
                    vup.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager vdown = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (vdown != null) {
                    vdown.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private void showWxBuyDialog(WxBuyBtn wxBuyBtn) {
        mWxBuyDialog = new WxBuyDialog(mContext, wxBuyBtn);
        mWxBuyDialog.show();
    }

    /**
     * Builds a fresh config on each call. The fields are Java references to the same objects, so
     * the job written into config userinfo also appears in mServicerSpaceInfo.userinfo.
     */
    private void setServiceSpaceConfig() {
        mServiceSpaceConfig = new ServiceSpaceConfig();
        if(mServicerSpaceInfo != null) {
            mServiceSpaceConfig.skill_list = mServicerSpaceInfo.skill_list;
            mServiceSpaceConfig.skill_ret = mServicerSpaceInfo.skill_ret;
            mServiceSpaceConfig.up_config = mServicerSpaceInfo.up_config;
            mServiceSpaceConfig.userinfo = mServicerSpaceInfo.userinfo;
            mServiceSpaceConfig.facevideo = mServicerSpaceInfo.facevideo;
            mServiceSpaceConfig.videos = mServicerSpaceInfo.videos;
            mServiceSpaceConfig.idcard_auth = mServicerSpaceInfo.idcard_auth;
            mServiceSpaceConfig.facevideo_example_url = mServicerSpaceInfo.facevideo_example_url;
            if(mServicerSpaceInfo.job_auth != null) {
                mServiceSpaceConfig.job_auth = mServicerSpaceInfo.job_auth;
                // The job is copied only when userinfo is present.
                if (mServiceSpaceConfig.userinfo != null) {
                    mServiceSpaceConfig.userinfo.job = mServicerSpaceInfo.job_auth.job;
                }
            }
            mServiceSpaceConfig.home_qa = mServicerSpaceInfo.home_qa;
            mServiceSpaceConfig.skill_url = mServicerSpaceInfo.skill_url;
            mServiceSpaceConfig.wx_sell = mServicerSpaceInfo.wx_sell;
            mServiceSpaceConfig.video_price_config = mServicerSpaceInfo.video_price_config;
            mServiceSpaceConfig.video_free_time = mServicerSpaceInfo.video_free_time;
            mServiceSpaceConfig.video_buy_num = mServicerSpaceInfo.video_buy_num;
            mServiceSpaceConfig.max_video_num = mServicerSpaceInfo.max_video_num;
            mServiceSpaceConfig.pay_video_max_num = mServicerSpaceInfo.pay_video_max_num;
        }
    }

    /**
     * Compares the logged-in uid, turned into a string, with mUid; a null mUid gives false.
     */
    private boolean isSelf() {
        // 是否是自己
        return TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid);
    }

    private void showReportBlackMenu() {
        Bundle bundle = new Bundle();
        // 获取是否被拉黑
        String[] mArrays;
        // is_black 0 shows the block label first. Any other value, or data not yet loaded, shows
        // the unblock label, but the click handler returns early when data is null.
        if (mServicerSpaceInfo != null && mServicerSpaceInfo.is_black == 0) {
            mArrays = new String[]{"拉黑", "举报"};
        } else {
            mArrays = new String[]{"取消拉黑", "举报"};
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, mArrays);
        // The dialog fragment is not kept in a field, so onDestroyView does not dismiss it; the
        // child fragment manager owns it.
        WhiteListDialogFragment dialogFragment = WhiteListDialogFragment.createInstance(bundle);
        dialogFragment.show(getChildFragmentManager(), "tag");
        dialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if(mServicerSpaceInfo == null) {
                    return;
                }

                // Position 0 toggles between block and unblock using is_black at click time;
                // position 1 reports through report_url. Results come back through
                // blackOperateOver.
                if (position == 0) {
                    if (mServicerSpaceInfo.is_black == 0) {
                        // 拉黑
                        viewModel.addBlack(mUid, "home");
                    } else {
                        // 取消拉黑
                        viewModel.cancelBlack(mUid, "home");
                    }
                } else if (position == 1) {
                    // 举报
                    viewModel.reportUrl(mServicerSpaceInfo.report_url);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    /**
     * Only marks the data stale: no request is sent here. The next loadData runs with
     * pullToRefresh true, and setData then pushes the result into the existing adapter.
     */
    @Subscribe(code = EventType.OBSERVABLE_REFRESH_SPACE, threadMode = ThreadMode.MAIN)
    public void refreshData(String t) {
        MLog.i("-->refreshData");
        if(mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;
    }

    @Subscribe(code = EventType.UPDATE_SPACE_DATA_CODE, threadMode = ThreadMode.MAIN)
    public void updateSpaceData(String t) {
        // Same staleness marking as refreshData, plus a broadcast asking other screens to update
        // user info.
        MLog.i("-->updateSpaceData");
        if(mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;

        RxBus.get().post(EventType.OBSERVABLE_UPDATE_USER_INFO, new Bundle());
    }

    @Subscribe(code = EventType.OBSERVABLE_CLOSE_SKILL_SPACE, threadMode = ThreadMode.MAIN)
    public void closePage(String value) {
        // Any screen posting this event closes the page, including this fragment's own
        // onChooseBtnClick.
        Navigator.goBack();
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onCollectUser(final WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);
        changeWishSuccess(wishButton);
    }

    @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock response) {
        // Example with wishNew at 5: status 1 posts 4 and a wish refresh, status 2 posts 6. Status
        // 3, or any other value, leaves count at 0 and posts SyncMessageCount(0).
        WishButton wishButton = response.wish_btn;
        if(wishButton != null) {
            int count = 0;
            switch (wishButton.status) {
                case 1:
                    count = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                    break;
                case 2:
                    count = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
            }
            RxBus.get().post(new SyncMessageCount(count));
            changeWishSuccess(wishButton);
        }
    }

    /**
     * black_uid is only logged; the unblock request always uses this page's mUid.
     */
    @Subscribe(code = EventType.CANCEL_BLACK_USER, threadMode = ThreadMode.MAIN)
    public void onCancelBlack(String black_uid) {
        MLog.i("black_uid = " + black_uid);
        MLog.i("mUid = " + mUid);
        if(viewModel != null) {
            viewModel.cancelBlack(mUid, "home");
        }
    }

    /**
     * Clears the medal gating and updates the cached video whose video_id matches. hasRefreshData
     * is set only when a match is found, so an unknown video leaves the adapter untouched on the
     * next setData.
     */
    @Subscribe(code = EventType.OBSERVABLE_BUG_VIDEO_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyVideoSuccess(Video video) {
        MLog.i("refreshData video.has_buy = " + video.has_buy);

        if((mServicerSpaceInfo != null)){
            showBuyMedalDialog = false;
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;

            List<Video> videos = mServicerSpaceInfo.videos;
            if (videos != null && videos.size() > 0) {
                for (Video info : videos) {
                    if (video.video_id == info.video_id) {
                        info.has_buy = video.has_buy;
                        info.buy_num = video.buy_num;
                        hasRefreshData = true;
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(code = EventType.COMMON_DIAMOND_RECHARGE_CODE, threadMode = ThreadMode.MAIN)
    public void onDiamondRecharge(Bundle bundle) {
        int diamond = bundle.getInt("diamond", 0);
        MLog.i("onDiamondRecharge diamond = " + diamond);
        // The balance is stored as the integer's decimal string and only when a non-empty gift
        // list is loaded; otherwise the value is dropped.
        if((mServicerSpaceInfo != null) && (mServicerSpaceInfo.gift != null)
                && (mServicerSpaceInfo.gift.gift_list.size() > 0)) {
            mServicerSpaceInfo.gift.account_money = String.valueOf(diamond);
        }
    }

    @Subscribe(code = EventType.USER_BUY_DIAMONDS, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        MLog.i("onUserBuyDiamonds diamond = " + diamond);
        if((mServicerSpaceInfo != null) && (mServicerSpaceInfo.gift != null)
                && (mServicerSpaceInfo.gift.gift_list.size() > 0)) {
            mServicerSpaceInfo.gift.account_money = diamond;
        }
    }

    private void sendGift(final int giftId, String receiverUid) {
        // The current time, turned into a string, serves as the client id of this send;
        // "coach_index" is passed as the sending scene.
        final String clientId = String.valueOf(TimeHelper.getCurrentTime());
        Apis.postGiftSend(String.valueOf(giftId), receiverUid, "coach_index", clientId,
                new ResponseListener<SendMessageEvent>() {
                    @Override
                    public void onResponse(SendMessageEvent event) {
                        // On success the balance comes from the response. The animation starts
                        // only if the gift id is known to LiveGiftDataManager and both managers
                        // still exist, which they do not after onDestroy.
                        if (event.ok == HttpRespondCode.OK) {
                            if((mServicerSpaceInfo != null) && (mServicerSpaceInfo.gift != null)
                                    && (mServicerSpaceInfo.gift.gift_list.size() > 0)) {
                                mServicerSpaceInfo.gift.account_money = event.account_money;
                            }
                            // 增加礼物显示UI动画
                            VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftId);
                            if (videoGiftInfo != null && mLiveGiftActionManager != null
                                    && mLiveGiftLayoutManager != null) {
                                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                                mLiveGiftActionManager.addGift(videoGiftInfo);
                            }

                            // The view model decides whether the gift config must be fetched again
                            // after a send; the answer arrives in setGiftData.
                            if(viewModel.needReLoadGiftConfig()) {
                                viewModel.getGiftConfig(mUid,true);
                            }
                        } else {
                            if (!TextUtils.isEmpty(event.msg)) {
                                ToastUtils.showToast(event.msg);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception exception) {
                        ToastUtils.showToast(exception.getMessage());
                    }
                });
    }

    /**
     * Returns a new list each call. Type 4 entries are skipped, and the face video is marked type
     * 2 and put first. Example: videos [A type 1, B type 4] plus face video F give [F, A]. Setting
     * the type changes the cached face video itself.
     */
    private ArrayList<Video> getVideoList() {
        ArrayList<Video> video = new ArrayList<>();
        if (mServicerSpaceInfo != null) {
            if (mServicerSpaceInfo.videos != null) {
                for (Video v : mServicerSpaceInfo.videos) {
                    if (v.type != 4) {
                        video.add(v);
                    }
                }
            }

            // A profile with no face video gets only the remaining videos.
            if (mServicerSpaceInfo.facevideo != null) {
                mServicerSpaceInfo.facevideo.type = 2;
                video.add(0, mServicerSpaceInfo.facevideo);
            }
        }

        return video;
    }

    private void callHangup() {
        MLog.i("hasCallVideoChatGotoOrder = " + String.valueOf(AppConfig.hasCallVideoChatGotoOrder.get()));
        MLog.e("==>showGotoPublishOrder = " + String.valueOf(AppConfig.showGotoPublishOrder.get()));
        MLog.i("hasCallVideoChatFromHome = " + String.valueOf(AppConfig.hasCallVideoChatFromHome.get()));
        // The three flags are checked in nested order and each is reset as it passes. Example: if
        // the first flag is true and the from-home flag is false, only the first is cleared and
        // showGotoPublishOrder stays as it was.
        if(AppConfig.hasCallVideoChatGotoOrder.get()) {
            AppConfig.hasCallVideoChatGotoOrder.put(false);

            if(AppConfig.hasCallVideoChatFromHome.get()) {
                AppConfig.hasCallVideoChatFromHome.put(false);

                if(AppConfig.showGotoPublishOrder.get()) {
                    AppConfig.showGotoPublishOrder.put(false);
                    showVideoChatOrderHintDialog();
                }
            }
        }
    }

    private void showVideoChatOrderHintDialog() {
        mVideoChatOrderHintDialog = new VideoChatOrderHintDialog(mContext, new VideoChatOrderHintDialog.OnSelectListener() {
            @Override
            public void onPublish() {
                // Navigation waits 100 ms, which lets the hint dialog close first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.goToPublishHomeFragment();
                    }
                }, 100);
            }

            @Override
            public void onCancel() {

            }
        });
        mVideoChatOrderHintDialog.show();
    }

    @Subscribe(code = EventType.FEED_STATUS_DELETE_CALLBACK, threadMode = ThreadMode.MAIN)
    public void onDeleteStatusCallback(Bundle bundle) {
        // A bundle without feedId yields 0. deleteFeed posts this same event after its own removal
        // and reset.
        long feedId = bundle.getLong("feedId");
        if(mPageAdapter != null) {
            mPageAdapter.deleteFeed(feedId);
            RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
        }
    }

    @Subscribe(code = EventType.HOME_FEED_STATUS_DELETE, threadMode = ThreadMode.MAIN)
    public void onDeleteStatus(Bundle bundle) {
        // Delete goes through deleteFeed with the server call; report navigates directly. Only the
        // feed id is used from either callback.
        mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle, new StatusMoreDialogFragment.OnSelectedListener() {
            @Override
            public void onStatusDelete(long uid, long feedId) {
                deleteFeed(feedId);
            }

            @Override
            public void onStatusReport(long uid, long feedId) {
                Navigator.goToStatusReport(feedId);
            }
        });
        mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
    }

    private void deleteFeed(final long feedId) {
        Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo info) {
                // The local list is updated only after the server confirms. The success toast and
                // the callback event are posted even when the adapter is gone.
                if(mPageAdapter != null) {
                    mPageAdapter.deleteFeed(feedId);
                    RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
                }

                ToastUtils.showToast("删除成功");

                Bundle bundle = new Bundle();
                bundle.putLong("feedId", feedId);
                RxBus.get().post(EventType.HOME_FEED_STATUS_DELETE_CALLBACK, bundle);
            }

            @Override
            public void onErrorResponse(Exception exception) {
                showErrorMessage(exception);
            }
        });
    }

    @Subscribe(code = EventType.OPEN_PUBLISH_STATUS_LIST, threadMode = ThreadMode.MAIN)
    public void onRefreshData(Bundle bundle) {
        // The reset is posted first, and the adapter reloads 200 ms later, checking again that it
        // still exists.
        RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mPageAdapter != null) {
                    mPageAdapter.refreshMyStatusData();
                }
            }
        }, 200);
    }

    @Subscribe(code = EventType.FEED_SHOW_COPY_CODE, threadMode = ThreadMode.MAIN)
    public void onShowCopyDialog(final StatusInfo statusInfo) {
        Bundle bundle = new Bundle();
        String[] mArray = new String[]{"复制"};
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, mArray);
        mCopyDialog = WhiteListDialog.createInstance(bundle);
        // Only position 0 is handled; it copies the status text to the clipboard.
        mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    // 复制
                    ClipboardUtils.copy(mContext, statusInfo.content);
                    ToastUtils.showToast("已复制");
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        mCopyDialog.show(getChildFragmentManager(), "showCopyDialog");
    }

    @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyMedalVipSuccess");
        MLog.i("mUid = " + mUid);
        // Clears the medal gating and marks the data stale. The card refresh then updates only
        // wx_sell in the cache and does not push it to the adapter.
        showBuyMedalDialog = false;
        if(mServicerSpaceInfo != null) {
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;
            hasRefreshData = true;
        }
        Apis.refreshUserCard(mUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onResponse(CallVideoInfo info) {
                if((mServicerSpaceInfo != null) && (info.chat_card_info != null)) {
                    mServicerSpaceInfo.wx_sell = info.chat_card_info.wx_sell;
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                MLog.e("onErrorResponse = " + e.getMessage());
            }
        });
    }

    @Subscribe(code = EventType.OPEN_BLACK_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle bundle) {
        MLog.e("-->onBuyVipSuccess----------OPEN_BLACK_VIP_SUCCESS--------");
        // Drops the cache entirely so the next load rebuilds the pages with the buyer's new
        // access.
        if(mServicerSpaceInfo != null) {
            mServicerSpaceInfo = null;
        }
        hasRefreshData = true;
        showBuyMedalDialog = false;
    }

    /**
     * Unlike the event handlers, this pushes the changed data to the adapter right away instead of
     * waiting for the next setData.
     */
    @Override
    public void onBuyMedalCancel() {
        showBuyMedalDialog = false;
        if(mServicerSpaceInfo != null) {
            mServicerSpaceInfo.playVideo = false;
            mServicerSpaceInfo.visit_index_limit = null;
            if(mPageAdapter != null) {
                mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
            }
        }
    }

    private void showConfirmDialog(PriceChanged data) {
        // The dialog and its message are built on the first call only; later calls show that same
        // instance again. Confirming drops the cache, marks it stale and reloads with
        // pullToRefresh true, so setData updates the existing pages.
        if(mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(mContext);
            mConfirmDialog.setMessage(data.msg).setLeftTitle("我知道了")
                    .onlyShowOK().setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();

                    if (mServicerSpaceInfo != null) {
                        mServicerSpaceInfo = null;
                    }
                    hasRefreshData = true;
                    loadData(true);
                }
            });
        }
        mConfirmDialog.show();
    }

    private void registerHeadsetPlugReceiver() {
        // The null check keeps registration to one per receiver lifetime. The filter covers wired
        // headset plugging, audio becoming noisy and the two Bluetooth state changes.
        if (headsetPlugReceiver == null) {
            headsetPlugReceiver = new HeadsetPlugReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            // 蓝牙耳机状态变更广播
            intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            // 蓝牙模式开关状态广播
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mContext.registerReceiver(headsetPlugReceiver, intentFilter);
        }
    }
}
