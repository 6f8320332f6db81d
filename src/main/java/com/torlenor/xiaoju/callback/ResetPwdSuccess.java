/*
 * Holds one public phone string, null until a caller assigns it.
 */
package com.torlenor.xiaoju.callback;

public class ResetPwdSuccess {
    public String phone;
}
