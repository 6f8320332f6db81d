/*
 * Shows one user's space as a vertical pager whose pages ServiceHomePageAdapter builds from a
 * ServicerSpaceInfo, which ServiceSpaceViewModel loads. loadData passes the uid, order id and sid
 * to the view model, and the result comes back through this fragment's ServiceSpaceView callbacks.
 * setData caches the info, builds a ServiceSpaceConfig, asks for gift config and then either
 * creates the adapter or pushes new data into it. Page taps arrive through
 * ServiceHomePageEventHandler methods, and other screens talk to it through RxBus subscriptions;
 * these open dialogs, navigate, place orders, send gifts or change blacklist and wish state.
 * Refresh events clear the cached info and set hasRefreshData, so the next setData updates the
 * existing adapter instead of keeping its old contents. onDestroyView dismisses dialogs, and
 * onDestroy releases gift managers, video, the headset receiver and the "s" entry pushed onto
 * Constants.SPACE_SKILL_STACK in onActivityCreated.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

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
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.model.WxBuyBtn;
import com.torlenor.xiaoju.servicer.servicespace.view.ServiceSpaceView;
import com.torlenor.xiaoju.servicer.servicespace.viewmodel.ServiceSpaceViewModel;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.LikeInfo;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.utils.ClipboardUtils;
import com.torlenor.xiaoju.utils.CollectManager;
import com.torlenor.xiaoju.utils.Constants;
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
import com.torlenor.xiaoju.widgets.VerticalViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the view model's view, as the pager's page listener, and as the event handler that
 * setData passes into ServiceHomePageAdapter.
 */
