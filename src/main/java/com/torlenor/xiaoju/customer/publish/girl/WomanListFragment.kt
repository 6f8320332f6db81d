/*
 * Shows a paged list of users that can be checked one at a time or all at once, and returns the
 * checked users through the event bus. ObjectFragmentProvider fills feedId and selectUser.
 * WomanListRequest loads the pages, and setData pre-checks the loaded items that match selectUser.
 * Row clicks and the ll_check toggle change each item's check flag, and check() keeps checkAll and
 * the toggle's icon and text in step with those flags. The action bar button gathers the checked
 * items, posts them under "checkUsers" and navigates back.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dating.rxbus.RxBus
import com.solnevel.beyond.adapter.BaseListAdapter
import com.solnevel.beyond.fragment.BasePagingListFragment
import com.solnevel.beyond.listener.OnItemClickListener
import com.torlenor.klog.KLog
import com.torlenor.xiaoju.R
import com.torlenor.xiaoju.common.EventType
import com.torlenor.xiaoju.nav.Navigator

class WomanListFragment : BasePagingListFragment<WomanListRequest, WomanListView, WomanListViewModel>(),
        WomanListView, OnItemClickListener<UserGirlInfo> {

    /**
     * Only logs construction; ObjectFragmentProvider fills the fields afterwards.
     */
    init {
        KLog.i("==========init==========")
        KLog.i("==========constructor==========")

    }

    /**
     * Sets up the host's action bar when a host is attached. The right-hand "确定" button collects
     * every item whose check is true and puts them in a Bundle under "checkUsers", the same key
     * that ObjectFragmentProvider reads. It then posts the Bundle on RxBus as
     * SELECT_VISIBLE_SERVER_USER and leaves the screen.
     */
    override fun rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true)
            mPageFragmentHost.setActionBarTitle("谁不可见")
            mPageFragmentHost.displayActionBarBack(true)
            mPageFragmentHost.displayActionBarRightText("确定", View.OnClickListener {
                val checkUsers = ArrayList<UserGirlInfo>()
                for (chick in mList.items) {
                    if (chick.check) {
                        checkUsers.add(chick)
                    }
                }

                KLog.e("checkUsers.size = ${checkUsers.size}")

                val bundle = Bundle()
                bundle.putParcelableArrayList("checkUsers",checkUsers)

                RxBus.get().post(EventType.SELECT_VISIBLE_SERVER_USER,bundle)
                Navigator.goBack()

            })
        }
    }

    /**
     * Set by ObjectFragmentProvider before the fragment is displayed; here it is only logged.
     */
    var feedId: Int? = null
    /**
     * Holds users checked on an earlier visit, and setData pre-checks the loaded items that match
     * them. It is cleared when select-all is turned off. It also loses a user when that user is
     * unchecked, so later pages do not check that user again.
     */
    var selectUser: ArrayList<UserGirlInfo>? = null
    /**
     * Mirrors the select-all toggle. check() and the toggle click keep it in step with the items.
     */
    var checkAll: Boolean = false

    var rl_top_check: RelativeLayout? = null
    var fl_data_list: FrameLayout? = null
    var ll_check: LinearLayout? = null
    var tv_check: TextView? = null
    var iv_check: ImageView? = null

    override fun getLayoutRes(): Int {
        return R.layout.woman_list_fragment
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        fl_data_list = view.findViewById(R.id.fl_data_list)
        rl_top_check = view.findViewById(R.id.rl_top_check)
        ll_check = view.findViewById(R.id.ll_check)
        tv_check = view.findViewById(R.id.tv_check)
        iv_check = view.findViewById(R.id.iv_check)

        // Select-all toggle; it does nothing when the list is empty. The icon and text are set
        // from the old checkAll before it flips. For example, when checkAll is false the toggle
        // shows "取消全选", checkAll then becomes true, and every item is checked.
        ll_check?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val items = mList.items
                if(items.size > 0){
                    if(checkAll){
                        iv_check?.setImageResource(R.drawable.shuibukejian_weigouxuan)
                        tv_check?.text = "全选"
                    }else{
                        iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
                        tv_check?.text = "取消全选"
                    }

                    checkAll = !checkAll
                    // Turning select-all off drops the preselection, so setData will not check
                    // those users again when the next page arrives.
                    if (!checkAll) {
                        selectUser = null
                    }
                    for(i in items){
                        i.check = checkAll
                    }

                    // Redraws every row so that each checkbox shows its new state.
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false)
        }

        KLog.i("feedId = $feedId")
    }

    override fun createViewModel(): WomanListViewModel {
        return WomanListViewModel()
    }

    override fun getList(): WomanListRequest {
        return WomanListRequest()
    }

    override fun createAdapter(data: WomanListRequest): BaseListAdapter<*> {
        return WomanListAdapter(data)
    }

    override fun showBackToTopView(): Boolean {
        return false
    }

    /**
     * Runs before super.setData, so the incoming page already has its preselected users checked
     * when it reaches the list. Select-all is switched on only when the preselection count equals
     * the number of items currently shown, for example 5 preselected and 5 shown.
     */
    override fun setData(data: WomanListRequest?) {
        if (selectUser != null) {
            val size = selectUser!!.size
            KLog.i("size = $size")
            if (size > 0) {
                if (data != null) {
                    data.checkVisibilityUser(selectUser!!)
                }
            }

            val items = mList.items
            if (items.size > 0) {
                if (selectUser!!.size == items.size) {
                    checkAll = true
                    iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
                    tv_check?.text = "取消全选"
                }
            }
        }

        super.setData(data)

        // With no data, the toggle bar and the list are hidden and an empty message shows in
        // fl_data_list. Otherwise both are shown again and the empty view is hidden.
        if(!viewModel.isDataReady()){
            rl_top_check?.visibility = View.GONE
            mPullRefreshLayout.visibility = View.GONE
            showEmptyMessage(fl_data_list,R.drawable.blank_page_qiangdan,"暂无数据")
        }else{
            mPullRefreshLayout.visibility = View.VISIBLE
            rl_top_check?.visibility = View.VISIBLE
            hideEmptyView()
        }
    }

    /**
     * Registers this fragment as the row listener, which WomanListAdapter hands to each view
     * holder.
     */
    override fun setOnItemClickListeners() {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this)
        }
    }

    /**
     * Finds the first loaded item with the same coach_uid and sets its check to the opposite of
     * the clicked item's check. Unchecking also removes that uid from selectUser. check() runs
     * even when item is null, so the toggle is recomputed after every click.
     */
    override fun onItemClick(view: View?, item: UserGirlInfo?, position: Int) {
        KLog.i("==================onItemClick================")
        if (item != null) {
            for (i in mList.items) {
                if (item.coach_uid == i.coach_uid) {
                    KLog.i("item.uid = ${i.coach_uid}")
                    i.check = !item.check
                    if (!i.check) {
                        selectUser = selectUser?.filterTo(ArrayList()) { it.coach_uid != i.coach_uid }
                    }
                    break
                }
            }

            mAdapter.notifyDataSetChanged()
        }

        check()
    }

    /**
     * Pull-to-refresh is switched off for this screen.
     */
    override fun setRefreshEnabled() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout!!.isEnabled = false
        }
    }

    /**
     * Recomputes checkAll and the toggle from the items. The result is true only when the list is
     * non-empty and every item is checked. For example, 4 of 4 checked gives true, while 3 of 4,
     * or 0 of 0, gives false.
     */
    private fun check() {
        val checkUsers = ArrayList<UserGirlInfo>()
        val items = mList.items
        for (chick in items) {
            if (chick.check) {
                checkUsers.add(chick)
            }
        }

        KLog.e("checkUsers.size = ${checkUsers.size}")
        KLog.e("items.size = ${items.size}")

        if (checkUsers.size > 0) {
            if (checkUsers.size == items.size) {
                checkAll = true
                iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
                tv_check?.text = "取消全选"
                return
            }
        }

        checkAll = false
        iv_check?.setImageResource(R.drawable.shuibukejian_weigouxuan)
        tv_check?.text = "全选"
    }

}
