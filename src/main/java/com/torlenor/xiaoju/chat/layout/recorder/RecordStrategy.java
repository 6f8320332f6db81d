/*
 * Recording backend used by the voice button and dialog: prepare, capture, poll, discard.
 */
package com.torlenor.xiaoju.chat.layout.recorder;

public interface RecordStrategy {

    void ready();

    void start();

    void stop();

    void deleteOldFile();

    double getAmplitude();

    String getFilePath();

}
