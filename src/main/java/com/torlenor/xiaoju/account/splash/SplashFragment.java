/*
 * Full-screen entry page with login and register buttons. In review mode, per AppConfig.hasReview,
 * it shows only a static background image. Otherwise it copies the raw splash video to a file and
 * plays it in videoPlayerView. The player is paused whenever the shared
 * LifecycleHandler.gActivityVisible flag says the activity is hidden, resumed 200 ms after
 * onResume, paused in onPause and destroyed in onDestroyView. Volume keys passed in through
 * onKeyDownEvent change the music stream volume.
 */
package com.torlenor.xiaoju.account.splash;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.anbetter.log.MLog;
import com.solnevel.beyond.fragment.BaseVdbMvvmFragment;
import com.solnevel.beyond.rxview.RxView;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.LifecycleHandler;
import com.torlenor.xiaoju.databinding.VdbFragmentSplashBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.video.VideoPlayerView;

import io.reactivex.functions.Consumer;

public class SplashFragment extends BaseVdbMvvmFragment<BaseInfo, SplashView, SplashViewModel, VdbFragmentSplashBinding> implements SplashView {

    private static final String TAG = "SplashFragment";

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.i(TAG, "onActivityCreated");

        // The host is optional here; the full-screen mode set now is undone by clearFullscreen in
        // onDestroyView.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }

        RxView.clicks(mBinding.btnLogin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToLoginFragment(true);
            }
        });

        RxView.clicks(mBinding.btnRegister, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goToRegisterOneFragment();
            }
        });

        // 审核模式下只显示背景图，否则播放视频
        if (AppConfig.hasReview.get()) {
            mBinding.ivBg.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBg.setVisibility(View.GONE);
            // The video is set up only outside review mode, which is why onResume and onPause
            // check hasReview before touching the player.
            playLocalVideo(R.raw.splash);
        }
    }

    /**
     * 播放本地MP4文件
     */
    private void playLocalVideo(int rawResId) {
        Context context = getContext();

        // Playback needs a file path, so the raw resource is copied to storage with an .mp4 suffix
        // under Video/ and that path is used. The application context stands in when the fragment
        // has no context.
        String localVideoPath = FileUtils.getCopyRawResToSdcardPath(
                context == null ? DatingApp.get() : context,
                rawResId,
                ".mp4",
                "Video/");

        MLog.i("localVideoPath = " + localVideoPath);

        mBinding.videoPlayerView.setPlayerPath(localVideoPath).start();

        mBinding.videoPlayerView.setOnStartListener(new VideoPlayerView.OnStartListener() {
            @Override
            public void onStartListener() {
                MLog.i(TAG, "onStartListener LifecycleHandler.gActivityVisible: " + LifecycleHandler.gActivityVisible);
                // If playback starts while the activity is not visible, it is paused 200 ms later.
                if (!LifecycleHandler.gActivityVisible) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.videoPlayerView.onPause();
                        }
                    }, 200);
                }
            }
        });

        mBinding.videoPlayerView.setOnCurrentProgressChange(new VideoPlayerView.OnCurrentProgressChange() {
            @Override
            public void onCurrentProgressChange(int progress, String currentPositionStr) {
                // Each progress tick repeats the visibility check, so playback that carries on
                // while the activity is hidden is still paused after 200 ms.
                if (!LifecycleHandler.gActivityVisible) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.videoPlayerView.onPause();
                        }
                    }, 200);
                }
            }

            @Override
            public void onCurrentPlayPosition(int pos, int duration) {}
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i(TAG, "onResume");

        // 延迟200毫秒恢复播放
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppConfig.hasReview.get()) {
                    mBinding.videoPlayerView.onResume();
                }
            }
        }, 200);

        hideSoftKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.i(TAG, "onPause");
        if (!AppConfig.hasReview.get()) {
            mBinding.videoPlayerView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }
        // The player is released while the binding is still in use, before the base class tears
        // the view down.
        mBinding.videoPlayerView.onDestroy();
        super.onDestroyView();
        MLog.i(TAG, "onDestroyView");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_fragment_splash;
    }

    @Override
    public void rebindActionBar() {
        // Unlike onActivityCreated, this uses the host without a null check, so mPageFragmentHost
        // must be set when it is called.
        mPageFragmentHost.toggleActionBar(false);
        mPageFragmentHost.setActionBarTitle("");
        mPageFragmentHost.displayActionBarBack(false);
    }

    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Only volume up and volume down are consumed: they return true and step STREAM_MUSIC with
        // the system volume UI and a feedback sound. Every other key returns false so the caller
        // can handle it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: { // 处理音量增大
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: { // 处理音量减少
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            default:
                return false;
        }
    }
}
