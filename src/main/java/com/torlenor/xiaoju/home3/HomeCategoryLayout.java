/*
 * Shows a horizontal row of category banners inside a frame. Construction inflates the layout and
 * gives its RecyclerView a horizontal LinearLayoutManager. After that, bind either creates a
 * HomeCategoryAdapter from the block's speedy_banner_img list or feeds the new list to the adapter
 * it already made.
 */
package com.torlenor.xiaoju.home3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.home3.adapter.HomeCategoryAdapter;
import com.torlenor.xiaoju.home3.listener.OnBannerClickListener;
import com.torlenor.xiaoju.home3.model.HomeCategoryBlock;

public class HomeCategoryLayout extends FrameLayout {

    private RecyclerView recyclerHomeCategory;
    private LinearLayoutManager layoutManager;

    private HomeCategoryAdapter mHomeCategoryAdapter;

    private OnBannerClickListener mOnBannerClickListener;

    public HomeCategoryLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public HomeCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public HomeCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById call below can find the RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.home_category_layout, this, true);
        recyclerHomeCategory = (RecyclerView) findViewById(R.id.recycler_home_category);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerHomeCategory.setLayoutManager(layoutManager);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
    }

    /**
     * The banner listener is handed to the adapter only when the adapter is first created, so
     * setOnBannerClickListener must be called before the first bind. Later binds only swap the
     * banner list through updateAdapterData. The block must not be null.
     */
    public void bind(HomeCategoryBlock block) {
        if (mHomeCategoryAdapter != null && recyclerHomeCategory.getAdapter() != null) {
            mHomeCategoryAdapter.updateAdapterData(block.speedy_banner_img);
        } else {
            mHomeCategoryAdapter = new HomeCategoryAdapter(getContext(), block.speedy_banner_img, mOnBannerClickListener);
            recyclerHomeCategory.setAdapter(mHomeCategoryAdapter);
        }
    }
}
