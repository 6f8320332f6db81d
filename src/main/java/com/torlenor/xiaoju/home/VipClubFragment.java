/*
 * WebFragment subclass adding just a static factory that copies Bundle values into inherited
 * fields.
 */
package com.torlenor.xiaoju.home;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

/**
 * description: VIP俱乐部
 */
public class VipClubFragment extends WebFragment {

    /**
     * Missing url or title give null, a missing from_page_code gives 0, and a null bundle throws
     * NullPointerException.
     */
    public static VipClubFragment newInstance(Bundle bundle) {
        VipClubFragment fragment = new VipClubFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
