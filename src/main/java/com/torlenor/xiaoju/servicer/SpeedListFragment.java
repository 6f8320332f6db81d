/*
 * Shows the list of speedy orders a service worker can grab, together with a "rocket" widget and a
 * side panel of luck activities. The data path runs from loadData, which asks SpeedListViewModel
 * to fetch, to setData, which gets the result and sets up the empty view, the rocket and the
 * panel. A cell tap goes to onClick, then through the location permission check to location(),
 * which calls viewModel.grabOrder; the outcome comes back in onGrabOrderResult. RxBus subscribers
 * for city, switch, order and guide events reuse the same refresh path. The last tapped cell and
 * the single active RocketCountDownTimer are held in fields shared across these steps.
 */
package com.torlenor.xiaoju.servicer;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseListAdapter;
import com.solnevel.beyond.core.IModel;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.permission.OnPermission;
import com.solnevel.beyond.permission.Permission;
import com.solnevel.beyond.permission.XPermissions;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.MainActivity;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.customer.conts.CustomerConstants;
import com.torlenor.xiaoju.dialog.CityDialogFragment;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.GrabOrderConfirmDialog;
import com.torlenor.xiaoju.dialog.GrabOrderHintDialog;
import com.torlenor.xiaoju.guide.ClientGuideFragment;
import com.torlenor.xiaoju.home3.adapter.LuckActivityAdapter;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.utils.HttpRespondCode;
import com.torlenor.xiaoju.servicer.model.GrabOrderResult;
import com.torlenor.xiaoju.servicer.model.LuckActivityInfo;
import com.torlenor.xiaoju.servicer.model.PrivilegeAlert;
import com.torlenor.xiaoju.servicer.model.Rocket;
import com.torlenor.xiaoju.servicer.model.ShowAlert;
import com.torlenor.xiaoju.servicer.model.SpeedInfo;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.servicer.model.SpeedListInfo;
import com.torlenor.xiaoju.servicer.model.SpeedListRequest;
import com.torlenor.xiaoju.servicer.model.SpeedOnLineListCellModel;
import com.torlenor.xiaoju.servicer.model.SpeedySwitch;
import com.torlenor.xiaoju.servicer.model.TopRocket;
import com.torlenor.xiaoju.servicer.view.OnSpeedListCallback;
import com.torlenor.xiaoju.servicer.view.SpeedListView;
import com.torlenor.xiaoju.servicer.viewmodel.SpeedListViewModel;
import com.torlenor.xiaoju.servicer.widget.RocketCountDownTimer;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SpeedListFragment extends BaseListFragment<SpeedListRequest, SpeedListView, SpeedListViewModel> implements
  SpeedListView, FlexibleDividerDecoration.SizeProvider, OnSpeedListCallback{
  private static final String TAG = "SpeedListFragment";
  private FrameLayout fl_content;
  private RelativeLayout toolbar_right_icon;
  private TextView tvPullRefresh;
  private GrabOrderHintDialog mGrabOrderHintDialog;
  private ImageView iv_new_msg;
  private LinearLayout mRocketView;
  private ImageView mRtTipsIv;
  private ImageView mRtStopIv;
  private GifImageView mRtGif;
  private TextView mCdTv;
  private View mRocketInView;
  /**
   * The one running rocket countdown; each place that builds a new timer cancels and clears the
   * old one first, so two timers never write to mCdTv at once.
   */
  private RocketCountDownTimer mRocketCountDownTimer;
  private ConfirmDialog2 mBuyRocketDialog;
  /**
   * Becomes true once the rocket intro page has been opened and is reset only in onDestroy, so the
   * intro page opens at most once per fragment instance and later taps call getTopRocket instead.
   */
  private boolean mIsRocketClicked = false;
  private ConfirmDialog mGrabLimitedDialog;
  private ConfirmDialog mChangeCityDialog;
  private ConfirmDialog mGrabLBSLimitedDialog;
  private FrameLayout flLuckActivityPanel;
  private RecyclerView mRecyclerLuckActivity;
  private LuckActivityAdapter mLuckActivityAdapter;
  /**
   * Replaced on every setData; the scroll listener reads it to decide whether the luck panel
   * should slide in or out.
   */
  private ArrayList<LuckActivityInfo> mLuckActivityList;
  /**
   * The cell tapped last, saved by onClick so that location() can still find it after the
   * permission request has finished.
   */
  private SpeedListCellModel mSpeedListCellModel;
  private GrabOrderConfirmDialog mGrabOrderConfirmDialog;
  private SpeedListAdapter mSpeedListAdapter;

  public static SpeedListFragment newInstance() {
    SpeedListFragment fragment = new SpeedListFragment();
    return fragment;
  }

  protected int getLayoutRes() {
    return R.layout.vdb_speedy_list;
  }

  /**
   * Hides the host's action bar each time this page is bound; does nothing while no host is
   * attached.
   */
  @Override
  public void rebindActionBar() {
    if (mPageFragmentHost != null) {
      mPageFragmentHost.toggleActionBar(false);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The call to super.onViewCreated must come first, because setLuckActivityScrollListener below
    // attaches to the inherited mRecyclerView.
    super.onViewCreated(view, savedInstanceState);
    fl_content = (FrameLayout) findViewById(R.id.fl_content);
    toolbar_right_icon = (RelativeLayout) findViewById(R.id.toolbar_right_icon);
    iv_new_msg = (ImageView) findViewById(R.id.iv_new_msg);
    mRocketView = (LinearLayout) findViewById(R.id.ll_rt);
    mRtTipsIv = (ImageView) findViewById(R.id.iv_rt_tips);
    mRtStopIv = (ImageView) findViewById(R.id.iv_stop_rt);
    mRtGif = (GifImageView) findViewById(R.id.gif_rt);
    mCdTv = (TextView) findViewById(R.id.tv_cd);
    mRocketInView = findViewById(R.id.ll_rocket);
    flLuckActivityPanel = (FrameLayout) findViewById(R.id.fl_luck_activity_panel);
    mRecyclerLuckActivity = (RecyclerView) findViewById(R.id.recycler_luck_activity);
    setLuckActivityScrollListener();
    tvPullRefresh = (TextView) findViewById(R.id.tv_pull_refresh);
    // Tapping the "pull to refresh" banner runs the same hide, scroll-to-top and refresh steps as
    // cancelOrderForce.
    RxView.clicks(tvPullRefresh, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        hidePullRefreshView();
        scrollToTop();
        autoRefresh();
      }
    });
    // Switches to the wait-grab page when the host is on it, otherwise to the customer home page;
    // the host is cast to DatingPageHost, so it must implement that type.
    RxView.clicks(toolbar_right_icon, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        if (mPageFragmentHost == null) {
          return;
        }
        boolean isWaitGrabPage = ((DatingPageHost) mPageFragmentHost).isWaitGrabPage();
        MLog.i(TAG, "isWaitGrabPage = " + isWaitGrabPage);
        if (isWaitGrabPage) {
          ((DatingPageHost) mPageFragmentHost).showWaitGrabPage(false);
        } else {
          ((DatingPageHost) mPageFragmentHost).showCustomerHomePage(false);
        }
      }
    });


  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    MLog.i("onActivityCreated");
    super.onActivityCreated(savedInstanceState);
    // Asks the host for a non-translucent status bar; skipped when no host is attached.
    if (mPageFragmentHost != null) {
      mPageFragmentHost.translucentStatusBar(false);
    }
  }

  @Override
  protected SpeedListRequest getList() {
    return new SpeedListRequest();
  }

  @Override
  public void loadData(boolean isPullToRefresh) {
    // Nothing is requested when there is no view model or no logged-in user, so setData is not
    // called in that case.
    if (viewModel != null && UserManager.get().isLogin()) {
      viewModel.loadListData(isPullToRefresh);
    }
  }

  @Subscribe(code = EventType.OBSERVABLE_SHOW_CLIENT_GUIDE, threadMode = ThreadMode.MAIN)
  public void showGuide(String s) {
    // Shows the client guide only while the stored flag is 0. The flag is set to 1 before the
    // activity check, so an event that arrives with no activity also uses up the one-time guide.
    if (AppConfig.showClientOrNot.get().intValue() == 0) {
      AppConfig.showClientOrNot.put(1);
      if (getActivity() != null) {
        // The activity is cast to MainActivity; the anchor's position on screen and its size tell
        // ClientGuideFragment where to place itself.
        ImageView anchorView = ((MainActivity) getActivity()).getAnchorView();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        ClientGuideFragment clientGuideFragment = new ClientGuideFragment(location, anchorView.getWidth(), anchorView.getHeight());
        clientGuideFragment.show(getChildFragmentManager(), "speedGuideFragment");
      }
    }
  }


  @Subscribe(code = EventType.OBSERVABLE_CHANGE_CITY, threadMode = ThreadMode.MAIN)
  public void changeCity(String s) {
    loadData(true);
  }

  @Subscribe(code = EventType.OBSERVABLE_CANCEL_ORDER_FORCE, threadMode = ThreadMode.MAIN)
  public void cancelOrderForce(String s) {
    hidePullRefreshView();
    scrollToTop();
    autoRefresh();
  }


  @Subscribe(code = EventType.OBSERVABLE_UPDATE_SPEEDY_SWITCH, threadMode = ThreadMode.MAIN)
  public void updateSpeedySwitch(String s) {
    hidePullRefreshView();
    loadData(true);
  }

  @Subscribe(code = EventType.OBSERVABLE_UPDATE_SERVICE_CITY, threadMode = ThreadMode.MAIN)
  public void updateServiceCity(Bundle bundle) {
    if (null != bundle) {
      String prov = bundle.getString("prov");
      String city = bundle.getString("city");
      MLog.i(TAG, "prov =" + prov);
      MLog.i(TAG, "city =" + city);

      SpeedListInfo response = mList.getResponse();
      if (response != null) {
        response.service_prov = prov;
        response.service_city = city;
      }

      SpeedySwitch speedySwitch;
      for (IModel model : mList.getItems()) {
        if (model instanceof SpeedySwitch) {
          speedySwitch = (SpeedySwitch) model;
          speedySwitch.service_city = city;
          speedySwitch.service_prov = prov;
          break;
        }
      }

      viewModel.serviceCitySet(prov, city);

      hidePullRefreshView();
      loadData(true);
    }
  }

  @Subscribe(code = EventType.OBSERVABLE_FROM_SPEEDY_SPACE, threadMode = ThreadMode.MAIN)
  public void showCityDialog(String s) {
    SpeedListInfo response = mList.getResponse();
    if (response != null) {
      CityDialogFragment fragment = CityDialogFragment.createInstance(response.service_prov, response.service_city);
      fragment.setFromCode(EventType.OBSERVABLE_UPDATE_SERVICE_CITY);
      fragment.show(getFragmentManager(), "tag");
    }
  }


  @Override
  protected void setOnItemClickListeners() {
    super.setOnItemClickListeners();
    // Registers this fragment as the cell callback, so the adapter's taps arrive in onClick below.
    mAdapter.setOnItemClickListener3(this);
  }

  @Override
  protected SpeedListViewModel createViewModel() {
    return new SpeedListViewModel();
  }

  @Override
  protected BaseListAdapter createAdapter(SpeedListRequest list) {
    // Keeps a typed reference to the adapter as well as returning it to the base class.
    mSpeedListAdapter = new SpeedListAdapter(list, this);
    return mSpeedListAdapter;
  }

  @Override
  protected void addItemDecoration() {
    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
      .colorResId(R.color.nav_view_background_color).sizeProvider(this).showLastDivider().build());
  }


  @Override
  public int dividerSize(int position, RecyclerView parent) {
    return mContext.getResources().getDimensionPixelSize(R.dimen.horizontal_divider_height);
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void setData(SpeedListRequest list) {
    // The base class stores the list first; the lines below then read mList and viewModel, which
    // that call has updated.
    super.setData(list);
    if (list.isPullToRefresh()) {
      hidePullRefreshView();
    }
    if (viewModel.isEmpty()) {
      showEmptyMessage(fl_content, R.drawable.blank_page_qiangdan, viewModel.getEmptyMessage());
    } else {
      hideEmptyView();
    }
    // The click handler reads mList.getResponse().rocket at tap time, not this captured value, so
    // it sees the rocket that initRocketClicked stores after a successful top request.
    final Rocket rocket = mList.getResponse().rocket;
    if (null != rocket) {
      mRocketView.setVisibility(View.VISIBLE);
      initRocketView(rocket);
      RxView.clicks(mRocketInView, new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
          initRocketClicked(mList.getResponse().rocket);
        }
      });
    } else {
      mRocketView.setVisibility(View.GONE);
    }

    mLuckActivityList = list.getLuckActivityList();
    // A new layout manager and adapter are built on each load; an empty or null list hides the
    // panel.
    if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
      flLuckActivityPanel.setVisibility(View.VISIBLE);
      mRecyclerLuckActivity.setLayoutManager(new LinearLayoutManager(mContext));
      mLuckActivityAdapter = new LuckActivityAdapter(mContext, mLuckActivityList);
      mRecyclerLuckActivity.setAdapter(mLuckActivityAdapter);
    } else {
      flLuckActivityPanel.setVisibility(View.GONE);
    }

  }

  /**
   * The tips icon shows only while the stored tips flag is on, the rocket has an intro URL and its
   * type is 1. Type 1 shows the rocket GIF. Type 2 shows the countdown text, with the GIF loaded
   * but hidden. Any other type shows the stop icon.
   */
  private void initRocketView(Rocket rocket) {
    if (AppConfig.showRocketTips.get().booleanValue()) {
      if (!TextUtils.isEmpty(rocket.intro_url)&& rocket.type == 1) {
        mRtTipsIv.setVisibility(View.VISIBLE);
      } else {
        mRtTipsIv.setVisibility(View.GONE);
      }
    } else {
      mRtTipsIv.setVisibility(View.GONE);
    }
    if (rocket.type == 1) {
      mRtStopIv.setVisibility(View.GONE);
      mRtGif.setVisibility(View.VISIBLE);
      mCdTv.setVisibility(View.GONE);
      try {
        final GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
        mRtGif.setImageDrawable(gifDrawable);
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if (rocket.type == 2) {
      mRtStopIv.setVisibility(View.GONE);
      mRtGif.setVisibility(View.GONE);
      mCdTv.setVisibility(View.VISIBLE);
      try {
        final GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
        mRtGif.setImageDrawable(gifDrawable);
      } catch (IOException e) {
        e.printStackTrace();
      }
      if (null != mRocketCountDownTimer) {
        mRocketCountDownTimer.cancel();
        mRocketCountDownTimer = null;
      }
      // The countdown is in seconds and the timer takes milliseconds, e.g. countdown 30 gives
      // 30000. When it ends, the GIF replaces the countdown text.
      mRocketCountDownTimer = new RocketCountDownTimer(rocket.countdown * 1000, mCdTv, new RocketCountDownTimer.ICountFinish() {
        @Override
        public void onCountOver() {
          mRtStopIv.setVisibility(View.GONE);
          mRtGif.setVisibility(View.VISIBLE);
          mCdTv.setVisibility(View.GONE);
        }
      });
      mRocketCountDownTimer.start();
    } else {
      mRtStopIv.setVisibility(View.VISIBLE);
      mRtGif.setVisibility(View.GONE);
      mCdTv.setVisibility(View.GONE);
    }
    // Dismissing the tips clears intro_url on this Rocket, so initRocketClicked goes to the top
    // request. It also clears the view model's refresh flag and turns the stored tips flag off, so
    // later initRocketView calls keep the icon hidden.
    RxView.clicks(mRtTipsIv, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        rocket.intro_url = "";
        mRtTipsIv.setVisibility(View.GONE);
        viewModel.mIsNeedRefresh = false;
        AppConfig.showRocketTips.put(false);
      }
    });
  }

  private void initRocketClicked(final Rocket rocket) {
    // The first tap with an intro URL opens the web page and marks the list for a refresh. Every
    // other tap asks the server to top the rocket.
    if (!mIsRocketClicked && !TextUtils.isEmpty(rocket.intro_url)) {
      viewModel.mIsNeedRefresh = true;
      Navigator.goToWebFragment(rocket.intro_url);
      mIsRocketClicked = true;
    } else {
      Apis.getTopRocket(new ResponseListener<TopRocket>() {
        @Override
        public void onResponse(TopRocket response) {
          MLog.i("response.ok = " + response.ok);
          // On OK the widget is redrawn and the returned rocket replaces the cached one. On 2 the
          // user is offered a purchase. Other codes show nothing.
          if (response.ok == HttpRespondCode.OK) {
            setRocket(response);
            mList.getResponse().rocket = response.rocket;
          } else if (response.ok == 2) {
            // A new purchase dialog is built for each response of code 2 and stored in the field,
            // so onDestroyView can dismiss the latest one.
            mBuyRocketDialog = new ConfirmDialog2(mContext);
            mBuyRocketDialog.setMessage(response.tip_msg);
            mBuyRocketDialog.setLeftTitle("取消");
            mBuyRocketDialog.setRightTitle("确定");
            mBuyRocketDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
              @Override
              public void onCancel(ConfirmDialog2 dialog) {
                mBuyRocketDialog.dismiss();
              }
            });

            mBuyRocketDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
              @Override
              public void onConfirm(ConfirmDialog2 dialog) {
                mBuyRocketDialog.dismiss();
                // A confirmed purchase calls buyTopRocket and passes its response straight to
                // setRocket.
                Apis.buyTopRocket(new ResponseListener<TopRocket>() {
                  @Override
                  public void onResponse(TopRocket response) {
                    setRocket(response);
                  }

                  @Override
                  public void onErrorResponse(Exception exception) {
                    // Network errors show the exception message as a banner, and only when the
                    // message is not empty.
                    if (!TextUtils.isEmpty(exception.getMessage()))
                      showBannerTips(exception.getMessage());
                  }
                });
              }
            });
            mBuyRocketDialog.show();
          }
        }

        @Override
        public void onErrorResponse(Exception exception) {
          if (!TextUtils.isEmpty(exception.getMessage()))
            showBannerTips(exception.getMessage());
        }
      });
    }
  }

  @Override
  public void onClick(View view, SpeedListCellModel model, int position, int stateType) {

    // Saved before anything else, because location() reads this field, possibly later, after the
    // permission callback.
    mSpeedListCellModel = model;
    // Online cells react only to states 0 (grab) and 1 (limited); states 2 (open store) and 3
    // (open chat) work only for other cells. Any other state does nothing.
    if (model instanceof SpeedOnLineListCellModel) {
      if (stateType == 0) {
        locationPermissionCheck();
      } else if (stateType == 1) {
        showLimitedDialog();
      }
    } else {
      if (stateType == 0) {
        locationPermissionCheck();
      } else if (stateType == 1) {
        showLimitedDialog();
      } else if (stateType == 2) {
        Navigator.goToStoreDetail(model.getShopId(), CustomerConstants.FROM_CODE_SPEED_LIST);
      } else if (stateType == 3) {
        // The chat screen gets the cell's chat id and nickname as bundle extras.
        Bundle bundle = new Bundle();
        bundle.putLong("chat_uid", model.getChatId());
        bundle.putString("nickname", model.getNickName());
        Navigator.goToChat(bundle);
      }
    }

  }

  private void showLimitedDialog() {
    // Without a view model or a privilege alert no dialog is shown.
    if (viewModel != null) {
      PrivilegeAlert privilegeAlert = viewModel.getPrivilegeAlert();
      if (privilegeAlert != null) {
        mGrabLimitedDialog = new ConfirmDialog(mContext);
        mGrabLimitedDialog.setTitle(privilegeAlert.title);
        mGrabLimitedDialog.setMessage(privilegeAlert.content);
        mGrabLimitedDialog.setLeftTitle(privilegeAlert.enter_lable);
        mGrabLimitedDialog.onlyShowOK();
        mGrabLimitedDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
          @Override
          public void onConfirm(ConfirmDialog dialog) {
            dialog.dismiss();
          }
        });
        mGrabLimitedDialog.show();
      }
    }
  }

  private void locationPermissionCheck() {
    if (XPermissions.isHasPermission(mContext, Permission.Group.LOCATION)) {
      location();
    } else {
      // The request repeats through constantRequest. A "quick" denial opens the app's permission
      // settings; any other denial is only logged.
      XPermissions.with((Activity) mContext).constantRequest()
        .permission(Permission.Group.LOCATION)
        .request(new OnPermission() {
          @Override
          public void hasPermission(List<String> granted, boolean isAll) {
            location();
          }

          @Override
          public void noPermission(List<String> denied, boolean quick) {
            if (quick) {
              XPermissions.gotoPermissionSettings(mContext);
            } else {
              MLog.i("获取权限失败");
            }
          }
        });
    }

  }





  @Override
  public void onGrabOrderResult(GrabOrderResult grabOrderResult) {
    // Every known status refreshes the row through viewModel.refresh. YI_QIANG, YI_BEI_QIANG and
    // YI_CANCEL also show the server message. An unknown status shows the message without a
    // refresh. A null result is ignored.
    if (grabOrderResult != null) {
      int status = grabOrderResult.status;
      int grabOrderId = grabOrderResult.speedy_id;
      String statusTips = grabOrderResult.status_tips;
      int waitGrab = grabOrderResult.is_show_hi;

      switch (status) {
        case SpeedInfo.CAN_QIANG:
          viewModel.refresh(grabOrderId, status, statusTips, waitGrab);
          break;
        case SpeedInfo.YI_QIANG:
          showBannerTips(grabOrderResult.msg);
          viewModel.refresh(grabOrderId, status, statusTips, waitGrab);
          break;
        case SpeedInfo.YI_BEI_QIANG:
          showBannerTips(grabOrderResult.msg);
          viewModel.refresh(grabOrderId, status, statusTips, waitGrab);
          break;
        case SpeedInfo.YI_COMPLETE:
          viewModel.refresh(grabOrderId, status, statusTips, waitGrab);
          break;
        case SpeedInfo.YI_CANCEL:
          showBannerTips(grabOrderResult.msg);
          viewModel.refresh(grabOrderId, status, statusTips, waitGrab);
          ShowAlert showAlert = grabOrderResult.show_alert;
          if (showAlert != null) {
            // The hint dialog is built with the first ShowAlert received and then reused, so later
            // cancellations show it again without the newer alert's content.
            if (mGrabOrderHintDialog == null) {
              mGrabOrderHintDialog = new GrabOrderHintDialog(mContext, showAlert);
            }
            mGrabOrderHintDialog.show();
          }
          break;
        default:
          showBannerTips(grabOrderResult.msg);
          break;
      }
    }
  }

  @Override
  public void onDestroyView() {
    MLog.i(TAG, "onDestroyView");
    // Stops the view model's countdown and dismisses and clears each dialog before
    // super.onDestroyView, so none is left showing over a view that no longer exists.
    if (viewModel != null) {
      viewModel.stopCountDownTimer();
    }
    if (mGrabOrderConfirmDialog != null) {
      mGrabOrderConfirmDialog.dismiss();
      mGrabOrderConfirmDialog = null;
    }
    if (mGrabOrderHintDialog != null) {
      mGrabOrderHintDialog.dismiss();
      mGrabOrderHintDialog = null;
    }
    if (mChangeCityDialog != null) {
      mChangeCityDialog.dismiss();
      mChangeCityDialog = null;
    }
    if (mGrabLimitedDialog != null) {
      mGrabLimitedDialog.dismiss();
      mGrabLimitedDialog = null;
    }

    if (mGrabLBSLimitedDialog != null) {
      mGrabLBSLimitedDialog.dismiss();
      mGrabLBSLimitedDialog = null;
    }
    if (mBuyRocketDialog != null) {
      mBuyRocketDialog.dismiss();
      mBuyRocketDialog = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MLog.i(TAG, "onCreate");
    // Posts the service-worker notice event on the inherited handler 2000 ms after creation.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        RxBus.get().post(EventType.SHOW_SERVICE_WORKER_NOTICE, new Bundle());
      }
    }, 2000);
  }

  @Override
  public void onDestroy() {
    MLog.i(TAG, "onDestroy");
    // Resets the flag, so a new instance will open the rocket intro page again on its first tap.
    mIsRocketClicked = false;
    super.onDestroy();
  }

  @Subscribe(code = EventType.OBSERVABLE_SPEEDY_NEW_ORDER, threadMode = ThreadMode.MAIN)
  public void orderbyPayTips(String pageName) {
    // A new-order event triggers a refresh without hiding the banner or scrolling to the top.
    autoRefresh();
  }


  public void showRefreshView() {
    if (tvPullRefresh != null) {
      tvPullRefresh.setVisibility(View.VISIBLE);
      // The banner drops from 48dp above to 48dp below and back to its current offset in 800 ms.
      // At density 2 that is -96, then 96, then 0 px when the current offset is 0.
      float curTranslationY = tvPullRefresh.getTranslationY();
      MLog.i("curTranslationY = " + curTranslationY);
      float distance = DensityUtil.dipToPixels(mContext, 48.0f);
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvPullRefresh,
        "translationY", -distance, distance, curTranslationY);
      objectAnimator.setDuration(800);
      objectAnimator.start();
    }
  }

  public void hidePullRefreshView() {
    // Unlike showRefreshView there is no null check, so this needs tvPullRefresh to have been
    // found in onViewCreated.
    if (tvPullRefresh.getVisibility() == View.VISIBLE) {
      tvPullRefresh.setVisibility(View.GONE);
    }
  }

  public SharpCountDownTimer getCountDownTimer() {
    // Returns null while there is no view model.
    if (viewModel != null) {
      return viewModel.getSharpCountDownTimer();
    }
    return null;
  }

  @Override
  public boolean onMenuBackClick(MenuItem item) {
    return true;
  }

  @Override
  public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
    // 4097: fragment open transition, 8194: fragment close transition
    if (transit == 4097) {
      if (enter) {
        Animator animatorIn = AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_left_in);
        animatorIn.setTarget(this);
        return animatorIn;
      }
    } else if (8194 == transit) {
      if (!enter) {
        Animator animatorOut = AnimatorInflater.loadAnimator(mContext, R.animator.card_flip_right_out);
        animatorOut.setTarget(this);
        return animatorOut;
      }
    }
    return super.onCreateAnimator(transit, enter, nextAnim);
  }

  @Subscribe(code = EventType.SPEED_LIST_HIDE_SOFT_INPUT, threadMode = ThreadMode.MAIN)
  public void onHideSoftInput(String params) {
    // Hides the keyboard 50 ms after the event rather than at once.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        hideSoftKeyboard();
      }
    }, 50);
  }

  @Subscribe(code = EventType.OBSERVABLE_REFRESH_SPEEDY_ORDER, threadMode = ThreadMode.MAIN)
  public void refreshSpeedyData(Bundle bundle) {
    // Only logs the event; the list is left unchanged.
    MLog.e("==================refreshSpeedyData================");
  }


  /**
   * Type 2 with succ_top 0 starts a countdown. succ_top 1 plays the launch GIF and then starts a
   * countdown. Any other succ_top shows only the tips. Type 3 shows the stop icon and tips. Any
   * other type shows the idle rocket GIF.
   */
  private void setRocket(TopRocket response) {
    if (response.rocket.type == 2) {
      if (response.rocket.succ_top == 0) {
        mRtStopIv.setVisibility(View.GONE);
        mRtGif.setVisibility(View.GONE);
        mCdTv.setVisibility(View.VISIBLE);
        if (null != mRocketCountDownTimer) {
          mRocketCountDownTimer.cancel();
          mRocketCountDownTimer = null;
        }
        mRocketCountDownTimer = new RocketCountDownTimer(response.rocket.countdown * 1000, mCdTv, new RocketCountDownTimer.ICountFinish() {
          @Override
          public void onCountOver() {
            mRtStopIv.setVisibility(View.GONE);
            mRtGif.setVisibility(View.VISIBLE);
            mCdTv.setVisibility(View.GONE);
          }
        });
        mRocketCountDownTimer.start();
      } else if (response.rocket.succ_top == 1) {
        mRtStopIv.setVisibility(View.GONE);
        mRtGif.setVisibility(View.VISIBLE);
        mCdTv.setVisibility(View.GONE);
        try {
          final GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket2);
          // When the launch animation ends, the tips banner appears, the idle GIF is loaded back
          // hidden, and a fresh countdown starts. When that countdown finishes, the GIF shows
          // again.
          gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
              mRtStopIv.setVisibility(View.GONE);
              mRtGif.setVisibility(View.GONE);
              mCdTv.setVisibility(View.VISIBLE);
              showBannerTips(response.rocket.tips);
              try {
                final GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
                mRtGif.setImageDrawable(gifDrawable);
              } catch (IOException e) {
                e.printStackTrace();
              }

              if (null != mRocketCountDownTimer) {
                mRocketCountDownTimer.cancel();
                mRocketCountDownTimer = null;
              }
              // Uses the same seconds-to-milliseconds conversion as in initRocketView, cancelling
              // any timer created in the meantime.
              mRocketCountDownTimer = new RocketCountDownTimer(response.rocket.countdown * 1000, mCdTv, new RocketCountDownTimer.ICountFinish() {
                @Override
                public void onCountOver() {
                  mRtStopIv.setVisibility(View.GONE);
                  mRtGif.setVisibility(View.VISIBLE);
                  mCdTv.setVisibility(View.GONE);
                }
              });
              mRocketCountDownTimer.start();
            }
          });
          mRtGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        showBannerTips(response.rocket.tips);
      }
    } else if (response.rocket.type == 3) {
      mRtStopIv.setVisibility(View.VISIBLE);
      mRtGif.setVisibility(View.GONE);
      mCdTv.setVisibility(View.GONE);
      showBannerTips(response.rocket.tips);
    } else {
      mRtStopIv.setVisibility(View.GONE);
      mRtGif.setVisibility(View.VISIBLE);
      mCdTv.setVisibility(View.GONE);
      try {
        final GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.rocket1);
        mRtGif.setImageDrawable(gifDrawable);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }


  private void location() {
    // A cell that is not online, including a null one since instanceof is false for null, shows
    // the offline-limit confirm dialog instead of grabbing while the stored limit flag is on.
    if (!(mSpeedListCellModel instanceof SpeedOnLineListCellModel)){
      if (AppConfig.mGrabOrderOfflineLimit.get().booleanValue()){
        mGrabOrderConfirmDialog = new GrabOrderConfirmDialog(mContext);
        mGrabOrderConfirmDialog.show();
        return ;
      }
    }
    if (mSpeedListCellModel != null && viewModel != null) {
      // Grabs by the saved cell's speedy id; the result comes back through onGrabOrderResult.
      viewModel.grabOrder(mSpeedListCellModel.getSpeedyId());
    }
  }

  private void setLuckActivityScrollListener() {
    // Attached to the inherited list, not to the luck-activity list, so the panel reacts to
    // scrolling of the orders list.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        MLog.i("onScrollStateChanged newState = " + newState);
        // When scrolling stops, the panel slides in from 60dp to the right over 500 ms; the Y
        // animator runs from 0 to 0, so it only keeps the panel at Y = 0.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
            if (flLuckActivityPanel.getVisibility() == View.GONE) {
              flLuckActivityPanel.setVisibility(View.VISIBLE);
            }
            ObjectAnimator translationAnimX = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
              DensityUtil.dipToPixels(mContext, 60.0f), 0);
            ObjectAnimator translationAnimY = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
              0, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationAnimX, translationAnimY);
            animatorSet.setDuration(500);
            animatorSet.start();
          }
        } else {
          if (mLuckActivityList != null && mLuckActivityList.size() > 0) {
            // Any positive X offset means the panel is already out or on its way out, so repeated
            // dragging or settling states do not restart the 200 ms slide-out.
            if (flLuckActivityPanel.getTranslationX() > 0) {
              return;
            }
            ObjectAnimator translationAnimX = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationX",
              0, DensityUtil.dipToPixels(mContext, 60.0f));
            ObjectAnimator translationAnimY = ObjectAnimator.ofFloat(flLuckActivityPanel, "translationY",
              0, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationAnimX, translationAnimY);
            animatorSet.setDuration(200);
            animatorSet.start();
          }
        }
      }
    });
  }
}
