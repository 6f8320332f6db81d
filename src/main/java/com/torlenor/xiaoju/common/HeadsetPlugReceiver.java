/*
 * Listens for wired headset plug, audio-becoming-noisy and Bluetooth broadcasts and routes call
 * audio to the wired headset, a Bluetooth SCO link or the speaker. onReceive fetches the
 * AudioManager on every broadcast and checks whether routing already matches the event. If it does
 * not, it calls one of the three change methods, each of which records the mode in currentMode
 * before touching the AudioManager. getCurrentMode reports the last recorded mode; before any
 * broadcast that is MODE_SPEAKER, the int default of zero.
 */
package com.torlenor.xiaoju.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.anbetter.log.MLog;

/**
 * 耳机插拔广播监听器
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    private static final String TAG = "HeadsetPlugReceiver";

    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_BLUETOOTH = 2;

    /**
     * Null until the first broadcast arrives; until then the change methods only update
     * currentMode and skip all routing.
     */
    private AudioManager audioManager;

    private int currentMode;

    /**
     * 蓝牙耳机是否已连接
     */
    private boolean bluetoothIsConnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        /**获取系统的AudioManager管理类*/
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String action = intent.getAction();
        /**有线耳机插拔广播*/
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A missing extra counts as 0, so only an explicit state of 1 acts here; unplugging is
            // handled by the noisy broadcast branch instead.
            int state = intent.getIntExtra("state", 0);
            if (state == 1) {// 耳机插入
                // Skips reconfiguring when routing already matches, so a repeated plug broadcast
                // does not reset the audio mode or SCO state.
                if (audioManager.isWiredHeadsetOn() && !audioManager.isSpeakerphoneOn()) {
                    currentMode = MODE_HEADSET;
                } else {
                    //尚未切到耳机时切换为耳机模式
                    changeToHeadsetMode();
                    MLog.i(TAG, "set Speaker phone off");
                }
            }
            // 首先 耳机拔出
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            MLog.i(TAG, "首先 耳机拔出");

            // Output falls back to the speaker unless the speakerphone is already on, in which
            // case only the mode is recorded.
            if (audioManager.isSpeakerphoneOn()) {
                currentMode = MODE_SPEAKER;
            } else {
                changeToSpeakerMode();
            }
            /**蓝牙设备广播*/
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            MLog.i(TAG, "被动蓝牙");
            // Reads the headset profile state from the default adapter instead of the intent
            // extras, so the current state decides, not the reported transition.
            int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                bluetoothIsConnected = false;
                if (audioManager.isSpeakerphoneOn()) {
                    currentMode = MODE_SPEAKER;
                } else {
                    changeToSpeakerMode();
                    MLog.i(TAG, "Bluetooth headset" + " is now disconnected");
                }
            } else if (BluetoothProfile.STATE_CONNECTED == state) {
                bluetoothIsConnected = true;
                // Active A2DP output counts as Bluetooth routing; otherwise an SCO link is started
                // by changeBluetoothMode.
                if (audioManager.isBluetoothA2dpOn()) {
                    //设置蓝牙播放
                    currentMode = MODE_BLUETOOTH;
                } else {
                    changeBluetoothMode();
                    MLog.i(TAG, "Bluetooth headset" + " is now connected");
                }
            }
            /**主动蓝牙设备广播*/
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            MLog.i(TAG, "主动蓝牙");
            // Adapter on/off changes run the same profile check as connection changes, so the two
            // branches must be edited together.
            int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                bluetoothIsConnected = false;
                if (audioManager.isSpeakerphoneOn()) {
                    currentMode = MODE_SPEAKER;
                } else {
                    changeToSpeakerMode();
                    MLog.i(TAG, "Bluetooth headset" + " is now disconnected");
                }
            } else if (BluetoothProfile.STATE_CONNECTED == state) {
                bluetoothIsConnected = true;
                if (audioManager.isBluetoothA2dpOn()) {
                    //设置蓝牙播放
                    currentMode = MODE_BLUETOOTH;
                } else {
                    changeBluetoothMode();
                    MLog.i(TAG, "Bluetooth headset" + " is now connected");
                }
            }
        }
    }

    /**
     * Stops any SCO link and turns the speaker off so output goes to the wired headset, in
     * communication mode.
     */
    public void changeToHeadsetMode() {
        currentMode = MODE_HEADSET;
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Starts an SCO link and turns the speaker off, used when the headset profile connects but
     * A2DP is not active.
     */
    public void changeBluetoothMode() {
        currentMode = MODE_BLUETOOTH;
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    public void changeToSpeakerMode() {
        currentMode = MODE_SPEAKER;
        if (audioManager != null) {
            // Keeps communication mode while a Bluetooth headset is connected and uses normal mode
            // otherwise; for example, a noisy broadcast with Bluetooth disconnected ends in
            // MODE_NORMAL with the speaker on.
            audioManager.setMode(bluetoothIsConnected ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(true);
            MLog.i(TAG, "mAudioManager.changeToSpeakerMode(): setSpeakerphoneOn true");
        }
    }

    /**
     * Reflects only what this receiver last recorded or applied, not routing changed elsewhere
     * through the AudioManager.
     */
    public int getCurrentMode() {
        return currentMode;
    }
}
