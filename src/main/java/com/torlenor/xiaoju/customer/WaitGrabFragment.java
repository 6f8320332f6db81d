/*
 * Runs the customer's waiting screen for a posted speedy order: it asks WaitGrabViewModel for a
 * SpeedyGrabBlock, and setData turns each block into a list of responding servers, two countdowns,
 * a coupon panel and a bottom price bar. Refreshes start from onResume, pull-to-refresh, the
 * network broadcast receiver and several RxBus subscribers, and all of them go through
 * viewModel.getSpeedyGrabList. Selection changes flow through onUserSelected, then
 * viewModel.getUseCoupon, then onUseCoupon or onUseCouponFail, and finally showBottomPriceTxt,
 * which reads the shared mSpeedyGrabBlock and mCouponBlock. The lifecycle order matters: onCreate
 * arms showWave, onCreateView inflates once and caches the binding, onViewCreated attaches this
 * view, and onResume loads. release undoes all of this, so the next onCreateView inflates fresh.
 */
package com.torlenor.xiaoju.customer;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.widgets.PtrHeaderView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.common.DatingPageHost;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.adapter.GrabServerAdapter;
import com.torlenor.xiaoju.customer.common.dialog.CouponPopupDialog;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.GrabBackEntity;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.customer.model.SpeedyGrabBlock;
import com.torlenor.xiaoju.customer.pickredenvelope.OnRedEnvelopeListener;
import com.torlenor.xiaoju.customer.view.WaitGrabView;
import com.torlenor.xiaoju.customer.viewholder.GrabUserViewHolder;
import com.torlenor.xiaoju.customer.viewmodel.WaitGrabViewModel;
import com.torlenor.xiaoju.databinding.VdbFragmentWaitGrabBinding;
import com.torlenor.xiaoju.dialog.BuyMedalConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.CallbackData;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.PermissionUtil;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates WaitGrabFragmentPermissionsDispatcher from these annotations;
 * videoCall and onRequestPermissionsResult go through it so that cameraAudioPermission runs only
 * after camera and microphone are both granted.
 */
