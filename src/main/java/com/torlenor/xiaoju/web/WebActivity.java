/*
 * Opens a screen that holds one WebFragment, built from a Bundle that startActivity stores in the
 * Intent under "bundleData".
 */
package com.torlenor.xiaoju.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.BaseActivity;

public class WebActivity extends BaseActivity {

    private WebFragment mWebFragment;

    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key must match the one read in onCreate, or the screen opens with no fragment.
        intent.putExtra("bundleData", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        // With no bundle, the layout is shown but its fragment_content area stays empty.
        if (intent != null && intent.getBundleExtra("bundleData") != null) {
            Bundle bundle = intent.getBundleExtra("bundleData");
            // Any marginTop value set by the caller is overwritten with false.
            bundle.putBoolean("marginTop", false);
            mWebFragment = WebFragment.newInstance(null, bundle);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // A new instance is never added yet, so this branch always runs.
            // commitAllowingStateLoss lets the commit go ahead even after state was saved, at the
            // cost that it may be lost on restore.
            if (!mWebFragment.isAdded()) {
                ft.replace(R.id.fragment_content, mWebFragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

}
