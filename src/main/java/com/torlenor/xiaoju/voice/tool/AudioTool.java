/*
 * Wraps one MediaPlayer for local MP3 files. play stops any previous player, registers this object
 * for proximity sensor updates, then builds, synchronously prepares and starts a new player and
 * calls onStart. On completion it stops, clears id and calls onEnd. stopMp3 releases the player
 * and unregisters the sensor, pairing with play. isAudioExist checks a file's existence on a
 * background thread and reports on the main thread.
 */
package com.torlenor.xiaoju.voice.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;

import java.io.IOException;

/**
 * 音频播放功能
 */
public class AudioTool implements SensorEventListener {
    private static final String TAG = "AudioTool";
    /**
     * Null whenever no player is held; stopMp3 and the error listener reset it, and pause and
     * resume check for null.
     */
    private MediaPlayer mp;
    /**
     * A label set by callers to mark what is playing; it is cleared on completion and on stopping
     * active playback.
     */
    private String id;
    private AudioManager audioManager = null;
    //传感器管理器
    private SensorManager mSensorManager;
    private Sensor mProximitySensor;
    

    public static void isAudioExist(final String url, final CheckBackListener mListener) {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // The path is built with FileUtils.getVoicePath from the URL, the same call
                // VoicePresenter uses before playing, so true means that exact file can be played.
                return FileUtils.exists(FileUtils.getVoicePath(DatingApp.get(), url));
            }

            @Override
            protected void onPostExecute(Boolean isExist) {
                mListener.checkFeedback(isExist);
            }
        }.execute();
    }

    public interface CheckBackListener {
        void checkFeedback(boolean isExist);
    }

    public AudioTool() {
        // System services are taken from the application object, so no Activity is needed to build
        // the tool.
        audioManager = (AudioManager)DatingApp.get().getSystemService(Context.AUDIO_SERVICE);
        // 获取传感器管理器
        mSensorManager = (SensorManager)DatingApp.get().getSystemService(Context.SENSOR_SERVICE);
        //获得感应器对象
        mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY );
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void playMp3(String path, AudioPlayerListener mListener) {
        play(path, mListener);
    }

    /**
     * The listener must be non-null, since onStart is called on it right after start.
     */
    public void play(String path,  final AudioPlayerListener mPlayEnd) {
        MLog.i(TAG,"playMp3 path: "+path);

        // Stopping first releases any earlier player and unregisters the sensor, so each tool
        // holds at most one player.
        stopMp3();
        // The sensor listener is registered on every play and removed by every stopMp3.
        if(DatingApp.get()!=null){
            if(mSensorManager!=null){
                // 注册距离传感器，第三个参数是检测的精确度
                mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL );
            }

        }


        // A new player per call; the previous one was released by stopMp3.
        mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.reset();
        try {
            mp.setDataSource(path);
            // prepare blocks the calling thread until the file is ready. Any exception is printed,
            // onStart is skipped, and the new player stays in mp until the next stopMp3 releases
            // it.
            mp.prepare();
            mp.start();
            mPlayEnd.onStart();

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Playback has ended here, so stopMp3's isPlaying branch does not run; that is
                    // why id is cleared explicitly.
                    stopMp3();
                    id ="";
                    mPlayEnd.onEnd();
                }
            });

            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer player, int what, int extra) {
                    //播放音频文件出错的监听
                    AudioTool.this.mp.stop();
                    AudioTool.this.mp.release();
                    AudioTool.this.mp = null;
                    return false;
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止播放并注销距离传感器
     */
    public void stopMp3() {
        // The player is always released; id is cleared only while playing, and the sensor is
        // unregistered in every case.
        try {
            // Any exception is caught and printed, so stopMp3 never throws into play, the
            // completion listener or VoicePresenter.
            if (mp != null) {
                if (mp.isPlaying()) {
                    mp.stop();
                    id ="";
                }
                mp.release();
                mp = null;
            }
            
            // 不再使用距离传感器
            if(mSensorManager!=null){
                mSensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing leaves the sensor registered. resume restarts only a player that is not playing, and
     * both do nothing once mp is null.
     */
    public void pause() {
        if (mp != null) {
            mp.pause();
        }
    }

    public void resume() {
        if (mp != null) {
            if (!mp.isPlaying()) {
                mp.start();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    /**
     * Sensor events arrive while a voice plays but are ignored.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
    }
}
