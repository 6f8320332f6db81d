/*
 * Builds a WomanListFragment from a launch Bundle by copying the "feedId" int and the "checkUsers"
 * parcelable list into it. A null bundle leaves both fields null.
 */
package com.torlenor.xiaoju.common

import android.os.Bundle
import com.torlenor.xiaoju.customer.publish.girl.WomanListFragment

object ObjectFragmentProvider {
    fun getWomanListFragment(bundle: Bundle?): WomanListFragment {
        val fragment = WomanListFragment()
        fragment.feedId = bundle?.getInt("feedId")
        fragment.selectUser = bundle?.getParcelableArrayList("checkUsers")

        return fragment
    }
}
