/*
 * Binds one selectable user row. Taps on the avatar, the check icon and the row are reported to an
 * OnUserSelectedListener. When the cell is locked, a lock overlay takes over from row selection.
 * Check and row taps call cellModel.check() before notifying, so the model already holds the new
 * state when the listener reads it.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.databinding.VdbRedEnvelopeUserItemBinding;

public class RedEnvelopeUserViewHolder extends BaseVdbViewHolder<ServerUserCellModel, VdbRedEnvelopeUserItemBinding> {

	private OnUserSelectedListener mUserSelectedListener;

	public RedEnvelopeUserViewHolder(LayoutInflater inflater, ViewGroup parent, OnUserSelectedListener userSelectedListener) {
		super(VdbRedEnvelopeUserItemBinding.inflate(inflater, parent, false));
		mUserSelectedListener = userSelectedListener;
	}

	public void bind(final ServerUserCellModel cellModel, int position) {
		super.bind(cellModel, position);

		final ServerUserInfo userInfo = cellModel.getData();
		// A tap on the avatar passes null as the view. The selection callbacks below pass the
		// tapped view instead.
		binding.sdvAvatar.setOnSlefClick(() -> {
			if (mUserSelectedListener != null) {
				mUserSelectedListener.onUserSpaceIn(null,cellModel);
			}
		});
		// The check icon is visible when showCheck is false and gone when it is true.
		if(!userInfo.showCheck){
			binding.ivCheck.setVisibility(View.VISIBLE);
		}else {
			binding.ivCheck.setVisibility(View.GONE);
		}

		binding.ivCheck.setOnClickListener(view -> {
			cellModel.check();
			if (mUserSelectedListener != null) {
				mUserSelectedListener.onUserSelected(view, cellModel);
			}
		});

		itemView.setOnClickListener(view -> {
			cellModel.check();
			if (mUserSelectedListener != null) {
				mUserSelectedListener.onUserSelected(view, cellModel);
			}
		});
		// Order matters here. The row listener set just above is replaced with one that does
		// nothing, so tapping a locked row does not select it. The overlay's tap asks the listener
		// to unlock the cell instead.
		if(cellModel.isLock()){
			binding.flLock.setVisibility(View.VISIBLE);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			binding.flLock.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mUserSelectedListener != null) {
						mUserSelectedListener.onUnlock(cellModel);
					}
				}
			});

		}else {
			// An unlocked cell keeps the selecting row listener set above, because this branch
			// only hides the overlay.
			binding.flLock.setVisibility(View.GONE);
		}

		binding.setCellModel(cellModel);
		binding.executePendingBindings();
	}
}
