/*
 * Builds list cells for a category. Each cell shows scrolling description text, an optional
 * free-icon GIF that is downloaded and then played, and up to three face images revealed with a
 * pop-in animation. bind groups the face URLs into triples. With more than one triple,
 * showAnimator pops the three faces in 50 ms apart, then posts FaceLoopRunnable after START_DELAY.
 * That runnable calls loopToNext, which shrinks the faces, loads the next triple and calls
 * showAnimator again, so the cycle repeats itself. The holder's next index, faces list and
 * isShowing flag are shared by every step of that cycle.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.model.VideoBlock;
import com.torlenor.xiaoju.databinding.VdbDatingDefaultCategoryBinding;
import com.torlenor.xiaoju.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class VideoVHProvider extends ViewHolderProvider<VideoBlock, VideoVHProvider.VideoViewHolder> {

    public VideoVHProvider(boolean hasClickEvent) {
        super(hasClickEvent);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(LayoutInflater inflater,
                                              ViewGroup parent,
                                              OnItemClickListener3 onItemClickListener3) {
        // The parent is passed only for layout parameters; with attachToRoot false, the list
        // attaches the view itself.
        VdbDatingDefaultCategoryBinding binding = VdbDatingDefaultCategoryBinding.inflate(inflater, parent, false);
        return new VideoViewHolder(binding, onItemClickListener3);
    }

    /**
     * Holds the holder weakly, so a pending delayed post does not keep a discarded holder alive;
     * if the holder has been collected, run does nothing.
     */
    private static class FaceLoopRunnable implements Runnable {
        private final WeakReference<VideoViewHolder> mViewHolderRef;

        private FaceLoopRunnable(VideoViewHolder vh) {
            this.mViewHolderRef = new WeakReference<>(vh);
        }

        @Override
        public void run() {
            VideoViewHolder vh = mViewHolderRef.get();
            if (vh != null) {
                vh.loopToNext();
            }
        }
    }

    public static class VideoViewHolder extends BaseVdbViewHolder<VideoBlock, VdbDatingDefaultCategoryBinding> {
        /**
         * Starts at -1 so the first nextTweet call lands on index 0.
         */
        private int next = -1;
        /**
         * Pause in milliseconds between a completed reveal and the next shrink.
         */
        private static final long START_DELAY = 5000;
        /**
         * Pop-in length in milliseconds; shrinkAnimator uses 50 less, i.e. 200 ms.
         */
        private static final long DURATION = 250L;
        private static final String TAG = "VideoViewHolder";
        /**
         * Complete triples of face URLs, rebuilt on every bind whose face_rand is non-empty;
         * loadFace reads it on every cycle, so a running loop picks up newly bound faces.
         */
        private List<List<String>> faces;
        /**
         * One instance per holder, reposted after each reveal, so the same runnable object drives
         * every cycle.
         */
        private final FaceLoopRunnable mFaceLoopRunnable;

        /**
         * Set when the looping show starts and cleared only when loopToNext finds faces empty; it
         * keeps a rebind from starting a second loop alongside the running one.
         */
        private boolean isShowing;

        public VideoViewHolder(VdbDatingDefaultCategoryBinding binding, OnItemClickListener3 listener) {
            super(binding, listener);
            mFaceLoopRunnable = new FaceLoopRunnable(this);
        }

        @Override
        public void bind(final VideoBlock cellModel, final int position) {
            super.bind(cellModel, position);

            final CategoryInfo categoryInfo = cellModel.categoryInfo;

            binding.slLoopText.setTextColor(R.color._black_181830);
            binding.slLoopText.setData(categoryInfo.desc_list);
            ArrayList<String> face_rand = categoryInfo.face_rand;
            // Only complete triples are kept and leftovers are dropped: with 8 URLs, i=2 and i=5
            // trigger, giving triples from indices 0-2 and 3-5, and indices 6-7 are ignored. With
            // fewer than 3 URLs, faces ends up empty and no face is shown.
            if (face_rand != null && face_rand.size() > 0) {
                faces = new ArrayList<>();
                int len = face_rand.size();
                for (int i = 0; i < len; i++) {
                    if (i % 3 == 2) {
                        List<String> tmp = new ArrayList<>();
                        tmp.add(face_rand.get(i - 2));
                        tmp.add(face_rand.get(i - 1));
                        tmp.add(face_rand.get(i));
                        faces.add(tmp);
                    }
                }
                // All three faces are hidden first so they appear through the scale-from-zero
                // animation rather than showing stale images.
                binding.sdvVideoFace1.setVisibility(View.INVISIBLE);
                binding.sdvVideoFace2.setVisibility(View.INVISIBLE);
                binding.sdvVideoFace3.setVisibility(View.INVISIBLE);
                MLog.i("faces = " + faces.size());
                // Two or more triples start the repeating loop; exactly one gets a single reveal
                // with no loop; zero leaves the faces hidden.
                if (faces.size() > 1) {
                    if (!isShowing) {
                        loadFace();
                        startShow();
                    }
                } else if (!faces.isEmpty()) {
                    loadFace();
                    oneStartShow();
                }
            }

            String free_icon = categoryInfo.free_icon;
            if (!TextUtils.isEmpty(free_icon)) {
                binding.gifFreeIcon.setVisibility(View.VISIBLE);
                // The GIF is downloaded to a local path derived from the URL and decoded from that
                // file once the download reports a result.
                final String filePath = FileUtils.getImageDownloadPath(mContext, free_icon);
                Phoenix.with(DatingApp.get()).setUrl(free_icon)
                        .setResult(new IDownloadResult(filePath) {
                            @Override
                            public void onResult(final String filePath) {
                                MLog.i(TAG, "mContext: " + mContext);
                                // The view update is posted to the UI thread; the cast requires
                                // mContext to be an Activity.
                                if (mContext != null) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Decoding runs only if the file exists; any
                                                // exception while building the GifDrawable is
                                                // printed and leaves the icon unchanged.
                                                if (FileUtils.exists(filePath) && binding != null && binding.gifFreeIcon != null) {
                                                    GifDrawable gifDrawable = new GifDrawable(filePath);
                                                    gifDrawable.setLoopCount(65535);
                                                    binding.gifFreeIcon.setImageDrawable(gifDrawable);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }).download();
            } else {
                binding.gifFreeIcon.setVisibility(View.GONE);
            }

            // The listener is re-created on each bind so a click reports the currently bound
            // categoryInfo and position, tagged One_To_One.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(view,
                                categoryInfo, position, EventType.One_To_One);
                    }
                }
            });

            binding.setModel(cellModel.categoryInfo);
            // Applies the new model immediately instead of on the next frame, so a recycled cell
            // does not briefly show the previous item's data.
            binding.executePendingBindings();
        }

        /**
         * Advances a circular index over faces: with 3 triples and next at 2, next becomes 3,
         * which is >= 3, so it wraps to 0. This also wraps when a rebind shrank the list; faces
         * must be non-empty.
         */
        private List<String> nextTweet() {
            next = next + 1;
            if (next >= faces.size()) {
                next = 0;
            }
            return faces.get(next);
        }

        /**
         * Each triple has exactly three entries by construction, so indices 0-2 are always
         * present.
         */
        private void loadFace() {
            List<String> faceList = nextTweet();
            Phoenix.with(binding.sdvVideoFace1).load(faceList.get(0));
            Phoenix.with(binding.sdvVideoFace2).load(faceList.get(1));
            Phoenix.with(binding.sdvVideoFace3).load(faceList.get(2));
        }

        /**
         * Same staggered reveal as showAnimator, but the third view's listener does nothing, so no
         * loop is scheduled.
         */
        private void oneStartShow() {
            binding.sdvVideoFace2.setVisibility(View.INVISIBLE);
            binding.sdvVideoFace3.setVisibility(View.INVISIBLE);

            binding.sdvVideoFace1.setVisibility(View.VISIBLE);
            startAnimator(binding.sdvVideoFace1, null);

            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.sdvVideoFace2.setVisibility(View.VISIBLE);
                    startAnimator(binding.sdvVideoFace2, null);

                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sdvVideoFace3.setVisibility(View.VISIBLE);
                            startAnimator(binding.sdvVideoFace3, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {

                                }
                            });
                        }
                    }, 50);
                }
            }, 50);
        }

        /**
         * Marks the loop as running before the first reveal, so later binds skip starting another.
         */
        private void startShow() {
            isShowing = true;
            showAnimator();
        }

        /**
         * Shrinks the faces 50 ms apart; when the third shrink ends, it loads the next triple and
         * reveals it, which schedules the following cycle. The loop ends only if faces is empty at
         * that point.
         */
        private void loopToNext() {
            shrinkAnimator(binding.sdvVideoFace1, null);
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shrinkAnimator(binding.sdvVideoFace2, null);
                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shrinkAnimator(binding.sdvVideoFace3, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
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
         * Reveal timeline: the faces start at 0, 50 and 100 ms with 250 ms each, so the third ends
         * at about 350 ms and the next loop begins about 5 seconds later.
         */
        private void showAnimator() {
            binding.sdvVideoFace2.setVisibility(View.INVISIBLE);
            binding.sdvVideoFace3.setVisibility(View.INVISIBLE);

            binding.sdvVideoFace1.setVisibility(View.VISIBLE);
            startAnimator(binding.sdvVideoFace1, null);

            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.sdvVideoFace2.setVisibility(View.VISIBLE);
                    startAnimator(binding.sdvVideoFace2, null);

                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sdvVideoFace3.setVisibility(View.VISIBLE);
                            startAnimator(binding.sdvVideoFace3, new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // 等待5秒,循环下一次
                                    itemView.postDelayed(mFaceLoopRunnable, START_DELAY);
                                }
                            });
                        }
                    }, 50);
                }
            }, 50);
        }

        private void startAnimator(View needAnimView, Animator.AnimatorListener listener) {

            // Scales from 0 up to 1.5 and back to 1, an overshoot pop over DURATION.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(needAnimView, "scaleX", 0, 1.5f, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(needAnimView, "scaleY", 0, 1.5f, 1);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(DURATION);
            if (listener != null) {
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        }

        private void shrinkAnimator(View needAnimView, AnimatorListenerAdapter listener) {

            // Reaches scale 0 halfway and holds it; the views stay VISIBLE but invisible at zero
            // scale until showAnimator replays them from 0.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(needAnimView, "scaleX", 1, 0, 0);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(needAnimView, "scaleY", 1, 0, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(DURATION - 50);
            if (listener != null) {
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        }
    }
}
