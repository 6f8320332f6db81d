/*
 * Wraps one outgoing message string and encodes it as UTF-8 on request.
 */
package com.torlenor.xiaoju.push.model;

import java.io.UnsupportedEncodingException;

public class SendMessageEntity {

    public final String msg;
    public int retryTimes;
    public int state;

    public SendMessageEntity(String msg) {
        this.msg = msg;
    }

    public byte[] getSendMsgBytes() throws UnsupportedEncodingException {
        // A null msg makes this throw NullPointerException.
        return msg.getBytes("UTF-8");
    }

}
