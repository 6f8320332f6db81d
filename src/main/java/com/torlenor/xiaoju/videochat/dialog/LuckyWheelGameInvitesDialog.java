/*
 * Shows a non-cancelable invitation to a lucky-wheel game with a per-second countdown, and reports
 * the user's choice to an OnClickListener. The constructor inflates the layout and then fills it
 * from the push invite. setData can refill it later with a new invite. The chronometer's tick
 * listener counts the remaining seconds down; at zero it reports onCancel and dismisses. The two
 * buttons report onConfirm with an agree flag. dismiss stops the chronometer and drops the
 * binding, so setData must not run after dismiss.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbLuckyWheelGameInvitesDialogBinding;
import com.torlenor.xiaoju.push.model.PushVideoChatLuckyWheelInvite;
import com.torlenor.xiaoju.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 大转盘游戏邀请
 */
public class LuckyWheelGameInvitesDialog extends Dialog {
    private VdbLuckyWheelGameInvitesDialogBinding mDialogBinding;

    private boolean hasBalance;//是否有余额
    private boolean mCustomInvite;//true 时不检查余额，直接显示同意
    private OnClickListener mOnClickListener;

    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;
    /**
     * Seconds left. setData replaces the 15 default before the chronometer starts.
     */
    private int countDown = 15;

    public LuckyWheelGameInvitesDialog(Context context, boolean hasBalance, boolean customInvite, PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite) {
        super(context, R.style.confirm_dialog);
        this.hasBalance = hasBalance;
        this.mCustomInvite = customInvite;
        this.mPushVideoChatLuckyWheelInvite = mPushVideoChatLuckyWheelInvite;
        // Order matters: setData reads mDialogBinding, which initView creates.
        initView();
        setData();
    }


    public void initView() {
        mDialogBinding = VdbLuckyWheelGameInvitesDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Neither back nor an outside touch closes it, so the user can only leave through the two
        // buttons or the timeout.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Replaces the invite and reruns the fill. The countdown restarts from the new values, the
     * chronometer is started again and both click handlers are registered again. Needs the
     * binding, so it is only valid before dismiss.
     */
    public void setData(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        mPushVideoChatLuckyWheelInvite = pushVideoChatLuckyWheelInvite;
        setData();
    }

    private void setData() {
        // 剩余倒计时秒数 = time - time2，不小于 0
        countDown = mPushVideoChatLuckyWheelInvite.time - mPushVideoChatLuckyWheelInvite.time2;
        // For time 15 and time2 5 the count is 10. A negative gap becomes 0, so the first tick
        // times out at once.
        if (countDown < 0) countDown = 0;

        // 加载弹框图片
        Phoenix.with(mDialogBinding.ivIcon)
                .load(R.drawable.shipinliaotian_tankuang);


        mDialogBinding.chronometer.setFormat("SS");
        // Runs about once a second while the chronometer is running. Each tick shows the current
        // count and then decrements it, so with 10 left the text reads 10, 9 down to 1, and the
        // tick after 1 cancels.
        mDialogBinding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                if (countDown < 1) {
                    // 超过一定时间进行自动取消
                    mDialogBinding.chronometer.stop();
                    // The toast quotes the full time, not the seconds that were left.
                    ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " 秒内未作出选择自动放弃");
                    // A timeout reports onCancel, unlike the cancel button, which reports
                    // onConfirm with false.
                    if (null != mOnClickListener)
                        mOnClickListener.onCancel();
                    dismiss();
                } else {
                    cArg.setText(String.valueOf(countDown));
                    countDown--;
                }
            }
        });
        // A custom invite skips the balance check and always shows agree, but hasBalance is still
        // passed unchanged to the listener.
        if (mCustomInvite) {
            mDialogBinding.tvTips.setVisibility(View.GONE);
            mDialogBinding.tvTitle.setText("对方邀请你进行转盘游戏");
            mDialogBinding.chronometer.start();
            mDialogBinding.tvConfirm.setText("同意");
            mDialogBinding.tvCancel.setText("下次吧");
        } else {
            mDialogBinding.tvTitle.setText("对方邀请你进行转盘游戏");
            mDialogBinding.tvCancel.setText("下次吧");
            if (hasBalance) {
                // 有余额显示同意邀请
                mDialogBinding.tvTips.setVisibility(View.GONE);
                mDialogBinding.chronometer.start();
                mDialogBinding.tvConfirm.setText("同意");
            } else {
                // 没有余额显示去充值
                mDialogBinding.tvTips.setVisibility(View.VISIBLE);
                mDialogBinding.tvTips.setText(mPushVideoChatLuckyWheelInvite.text);
                // The countdown starts in every branch, so a user without balance also times out.
                mDialogBinding.chronometer.start();
                mDialogBinding.tvConfirm.setText("充值");
            }
        }

        // The listener receives hasBalance so it can tell an agree tap from a recharge tap, since
        // both arrive with isAgree true.
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // true 表示同意
                if (mOnClickListener != null)
                    mOnClickListener.onConfirm(hasBalance, true);
                dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // false 表示拒绝
                if (mOnClickListener != null)
                    mOnClickListener.onConfirm(hasBalance, false);
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check lets dismiss run more than once, from a button and from the timeout,
        // without failing. Stopping the chronometer ends further ticks.
        if (mDialogBinding != null) {
            mDialogBinding.chronometer.stop();
            mDialogBinding = null;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * onConfirm carries the balance state and whether the user agreed. onCancel fires only on
     * timeout.
     */
    public interface OnClickListener {
        void onConfirm(boolean hasBalance, boolean isAgree);

        void onCancel();
    }
}
