/*
 * WebFragment subclass adding only a static factory that copies Bundle values into inherited
 * fields.
 */
package com.torlenor.xiaoju.home;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

/**
 * description: 我的钱包界面
 */
public class WalletFragment extends WebFragment {
    /**
     * Missing url or title give null, a missing from_page_code gives 0, and a null bundle throws
     * NullPointerException.
     */
    public static WalletFragment newInstance(Bundle bundle) {
        WalletFragment fragment = new WalletFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
