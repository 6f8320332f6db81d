/*
 * Binds one category tile: it resets the label color, loads the icon, sets the label to the
 * category name and wires the item click. A non-empty url marks the tile as shareable, and the
 * custom category with a url also gets a yellow label. The shareable flag is stored in needShare
 * and read when the item is clicked.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.fresco.helper.Phoenix;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.adapter.NewReleaseCateAdapter;
import com.torlenor.xiaoju.databinding.ItemCateNewBinding;
import com.torlenor.xiaoju.utils.Constants;

public class NewCategoryItemViewHolder extends BaseVdbViewHolder<CategoryInfo, ItemCateNewBinding> {

    private static final String TAG = "CategoryImageViewHolder";

    private NewReleaseCateAdapter.OnClickItemListener mViewClickListener;
    private boolean needShare;
    /**
     * Captured in the constructor, before any bind has changed the label, so it holds the layout's
     * original colors for the reset at the start of bind.
     */
    private final ColorStateList mDefaultTextColors;

    public NewCategoryItemViewHolder(LayoutInflater inflater,
                                        ViewGroup container,
                                        NewReleaseCateAdapter.OnClickItemListener listener) {
        super(ItemCateNewBinding.inflate(inflater, container, false));
        mViewClickListener = listener;
        mDefaultTextColors = binding.tvCata.getTextColors();
    }

    @Override
    public void bind(CategoryInfo model, int position) {
        super.bind(model, position);
        binding.tvCata.setTextColor(mDefaultTextColors);
        // TextUtils.isEmpty treats a null url the same as an empty one, so both give needShare
        // false.
        if (TextUtils.isEmpty(model.url)) {

            Phoenix.with(binding.sdvHeader).load(model.icon_url);
            needShare = false;
        } else {
            Phoenix.with(binding.sdvHeader).load(model.icon_url);
            // Category 0 with a URL gets yellow text. The color is reset to the default at the
            // start of each bind, so a recycled view does not keep it.
            if(model.category_id == Constants.CUSTOM_ID){
                binding.tvCata.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.yellow_FFE380));
            }
            needShare = true;
        }
        binding.tvCata.setText(model.name);
        // The click reads the needShare field when the click happens, which is the value from this
        // holder's latest bind. No click listener is attached when the holder was built without a
        // listener.
        if (mViewClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewClickListener.itemClick(model,needShare);
                }
            });
        }
        binding.executePendingBindings();
    }

}
