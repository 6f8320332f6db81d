package com.torlenor.xiaoju.chat.model;

/**
 * Message send states, used as plain int codes.
 */
public interface SendStatus {
    int SENDING = 1;//发送中
    int SEND_SUCCESS = 2;//发送成功
    int SEND_FAIL = 3;//发送失败
}
