/*
 * Shows a low-balance countdown near the top of the screen during a video call, with a link that
 * opens the recharge page, and closes itself when the time runs out. onCreateDialog builds the
 * Dialog once: onCreateViewMethod reads the top offset and the timer info from the arguments, then
 * initView binds the views and calls upDate. upDate writes the starting text and calls beginClock,
 * whose MyClock ticks recompute the remaining time each second. Calling upDate again stops the
 * running clock and starts a new one.
 */
package com.torlenor.xiaoju.videochat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.push.model.PushVideoCallTimerInfo;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.videochat.util.MyClock;

public class GoldHintDialog extends AbstractFragmentDialog {

    /**
     * Seconds left; onCreateViewMethod replaces this default with the countdown field of the timer
     * info.
     */
    private int mCountDown = 2 * 60;
    private Dialog mHintDialog;

    private MyClock mClock;

    //距离屏幕顶部距离
    private int mTop;

    private PushVideoCallTimerInfo mPushVideoCallTimeInfo;

    private TextView mTextGoldHint;
    private TextView mRechargeTips;

    public static GoldHintDialog getInstance(PushVideoCallTimerInfo model,int top){

        GoldHintDialog dialog = new GoldHintDialog();
        Bundle args = new Bundle();
        args.putInt("top",top);
        args.putParcelable("timer_info",model);
        dialog.setArguments(args);

        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: onCreateViewMethod must fill mPushVideoCallTimeInfo and mCountDown before
        // initView runs, because initView calls upDate, which reads both.
        if (mHintDialog == null) {

            mHintDialog = new Dialog(getActivity(), R.style.TranslucentNoTitle);
            mRootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

            onCreateViewMethod();

            initView(mRootView);

            mHintDialog.setContentView(mRootView);
        } else {

            if (!mHintDialog.isShowing()) {
                mHintDialog.show();
            }
        }

        return mHintDialog;
    }

    private void beginClock() {
        mClock = MyClock.getInstance()
                .startStep(new MyClock.OnTimer() {
                    @Override
                    public void onTimer(long currentTime) {

                        // currentTime is divided by 1000 with integer division. With mCountDown
                        // 120 and currentTime 30500 this gives (120 - 30) * 1000 = 90000 ms.
                        long millisUntilFinished = (mCountDown - currentTime / 1000) * 1000;

                        try {

                            // When the remaining time is zero or less, or there is no timer info,
                            // the dialog is dismissed allowing state loss, so it can close even
                            // after the host state has been saved.
                            if (millisUntilFinished > 0 && mPushVideoCallTimeInfo != null) {
                                mTextGoldHint.setText(mPushVideoCallTimeInfo.tip + TimeHelper.getTimeMinuteSecond(millisUntilFinished));
                            } else {
                                dismissAllowingStateLoss();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStop(long currentTime) {
                        dismissAllowingStateLoss();
                    }
                }, 1000);
    }


    @Override
    protected void onCreateViewMethod() {
        super.onCreateViewMethod();

        Bundle args = getArguments();
        mTop = args.getInt("top");
        mPushVideoCallTimeInfo = args.getParcelable("timer_info");
        mCountDown = mPushVideoCallTimeInfo.countdown;
    }

    public void upDate() {

        if (mPushVideoCallTimeInfo == null){
            return;
        }

        // Stops the previous clock so its ticks no longer write the text or dismiss the dialog.
        if (mClock != null){
            mClock.stop();
        }

        // Returns before beginClock while the views are not bound, so no clock starts until
        // initView has run.
        if (mTextGoldHint == null){
            return;
        }
        
        // The first frame shows the your_money_not_enough string plus the full countdown; later
        // ticks replace it with the tip text from the timer info.
        mTextGoldHint.setText(getString(R.string.your_money_not_enough) + TimeHelper.getTimeMinuteSecond(mCountDown * 1000L));
        mRechargeTips.setText(mPushVideoCallTimeInfo.text + ">>");

        beginClock();
    }


    @Override
    protected void initView(View rootView) {

        mTextGoldHint = (TextView) findView(R.id.text_count_down_time);
        mRechargeTips = (TextView) findView(R.id.text_count_down_charge);

        mRechargeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Navigator.goToWebFragment(mPushVideoCallTimeInfo.recharge_url);
            }
        });

        upDate();
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams wl, Window window) {

        wl.gravity = Gravity.TOP | Gravity.LEFT;

        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = DensityUtil.dip2px(getContext(),100);
        wl.x = 0;
        // 20 is in raw pixels and 100 is in dp: top 600px at density 3 gives y = 600 - 20 - 300 =
        // 280px.
        wl.y = mTop - 20 - DensityUtil.dipToPixels(getContext(), 100);
        wl.dimAmount = 0f;
        window.setWindowAnimations(R.style.Message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gold_hint;
    }

}
