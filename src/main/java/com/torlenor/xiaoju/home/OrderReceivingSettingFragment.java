/*
 * WebFragment subclass whose single member is a static factory filling inherited fields from the
 * given Bundle.
 */
package com.torlenor.xiaoju.home;

import android.os.Bundle;

import com.torlenor.xiaoju.web.WebFragment;

/**
 * description: 接单设置
 */
public class OrderReceivingSettingFragment extends WebFragment {

    /**
     * Absent url or title keys give null, an absent from_page_code gives 0, and a null bundle
     * throws NullPointerException.
     */
    public static OrderReceivingSettingFragment newInstance(Bundle bundle) {
        OrderReceivingSettingFragment fragment = new OrderReceivingSettingFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        return fragment;
    }
}
