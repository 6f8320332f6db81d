/*
 * Binds one service-provider cell: its check badge and tinted avatar, a click that opens the
 * provider's service space, an avatar load that is blurred at a fixed size when the model asks for
 * blur, and container heights that depend on the position. selectImage is the one place that turns
 * the checked state into view state. Both bind and the check click call it, so the badge's
 * selected flag, the animation and the avatar tint stay in step with cellModel.isCheck().
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.OptAnimationLoader;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.databinding.VdbGrabServiceItemBinding;
import com.torlenor.xiaoju.nav.Navigator;

public class GrabServiceViewHolder extends BaseVdbViewHolder<ServerUserCellModel,
        VdbGrabServiceItemBinding> {

    private LayoutInflater mInflater;

    private OnUserSelectedListener mUserSelectedListener;

    public GrabServiceViewHolder(LayoutInflater inflater,
                                 ViewGroup container,
                                 OnUserSelectedListener listener) {
        super(VdbGrabServiceItemBinding.inflate(inflater, container, false));
        mInflater = inflater;
        mUserSelectedListener = listener;
    }

    @Override
    public void bind(ServerUserCellModel cellModel, int position) {
        super.bind(cellModel, position);

        selectImage(cellModel.isCheck());

        if (!cellModel.hasBlur() && !cellModel.isDisable()) {
            // The check can be toggled only when the cell is neither blurred nor disabled; each
            // click flips the model, redraws the badge and then reports the cell to the listener.
            binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cellModel.check();
                    selectImage(cellModel.isCheck());
                    if (mUserSelectedListener != null) {
                        mUserSelectedListener.onUserSelected(view, cellModel);
                    }
                }
            });

        } else {
            // In Android, setting any click listener, even null, marks the view clickable, so
            // setClickable(false) has to come after it to make a recycled badge inert.
            binding.ivCheck.setOnClickListener(null);
            binding.ivCheck.setClickable(false);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric server UID is turned into a String by concatenating it with an empty
                // string.
                Navigator.goToServiceSpaceFragment(cellModel.getServerUID() + "");
            }
        });

        if (cellModel.hasBlur()) {
            // A blurred load is given an explicit 154×228 dp size, converted to pixels for the
            // current density.
            Phoenix.with(binding.sdvAvatar)
                    .setWidth(DensityUtil.dipToPixels(mContext, 154))
                    .setHeight(DensityUtil.dipToPixels(mContext, 228))
                    .setNeedBlur(true)
                    .load(cellModel.getAvatarUrl());
        } else {
            Phoenix.with(binding.sdvAvatar)
                    .load(cellModel.getAvatarUrl());

        }

        ViewGroup.LayoutParams params = binding.flGrabServiceContainer.getLayoutParams();
        ViewGroup.LayoutParams relativeLayoutParams = binding.rlGrabServiceContainer.getLayoutParams();
        // Only position 1 gets a taller outer frame. For example, it gets 280 dp against the usual
        // 228 dp, while the inner container stays 228 dp, which leaves 52 dp of extra space in
        // that one cell.
        if (position == 1) {
            params.height = DensityUtil.dipToPixels(mContext, 280);
            relativeLayoutParams.height = DensityUtil.dipToPixels(mContext, 228);
        } else {
            params.height = DensityUtil.dipToPixels(mContext, 228);
            relativeLayoutParams.height = DensityUtil.dipToPixels(mContext, 228);
        }
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }

    private void selectImage(boolean isCheck) {
        binding.ivCheck.setSelected(isCheck);
        // A checked state plays the selection animation and applies the image_overlay2 tint. An
        // unchecked state applies image_overlay with no animation, so unchecking is silent.
        if (isCheck) {
            Animation animation = OptAnimationLoader.loadAnimation(mContext, R.anim.photo_selected_anim);
            binding.ivCheck.startAnimation(animation);
            binding.sdvAvatar.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
        } else {
            binding.sdvAvatar.setColorFilter(ContextCompat.getColor(mContext, R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
        }
    }

}
