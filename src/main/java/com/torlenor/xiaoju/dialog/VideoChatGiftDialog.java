/*
 * Shows a full-screen prompt for sending a video chat gift, filled from the alert block of a
 * VideoGiftInfo. The user can toggle an anonymous flag, close without sending, or send. Sending
 * passes the current flag to an OnGiveGiftListener registered after construction, then dismisses.
 * The anonymous field is the only state the toggle and send handlers share.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.utils.ToastUtils;
import com.torlenor.xiaoju.videochat.model.VideoGiftInfo;

public class VideoChatGiftDialog extends Dialog {

    private LinearLayout ll_anonymous_send;
    private ImageView iv_anonymous_checked, iv_close;
    private TextView tv_send_gift, tv_anonymous, tv_message;
    private SimpleDraweeView sdv_image;
    /**
     * Starts false in each new dialog, is flipped by every tap on the anonymous row, and is read
     * when sending.
     */
    private boolean anonymous;
    private OnGiveGiftListener mOnGiveGiftListener;
    private VideoGiftInfo mVideoGiftInfo;

    /**
     * videoGiftInfo must not be null, because its alert field is read directly below. A null alert
     * leaves the layout's own image and texts in place.
     */
    public VideoChatGiftDialog(Context context, VideoGiftInfo videoGiftInfo) {
        super(context, R.style.fullScreenDialog);
        setContentView(R.layout.video_chat_gift_dialog);
        // With setCancelable(false) as well, outside taps and back presses do nothing, so the
        // close icon and the send button are the only ways to dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mVideoGiftInfo = videoGiftInfo;
        ll_anonymous_send = (LinearLayout) findViewById(R.id.ll_anonymous_send);
        iv_anonymous_checked = (ImageView) findViewById(R.id.iv_anonymous_checked);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_send_gift = (TextView) findViewById(R.id.tv_send_gift);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_anonymous = (TextView) findViewById(R.id.tv_anonymous);
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
        if (mVideoGiftInfo.alert != null) {
            if (!TextUtils.isEmpty(mVideoGiftInfo.alert.img)) {
                Phoenix.with(sdv_image).load(mVideoGiftInfo.alert.img);
            }
            tv_message.setText(mVideoGiftInfo.alert.content);
            tv_anonymous.setText(mVideoGiftInfo.alert.hide_btn);
            tv_send_gift.setText(mVideoGiftInfo.alert.send_btn);
        }
        ll_anonymous_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast appears only on the tap that turns anonymity on, and only when hide_tip
                // is non-empty. Turning it off just swaps the checkbox drawable.
                anonymous = !anonymous;
                if (anonymous) {
                    if (mVideoGiftInfo != null && mVideoGiftInfo.alert != null && !TextUtils.isEmpty(mVideoGiftInfo.alert.hide_tip)) {
                        ToastUtils.showToast(mVideoGiftInfo.alert.hide_tip);
                    }
                }
                iv_anonymous_checked.setImageResource(anonymous ? R.drawable.shipinliaotian_liwu_gouxuan : R.drawable.shipinliaotian_liwu_weixuan);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap still dismisses, so nothing is sent and no one is
                // told.
                if (mOnGiveGiftListener != null) {
                    mOnGiveGiftListener.onGiveGift(anonymous);
                }
                dismiss();
            }
        });
    }

    public void setOnGiveGiftListener(OnGiveGiftListener onGiveGiftListener) {
        mOnGiveGiftListener = onGiveGiftListener;
    }

    public interface OnGiveGiftListener {
        void onGiveGift(boolean anonymous);
    }
}
