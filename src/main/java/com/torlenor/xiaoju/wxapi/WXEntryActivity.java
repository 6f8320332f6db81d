/*
 * WeChat entry screen; all of its handling comes from WXBaseActivity.
 */
package com.torlenor.xiaoju.wxapi;

public class WXEntryActivity extends WXBaseActivity {
}
