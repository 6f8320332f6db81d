// Stand-in for the Qiniu short video SDK's PLVideoEncodeSetting: how recorded video is encoded; the
// recorder stand-in keeps the size (it writes it into its file and captures frames of it).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    int width = 480;
    int height = 848;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * Bitrate is ignored here; the real SDK encodes at it.
     */
    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        return this;
    }
}
