/*
 * Shows one order's details as a list, with a row of action buttons and a reward tip along the
 * bottom. The base list fragment loads an OrderDetailRequest built from the order number and hands
 * the result to setData, which lays out the buttons and the tip and broadcasts the order's state
 * on RxBus. Button clicks and RxBus events open confirm, rating and reward dialogs or call
 * loadData(true); completing an order posts an event that this class also subscribes to. Dialogs
 * are cached in fields and dismissed and cleared in onDestroyView.
 */
package com.torlenor.xiaoju.order;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.fragment.BaseListFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.dialog.CarefulTipsDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog;
import com.torlenor.xiaoju.dialog.ConfirmDialog2;
import com.torlenor.xiaoju.dialog.RewardRedEnvelopeDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.ButtonInfo;
import com.torlenor.xiaoju.order.model.OrderDetailCellModel;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;
import com.torlenor.xiaoju.order.model.OrderDetailInfoMode;
import com.torlenor.xiaoju.order.model.OrderDetailRequest;
import com.torlenor.xiaoju.order.model.RewardInfo;
import com.torlenor.xiaoju.order.view.OrderDetailCallback;
import com.torlenor.xiaoju.order.view.OrderDetailView;
import com.torlenor.xiaoju.order.view.SpacesItemDecoration;
import com.torlenor.xiaoju.order.viewmodel.OrderDetailViewModel;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Also acts as the list's callback, so cells reach the view model's shared countdown timer and
 * timestamp store through it.
 */
