/*
 * Builds the rows of an order list, one holder per order, from a data-bound layout. bind fills
 * each row in this order: VIP badge, address, times, payment countdown, action buttons, reward
 * tip, status colours, the greyed or normal palette, and tags. The item click listener must also
 * be an OrderListCallback. That callback supplies a countdown timer shared by all rows and keeps a
 * map from order number to the countdown's end time in milliseconds, so a countdown survives
 * recycling and rebinding. Button clicks either open a screen directly or go back to the listener
 * with an integer code that names the action.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.databinding.VdbOrderListItemBinding;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Adapter helper that creates OrderViewHolder rows for OrderListCellModel items, passing the
 * multi-select flag through to the base provider.
 */
public class OrderListVHProvider extends ViewHolderProvider<OrderListCellModel, OrderListVHProvider.OrderViewHolder> {

    /**
     * Log tag used by the countdown logging in onTick.
     */
    public static final String TAG = "OrderListVHProvider";

    public OrderListVHProvider(boolean isMultiSelectMode) {
        super(isMultiSelectMode);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<OrderListCellModel> listener) {
        // The binding is inflated without attaching to the parent, and the click listener is
        // handed to the holder. bind later casts that listener to OrderListCallback.
        return new OrderViewHolder(VdbOrderListItemBinding.inflate(inflater, parent, false), listener);
    }

    /**
     * One order row. It registers itself with the shared countdown timer, so onTick runs against
     * whichever order was bound to it last.
     */
    public class OrderViewHolder extends BaseVdbViewHolder<OrderListCellModel, VdbOrderListItemBinding> implements SharpCountDownTimer.CountDown {
        /**
         * Order from the latest bind. onTick reads it and decrements its wait_time in place.
         */
        private OrderInfo orderInfo;
        /**
         * Timer taken from the callback and shared by every row, not created per holder.
         */
        private SharpCountDownTimer mSharpCountDownTimer;
        /**
         * The item listener seen as OrderListCallback, set on each bind. The cast throws
         * ClassCastException if the listener does not implement that interface.
         */
        private OrderListCallback orderListCallback;

        public OrderViewHolder(VdbOrderListItemBinding itemBinding, OnItemClickListener3<OrderListCellModel> listener) {
            super(itemBinding, listener);
        }

        public OrderListCellModel getHolderData() {
            return mCellModel;
        }

