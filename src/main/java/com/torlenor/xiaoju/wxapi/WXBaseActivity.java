/*
 * Receives WeChat SDK callbacks. One process-wide IWXAPI is created and registered on first use,
 * and each incoming intent, whether at creation or on reuse of the activity, is passed to it. A
 * response becomes a JSON string holding its error code, which goes with the response type to the
 * statically held callback before the activity closes. sWxCallback must be assigned before the
 * response arrives, or the result is not delivered.
 */
package com.torlenor.xiaoju.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.anbetter.log.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.wxapi.listener.IWxCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录实现类
 */

public class WXBaseActivity extends Activity implements IWXAPIEventHandler {

    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created on first use by getApiInstance and shared by the share code and both entry
     * activities.
     */
    public static IWXAPI sApi;
    public static IWxCallback sWxCallback;

    public static IWXAPI getApiInstance(Context context) {
        if (sApi == null) {
            // Created with the first context passed in; later calls return the same instance
            // whatever context they supply.
            sApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
            sApi.registerApp(APP_ID);
        }
        return sApi;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weixin);

        getApiInstance(this).handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Stores the new intent so later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);

        getApiInstance(this).handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq req) {

    }

    // 第三方应用发送到微信的请求处理后的响应，会回调到该方法

    @Override
    public void onResp(BaseResp resp) {
        MLog.i("onResp Type = " + resp.getType());
        try {
            if (sWxCallback != null) {
                JSONObject object = new JSONObject();
                // The payload looks like {"error_code":0}; the response type goes as a separate
                // argument.
                object.put("error_code", resp.errCode);
                sWxCallback.callBack(resp.getType(), object.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after every response, even when no callback is set or building the JSON fails.
        finish();
    }
}