public class OrderDetailFragment extends BaseListFragment<OrderDetailRequest, OrderDetailView, OrderDetailViewModel>
        implements OrderDetailView, OrderDetailCallback {

    private static final String TAG = "OrderDetailFragment";
    /**
     * Set only by newInstance; every request, rating dialog, extension bundle and red packet
     * payment uses this value.
     */
    private String order_no;
    /**
     * The model from the latest setData, kept so it outlives the request it came from.
     */
    private OrderDetailInfoMode orderDetailInfo;
    private LinearLayout orderEditBtnLayout;
    /**
     * Copied from the latest order data and read when the show_new_order button is clicked; an
     * empty value makes that click do nothing.
     */
    private String coach_uid;
    private String mFromType;
    private RelativeLayout rlRewardTips;
    private ImageView ivCloseRewardTips;
    /**
     * Reward options from the latest request; the order_reward button opens the red envelope
     * dialog only when this list has entries.
     */
    private ArrayList<RewardInfo> rewardList;
    private RewardRedEnvelopeDialog mRewardRedEnvelopeDialog;
    private ConfirmDialog2 mPayMoneyDialog;
    private ConfirmDialog mCallCsDialog;
    private ConfirmDialog mCallDialog;
    private CarefulTipsDialog mCarefulTipsDialog;
    private ConfirmDialog mCompleteOrderDialog;

    /**
     * Copies "order_no" and "type" from the bundle straight into fields rather than storing the
     * bundle as fragment arguments; a key that is absent leaves its field null.
     */
    public static OrderDetailFragment newInstance(Bundle bundle) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.order_no = bundle.getString("order_no");
        fragment.mFromType = bundle.getString("type");
        return fragment;
    }

    /**
     * The right action bar icon offers the customer service number, but only when
     * DeviceUtils.isSimCard reports true for the context; otherwise the tap does nothing.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string._detail_title));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightIcon(R.drawable.pub_kefu, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DeviceUtils.isSimCard(mContext)) {
                        showSystemPhoneDialog();
                    }
                }
            });
        }
    }

    @Override
    protected OrderDetailRequest getList() {
        return new OrderDetailRequest(order_no);
    }

    @Override
    protected OrderDetailViewModel createViewModel() {
        return new OrderDetailViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderEditBtnLayout = (LinearLayout) findViewById(R.id.order_edit_btns);
        rlRewardTips = (RelativeLayout) findViewById(R.id.rl_reward_tips);
        ivCloseRewardTips = (ImageView) findViewById(R.id.iv_close_reward_tips);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.i(TAG, "onActivityCreated");
    }

    /**
     * Spaces items by 50 dp turned into pixels for the current screen density.
     */
    @Override
    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getContext(), 50.0F)));
    }

    @Override
    public void setData(OrderDetailRequest request) {
        MLog.i(TAG, "setData");
        super.setData(request);

        rewardList = request.getRewardList();

        orderDetailInfo = request.mOrderDetailInfo;
        if (orderDetailInfo != null && orderDetailInfo.order_list != null) {
            // Other screens listening for this code get the fresh order object every time detail
            // data arrives.
            RxBus.get().post(EventType.OBSERVABLE_UPDATE_ORDER_LIST_STATUS, orderDetailInfo.order_list);
            coach_uid = request.mOrderDetailInfo.order_list.coach_uid;

            OrderDetailInfo orderInfo = orderDetailInfo.order_list;
            if (orderInfo.button_list != null && orderInfo.button_list.size() > 0) {
                // 按钮列表，靠右对齐显示在最后几个子视图上
                orderEditBtnLayout.setVisibility(View.VISIBLE);
                // Children are first made INVISIBLE, not GONE, so they keep their space and the
                // used buttons stay pinned to the right end of the row.
                int childCount = orderEditBtnLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    orderEditBtnLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                // Buttons fill the last children. With four children and two buttons, startIndex
                // is 2: child 2 gets button 0, child 3 gets button 1, and children 0 and 1 stay
                // invisible.
                int startIndex = childCount - orderInfo.button_list.size();
                // These flags record which actions are present and decide below whether the reward
                // tip is shown and which background it uses.
                boolean hasRate = false, hasReward = false, hasFinish = false, hasExtend = false;
                for (int i = 0, index = startIndex; index < childCount; index++, i++) {
                    // Each button starts with the grey border style and vertical centering; the
                    // branches below switch to icons or filled styles by action.
                    final ButtonInfo btnInfo = orderInfo.button_list.get(i);
                    final DrawableCenterButton button = (DrawableCenterButton) orderEditBtnLayout.getChildAt(index);
                    button.setVisibility(View.VISIBLE);
                    button.setText(btnInfo.title);
                    // The ButtonInfo is stored as a tag, and the click handler reads the tag when
                    // clicked, so the handler sees the info from the most recent setData that set
                    // it.
                    button.setTag(btnInfo);
                    button.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                    button.setGravity(Gravity.CENTER_VERTICAL);
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    if (TextUtils.equals("show_phone", btnInfo.action)) {
                        setTextViewPic(button, R.drawable.diangdan_dianhua);
                    } else if (TextUtils.equals("show_chat", btnInfo.action)) {
                        setTextViewPic(button, R.drawable.dingdan_chat);
                    } else if (TextUtils.equals("show_user_rate", btnInfo.action) ||
                            TextUtils.equals("show_rate", btnInfo.action) ||
                            TextUtils.equals("open", btnInfo.action) ||
                            TextUtils.equals("request", btnInfo.action) ||
                            TextUtils.equals("show_extend", btnInfo.action) ||
                            TextUtils.equals("show_finish", btnInfo.action) ||
                            TextUtils.equals("show_new_order", btnInfo.action) ||
                            TextUtils.equals("order_reward", btnInfo.action)) {
                        button.setGravity(Gravity.CENTER);
                        // is_red 1 gives a red fill, 2 a grey fill, and any other value keeps the
                        // grey border; only actions in this branch get these styles.
                        if (btnInfo.is_red == 1) {// 红色背景，白色字体
                            button.setBackgroundResource(R.drawable.btn_all_red_r20);
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else if (btnInfo.is_red == 2) {// 灰色背景，白色字体
                            button.setBackgroundResource(R.drawable.btn_all_grey_r20);
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else { // 灰色边框
                            button.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        }
                        if (TextUtils.equals("show_rate", btnInfo.action)) {
                            hasRate = true;
                        }
                        if (TextUtils.equals("order_reward", btnInfo.action)) {
                            hasReward = true;
                        }
                        if (TextUtils.equals("show_finish", btnInfo.action)) {
                            hasFinish = true;
                        }
                        if (TextUtils.equals("show_extend", btnInfo.action)) {
                            hasExtend = true;
                        }
                    }

                    // The click handler dispatches on the tag's action; actions not matched here
                    // do nothing on click.
                    RxView.clicks(button, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ButtonInfo tag = (ButtonInfo) button.getTag();
                            if (TextUtils.equals("show_phone", tag.action)) {
                            } else if (TextUtils.equals("show_chat", tag.action)) {
                            } else if (TextUtils.equals("show_finish", tag.action)) { // 完成订单
                                showCompleteConfirmDlg();
                            } else if (TextUtils.equals("show_user_rate", tag.action)) {
                                // Rating dialog with type 2 for show_user_rate; show_rate and
                                // onCompleteOrder pass 1.
                                DialogHelper.showEvaluateServicerDialog(order_no, 2, getChildFragmentManager());
                            } else if (TextUtils.equals("show_rate", tag.action)) {
                                DialogHelper.showEvaluateServicerDialog(order_no, 1, getChildFragmentManager());
                            } else if (TextUtils.equals("request", tag.action)) {
                            } else if (TextUtils.equals("show_new_order", tag.action)) { // 再叫一单
                                if (!TextUtils.isEmpty(coach_uid)) {
                                    Navigator.goToOrderNext(coach_uid, "order_detail", false);
                                }
                            } else if (TextUtils.equals("open", tag.action)) {
                                Navigator.goToWebFragment(tag.url);
                            } else if (TextUtils.equals("show_extend", tag.action)) { // 延长服务时间
                                Bundle bundle = new Bundle();
                                bundle.putString("order_no", order_no);
                                Navigator.goToOrderLonger(bundle);
                            } else if (TextUtils.equals("order_reward", tag.action)) { //发红包
                                // Opening the envelope turns off the reward tip preference first,
                                // so the tip stays hidden on later setData calls even if no
                                // envelope dialog opens.
                                AppConfig.showRewardTips.put(false);
                                if (rewardList != null && rewardList.size() > 0) {
                                    mRewardRedEnvelopeDialog = new RewardRedEnvelopeDialog(mContext, new RewardRedEnvelopeDialog.OnRewardRedEnvelopeListener() {
                                        @Override
                                        public void onRewardRedEnvelope(RewardInfo rewardInfo) {
                                            MLog.i("rewardInfo.price = " + rewardInfo.price);

                                            // The chosen reward's price goes to a payment
                                            // confirmation before any money is sent.
                                            showPayMoneyDialog(order_no, rewardInfo.price);
                                        }
                                    });
                                    mRewardRedEnvelopeDialog.setRewardList(rewardList);
                                    mRewardRedEnvelopeDialog.show();
                                }
                            }
                        }
                    });
                }

                // The tip shows only while the preference is on and the order has order_reward
                // plus show_rate or show_finish. For example show_finish with order_reward and no
                // show_extend shows the tip with the second background; adding show_extend
                // switches to the first.
                if (!AppConfig.showRewardTips.get() || !((hasRate || hasFinish) && hasReward)) {
                    rlRewardTips.setVisibility(View.GONE);
                } else {
                    rlRewardTips.setVisibility(View.VISIBLE);
                    if (hasFinish && !hasExtend) {
                        rlRewardTips.setBackgroundResource(R.drawable.dingdanxiangqing_dashangtishikuang2);
                    } else {
                        rlRewardTips.setBackgroundResource(R.drawable.dingdanxiangqing_dashangtishikuang);
                    }
                    // Closing the tip also clears the preference, so it is not shown again after
                    // the next load.
                    ivCloseRewardTips.setOnClickListener(v -> {
                        rlRewardTips.setVisibility(View.GONE);
                        AppConfig.showRewardTips.put(false);
                    });
                }
            } else {
                orderEditBtnLayout.setVisibility(View.GONE);
                rlRewardTips.setVisibility(View.GONE);
            }

            // When hasReview is set, the button row and tip are hidden whatever the branches above
            // decided.
            if (AppConfig.hasReview.get()) {
                orderEditBtnLayout.setVisibility(View.GONE);
                rlRewardTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread for the call phone event and asks for confirmation before the view
     * model's call request.
     */
    @Subscribe(code = EventType.OBSERVABLE_CALL_PHONE_CODE, threadMode = ThreadMode.MAIN)
    public void onCallPhone(OrderDetailInfo orderDetailInfo) {
        showCallDialog(orderDetailInfo);
    }

    @Subscribe(code = EventType.OBSERVABLE_CAREFUL_TIPS_CODE, threadMode = ThreadMode.MAIN)
    public void showCarefulTips(OrderDetailInfo orderDetailInfo) {
        // A new dialog replaces the field on each event; onDestroyView dismisses whichever one the
        // field holds last.
        mCarefulTipsDialog = new CarefulTipsDialog(getContext(), orderDetailInfo.carefully_tips);
        if (!mCarefulTipsDialog.isShowing()) {
            mCarefulTipsDialog.show();
        }
    }

    @Subscribe(code = EventType.OBSERVABLE_UPDATE_ORDER_RATE_STATUS, threadMode = ThreadMode.MAIN)
    public void showHideUserRate(String order_no) {
        MLog.i(TAG, "showHideUserRate");
        if (TextUtils.equals(order_no, this.order_no)) {
            loadData(true);
        }
    }

    @Override
    public void onClick(View view, OrderDetailCellModel item, int groupPosition, int childPosition) {
        if (item != null && item.getData() != null) {
            OrderDetailInfo detailModel = item.getData();
            if (detailModel.gym_id != 0) {
                Navigator.goToStoreDetail(String.valueOf(detailModel.gym_id), 1);
            } else if (detailModel.shop_id != 0) {
                Navigator.goToStoreDetail(String.valueOf(detailModel.shop_id), 1);
            }
        }
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Registers this fragment as the cell click callback after the base class has set its own
        // listeners.
        mAdapter.setOnItemClickListener3(this);
    }

    @Override
    public SharpCountDownTimer getCountDownTimer() {
        return viewModel.getSharpCountDownTimer();
    }

    @Override
    public String getTimeStamp(String key) {
        return viewModel.getTimeStamp(key);
    }

    @Override
    public void putTimeStamp(String key, String value) {
        viewModel.putTimeStamp(key, value);
    }

    @Override
    public void onCompleteOrder() {
        RxBus.get().post(EventType.OBSERVABLE_COMPLETE_ORDER, order_no);

        DialogHelper.showEvaluateServicerDialog(order_no, 1, getChildFragmentManager());
    }

    @Subscribe(code = EventType.OBSERVABLE_COMPLETE_ORDER, threadMode = ThreadMode.MAIN)
    public void onCallbackCompleteOrder(String data) {
        MLog.i(TAG, "onCallbackCompleteOrder");
        loadData(true);
    }

    @Subscribe(code = EventType.OBSERVABLE_COMMENT_FINISH, threadMode = ThreadMode.MAIN)
    public void finishComment(String data) {
        MLog.i(TAG, "finishComment");
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        viewModel.stopCountDownTimer();

        if (mCarefulTipsDialog != null) {
            mCarefulTipsDialog.dismiss();
            mCarefulTipsDialog = null;
        }

        if (mCompleteOrderDialog != null) {
            mCompleteOrderDialog.dismiss();
            mCompleteOrderDialog = null;
        }

        if (mCallCsDialog != null) {
            mCallCsDialog.dismiss();
            mCallCsDialog = null;
        }

        if (mCallDialog != null) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }

        super.onDestroyView();
    }

    /**
     * Reads the order from the base class's list data rather than the field set in setData; it
     * does nothing when that data, its order, or the system phone is missing.
     */
    public void showSystemPhoneDialog() {
        OrderDetailInfoMode infoMode = mList.mOrderDetailInfo;
        if (infoMode == null) {
            return;
        }
        final OrderDetailInfo orderDetailInfo = infoMode.order_list;
        if (orderDetailInfo != null && !TextUtils.isEmpty(orderDetailInfo.system_phone)) {
            // The dialog is built once and reused; the message and the number dialed come from the
            // order seen when it was first built.
            if (mCallCsDialog == null) {
                mCallCsDialog = new ConfirmDialog(getContext());
                mCallCsDialog.setMessage(orderDetailInfo.system_phone);
                mCallCsDialog.setLeftTitle(getContext().getString(R.string.call));
                mCallCsDialog.setRightTitle(getContext().getString(R.string.cancel));
                mCallCsDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog sender) {
                        sender.dismiss();

                        String phone = orderDetailInfo.system_phone;
                        Uri uri = Uri.parse("tel:" + phone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        // NEW_TASK is set because the intent is started from getContext() rather
                        // than directly from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                });
                mCallCsDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog sender) {
                        sender.dismiss();
                    }
                });
            }

            if (!mCallCsDialog.isShowing()) {
                mCallCsDialog.show();
            }
        }
    }

    /**
     * Confirming asks the view model to complete the order; the dialog is built once and shown
     * only when it is not already visible.
     */
    public void showCompleteConfirmDlg() {
        if (mCompleteOrderDialog == null) {
            mCompleteOrderDialog = new ConfirmDialog(getContext());
            mCompleteOrderDialog.setMessage(getContext().getResources().
                    getString(R.string._order_detail_complete_confirm_des_str));
            mCompleteOrderDialog.setLeftTitle(getContext().getString(R.string._order_detail_complete_str));
            mCompleteOrderDialog.setRightTitle(getContext().getString(R.string._order_detail_wrong_tips_str));
            mCompleteOrderDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog sender) {
                    sender.dismiss();
                    viewModel.completeOrder(order_no);
                }
            });
            mCompleteOrderDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog sender) {
                    sender.dismiss();
                }
            });
        }

        if (!mCompleteOrderDialog.isShowing()) {
            mCompleteOrderDialog.show();
        }
    }

    /**
     * The left button confirms and passes the order to the view model's call request; the right
     * button just dismisses.
     */
    private void showCallDialog(final OrderDetailInfo orderDetailInfo) {
        if (mCallDialog == null) {
            mCallDialog = new ConfirmDialog(getContext());
            mCallDialog.setMessage(getContext().getResources().getString(R.string._order_detail_call_phone_str));
            mCallDialog.setLeftTitle(getContext().getString(R.string.call));
            mCallDialog.setRightTitle(getContext().getString(R.string.cancel));
            mCallDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog sender) {
                    sender.dismiss();
                    viewModel.callPhoneRequest(orderDetailInfo);
                }
            });
            mCallDialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog sender) {
                    sender.dismiss();
                }
            });
        }

        if (!mCallDialog.isShowing()) {
            mCallDialog.show();
        }
    }

    /**
     * A resId of 0 removes all compound drawables; any other id puts the drawable on the left.
     */
    private void setTextViewPic(TextView tv, int resId) {
        Resources resources = mContext.getResources();
        if (resId == 0) {
            tv.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws with the bounds the drawable already has, and a freshly
            // loaded drawable has empty bounds, hence the explicit setBounds from its minimum
            // size.
            Drawable pic = resources.getDrawable(resId);
            // 这一步必须要做,否则不会显示.
            pic.setBounds(0, 0, pic.getMinimumWidth(),
                    pic.getMinimumHeight());
            tv.setCompoundDrawables(pic, null, null, null);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_detail_fragment;
    }

    /**
     * A new dialog is built on each call with the price in its message; only on confirm does
     * Apis.sendRedPacket run for this order and price.
     */
    private void showPayMoneyDialog(String order_no, String price) {
        mPayMoneyDialog = new ConfirmDialog2(mContext);
        mPayMoneyDialog.setMessage("即将从您的账户中扣除" + price + "元");
        mPayMoneyDialog.setLeftTitle("取消");
        mPayMoneyDialog.setRightTitle("确定");

        mPayMoneyDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 sender) {
                mPayMoneyDialog.dismiss();
            }
        });

        mPayMoneyDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 sender) {
                mPayMoneyDialog.dismiss();
                Apis.sendRedPacket(order_no, price, new ResponseListener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        // A successful payment calls loadData(true) and shows the server's message
                        // when it is not empty.
                        loadData(true);
                        if (!TextUtils.isEmpty(response.msg)) {
                            showBannerTips(response.msg);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        // On failure the data is not loaded again; the error text appears only
                        // when the exception has a non-empty message.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            showBannerTips(error.getMessage());
                        }
                    }
                });
            }
        });

        mPayMoneyDialog.show();
    }
}
