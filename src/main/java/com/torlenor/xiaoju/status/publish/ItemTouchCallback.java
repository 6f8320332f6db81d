/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. It allows drags in four
 * directions in grids and only up and down otherwise, and it turns off swipes and long-press
 * starts. It also tracks where a drag began and where it last landed. Each onMove reports one step
 * to the listener, and the return to idle reports the whole drag as a start and an end position.
 */
package com.torlenor.xiaoju.status.publish;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

	public interface OnItemMoveListener {

		void onItemMove(int fromPosition, int toPosition);

		void onDragEnd(int fromPosition, int toPosition);
	}

	private OnItemMoveListener mItemMoveListener;


	public ItemTouchCallback(OnItemMoveListener listener) {
		this.mItemMoveListener = listener;
	}

	// 设置所选项目状态的回调
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// GridLayoutManager subclasses such as ImageGridLayoutManager also match here, so grid
		// items can be dragged sideways as well as up and down.
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			final int dragFlags =
					ItemTouchHelper.UP | ItemTouchHelper.DOWN
							| ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			final int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		} else {
			final int dragFlags =
					ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			final int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		}
	}

	@Override
	public boolean isLongPressDragEnabled() {
		// With long-press dragging off, a drag only begins when code calls
		// ItemTouchHelper.startDrag on a holder.
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	private int startPosition;//开始位置
	private int endPosition;//结束位置

	// 移动时
	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Overwritten on every step, so at idle it holds the last target position rather than the
		// first.
		endPosition = target.getAdapterPosition();
		if (mItemMoveListener != null) {
			mItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		}
		return true;
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);
		if (viewHolder != null) {
			if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
				// Read when the drag is first selected, before any moves shift positions.
				startPosition = viewHolder.getAdapterPosition();
				endPosition = startPosition;
			}
		}
		// Any return to idle reports the drag end, reusing the last start and end; if no onMove
		// happened, the end equals the start.
		if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
			if (mItemMoveListener != null) {
				mItemMoveListener.onDragEnd(startPosition, endPosition);
			}
		}
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
	}
}
