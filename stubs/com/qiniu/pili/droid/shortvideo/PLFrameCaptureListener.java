// Stand-in for the Qiniu short video SDK's PLFrameCaptureListener: gets a frame captured by the
// recorder, on a background thread.
package com.qiniu.pili.droid.shortvideo;

public interface PLFrameCaptureListener {
    void onFrameCaptured(PLVideoFrame frame);
}
