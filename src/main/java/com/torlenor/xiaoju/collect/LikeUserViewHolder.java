/*
 * Binds one WishItem into a list row: avatar, name, message, and a sex-and-age badge. Taps are
 * forwarded to the shared OnItemClickListener3 with an action code telling which control was hit,
 * so the screen decides what each tap does.
 */
package com.torlenor.xiaoju.collect;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.databinding.VdbLikeUserItemBinding;
import com.torlenor.xiaoju.servicer.wish.model.WishItem;
import com.torlenor.xiaoju.utils.Constants;

public class LikeUserViewHolder extends BaseVdbViewHolder<WishItem, VdbLikeUserItemBinding> {

    public LikeUserViewHolder(VdbLikeUserItemBinding binding, OnItemClickListener3<WishItem> onItemClickListener3) {
        super(binding, onItemClickListener3);
    }

    @Override
    public void bind(final WishItem cellModel, final int position) {
        super.bind(cellModel, position);
        Phoenix.with(binding.sdvAvatar).load(cellModel.face_url);
        binding.tvName.setText(cellModel.nickname);
        binding.tvMessage.setText(cellModel.info_str);
        // The icon tests only SEX_MALE (otherwise ic_girl) while the border below tests only
        // SEX_FEMALE (otherwise blue), so each check stands alone.
        Drawable drawble = ContextCompat.getDrawable(itemView.getContext(), cellModel.sex == Constants.SEX_MALE ? R.drawable.ic_boy : R.drawable.ic_girl);
        binding.tvSexAge.setCompoundDrawablesWithIntrinsicBounds(drawble,null,null,null);
        binding.tvSexAge.setBackgroundResource(cellModel.sex == Constants.SEX_FEMALE ? R.drawable.sex_all_red_border_5:R.drawable.sex_all_blue_border_5);
        binding.tvSexAge.setText(String.valueOf(cellModel.age));
        // Listeners are set again on each bind because recycled holders must capture the current
        // cellModel and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (mOnItemClickListener3 != null) {
                    // Row taps report the avatar view with code 0, the same as tapping the avatar
                    // itself.
                    mOnItemClickListener3.onClick(binding.sdvAvatar, cellModel, position, 0);
                }
            }
        });
        binding.sdvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener3 != null) {
                    mOnItemClickListener3.onClick(binding.sdvAvatar, cellModel, position, 0);
                }
            }
        });
        binding.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener3 != null) {
                    // Code 1 marks the chat icon and code 2 below the dating icon, so the receiver
                    // must keep these numbers in step.
                    mOnItemClickListener3.onClick(binding.ivChat, cellModel, position, 1);
                }
            }
        });
        binding.ivDating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener3 != null) {
                    mOnItemClickListener3.onClick(binding.ivDating, cellModel, position, 2);
                }
            }
        });
    }
}
