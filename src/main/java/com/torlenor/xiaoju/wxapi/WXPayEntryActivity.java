package com.torlenor.xiaoju.wxapi;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends WXBaseActivity {
}
