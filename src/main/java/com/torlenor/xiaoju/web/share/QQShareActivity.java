/*
 * A short-lived screen that exists only to host one QQ share. startAct packs the entity into the
 * start intent as JSON, and onCreate unpacks it. onCreate then maps the entity's data onto the
 * SDK's share keys and calls shareToQQ. Whatever the SDK reports goes to the one static listener,
 * and then the screen closes itself.
 */
package com.torlenor.xiaoju.web.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares to QQ: started with a {@link QQShareEntity}, hands it to the QQ SDK, reports the outcome
 * to the listener set by {@link #setCallback} and closes.
 */
public class QQShareActivity extends Activity {

    // APP_ID 替换为你的应用从 QQ 互联申请到的 appId
    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Extra key under which startAct stores the JSON and from which onCreate reads it back.
     */
    private static final String EXTRA_ENTITY = "qq_share_entity";

    /**
     * Static, so every share uses it and it stays set until setCallback replaces it. While it is
     * null, outcomes are dropped.
     */
    private static IUiListener sCallback;

    public static void setCallback(IUiListener callback) {
        sCallback = callback;
    }

    public static void startAct(Context context, QQShareEntity entity) {
        Intent intent = new Intent(context, QQShareActivity.class);
        intent.putExtra(EXTRA_ENTITY, new Gson().toJson(entity));
        // Starting an activity from a context that is not an activity needs a new task, or the
        // platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QQShareEntity entity = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ENTITY), QQShareEntity.class);
        // If the extra is missing, unreadable or has no data, the screen closes at once and the
        // listener hears nothing.
        if (entity == null || entity.data == null) {
            finish();
            return;
        }
        // content becomes the summary, img_path the image and jump_url the page the share opens.
        // share_id and voice_path are not sent.
        Bundle params = new Bundle();
        params.putString("title", entity.data.title);
        params.putString("summary", entity.data.content);
        params.putString("imageUrl", entity.data.img_path);
        params.putString("targetUrl", entity.data.jump_url);
        // Every outcome is forwarded first and then the screen finishes, so no outcome leaves the
        // screen open.
        Tencent.createInstance(APP_ID, getApplicationContext()).shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (sCallback != null) {
                    sCallback.onComplete(response);
                }
                finish();
            }

            @Override
            public void onError(UiError error) {
                if (sCallback != null) {
                    sCallback.onError(error);
                }
                finish();
            }

            @Override
            public void onCancel() {
                if (sCallback != null) {
                    sCallback.onCancel();
                }
                finish();
            }
        });
    }
}
