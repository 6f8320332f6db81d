/*
 * Shows three coach face images that pop in with a scale animation. The coaches are cut into
 * groups of three face URLs, loaded through Phoenix. With one group, the faces pop in once. With
 * more than one group, a loop runs: pop in, wait START_DELAY, shrink, load the next group, pop in
 * again. The runnable posted at the end of each pop-in (mFaceLoopRunnable) drives the loop, and
 * isShowing keeps a later bind from starting a second one.
 */
package com.torlenor.xiaoju.home3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home.home.model.CoachUserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomePublishJkyLayout extends FrameLayout {

    private SimpleDraweeView sdvVideoFace1;
    private SimpleDraweeView sdvVideoFace2;
    private SimpleDraweeView sdvVideoFace3;

    /**
     * Set to true only by startShow, and set back to false only when the loop finds no groups
     * left.
     */
    private boolean isShowing;
    /**
     * Each inner list holds exactly three face URLs, in coach order.
     */
    private List<List<String>> faces;
    /**
     * Index of the group on screen; -1 before the first load, advanced by nextTweet.
     */
    private int next = -1;

    private UserFaceLoopRunnable mFaceLoopRunnable;
    /**
     * Time the faces stay fully shown after the third one finishes popping, before the shrink
     * starts.
     */
    private static final long START_DELAY = 3000;
    /**
     * Length of the pop-in only; the shrink uses its own 200 ms.
     */
    private static final long DURATION = 250;

    public HomePublishJkyLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public HomePublishJkyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomePublishJkyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_publish_dating_layout, this, true);
        mFaceLoopRunnable = new UserFaceLoopRunnable(this);
        sdvVideoFace1 = (SimpleDraweeView) findViewById(R.id.sdv_video_face_1);
        sdvVideoFace2 = (SimpleDraweeView) findViewById(R.id.sdv_video_face_2);
        sdvVideoFace3 = (SimpleDraweeView) findViewById(R.id.sdv_video_face_3);
    }

    public void bind(ArrayList<CoachUserInfo> faces) {
        if (faces == null || faces.size() <= 0) {
            return;
        }
        // Only complete runs of three make a group. Example: 7 coaches give groups at i = 2 and i
        // = 5, holding coaches 0–2 and 3–5, and coach 6 is dropped.
        this.faces = new ArrayList<>();
        int size = faces.size();
        for (int i = 0; i < size; i++) {
            if (i % 3 == 2) {
                List<String> list = new ArrayList<>();
                String face1 = faces.get(i - 2).face_url;
                String face2 = faces.get(i - 1).face_url;
                String face3 = faces.get(i).face_url;
                list.add(face1);
                list.add(face2);
                list.add(face3);
                this.faces.add(list);
            }
        }
        // The faces are hidden before any pop-in, unless a loop is already running and the new
        // data has several groups. In that case they are left as they are for the loop to keep
        // cycling.
        if (!isShowing || this.faces.size() <= 1) {
            sdvVideoFace1.setVisibility(View.INVISIBLE);
            sdvVideoFace2.setVisibility(View.INVISIBLE);
            sdvVideoFace3.setVisibility(View.INVISIBLE);
        }
        // fewer than three faces: no complete group to show
        if (this.faces.isEmpty()) {
            return;
        }
        // isShowing is reset only when the loop stops on an empty list, so a later bind with
        // several groups does not start a second loop. The running loop picks up the new groups
        // and keeps going.
        if (this.faces.size() > 1) {
            // 不能多次 start
            if (!isShowing) {
                loadFace();
                startShow();
            }
        } else {
            // A single group is loaded and shown once. oneStartShow schedules no loop.
            loadFace();
            oneStartShow();
        }
    }

    /**
     * Advances cyclically. With 2 groups, next goes -1→0, 0→1, then 1→2, which wraps to 0. If a
     * new bind has fewer groups than next, the index also wraps to 0.
     */
    private List<String> nextTweet() {
        next++;
        if (next >= faces.size()) {
            next = 0;
        }
        return faces.get(next);
    }

    /**
     * load the next group of faces
     */
    private void loadFace() {
        // Reads indices 0 to 2, which every group built by bind has.
        List<String> tweet = nextTweet();
        Phoenix.with(sdvVideoFace1).load(tweet.get(0));
        Phoenix.with(sdvVideoFace2).load(tweet.get(1));
        Phoenix.with(sdvVideoFace3).load(tweet.get(2));
    }

    /**
     * The same staggered pop-in as showAnimator, but the last face's end listener does nothing, so
     * no loop follows.
     */
    private void oneStartShow() {
        sdvVideoFace2.setVisibility(View.INVISIBLE);
        sdvVideoFace3.setVisibility(View.INVISIBLE);

        sdvVideoFace1.setVisibility(View.VISIBLE);
        startAnimator(sdvVideoFace1, null);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                sdvVideoFace2.setVisibility(View.VISIBLE);
                startAnimator(sdvVideoFace2, null);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sdvVideoFace3.setVisibility(View.VISIBLE);
                        startAnimator(sdvVideoFace3, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        });
                    }
                }, 50);
            }
        }, 50);
    }

    private void startShow() {
        isShowing = true;
        showAnimator();
    }

    /**
     * Shrinks the three faces 50 ms apart. When the third shrink ends, the next group is loaded
     * and popped in, and that pop-in posts the runnable again. One cycle therefore lasts about 350
     * ms of pop-in, plus 3000 ms of hold, plus 300 ms of shrink.
     */
    private void loopToNext() {
        shrinkAnimator(sdvVideoFace1, null);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                shrinkAnimator(sdvVideoFace2, null);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shrinkAnimator(sdvVideoFace3, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The list is empty when the latest bind had fewer than three
                                // coaches. The loop then stops here, leaving the faces shrunk.
                                if (faces.isEmpty()) {
                                    isShowing = false;
                                    return;
                                }
                                loadFace();
                                showAnimator();
                            }
                        });
                    }
                }, 50);
            }
        }, 50);
    }

    /**
     * The faces appear 50 ms apart. Only the third face's end schedules mFaceLoopRunnable, so each
     * pop-in queues exactly one next step.
     */
    private void showAnimator() {
        sdvVideoFace2.setVisibility(View.INVISIBLE);
        sdvVideoFace3.setVisibility(View.INVISIBLE);

        sdvVideoFace1.setVisibility(View.VISIBLE);
        startAnimator(sdvVideoFace1, null);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                sdvVideoFace2.setVisibility(View.VISIBLE);
                startAnimator(sdvVideoFace2, null);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sdvVideoFace3.setVisibility(View.VISIBLE);
                        startAnimator(sdvVideoFace3, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                postDelayed(mFaceLoopRunnable, START_DELAY);
                            }
                        });
                    }
                }, 50);
            }
        }, 50);
    }

    /**
     * Scales from 0 up to 1.5 and back to 1 over 250 ms, giving an overshoot before settling.
     */
    private void startAnimator(View target, AnimatorListenerAdapter listenerAdapter) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 0, 1.5f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 0, 1.5f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(DURATION);
        if (listenerAdapter != null) {
            set.addListener(listenerAdapter);
        }
        set.start();
    }

    /**
     * Scales from 1 to 0 by halfway through the 200 ms, then holds at 0.
     */
    private void shrinkAnimator(View target, AnimatorListenerAdapter listenerAdapter) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(200);
        if (listenerAdapter != null) {
            set.addListener(listenerAdapter);
        }
        set.start();
    }

    /**
     * Holds the layout only weakly, so a run still queued does not keep the layout reachable, and
     * it does nothing once the layout has been collected.
     */
    private static class UserFaceLoopRunnable implements Runnable {
        private final WeakReference<HomePublishJkyLayout> mViewHolderRef;

        private UserFaceLoopRunnable(HomePublishJkyLayout layout) {
            mViewHolderRef = new WeakReference<>(layout);
        }

        @Override
        public void run() {
            HomePublishJkyLayout jkyLayout = mViewHolderRef.get();
            if (jkyLayout != null) {
                jkyLayout.loopToNext();
            }
        }
    }

}
