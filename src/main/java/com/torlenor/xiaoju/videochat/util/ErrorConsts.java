package com.torlenor.xiaoju.videochat.util;

/**
 * Numeric codes compared against integer error values elsewhere; the string codes below are
 * separate values sent as reasons.
 */
public interface ErrorConsts {

    int ERR_INVALID_VENDOR_KEY = 101;
    int ERR_INVALID_CHANNEL_NAME = 102;
    int ERR_START_VIDEO_RENDER = 104;
    int ERR_LOOKUP_CHANNEL_REJECTED = 105;
    int ERR_OPEN_CHANNEL_REJECTED = 107;
    int ERR_CHANNEL_KEY_EXPIRED = 109;
    int ERR_INVALID_CHANNEL_KEY = 110;

    int ERR_START_CAMERA = 1003;
    int ERR_ADM_RECORD_AUDIO_FAILED = 1018;
    int ERR_START_CALLED = 1108;
    int ERR_INFRASTRUCTURE_WARN = 1030;

    int ERR_VDM_CAMERA_NOT_AUTHORIZED = 1501;


    String REFUSE_CONNECT_ERROR = "1";
    String REFUSE_CHANNEL_KEY_UNAVAILABLE = "2";
    String REFUSE_CALL_VIDEO_FAIL = "3";

    /**
     * Several end reasons share digits with the refuse reasons above, so the two groups must not
     * be mixed.
     */
    String CALLING_END = "1";
    String CALLED_END = "2";
    String CALLING_NET_ERROR = "3";
    String CALLED_NET_ERROR = "4";
    String CALL_STREAM_ERROR = "5";
    String CALL_NO_MONEY = "12";
    String CALL_END_SYSTEM = "19";
    String CALL_END_ERROR = "1000";
}
