/*
 * Shows up to four reward slots and reports the one the user picks. initView caches each slot's
 * container, image, price and play views. setRewardList then shows one container per list entry,
 * loads its image, sets its price and stores the RewardInfo as the play view's tag. onClick reads
 * that tag back, logs it, passes it to the listener and dismisses, so the tag is the only link
 * between a slot and its data. Back press and outside touch are disabled, leaving fl_close and the
 * play views as the ways out.
 */
package com.torlenor.xiaoju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.RewardInfo;

import java.util.ArrayList;

public class RewardRedEnvelopeDialog extends Dialog implements View.OnClickListener {


    /**
     * Optional callback, checked for null before each use.
     */
    private OnRewardRedEnvelopeListener mOnRewardRedEnvelopeListener;

    /**
     * Receives the RewardInfo that setRewardList stored as the tag of the tapped play view.
     */
    public interface OnRewardRedEnvelopeListener {
        void onRewardRedEnvelope(RewardInfo rewardInfo);
    }


    /**
     * Slot views are matched to the list by index: entry 0 goes to the _01 views, and entry 3 goes
     * to the _04 views.
     */
    private LinearLayout ll_gift_01, ll_gift_02, ll_gift_03, ll_gift_04;
    private SimpleDraweeView sdv_01, sdv_02, sdv_03, sdv_04;
    private TextView tv_price_01, tv_price_02, tv_price_03, tv_price_04;
    private TextView tv_play_01, tv_play_02, tv_play_03, tv_play_04;


