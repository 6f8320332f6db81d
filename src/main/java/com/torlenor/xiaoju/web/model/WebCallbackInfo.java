/*
 * Holds a page's open request, either parsed from JSON text by the one-argument constructor or
 * filled field by field after the empty one.
 */
package com.torlenor.xiaoju.web.model;

import org.json.JSONObject;

/**
 * A page's "open" request (pageName and its data as JSON text) and the close function a page
 * leaves to be called when the user comes back to it (closeFunc, closeArg).
 */
public class WebCallbackInfo {
    public String pageName;
    public String data;
    public String closeFunc;
    public String closeArg;
    public int currentFrame;
    public int closeCurrent;
    public String closeWin;

    public WebCallbackInfo() {
    }

    /**
     * Reads only the four string keys, and an absent key leaves its field null. Unreadable JSON
     * prints a trace and leaves every field null. currentFrame, closeCurrent and closeWin are
     * never set here, so they stay 0 or null.
     */
    public WebCallbackInfo(String json) {
        try {
            JSONObject o = new JSONObject(json);
            pageName = o.optString("pageName", null);
            data = o.optString("data", null);
            closeFunc = o.optString("closeFunc", null);
            closeArg = o.optString("closeArg", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
