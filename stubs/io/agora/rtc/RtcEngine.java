// Stand-in for the Agora RTC SDK's RtcEngine: no media. Channel join/leave and the data stream go
// through the relay of the backend stand-in (io.agora.RelayClient); the relay's events for this
// uid (user_joined, user_offline, and peer messages {"agora":"stream"|"mute_video"|"enable_video",
// "channel":..} from other members) reach the event handler on the worker thread, as the SDK's own
// thread would. Video views are plain SurfaceViews.
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import io.agora.RelayClient;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine implements RelayClient.Listener {

    /** Reason of onUserOffline when the user left the channel. */
    private static final int USER_OFFLINE_QUIT = 0;

    private static RtcEngine sEngine;

    private volatile IRtcEngineEventHandler mHandler;
    private boolean mVideoEnabled;
    private boolean mLocalVideoMuted;
    private volatile boolean mSpeakerphone;
    private int mWidth = 640;
    private int mHeight = 480;
    private int mNextStreamId = 1;
    // Channel state: touched on the worker thread only.
    private String mChannel;
    private int mUid;
    private long mJoinTime;
    private final Set<Integer> mMembers = new LinkedHashSet<>();

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sEngine == null) {
            sEngine = new RtcEngine();
        }
        sEngine.mHandler = handler;
        return sEngine;
    }

    /** Releases the engine: leaves its channel without further callbacks. */
    public static synchronized void destroy() {
        final RtcEngine engine = sEngine;
        sEngine = null;
        if (engine != null) {
            engine.mHandler = null;
            RelayClient.run(engine::leave);
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(final String token, final String channelName, String optionalInfo, final int optionalUid) {
        final long start = SystemClock.elapsedRealtime();
        RelayClient.run(() -> {
            if (mChannel != null) {
                return;
            }
            int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
            JSONObject answer;
            try {
                answer = RelayClient.call("join", "channel", channelName, "uid", String.valueOf(uid));
            } catch (IOException e) {
                IRtcEngineEventHandler handler = mHandler;
                if (handler != null) {
                    handler.onConnectionLost();
                }
                return;
            }
            IRtcEngineEventHandler handler = mHandler;
            if (!RelayClient.ok(answer)) {
                if (handler != null) {
                    handler.onError(answer.optInt("code", 1));
                }
                return;
            }
            mChannel = channelName;
            mUid = uid;
            mJoinTime = start;
            mMembers.clear();
            RelayClient.listen(String.valueOf(uid), this);
            if (handler != null) {
                handler.onJoinChannelSuccess(channelName, uid, elapsed());
            }
            JSONArray members = answer.optJSONArray("members");
            for (int i = 0; members != null && i < members.length(); i++) {
                remoteJoined(members.optString(i));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        RelayClient.run(() -> {
            String channel = mChannel;
            int seconds = elapsed() / 1000;
            leave();
            IRtcEngineEventHandler handler = mHandler;
            if (channel != null && handler != null) {
                IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
                // Only the duration is filled in this stub, so txKBitRate and rxKBitRate stay 0,
                // where the SDK reports the rates measured during the call.
                stats.totalDuration = seconds;
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public int enableVideo() {
        RelayClient.run(() -> {
            mVideoEnabled = true;
            tellMembers("enable_video", "enabled", true);
        });
        return 0;
    }

    public int disableVideo() {
        RelayClient.run(() -> {
            mVideoEnabled = false;
            tellMembers("enable_video", "enabled", false);
        });
        return 0;
    }

    public int muteLocalVideoStream(final boolean mute) {
        RelayClient.run(() -> {
            if (mLocalVideoMuted != mute) {
                mLocalVideoMuted = mute;
                tellMembers("mute_video", "muted", mute);
            }
        });
        return 0;
    }

    /**
     * Nothing is done in this stub. In the SDK, this stops sending local audio and the other
     * members get onUserMuteAudio; here they are told nothing.
     */
    public int muteLocalAudioStream(boolean mute) {
        return 0;
    }

    /**
     * reliable and ordered are ignored in this stub, since every message goes through the relay
     * alike, and the ids just count up from 1.
     */
    public int createDataStream(boolean reliable, boolean ordered) {
        synchronized (this) {
            return mNextStreamId++;
        }
    }

    /** Sends the data to every other member of the channel, who gets it in onStreamMessage. */
    public int sendStreamMessage(final int streamId, byte[] message) {
        // The bytes travel as UTF-8 text, so bytes that are not valid UTF-8 arrive as replacement
        // characters, where the SDK delivers the bytes as they were sent.
        final String data = new String(message, StandardCharsets.UTF_8);
        RelayClient.run(() -> {
            if (mChannel == null) {
                return;
            }
            try {
                JSONObject msg = new JSONObject().put("agora", "stream").put("channel", mChannel)
                        .put("stream", streamId).put("data", data);
                for (int member : mMembers) {
                    RelayClient.send(String.valueOf(mUid), String.valueOf(member), msg.toString());
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }

    public int setVideoEncoderConfiguration(final VideoEncoderConfiguration config) {
        RelayClient.run(() -> {
            mWidth = config.width;
            mHeight = config.height;
        });
        return 0;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    /**
     * No log file is written in this stub, where the SDK writes its log to filePath.
     */
    public int setLogFile(String filePath) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    /**
     * No preview starts in this stub, where the SDK renders the local camera into the view set by
     * setupLocalVideo.
     */
    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /**
     * Nothing changes in this stub, unlike the SDK, which switches between the front and rear
     * cameras.
     */
    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        mSpeakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return mSpeakerphone;
    }

    @Override
    public void onEvent(JSONObject event) {
        if (mChannel == null) {
            return;
        }
        IRtcEngineEventHandler handler = mHandler;
        String type = event.optString("type");
        if ("user_joined".equals(type) && mChannel.equals(event.optString("channel"))) {
            remoteJoined(event.optString("uid"));
        } else if ("user_offline".equals(type) && mChannel.equals(event.optString("channel"))) {
            Integer uid = parseUid(event.optString("uid"));
            if (uid != null && mMembers.remove(uid) && handler != null) {
                handler.onUserOffline(uid, USER_OFFLINE_QUIT);
            }
        } else if ("message".equals(type)) {
            Integer from = parseUid(event.optString("from"));
            JSONObject msg;
            try {
                msg = new JSONObject(event.optString("msg"));
            } catch (JSONException e) {
                return;
            }
            if (from == null || handler == null || !mChannel.equals(msg.optString("channel"))) {
                return;
            }
            switch (msg.optString("agora")) {
                case "stream":
                    handler.onStreamMessage(from, msg.optInt("stream"), msg.optString("data").getBytes(StandardCharsets.UTF_8));
                    break;
                case "mute_video":
                    handler.onUserMuteVideo(from, msg.optBoolean("muted"));
                    break;
                case "enable_video":
                    handler.onUserEnableVideo(from, msg.optBoolean("enabled"));
                    break;
                default:
                    break;
            }
        }
    }

    /** A member is in the channel: it joins, and its video (when video is on here) is decoded. */
    private void remoteJoined(String uidText) {
        Integer uid = parseUid(uidText);
        if (uid == null || uid == mUid || !mMembers.add(uid)) {
            return;
        }
        IRtcEngineEventHandler handler = mHandler;
        if (handler != null) {
            handler.onUserJoined(uid, elapsed());
            if (mVideoEnabled) {
                // In this stub, this fires as soon as the member is seen while video is on, at
                // this engine's own encoder size. The SDK fires it when the first frame from that
                // member is decoded, with that stream's size.
                handler.onFirstRemoteVideoDecoded(uid, mWidth, mHeight, elapsed());
            }
        }
    }

    private void leave() {
        if (mChannel == null) {
            return;
        }
        String channel = mChannel;
        String uid = String.valueOf(mUid);
        mChannel = null;
        mMembers.clear();
        RelayClient.unlisten(uid, this);
        try {
            RelayClient.call("leave", "channel", channel, "uid", uid);
        } catch (IOException e) {
            // The relay is gone: nobody is left to tell.
        }
    }

    private void tellMembers(String kind, String key, boolean value) {
        if (mChannel == null) {
            return;
        }
        try {
            String msg = new JSONObject().put("agora", kind).put("channel", mChannel).put(key, value).toString();
            for (int member : mMembers) {
                RelayClient.send(String.valueOf(mUid), String.valueOf(member), msg);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - mJoinTime);
    }

    private static Integer parseUid(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
