/*
 * Pages through a fixed endpoint, keeping the page number in pageCount. getUrl resets it to 1,
 * getNextPageUrl advances it, and makeRequest passes it to Apis together with the URL. Each
 * WomanBlock response supplies its list as the page's items, and a has_more of 1 permits another
 * page. checkVisibilityUser and checkUser mark loaded items checked by coach_uid;
 * WomanListFragment calls them from setData.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.net.Uri
import android.text.TextUtils
import com.anbetter.log.MLog
import com.solnevel.beyond.core.IRequest
import com.solnevel.beyond.listener.ResponseListener
import com.solnevel.beyond.model.BasePaginatedListRequest
import com.solnevel.beyond.model.TabData
import com.torlenor.xiaoju.network.Apis

class WomanListRequest : BasePaginatedListRequest<WomanBlock, UserGirlInfo> {
    constructor()
    constructor(tab: TabData<*>) : super(tab) {}

    /**
     * Page number used both in the URL and in makeRequest. getUrl resets it and getNextPageUrl
     * advances it, so page 2 and later depend on calling them in that order.
     */
    private var pageCount: Int = 1

    override fun getUrl(): String? {
        pageCount = 1
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "speedy/invisible").buildUpon()
                .appendQueryParameter("page", pageCount.toString())
                .toString()
    }

    /**
     * Increments before building the URL, so the first call after getUrl yields page 2.
     */
    override fun getNextPageUrl(): String? {
        pageCount++
        return Uri.withAppendedPath(Uri.parse("https://api.service.example/"), "speedy/invisible").buildUpon()
                .appendQueryParameter("page", pageCount.toString())
                .toString()
    }

    /**
     * Passes the current pageCount alongside the URL.
     */
    override fun makeRequest(url: String?): IRequest? {
        return Apis.getSpeedyInvisible(url, pageCount, this)
    }

    /**
     * A null response gives an empty list, never null.
     */
    override fun getItemsFromResponse(response: WomanBlock?): MutableList<UserGirlInfo>? {
        val items = ArrayList<UserGirlInfo>()

        if (response != null) {
            val list = response.list
            if (list != null) {
                items.addAll(list)
            }
        }

        return items
    }

    /**
     * Another page is allowed only when a last response exists and its has_more is exactly 1.
     */
    override fun isNextRequestEnabled(items: MutableList<UserGirlInfo>?): Boolean {
        return mLastResponse != null && mLastResponse.has_more == 1
    }

    /**
     * Cancels the in-flight request only when it is for a different page than nextPageUrl. For
     * example, current page 2 and next page 3 cancels. Equal pages, or a current URL with no page
     * parameter, keep the request. With no current request nothing happens.
     */
    override fun cancelNextRequest(nextPageUrl: String) {

        if (mCurrentRequest == null) {
            return
        }

        val currentPageUrl = mCurrentRequest.url
        val currentPage = Uri.parse(currentPageUrl).getQueryParameter("page")
        val page = Uri.parse(nextPageUrl).getQueryParameter("page")
        MLog.i("-->currentPage = $currentPage\t page = $page")

        if (TextUtils.isEmpty(currentPage)) {
            return
        }

        if (TextUtils.equals(currentPage, page)) {
            return
        }

        mCurrentRequest.cancel()
        MLog.e("=========cancelNextRequest===========")
    }

    /**
     * Marks each listed user as checked among the loaded items; a null list does nothing.
     */
    fun checkVisibilityUser(selectVisibilityUser: ArrayList<UserGirlInfo>?) {

        if (selectVisibilityUser != null) {
            val size = selectVisibilityUser.size

            for (i in 0 until size) {
                val user = selectVisibilityUser[i]
                checkUser(user)
            }
        }
    }

    /**
     * Matches by coach_uid and checks only the first matching item. A user who is not among the
     * loaded items is ignored.
     */
    fun checkUser(userGirlInfo: UserGirlInfo) {
        val items = mItems

        if (items != null) {
            val size = items.size

            val uid = userGirlInfo.coach_uid
            for (i in 0 until size) {
                if (uid == items[i].coach_uid) {
                    items[i].check = true
                    return
                }

            }
        }
    }
}
