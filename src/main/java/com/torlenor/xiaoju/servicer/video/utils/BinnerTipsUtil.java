/*
 * Shows a text tip in a banner TextView: it makes the view visible, sets the text, plays an entry
 * animation, waits two seconds after that animation ends, then plays an exit animation and hides
 * the view when the exit ends. Each step is started from the listener of the step before it. The
 * class keeps no fields, and all state lives in the passed view.
 */
package com.torlenor.xiaoju.servicer.video.utils;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.torlenor.xiaoju.R;

public class BinnerTipsUtil {

    public static void showGlobalBannerTips(String tips, TextView tvGlobalBannerTips) {

        // A null view is ignored without error, so a screen with no banner can still call this.
        if (tvGlobalBannerTips == null) {
            return;
        }

        // The view is made visible before the entry animation starts, so the animation has
        // something on screen to move.
        tvGlobalBannerTips.setVisibility(View.VISIBLE);
        tvGlobalBannerTips.setText(tips);

        showMessageAnimation(tvGlobalBannerTips);
    }


    private static void showMessageAnimation(final TextView tvGlobalBannerTips) {
        Animation myAnim = AnimationUtils.loadAnimation(tvGlobalBannerTips.getContext(), R.anim.banner_tips_message_in);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The no-argument Handler binds to the looper of the current thread.
                // onAnimationEnd runs on the UI thread, so the exit step is posted there 2000 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation outAnimation = AnimationUtils.loadAnimation(tvGlobalBannerTips.getContext(), R.anim.banner_tips_message_out);
                        outAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // GONE is set only when the exit animation ends, so the view stays
                                // visible while it animates out.
                                tvGlobalBannerTips.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        tvGlobalBannerTips.startAnimation(outAnimation);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        tvGlobalBannerTips.startAnimation(myAnim);
    }

}
