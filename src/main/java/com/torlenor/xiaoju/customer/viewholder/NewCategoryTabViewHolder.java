/*
 * Binds one category tab in a list. It shows the category name. A checked tab gets a visible
 * bottom bar and red text, and an unchecked tab gets grey text with the bar hidden. Taps on the
 * whole row go to the listener from the constructor, along with the bound model and its position.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateTabAdapter;
import com.torlenor.xiaoju.customer.model.CategoryIconInfo;
import com.torlenor.xiaoju.databinding.VdbItemCateTabBinding;

public class NewCategoryTabViewHolder extends BaseVdbViewHolder<CategoryIconInfo, VdbItemCateTabBinding> {
    private static final String TAG = "CategoryImageViewHolder";

    /**
     * This may be null; in that case bind registers no click handler on the row.
     */
    private NewReleaseCateTabAdapter.OnClickItemListener mViewClickListener;

    public NewCategoryTabViewHolder(LayoutInflater inflater, ViewGroup parent, NewReleaseCateTabAdapter.OnClickItemListener listener) {
        super(VdbItemCateTabBinding.inflate(inflater, parent, false));
        mViewClickListener = listener;
    }

    @Override
    public void bind(CategoryIconInfo model, int position) {
        super.bind(model, position);

        binding.tvTab.setText(model.name);

        // Both branches set the bar's visibility and the text colour, so a recycled holder never
        // keeps the look of the tab it showed earlier. INVISIBLE rather than GONE keeps the bar's
        // space, so the row height stays the same whether the tab is checked or not.
        if (model.is_check) {
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.tvTab.setTextColor(ContextCompat.getColor(mContext,R.color.red_eb5c60));
        } else {
            binding.bottomView.setVisibility(View.INVISIBLE);
            binding.tvTab.setTextColor(ContextCompat.getColor(mContext,R.color.grey_545455));
        }

        binding.executePendingBindings();

        if(mViewClickListener != null){
            // The handler captures this bind's model and position and passes them to itemClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewClickListener.itemClick(model,position);
                }
            });
        }
    }
}
