/*
 * Sends like and wish requests and turns their results into RxBus events. like posts the returned
 * LikeInfo; collect posts the server's callback, a new unread wish count and the wish button
 * state, or else a banner message from the response. Each error with a non-empty message becomes a
 * banner tip. No state is kept and the class cannot be instantiated.
 */
package com.torlenor.xiaoju.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.callback.SyncMessageCount;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishButton;
import com.torlenor.xiaoju.servicer.wish.model.WishButtonInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.status.model.LikeInfo;

import java.util.HashMap;

import org.json.JSONObject;

public final class CollectManager {

    private CollectManager() {
    }

    public static void like(final long feedId) {
        Apis.addFeedLike(feedId, new ResponseListener<LikeInfo>() {
            @Override
            public void onResponse(LikeInfo response) {
                // The requested feed id is written onto the response before posting, so the event
                // carries it whatever the server sent.
                response.feedId = feedId;
                RxBus.get().post(EventType.FEED_STATUS_LIKE, response);
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, e.getMessage());
                }
            }
        });
    }

    public static void collect(final String coachUid, final int switchStatus, final String _sid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("coach_uid", coachUid);
        params.put("switch", String.valueOf(switchStatus));
        // _sid is sent only when non-null and non-empty.
        if (!TextUtils.isEmpty(_sid)) {
            params.put("_sid", _sid);
        }

        Uri url = Uri.withAppendedPath(Uri.parse("https://api.app.example/"), "wish/change_wish");
        url = url.buildUpon().build();

        Apis.ajaxReq(url.toString(), params, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                MLog.i("response = " + response);
                try {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonObject obj = jsonParser.parse(response).getAsJsonObject();

                    // The response must be a JSON object; the server's callback object, when
                    // present, is posted as is.
                    BaseInfo result = gson.fromJson(obj.getAsJsonObject(), BaseInfo.class);
                    if (result.callback != null) {
                        RxBus.get().post(result.callback);
                    }

                    // The branch is chosen by a substring search of the raw text, so "wish_btn"
                    // anywhere in the body selects the wish parse; otherwise any "msg" text
                    // selects the message path.
                    if (response.contains("wish_btn")) {
                        WishButtonInfo wishButtonInfo = gson.fromJson(response, WishButtonInfo.class);
                        if (wishButtonInfo != null) {
                            int wishNewCount = 0;
                            // Status 1 posts the stored count minus one plus a wish list refresh,
                            // 2 posts it plus one, and any other status leaves the count at 0;
                            // with a stored count of 5, status 1 posts 4. AppConfig.wishNew itself
                            // is not updated here.
                            switch (wishButtonInfo.wish_btn.status) {
                                case 1:
                                    wishNewCount = AppConfig.wishNew.get() - 1;
                                    RxBus.get().post(EventType.OBSERVABLE_REFRESH_WISH, String.valueOf(EventType.OBSERVABLE_REFRESH_WISH));
                                    break;
                                case 2:
                                    wishNewCount = AppConfig.wishNew.get() + 1;
                                    break;
                                case 3:
                                    MLog.i("response.wish_btn.status-->" + wishButtonInfo.wish_btn.status);
                                    break;
                            }

                            RxBus.get().post(new SyncMessageCount(wishNewCount));
                            WishButton wishButton = wishButtonInfo.wish_btn;
                            // A uid of 0 falls back to the coach_uid from the same response.
                            if (wishButton.uid == 0) {
                                wishButton.uid = wishButtonInfo.coach_uid;
                            }
                            RxBus.get().post(EventType.OBSERVABLE_COLLECT_USER_SUCCESS, wishButton);
                        }
                    } else if (response.contains("msg")) {
                        JSONObject jobj = new JSONObject(response);
                        String msg = jobj.getString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, msg);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure or absent field stops the remaining posts and is only
                    // printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    RxBus.get().post(EventType.OBSERVABLE_BANNER_TIPS, e.getMessage());
                }
            }
        });
    }
}
