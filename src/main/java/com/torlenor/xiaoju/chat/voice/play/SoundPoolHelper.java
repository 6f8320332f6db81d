/*
 * Plays short sounds through one SoundPool, either Android resources by id or files by path. Each
 * source is loaded the first time it is played and the sample id returned by load is cached, so
 * later plays skip loading; that first play happens from the load-complete listener. The lazily
 * created shared instance uses four streams on the notification stream. A selected ringtone type
 * decides which system default ringtone URI is looked up.
 */
package com.torlenor.xiaoju.chat.voice.play;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import com.torlenor.xiaoju.DatingApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolHelper {

    private SoundPool soundPool;
    /**
     * File path to sample id, filled by play.
     */
    private Map<String, Integer> ringtoneIds;
    private int maxStream;

    private final Context mContext;

    private int soundId;

    /**
     * Resource id to sample id, filled by playSound.
     */
    private final Map<Integer, Integer> soundIds = new HashMap<>();

    /**
     * RingtoneManager type passed to getActualDefaultRingtoneUri; changed by setRingtoneType.
     */
    @RING_TYPE
    private int NOW_RINGTONE_TYPE = RING_TYPE_ALARM;

    private static SoundPoolHelper mInstance;

    public SoundPoolHelper(int maxStreams, int streamType) {
        soundPool = new SoundPool(maxStreams, streamType, 1);
        maxStream = maxStreams;
        ringtoneIds = new HashMap<>();
        mContext = DatingApp.get().getApplicationContext();
    }

    public static SoundPoolHelper get() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (SoundPoolHelper.class) {
                if (mInstance == null) {
                    mInstance = new SoundPoolHelper();
                }
            }
        }
        return mInstance;
    }

    public SoundPoolHelper() {
        this(4, SoundPoolHelper.TYPE_NOTIFICATION);
    }

    /**
     * Each resId is loaded once and its sample id is reused on later plays.
     */
    public void playSound(int resId) {
        Integer cached = soundIds.get(resId);
        if (cached != null) {
            soundPool.play(cached,1,1,1,0,1);
            return;
        }
        // The listener plays the sample that just finished loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A status of 0 means the sample loaded; any other status plays nothing.
                if (status == 0) {
                    soundPool.play(sampleId,1,1,1,0,1);
                }
            }
        });
        soundId = soundPool.load(mContext, resId, 1);
        // The id is cached as soon as load returns, before loading has completed.
        soundIds.put(resId, soundId);
    }

    public SoundPoolHelper setRingtoneType(@RING_TYPE int ringtoneType) {
        NOW_RINGTONE_TYPE = ringtoneType;
        return this;
    }

    /**
     * A path not played before is loaded first and plays once loaded; its sample id is kept for
     * later plays.
     */
    public void play(String soundPath, final boolean loop) {
        if (ringtoneIds.containsKey(soundPath)) {
            int ringId = ringtoneIds.get(soundPath);
            soundPool.play(
                    ringId, //声音资源
                    1, //左耳道音量【0~1】
                    1, //右耳道音量【0~1】
                    1, //播放优先级【0表示最低优先级】
                    loop ? -1 : 0, //播放循环次数，-1无限循环，0不循环，其他值为要循环的次数
                    1 //播放速度【1是正常，范围从0.5~2】
            );
        } else {
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        soundPool.play(sampleId, 1, 1, 1, loop ? -1 : 0, 1);
                    }
                }
            });
            // The new path is cached under the id from load, and the listener above plays it,
            // looping forever when loop is true.
            ringtoneIds.put(soundPath, soundPool.load(soundPath, 1));
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Source-only marker on the ring type field and parameter; it declares no allowed values, so
     * nothing restricts what is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RING_TYPE {
    }

    public static final int RING_TYPE_RING = RingtoneManager.TYPE_RINGTONE;

    public static final int RING_TYPE_ALARM = 2;

    public static final int RING_TYPE_MUSIC = 4;


    /**
     * 获取系统默认提示音
     *
     */
    public Uri getSystemDefaultRingtoneUri(Context context) {
        // Any exception from the lookup is swallowed and becomes null, so callers must handle a
        // null URI.
        try {
            return RingtoneManager.getActualDefaultRingtoneUri(context, NOW_RINGTONE_TYPE);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * AudioManager stream types; the constructor takes one as streamType and the no-argument
     * constructor uses TYPE_NOTIFICATION.
     */
    public static final int TYPE_RING = AudioManager.STREAM_RING;
    public static final int TYPE_MUSIC = AudioManager.STREAM_MUSIC;
    public static final int TYPE_ALARM = AudioManager.STREAM_ALARM;
    public static final int TYPE_NOTIFICATION = AudioManager.STREAM_NOTIFICATION;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

}
