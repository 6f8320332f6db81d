/*
 * Counts down in one-second steps, writing each tick value to a TextView as minutes and seconds,
 * and calls an optional ICountFinish callback when the count ends.
 */
package com.torlenor.xiaoju.servicer.widget;

import android.widget.TextView;

import com.torlenor.xiaoju.account.NewCountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RocketCountDownTimer extends NewCountDownTimer {

    private TextView timeTxt;
    private SimpleDateFormat mTimeFormat;
    private ICountFinish iCountFinish;


    public RocketCountDownTimer(long millisInFuture, TextView timeTxt, ICountFinish iCountFinish) {
        this(millisInFuture, 1000);
        this.timeTxt = timeTxt;
        this.iCountFinish = iCountFinish;
        mTimeFormat = new SimpleDateFormat("mm:ss");
        // remaining time is a duration, not a wall-clock time
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public RocketCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long l) {
        // The value is formatted as milliseconds since the epoch in UTC, so 125000 shows 02:05.
        // Hours are not shown, so 3725000 also shows 02:05.
        timeTxt.setText(mTimeFormat.format(new Date(l)));
    }


    @Override
    public void onFinish() {
        if (iCountFinish != null) {
            iCountFinish.onCountOver();
        }
    }


    public interface ICountFinish {
        void onCountOver();
    }
}
