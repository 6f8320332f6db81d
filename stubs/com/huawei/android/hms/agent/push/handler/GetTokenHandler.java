// Stand-in for the Huawei HMS Agent's GetTokenHandler: gets the result code of a push token request
// (0 requested).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
