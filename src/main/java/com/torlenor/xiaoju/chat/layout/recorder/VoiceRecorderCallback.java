/*
 * Receives a finished recording's file path and its length in whole seconds.
 */
package com.torlenor.xiaoju.chat.layout.recorder;

public interface VoiceRecorderCallback {

    void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
}
