/*
 * Wraps Android's CountDownTimer to pass each tick and the finish on to registered CountDown
 * listeners, and tracks whether ticking has begun. Listeners get no remaining-time value. onFinish
 * drops every listener, so a restarted timer needs them added again.
 */
package com.torlenor.xiaoju.utils;

import android.os.CountDownTimer;

import com.anbetter.log.MLog;

import java.util.ArrayList;

public class SharpCountDownTimer extends CountDownTimer {
    private ArrayList<CountDown> countDowns = new ArrayList<>();
    private boolean mAlive;

    public SharpCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void addListener(CountDown countDown) {
        // Duplicates, judged by equals, are ignored.
        if (countDowns.indexOf(countDown) == -1) {
            MLog.i("addListener countDowns");
            countDowns.add(countDown);
        }
    }

    public void removeListener(CountDown countDown) {
        countDowns.remove(countDown);
    }

    public void clearListener() {
        countDowns.clear();
    }

    @Override
    public void onTick(long l) {
        // isAlive stays false until the first tick arrives.
        mAlive = true;
        for (CountDown countDown : countDowns) {
            countDown.onTick();
        }
    }

    @Override
    public void onFinish() {
        mAlive = false;
        for (CountDown countDown : countDowns) {
            countDown.onFinish();
        }
        clearListener();
    }

    public boolean isAlive() {
        return mAlive;
    }

    public interface CountDown {
        void onTick();

        void onFinish();
    }
}