        @Override
        public void bind(final OrderListCellModel cellModel, final int position) {
            super.bind(cellModel, position);
            binding.setOrder(cellModel.getData());
            orderInfo = cellModel.getData();

            // The VIP badge shows only for VIP orders that do not show the coach label. Its three
            // fields are copied into a fresh VipInfo for the badge view.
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


            setAddress();
            setOrderTime();

            binding.orderListHead.setType(orderInfo.is_self == 1 ? HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE : HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
            binding.orderListHead.setSid("orderlist");
            // The stored end time must be cleared before it is read below. That way only orders
            // that are waiting for payment ever get a countdown from a saved timestamp.
            orderListCallback = (OrderListCallback) mOnItemClickListener3;


            if (orderInfo.status != OrderBlock.PAY_WAIT_CODE) {
                orderListCallback.putTimeStamp(orderInfo.order_no, "");
            }

            // An empty string means no running countdown. Any other value was written by
            // String.valueOf below, so Long.valueOf can parse it.
            String timeStampStr = orderListCallback.getTimeStamp(orderInfo.order_no);

            // Recomputes the remaining seconds from the saved end time, so a rebind does not
            // restart the countdown. Example: saved end 1,000,090,000 ms and now 1,000,030,000 ms
            // gives wait_time = 60.
            if (!TextUtils.isEmpty(timeStampStr)) {
                long timeStamp = Long.valueOf(timeStampStr);
                long nowTime = System.currentTimeMillis();
                orderInfo.wait_time = (int) ((timeStamp - nowTime) / 1000);
            } else {
                // On the first bind with time left, the end time is saved as now plus wait_time
                // seconds. Example: wait_time 90 at now T stores T + 90000.
                if (orderInfo.wait_time > 0) {
                    long currentTime = System.currentTimeMillis();
                    long endTime = orderInfo.wait_time * 1000 + currentTime;
                    orderListCallback.putTimeStamp(orderInfo.order_no, String.valueOf(endTime));
                }
            }


            if (orderInfo != null && orderInfo.wait_time > 0) {
                // wait_time is in seconds, so it is multiplied by 1000 before being formatted as
                // minutes.
                String waitTimeMinute = TimeHelper.getTimeMinute(orderInfo.wait_time * 1000);
                binding.orderTimer.setText(waitTimeMinute);
                binding.orderTimer.setVisibility(View.VISIBLE);
            } else {
                binding.orderTimer.setVisibility(View.GONE);
            }


            // Only rows with a visible countdown join the shared timer. Removing this holder
            // before adding it again lets a recycled holder re-register without stacking, provided
            // the timer matches listeners by identity.
            if (binding.orderTimer.getVisibility() == View.VISIBLE) {
                if (orderListCallback != null) {
                    if (orderListCallback.getCountDownTimer() != null) {
                        mSharpCountDownTimer = orderListCallback.getCountDownTimer();
                        mSharpCountDownTimer.removeListener(this);
                        mSharpCountDownTimer.addListener(this);
                    }
                }
            }

            if (orderInfo.button_list != null && orderInfo.button_list.size() > 0) {
                binding.line2.setVisibility(View.VISIBLE);
                binding.orderEditBtns.setVisibility(View.VISIBLE);
                // Every child slot is reset to INVISIBLE first, so slots without a button keep
                // their space and stale buttons from a recycled row disappear. Example: 5 slots
                // and 2 buttons gives start = 3, so slots 3 and 4 take buttons 0 and 1.
                int size  = binding.orderEditBtns.getChildCount();
                for (int i = 0; i < size; i++) {
                    binding.orderEditBtns.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                // buttons fill the trailing child slots
                int start = size - orderInfo.button_list.size();
                // temp indexes button_list while i walks the child slots. The four flags record
                // which actions are present; the reward tip below uses them.
                int temp = 0;
                int isRed = 0;
                int reward = 0;
                int finish = 0;
                int newOrder = 0;
                for (int i = start; i < size; i++) {
                    ButtonInfo buttonInfo = orderInfo.button_list.get(temp);
                    final DrawableCenterButton textView = (DrawableCenterButton) binding.orderEditBtns.getChildAt(i);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(buttonInfo.title);
                    textView.setTag(buttonInfo);
                    // Each button is reset to the plain bordered style with no icon before its
                    // action styles it, because the row views are reused.
                    textView.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                    setTextViewPic(textView, 0);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                    // Phone and chat buttons only gain a left icon. The actions listed next are
                    // centred and take their fill from is_red.
                    if (TextUtils.equals("show_phone", buttonInfo.action)) {
                        setTextViewPic(textView, R.drawable.diangdan_dianhua);
                    } else if(TextUtils.equals("show_chat",buttonInfo.action)){
                        setTextViewPic(textView, R.drawable.dingdan_chat);
                    } else if(TextUtils.equals("show_user_rate",buttonInfo.action)
                            || TextUtils.equals("show_rate",buttonInfo.action)
                            || TextUtils.equals("open",buttonInfo.action)
                            || TextUtils.equals("request",buttonInfo.action)
                            || TextUtils.equals("show_finish",buttonInfo.action)
                            || TextUtils.equals("show_new_order",buttonInfo.action)
                            || TextUtils.equals("order_reward",buttonInfo.action)) {
                        textView.setGravity(Gravity.CENTER);
                        // is_red 1 gives a red fill with white text, 2 gives a grey fill with
                        // white text, and any other value gives the plain bordered style.
                        if (buttonInfo.is_red == 1) {
                            textView.setBackgroundResource(R.drawable.btn_all_red_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_text));
                        } else if (buttonInfo.is_red == 2) {
                            textView.setBackgroundResource(R.drawable.btn_all_grey_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_text));
                        } else {
                            textView.setBackgroundResource(R.drawable.btn_border_grey888888_r20);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.grey_40404e));
                        }
                        if (TextUtils.equals("show_rate", buttonInfo.action)) {
                            isRed = 1;
                        } else if (TextUtils.equals("order_reward", buttonInfo.action)) {
                            reward = 1;
                        } else if (TextUtils.equals("show_finish", buttonInfo.action)) {
                            finish = 1;
                        }else if (TextUtils.equals("show_new_order", buttonInfo.action)) {
                            newOrder = 1;
                        }
                    }

                    // The handler reads the ButtonInfo from the view's tag at click time.
                    // cellModel and position are the ones captured by this bind.
                    RxView.clicks(textView, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ButtonInfo buttonInfo = (ButtonInfo) textView.getTag();
                            if (TextUtils.equals("show_phone", buttonInfo.action)) {
                                // The integer passed to onClick tells the listener which action
                                // was chosen: 4 phone, 3 finish, 5 user rate, 6 rate, 7 request, 2
                                // open, 9 reward.
                                if (mOnItemClickListener3 != null) {
                                    //onclick-phone
                                    mOnItemClickListener3.onClick(null, cellModel, position, 4);
                                }
                            } else if(TextUtils.equals("show_chat", buttonInfo.action)){
                                Bundle bundle = new Bundle();
                                // Chat opens with the coach when the order is the user's own
                                // (is_self == 1), otherwise with the order's uid.
                                bundle.putLong("chat_uid", Long.valueOf(orderInfo.is_self == 1 ? orderInfo.coach_uid : orderInfo.uid));
                                bundle.putString("nickname", orderInfo.nickname);
                                MLog.i("binding.orderListChat.setOnClickListener chat_uid : " + bundle);
                                Navigator.goToChat(bundle);
                            } else if (TextUtils.equals("show_finish", buttonInfo.action)) {
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 3);
                                }
                            } else if(TextUtils.equals("show_user_rate",buttonInfo.action)){
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 5);
                                }
                            }else if(TextUtils.equals("show_rate",buttonInfo.action)){
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 6);
                                }
                            }else if(TextUtils.equals("request",buttonInfo.action)){
                                try {
                                    if (mOnItemClickListener3 != null) {
                                        // The pressed ButtonInfo is stored on the order before the
                                        // callback, so the listener can read which request was
                                        // chosen. Any exception is printed and swallowed.
                                        cellModel.getData().button_list_cell = buttonInfo;
                                        mOnItemClickListener3.onClick(null, cellModel, position, 7);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if(TextUtils.equals("show_new_order", buttonInfo.action)){
                                Navigator.goToOrderNext(orderInfo.coach_uid, "order_list_offline", false);
                            } else if(TextUtils.equals("open", buttonInfo.action)){
                                if (mOnItemClickListener3 != null) {
                                    // The button's url is copied into pay_url so the listener for
                                    // code 2 can open it.
                                    cellModel.getData().pay_url = buttonInfo.url;
                                    mOnItemClickListener3.onClick(null, cellModel, position, 2);
                                }
                            } else if(TextUtils.equals("order_reward", buttonInfo.action)){
                                // Pressing the reward button turns off the reward tip for later
                                // binds.
                                AppConfig.showRewardTips.put(false);
                                if (mOnItemClickListener3 != null) {
                                    mOnItemClickListener3.onClick(null, cellModel, position, 9);
                                }
                            }
                        }
                    });
                    temp++;
                }


                // The reward tip appears at most once while alreadyRewardTips stays false. It is
                // marked as shown as soon as it appears, so later rows and rebinds hide it. A rate
                // or finish button picks one bubble background and a new-order button picks the
                // other. With neither, the background is left unchanged.
                if (!AppConfig.alreadyRewardTips.get() && AppConfig.showRewardTips.get()) {
                    if (reward != 0) {
                        binding.rlRewardTips.setVisibility(View.VISIBLE);
                        AppConfig.alreadyRewardTips.put(true);
                        if (isRed != 0 || finish != 0) {
                            binding.rlRewardTips.setBackgroundResource(R.drawable.dingdanliebiao_dashangtishikuang);
                        } else if (newOrder != 0) {
                            binding.rlRewardTips.setBackgroundResource(R.drawable.dingdanxiangqing_dashangtishikuang);
                        }
                        // Closing the tip hides it and clears showRewardTips, which keeps it
                        // hidden on every later bind.
                        binding.ivCloseRewardTips. setOnClickListener(v -> {
                            binding.rlRewardTips.setVisibility(View.GONE);
                            AppConfig.showRewardTips.put(false);
                        });
                    } else {
                        binding.rlRewardTips.setVisibility(View.GONE);
                    }
                } else {
                    binding.rlRewardTips.setVisibility(View.GONE);
                }

            } else {
                binding.line2.setVisibility(View.GONE);
                binding.orderEditBtns.setVisibility(View.GONE);
                binding.rlRewardTips.setVisibility(View.GONE);
            }

            // coach label is shown only for orders with a booked coach
            binding.orderListCoachLabel.setVisibility(orderInfo.show_coach == 1 ? View.VISIBLE : View.GONE);

            // The timer is hidden here after being shown above, and only status 1 with time left
            // shows it again; until then every countdown stays hidden.
            binding.orderTimer.setVisibility(View.GONE);

            // Orders waiting for payment show red status and timer text, and the timer appears
            // again only while wait_time is above zero. Other statuses get grey text with no
            // timer.
            if (orderInfo.status == OrderBlock.PAY_WAIT_CODE) {
                binding.orderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                binding.orderStatus.setVisibility(View.VISIBLE);
                binding.orderTimer.setTextColor(ContextCompat.getColor(mContext, R.color.red_eb5c60));
                binding.orderTimer.setVisibility(orderInfo.wait_time > 0 ? View.VISIBLE : View.GONE);
            } else {
                binding.orderStatus.setVisibility(View.VISIBLE);
                binding.orderStatus.setTextColor(ContextCompat.getColor(mContext, R.color._grey_545455));
            }
            // is_black == 1 greys out the row's texts and price icon; any other value uses the
            // normal palette.
            if (orderInfo.is_black == 1) {
                setGrey(cellModel);
            } else {
                setDefault(cellModel);
            }


            if (orderInfo.tags != null && orderInfo.tags.size() > 0) {
                binding.gameTag.setVisibility(View.VISIBLE);
                // A new adapter is built on each bind. Its grey flag follows is_black, so the tag
                // colours match the row palette.
                MyTagAdapter adapter = new MyTagAdapter(mContext, orderInfo.tags, orderInfo.is_black == 1 ? true : false);
                binding.gameTag.setAdapter(adapter);
                binding.orderDrink.setVisibility(View.GONE);
            } else {
                binding.gameTag.setVisibility(View.GONE);
                binding.orderDrink.setVisibility(View.VISIBLE);
                // With no tags, the drink label shows only when is_drink == 1, which replaces the
                // VISIBLE set on the line before.
                binding.orderDrink.setVisibility(orderInfo.is_drink == 1 ? View.VISIBLE : View.GONE);
            }
            // Applies the pending data-binding updates from setOrder right away instead of on the
            // next frame.
            binding.executePendingBindings();
        }

        /**
         * resId 0 removes every compound drawable. Otherwise the drawable gets its minimum size as
         * bounds, because setCompoundDrawables draws nothing when a drawable has no bounds.
         */
        private void setTextViewPic(TextView textView, int resId) {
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
         * Grey palette for rows with is_black == 1. currency_unit 1 swaps the money icon for the
         * grey diamond icon, and the icon is bounded to a 15 by 15 dp square.
         */
        private void setGrey(OrderListCellModel cellModel) {
            binding.orderListTitle.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderListAddr.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderListLastTime.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderListTime.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.orderDrink.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));

            Drawable drawableMoney = ContextCompat.getDrawable(mContext, R.drawable.pub_money);
            if (cellModel.getData().currency_unit == 1) {
                drawableMoney = ContextCompat.getDrawable(mContext, R.drawable.dingdan_zuanshi_hui);
            }
            if (drawableMoney != null) {
                drawableMoney.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15), DensityUtil.dipToPixels(mContext, 15));
                binding.tvPrice.setCompoundDrawables(drawableMoney, null, null, null);
            }
        }

        /**
         * Normal palette: dark grey texts, a red price, and the red money or diamond icon, again
         * 15 dp square.
         */
        private void setDefault(OrderListCellModel cellModel) {
            binding.orderListTitle.setTextColor(getColor(R.color.grey_545455));
            binding.orderListAddr.setTextColor(getColor(R.color.grey_545455));
            binding.orderListLastTime.setTextColor(getColor(R.color.grey_545455));
            binding.orderListTime.setTextColor(getColor(R.color.grey_545455));
            binding.orderDrink.setTextColor(getColor(R.color.grey_545455));
            binding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));

            Drawable drawableMoney = ContextCompat.getDrawable(mContext, R.drawable.pub_money_red);
            if (cellModel.getData().currency_unit == 1) {
                drawableMoney = ContextCompat.getDrawable(mContext, R.drawable.dingdan_zuanshi);
            }
            if (drawableMoney != null) {
                drawableMoney.setBounds(0, 0, DensityUtil.dipToPixels(mContext, 15), DensityUtil.dipToPixels(mContext, 15));
                binding.tvPrice.setCompoundDrawables(drawableMoney, null, null, null);
            }
        }

        /**
         * Resolves a colour resource against the holder's context, so the palette code stays
         * short.
         */
        @ColorInt
        private int getColor(@ColorRes int id) {
            return ContextCompat.getColor(mContext, id);
        }


        /**
         * The main time always shows, and the last time shows only when is_edit == 1. Empty time
         * values leave the text the view already had.
         */
        private void setOrderTime() {

            if (orderInfo != null) {
                binding.orderListLastTime.setVisibility(View.GONE);
                binding.orderListTime.setVisibility(View.GONE);

                if (orderInfo.is_edit == 1) {
                    binding.orderListTime.setVisibility(View.VISIBLE);
                    binding.orderListLastTime.setVisibility(View.VISIBLE);
                } else {
                    binding.orderListTime.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(orderInfo.time)) {

                    binding.orderListTime.setText(orderInfo.time);

                }
                if (!TextUtils.isEmpty(orderInfo.last_time)) {

                    binding.orderListLastTime.setText(orderInfo.last_time);

                }
            }
        }

        /**
         * Joins addr and addr_desc with a comma. Example: "A" and "B" give "A,B", while an empty
         * addr with an empty description hides the whole address row.
         */
        private void setAddress() {
            SpannableStringBuilder address = new SpannableStringBuilder();
            address.append(orderInfo.addr);
            if (!TextUtils.isEmpty(orderInfo.addr_desc) && !TextUtils.equals("", orderInfo.addr_desc)) {
                address.append(",");
                address.append(orderInfo.addr_desc);
            }
            if (TextUtils.isEmpty(address.toString())) {
                binding.addrRl.setVisibility(View.GONE);
            } else {
                binding.addrRl.setVisibility(View.VISIBLE);
                binding.orderListAddr.setVisibility(View.VISIBLE);
                binding.orderListAddr.setText(address);
            }

        }

        /**
         * Each call counts as one second. Example: wait_time 61 becomes 60 and shows TimeHelper's
         * format of 60000 ms.
         */
        @Override
        public void onTick() {

            if (orderInfo != null) {
                MLog.i(TAG, "onTick orderInfo.order_no :  " + orderInfo.order_no);
                MLog.i(TAG, "onTick orderInfo.wait_time :  " + orderInfo.wait_time);
                MLog.i(TAG, "onTick orderInfo.status :  " + orderInfo.status);
                MLog.i(TAG, "onTick orderInfo.status_tip :  " + orderInfo.status_tip);

                MLog.i(TAG, "orderInfo.wait_time: " + orderInfo.wait_time);
                if (orderInfo.wait_time > 0) {
                    orderInfo.wait_time -= 1;
                    String waitTimeMinute = TimeHelper.getTimeMinute(orderInfo.wait_time * 1000);
                    binding.orderTimer.setText(waitTimeMinute);
                    binding.orderTimer.setVisibility(View.VISIBLE);
                } else {
                    // When time runs out, the saved end time is cleared so a rebind will not bring
                    // the countdown back. A pay-wait order also loses its status text.
                    orderListCallback.putTimeStamp(orderInfo.order_no, "");
                    binding.orderTimer.setVisibility(View.GONE);
                    if (orderInfo.status == OrderBlock.PAY_WAIT_CODE) {
                        binding.orderStatus.setText("");
                    }
                }
            }


        }

        /**
         * Left empty, so the timer finishing changes nothing in the row.
         */
        @Override
        public void onFinish() {

        }
    }


    /**
     * Supplies the tag views for FlowLayout, choosing between two tag layouts by the grey flag.
     */
    static class MyTagAdapter extends TagAdapter<String> {

        private boolean isGray;
        private LayoutInflater mInflater;

        MyTagAdapter(Context context, List<String> datas, boolean isGray) {
            super(datas);
            this.isGray = isGray;
            mInflater = LayoutInflater.from(context);

        }

        @Override
        public View getView(FlowLayout parent, int position, String nickName) {
            TextView tv;
            if (isGray) {
                tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game_grey, null, false);
            } else {
                tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_garb_game, null, false);
            }
            tv.setText(nickName);
            return tv;
        }
    }

}
