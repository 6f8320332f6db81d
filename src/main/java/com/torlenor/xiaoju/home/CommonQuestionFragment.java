/*
 * WebFragment subclass whose only addition is a static factory that fills inherited fields from a
 * Bundle.
 */
package com.torlenor.xiaoju.home;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

/**
 * description: 常见问题
 */
public class CommonQuestionFragment extends WebFragment {

    /**
     * Missing url or title give null and a missing from_page_code gives 0; a null bundle throws
     * NullPointerException.
     */
    public static CommonQuestionFragment newInstance(Bundle bundle) {
        CommonQuestionFragment fragment = new CommonQuestionFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
