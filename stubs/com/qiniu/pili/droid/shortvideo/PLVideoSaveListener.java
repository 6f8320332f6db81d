// Stand-in for the Qiniu short video SDK's PLVideoSaveListener: progress and outcome of writing a
// video file (recorder, trimmer, transcoder), told on a background thread.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
