/*
 * Router entry that maps the page name "publish_dating_woman_list" to the woman list fragment.
 */
package com.torlenor.xiaoju.nav.switchers

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.solnevel.better.router.FragmentSwitcher
import com.torlenor.xiaoju.common.ObjectFragmentProvider

/**
 * 女生列表
 */
class WhoWomanListSwitcher : FragmentSwitcher() {
    override fun getPageName(): String  = "publish_dating_woman_list"

    /**
     * The uri is ignored; only the bundle reaches the fragment provider.
     */
    override fun generateInstance(uri: Uri?, bundle: Bundle?): Fragment? {
        return ObjectFragmentProvider.getWomanListFragment(bundle)
    }
}
