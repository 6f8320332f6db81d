/*
 * WebFragment subclass whose only addition is a static factory that fills inherited fields from a
 * Bundle.
 */
package com.torlenor.xiaoju.home;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

/**
 * description: 注册分享
 */
public class RegisterShareFragment extends WebFragment {

    /**
     * Missing url or title give null and a missing from_page_code gives 0; a null bundle throws
     * NullPointerException.
     */
    public static RegisterShareFragment newInstance(Bundle bundle) {
        RegisterShareFragment fragment = new RegisterShareFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
