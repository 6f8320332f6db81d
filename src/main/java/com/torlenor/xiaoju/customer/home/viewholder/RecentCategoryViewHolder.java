/*
 * Shows one recent CategoryInfo through data binding and forwards taps to the publish page's
 * handler, passing the item and the position it was bound at.
 */
package com.torlenor.xiaoju.customer.home.viewholder;

import android.view.View;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.customer.home.event.PublishHomeEventHandler;
import com.torlenor.xiaoju.databinding.RecordCategoryItemBinding;

/**
 * A category of the publish page's recent requests; a tap publishes in it again.
 */
public class RecentCategoryViewHolder extends BaseVdbViewHolder<CategoryInfo, RecordCategoryItemBinding> {

    private final PublishHomeEventHandler mEventHandler;

    public RecentCategoryViewHolder(RecordCategoryItemBinding binding, PublishHomeEventHandler eventHandler) {
        super(binding);
        mEventHandler = eventHandler;
    }

    @Override
    public void bind(final CategoryInfo cellModel, final int position) {
        super.bind(cellModel, position);
        binding.setModel(cellModel);
        // Applies the model now rather than on the next frame, so a recycled row never shows its
        // previous item.
        binding.executePendingBindings();
        // Each bind replaces the listener, so a tap reports this item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventHandler != null) {
                    mEventHandler.onHistoryItemClick(cellModel, position);
                }
            }
        });
    }
}
