/*
 * Binds one row of an order-grabbing list from a SpeedListCellModel: VIP badge, medal card images,
 * header, title, credit, a say-hi button and the grab buttons. bind fills the views, sets text
 * colours through setBlack or setGrey by status, and wires the click handlers. It then calls
 * grabButtonsShowStatus, which picks the visible grab-area button. When the model has a grab
 * limit, the holder registers itself with a SharpCountDownTimer taken from the click listener.
 * Each onTick then refreshes the countdown label through setRobbery, using the last bound model
 * kept in mCellModel.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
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
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.servicer.view.OnSpeedListCallback;
import com.torlenor.xiaoju.utils.SharpCountDownTimer;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.widgets.HeadView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Implements SharpCountDownTimer.CountDown so one shared timer can drive the countdown text of
 * every row that registered with it.
 */
public class SpeedyOnLineViewHolder extends BaseVdbViewHolder<SpeedListCellModel, VdbSpeedyItemOnlineBinding>
        implements SharpCountDownTimer.CountDown {
    /**
     * Shared timer taken from the list callback in bind; it stays null until a grab-limited row is
     * bound.
     */
    private SharpCountDownTimer mSharpCountDownTimer;
    /**
     * Model from the latest bind; onTick reads it, so after recycling the ticks follow the row now
     * shown.
     */
    private SpeedListCellModel mCellModel;

    public SpeedyOnLineViewHolder(VdbSpeedyItemOnlineBinding binding, OnItemClickListener3<SpeedListCellModel> listener) {
        super(binding, listener);
    }

    @Override
    public void bind(final SpeedListCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        this.mCellModel = cellModel;
        SpeedInfo data = cellModel.getData();
        // The badge is shown only for is_vip > 0, and its VipInfo is built from the three VIP
        // fields of the row data.
        if (data.is_vip > 0) {
            binding.llHead.uvvVip.setVisibility(View.VISIBLE);
            VipInfo info = new VipInfo();
            info.is_vip = data.is_vip;
            info.vip_card_url = data.vip_card_url;
            info.black_viplevel = data.black_viplevel;
            binding.llHead.uvvVip.setVipInfo(info);
        } else {
            binding.llHead.uvvVip.setVisibility(View.GONE);
        }
        // Any exception while filling the medal cards, such as a child that is not a
        // SimpleDraweeView, is printed, and the rest of bind goes on.
        try {

            // Only slots that already exist in the layout are filled; cards past the child count
            // are skipped, and cards with an empty image URL leave their slot hidden.
            if ((data.medal_card != null && data.medal_card.size() > 0)) {
                binding.llHead.speedyOnlineMediaCards.setVisibility(View.VISIBLE);
                ArrayList<MediaCard> mediaCards = data.medal_card;
                // Every slot is hidden first because the holder is reused; only the cards of this
                // row are then turned back on.
                for (int k = 0; k < binding.llHead.speedyOnlineMediaCards.getChildCount(); k++) {
                    binding.llHead.speedyOnlineMediaCards.getChildAt(k).setVisibility(View.GONE);
                }
                for (int j = 0; j < mediaCards.size(); j++) {
                    if (!TextUtils.isEmpty(mediaCards.get(j).img_url)) {
                        if (j < binding.llHead.speedyOnlineMediaCards.getChildCount()) {
                            SimpleDraweeView view = (SimpleDraweeView) binding.llHead.speedyOnlineMediaCards.getChildAt(j);
                            view.setVisibility(View.VISIBLE);
                            Phoenix.with(view).load(mediaCards.get(j).img_url);
                        }
                    }
                }
            } else {
                binding.llHead.speedyOnlineMediaCards.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.llHead.speedListHeader.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
        binding.llHead.speedListHeader.setIsHideIdentitiy(cellModel.hasHideIdentitiy(), cellModel.getNickName());
        // Falls back to a fixed label when the row has no category description.
        if (!TextUtils.isEmpty(cellModel.getData().categoryDesc)) {
            binding.grabOnlineTitleTxt.setText(cellModel.getData().categoryDesc);
        } else {
            binding.grabOnlineTitleTxt.setText("视频聊天");
        }
        // Credit text and credit image are only set when present; otherwise those views are left
        // as they are.
        if (!TextUtils.isEmpty(cellModel.getCredit())) {
            binding.creditSorce.setText(cellModel.getCredit());
        }
        if (!TextUtils.isEmpty(cellModel.getCreditImgUrl())) {
            Phoenix.with(binding.creditImg).load(cellModel.getCreditImgUrl());
        }
        // Requires the click listener to be an OnSpeedListCallback when limitGrab is true; rows
        // without a limit, or a callback with no timer, do not register for ticks.
        if (cellModel.limitGrab()) {
            OnSpeedListCallback onSpeedListCallback = (OnSpeedListCallback) mOnItemClickListener3;
            if (onSpeedListCallback != null && onSpeedListCallback.getCountDownTimer() != null) {

                mSharpCountDownTimer = onSpeedListCallback.getCountDownTimer();
                // Removing first means a holder that is bound again is not added to the timer a
                // second time.
                mSharpCountDownTimer.removeListener(this);
                mSharpCountDownTimer.addListener(this);
            }
        }
        // Say hi is offered only when the model allows it and the sender's identity is not hidden.
        if (cellModel.isShowHI() && !cellModel.hasHideIdentitiy()) {
            binding.grabButtonLayout.sayhi.setVisibility(View.VISIBLE);
            RxView.clicks(binding.grabButtonLayout.sayhi, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // On success this opens the chat with the row's nickname and its send id as
                    // chat_uid; on failure it shows the error message as a toast.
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
        // CAN_QIANG, YI_QIANG and YI_COMPLETE use the dark palette; YI_BEI_QIANG and YI_CANCEL use
        // grey.
        switch (cellModel.getStatus()) {
            case SpeedInfo.CAN_QIANG:
                setBlack(cellModel);
                // Both grab buttons report to the same listener with a null view; the last
                // argument tells them apart: 0 for grabOrderTxt and 1 for grabOrderLockTxt.
                RxView.clicks(binding.grabButtonLayout.grabOrderTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position,
                                    0);
                        }
                    }
                });

                RxView.clicks(binding.grabButtonLayout.grabOrderLockTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position,
                                    1);
                        }
                    }
                });
                // grabButtonsShowStatus below resets the buttons and then calls setRobbery again,
                // so the countdown state shown is the one set there.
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
        // Must run after the status switch, because it is what finally decides which grab-area
        // button is visible.
        grabButtonsShowStatus(cellModel);
        binding.llHead.tvName.setTextColor(ContextCompat.getColor(mContext, R.color._black_181830));
        // Hands the model to the data-binding layout and applies it at once, so its bound values
        // are in place before the row is drawn.
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }

    /**
     * For CAN_QIANG, shows grabOrderTxt. For each of the other four statuses, shows only
     * grabbedOrderTxt, carrying the status tips in white on a rounded background with 20 dp side
     * padding. A status outside these five leaves the buttons unchanged.
     */
    public void grabButtonsShowStatus(SpeedListCellModel cellModel) {
        switch (cellModel.getStatus()) {
            case SpeedInfo.CAN_QIANG:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                // A limited row starts from the plain grab button, and setRobbery swaps in the
                // countdown button while time remains.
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
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(
                        mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);

                break;
            case SpeedInfo.YI_COMPLETE:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(cellModel.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                // Completed orders are the only status with the red background; the other settled
                // states use grey.
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(
                        R.drawable.btn_all_red_ffa1a4_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0,
                        DensityUtil.dip2px(
                                mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);

                break;
            case SpeedInfo.YI_CANCEL:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(
                        cellModel.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(
                        Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(
                        R.drawable.btn_all_grey_d1d1d1_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(
                        mContext,
                        20), 0, DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
        }
        // Requests a redraw of both buttons after their visibility and text change; postInvalidate
        // may be called from any thread.
        binding.grabButtonLayout.grabOrderTxt.postInvalidate();
        binding.grabButtonLayout.grabbedOrderTxt.postInvalidate();
        binding.executePendingBindings();
    }

    /**
     * Resolves a colour resource id into a colour value against the holder's context.
     */
    private int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    /**
     * Dark title, grey description and red price for rows that are still active or done.
     */
    private void setBlack(SpeedListCellModel cellModel) {
        binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.black_40404e));
        binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_545455));
        binding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));
    }

    /**
     * Title, price and description all turn the same light grey.
     */
    private void setGrey(SpeedListCellModel cellModel) {

        binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.grey_c7c7c7));
        binding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));
        binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_c7c7c7));

    }


    @Override
    public void onTick() {
        // Ticks only matter while the row is still grabbable, and setRobbery runs only when
        // execCountDownTimer returns false.
        if (mCellModel != null && mCellModel.getStatus() == SpeedInfo.CAN_QIANG) {
            if (!mCellModel.execCountDownTimer()) {
                setRobbery(mCellModel);
            }
        }
    }


    /**
     * Reads the remaining seconds from getEndTime. With time 12, it hides the grab button and
     * shows the lock button reading "12s". At 0 or below, it shows "0s" and one second later swaps
     * back to the grab button.
     */
    private void setRobbery(SpeedListCellModel cellModel) {
        int time = cellModel.getEndTime();
        MLog.i("setRobbery time: " + time);
        if (time > 0) {
            binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
            binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.VISIBLE);
            binding.grabButtonLayout.grabOrderLockTxt.setText(time + "s");
        } else {
            binding.grabButtonLayout.grabOrderLockTxt.setText("0s");
            // The delay keeps "0s" on screen for a second before the grab button returns.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Nothing happens on finish; the label only changes through onTick.
     */
    @Override
    public void onFinish() {
    }
}
