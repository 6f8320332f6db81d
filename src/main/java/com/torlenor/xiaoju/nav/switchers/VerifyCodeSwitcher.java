/*
 * Maps "verify_code" to a VerifyCodeFragment built only from the bundle parameter, named bundle
 * here rather than arguments; the Uri is not used.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.account.verifyCode.VerifyCodeFragment;

public class VerifyCodeSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "verify_code";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VerifyCodeFragment.newInstance(bundle);
    }
}