@RuntimePermissions
public class WaitGrabFragment extends BaseVdbMvvmFragment<SpeedyGrabBlock, WaitGrabView, WaitGrabViewModel, VdbFragmentWaitGrabBinding>
        implements WaitGrabView, OnUserSelectedListener, OnRedEnvelopeListener {
    /**
     * Bundle key under which recordState saves the list layout manager's scroll state and
     * restoreState reads it back.
     */
    private static final String RECYCLER_VIEW_STATE_KEY = "recycler_view_state_key";
    /**
     * Cached by createViewModel so repeated calls return the same model; release nulls it together
     * with viewModel.
     */
    private WaitGrabViewModel mWaitGrabViewModel;
    private PtrHeaderView mPtrHeaderView;
    private PtrFrameLayout mPtrFrameLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView mToolbarTitle;
    private ImageView mIvNewMsg;
    private GrabServerAdapter mAdapter;
    /**
     * When true, the next setData that has server users plays the wave-to-top animation once and
     * then clears the flag. onCreate and release set it again, and recordState carries it across
     * process death.
     */
    private boolean showWave = false;
    /**
     * Latest block given to setData. Most handlers read is_first_offline, price, category_id or
     * URLs from it, and skip their work while it is null.
     */
    private SpeedyGrabBlock mSpeedyGrabBlock;
    /**
     * Row picked in videoCall, kept so cameraAudioPermission can read it when the permission
     * result arrives later.
     */
    private ServerUserCellModel cellModel;
    /**
     * Timer behind the simulated "notified users" count; see notifyServerUsers.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Phase countdown built from data.cancel_total_time; notifyOrderStatus creates it at most once
     * per alreadyCountDownTimer cycle.
     */
    private CountDownTimer mSharpCountDownTimer;

    /**
     * The dialog fields are held so onDestroyView can dismiss whatever is still showing. The
     * confirm dialogs are rebuilt on every show, which overwrites the field.
     */
    private CouponPopupDialog mCouponPopupDialog;
    /**
     * Coupon state set whole by onUseCoupon and patched by onCallBackCoupon. Its row.price is
     * subtracted from the amount shown, and its coupon_list is sent by submitOrder.
     */
    private CouponBlock mCouponBlock;
    private ConfirmDialog mLimitedDialog;
    private ConfirmDialog mRobbedDialog;
    private ConfirmDialog mOrderConfirmDialog;
    private BuyMedalConfirmDialog mBuyMedalConfirmDialog;

    /**
     * Both values are seconds copied from the block in notifyOrderStatus. remain_time drops by one
     * on each tick, and once it falls below grab_time the hint switches from the sign-up phase to
     * the pick phase.
     */
    private int remain_time;//剩余时间
    private int grab_time;//提前抢单时间
    /**
     * Returned on every onCreateView call, so a surviving binding reuses the same view tree.
     */
    private View mRootView;
    /**
     * Lets notifyOrderStatus copy the times and build the phase timer only once; cancelTimers
     * resets it.
     */
    private boolean alreadyCountDownTimer;

    public static WaitGrabFragment newInstance() {
        return new WaitGrabFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_wait_grab;
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {
        // Always reports the menu back item as handled and does nothing else.
        return true;
    }

    @Override
    protected void unbindViews() {

    }

    @Override
    public void removeViewModel() {

    }

    @Override
    public void rebindActionBar() {
        // The layout binds its own toolbar views (title, right icon, new-message dot), so the
        // host's action bar is hidden.
        if (null != mPageFragmentHost) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back only closes an open coupon panel. Because it returns true in every case, this
        // method never lets back leave the screen.
        if (mBinding != null && mBinding.flCoupon.getVisibility() == View.VISIBLE) {
            hideCouponView();
        }
        return true;
    }

    @Override
    protected WaitGrabViewModel createViewModel() {
        // Created lazily and cached, so the base class gets the same instance on every call.
        if (mWaitGrabViewModel == null) {
            mWaitGrabViewModel = new WaitGrabViewModel();
        }
        return mWaitGrabViewModel;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (viewModel != null) {
            // The pullToRefresh flag travels into the view model, and setData reads it back later
            // through isPullToRefresh.
            viewModel.getSpeedyGrabList(pullToRefresh);
        }
    }

    /**
     * 刷新UI
     *
     * @param data
     */
    @Override
    public void setData(SpeedyGrabBlock data) {
        // Stored before the null check so handlers see the newest block even while no view model
        // is attached.
        mSpeedyGrabBlock = data;
        if (null == viewModel) return;
        // Both timer helpers return early once their timer exists, so repeated setData calls do
        // not restart them.
        if (viewModel.isDataReady()) {
            notifyServerUsers(data);
            //进入页面开启倒计时
            notifyOrderStatus(data);
        }
        // A pull refresh shows the no-selection hint again; showBottomPriceTxt toggles it
        // afterwards.
        if (viewModel.isPullToRefresh()) {
            mBinding.tvNoSelectCount.setVisibility(View.VISIBLE);
        }
        //通知服务端咨询用户
        if (viewModel.hasServerUser()) {
            // The price bar is redrawn from the current selection before the list is rebound.
            showBottomPriceTxt(viewModel.getOneUserPrice());
            rebindAdapter(viewModel.getServerUserList());
            mBinding.tvServerHint.setVisibility(View.VISIBLE);
            mBinding.grabCancel.setVisibility(View.VISIBLE);
            openGentlemanVip();
            // If the red-envelope panel is open, it gets its rows again, built with each row's
            // copy(), keyed by the current speedy_id.
            if (mBinding.redEnvelopeLayout.getVisibility() == View.VISIBLE) {
                List<ServerUserCellModel> cellModels = viewModel.getServerUserList();
                if (cellModels != null && cellModels.size() > 0) {
                    List<ServerUserCellModel> models = new ArrayList<>();
                    for (ServerUserCellModel model : cellModels) {
                        models.add(model.copy());
                    }

                    mBinding.redEnvelopeLayout.setData(mSpeedyGrabBlock.speedy_id, models);
                }
            }
            // category_type 3 hides the confirm bar. onUserSpaceIn uses the same value to mark a
            // server as online.
            if (data.category_type == 3) {
                mBinding.grabConfirmLayout.setVisibility(View.GONE);
            } else {
                mBinding.grabConfirmLayout.setVisibility(View.VISIBLE);
            }

            // Exact equality only; for example, with max_grab_count 5 and five servers, the notify
            // timer is cancelled and nulled, and both labels show the full-signup text.
            if (viewModel.getServerCount() == data.max_grab_count) {
                //服务者人数刚好到达最大值，取消倒计时
                if (null != mCountDownTimer) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                mBinding.tvNotifyPeople.setText("报名人数已满\n请选择");
                mBinding.grabUserTopDes.setText("报名人数已满\n请选择");
            }

            MLog.i("showWave = " + showWave);
            //如果要显示波纹
            if (showWave) {
                showWave = false;
                waveViewMoveToTop();
                mBinding.tvNotifyPeople.setVisibility(View.GONE);
            }
        } else {
            // With no servers yet, the list area keeps its space (INVISIBLE) while the hint and
            // confirm bar are removed.
            mBinding.grabUsersLayout.setVisibility(View.INVISIBLE);
            mBinding.tvServerHint.setVisibility(View.GONE);
            mBinding.grabConfirmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 通知服务端用户咨询
     *
     * @param model
     */
    private void notifyServerUsers(SpeedyGrabBlock model) {
        // Only one notify timer runs at a time. Cancelling it inside onTick leaves the field
        // non-null, so a later setData never restarts it. Only onDestroy, release or the "full"
        // branch in setData clear the field.
        if (null != mCountDownTimer) return;

        // Upper limit for the displayed count. Once the simulated number passes it, the label
        // shows this value instead.
        final int can_push_count = model.can_push_count;
        long sum_wait_millis = model.push_wait_time * 1000;

        final Random random = new Random();

        // Ticks once a second for push_wait_time seconds. onFinish is empty, so the last text
        // stays on screen.
        mCountDownTimer = new CountDownTimer(sum_wait_millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // secondCount and notifyUserCount are fields that are not reset here, so a later
                // timer continues from the old totals until release zeroes them.
                secondCount++;
                // For ticks 1 to 59 the count grows by 2 or 3, and after that by 1 or 2. For
                // example, after 59 ticks it lies between 118 and 177.
                if (secondCount < 60) {
                    // nextInt(2) returns 0 or 1, so the two increments are equally likely.
                    int random_result = random.nextInt(2);
                    if (random_result % 2 == 0) {
                        notifyUserCount = notifyUserCount + 2;
                    } else {
                        notifyUserCount = notifyUserCount + 3;
                    }

                } else {
                    int random_result = random.nextInt(2);
                    if (random_result % 2 == 0) {
                        notifyUserCount = notifyUserCount + 1;
                    } else {
                        notifyUserCount = notifyUserCount + 2;
                    }
                }

                // Any exception from the label writes is caught and printed, and that tick's text
                // is skipped.
                try {
                    String notifyText;
                    // For example, with can_push_count 100 and a count that reaches 102, both
                    // labels show 100 and the timer cancels itself.
                    if (notifyUserCount > can_push_count) {
                        notifyText = "已通知\n" + can_push_count + "位用户";
                        if (null != mCountDownTimer) {
                            mCountDownTimer.cancel();
                        }
                    } else {
                        notifyText = "已通知\n" + notifyUserCount + "位用户";
                    }
                    mBinding.tvNotifyPeople.setText(notifyText);
                    mBinding.grabUserTopDes.setText(notifyText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Running totals for the simulated counter; only release resets them to zero.
     */
    private int notifyUserCount;
    private int secondCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the grab screen as showing; onDestroy sets the flag back to false.
        AppConfig.isShowingGrab.put(true);
        // Inflation and all click wiring happen only while mBinding is null. Later calls return
        // the cached mRootView, so the listeners persist until release unbinds the binding.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
            mBinding.tvNoSelectCount.setVisibility(View.VISIBLE);
            mBinding.redEnvelopeLayout.setEnvelopeListener(this);
            //ActionBar上控件初始化
            mIvNewMsg = mBinding.ivNewMsg;
            mToolbarTitle = mBinding.toolbarTitle;
            // The toolbar right icon returns to the server or the customer home page, depending on
            // the current user's role.
            RxView.clicks(mBinding.toolbarRightIcon, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (null != mPageFragmentHost) {
                        if (UserManager.get().isServicer()) {
                            ((DatingPageHost) mPageFragmentHost).showServerHomePage(false);
                        } else {
                            ((DatingPageHost) mPageFragmentHost).showCustomerHomePage(false);
                        }
                    }
                }
            });

            RxView.clicks(mBinding.grabCancel, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (viewModel != null) {
                        // Cancelling is left to the view model; the screen reacts when
                        // cancelWaitGrab or another callback follows.
                        viewModel.cancelSpeedyAlert();
                    }
                }
            });

            //下单
            RxView.clicks(mBinding.tvConfirm, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (viewModel != null) {
                        // A null uid string counts as no selection and shows a banner. Otherwise a
                        // confirm dialog has to be accepted before submitOrder runs.
                        String uids = viewModel.getServerUids();
                        if (null == uids) {
                            showBannerTips("请选择用户");
                            return;
                        }
                        showCancelSelectDialog();
                    }
                }
            });
            //多选自行选择
            RxView.clicks(mBinding.tvConfirmPay, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The multi-select pay button closes the coupon panel and submits straight
                    // away, without the confirm dialog.
                    hideCouponView();
                    submitOrder();
                }
            });
            //显示优惠券View
            RxView.clicks(mBinding.tvPayMoney, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The price text works as a toggle for the coupon panel.
                    if (mBinding.flCoupon.getVisibility() == View.VISIBLE) {
                        hideCouponView();
                    } else {
                        // With is_first_offline 1, every selected server is billable, so one
                        // selection opens the panel. Otherwise the first server is left out and at
                        // least two are needed. This matches the counts used by onUserSelected and
                        // selectedCoupon.
                        int selectedTotal = viewModel.getSelectedServerCount();
                        if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                            if (selectedTotal > 0 && null != mCouponBlock
                                    && null != mCouponBlock.coupon_list
                                    && null != mCouponBlock.row) {
                                setCouponValues();
                                showCouponView();
                                // Switches the end drawable to the variant that showBottomPriceTxt
                                // does not set, marking the panel as open.
                                mBinding.tvPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_daijinquanzhankai2, 0);
                                // Opening the panel counts as having seen the coupon tip, so the
                                // stored flag is set to true and the tip is hidden.
                                if (mBinding.rlCouponTips.getVisibility() == View.VISIBLE) {
                                    AppConfig.showCouponTips.put(true);
                                    mBinding.rlCouponTips.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (selectedTotal > 1 && null != mCouponBlock
                                    && null != mCouponBlock.coupon_list
                                    && null != mCouponBlock.row) {
                                setCouponValues();
                                showCouponView();
                                mBinding.tvPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_daijinquanzhankai2, 0);
                                if (mBinding.rlCouponTips.getVisibility() == View.VISIBLE) {
                                    AppConfig.showCouponTips.put(true);
                                    mBinding.rlCouponTips.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
            });

            // A tap on the backdrop around the panel closes it; llCouponPanel below consumes taps
            // on the panel itself.
            RxView.clicks(mBinding.flCoupon, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    hideCouponView();
                }
            });
            mBinding.llCouponPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //吃掉点击事件，不触发gone.
                }
            });
            //我的优惠券
            RxView.clicks(mBinding.tvSelectedCoupon, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    selectedCoupon();
                }
            });
            //优惠券提示
            RxView.clicks(mBinding.ivCloseCouponTips, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    mBinding.rlCouponTips.setVisibility(View.GONE);
                }
            });
            //显示红包
            RxView.clicks(mBinding.redPacket, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The red packet opens only with a block, at least one server and a non-empty
                    // red_packet_list. Price tiers are set before the rows, and the panel is shown
                    // only when rows exist.
                    if (null != mSpeedyGrabBlock && viewModel.hasServerUser()) {
                        if (null != mSpeedyGrabBlock.red_packet_list && mSpeedyGrabBlock.red_packet_list.size() > 0) {
                            //价格档位
                            mBinding.redEnvelopeLayout.setPriceItems(mSpeedyGrabBlock.red_packet_default_price, mSpeedyGrabBlock.red_packet_list);
                            //红包
                            List<ServerUserCellModel> cellModels = viewModel.getServerUserList();
                            if (cellModels != null && cellModels.size() > 0) {
                                List<ServerUserCellModel> models = new ArrayList<>();
                                for (ServerUserCellModel model : cellModels) {
                                    models.add(model.copy());
                                }

                                mBinding.redEnvelopeLayout.setData(mSpeedyGrabBlock.speedy_id, models);
                                mBinding.redEnvelopeLayout.show();
                            }
                        }
                    }
                }
            });

            // The context comes from container, so container has to be non-null on first
            // inflation; setupViews relies on mContext.
            mContext = container.getContext();
            setupViews();
            mRootView = mBinding.getRoot();
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MLog.i("onViewCreated");
        // Attaches this fragment as the view model's view each time a view is created.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.i("onCreate");
        // Arms the wave-to-top animation for the first populated setData of this instance.
        showWave = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MLog.i("onActivityCreated");
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        // Both the connectivity change and the custom wait-grab action land in
        // mConnectivityChanged, which refreshes when the network is available.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.torlenor.xiaoju.WAIT_GRAB_ACTION");
        // Registered each time the activity is created; onDestroyView unregisters it.
        mContext.registerReceiver(mConnectivityChanged, intentFilter);
        //提供取消订单的操作
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mBinding) {
                    mBinding.grabCancel.setVisibility(View.VISIBLE);
                }
            }
        }, 10 * 1000);

        if (null != mPageFragmentHost) {
            // The new-message dot starts from the host's main config; showNewMessage updates it
            // later.
            MainInfo mainInfo = ((DatingPageHost) mPageFragmentHost).getMainConfig();
            if (null != mainInfo) {
                unreadMessage = mainInfo.msgUnread > 0;
            }
            if (unreadMessage) {
                mIvNewMsg.setVisibility(View.VISIBLE);
            } else {
                mIvNewMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        MLog.i("onPause");
        super.onPause();

        if (null != mBinding) {
            // Pausing stops the wave view, any voice playback and each visible row's animation.
            // Every attached child is cast to GrabUserViewHolder, so the list holds only that row
            // type.
            mBinding.waitGrabView.pause();
            VoicePlayManager.get().stopVoice();
            VoicePlayManager.get().release();
            //stop animation
            if (null != mLayoutManager) {
                for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
                    View child = mLayoutManager.getChildAt(i);
                    if (null != child) {
                        GrabUserViewHolder holder = (GrabUserViewHolder) mRecyclerView.getChildViewHolder(child);
                        holder.stopAnimation();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i("onResume");
        // Reloads on every resume without the pull flag and restarts the wave view that onPause
        // paused.
        loadData(false);
        //这段代码需要在onResume方法中调用。
        if (null != mBinding) {
            mBinding.waitGrabView.start();
        }
    }

    /**
     * 初始化View
     */
    private void setupViews() {
        // header
        mPtrHeaderView = new PtrHeaderView(mContext);

        mPtrFrameLayout = mBinding.ptrRefreshLayout;
        mPtrFrameLayout.setHeaderView(mPtrHeaderView);
        mPtrFrameLayout.addPtrUIHandler(mPtrHeaderView);
        // Pull-to-refresh asks for the list with pullToRefresh true after 200 ms;
        // onRefreshComplete later closes the header.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != viewModel) {
                            viewModel.getSpeedyGrabList(true);
                        }
                    }
                }, 200);
            }
        });

        mRecyclerView = mBinding.recyclerView;
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * 绑定RecyclerView Data adapter
     *
     * @param serverUsers
     */
    private void rebindAdapter(List<ServerUserCellModel> serverUsers) {
        // serverUsers must be non-null. The title changes only when the list has rows.
        if (serverUsers.size() > 0) {
            mToolbarTitle.setText(mContext.getString(R.string.wait_grab_title));
        }
        // The existing adapter is updated while it is still attached; after release clears the
        // adapter, a new one is built with this as its listener.
        if (null != mAdapter && mRecyclerView.getAdapter() != null) {
            mAdapter.updateAdapterData(serverUsers);
        } else {
            mAdapter = new GrabServerAdapter(mContext, serverUsers, this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Activity在系统内存不足时被异常杀死时记录相应状态信息
     *
     * @param outState
     */
    @Override
    protected void recordState(Bundle outState) {
        MLog.i("recordState showWave = " + showWave);
        // The wave flag and scroll position are written to the bundle so restoreState can bring
        // them back.
        outState.putBoolean("showWave", showWave);
        if (null != mLayoutManager) {
            outState.putParcelable(RECYCLER_VIEW_STATE_KEY, mLayoutManager.onSaveInstanceState());
        }
    }

    /**
     * Activity被异常回收后恢复相关状态
     *
     * @param savedInstanceState
     */

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Defaults to true when the key is missing, so a restored screen still animates once.
        showWave = savedInstanceState.getBoolean("showWave", true);
        MLog.i("restoreState showWave = " + showWave);
        if (savedInstanceState.containsKey(RECYCLER_VIEW_STATE_KEY)) {
            Parcelable mRecyclerViewState = savedInstanceState.getParcelable(RECYCLER_VIEW_STATE_KEY);
            if (null != mRecyclerViewState) {
                // Relies on setupViews having created mLayoutManager before the state is restored.
                mLayoutManager.onRestoreInstanceState(mRecyclerViewState);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Every dialog still held is dismissed and dropped before the base class tears down the
        // view.
        if (null != getActivity()) {
            getActivity().unregisterReceiver(mConnectivityChanged);
        }

        if (null != mCouponPopupDialog) {
            mCouponPopupDialog.dismiss();
            mCouponPopupDialog = null;
        }

        if (null != mLimitedDialog) {
            mLimitedDialog.dismiss();
            mLimitedDialog = null;
        }

        if (null != mRobbedDialog) {
            mRobbedDialog.dismiss();
            mRobbedDialog = null;
        }

        if (null != mOrderConfirmDialog) {
            mOrderConfirmDialog.dismiss();
            mOrderConfirmDialog = null;
        }

        if (null != mBuyMedalConfirmDialog) {
            mBuyMedalConfirmDialog.dismiss();
            mBuyMedalConfirmDialog = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MLog.i("onDestroy");
        // Clears the showing flag and stops both countdowns and the wave view. Timers must stop
        // here because their ticks write into mBinding.
        AppConfig.isShowingGrab.put(false);
        cancelTimers();
        //停止waitGrabView
        if (null != mBinding) {
            mBinding.waitGrabView.stop();
        }
        super.onDestroy();
    }

    /** Stops the notify and cancel countdowns; a later setData starts them again. */
    private void cancelTimers() {
        alreadyCountDownTimer = false;
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (null != mSharpCountDownTimer) {
            mSharpCountDownTimer.cancel();
            mSharpCountDownTimer = null;
        }
    }

    /**
     * Full teardown when the wait ends: it drops the coupon, stops both timers, zeroes the
     * simulated counter, re-arms the wave, detaches the list, unbinds the binding and releases the
     * view model. A later onCreateView then inflates from scratch.
     */
    public void release() {

        if (null != mCouponBlock) {
            mCouponBlock = null;
        }
        cancelTimers();
        // Zeroed here so the next order's notify count starts again from zero.
        notifyUserCount = 0;
        secondCount = 0;
        showWave = true;
        restSavedInstanceState();

        if (null != mRecyclerView) {
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        if (null != mAdapter) {
            mAdapter = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }

        if (null != mWaitGrabViewModel) {
            mWaitGrabViewModel = null;
        }

        if (null != viewModel) {
            // The view is detached and the model removed before the reference is dropped, so a
            // request still in flight does not reach this fragment.
            viewModel.detachView();
            viewModel.removeModel();
            viewModel = null;
        }

    }

    //显示确认约会对话框
    private void showCancelSelectDialog() {
        final String serverName;
        if (viewModel != null) {
            // With no view model, the message falls back to an empty name.
            serverName = viewModel.getServerName();
        } else {
            serverName = "";
        }
        // Non-cancelable, so only the buttons close it. The left button confirms here and submits
        // before dismissing.
        mOrderConfirmDialog = new ConfirmDialog(mContext);
        mOrderConfirmDialog.setCancelable(false);
        mOrderConfirmDialog.setTitle("确认约会")
                .setMessage("你已经选择" + serverName)
                .setLeftTitle("确认")
                .setRightTitle("取消")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                }).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                submitOrder();
                dialog.dismiss();
            }
        });
        mOrderConfirmDialog.show();

    }

    /**
     * 波纹变成头像
     */
    private void waveViewMoveToTop() {
        // Animates through startY, -260dp and startY-260dp over 800 ms. For example, from 0 the
        // values are 0, -260dp and -260dp, so the container ends 260dp higher.
        float startY = mBinding.flWaveViewContainer.getTranslationY();
        float moveY = DensityUtil.dipToPixels(mContext, 260);
        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.flWaveViewContainer, "translationY",
                startY, -moveY, startY - moveY);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // mBinding can be null if release ran during the animation. mSpeedyGrabBlock was
                // set by setData before the animation started.
                if (mBinding != null) {
                    mBinding.grabUsersLayout.setVisibility(View.VISIBLE);
                    if (mSpeedyGrabBlock.is_show_red_packet == 1) {
                        mBinding.redPacket.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.redPacket.setVisibility(View.GONE);
                    }
                    mBinding.waveCenterDes.setVisibility(View.GONE);
                    Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.grab_server_user_show);
                    mBinding.grabUsersLayout.startAnimation(animation1);
                    //grabUserTopDes开启动画
                    float startY1 = mBinding.grabUserTopDes.getTranslationY();
                    float moveY1 = DensityUtil.dipToPixels(mContext, 53);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.grabUserTopDes, "translationY",
                            startY1, moveY1, startY1 + moveY1);
                    animator2.setDuration(300);
                    animator2.start();
                }
            }
        });
        animator1.setDuration(800);
        animator1.start();
    }

    /**
     * Swipe to refresh已经完成
     */
    @Override
    public void onRefreshComplete() {
        if (mPtrFrameLayout != null) {
            // Ends the pull-to-refresh header animation, if the layout exists.
            mPtrFrameLayout.refreshComplete();
        }
    }

    /**
     * 关闭抢单界面
     */
    @Override
    public void cancelWaitGrab() {
        MLog.e("-->cancelWaitGrab()");
        // release runs first. The host then gets setWaitGrabOK(0) and shows the customer home
        // page.
        release();
        if (null != mPageFragmentHost) {
            ((DatingPageHost) mPageFragmentHost).setWaitGrabOK(0);
            ((DatingPageHost) mPageFragmentHost).showCustomerHomePage(false);
        }
    }

    public void restGrabStatus() {
        MLog.e("-->restGrabStatus()");
        // Same teardown as cancelWaitGrab, but it stays on the current page.
        release();
        if (null != mPageFragmentHost) {
            ((DatingPageHost) mPageFragmentHost).setWaitGrabOK(0);
        }
    }

    /**
     * 前往外部服务端支付页面
     *
     * @param url
     */
    @Override
    public void payOtherServicers(String url) {
        Bundle dataArgs = new Bundle();
        dataArgs.putInt("from_page_code", 4);
        // The web fragment receives from_page_code together with the URL.
        Navigator.goToWebFragment(url, dataArgs);
    }

    /**
     * 接收派单发送的取消用户的操作--多选
     *
     * @param uid
     */
    @Override
    public void cancelSelectedUser(String uid) {
        try {
            // uid is a comma-separated list; for example, "12,34" unchecks every row whose UID is
            // 12 or 34.
            if (null == viewModel || TextUtils.isEmpty(uid)) return;
            String[] uids = uid.split(",");
            List<ServerUserCellModel> serverUserCellModels = viewModel.getServerUserList();
            for (int i = 0; i < uids.length; i++) {
                for (int j = 0; j < serverUserCellModels.size(); j++) {
                    ServerUserCellModel userCellModel = serverUserCellModels.get(j);
                    if (TextUtils.equals(String.valueOf(userCellModel.getServerUID()), uids[i])) {
                        // Each match is forced to unchecked and passed through onUserSelected, so
                        // the coupon count and price are recomputed.
                        userCellModel.check();
                        userCellModel.setCheck(false);
                        onUserSelected(null, userCellModel);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop early and is only printed.
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onCallBackCoupon(CouponBlock couponBlock) {
        MLog.i(couponBlock);
        try {
            // Only the list and the row's text and price are copied into the existing block. With
            // no block yet, nothing is copied, but the labels and price are still redrawn.
            if (null != couponBlock && null != mCouponBlock) {
                mCouponBlock.coupon_list = couponBlock.coupon_list;
                mCouponBlock.row.text = couponBlock.row.text;
                mCouponBlock.row.price = couponBlock.row.price;
            }
            setCouponValues();
            showBottomPriceTxt(viewModel.getOneUserPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUseCoupon(CouponBlock couponBlock) {
        MLog.i(couponBlock);
        // Replaces the block whole, unlike onCallBackCoupon, then redraws the price with the new
        // coupon value.
        mCouponBlock = couponBlock;
        showBottomPriceTxt(viewModel.getOneUserPrice());
    }

    @Override
    public void onUseCouponFail() {
        showBottomPriceTxt(viewModel.getOneUserPrice());
    }

    @Override
    public void onCallVideoChat(CallbackInfo info) {
        // Only a video_chat callback with data starts a call. The "selected_list_call" tag is what
        // onCallVideoChatEnd checks later.
        if (TextUtils.equals("video_chat", info.funcName)) {
            if (null != info.funcData && null != info.funcData.data) {
                CallbackData data = info.funcData.data;
                MLog.i("coach_uid=" + data.coach_uid);
                MLog.i("order_no=" + data.order_no);
                MLog.i("pre_id=" + data.pre_id);
                Navigator.goToVideoChat(VideoChatConsts.CALLING_RING, data.coach_uid, data.pre_id, data.order_no, "selected_list_call");
            }
        }
    }

    /**
     * 列表中的用户是否选定
     *
     * @param view
     * @param serverUserCellModel
     */
    @Override
    public void onUserSelected(View view, ServerUserCellModel serverUserCellModel) {
        // Recomputes billing for the new selection; it needs both a view model and a block.
        if (null == viewModel || null == mSpeedyGrabBlock) return;
        int category_id = mSpeedyGrabBlock.category_id;
        String price = String.valueOf(mSpeedyGrabBlock.price);

        // The return value is not used here; it is called before getSelectedServerCount, as
        // showBottomPriceTxt also does.
        viewModel.getServerUids();
        int serverCount = viewModel.getSelectedServerCount();
        if (serverCount > 0) {
            if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                // For first-offline orders every selected server is priced. Otherwise the first is
                // left out: selecting 3 requests coupons for 2, and selecting 1 skips the lookup
                // and only redraws the price.
                viewModel.getUseCoupon(category_id, price, serverCount);
            } else if (serverCount > 1) {
                viewModel.getUseCoupon(category_id, price, serverCount - 1);
            } else {
                showBottomPriceTxt(viewModel.getOneUserPrice());
            }

        } else {
            showBottomPriceTxt(viewModel.getOneUserPrice());
        }
    }

    /**
     * show Bottom price text
     */
    public void showBottomPriceTxt(int serverOnePrice) {
        if (null == viewModel) return;
        viewModel.getServerUids();
        int serverCount = viewModel.getSelectedServerCount();
        // Three bar states by selection count: none, one (confirm through dialog) and several (pay
        // directly).
        if (serverCount == 0) {
            mBinding.tvPayMoney.setVisibility(View.GONE);
            mBinding.tvSelectedCount.setVisibility(View.GONE);
            mBinding.tvNoSelectCount.setVisibility(View.VISIBLE);
        } else if (serverCount == 1) {
            mBinding.tvPayMoney.setVisibility(View.GONE);
            mBinding.tvNoSelectCount.setVisibility(View.GONE);
            mBinding.tvSelectedCount.setVisibility(View.VISIBLE);
            mBinding.tvSelectedCount.setText(getString(R.string.has_choose) + serverCount + getString(R.string.person));
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            mBinding.tvConfirmPay.setVisibility(View.GONE);

            if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                // The coupon tip appears once: the first time, the stored flag is false, so it is
                // set and the tip shown; later calls hide it.
                if (!AppConfig.showCouponTips.get()) {
                    AppConfig.showCouponTips.put(true);
                    mBinding.rlCouponTips.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlCouponTips.setVisibility(View.GONE);
                }

                mBinding.tvPayMoney.setVisibility(View.VISIBLE);
                //如果选择有优惠券
                mBinding.tvPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_daijinquanzhankai1, 0);
                int price = 0;
                if (null != mCouponBlock && null != mCouponBlock.row) {
                    price = mCouponBlock.row.price;
                }
                // Amount = getMoneyCount - real_pay_money - coupon price; for example, 300 - 100 -
                // 20 shows 180.
                mBinding.tvPayMoney.setText(getString(R.string.need_pay_more) + (viewModel.getMoneyCount() - mSpeedyGrabBlock.real_pay_money - price) + getString(R.string.yuan));
            }

        } else if (serverCount > 1) {
            mBinding.tvNoSelectCount.setVisibility(View.GONE);
            mBinding.tvSelectedCount.setVisibility(View.VISIBLE);
            mBinding.tvConfirm.setVisibility(View.GONE);
            mBinding.tvConfirmPay.setVisibility(View.VISIBLE);
            //显示优惠券的tips
            if (!AppConfig.showCouponTips.get()) {
                AppConfig.showCouponTips.put(true);
                mBinding.rlCouponTips.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlCouponTips.setVisibility(View.GONE);
            }

            mBinding.tvPayMoney.setVisibility(View.VISIBLE);
            mBinding.tvPayMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.service_daijinquanzhankai1, 0);

            int price = 0;
            if (null != mCouponBlock && null != mCouponBlock.row) {
                price = mCouponBlock.row.price;
            }

            if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                mBinding.tvPayMoney.setText(getString(R.string.need_pay_more) + (viewModel.getMoneyCount() - mSpeedyGrabBlock.real_pay_money - price) + getString(R.string.yuan));
            } else {
                // Outside first-offline orders, the caller's serverOnePrice replaces
                // real_pay_money; for example, 300 - 100 - 20 with no coupon row gives 300 - 100 -
                // 0 = 200.
                mBinding.tvPayMoney.setText(getString(R.string.need_pay_more) + (viewModel.getMoneyCount() - (serverOnePrice) - price) + getString(R.string.yuan));
            }

            mBinding.tvSelectedCount.setText(getString(R.string.has_choose) + serverCount + getString(R.string.person));
        }
    }

    /**
     * 去用户空间
     *
     * @param view
     * @param serverUserCellModel
     */
    @Override
    public void onUserSpaceIn(View view, ServerUserCellModel serverUserCellModel) {
        ServerUserInfo serverUserInfo = serverUserCellModel.getData();
        if (null != serverUserInfo) {
            MLog.i("serverUserInfo.category_type = " + serverUserInfo.category_type);
            // category_type 3 opens the target page in online mode.
            boolean isOnline = false;
            if (serverUserInfo.category_type == 3) {
                isOnline = true;
            }

            // Skill types 3 and 4 open a web skill page and need callback_data to be non-null.
            // Every other type opens the native space page for this speedy_id.
            if (serverUserInfo.skill_type == 3
                    || serverUserInfo.skill_type == 4) {
                //显示web服务者skillInfo
                Navigator.goToServiceSkillFragment(serverUserInfo.callback_data.url, serverUserInfo.callback_data.postData, String.valueOf(serverUserInfo.coach_uid), "wait_grab", isOnline);
            } else {
                //显示native服务者skillInfo
                Navigator.goToServiceSpaceFragment(String.valueOf(serverUserInfo.coach_uid), String.valueOf(serverUserInfo.speedy_id), isOnline);
            }

        }
    }

    /**
     * 用户/服务者勾选之后的状态
     *
     * @param event
     */
    @Subscribe(code = EventType.CODE_SERVICER_SPACE_CHOOSE, threadMode = ThreadMode.MAIN)
    public void event(String event) {
        // Checks the first row whose UID equals the event and recomputes the price. An unknown UID
        // changes nothing.
        MLog.i("event uid " + event);
        if (null == viewModel) return;
        List<ServerUserCellModel> serverUserCellModels = viewModel.getServerUserList();
        for (int i = 0; i < serverUserCellModels.size(); i++) {
            if (TextUtils.equals(String.valueOf(serverUserCellModels.get(i).getServerUID()), event)) {
                serverUserCellModels.get(i).setCheck(true);
                onUserSelected(null, serverUserCellModels.get(i));
                // Stops at the first match, so a duplicate UID further down stays as it is.
                break;
            }
        }
    }

    /**
     * @param bundle
     */
    @Subscribe(code = EventType.OBSERVABLE_SPEEDY_CONTENT_NOT_APPROVAL, threadMode = ThreadMode.MAIN)
    public void showLimitedDialog(Bundle bundle) {
        // A non-empty show_msg is required. The dialog is non-cancelable, and confirming cancels
        // the dating through the view model.
        if (null != bundle) {
            PushMessageInfo pushMessageInfo = bundle.getParcelable("message");
            if (null != pushMessageInfo) {
                if (!TextUtils.isEmpty(pushMessageInfo.show_msg)) {
                    mLimitedDialog = new ConfirmDialog(mContext);
                    mLimitedDialog.setCancelable(false);
                    mLimitedDialog.setMessage(pushMessageInfo.show_msg).setLeftTitle(pushMessageInfo.enter_msg).onlyShowOK()
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(ConfirmDialog dialog) {
                                    dialog.dismiss();
                                    if (null != viewModel) {
                                        viewModel.cancelDating();
                                    }
                                }
                            });
                    mLimitedDialog.show();
                }
            }
        }
    }

    /**
     * 显示提示消息
     *
     * @param bundle
     */
    @Subscribe(code = EventType.ORDER_GRAB_10_MINTUE_TIMEOUT, threadMode = ThreadMode.MAIN)
    public void showNotResponsedDialog(Bundle bundle) {
        // push_message replaces both notify labels; a running notify timer overwrites them again
        // on its next tick.
        if (null != bundle) {
            PushMessageInfo pushMessageInfo = bundle.getParcelable("message");
            if (null != pushMessageInfo) {
                if (!TextUtils.isEmpty(pushMessageInfo.push_message)) {
                    mBinding.tvNotifyPeople.setText(pushMessageInfo.push_message);
                    mBinding.grabUserTopDes.setText(pushMessageInfo.push_message);
                }

                if (!TextUtils.isEmpty(pushMessageInfo.push_content)) {
                    // push_content is re-posted as a banner-tips event for another subscriber to
                    // show.
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, pushMessageInfo.push_content);
                }
            }

        }
    }

    /**
     * 推送显示用户不可用对话框
     *
     * @param grabBackEntity
     */
    @Subscribe(code = EventType.OBSERVABLE_USER_HAS_SELECTED_CODE, threadMode = ThreadMode.MAIN)
    public void userDisableDialog(GrabBackEntity grabBackEntity) {
        // grabBackEntity is dereferenced directly, so the event must carry a non-null entity.
        MLog.i("entity.coach_unique: " + grabBackEntity.coach_unique);
        if (TextUtils.isEmpty(grabBackEntity.message)) return;

        mRobbedDialog = new ConfirmDialog(mContext);
        mRobbedDialog.setCancelable(false);
        mRobbedDialog.setMessage(grabBackEntity.message).setLeftTitle(grabBackEntity.enter).onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        if (null != viewModel) {
                            // coach_unique can hold several comma-separated UIDs. After unchecking
                            // them, a pull refresh reloads the list.
                            cancelSelectedUser(grabBackEntity.coach_unique);
                            viewModel.getSpeedyGrabList(true);
                        }
                    }
                });
        mRobbedDialog.show();
    }

    @Subscribe(code = EventType.OBSERVABLE_VIDEO_CHAT_COMPLETED, threadMode = ThreadMode.MAIN)
    public void onCallVideoChatEnd(Bundle bundle) {
        // Only calls started from this list or from the service space page lead here to order
        // detail.
        String fromPage = bundle.getString("fromPage");
        MLog.i("videoCompleteNotice() fromPage = " + fromPage);
        final String order_no = bundle.getString("order_no");
        if (TextUtils.equals(fromPage, "selected_list_call")
                || TextUtils.equals(fromPage, "service_space_call")) {
            // Posted to the handler, so release and navigation run on a later main-loop pass
            // instead of inside this subscriber.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    cancelWaitGrab();
                    Bundle dataArgs = new Bundle();
                    dataArgs.putString("order_no", order_no);
                    dataArgs.putString("type", "video");
                    Navigator.goToOrderDetail(dataArgs);
                }
            });
        }
    }

    /**
     * 视频通话
     */
    @Override
    public void videoCall(ServerUserCellModel serverUserCellModel) {
        // The row is kept before the permission request because the grant callback receives no
        // arguments.
        cellModel = serverUserCellModel;
        WaitGrabFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(this);
    }

    /**
     * 服务端分享
     */
    @Override
    public void share() {
        // Opens the share page only when the block carries reg_share_url.
        if (null != mSpeedyGrabBlock && null != mSpeedyGrabBlock.reg_share_url) {
            Navigator.goToWebFragment(mSpeedyGrabBlock.reg_share_url);
        }
    }

    /**
     * 服务者解锁视频
     */
    @Override
    public void onUnlock(ServerUserCellModel serverUserCellModel) {
        // Only a vip_alert whose funcName is showConfirmDialogVip opens the purchase dialog; other
        // alerts do nothing.
        if (null != mSpeedyGrabBlock && null != mSpeedyGrabBlock.vip_alert) {
            CallbackInfo info = mSpeedyGrabBlock.vip_alert;
            if (TextUtils.equals("showConfirmDialogVip", info.funcName)) {
                mBuyMedalConfirmDialog = new BuyMedalConfirmDialog(mContext, info);
                mBuyMedalConfirmDialog.show();
            }
        }
    }


    @Subscribe(code = EventType.OBSERVABLE_UPDATE_GRAB_FRAGMENT, threadMode = ThreadMode.MAIN)
    public void refreshUserList(String event) {
        MLog.i("refreshUserList");
        // External update events reload without the pull flag.
        if (null != viewModel) {
            viewModel.getSpeedyGrabList(false);
        }
    }

    private void notifyOrderStatus(SpeedyGrabBlock data) {
        // Runs once per cycle; cancelTimers clears the flag, after which the next setData copies
        // new times.
        if (alreadyCountDownTimer) {
            return;
        }
        if (null != data) {
            alreadyCountDownTimer = true;
            remain_time = data.remain_time;
            grab_time = data.grab_time;
            if (null == mSharpCountDownTimer) { //总时间，和更新时间
                // Ticks every second for cancel_total_time seconds; onFinish does nothing.
                mSharpCountDownTimer = new CountDownTimer(data.cancel_total_time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Without a viewModel, ticks stop updating the views. The timer itself
                        // keeps running until onDestroy or release cancels it.
                        if (viewModel == null) {
                            return;
                        }

                        // Labels change only while the server hint is shown, which setData does
                        // once servers exist, but remain_time still drops on every tick.
                        if (mBinding.tvServerHint.getVisibility() == View.VISIBLE) {
                            // Sign-up phase. For example, with remain_time 900 and grab_time 300,
                            // the hint shows 600 s formatted by TimeHelper and "5" minutes for
                            // picking.
                            if (remain_time >= grab_time) {
                                String remainTime = TimeHelper.getTimeMinute((remain_time - grab_time) * 1000);
                                int grab_min_time = grab_time / 60;
                                mBinding.tvServerHint.setText("报名倒计时" + remainTime + "，截止后还有" + grab_min_time + "分钟选人时间");
                            } else {
                                // When the pick phase starts, the notify timer stops and is
                                // nulled, and both labels switch to the closed-signup text.
                                if (null != mCountDownTimer) {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                }
                                mBinding.tvNotifyPeople.setText("报名已截止\n请选择");
                                mBinding.grabUserTopDes.setText("报名已截止\n请选择");
                                String remainTime = TimeHelper.getTimeMinute(remain_time * 1000);
                                mBinding.tvServerHint.setText("选人倒计时" + remainTime + "，请尽快选择避免超时");
                            }
                        }

                        // Counts down one per second and stops at zero.
                        if (remain_time > 0) {
                            remain_time--;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mSharpCountDownTimer.start();
            }
        }
    }

    // 获取优惠券的服务
    private void selectedCoupon() {
        // A complete coupon block and a view model are required before anything is opened.
        if (null != mCouponBlock && null != mCouponBlock.coupon_list && null != mCouponBlock.row && null != viewModel) {
            if (null == mSpeedyGrabBlock) return;
            int category_id = mSpeedyGrabBlock.category_id;
            String price = String.valueOf(mSpeedyGrabBlock.price);
            int serverCount = viewModel.getSelectedServerCount();

            if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                //显示一个优惠券
                if (serverCount > 0) {
                    // Coupon ids are joined with commas, so ids 5 and 9 become "5,9". The web page
                    // also gets the category, price and billable count.
                    String select_ids = TextUtils.join(",", mCouponBlock.coupon_list);
                    if (!TextUtils.isEmpty(mCouponBlock.row.url)) {
                        Bundle dataArgs = new Bundle();
                        dataArgs.putString("category_id", String.valueOf(category_id));
                        dataArgs.putString("select_ids", select_ids);
                        dataArgs.putString("price", price);
                        dataArgs.putString("count", String.valueOf(serverCount));
                        Navigator.goToWebFragment(mCouponBlock.row.url, dataArgs);
                    }
                }
            } else {
                //显示去掉第一个的所有费用
                if (serverCount > 1) {
                    //多选扣除第一个
                    serverCount = serverCount - 1;
                    // With three selected, count is sent as "2".
                    String select_ids = TextUtils.join(",", mCouponBlock.coupon_list);
                    if (!TextUtils.isEmpty(mCouponBlock.row.url)) {
                        Bundle dataArgs = new Bundle();
                        dataArgs.putString("category_id", String.valueOf(category_id));
                        dataArgs.putString("select_ids", select_ids);
                        dataArgs.putString("price", price);
                        dataArgs.putString("count", String.valueOf(serverCount));
                        Navigator.goToWebFragment(mCouponBlock.row.url, dataArgs);
                    }
                }
            }

        }
    }

    private void setCouponValues() {
        // row.text is split at its first bracket pair: "Coupons [Choose]" gives the title "Coupons
        // " and the link "  Choose". Without both brackets, substring throws and the catch leaves
        // the labels unchanged.
        if (null != mCouponBlock.row && !TextUtils.isEmpty(mCouponBlock.row.text)) {
            try {
                String text = mCouponBlock.row.text;
                String title = text.substring(0, text.indexOf("["));

                String linkStr = "  " + text.substring(text.indexOf("[") + 1, text.indexOf("]"));
                MLog.i("linkStr = " + linkStr);
                mBinding.tvCouponTitle.setText(title);
                mBinding.tvSelectedCoupon.setText(linkStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void showCouponView() {
        // Calling it while the panel is already visible does nothing.
        if (mBinding.flCoupon.getVisibility() == View.VISIBLE) {
            return;
        }

        mBinding.flCoupon.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dim backdrop color is applied only after the slide-in ends; hideCouponView
                // clears it as soon as the exit starts.
                mBinding.flCoupon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent_40));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBinding.flCoupon.startAnimation(animation);
    }

    private void hideCouponView() {
        // The panel becomes GONE only when the exit animation ends, so it stays drawn while it
        // animates out.
        if (mBinding.flCoupon.getVisibility() == View.GONE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.flCoupon.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.flCoupon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBinding.flCoupon.startAnimation(animation);
    }

    //==============================在线服务权限处理================================

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void cameraAudioPermission() {
        // Runs after both permissions are granted and only if againVideoChatVerify passes. It
        // orders an online session with the stored row's speedy_id and coach_uid.
        if (PermissionUtil.againVideoChatVerify()) {
            ServerUserInfo serverUserInfo = cellModel.getData();
            if (null == serverUserInfo || null == viewModel) return;
            viewModel.submitOnLineOrder(String.valueOf(serverUserInfo.speedy_id), String.valueOf(serverUserInfo.coach_uid));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls the granted, denied or
        // never-ask method.
        WaitGrabFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void cameraAudioDeniedPermission() {
        // Denial and never-ask-again post the same permission-ask event with the camera and audio
        // code.
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void cameraAudioNeverAskPermission() {
        RxBus.get().post(EventType.OBSERVABLE_PERMISSION_ASK_CODE, String.valueOf(EventType.CAMERA_AUDIO_PERMISSION));
    }

    private void submitOrder() {
        if (null == viewModel) return;

        // With a coupon block, its list and the first-offline flag are sent. Without one, null and
        // false are sent whatever is_first_offline holds.
        if (null != mCouponBlock) {
            boolean isFirstOffline = false;
            if (null != mSpeedyGrabBlock && mSpeedyGrabBlock.is_first_offline == 1) {
                isFirstOffline = true;
            }

            viewModel.submitOrder(mCouponBlock.coupon_list, isFirstOffline);
        } else {
            viewModel.submitOrder(null, false);
        }
    }

    /**
     * 更新消息提示红点
     *
     * @param hasUnreadMessages
     */
    public void showNewMessage(boolean hasUnreadMessages) {
        // The value is kept even before the view exists, but onActivityCreated overwrites it from
        // the host's main config.
        unreadMessage = hasUnreadMessages;
        if (null != mIvNewMsg) {
            if (unreadMessage) {
                mIvNewMsg.setVisibility(View.VISIBLE);
            } else {
                mIvNewMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRedEnvelopeClose() {
        if (null != mBinding) {
            mBinding.redEnvelopeLayout.hide();
        }
    }

    @Override
    public void onRedEnvelopeResult(String uIds, int price) {
        // The chosen uids and price are only logged; the panel is hidden when binding and view
        // model are present.
        MLog.i("uIds = " + uIds);
        MLog.i("price = " + price);
        if (null != mBinding && null != viewModel) {
            mBinding.redEnvelopeLayout.hide();
        }
    }

    //服务端关闭抢单界面
    public void cancelDating() {
        // Server-side close of the grab screen; the view model performs the cancel.
        if (null != viewModel) {
            viewModel.cancelDating();
        }
    }

    /**
     * 显示开通绅士VIP提示
     */
    private void openGentlemanVip() {
        // Needs mSpeedyGrabBlock, which setData sets before calling this. The click handler reads
        // open_gentleman when clicked, so a newer block's URL is used.
        if (null != mSpeedyGrabBlock.open_gentleman) {
            mBinding.llOpenVipHint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mSpeedyGrabBlock.open_gentleman.text)) {
                mBinding.tvOpenVip.setText(mSpeedyGrabBlock.open_gentleman.text);
            }

            mBinding.llOpenVipHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mSpeedyGrabBlock.open_gentleman && !TextUtils.isEmpty(mSpeedyGrabBlock.open_gentleman.url)) {
                        Navigator.goToWebFragment(mSpeedyGrabBlock.open_gentleman.url);
                    }
                }
            });
        } else {
            mBinding.llOpenVipHint.setVisibility(View.GONE);
        }
    }

    //购买勋章vip成功后重新加载数据
    @Subscribe(code = EventType.BUY_MEDAL_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle bundle) {

        MLog.i("-->onBuyMedalVipSuccess");
        if (null != viewModel) {
            // After a medal VIP purchase, the list reloads without the pull flag to pick up the
            // changed state.
            viewModel.getSpeedyGrabList(false);
        }
    }

    //用户买vip权限之后的模块重载
    @Subscribe(code = EventType.OPEN_BLACK_VIP_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle bundle) {

        MLog.i("-->onBuyVipSuccess");
        if (null != viewModel) {
            // Same reload after a VIP purchase.
            viewModel.getSpeedyGrabList(false);
        }
    }

    /**
     * Shared by onActivityCreated and showNewMessage to drive the new-message dot.
     */
    private boolean unreadMessage;//是否有未读消息
    /**
     * Fires for every action registered in onActivityCreated. Each one triggers a pull refresh,
     * but only when Utils reports the network as available.
     */
    private BroadcastReceiver mConnectivityChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MLog.i("-->WaitGrab connectivityChanged onReceive");
            MLog.i(String.format("Network connect status %s ", Utils.isNetworkAvailable()));
            if (Utils.isNetworkAvailable()) {
                if (null != viewModel) {
                    viewModel.getSpeedyGrabList(true);
                }
            }
        }
    };
}
