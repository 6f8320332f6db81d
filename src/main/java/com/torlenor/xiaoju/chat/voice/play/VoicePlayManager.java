/*
 * Plays short voice clips through one shared MediaPlayer and decides where the sound goes:
 * speaker, earpiece, wired headset or Bluetooth headset. Callers get the singleton from get() and
 * start a clip with a play or downloadAndPlay call. They receive start, completion, stop and error
 * events through the single OnMediaPlayerListener held at a time. Routing is driven by the
 * change*Mode methods, the proximity sensor callback and a broadcast receiver for headset and
 * Bluetooth events, and the sensor and receiver react only after their register calls. Pause and
 * resume share the isPause flag, so only clips paused here are restarted, while the vibration and
 * volume helpers touch no playback state.
 */
package com.torlenor.xiaoju.chat.voice.play;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.servicer.listener.OnDownLoadResponseListener;
import com.torlenor.xiaoju.utils.FileUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 语音播放
 */
public class VoicePlayManager implements
        SensorEventListener {

    private static final String TAG = "VoicePlayManager";

    /**
     * Single shared instance, created lazily by get() and set back to null by release().
     */
    private static VoicePlayManager mInstance;

    /**
     * Route constants stored in currentMode; onSensorChanged leaves the route alone while in
     * MODE_HEADSET or MODE_BLUETOOTH.
     */
    public static final int MODE_SPEAKER = 0;// 扬声器模式
    public static final int MODE_HEADSET = 1;// 耳机模式
    public static final int MODE_EARPIECE = 2;// 听筒模式
    public static final int MODE_BLUETOOTH = 3; // 蓝牙模式
    /**
     * Last route chosen by the change*Mode methods or recorded by HeadsetReceiver; it is only
     * written here and never read back from AudioManager.
     */
    private int currentMode = MODE_SPEAKER;

    private Context mContext;

    private MediaPlayer mMediaPlayer;
    /**
     * Only one listener exists at a time: each play or downloadAndPlay call replaces it, even with
     * null, so an earlier caller stops getting callbacks.
     */
    private OnMediaPlayerListener mOnMediaPlayerListener;
    private AudioManager mAudioManager;
    private Vibrator mVibrator;
    private HeadsetReceiver mHeadsetReceiver;

    private Sensor mSensor;
    private SensorManager mSensorManager;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    /**
     * True from the start of a download until its success or error callback; while it is set,
     * further downloadAndPlay calls that need a download do nothing.
     */
    private boolean isDownloading;
    /**
     * Set by pause() only when something was playing, and cleared by resume().
     */
    private boolean isPause;

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    /**
     * Written only by HeadsetReceiver from the Bluetooth headset profile state;
     * changeToSpeakerMode reads it to pick the audio mode.
     */
    private boolean bluetoothIsConnected;

    private VoicePlayManager() {

        // The application context is used so the long-lived singleton holds no Activity.
        mContext = DatingApp.get().getApplicationContext();

        initMediaPlayer();

        initAudioManager();

        mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);

        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Creates the instance on the first call, with a second null check under the class lock so a
     * thread that waited on the lock does not build another one. After release() clears mInstance,
     * the next call builds a fresh manager with a new player.
     */
    public static VoicePlayManager get() {
        if (mInstance == null) {
            synchronized (VoicePlayManager.class) {
                if (mInstance == null) {
                    mInstance = new VoicePlayManager();
                }
            }
        }
        return mInstance;
    }

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        // Clips go to the music stream, the same stream that the volume helpers and earpiece mode
        // adjust.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                MLog.i(TAG, "--->onPrepared");

                if (mMediaPlayer != null) {
                    MLog.i(TAG, "--->mMediaPlayer start");
                    // Playback starts as soon as async preparation ends, so callers need no
                    // separate start call; onStart fires after start.
                    mMediaPlayer.start();
                }

                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onStart();
                }
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onCompletion();
                }
            }
        });

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                MLog.i("--->onError");
                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onError();
                }
                // Returning false makes MediaPlayer also call the completion listener, so a
                // listener can see onError followed by onCompletion.
                return false;
            }
        });
    }

    private void initAudioManager() {
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Maps focus changes to playback: a gain resumes a clip paused here, a permanent loss
        // stops it, and both transient losses pause it instead of lowering the volume.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                MLog.i(TAG, "onAudioFocusChange" + focusChange);
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        MLog.i(TAG, "AUDIO FOCUS GAIN");
                        resume();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        MLog.i(TAG, "AUDIO FOCUS LOSS");
                        //停止播放
                        stopVoice();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        pause();
                        MLog.i(TAG, "AUDIO FOCUS LOSS TRANSIENT");
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        MLog.i(TAG, "AUDIO FOCUS LOSS TRANSIENT CAN DUCK");
                        pause();
                        break;
                    default:

                }
            }
        };

        // 默认使用转换至扬声器
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void play(String filePath) {
        play(filePath, null);
    }

    /**
     * Replaces the listener first, so even a failed source reports onError to the new caller
     * rather than the previous one.
     */
    public void play(String filePath, OnMediaPlayerListener listener) {
        mOnMediaPlayerListener = listener;
        try {
            if (mMediaPlayer != null) {
                // reset returns the player to Idle, the only state in which setDataSource is
                // allowed, whatever state the previous clip left it in.
                mMediaPlayer.reset();
                mMediaPlayer.setLooping(false);
                mMediaPlayer.setDataSource(filePath);
                // Returns at once and onPrepared then starts playback; errors during preparation
                // arrive through onError, not this catch.
                mMediaPlayer.prepareAsync();
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onError();
            }
        }
    }

    public void play(Uri fileUri, boolean loop) {
        play(fileUri, loop, null);
    }

    /**
     * Same flow as the path variant, but the Uri is resolved through the context and the clip can
     * loop; while looping, the completion listener does not fire at the end of each pass.
     */
    public void play(Uri fileUri, boolean loop, OnMediaPlayerListener listener) {
        mOnMediaPlayerListener = listener;
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.setLooping(loop);
                mMediaPlayer.setDataSource(mContext, fileUri);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            MLog.i(TAG, e.toString());

            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onError();
            }
        }
    }

    /**
     * Drops the current clip without notifying the listener; the next play call sets a new source.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    public void vibrate(long milliseconds) {
        if (mVibrator != null) {
            mVibrator.vibrate(milliseconds);
        }
    }

    public void vibrate(long milliseconds, boolean repeat) {
        if (mVibrator != null) {
            // The pattern is wait, vibrate, wait, vibrate. For example, 500 gives a 500 ms pause,
            // 1000 ms of vibration, another 500 ms pause and 1000 ms more. Repeat index 0 loops
            // the whole pattern until cancelVibrate.
            long[] pattern = {milliseconds, 1000, milliseconds, 1000};
            mVibrator.vibrate(pattern, repeat ? 0 : -1);
        }
    }

    public void cancelVibrate() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    public void vibrate(long[] pattern, boolean isRepeat) {
        if (mVibrator != null) {
            // Repeat index 1 loops from the second element, so the leading delay of the pattern is
            // applied only once.
            mVibrator.vibrate(pattern, isRepeat ? 1 : -1);
        }
    }

    /**
     * isPause is set only when a clip is playing, so resume after a focus gain or headset unplug
     * restarts only clips this class paused itself.
     */
    public void pause() {
        MLog.i(TAG, "pause isPlaying(): " + isPlaying());

        if (isPlaying()) {
            isPause = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }
    }

    public void resume() {
        MLog.i(TAG, "resume isPause: " + isPause);

        // Does nothing unless pause() set the flag, so a focus gain or headset unplug never
        // restarts a clip that was stopped or had finished.
        if (isPause) {
            isPause = false;
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }
    }

    /**
     * onStop is reported only while a clip is playing. After stop, the player needs reset before it
     * can play again, which the play methods do.
     */
    public void stopVoice() {
        if (isPlaying()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }

            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onStop();
            }
        }
    }

    /**
     * Tears down the singleton: the player is stopped and released, and every service, lock,
     * receiver and listener reference is dropped. After that, methods on this instance that check
     * for null do nothing.
     */
    public void release() {
        if (mMediaPlayer != null) {
            // stop() throws IllegalStateException when the player is idle or was never prepared;
            // the exception is logged so release still runs.
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                MLog.i(TAG, e.toString());
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mAudioManager = null;
        mPowerManager = null;
        mWakeLock = null;
        mSensorManager = null;
        mSensor = null;
        mHeadsetReceiver = null;
        mOnMediaPlayerListener = null;
        mContext = null;
        // Clearing mInstance makes the next get() build a new manager instead of returning this
        // released one.
        mInstance = null;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * True only while the player exists and is actually playing a clip. pause, stopVoice and the
     * proximity handling all rely on this meaning.
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 全局切换为听筒模式
     */
    public void changeToEarpieceMode() {
        // The mode is recorded before any routing, so it stays set even if the reflective call
        // below fails.
        currentMode = MODE_EARPIECE;

        if (mAudioManager != null) {
            // Skipped when the manager is already in communication mode, so repeated proximity
            // events do not set the mode again.
            if (mAudioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        }

        try {
            // 通过反射调用隐藏的 AudioSystem.setForceUse
            Class<?> audioSystem = Class.forName("android.media.AudioSystem");
            Method setForceUse = audioSystem.getMethod("setForceUse", int.class, int.class);
            setForceUse.setAccessible(true);
            // setForceUse is static, so the target is null, and the arguments 1 and 0 are passed
            // as they are. Any of the four reflection failures is printed and ignored, and routing
            // continues below.
            setForceUse.invoke(null, 1, 0);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (mAudioManager != null) {
            // Speakerphone off, then the music stream goes to full volume without showing UI; for
            // example, with a maximum of 15 the level is set to 15. Below Honeycomb the ring
            // stream's maximum is used as the level.
            mAudioManager.setSpeakerphoneOn(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
            }
        }
    }

    /**
     * 耳机模式
     */
    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        if (mAudioManager != null) {
            // Stops any Bluetooth SCO link and turns speakerphone off, so neither takes the output
            // away from the wired headset.
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 切换至蓝牙模式
     */
    public void changeBluetoothMode() {
        currentMode = MODE_BLUETOOTH;
        if (mAudioManager != null) {
            // Starts an SCO link so voice reaches the Bluetooth headset, and turns speakerphone
            // off so the speaker does not take the output.
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.startBluetoothSco();
            mAudioManager.setBluetoothScoOn(true);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * 全局切换为扬声器模式
     */
    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        if (mAudioManager != null) {
            // Stays in communication mode while a Bluetooth headset is connected and otherwise
            // returns to normal mode; SCO is then stopped so the speaker takes the output.
            mAudioManager.setMode(bluetoothIsConnected ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            mAudioManager.stopBluetoothSco();
            mAudioManager.setBluetoothScoOn(false);
            mAudioManager.setSpeakerphoneOn(true);
            MLog.i(TAG, "mAudioManager.changeToSpeakerMode(): setSpeakerphoneOn true");
        }
    }

    /**
     * Re-applies a route from the system state, checked in the order wired headset, Bluetooth
     * A2DP, then speakerphone. If none of them holds, nothing changes and an earpiece route is
     * kept.
     */
    public void resetPlayMode() {
        if (mAudioManager != null) {
            if (mAudioManager.isWiredHeadsetOn()) {
                changeToHeadsetMode();
                MLog.i(TAG, "changeToHeadsetMode");
            } else {
                if (mAudioManager.isBluetoothA2dpOn()) {
                    changeBluetoothMode();
                    MLog.i(TAG, "changeBluetoothMode");
                } else {
                    if (mAudioManager.isSpeakerphoneOn()) {
                        changeToSpeakerMode();
                        MLog.i(TAG, "changeToSpeakerMode");
                    }
                }
            }
        }
    }

    /**
     * Listens for wired headset plugs, audio becoming noisy, and Bluetooth connection and adapter
     * changes. Each call creates a new receiver and replaces the field, and
     * unregisterHeadsetReceiver acts only on the one from the latest call.
     */
    public void registerHeadsetReceiver(Context context) {
        mHeadsetReceiver = new HeadsetReceiver();

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        mIntentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        mIntentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        context.registerReceiver(mHeadsetReceiver, mIntentFilter);
    }

    public void unregisterHeadsetReceiver(Context context) {
        if (mHeadsetReceiver != null) {
            try {
                context.unregisterReceiver(mHeadsetReceiver);
            } catch (IllegalArgumentException e) {
                // A receiver that was never registered or was already removed is ignored quietly;
                // any other IllegalArgumentException is printed.
                if (!e.getMessage().contains("Receiver not registered")) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void registerSensorEventListener() {
        if (mSensorManager != null) {
            // From here on, proximity readings drive speaker and earpiece switching in
            // onSensorChanged until unregisterSensorEventListener is called.
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorEventListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void downloadAndPlay(String voiceUrl) {
        downloadAndPlay(voiceUrl, null);
    }

    /**
     * Plays from the local voice cache when the file exists and downloads it otherwise; an empty
     * URL does nothing and gets no callback.
     */
    public void downloadAndPlay(final String voiceUrl, final OnMediaPlayerListener mediaPlayerListener) {
        MLog.i("voiceUrl = " + voiceUrl);
        if (!TextUtils.isEmpty(voiceUrl)) {
            String path = FileUtils.getVoicePath(DatingApp.get(), voiceUrl);

            if (!TextUtils.isEmpty(path)
                    && FileUtils.exists(path)) {
                play(path, mediaPlayerListener);
            } else {
                // A request made while a download is running is dropped with no listener call.
                if (!isDownloading) {
                    isDownloading = true;
                    Apis.downloadVoice(voiceUrl, new OnDownLoadResponseListener() {
                        @Override
                        public void completeDownLoad(String savePath) {
                            // Cleared before the file check, so a new download can start even if
                            // the saved file is missing; in that case no listener callback fires.
                            isDownloading = false;
                            if (!TextUtils.isEmpty(savePath)
                                    && FileUtils.exists(savePath)) {
                                play(savePath, mediaPlayerListener);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            isDownloading = false;
                            if (mediaPlayerListener != null) {
                                mediaPlayerListener.onError();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 根据距离传感器切换扬声器/听筒模式
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        MLog.i(TAG, "currentMode onSensorChanged：" + getCurrentMode());
        // Wired and Bluetooth routes are left as they are, whatever the proximity reading.
        if (getCurrentMode() == MODE_HEADSET || getCurrentMode() == MODE_BLUETOOTH) {
            return;
        }
        // For the proximity sensor, values[0] is the distance reading, compared below against the
        // sensor's maximum range.
        float value = event.values[0];

        //与距离传感器最大范围比较
        if (mSensor != null) {
            if (isPlaying()) {
                // A reading equal to the sensor's maximum range means nothing is near, so audio
                // goes to the speaker. Any closer reading switches to the earpiece, but only while
                // a clip is playing. Otherwise it only switches back to the speaker.
                if (value == mSensor.getMaximumRange()) {
                    changeToSpeakerMode();
                } else {
                    changeToEarpieceMode();
                }
            } else {
                if (value == mSensor.getMaximumRange()) {
                    changeToSpeakerMode();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "VoicePlay");
        }
        mWakeLock.acquire();
    }

    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * 增大音量
     */
    public void raiseVolume() {
        // Raises the level by one step, and only below the maximum; for example, at 15 of 15
        // nothing happens. FLAG_SHOW_UI shows the system volume panel.
        if (mAudioManager != null) {
            int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (current < max) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * 降低音量
     */
    public void lowerVolume() {
        if (mAudioManager != null) {
            int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // At 0 the stream is already silent, so no lower step is requested.
            if (current > 0) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * Turns headset and Bluetooth broadcasts into pause, resume and route changes. When the system
     * already reports the target route, it updates only currentMode and skips the full change
     * method.
     */
    class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MLog.i(TAG, "HeadsetReceiver:" + action);
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    MLog.i(TAG, Intent.ACTION_HEADSET_PLUG);
                    // A state of 0 means unplugged and 1 means plugged in; a missing extra
                    // defaults to 0 and is handled as an unplug.
                    int state = intent.getIntExtra("state", 0);
                    MLog.i(TAG, "state: " + state);
                    if (state == 0) {
                        // 该方法内有验证音乐是否暂停，若已暂停才恢复
                        resume();

                        if (isPlaying()) {
                            MLog.i(TAG, "音乐恢复播放");
                        }
                    }
                    else if (state == 1) {
                        MLog.i(TAG, "耳机已插入");

                        // If the system already reports a wired headset and the speaker is off,
                        // only the mode field is updated. Otherwise full headset routing is
                        // applied.
                        if (mAudioManager != null
                                && mAudioManager.isWiredHeadsetOn() && !mAudioManager.isSpeakerphoneOn()) {
                            currentMode = MODE_HEADSET;
                        } else {
                            changeToHeadsetMode();
                        }
                    }
                    break;
                // Sent when output is about to fall back to the speaker. Playback is paused, so
                // isPause lets a later resume() restart the clip.
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    // 拔出耳机，暂停音乐播放
                    MLog.i(TAG, "android.media.AUDIO_BECOMING_NOISY");
                    MLog.i(TAG, "耳机已拔出");
                    // 该方法内有验证音乐是否暂停，若未暂停才暂停
                    pause();

                    if (isPause()) {
                        MLog.i(TAG, "音乐已暂停");
                    }

                    // If speakerphone is already on, only the mode field is updated; otherwise
                    // full speaker routing is applied.
                    if (mAudioManager != null
                            && mAudioManager.isSpeakerphoneOn()) {
                        currentMode = MODE_SPEAKER;
                    } else {
                        changeToSpeakerMode();
                    }

                    break;
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    MLog.i(TAG, "被动蓝牙");
                    // Reads the headset profile state from the adapter instead of the intent
                    // extras.
                    int connectionState = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
                    if (connectionState == BluetoothAdapter.STATE_DISCONNECTED) {
                        //蓝牙被断开
                        bluetoothIsConnected = false;

                        if (mAudioManager != null
                                && mAudioManager.isSpeakerphoneOn()) {
                            currentMode = MODE_SPEAKER;
                            // Returning here also skips the adapter-state check that the
                            // fall-through below would run.
                            return;
                        }
                        changeToSpeakerMode();
                        MLog.i(TAG, "Bluetooth headset is now disconnected");
                    } else if (BluetoothAdapter.STATE_CONNECTED == connectionState) {
                        //蓝牙连接成功
                        bluetoothIsConnected = true;

                        if (mAudioManager != null
                                && mAudioManager.isBluetoothA2dpOn()) {
                            currentMode = MODE_BLUETOOTH;
                            // As with the disconnect branch, this early return skips the
                            // fall-through check below.
                            return;
                        }
                        changeBluetoothMode();
                        MLog.i(TAG, "Bluetooth headset is now connected");
                    }
                    // 继续执行下面的检测
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Reached by adapter on or off broadcasts and, through the fall-through, by a
                    // connection change that did not return early. The headset profile state is
                    // then read again and the same routing rules are applied.
                    MLog.i(TAG, "主动蓝牙");
                    //检测蓝牙连接情况
                    int a2dp = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
                    if (a2dp == BluetoothAdapter.STATE_DISCONNECTED) {
                        //蓝牙被断开
                        bluetoothIsConnected = false;

                        if (mAudioManager != null
                                && mAudioManager.isSpeakerphoneOn()) {
                            currentMode = MODE_SPEAKER;
                        } else {
                            changeToSpeakerMode();
                            MLog.i(TAG, "Bluetooth headset is now disconnected");
                        }
                    } else if (BluetoothAdapter.STATE_CONNECTED == a2dp) {
                        //蓝牙连接成功
                        bluetoothIsConnected = true;

                        if (mAudioManager != null
                                && mAudioManager.isBluetoothA2dpOn()) {
                            currentMode = MODE_BLUETOOTH;
                        } else {
                            changeBluetoothMode();
                            MLog.i(TAG, "Bluetooth headset is now connected");
                        }
                    }
                    break;
            }
        }
    }
}
