/*
 * Frame animation that loops, or stops after a set number of passes: setRepeatCount turns passes
 * into a frame budget, and each run call spends one unit, then unschedules itself and calls the
 * end listener when the budget runs out.
 */
package com.torlenor.xiaoju.widgets;

import android.graphics.drawable.AnimationDrawable;

public class MyAnimationDrawable extends AnimationDrawable {

    private int repeatCount = 0;
    private boolean isRepeat = true;

    private AnimationEndListener listener;

    @Override
    public void run() {
        super.run();

        if (!isRepeat){
            --repeatCount;

            // Stops one frame early, when the counter reaches 1 (or below) rather than 0.
            if (repeatCount <= 1){
                super.unscheduleSelf(this);

                if (listener != null) {
                    listener.onEnd();
                }
            }
        }
    }

    public void setRepeatCount(int repeatCount) {
        if (repeatCount == 0){
            isRepeat = true;
            return;
        }
        isRepeat = false;
        // E.g. 2 passes of 5 frames gives a budget of 10; the frames must already be added before
        // this call.
        this.repeatCount = repeatCount * getNumberOfFrames();
    }

    public void setAnimationEndListener(AnimationEndListener listener){
        this.listener = listener;
    }

    interface AnimationEndListener {
        void onEnd();
    }

}
