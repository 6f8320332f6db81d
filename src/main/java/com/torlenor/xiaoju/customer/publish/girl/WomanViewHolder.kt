/*
 * Recycler row that shows one UserGirlInfo: an avatar, a nickname, a sex badge with the age, and a
 * checked or unchecked icon. The views are looked up once when the holder is built. Each bind
 * rewrites all of them, so a recycled row shows only the new item. A tap on the row goes to the
 * optional item click listener, along with the item and its position.
 */
package com.torlenor.xiaoju.customer.publish.girl

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.helper.Phoenix
import com.solnevel.beyond.listener.OnItemClickListener
import com.solnevel.beyond.viewholder.BaseViewHolder
import com.torlenor.xiaoju.R
import com.torlenor.xiaoju.utils.Constants

class WomanViewHolder(
    layoutInflater: LayoutInflater,
    resId: Int,
    parent: ViewGroup?,
    onItemClickListener: OnItemClickListener<UserGirlInfo>?
) : BaseViewHolder<UserGirlInfo>(
    layoutInflater, resId, parent, onItemClickListener
) {

    val sdvAvatar: SimpleDraweeView = itemView.findViewById(R.id.sdv_avatar)
    val tvNickname: TextView = itemView.findViewById(R.id.tv_nickname)
    val tvSexAge: TextView = itemView.findViewById(R.id.tv_sex_age)
    val ivMore: ImageView = itemView.findViewById(R.id.iv_more)

    override fun bind(cellModel: UserGirlInfo?, position: Int) {
        super.bind(cellModel, position)
        cellModel?.let {
            // An empty face or nickname clears the avatar or text, so no value from a recycled
            // row stays in place.
            if (!TextUtils.isEmpty(it.face)) {
                Phoenix.with(sdvAvatar).load(it.face)
            } else {
                sdvAvatar.setImageURI(null as String?)
            }
            if (!TextUtils.isEmpty(it.nickname)) {
                tvNickname.text = it.nickname
            } else {
                tvNickname.text = ""
            }
            // Any sex value other than Constants.SEX_MALE, including unknown ones, gets the girl
            // icon and background.
            val drawable = ContextCompat.getDrawable(
                itemView.context,
                if (it.sex == Constants.SEX_MALE) {
                    R.drawable.ic_boy
                } else {
                    R.drawable.ic_girl
                }
            )
            tvSexAge.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )
            tvSexAge.setBackgroundResource(
                if (it.sex == Constants.SEX_MALE) {
                    R.drawable.sp_sex_boy
                } else {
                    R.drawable.sp_sex_girl
                }
            )
            // The age is shown as plain digits, so 23 becomes "23", with the sex icon to its left.
            tvSexAge.text = it.age.toString()
            // The check flag picks one of the two selection icons. Both branches set an image, so
            // a recycled row never keeps a stale state.
            if (it.check) {
                ivMore.setImageResource(R.drawable.shuibukejian_yigouxuan)
            } else {
                ivMore.setImageResource(R.drawable.shuibukejian_weigouxuan)
            }
        }
        // The listener is set again on every bind, so a tap reports this row's current item and
        // position. It is set even when cellModel is null.
        itemView.setOnClickListener {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(
                    it,
                    cellModel,
                    position
                )
            }
        }
    }


}
