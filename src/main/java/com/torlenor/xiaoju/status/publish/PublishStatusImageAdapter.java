/*
 * Shows a list of LocalMedia as square image cells, where an item with an empty path is drawn as
 * the add button instead of a picture. Each holder sizes itself to a third of the screen width
 * minus padding. Its taps go to the OnImageClickListener given to the adapter, which decides what
 * to do with the list.
 */
package com.torlenor.xiaoju.status.publish;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.adapter.BaseAdapter;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.databinding.VdbPublishStatusImageBinding;

import java.util.List;

public class PublishStatusImageAdapter extends BaseAdapter<LocalMedia> {

	private OnImageClickListener mViewClickListener;

	public PublishStatusImageAdapter(Context context, List<LocalMedia> list, OnImageClickListener listener) {
		super(context, list);
		this.mViewClickListener = listener;
	}


	/**
	 * Create a new {@link RecyclerView.ViewHolder} of the specified type
	 * called from {@link RecyclerView.Adapter#createViewHolder(ViewGroup, int)}
	 *
	 * @param parent
	 * @param viewType
	 * @return A new ViewHolder that holds a Vdb
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ImageViewHolder(mLayoutInflater, parent, mViewClickListener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ImageViewHolder) holder).bind(mData.get(position), position);
	}

	static class ImageViewHolder extends BaseVdbViewHolder<LocalMedia, VdbPublishStatusImageBinding> {

		private OnImageClickListener mViewClickListener;
		/**
		 * Side length in pixels for both the picture and the add button, computed once per holder.
		 */
		private int itemDimensionSize;

		public ImageViewHolder(LayoutInflater inflater, ViewGroup container, OnImageClickListener listener) {
			super(VdbPublishStatusImageBinding.inflate(inflater, container, false));
			this.mViewClickListener = listener;
			// three items per row, with 60dp of total horizontal padding
			itemDimensionSize = (DensityUtil.getDisplayWidth(itemView.getContext()) - DensityUtil.dipToPixels(itemView.getContext(), 60)) / 3;

			// This needs the inflated root to already have layout params, and only the width is
			// set here. For example, a 1080px-wide screen at 3x density subtracts 180px and gives
			// (1080 - 180) / 3 = 300px.
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			layoutParams.width = itemDimensionSize;
		}

		@Override
		public void bind(final LocalMedia model, final int position) {
			super.bind(model, position);

			// A non-empty path means a real image, so the picture and its delete button are shown
			// and the add button is hidden.
			if (!TextUtils.isEmpty(model.path)) {
				binding.ivAddImage.setVisibility(View.GONE);
				binding.ivDeletedView.setVisibility(View.VISIBLE);
				binding.sdvView.setVisibility(View.VISIBLE);

				ViewGroup.LayoutParams lp = binding.sdvView.getLayoutParams();
				lp.width = lp.height = itemDimensionSize;
				binding.sdvView.setLayoutParams(lp);
				Phoenix.with(binding.sdvView).load(model.path);
			} else {
				binding.ivDeletedView.setVisibility(View.GONE);
				binding.sdvView.setVisibility(View.GONE);
				binding.ivAddImage.setVisibility(View.VISIBLE);

				ViewGroup.LayoutParams lp = binding.ivAddImage.getLayoutParams();
				lp.width = lp.height = itemDimensionSize;
				binding.ivAddImage.setLayoutParams(lp);
			}

			// Listeners are reset on every bind, so recycled holders report the model and position
			// they now show.
			binding.ivDeletedView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mViewClickListener != null) {
						mViewClickListener.onClickDeletedImage(model);
					}
				}
			});

			binding.sdvView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mViewClickListener != null) {
						// Passes the position captured at bind time, not a live adapter position.
						mViewClickListener.onClickBrowseBigImage(position);
					}
				}
			});

			binding.ivAddImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mViewClickListener != null) {
						mViewClickListener.onClickAddImage();
					}
				}
			});

			binding.sdvView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					if (mViewClickListener != null) {
						mViewClickListener.onLongClick(ImageViewHolder.this);
					}
					// Returning true consumes the long press, so no click follows it.
					return true;
				}
			});

			// Applies binding changes now rather than on the next frame, so the cell is sized and
			// filled before it is laid out.
			binding.executePendingBindings();
		}
	}
}
