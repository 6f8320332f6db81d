package com.torlenor.xiaoju.account;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * The answer to a registration step (verification code sent, invitation code accepted): only the
 * envelope, ok and msg, is read.
 */
public class LoginAction extends BaseInfo {
}
