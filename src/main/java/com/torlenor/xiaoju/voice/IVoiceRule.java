/*
 * Contract for playing voice messages: checking for a local copy, downloading by URL, playing an
 * entity while reporting to a listener, stopping, and a same-voice check.
 */
package com.torlenor.xiaoju.voice;

import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;

/**
 * 播放语音消息的规则
 */
public interface IVoiceRule {

    public boolean checkLocal(String path);

    public void downUrlVoice(String url);

    public void stopVoice();

    public void playVoice(WebPlayVoiceEntity entity, AudioPlayerListener listener);

    public boolean checkIfSameVoice();
}
