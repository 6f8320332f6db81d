/*
 * Renders one online order row and keeps its countdown going while the list scrolls. bind fills
 * the VIP badge, the avatar type, the action-button row and the price icon from the cell's
 * OrderInfo. The row's click listener doubles as an OrderListCallback: it stores each order's
 * deadline in milliseconds, keyed by order_no, and supplies a SharpCountDownTimer. On bind,
 * wait_time is either recomputed from a stored deadline or used to store a new deadline, and the
 * holder registers itself on the timer. Each onTick then decrements wait_time and redraws the
 * timer text. A button tap either navigates directly or reports an action code through the
 * listener's onClick.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.databinding.VdbOrderOnlineListItemBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.order.DrawableCenterButton;
import com.torlenor.xiaoju.order.model.ButtonInfo;
import com.torlenor.xiaoju.order.model.OrderBlock;
import com.torlenor.xiaoju.order.model.OrderInfo;
import com.torlenor.xiaoju.order.model.OrderListCellModel;
import com.torlenor.xiaoju.order.view.OrderListCallback;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.widgets.HeadView;

import io.reactivex.functions.Consumer;

public class OrderOnLineListVHProvider extends ViewHolderProvider<OrderListCellModel, OrderOnLineListVHProvider.OrderViewHolder> {

    public OrderOnLineListVHProvider(boolean isLineHorizontal) {
        super(isLineHorizontal);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<OrderListCellModel> onItemClickListener3) {
        VdbOrderOnlineListItemBinding binding = VdbOrderOnlineListItemBinding.inflate(inflater, parent, false);
        return new OrderViewHolder(binding, onItemClickListener3);
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<OrderListCellModel, VdbOrderOnlineListItemBinding> implements SharpCountDownTimer.CountDown {

        private final static String TAG = "OrderOnLineListVHProvider";
        /**
         * The timer taken from the callback during bind; this holder is registered on it as a
         * listener.
         */
        private SharpCountDownTimer mSharpCountDownTimer;
        /**
         * The order from the last bind; onTick and the button handlers read this field when they
         * run, not the order captured at click-listener creation.
         */
        OrderInfo orderInfo;
        /**
         * The item click listener cast to OrderListCallback; it holds the per-order deadline
         * strings.
         */
        OrderListCallback orderListCallback;


        public OrderViewHolder(VdbOrderOnlineListItemBinding binding, OnItemClickListener3<OrderListCellModel> onItemClickListener3) {
            super(binding, onItemClickListener3);
        }

        public OrderListCellModel getHolderData() {
            return mCellModel;
        }

        /**
         * Sets resId as the left compound drawable and clears the other three sides; resId 0
         * clears all four.
         */
        private void setTextViewPic(TextView textView, int resId) {
            Resources res = mContext.getResources();
            if (resId == 0) {
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = res.getDrawable(resId);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);

            }

        }

        @Override
        public void bind(final OrderListCellModel cellModel, final int position) {
            super.bind(cellModel, position);

            binding.setOrder(cellModel.getData());

            orderInfo = cellModel.getData();

            //是否会员
            if (orderInfo.is_vip > 0 && orderInfo.show_coach == 0) {
                binding.uvvVip.setVisibility(View.VISIBLE);
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = orderInfo.is_vip;
                vipInfo.vip_card_url = orderInfo.vip_card_url;
                vipInfo.black_viplevel = orderInfo.black_viplevel;
                binding.uvvVip.setVipInfo(vipInfo);
            } else {
                binding.uvvVip.setVisibility(View.GONE);
            }


            binding.orderListOnlineHead.setType(orderInfo.is_self == 1 ? HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE : HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);

            binding.orderListOnlineHead.setSid("orderlist");

            // The cast assumes the listener given to the holder implements OrderListCallback; the
            // timestamp steps below depend on it.
            orderListCallback = (OrderListCallback) mOnItemClickListener3;

            // An order whose status is not PAY_WAIT_CODE has its stored deadline cleared, so the
            // next step finds no timestamp and stores a new deadline only if wait_time is
            // positive.
            if (orderListCallback != null && orderInfo.status != OrderBlock.PAY_WAIT_CODE) {
                orderListCallback.putTimeStamp(orderInfo.order_no, "");
            }

            if (orderListCallback != null) {
                String timestamp = orderListCallback.getTimeStamp(orderInfo.order_no);
                if (!TextUtils.isEmpty(timestamp)) {
                    // A stored deadline wins over the server value. For example, a deadline 90500
                    // ms ahead gives duration 90500, and integer division sets wait_time to 90
                    // seconds.
                    long duration = Long.valueOf(timestamp) - System.currentTimeMillis();
                    orderInfo.wait_time = (int) (duration / 1000);
                } else if (orderInfo.wait_time > 0) {
                    // The first bind with no stored deadline turns the remaining seconds into an
                    // absolute time; wait_time 120 stores now + 120000. A later rebind then
                    // recomputes from this value, not from the stale wait_time.
                    long time = orderInfo.wait_time * 1000 + System.currentTimeMillis();
                    orderListCallback.putTimeStamp(orderInfo.order_no, String.valueOf(time));
                }
            }

            if (null != orderInfo && orderInfo.wait_time > 0) {
                // wait_time is in seconds and getTimeMinute takes milliseconds, hence the multiply
                // by 1000.
                binding.orderTimer.setText(TimeHelper.getTimeMinute(orderInfo.wait_time * 1000));
                binding.orderTimer.setVisibility(View.VISIBLE);
            } else {
                binding.orderTimer.setVisibility(View.GONE);
            }

            // Registration happens only while the timer text is visible. Removing before adding
            // means a rebind of the same holder re-registers it, not stacks a second registration.
            if (binding.orderTimer.getVisibility() == View.VISIBLE && orderListCallback != null && orderListCallback.getCountDownTimer() != null) {
                mSharpCountDownTimer = orderListCallback.getCountDownTimer();
                mSharpCountDownTimer.removeListener(this);
                mSharpCountDownTimer.addListener(this);
            }

            // A non-empty button_list shows the button row and its divider; a null or empty list
            // hides both.
            if (null != orderInfo.button_list && orderInfo.button_list.size() > 0) {
                binding.orderOnlineEditBtns.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);
                int childCount = binding.orderOnlineEditBtns.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // INVISIBLE, unlike GONE, keeps each slot's space, so the used slots stay in
                    // fixed positions at the end of the row.
                    binding.orderOnlineEditBtns.getChildAt(i).setVisibility(View.INVISIBLE);
                }

                // buttons fill the last slots of the row
                int offset = childCount - orderInfo.button_list.size();
                // k walks button_list while i walks the slots. For example, 4 slots and 2 buttons
                // give offset 2: slots 0 and 1 stay invisible, and slots 2 and 3 take buttons 0
                // and 1.
                int k = 0;
                for (int i = offset; i < childCount; i++) {
                    final ButtonInfo buttonInfo = orderInfo.button_list.get(k);
                    final DrawableCenterButton textView = (DrawableCenterButton) binding.orderOnlineEditBtns.getChildAt(i);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(buttonInfo.title);
                    textView.setTag(buttonInfo);
                    // Background, icon, gravity and color are reset for every slot, because a
                    // recycled row may still carry the styling of a different action.
                    textView.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                    setTextViewPic(textView, 0);

                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));

                    // Phone and chat buttons get a left icon and keep the vertical-center gravity
                    // set above.
                    if (TextUtils.equals("show_phone", buttonInfo.action)) {
                        setTextViewPic(textView, R.drawable.diangdan_dianhua);
                    } else if (TextUtils.equals("show_chat", buttonInfo.action)) {
                        setTextViewPic(textView, R.drawable.dingdan_chat);
                    } else if (TextUtils.equals("show_user_rate", buttonInfo.action) || TextUtils.equals("show_rate", buttonInfo.action) || TextUtils.equals("show_new_order", buttonInfo.action) || TextUtils.equals("order_reward", buttonInfo.action) || TextUtils.equals("show_finish", buttonInfo.action)) {
                        textView.setGravity(Gravity.CENTER);
                        if (buttonInfo.is_red == 1) {
                            textView.setBackgroundResource(R.drawable.btn_all_red_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else if (buttonInfo.is_red == 2) {
                            textView.setBackgroundResource(R.drawable.btn_all_grey_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white_text));
                        } else {
                            textView.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        }
                    }


                    // The handler reads the ButtonInfo from the view's tag when tapped. Phone
                    // reports code 4, finish 3, user rate 5, and order_reward 9. show_rate reports
                    // 8 when is_red is 2 and 6 otherwise. Chat and new order navigate without the
                    // listener.
                    RxView.clicks(textView, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ButtonInfo action = (ButtonInfo) textView.getTag();
                            String actionStr = action.action;
                            MLog.i("action = " + actionStr);

                            if (TextUtils.equals("show_phone", actionStr)) {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 4);
                                }

                            } else if (TextUtils.equals("show_chat", actionStr)) {
                                //聊天
                                Bundle args = new Bundle();
                                // The chat target is coach_uid when is_self is 1 and uid
                                // otherwise; the nickname always comes from the order.
                                args.putLong("chat_uid", Long.valueOf(orderInfo.is_self == 1 ? orderInfo.coach_uid : orderInfo.uid));
                                args.putString("nickname", orderInfo.nickname);
                                MLog.i(TAG, "binding.orderListChat.setOnClickListener chat_uid : " + args);
                                Navigator.goToChat(args);
                            } else if (TextUtils.equals("show_finish", actionStr)) {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 3);
                                }
                            } else if (TextUtils.equals("show_user_rate", actionStr)) {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 5);
                                }
                            } else if (TextUtils.equals("show_rate", actionStr)) {
                                if (action.is_red == 2) {
                                    if (mOnItemClickListener3 != null) {
                                        mOnItemClickListener3.onClick(null, cellModel, position, 8);
                                    }
                                } else {
                                    if (mOnItemClickListener3 != null) {
                                        mOnItemClickListener3.onClick(null, cellModel, position, 6);
                                    }
                                }

                            } else if (TextUtils.equals("show_new_order", actionStr)) {
                                // Opens the next-order screen for the order's coach_uid, with
                                // "order_list_online" as the source string.
                                Navigator.goToOrderNext(orderInfo.coach_uid, "order_list_online", false);
                            } else if (TextUtils.equals("order_reward", actionStr)) {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 9);
                                }
                            }
                        }
                    });
                    k++;

                }


                // When AppConfig.hasReview is set, the row is hidden even though its buttons were
                // just filled.
                if (AppConfig.hasReview.get()) {
                    binding.orderOnlineEditBtns.setVisibility(View.GONE);
                } else {
                    binding.orderOnlineEditBtns.setVisibility(View.VISIBLE);
                }
            } else {
                binding.line2.setVisibility(View.GONE);
                binding.orderOnlineEditBtns.setVisibility(View.GONE);
            }

            // The timer view is hidden here whatever the branch above chose; only onTick makes it
            // visible again while wait_time is positive.
            binding.orderTimer.setVisibility(View.GONE);
            binding.orderListCoachLabel.setVisibility(orderInfo.show_coach == 1 ? View.VISIBLE : View.GONE);
            // The red money icon is the default, and currency_unit 1 swaps in the diamond icon.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);

            if (cellModel.getData().currency_unit == 1) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.dingdan_zuanshi);
            }

            if (null != drawable) {
                // Both icons are scaled to a 15dp square, because setCompoundDrawables draws with
                // the bounds set here.
                drawable.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15f), DensityUtil.dipToPixels(mContext, 15f));
                binding.tvPrice.setCompoundDrawables(drawable, null, null, null);
            }
            binding.executePendingBindings();
        }

        @Override
        public void onTick() {
            // Each tick takes one second off wait_time and redraws the text from the new value.
            if (orderInfo != null) {
                MLog.i("orderInfo.wait_time: " + orderInfo.wait_time);
                if (orderInfo.wait_time > 0) {
                    orderInfo.wait_time--;
                    binding.orderTimer.setText(TimeHelper.getTimeMinute(orderInfo.wait_time * 1000));
                    binding.orderTimer.setVisibility(View.VISIBLE);
                } else {
                    // At zero, the order's stored deadline is cleared, so a later bind does not
                    // restore a countdown for it.
                    orderListCallback.putTimeStamp(orderInfo.order_no, "");
                    binding.orderTimer.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onFinish() {

        }
    }
}
