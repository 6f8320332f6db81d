/*
 * Binds the loaded UserGirlInfo items to WomanViewHolder rows inflated from user_girl_item, all
 * using one view type. It hands the adapter's click listener to each holder, so row clicks reach
 * the fragment that registered itself.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnevel.beyond.adapter.BaseListPagingAdapter
import com.solnevel.beyond.listener.OnItemClickListener
import com.torlenor.xiaoju.R

class WomanListAdapter(baseList: WomanListRequest) : BaseListPagingAdapter<WomanListRequest>(baseList) {

    override fun onCreateBLMViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Any OnItemClickListener is cast to the UserGirlInfo form. A null listener, or a listener
        // of another kind, leaves the holders without one.
        var listener: OnItemClickListener<UserGirlInfo>? = if (mOnItemClickListener is OnItemClickListener<*>) mOnItemClickListener as OnItemClickListener<UserGirlInfo> else null
        return WomanViewHolder(mLayoutInflater, R.layout.user_girl_item, parent, listener)
    }

    override fun onBindBLMViewHolder(holder: RecyclerView.ViewHolder?, position: Int, viewType: Int) {
        // The cast runs before the holder check, so the list must hold only UserGirlInfo items.
        val item = mList.items[position] as UserGirlInfo
        if (holder is WomanViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun getBLMItemViewType(position: Int): Int {
        return 1
    }
}
