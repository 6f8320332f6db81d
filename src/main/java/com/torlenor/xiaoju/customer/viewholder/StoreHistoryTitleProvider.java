/*
 * Supplies the holder for the store-history title cell. The provider inflates the title binding,
 * and the nested holder hands the model to the layout through data binding. Unlike the other
 * providers here, its constructor takes no isBinding flag and passes nothing to
 * ViewHolderProvider.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryTitleModel;
import com.torlenor.xiaoju.databinding.VdbStoreHistoryTitleBinding;

public class StoreHistoryTitleProvider extends ViewHolderProvider<StoreHistoryTitleModel, StoreHistoryTitleProvider.StoreHistoryTitleViewHolder> {
    public StoreHistoryTitleProvider() {
    }

    @Override
    public StoreHistoryTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new StoreHistoryTitleViewHolder(VdbStoreHistoryTitleBinding.inflate(inflater, parent, false));
    }

    public static class StoreHistoryTitleViewHolder extends BaseVdbViewHolder<StoreHistoryTitleModel, VdbStoreHistoryTitleBinding> implements View.OnClickListener {
        public StoreHistoryTitleViewHolder(VdbStoreHistoryTitleBinding binding) {
            super(binding);
        }

        @Override
        public void bind(StoreHistoryTitleModel cellModel, int position) {
            super.bind(cellModel, position);
            // executePendingBindings applies the model immediately rather than on the next frame,
            // so the row has its final content when the list lays it out.
            binding.setCellModel(cellModel);
            binding.executePendingBindings();
        }

        /**
         * This click handler has an empty body.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
