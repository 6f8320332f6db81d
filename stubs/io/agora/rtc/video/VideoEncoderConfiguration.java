// Stand-in for the Agora RTC SDK's VideoEncoderConfiguration: the size, frame rate, bitrate and
// orientation the local video would be encoded with. RtcEngine (stand-in) reports remote video at
// this size; no media is encoded here.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public enum FRAME_RATE {
        /**
         * Only 30 fps exists in this stub, where the SDK's enum also has lower rates such as 15
         * and 24 fps.
         */
        FRAME_RATE_FPS_30(30);

        public final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(int width, int height, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate.value;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
