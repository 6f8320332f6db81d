/*
 * A GridLayoutManager whose vertical scrolling can be turned off at runtime. setScrollEnabled
 * flips a flag, and canScrollVertically checks that flag before falling back to the normal grid
 * behaviour.
 */
package com.torlenor.xiaoju.status.publish;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ImageGridLayoutManager extends GridLayoutManager {

	/**
	 * Starts true, so a new manager scrolls like a plain GridLayoutManager until
	 * setScrollEnabled(false) is called.
	 */
	private boolean isScrollEnabled = true;

	public ImageGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public ImageGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
		super(context, spanCount, orientation, reverseLayout);
	}

	public ImageGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setScrollEnabled(boolean flag) {
		this.isScrollEnabled = flag;
	}

	@Override
	public boolean canScrollVertically() {
		//Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
		return isScrollEnabled && super.canScrollVertically();
	}
}
