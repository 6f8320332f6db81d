/*
 * Interface that holds only integer response-code constants, which callers reach as static fields.
 */
package com.torlenor.xiaoju.network.okhttp.utils;

public interface HttpRespondCode {
    /**
     * 成功
     */
    int OK = 1;
    /**
     * 帐号被封禁 禁止登录
     */
    int ACCOUNT_BLOCKED = 99;
}
