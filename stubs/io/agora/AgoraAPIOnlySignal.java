// Stand-in for the Agora signalling SDK's AgoraAPIOnlySignal: login, channels, call invitations
// and instant messages go through the relay of the backend stand-in (RelayClient). Signalling
// channels are relay channels named "signal/<channel>" (members are accounts); an invitation step is
// a peer message {"agora":"invite"|"invite_received"|"invite_accept"|"invite_refuse"|"invite_end",
// "channel":..,"extra":..}; any other peer message is an instant message. Callbacks run on the
// worker thread, as the SDK's own thread would.
package io.agora;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgoraAPIOnlySignal implements RelayClient.Listener {

    private static final String SIGNAL = "signal/";
    private static final int STATUS_OFFLINE = 0;
    private static final int STATUS_LOGGING_IN = 1;
    private static final int STATUS_ONLINE = 2;
    /** The relay refused or could not be reached. */
    private static final int ECODE_FAILED = 1;

    private volatile NativeAgoraAPI.CallBack mCallBack = new NativeAgoraAPI.CallBack();
    private volatile int mStatus = STATUS_OFFLINE;
    // Worker thread only: the account logged in, and the joined channels with their other members.
    private String mAccount;
    private final Map<String, Set<String>> mChannels = new HashMap<>();

    AgoraAPIOnlySignal() {
    }

    public void callbackSet(NativeAgoraAPI.CallBack callBack) {
        mCallBack = callBack;
    }

    /** 0 offline, 1 logging in, 2 online. */
    public int getStatus() {
        return mStatus;
    }

    /**
     * The token, device ID and retry settings are ignored here, and uid is echoed back unchanged
     * in onLoginSuccess. The SDK checks the token against the app ID and retries the login as the
     * retry arguments ask.
     */
    public void login2(String appId, final String account, String token, final int uid, String deviceID, int retryTimeInS, int retryCount) {
        mStatus = STATUS_LOGGING_IN;
        RelayClient.run(() -> {
            if (mAccount != null) {
                RelayClient.unlisten(mAccount, this);
                mAccount = null;
            }
            boolean ok;
            try {
                ok = RelayClient.ok(RelayClient.call("login", "account", account));
            } catch (IOException e) {
                ok = false;
            }
            if (!ok) {
                mStatus = STATUS_OFFLINE;
                mCallBack.onLoginFailed(ECODE_FAILED);
                return;
            }
            mAccount = account;
            mStatus = STATUS_ONLINE;
            RelayClient.listen(account, this);
            mCallBack.onLoginSuccess(uid, 0);
        });
    }

    public void logout() {
        RelayClient.run(() -> {
            String account = mAccount;
            if (account == null) {
                return;
            }
            mAccount = null;
            mStatus = STATUS_OFFLINE;
            RelayClient.unlisten(account, this);
            try {
                for (String channel : mChannels.keySet()) {
                    RelayClient.call("leave", "channel", SIGNAL + channel, "uid", account);
                }
                RelayClient.call("logout", "account", account);
            } catch (IOException e) {
                // The relay is gone: nobody is left to tell.
            }
            mChannels.clear();
            mCallBack.onLogout(0);
        });
    }

    public void channelJoin(final String channelID) {
        RelayClient.run(() -> {
            JSONObject answer = null;
            try {
                if (mAccount != null) {
                    answer = RelayClient.call("join", "channel", SIGNAL + channelID, "uid", mAccount);
                }
            } catch (IOException e) {
                answer = null;
            }
            if (answer == null || !RelayClient.ok(answer)) {
                mCallBack.onChannelJoinFailed(channelID, ECODE_FAILED);
                return;
            }
            Set<String> members = new LinkedHashSet<>();
            JSONArray list = answer.optJSONArray("members");
            for (int i = 0; list != null && i < list.length(); i++) {
                members.add(list.optString(i));
            }
            members.remove(mAccount);
            mChannels.put(channelID, members);
            mCallBack.onChannelJoined(channelID);
            List<String> accounts = new ArrayList<>(members);
            accounts.add(mAccount);
            // Every uid in this list is 0 here, because the relay tracks accounts only; the SDK
            // reports each member's real uid.
            mCallBack.onChannelUserList(accounts.toArray(new String[0]), new int[accounts.size()]);
        });
    }

    public void channelLeave(final String channelID) {
        RelayClient.run(() -> {
            if (mChannels.remove(channelID) == null) {
                return;
            }
            try {
                RelayClient.call("leave", "channel", SIGNAL + channelID, "uid", mAccount);
            } catch (IOException e) {
                // The relay is gone: nobody is left to tell.
            }
            mCallBack.onChannelLeaved(channelID, 0);
        });
    }

    /**
     * Counts the accounts in the channel. For a channel not joined here, the relay is asked by
     * joining and leaving at once, so its members see this account come and go.
     */
    public void channelQueryUserNum(final String channelID) {
        RelayClient.run(() -> {
            Set<String> members = mChannels.get(channelID);
            if (members != null) {
                mCallBack.onChannelQueryUserNumResult(channelID, 0, members.size() + 1);
                return;
            }
            int num = 0;
            int ecode = ECODE_FAILED;
            try {
                if (mAccount != null) {
                    JSONObject answer = RelayClient.call("join", "channel", SIGNAL + channelID, "uid", mAccount);
                    if (RelayClient.ok(answer)) {
                        JSONArray list = answer.optJSONArray("members");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            if (!list.optString(i).equals(mAccount)) {
                                num++;
                            }
                        }
                        ecode = 0;
                        RelayClient.call("leave", "channel", SIGNAL + channelID, "uid", mAccount);
                    }
                }
            } catch (IOException e) {
                ecode = ECODE_FAILED;
            }
            mCallBack.onChannelQueryUserNumResult(channelID, ecode, num);
        });
    }

    public void channelInviteUser2(final String channelID, final String account, final String extra) {
        RelayClient.run(() -> {
            JSONObject answer = sendSignal(account, "invite", channelID, extra);
            // The relay answers online 0 when the account called is not logged in.
            if (answer == null || !RelayClient.ok(answer) || answer.optInt("online", 1) == 0) {
                // The uid passed is always 0 here, since the relay keeps no uids, unlike the SDK,
                // which reports the invited user's uid.
                mCallBack.onInviteFailed(channelID, account, 0, ECODE_FAILED, extra);
            }
        });
    }

    public void channelInviteAccept(final String channelID, final String account, int uid, final String extra) {
        RelayClient.run(() -> sendSignal(account, "invite_accept", channelID, extra));
    }

    public void channelInviteRefuse(final String channelID, final String account, int uid, final String extra) {
        RelayClient.run(() -> sendSignal(account, "invite_refuse", channelID, extra));
    }

    public void channelInviteEnd(final String channelID, final String account, final int uid) {
        RelayClient.run(() -> {
            JSONObject answer = sendSignal(account, "invite_end", channelID, "");
            if (answer != null && RelayClient.ok(answer)) {
                mCallBack.onInviteEndByMyself(channelID, account, uid);
            }
        });
    }

    /**
     * The uid argument is ignored here; the message goes to the account alone.
     */
    public void messageInstantSend(final String account, int uid, final String msg, final String msgID) {
        RelayClient.run(() -> {
            JSONObject answer = mAccount == null ? null : RelayClient.send(mAccount, account, msg);
            if (answer != null && RelayClient.ok(answer)) {
                mCallBack.onMessageSendSuccess(msgID);
            } else {
                mCallBack.onMessageSendError(msgID, ECODE_FAILED);
            }
        });
    }

    /** The relay keeps no presence to ask, so no result comes back. */
    public void queryUserStatus(String account) {
    }

    @Override
    public void onEvent(JSONObject event) {
        if (mAccount == null) {
            return;
        }
        NativeAgoraAPI.CallBack callBack = mCallBack;
        String type = event.optString("type");
        if ("user_joined".equals(type) || "user_offline".equals(type)) {
            String channel = event.optString("channel");
            Set<String> members = channel.startsWith(SIGNAL) ? mChannels.get(channel.substring(SIGNAL.length())) : null;
            String account = event.optString("uid");
            if (members == null || account.equals(mAccount)) {
                return;
            }
            if ("user_joined".equals(type) && members.add(account)) {
                // The uid passed is always 0 here, where the SDK gives the member's real uid.
                callBack.onChannelUserJoined(account, 0);
            } else if ("user_offline".equals(type) && members.remove(account)) {
                callBack.onChannelUserLeaved(account, 0);
            }
            return;
        }
        if (!"message".equals(type)) {
            return;
        }
        String from = event.optString("from");
        String msg = event.optString("msg");
        JSONObject signal = null;
        try {
            signal = new JSONObject(msg);
        } catch (JSONException e) {
            // Not JSON: an instant message.
        }
        if (signal == null || !signal.has("agora")) {
            callBack.onMessageInstantReceive(from, 0, msg);
            return;
        }
        String channel = signal.optString("channel");
        String extra = signal.optString("extra");
        switch (signal.optString("agora")) {
            case "invite":
                sendSignal(from, "invite_received", channel, "");
                callBack.onInviteReceived(channel, from, 0, extra);
                break;
            case "invite_received":
                callBack.onInviteReceivedByPeer(channel, from, 0);
                break;
            case "invite_accept":
                callBack.onInviteAcceptedByPeer(channel, from, 0, extra);
                break;
            case "invite_refuse":
                callBack.onInviteRefusedByPeer(channel, from, 0, extra);
                break;
            case "invite_end":
                callBack.onInviteEndByPeer(channel, from, 0, extra);
                break;
            default:
                // An RTC data stream or state message (io.agora.rtc.RtcEngine's), not signalling.
                break;
        }
    }

    /** The relay's answer, or null when not logged in or the relay is unreachable. */
    private JSONObject sendSignal(String to, String kind, String channelID, String extra) {
        if (mAccount == null) {
            return null;
        }
        try {
            String msg = new JSONObject().put("agora", kind).put("channel", channelID).put("extra", extra).toString();
            return RelayClient.send(mAccount, to, msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
