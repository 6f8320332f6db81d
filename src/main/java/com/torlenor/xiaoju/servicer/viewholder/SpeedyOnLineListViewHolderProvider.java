/*
 * Renders video-chat order cards: the provider inflates the row binding and builds a holder with
 * the item click listener. Each bind fills in the VIP badge, medal images, header, title, credit
 * and say-hi button, colours the text by order status and wires the grab buttons.
 * grabButtonsShowStatus then picks which of the grab, status and countdown buttons are shown. For
 * time-limited orders the holder registers itself with a countdown timer taken from the listener,
 * and each tick refreshes the countdown through setRobbery while the order is still grabbable.
 * Grab taps reach the listener with action 0, and lock-button taps with action 1.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.listener.ResponseListener;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.MediaCard;
import com.torlenor.xiaoju.common.model.VipInfo;
import com.torlenor.xiaoju.databinding.VdbSpeedyItemOnlineBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.model.SpeedInfo;
import com.torlenor.xiaoju.servicer.model.SpeedOnLineListCellModel;
import com.torlenor.xiaoju.servicer.view.OnSpeedListCallback;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.HeadView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 线上速配（视频聊天）
 *
 */
public class SpeedyOnLineListViewHolderProvider extends ViewHolderProvider<SpeedOnLineListCellModel, SpeedyOnLineListViewHolderProvider.SpeedyOnLineListViewHolder> {

    public SpeedyOnLineListViewHolderProvider(boolean isFullSpan) {
        super(isFullSpan);
    }

