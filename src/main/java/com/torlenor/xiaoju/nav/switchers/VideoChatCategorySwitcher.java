/*
 * Maps "video_chat_publish_category" to a VCCategoryListFragment created from the argument bundle.
 * The Uri is ignored, and the page name differs from the class name.
 */
package com.torlenor.xiaoju.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solnevel.better.router.FragmentSwitcher;
import com.torlenor.xiaoju.customer.VCCategoryListFragment;

public class VideoChatCategorySwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle arguments) {
        return VCCategoryListFragment.newInstance(arguments);
    }

    @Override
    public String getPageName() {
        return "video_chat_publish_category";
    }
}