public class ServiceHomePageFragment extends MvvmPageFragment<ServicerSpaceInfo,
    ServiceSpaceView, ServiceSpaceViewModel> implements ServiceSpaceView,
    ViewPager.OnPageChangeListener, ServiceHomePageEventHandler {

  public static final String TAG = "ServiceSpaceFragment";

  private VerticalViewPager mViewPager;
  private ServiceHomePageAdapter mPageAdapter;
  private Toolbar mToolbar;
  private FrameLayout mBackView;
  /**
   * Right toolbar frame whose clicks run onActionRight; mActionbarRight is the icon shown in it,
   * set to the edit or the more icon in setData.
   */
  private FrameLayout toolbar_right_icon;
  private TextView mActionbarTitle;
  private ImageView mActionbarRight;
  private View mRootView;

  /**
   * Dialogs are kept in fields so that onDestroyView can dismiss any that are still showing and
   * drop the references.
   */
  private ConfirmDialog mWishFillShowDialog;
  private ConfirmDialog mConfirmDialog;
  private CommonShareDialog mShareDialog;
  private WhiteListDialog mCopyDialog;
  private WxBuyDialog mWxBuyDialog;
  private HeadsetPlugReceiver headsetPlugReceiver;
  private SendGiftDialog mSendGiftDialog;
  /**
   * Gift animation managers are created once with the root view. While isRunAnimate is true, video
   * calls and orders are refused with a toast.
   */
  private LiveGiftActionManager mLiveGiftActionManager;
  private LiveGiftLayoutManager mLiveGiftLayoutManager;
  private StatusMoreDialogFragment mMoreDialogFragment;
  private VideoChatFirstPayInSpaceDialog mPlayDialog;
  private VideoChatOrderHintDialog mVideoChatOrderHintDialog;

  /**
   * Holds the single view model instance, so repeated createViewModel calls return the same
   * object.
   */
  private ServiceSpaceViewModel mServiceSpaceViewModel;

  /**
   * Last pager position reported by onPageScrolled or onPageSelected.
   */
  private int mCurrentItem;
  /**
   * mUid, mOrderId, mIsVideoOrder and mSid come from the bundle in newInstance. onCallVideo can
   * later overwrite mSid with "rocket", which switches publish to the order-creation path.
   */
  private String mUid;
  private String mOrderId;
  private String mSid;
  private boolean mIsVideoOrder;
  /**
   * Last accepted space info. When it is non-null, onActivityCreated redraws from it without
   * loading; the refresh paths set it to null so the next load goes to the view model again.
   */
  private ServicerSpaceInfo mServicerSpaceInfo;
  private ServiceSpaceConfig mServiceSpaceConfig;

  /**
   * Set by refreshData. When the next onActivityCreated finds no cached info, it skips pushing "s"
   * once and clears this flag.
   */
  private boolean isFromAddBlack = false;
  /**
   * When true and an adapter already exists, setData calls updateData and then clears the flag.
   * Without it, a repeated setData leaves the adapter contents as they were.
   */
  private boolean hasRefreshData = false;

  /**
   * Copies the four extras into fields. Missing keys leave the strings null and the video-order
   * flag false, following Bundle defaults.
   */
  public static ServiceHomePageFragment newInstance(Bundle bundle) {
    ServiceHomePageFragment fragment = new ServiceHomePageFragment();
    fragment.mUid = bundle.getString("EXTRA_UID");
    fragment.mOrderId = bundle.getString("EXTRA_ORDER_ID");
    fragment.mIsVideoOrder = bundle.getBoolean("EXTRA_IS_VIDEO_ORDER");
    fragment.mSid = bundle.getString("EXTRA_FROM_SID");
    return fragment;
  }

  /**
   * Hides the host's action bar because this fragment draws its own toolbar.
   */
  @Override
  public void rebindActionBar() {
    mPageFragmentHost.toggleActionBar(false);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Builds the view and runs the setup below only on the first call. Later calls return the same
    // root view, so listeners and gift managers are not created twice.
    if (mRootView == null) {
      mRootView = super.onCreateView(inflater, container, savedInstanceState);
      // A tap on the error view goes to onErrorViewClicked of the base class.
      mRootViewProxy.onViewCreated(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onErrorViewClicked();
        }
      });

      mViewPager = (VerticalViewPager) findViewById(R.id.vertical_viewpager);
      mViewPager.setOnPageChangeListener(this);

      mToolbar = (Toolbar) findViewById(R.id.careful_content_toolbar);
      mActionbarTitle = (TextView) findViewById(R.id.actionbar_title);
      mBackView = (FrameLayout) findViewById(R.id.toolbar_left_icon);
      toolbar_right_icon = (FrameLayout) findViewById(R.id.toolbar_right_icon);
      mActionbarRight = (ImageView) findViewById(R.id.iv_right_icon);

      // RxView.clicks delivers taps on the back frame to onActionBack and taps on the right frame
      // to onActionRight.
      RxView.clicks(mBackView, new Consumer<Object>() {
        @Override public void accept(Object o) throws Exception {
          onActionBack();
        }
      });
      RxView.clicks(toolbar_right_icon, new Consumer<Object>() {
        @Override public void accept(Object o) throws Exception {
          onActionRight();
        }
      });

      // The layout manager draws into the root view and plays gifts queued on the action manager;
      // sendGift calls initAnimate and then addGift on these two.
      mLiveGiftActionManager = new LiveGiftActionManager();
      mLiveGiftLayoutManager = new LiveGiftLayoutManager(mRootView, mLiveGiftActionManager);
    }
    return mRootView;
  }

  /**
   * Attaches this fragment as the view model's view, so its results can reach setData, showError
   * and the other view callbacks.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (viewModel != null) {
      viewModel.attachView(this);
    }
  }

  /**
   * Sets up the status bar and the headset receiver, turns on video-order mode for sid "rocket",
   * then either redraws the cached info or shows progress and loads. For example, on the first
   * open with no cache and isFromAddBlack false, it pushes "s", shows progress and loads. After
   * refreshData, the flag is true, so no push happens and the flag is cleared.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() != null) {
      StatusBarCompat.translucentStatusBar(getActivity());
      StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
    }

    registerHeadsetPlugReceiver();

    MLog.i("mSid = " + mSid);
    MLog.i("mIsVideoOrder = " + mIsVideoOrder);

    // With sid "rocket", onChooseBtnClick goes through checkPermissions and publish instead of
    // posting the close and choose events.
    if (TextUtils.equals(mSid, "rocket")) {
      mIsVideoOrder = true;
    }

    if (mServicerSpaceInfo != null) {
      setData(mServicerSpaceInfo);
    } else {
      if (!isFromAddBlack) {
        // SPACE_SKILL_STACK is a shared list. Each push here is matched by onDestroy, which
        // removes the last entry only when it is "s". The loop only joins the entries for the log
        // line.
        Constants.SPACE_SKILL_STACK.add("s");
        StringBuilder sb = new StringBuilder();
        for (String s : Constants.SPACE_SKILL_STACK) {
          sb.append(s);
        }
        MLog.i("SPACE_SKILL_STACK", "add s result:" + sb.toString());
      } else {
        isFromAddBlack = false;
      }
      // setData or showError dismisses the progress dialog.
      showProgressDialog(false);
      loadData(false);
    }

    // May show the order hint dialog if a call started from this page has ended and asked for it.
    callHangup();
  }

  @Override protected ServiceSpaceViewModel createViewModel() {
    if (mServiceSpaceViewModel == null) {
      mServiceSpaceViewModel = new ServiceSpaceViewModel();
    }
    return mServiceSpaceViewModel;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_service_home_page;
  }

  @Override public void onOfflineUserClick() {

  }

  /**
   * The view model answers through this fragment's view callbacks. setData receives the space
   * info, and showError receives failures.
   */
  @Override public void loadData(boolean isLoadMore) {
    viewModel.getServiceSpaceInfo(mUid, mOrderId, mSid, isLoadMore);
  }

  @Override public void setData(ServicerSpaceInfo servicerSpaceInfo) {
    // The progress dialog is dismissed before any early return, so a rejected result never leaves
    // the spinner up.
    dismissProgressDialog();

    // A null info, or one that carries a callback, hides the pager and returns. The earlier cache,
    // config and adapter stay as they were, and no gift config is requested.
    if (servicerSpaceInfo == null || servicerSpaceInfo.callback != null) {
      mViewPager.setVisibility(View.GONE);
      return;
    }

    mServicerSpaceInfo = servicerSpaceInfo;
    mViewPager.setVisibility(View.VISIBLE);

    // The config is rebuilt on every accepted info; onActionRight passes it to the edit screen.
    setServiceSpaceConfig();

    // Every accepted info triggers a gift config request, and its result lands in setGiftData.
    viewModel.getGiftConfig(mUid, false);

    // Only when videos, facevideo and skill_ret are all null does the fragment show its own
    // toolbar, turn off the translucent status bar and set the title and icon. Otherwise the
    // toolbar is hidden.
    if (mServicerSpaceInfo.videos == null
        && mServicerSpaceInfo.facevideo == null
        && mServicerSpaceInfo.skill_ret == null) {
      mToolbar.setVisibility(View.VISIBLE);
      if (mPageFragmentHost != null) {
        mPageFragmentHost.translucentStatusBar(false);
      }

      // The icon matches what onActionRight does: edit for the owner, the more menu for anyone
      // else.
      if (isSelf()) {
        mActionbarRight.setImageResource(R.drawable.pub_bianji);
      } else {
        mActionbarRight.setImageResource(R.drawable.pub_more);
      }

      if (mServicerSpaceInfo.userinfo != null
          && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
        mActionbarTitle.setText(mServicerSpaceInfo.userinfo.nickname);
      }
    } else {
      mToolbar.setVisibility(View.GONE);
    }

    // isIdAuth becomes true only when idcard_auth.is_idcard_auth is 1, and job is copied only when
    // is_job_auth is 1. userinfo is the same object that setServiceSpaceConfig put into the
    // config, so these values are visible there too.
    if (mServicerSpaceInfo.userinfo != null) {
      if (mServicerSpaceInfo.idcard_auth != null
          && mServicerSpaceInfo.idcard_auth.is_idcard_auth == 1) {
        mServicerSpaceInfo.userinfo.isIdAuth = true;
      } else {
        mServicerSpaceInfo.userinfo.isIdAuth = false;
      }

      if (mServicerSpaceInfo.job_auth != null
          && mServicerSpaceInfo.job_auth.is_job_auth == 1) {
        mServicerSpaceInfo.userinfo.job = mServicerSpaceInfo.job_auth.job;
      }
    }

    // A new adapter is made when none exists or the pager lost its adapter, as after onDestroy.
    // Otherwise the data is pushed only when hasRefreshData is set. A plain second setData, such
    // as from blackOperateOver, does not call updateData.
    if (mPageAdapter == null || mViewPager.getAdapter() == null) {
      mPageAdapter = new ServiceHomePageAdapter(mContext, isSelf(), mSid, mUid, mServicerSpaceInfo,
          this);
      mViewPager.setAdapter(mPageAdapter);
    } else {
      if (hasRefreshData) {
        hasRefreshData = false;
        mPageAdapter.updateData(isSelf(), mServicerSpaceInfo);
      }
    }
  }

  /**
   * Forwards a like change for one feed id to the adapter; the event is dropped if no adapter
   * exists yet.
   */
  @Subscribe(code = EventType.FEED_STATUS_LIKE, threadMode = ThreadMode.MAIN)
  public void onLikeStatus(LikeInfo likeInfo) {
    MLog.i("likeInfo.feedId = " + likeInfo.feedId);
    MLog.i("likeInfo.flag = " + likeInfo.flag);
    if (mPageAdapter != null) {
      mPageAdapter.changeLike(likeInfo.feedId, likeInfo.flag);
    }
  }

  @Subscribe(code = EventType.FEED_MY_STATUS_COUNT, threadMode = ThreadMode.MAIN)
  public void setTabTitle(Bundle bundle) {
    // A missing "feedCount" key gives 0 as the tab count.
    int feed_count = bundle.getInt("feedCount", 0);
    if (mPageAdapter != null) {
      mPageAdapter.setTabTitle(feed_count);
    }
  }

  @Override public void showError(Throwable e) {
    // The base class handles the error display; the progress dialog shown before loadData is
    // closed here.
    super.showError(e);
    dismissProgressDialog();
  }

  @Override public void onResume() {
    super.onResume();
    // Video playback follows the fragment's resume and pause only when the adapter has a video
    // slide view.
    if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
      mPageAdapter.getVideoSlideView().onResumeVideo();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
      mPageAdapter.getVideoSlideView().onPauseVideo();
    }
  }

  /**
   * Resets the translucent status bar and dismisses each open dialog, nulling it so the next use
   * builds a new one. The gift managers are cleared but kept, because the cached root view and
   * their layout survive into the next onCreateView.
   */
  @Override public void onDestroyView() {
    MLog.e(TAG, "-->onDestroyView");

    if (mPageFragmentHost != null) {
      mPageFragmentHost.translucentStatusBar(false);
    }

    if (mPlayDialog != null) {
      mPlayDialog.dismiss();
      mPlayDialog = null;
    }
    if (mVideoChatOrderHintDialog != null) {
      mVideoChatOrderHintDialog.dismiss();
      mVideoChatOrderHintDialog = null;
    }
    if (mMoreDialogFragment != null) {
      mMoreDialogFragment.dismiss();
      mMoreDialogFragment = null;
    }
    if (mLiveGiftActionManager != null) {
      mLiveGiftActionManager.clear();
    }
    if (mLiveGiftLayoutManager != null) {
      mLiveGiftLayoutManager.resetGiftViews();
    }
    if (mSendGiftDialog != null) {
      mSendGiftDialog.dismiss();
      mSendGiftDialog = null;
    }
    if (mConfirmDialog != null) {
      mConfirmDialog.dismiss();
      mConfirmDialog = null;
    }
    if (mWishFillShowDialog != null) {
      mWishFillShowDialog.dismiss();
      mWishFillShowDialog = null;
    }
    if (mShareDialog != null) {
      mShareDialog.dismiss();
      mShareDialog = null;
    }
    if (mWxBuyDialog != null) {
      mWxBuyDialog.dismiss();
      mWxBuyDialog = null;
    }
    if (mCopyDialog != null) {
      mCopyDialog.dismiss();
      mCopyDialog = null;
    }

    super.onDestroyView();
  }

  /**
   * Nothing is read from or written to the saved-state bundle.
   */
  @Override protected void restoreState(@Nullable Bundle savedInstanceState) {

  }

  @Override protected void recordState(Bundle outState) {

  }

  /**
   * Releases what onCreateView, onActivityCreated and setData set up: gift managers, video,
   * adapter, the pager's adapter and the headset receiver. It then pops this page's "s" from the
   * shared stack.
   */
  @Override public void onDestroy() {
    if (mLiveGiftActionManager != null) {
      mLiveGiftActionManager.clear();
      mLiveGiftActionManager = null;
    }
    if (mLiveGiftLayoutManager != null) {
      mLiveGiftLayoutManager.resetGiftViews();
      mLiveGiftLayoutManager = null;
    }
    // The adapter field is cleared only inside this branch, together with destroying its video
    // view.
    if (mPageAdapter != null && mPageAdapter.getVideoSlideView() != null) {
      mPageAdapter.getVideoSlideView().onDestroyVideo();
      mPageAdapter = null;
    }
    if (mViewPager != null && mViewPager.getAdapter() != null) {
      mViewPager.setAdapter(null);
    }
    // Unregisters the receiver added in registerHeadsetPlugReceiver. Nulling it lets a later
    // registration create a new one.
    if (headsetPlugReceiver != null) {
      mContext.unregisterReceiver(headsetPlugReceiver);
      headsetPlugReceiver = null;
    }
    // Removes only a trailing "s". For example, a stack ending in "s" loses that entry; if another
    // value is last, the stack is left unchanged.
    if (Constants.SPACE_SKILL_STACK.size() > 0) {
      int LastIndex = Constants.SPACE_SKILL_STACK.size() - 1;
      String lastStr = Constants.SPACE_SKILL_STACK.get(LastIndex);
      if (lastStr.equals("s")) {
        Constants.SPACE_SKILL_STACK.remove(LastIndex);
      }
    }

    if (mRootViewProxy != null) {
      mRootViewProxy = null;
    }
    super.onDestroy();
  }

  @Override protected void destroyView() {

  }

  /**
   * blackStatus 1 leaves the page. Any other value is stored in is_black and redrawn, so the
   * report menu then offers the matching first item; for example, 0 after a cancel brings back the
   * add option.
   */
  @Override public void blackOperateOver(int blackStatus, String toastContent) {
    if (!TextUtils.isEmpty(toastContent)) {
      ToastUtils.showToast(toastContent);
    }
    if (blackStatus == 1) {
      Navigator.goBack();
    } else {
      if (mServicerSpaceInfo != null) {
        mServicerSpaceInfo.is_black = blackStatus;
        setData(mServicerSpaceInfo);
      }
    }
  }

  /**
   * Needs a non-null wish_btn. Status 1 is passed to changeFollow as 0, and other statuses pass
   * unchanged; for example, 2 stays 2. A reloadKill of 0 also posts the skill refresh event.
   */
  @Override public void changeWishSuccess(WishButton wish_btn) {
    if (mServicerSpaceInfo != null) {
      mServicerSpaceInfo.wish_btn = wish_btn;
      if (mPageAdapter != null) {
        mPageAdapter.updateWishBtn(wish_btn);
        int status = wish_btn.status == 1 ? 0 : wish_btn.status;
        mPageAdapter.changeFollow(wish_btn.uid, status);
      }
    }
    if (wish_btn.reloadKill == 0) {
      RxBus.get().post(EventType.OBSERVABLE_SERVICE_SKILL, "server_show_skill");
    }
  }

  /**
   * Acts only on funcName "video_chat" with data present. Setting hasCallVideoChatFromHome lets
   * callHangup, on a later onActivityCreated, tell that the call began here.
   */
  @Override public void onCallVideoChat(CallbackInfo callbackInfo) {
    if (callbackInfo != null && TextUtils.equals("video_chat", callbackInfo.funcName)) {
      if (callbackInfo.funcData != null && callbackInfo.funcData.data != null) {
        AppConfig.hasCallVideoChatFromHome.put(true);
        CallbackData data = callbackInfo.funcData.data;
        Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, data.coach_uid, data.pre_id, data.order_no,
            "service_space_call");
      }
    }
  }

  /**
   * Each call builds a new first-pay dialog and replaces the field; onDestroyView dismisses it.
   */
  @Override public void showChongDialog(FirstPayAlert model) {
    mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, model);
    mPlayDialog.show();
  }

  @Override public void showPriceChangedDialog(PriceChanged model) {
    // A price change with an empty message shows nothing.
    if (!TextUtils.isEmpty(model.msg)) {
      showConfirmDialog(model);
    }
  }

  /**
   * Reads the dialog texts and the target url from the bundle; a missing key gives null. The enter
   * label is placed on the left and opens the url in a web page, while the cancel label on the
   * right only dismisses.
   */
  @Override public void showFillConfirmDialog(Bundle bundle) {
    final String url = bundle.getString("url");
    String pageName = bundle.getString("pageName");
    String content = bundle.getString("content");
    String cancelLabel = bundle.getString("cancelLabel");
    String enterLabel = bundle.getString("enterLabel");

    mWishFillShowDialog = new ConfirmDialog(getContext());
    mWishFillShowDialog.setCancelable(true);
    mWishFillShowDialog
        .setMessage(content)
        .setRightTitle(cancelLabel)
        .setLeftTitle(enterLabel)
        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
          @Override public void onConfirm(ConfirmDialog dialog) {
            Navigator.goToWebFragment(url);
            dialog.dismiss();
          }
        }).setOnCancelListener(new ConfirmDialog.OnCancelListener() {
      @Override public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
      }
    });
    mWishFillShowDialog.show();
  }

  /**
   * Replaces the cached gift block. The list goes to LiveGiftDataManager only when it is
   * non-empty, which is what lets sendGift look up a gift by id. A non-null gift is expected to
   * have a non-null gift_list.
   */
  @Override public void setGiftData(HomepageGiftConfig model) {
    if (mServicerSpaceInfo != null) {
      mServicerSpaceInfo.gift = model.gift_info;
      if (mServicerSpaceInfo.gift != null
          && mServicerSpaceInfo.gift.gift_list.size() > 0) {
        LiveGiftDataManager.get().setGiftList(mServicerSpaceInfo.gift.gift_list, false);
      }
    }
  }

  @Override public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
    // Both callbacks record the current page in mCurrentItem.
    mCurrentItem = position;
  }

  @Override public void onPageSelected(int position) {
    MLog.e("onPageSelected position = " + position);
    mCurrentItem = position;
  }

  /**
   * Apart from logging, the two checks only return, so this callback changes no state.
   */
  @Override public void onPageScrollStateChanged(int state) {
    MLog.e("onPageScrollStateChanged state = " + state);
    if (mServicerSpaceInfo == null) {
      return;
    }
    if (mServicerSpaceInfo.videos == null
        && mServicerSpaceInfo.facevideo == null) {
      return;
    }
  }

  @Override public void onActionBack() {
    Navigator.goBack();
  }

  /**
   * The owner goes to the edit screen with the config from the last setData; anyone else gets the
   * blacklist and report menu.
   */
  @Override public void onActionRight() {
    if (isSelf()) {
      Navigator.goToServiceSpaceEditFragment(false, mServiceSpaceConfig, false);
    } else {
      showReportBlackMenu();
    }
  }

  @Override public void onJumpClick() {
    // Scrolls the pager to index 1 with animation.
    if (mViewPager != null) {
      mViewPager.setCurrentItem(1, true);
    }
  }

  @Override public void onVideoListClick() {
    // Opens the list built by getVideoList together with the free-time value from the cached info.
    if (mServicerSpaceInfo != null) {
      Navigator.gotoVideoList(getVideoList(), null, false, false,
          mServicerSpaceInfo.video_free_time, 0);
    }
  }

  /**
   * In video-order mode, a call starts through the permission check unless a gift animation is
   * running. Otherwise it posts the close event, which closePage also listens for, and then the
   * choose event carrying the uid.
   */
  @Override public void onChooseBtnClick() {
    MLog.i("mIsVideoOrder = " + mIsVideoOrder);
    if (mIsVideoOrder) {
      if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
        ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
        return;
      }
      checkPermissions();
    } else {
      RxBus.get().post(EventType.OBSERVABLE_CLOSE_SKILL_SPACE, "skill_space");
      RxBus.get().post(EventType.CODE_SERVICER_SPACE_CHOOSE, mUid);
    }
  }

  @Override public void onWishBtnClick(int is_collect) {
    // An is_collect of 1 collects the user; any other value, including 0, sends the uncollect
    // value 0.
    if (is_collect == 1) {
      CollectManager.collect(mUid, 1, null);
    } else {
      CollectManager.collect(mUid, 0, null);
    }
  }

  @Override public void onYueBtnClick() {
    // Refused while a gift animation plays. The order uses the page's sid, while onPublishOrder
    // passes "home".
    if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
      ToastUtils.showToast("正在赠送礼物，不能下单");
      return;
    }
    Navigator.goToOrderNext(mUid, mSid, false);
  }

  @Override public void onShare() {
    // Shares the cached share data and shows a toast only on success; nothing happens before info
    // has loaded.
    if (mServicerSpaceInfo != null) {
      mShareDialog = new CommonShareDialog(mContext, new CommonShareDialog.IShareResult() {
        @Override public void onResult(boolean isOk) {
          if (isOk) {
            ToastUtils.showToast("分享成功");
          }
        }
      }, mServicerSpaceInfo.share);
      mShareDialog.show();
    }
  }

  @Override public void onBuyWx(WxBuyBtn wxBuyBtn) {
    showWxBuyDialog(wxBuyBtn);
  }

  /**
   * Copies the given id to the clipboard and confirms with a toast.
   */
  @Override public void onCopyWx(String wx_id) {
    ClipboardUtils.copy(mContext, wx_id);
    ToastUtils.showToast("已复制");
  }

  /**
   * mSid is set to "rocket" before the gift check, so even a refused attempt leaves the page on
   * the order-creation path for later publish calls.
   */
  @Override public void onCallVideo() {
    mSid = "rocket";
    if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
      ToastUtils.showToast("正在赠送礼物，不能拨打视频通话");
      return;
    }
    checkPermissions();
  }

  @Override public void onPublishOrder() {
    if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
      ToastUtils.showToast("正在赠送礼物，不能下单");
      return;
    }
    Navigator.goToOrderNext(mUid, "home", false);
  }

  /**
   * Volume keys change the music stream with the system volume UI and sound, and return true so
   * the key is consumed. Any other key returns false.
   */
  @Override public boolean onKeyDownEvent(int keyCode) {
    AudioManager audioManager;
    switch (keyCode) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
          audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
              AudioManager.ADJUST_RAISE,
              AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        }
        return true;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
          audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
              AudioManager.ADJUST_LOWER,
              AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        }
        return true;
    }
    return false;
  }

  /**
   * If camera and microphone are both already granted, publish runs at once. Otherwise it asks for
   * them; the grant callback runs publish, and a permanent denial (quick) sends the user to the
   * settings screen.
   */
  private void checkPermissions() {
    if (XPermissions.isHasPermission(mContext, "android.permission.CAMERA",
        "android.permission.RECORD_AUDIO")) {
      publish();
    } else {
      XPermissions.with((Activity) mContext)
          .constantRequest()
          .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
          .request(new OnPermission() {
            @Override public void hasPermission(List<String> granted, boolean isAll) {
              publish();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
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
   * publish stops unless againVideoChatVerify passes, and needs the view model and loaded info.
   * With sid "rocket" it creates an order with call_video_price; otherwise it submits the online
   * order for mOrderId.
   */
  private void publish() {
    if (!PermissionUtil.againVideoChatVerify()) {
      return;
    }
    if (viewModel != null && mServicerSpaceInfo != null) {
      if (TextUtils.equals(mSid, "rocket")) {
        viewModel.addCreateOrder(mSid, mUid, mServicerSpaceInfo.call_video_price);
      } else {
        viewModel.submitOnLineOrder(mOrderId, mUid);
      }
    }
  }

  /**
   * Leaves out videos of type 4 and puts facevideo first after setting its type to 2, which
   * changes the cached object. For example, types [1, 4, 3] plus a face video give [face(2), 1,
   * 3]. With no info loaded, the list is empty.
   */
  private ArrayList<Video> getVideoList() {
    ArrayList<Video> videos = new ArrayList<>();
    if (mServicerSpaceInfo != null) {
      if (mServicerSpaceInfo.videos != null) {
        for (Video video : mServicerSpaceInfo.videos) {
          if (video.type != 4) {
            videos.add(video);
          }
        }
      }
      Video facevideo = mServicerSpaceInfo.facevideo;
      if (facevideo != null) {
        facevideo.type = 2;
        videos.add(0, facevideo);
      }
    }
    return videos;
  }

  private void showWxBuyDialog(WxBuyBtn wxBuyBtn) {
    mWxBuyDialog = new WxBuyDialog(mContext, wxBuyBtn);
    mWxBuyDialog.show();
  }

  /**
   * Copies references from the cached info, so the config shares its userinfo and lists. job is
   * written into userinfo whenever job_auth is non-null.
   */
  private void setServiceSpaceConfig() {
    mServiceSpaceConfig = new ServiceSpaceConfig();
    if (mServicerSpaceInfo != null) {
      mServiceSpaceConfig.skill_list = mServicerSpaceInfo.skill_list;
      mServiceSpaceConfig.skill_ret = mServicerSpaceInfo.skill_ret;
      mServiceSpaceConfig.up_config = mServicerSpaceInfo.up_config;
      mServiceSpaceConfig.userinfo = mServicerSpaceInfo.userinfo;
      mServiceSpaceConfig.facevideo = mServicerSpaceInfo.facevideo;
      mServiceSpaceConfig.videos = mServicerSpaceInfo.videos;
      mServiceSpaceConfig.idcard_auth = mServicerSpaceInfo.idcard_auth;
      mServiceSpaceConfig.facevideo_example_url = mServicerSpaceInfo.facevideo_example_url;
      if (mServicerSpaceInfo.job_auth != null) {
        mServiceSpaceConfig.job_auth = mServicerSpaceInfo.job_auth;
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
   * The logged-in uid, turned into a string, is compared with mUid. A null mUid never matches,
   * because String.valueOf always returns a non-null string.
   */
  private boolean isSelf() {
    return TextUtils.equals(String.valueOf(AppConfig.uid.get()), mUid);
  }

  /**
   * The first item offers to add to the blacklist when is_black is 0. If info is missing or
   * is_black is anything else, it offers to remove. On a click, item 0 calls addBlack or
   * cancelBlack based on is_black at that moment, and item 1 opens the report url.
   */
  private void showReportBlackMenu() {
    Bundle bundle = new Bundle();
    String[] data;
    if (mServicerSpaceInfo != null && mServicerSpaceInfo.is_black == 0) { //0是非黑名单，1是黑名单
      data = new String[] {"拉黑", "举报"};
    } else {
      data = new String[] {"取消拉黑", "举报"};
    }
    bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, data);
    WhiteListDialogFragment dpf = WhiteListDialogFragment.createInstance(bundle);
    dpf.show(getChildFragmentManager(), "tag");
    dpf.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
      @Override public void OnItemClicked(int position) {
        if (mServicerSpaceInfo == null) {
          return;
        }
        if (position == 0) {
          if (mServicerSpaceInfo.is_black == 0) {
            viewModel.addBlack(mUid, "home");
          } else {
            viewModel.cancelBlack(mUid, "home");
          }
        } else if (position == 1) {
          viewModel.reportUrl(mServicerSpaceInfo.report_url);
        }
      }

      @Override public void onCancelClicked() {

      }
    });
  }

  /**
   * The dialog is built only once, so later calls show it again with the message it was created
   * with. Confirming clears the cache and reloads.
   */
  private void showConfirmDialog(PriceChanged model) {
    if (mConfirmDialog == null) {
      mConfirmDialog = new ConfirmDialog(mContext);
      mConfirmDialog
          .setMessage(model.msg)
          .setLeftTitle("我知道了")
          .onlyShowOK()
          .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override public void onConfirm(ConfirmDialog dialog) {
              dialog.dismiss();
              if (mServicerSpaceInfo != null) {                                                     //刷新数据不能使用缓存
                mServicerSpaceInfo = null;
              }
              loadData(false);
            }
          });
    }
    mConfirmDialog.show();
  }

  /**
   * The null check prevents registering twice. The headset-plug action is added only on Lollipop
   * and later; the noisy-audio and two Bluetooth actions are always added.
   */
  private void registerHeadsetPlugReceiver() {
    if (headsetPlugReceiver == null) {
      headsetPlugReceiver = new HeadsetPlugReceiver();
      IntentFilter intentFilter = new IntentFilter();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
      }
      intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
      intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
      intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

      mContext.registerReceiver(headsetPlugReceiver, intentFilter);
    }
  }

  /**
   * Sets both flags: isFromAddBlack stops the next onActivityCreated from pushing a second "s",
   * and hasRefreshData makes the coming setData update the existing adapter.
   */
  @Subscribe(code = EventType.OBSERVABLE_REFRESH_SPACE, threadMode = ThreadMode.MAIN)
  public void refreshData(String from) {
    if (mServicerSpaceInfo != null) {//刷新数据不能使用缓存
      mServicerSpaceInfo = null;
    }

    isFromAddBlack = true;
    hasRefreshData = true;

    loadData(false);
  }

  @Subscribe(code = EventType.OBSERVABLE_CLOSE_SKILL_SPACE, threadMode = ThreadMode.MAIN)
  public void closePage(String page) {
    Navigator.goBack();
  }

  @Subscribe(code = EventType.OBSERVABLE_COLLECT_USER_SUCCESS, threadMode = ThreadMode.MAIN)
  public void onCollectUser(WishButton wishButton) {
    MLog.i("wishButton.uid = " + wishButton.uid);
    MLog.i("wishButton.status = " + wishButton.status);
    changeWishSuccess(wishButton);
  }

  /**
   * Status 1 posts wishNew minus 1 and asks wish lists to refresh, and status 2 posts wishNew plus
   * 1. Status 3 or any other value posts 0. For example, with wishNew at 5 these give 4, 6 and 0.
   */
  @Subscribe(code = EventType.OBSERVABLE_COLLECT_VIP_USER_SUCCESS, threadMode = ThreadMode.MAIN)
  public void onVipCollectUser(AjaxResultBlock data) {

    WishButton wishBtn = data.wish_btn;
    if (wishBtn != null) {

      int collectCount = 0;
      switch (wishBtn.status) {
        case 1:
          collectCount = AppConfig.wishNew.get() - 1;
          RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
          break;
        case 2:
          collectCount = AppConfig.wishNew.get() + 1;
          break;
        case 3:
          MLog.i("response.wish_btn.status-->" + wishBtn.status);
          break;
      }
      RxBus.get().post(new SyncMessageCount(collectCount));
      changeWishSuccess(wishBtn);
    }
  }

  /**
   * Reloads with hasRefreshData set but does not touch isFromAddBlack, then asks for a user info
   * update.
   */
  @Subscribe(code = EventType.UPDATE_SPACE_DATA_CODE, threadMode = ThreadMode.MAIN)
  public void updateSpaceData(String toast) {
    if (mServicerSpaceInfo != null) {//刷新数据不能使用缓存
      mServicerSpaceInfo = null;
    }
    hasRefreshData = true;
    loadData(false);
    RxBus.get().post(EventType.OBSERVABLE_UPDATE_USER_INFO, new Bundle());
  }

  /**
   * Cancels the blacklist for this page's mUid; black_uid is only logged.
   */
  @Subscribe(code = EventType.CANCEL_BLACK_USER, threadMode = ThreadMode.MAIN)
  public void onCancelBlack(String black_uid) {
    MLog.i("black_uid = " + black_uid);
    MLog.i("mUid = " + mUid);
    if (viewModel != null) {
      viewModel.cancelBlack(mUid, "home");
    }
  }

  /**
   * Updates has_buy and buy_num on the first cached video with the same video_id, then marks the
   * data for refresh without reloading. For example, buying video 7 changes only item 7, and the
   * adapter gets it on the next setData.
   */
  @Subscribe(code = EventType.OBSERVABLE_BUG_VIDEO_SUCCESS, threadMode = ThreadMode.MAIN)
  public void onBuyVideoSuccess(Video video) {
    MLog.i("refreshData video.has_buy = " + video.has_buy);
    if (mServicerSpaceInfo == null) {
      return;
    }
    List<Video> videoList = mServicerSpaceInfo.videos;
    if (videoList == null || videoList.size() <= 0) {
      return;
    }
    for (Video item : videoList) {
      if (video.video_id == item.video_id) {
        item.has_buy = video.has_buy;
        item.buy_num = video.buy_num;
        hasRefreshData = true;
        break;
      }
    }
  }

  /**
   * Both diamond events overwrite account_money only when a non-empty gift list is cached, so a
   * later gift panel shows the new balance.
   */
  @Subscribe(code = EventType.COMMON_DIAMOND_RECHARGE_CODE, threadMode = ThreadMode.MAIN)
  public void onDiamondRecharge(Bundle bundle) {
    int diamond = bundle.getInt("diamond");
    MLog.i("onDiamondRecharge diamond = " + diamond);
    if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null
        && mServicerSpaceInfo.gift.gift_list.size() > 0) {
      mServicerSpaceInfo.gift.account_money = String.valueOf(diamond);
    }
  }

  @Subscribe(code = EventType.USER_BUY_DIAMONDS, threadMode = ThreadMode.MAIN)
  public void onUserBuyDiamonds(String diamond) {
    MLog.i("onUserBuyDiamonds diamond = " + diamond);
    if (mServicerSpaceInfo != null && mServicerSpaceInfo.gift != null
        && mServicerSpaceInfo.gift.gift_list.size() > 0) {
      mServicerSpaceInfo.gift.account_money = diamond;
    }
  }

  /**
   * Only wx_sell in the cached info is refreshed; the adapter is not told.
   */
  @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
  public void onBuyMedalVipSuccess(Bundle bundle) {
    MLog.i("-->onBuyMedalVipSuccess");
    MLog.i("mUid = " + mUid);
    Apis.refreshUserCard(mUid, new ResponseListener<CallVideoInfo>() {
      @Override public void onResponse(CallVideoInfo callVideoInfo) {
        if (mServicerSpaceInfo != null && callVideoInfo.chat_card_info != null) {
          mServicerSpaceInfo.wx_sell = callVideoInfo.chat_card_info.wx_sell;
        }
      }

      @Override public void onErrorResponse(Exception exception) {
        MLog.e("onErrorResponse = " + exception.getMessage());
      }
    });
  }

  /**
   * The send is tagged "coach_index" with the current time. On an OK response it stores the new
   * balance, then plays the gift animation if the gift id is known to LiveGiftDataManager and the
   * managers are alive. It reloads the gift config when the view model asks for that. A non-OK
   * response shows its message.
   */
  private void sendGift(final int gift_id, String receive_uid) {
    Apis.postGiftSend(String.valueOf(gift_id), receive_uid, "coach_index",
        String.valueOf(TimeHelper.getCurrentTime()), new ResponseListener<SendMessageEvent>() {
          @Override public void onResponse(SendMessageEvent event) {
            if (event.ok == HttpRespondCode.OK) {
              if (mServicerSpaceInfo != null
                  && mServicerSpaceInfo.gift != null
                  && mServicerSpaceInfo.gift.gift_list.size() > 0) {
                mServicerSpaceInfo.gift.account_money = event.account_money;
              }

              VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(gift_id);
              if (videoGiftInfo != null
                  && mLiveGiftActionManager != null
                  && mLiveGiftLayoutManager != null) {
                mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                mLiveGiftActionManager.addGift(videoGiftInfo);
              }

              if (viewModel.needReLoadGiftConfig()) {
                viewModel.getGiftConfig(mUid, true);
              }
            } else {
              if (!TextUtils.isEmpty(event.msg)) {
                ToastUtils.showToast(event.msg);
              }
            }
          }

          @Override public void onErrorResponse(Exception exception) {
            ToastUtils.showToast(exception.getMessage());
          }
        });
  }

  /**
   * Opens only when a non-empty gift list is cached. Sending with no gift picked shows a banner.
   * Otherwise the dialog is dismissed before sendGift runs.
   */
  @Override public void onShowGiftPanel() {
    if (mServicerSpaceInfo != null
        && mServicerSpaceInfo.gift != null
        && mServicerSpaceInfo.gift.gift_list.size() > 0) {
      mSendGiftDialog = new SendGiftDialog(mContext, mServicerSpaceInfo.gift);
      mSendGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
        @Override public void onSend(VideoGiftInfo videoGift) {
          if (videoGift == null) {
            showBannerTips("请选择一个礼物");
          } else {
            if (mSendGiftDialog != null) {
              mSendGiftDialog.dismiss();
              mSendGiftDialog = null;
            }
            sendGift(videoGift.gift_id, mUid);
          }
        }
      });
      mSendGiftDialog.show();
    }
  }

  /**
   * The three stored flags are checked in a chain, and each is cleared only when it is reached.
   * For example, if goto-order is true and from-home is false, only goto-order is cleared and no
   * dialog is shown.
   */
  private void callHangup() {
    MLog.i("hasCallVideoChatGotoOrder = " + String.valueOf(AppConfig.hasCallVideoChatGotoOrder.get()));
    MLog.e("==>showGotoPublishOrder = " + String.valueOf(AppConfig.showGotoPublishOrder.get()));
    MLog.i("hasCallVideoChatFromHome = " + String.valueOf(AppConfig.hasCallVideoChatFromHome.get()));

    if (AppConfig.hasCallVideoChatGotoOrder.get()) {
      AppConfig.hasCallVideoChatGotoOrder.put(false);
      if (AppConfig.hasCallVideoChatFromHome.get()) {
        AppConfig.hasCallVideoChatFromHome.put(false);
        if (AppConfig.showGotoPublishOrder.get()) {
          AppConfig.showGotoPublishOrder.put(false);
          showVideoChatOrderHintDialog();
        }
      }
    }
  }

  /**
   * Choosing publish opens the publish screen after a 100 ms delay on mHandler; cancel does
   * nothing.
   */
  private void showVideoChatOrderHintDialog() {
    mVideoChatOrderHintDialog = new VideoChatOrderHintDialog(mContext,
        new VideoChatOrderHintDialog.OnSelectListener() {
          @Override public void onPublish() {
            mHandler.postDelayed(new Runnable() {
              @Override public void run() {
                Navigator.goToPublishHomeFragment();
              }
            }, 100);
          }

          @Override public void onCancel() {

          }
        });
    mVideoChatOrderHintDialog.show();
  }

  /**
   * deleteFeed also posts this code after a successful delete, alongside its own adapter update.
   */
  @Subscribe(code = EventType.FEED_STATUS_DELETE_CALLBACK, threadMode = ThreadMode.MAIN)
  public void onDeleteStatusCallback(Bundle bundle) {
    long feedId = bundle.getLong("feedId");
    if (mPageAdapter != null) {
      mPageAdapter.deleteFeed(feedId);
      RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
    }
  }

  /**
   * Opens the more menu for a feed: delete goes through deleteFeed, and report opens the report
   * screen for that feed.
   */
  @Subscribe(code = EventType.HOME_FEED_STATUS_DELETE, threadMode = ThreadMode.MAIN)
  public void onDeleteStatus(Bundle bundle) {
    mMoreDialogFragment = StatusMoreDialogFragment.createInstance(bundle,
        new StatusMoreDialogFragment.OnSelectedListener() {
          @Override public void onStatusDelete(long statusUid, long feedId) {
            deleteFeed(feedId);
          }

          @Override public void onStatusReport(long statusUid, long feedId) {
            Navigator.goToStatusReport(feedId);
          }
        });
    mMoreDialogFragment.show(getChildFragmentManager(), "showStatusMoreDialog");
  }

  /**
   * On success it removes the feed from the adapter, resets status lists, shows a toast and posts
   * the delete callback with the feed id. Failures go to showErrorMessage.
   */
  private void deleteFeed(final long feedId) {
    Apis.deleteFeed(feedId, new ResponseListener<BaseInfo>() {
      @Override public void onResponse(BaseInfo response) {
        if (mPageAdapter != null) {
          mPageAdapter.deleteFeed(feedId);
          RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
        }
        ToastUtils.showToast("删除成功");
        Bundle bundle = new Bundle();
        bundle.putLong("feedId", feedId);
        RxBus.get().post(EventType.HOME_FEED_STATUS_DELETE_CALLBACK, bundle);
      }

      @Override public void onErrorResponse(Exception exception) {
        showErrorMessage(exception);
      }
    });
  }

  /**
   * Resets status lists first and asks the adapter to reload its status data 200 ms later.
   */
  @Subscribe(code = EventType.OPEN_PUBLISH_STATUS_LIST, threadMode = ThreadMode.MAIN)
  public void onRefreshData(Bundle data) {
    RxBus.get().post(EventType.RESET_STATUS_LIST_DATA, new Bundle());
    mHandler.postDelayed(new Runnable() {
      @Override public void run() {
        if (mPageAdapter != null) {
          mPageAdapter.refreshMyStatusData();
        }
      }
    }, 200);
  }

  /**
   * A one-item menu whose only entry copies the status text to the clipboard.
   */
  @Subscribe(code = EventType.FEED_SHOW_COPY_CODE, threadMode = ThreadMode.MAIN)
  public void onShowCopyDialog(final StatusInfo statusInfo) {
    Bundle bundle = new Bundle();
    String[] data;

    data = new String[] {"复制"};
    bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, data);
    mCopyDialog = WhiteListDialog.createInstance(bundle);
    mCopyDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
      @Override public void OnItemClicked(int position) {
        if (position == 0) {
          ClipboardUtils.copy(mContext, statusInfo.content);
          ToastUtils.showToast("已复制");
        }
      }

      @Override public void onCancelClicked() {
      }
    });
    mCopyDialog.show(getChildFragmentManager(), "showCopyDialog");
  }

  /**
   * Opens chat only when a nickname is known. mUid must parse as a long; otherwise Long.parseLong
   * throws NumberFormatException.
   */
  @Override public void onClickChat() {
    if (mServicerSpaceInfo != null && mServicerSpaceInfo.userinfo != null
        && !TextUtils.isEmpty(mServicerSpaceInfo.userinfo.nickname)) {
      Bundle bundle = new Bundle();
      bundle.putString("nickname", mServicerSpaceInfo.userinfo.nickname);
      bundle.putLong("chat_uid", Long.parseLong(mUid));
      bundle.putString("sid", "home");
      Navigator.goToChat(bundle);
    }
  }
}
