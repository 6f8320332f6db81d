// Stand-in for the Agora RTC SDK's VideoCanvas: the view, render mode and uid that a video stream is
// bound to. No media is rendered here.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