    public RewardRedEnvelopeDialog(Context context, OnRewardRedEnvelopeListener listener) {
        super(context, R.style.fullScreenDialog);
        setContentView(R.layout.reward_red_envelope_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mOnRewardRedEnvelopeListener=listener;
        initView();
    }


    private void initView() {
        ll_gift_01 = (LinearLayout) findViewById(R.id.ll_gift_01);
        ll_gift_02 = (LinearLayout) findViewById(R.id.ll_gift_02);
        ll_gift_03 = (LinearLayout) findViewById(R.id.ll_gift_03);
        ll_gift_04 = (LinearLayout) findViewById(R.id.ll_gift_04);
        sdv_01 = (SimpleDraweeView) findViewById(R.id.sdv_01);
        tv_price_01 = (TextView) findViewById(R.id.tv_price_01);
        tv_play_01 = (TextView) findViewById(R.id.tv_play_01);
        sdv_02 = (SimpleDraweeView) findViewById(R.id.sdv_02);
        tv_price_02 = (TextView) findViewById(R.id.tv_price_02);
        tv_play_02 = (TextView) findViewById(R.id.tv_play_02);
        sdv_03 = (SimpleDraweeView) findViewById(R.id.sdv_03);
        tv_price_03 = (TextView) findViewById(R.id.tv_price_03);
        tv_play_03 = (TextView) findViewById(R.id.tv_play_03);
        sdv_04 = (SimpleDraweeView) findViewById(R.id.sdv_04);
        tv_price_04 = (TextView) findViewById(R.id.tv_price_04);
        tv_play_04 = (TextView) findViewById(R.id.tv_play_04);
        // All four play views share this dialog as their listener, and onClick tells them apart
        // only by their tag.
        tv_play_01.setOnClickListener(this);
        tv_play_02.setOnClickListener(this);
        tv_play_03.setOnClickListener(this);
        tv_play_04.setOnClickListener(this);

        // Closing through fl_close dismisses without calling the listener.
        findViewById(R.id.fl_close).setOnClickListener(v -> {
            dismiss();
        });
    }


    /**
     * Visibility is set again on every call, so a later shorter list hides the trailing slots; a
     * second call with two entries hides 03 and 04. The hidden slots keep their earlier tags,
     * images and prices.
     */
    public void setRewardList(ArrayList<RewardInfo> rewardList) {
        // An empty list returns before any visibility change, so the layout's initial state stays.
        if (rewardList.size() <= 0) {
            return;
        }
        int size = rewardList.size();
        // Only sizes one to four are handled; a list of five or more falls through every branch
        // and changes nothing.
        if (size == 1) {
            ll_gift_01.setVisibility(View.VISIBLE);
            ll_gift_02.setVisibility(View.GONE);
            ll_gift_03.setVisibility(View.GONE);
            ll_gift_04.setVisibility(View.GONE);
            RewardInfo rewardInfo = rewardList.get(0);
            // An empty img_url skips loading, so the slot keeps whatever image it already shows.
            if (!TextUtils.isEmpty(rewardInfo.img_url)) {
                Phoenix.with(sdv_01).load(rewardInfo.img_url);
            }
            tv_price_01.setText(rewardInfo.price);
            tv_play_01.setTag(rewardInfo);
        } else if (size == 2) {
            ll_gift_01.setVisibility(View.VISIBLE);
            ll_gift_02.setVisibility(View.VISIBLE);
            ll_gift_03.setVisibility(View.GONE);
            ll_gift_04.setVisibility(View.GONE);
            RewardInfo rewardInfo = rewardList.get(0);
            if (!TextUtils.isEmpty(rewardInfo.img_url)) {
                Phoenix.with(sdv_01).load(rewardInfo.img_url);
            }
            tv_price_01.setText(rewardInfo.price);
            tv_play_01.setTag(rewardInfo);

            RewardInfo rewardInfo2 = rewardList.get(1);
            if (!TextUtils.isEmpty(rewardInfo2.img_url)) {
                Phoenix.with(sdv_02).load(rewardInfo2.img_url);
            }
            tv_price_02.setText(rewardInfo2.price);
            tv_play_02.setTag(rewardInfo2);
        } else if (size == 3) {
            ll_gift_01.setVisibility(View.VISIBLE);
            ll_gift_02.setVisibility(View.VISIBLE);
            ll_gift_03.setVisibility(View.VISIBLE);
            ll_gift_04.setVisibility(View.GONE);
            RewardInfo rewardInfo = rewardList.get(0);
            if (!TextUtils.isEmpty(rewardInfo.img_url)) {
                Phoenix.with(sdv_01).load(rewardInfo.img_url);
            }
            tv_price_01.setText(rewardInfo.price);
            tv_play_01.setTag(rewardInfo);

            RewardInfo rewardInfo2 = rewardList.get(1);
            if (!TextUtils.isEmpty(rewardInfo2.img_url)) {
                Phoenix.with(sdv_02).load(rewardInfo2.img_url);
            }
            tv_price_02.setText(rewardInfo2.price);
            tv_play_02.setTag(rewardInfo2);

            RewardInfo rewardInfo3 = rewardList.get(2);
            if (!TextUtils.isEmpty(rewardInfo3.img_url)) {
                Phoenix.with(sdv_03).load(rewardInfo3.img_url);
            }
            tv_price_03.setText(rewardInfo3.price);
            tv_play_03.setTag(rewardInfo3);

        } else if (size == 4) {
            ll_gift_01.setVisibility(View.VISIBLE);
            ll_gift_02.setVisibility(View.VISIBLE);
            ll_gift_03.setVisibility(View.VISIBLE);
            ll_gift_04.setVisibility(View.VISIBLE);
            RewardInfo rewardInfo = rewardList.get(0);
            if (!TextUtils.isEmpty(rewardInfo.img_url)) {
                Phoenix.with(sdv_01).load(rewardInfo.img_url);
            }
            tv_price_01.setText(rewardInfo.price);
            tv_play_01.setTag(rewardInfo);

            RewardInfo rewardInfo2 = rewardList.get(1);
            if (!TextUtils.isEmpty(rewardInfo2.img_url)) {
                Phoenix.with(sdv_02).load(rewardInfo2.img_url);
            }
            tv_price_02.setText(rewardInfo2.price);
            tv_play_02.setTag(rewardInfo2);

            RewardInfo rewardInfo3 = rewardList.get(2);
            if (!TextUtils.isEmpty(rewardInfo3.img_url)) {
                Phoenix.with(sdv_03).load(rewardInfo3.img_url);
            }
            tv_price_03.setText(rewardInfo3.price);
            tv_play_03.setTag(rewardInfo3);

            RewardInfo rewardInfo4 = rewardList.get(3);
            if (!TextUtils.isEmpty(rewardInfo4.img_url)) {
                Phoenix.with(sdv_04).load(rewardInfo4.img_url);
            }
            tv_price_04.setText(rewardInfo4.price);
            tv_play_04.setTag(rewardInfo4);

        }
    }

    @Override
    public void onClick(View view) {
        // The value is null when setRewardList never tagged this view, and that null is passed to
        // the listener as is.
        RewardInfo rewardInfo=(RewardInfo)view.getTag();
        MLog.i(rewardInfo);
        if (mOnRewardRedEnvelopeListener!=null){
            mOnRewardRedEnvelopeListener.onRewardRedEnvelope(rewardInfo);
        }
        // Dismiss runs after the callback, so the listener runs while the dialog is still showing.
        dismiss();
    }
}
