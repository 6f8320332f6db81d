// Stand-in for the Qiniu short video SDK's PLAudioEncodeSetting: how recorded audio would be
// encoded (no audio is recorded here).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    /**
     * Every setter in this stub ignores its value and only returns this, unlike the SDK, which
     * keeps it for encoding.
     */
    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        return this;
    }

    public PLAudioEncodeSetting setSampleRate(int sampleRate) {
        return this;
    }

    public PLAudioEncodeSetting setChannels(int channels) {
        return this;
    }

    public PLAudioEncodeSetting setBitrate(int bitrate) {
        return this;
    }
}