    @Override
    public SpeedyOnLineListViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, OnItemClickListener3 onItemClickListener3) {
        VdbSpeedyItemOnlineBinding binding = VdbSpeedyItemOnlineBinding.inflate(layoutInflater, parent, false);
        return new SpeedyOnLineListViewHolder(binding, onItemClickListener3);

    }

    /**
     * Implements the timer callback so a countdown timer shared through the listener can drive the
     * countdown label of each registered row.
     */
    public static class SpeedyOnLineListViewHolder extends BaseVdbViewHolder<SpeedOnLineListCellModel, VdbSpeedyItemOnlineBinding> implements SharpCountDownTimer.CountDown {

        /**
         * Latest bound model, read by onTick. It is replaced on every bind, so a recycled holder
         * ticks for the row it now shows.
         */
        private SpeedOnLineListCellModel mCellModel;
        /**
         * Set only when a time-limited order is bound and the listener supplies a timer; otherwise
         * it keeps any earlier value.
         */
        private SharpCountDownTimer mSharpCountDownTimer;

        public SpeedyOnLineListViewHolder(VdbSpeedyItemOnlineBinding binding, OnItemClickListener3<SpeedOnLineListCellModel> listener) {
            super(binding, listener);
        }

        @Override
        public void bind(final SpeedOnLineListCellModel cellModel, final int position) {
            super.bind(cellModel, position);

            // Stored so onTick, which runs outside bind, can read the row's current status and end
            // time.
            mCellModel =  cellModel;

            SpeedInfo data = cellModel.getData();
            // The badge shows only for a positive is_vip, and a VipInfo is assembled from the
            // three VIP fields of the order data.
            if (data.is_vip > 0) {
                binding.llHead.uvvVip.setVisibility(View.VISIBLE);
                VipInfo vipInfo = new VipInfo();
                vipInfo.is_vip = data.is_vip;
                vipInfo.vip_card_url = data.vip_card_url;
                vipInfo.black_viplevel = data.black_viplevel;
                binding.llHead.uvvVip.setVipInfo(vipInfo);
            } else {
                binding.llHead.uvvVip.setVisibility(View.GONE);
            }
            //勋章
            try {
                if (data.medal_card != null && data.medal_card.size() > 0) {
                    binding.llHead.speedyOnlineMediaCards.setVisibility(View.VISIBLE);
                    ArrayList<MediaCard> mediaCards = data.medal_card;
                    for (int i = 0; i < binding.llHead.speedyOnlineMediaCards.getChildCount(); i++) {
                        binding.llHead.speedyOnlineMediaCards.getChildAt(i).setVisibility(View.GONE);
                    }
                    for (int i = 0; i < mediaCards.size(); i++) {
                        // Cards beyond the number of child views in the container are skipped, and
                        // so are cards with no image URL. All children are hidden first, so only
                        // the ones used by this bind are visible.
                        if (!TextUtils.isEmpty(mediaCards.get(i).img_url) && i < binding.llHead.speedyOnlineMediaCards.getChildCount()) {
                            SimpleDraweeView imageView = (SimpleDraweeView) binding.llHead.speedyOnlineMediaCards.getChildAt(i);
                            imageView.setVisibility(View.VISIBLE);
                            Phoenix.with(imageView).load(mediaCards.get(i).img_url);
                        }
                    }
                } else {
                    binding.llHead.speedyOnlineMediaCards.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.llHead.speedListHeader.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
            binding.llHead.speedListHeader.setIsHideIdentitiy(cellModel.hasHideIdentitiy(),cellModel.getNickName());
            // An empty or null category description falls back to the fixed video-chat title.
            if (!TextUtils.isEmpty(cellModel.getData().categoryDesc)) {
                binding.grabOnlineTitleTxt.setText(cellModel.getData().categoryDesc);
            } else {
                binding.grabOnlineTitleTxt.setText("视频聊天");
            }

            // Credit text and image are set only when present; when absent, the views keep
            // whatever they showed before.
            if (!TextUtils.isEmpty(cellModel.getCredit())) {
                binding.creditSorce.setText(cellModel.getCredit());
            }
            if (!TextUtils.isEmpty(cellModel.getCreditImgUrl())) {
                Phoenix.with(binding.creditImg).load(cellModel.getCreditImgUrl());
            }

            if (cellModel.limitGrab()) {
                // The cast runs before the null check, which passes for null but requires any
                // non-null listener to be an OnSpeedListCallback.
                OnSpeedListCallback listener3 = (OnSpeedListCallback) mOnItemClickListener3;
                if (listener3 != null && listener3.getCountDownTimer() != null) {
                    mSharpCountDownTimer = listener3.getCountDownTimer();
                    // Removing before adding means a holder that is bound again while still
                    // registered is not added a second time.
                    mSharpCountDownTimer.removeListener(this);
                    mSharpCountDownTimer.addListener(this);
                }
            }
            // The say-hi button shows only when the model allows it and the sender's identity is
            // not hidden. A tap sends a hi request for the order id. On success it opens chat with
            // the nickname and with the sender id as chat_uid; on failure it toasts the error
            // message.
            if (cellModel.isShowHI() && !cellModel.hasHideIdentitiy()) {
                binding.grabButtonLayout.sayhi.setVisibility(View.VISIBLE);
                //给打招呼按钮添加点击事件
                RxView.clicks(binding.grabButtonLayout.sayhi, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Apis.sendHiReadyOrder(String.valueOf(cellModel.getSpeedyId()), new ResponseListener<BaseInfo>() {
                            @Override
                            public void onResponse(BaseInfo response) {
                                Bundle bundle = new Bundle();
                                bundle.putString("nickname", cellModel.getNickName());
                                bundle.putLong("chat_uid", cellModel.getSendId());
                                Navigator.goToChat(bundle);
                            }

                            @Override
                            public void onErrorResponse(Exception error) {
                                ToastUtils.showToast(error.getMessage());
                            }
                        });
                    }
                });
            } else {
                binding.grabButtonLayout.sayhi.setVisibility(View.GONE);
            }

            // Text colours follow the status: grabbable, grabbed and completed orders use the dark
            // scheme, and orders grabbed by others and cancelled ones use the grey scheme. Any
            // other status leaves the colours unchanged. Only a grabbable order gets grab click
            // handlers.
            switch (cellModel.getStatus()) {
                case SpeedInfo.CAN_QIANG:
                    setBlack(cellModel);
                    RxView.clicks(binding.grabButtonLayout.grabOrderTxt, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mOnItemClickListener3 != null) {
                                // No view is passed, and action 0 marks the main grab button.
                                mOnItemClickListener3.onClick(null, cellModel, position, 0);
                            }
                        }
                    });
                    RxView.clicks(binding.grabButtonLayout.grabOrderLockTxt, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mOnItemClickListener3 != null) {
                                // Action 1 tells a tap on the countdown button apart from the main
                                // grab button.
                                mOnItemClickListener3.onClick(null, cellModel, position, 1);
                            }
                        }
                    });
                    if (cellModel.limitGrab()) {
                        setRobbery(cellModel);
                    }
                    break;
                case SpeedInfo.YI_QIANG:
                    setBlack(cellModel);
                    break;
                case SpeedInfo.YI_BEI_QIANG:
                    setGrey(cellModel);
                    break;
                case SpeedInfo.YI_COMPLETE:
                    setBlack(cellModel);
                    break;
                case SpeedInfo.YI_CANCEL:
                    setGrey(cellModel);
                    break;
            }
            // 抢单按钮状态控制
            grabButtonsShowStatus(cellModel);
            // The name colour is reset on each bind regardless of status.
            binding.llHead.tvName.setTextColor(ContextCompat.getColor(mContext, R.color._black_181830));
            // The model is handed to the layout's binding expressions after the manual setup above
            // and applied at once.
            binding.setCellModel(cellModel);
            binding.executePendingBindings();
        }

        /**
         * Chooses among three views: the grab button, a status label with the model's tip text,
         * and the countdown button. Completed orders get a red label background, while grabbed,
         * grabbed-by-others and cancelled ones get a grey one, each with 20 dp side padding. Other
         * statuses change nothing here.
         */
        public void grabButtonsShowStatus(SpeedOnLineListCellModel cellModel) {
            switch (cellModel.getStatus()) {
                case SpeedInfo.CAN_QIANG:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    // Runs after the grab button is made visible, so for a time-limited order with
                    // time left the countdown button replaces it.
                    if (cellModel.limitGrab()) {
                        setRobbery(cellModel);
                    }
                    break;
                case SpeedInfo.YI_QIANG:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                case SpeedInfo.YI_BEI_QIANG:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                case SpeedInfo.YI_COMPLETE:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_red_ffa1a4_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
                case SpeedInfo.YI_CANCEL:
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                    binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                    binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                    binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                    binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    break;
            }
            // Requests a redraw of both buttons; postInvalidate also works off the main thread.
            binding.grabButtonLayout.grabOrderTxt.postInvalidate();
            binding.grabButtonLayout.grabbedOrderTxt.postInvalidate();
            binding.executePendingBindings();
        }

        private int getColor(int id) {
            return ContextCompat.getColor(mContext, id);
        }

        /**
         * Dark scheme: dark title, grey description and red price.
         */
        private void setBlack(SpeedOnLineListCellModel cellModel) {
            binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.black_40404e));
            binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_545455));
            binding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));
        }

        /**
         * Grey scheme: title, price and description share one light grey.
         */
        private void setGrey(SpeedOnLineListCellModel cellModel) {
            binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));
            binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_c7c7c7));
        }

        /**
         * Called by the timer on each tick. Only a still-grabbable order is touched, and the
         * countdown label is redrawn through setRobbery only when execCountDownTimer() returns
         * false.
         */
        @Override
        public void onTick() {
            if (mCellModel != null && mCellModel.getStatus() == SpeedInfo.CAN_QIANG) {
                if (!mCellModel.execCountDownTimer()) {
                    setRobbery(mCellModel);
                }
            }
        }

        /**
         * Nothing happens when the timer finishes; the row changes only through onTick and
         * rebinds.
         */
        @Override
        public void onFinish() {

        }

        /**
         * With time left, for example 15, the grab button hides and the countdown button reads
         * "15s". At zero or below it reads "0s", and 1000 ms later, posted on the row's view, the
         * grab button returns and the countdown button hides.
         */
        private void setRobbery(SpeedOnLineListCellModel model) {
            int time = model.getEndTime();
            MLog.i("setRobbery time: " + time);
            if (time > 0) {
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabOrderLockTxt.setText(time + "s");
            } else {
                binding.grabButtonLayout.grabOrderLockTxt.setText("0s");
                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                        binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                    }
                }, 1000);

            }
        }
    }
}
