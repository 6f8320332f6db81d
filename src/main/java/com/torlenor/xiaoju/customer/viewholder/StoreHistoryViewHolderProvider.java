/*
 * Builds the holder for one store-history cell and passes the list's OnItemClickListener3 into it.
 * The holder sends row taps through RxView.clicks to that listener. It also sets the history
 * icon's selected state from isHistory and hands the model to the layout through data binding.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.model.StoreHistoryCellModel;
import com.torlenor.xiaoju.databinding.VdbStoreHistoryItemBinding;

import io.reactivex.functions.Consumer;

public class StoreHistoryViewHolderProvider extends ViewHolderProvider<StoreHistoryCellModel, StoreHistoryViewHolderProvider.StoreHistoryViewHolder> {
    public StoreHistoryViewHolderProvider(boolean isBinding) {
        super(isBinding);
    }

    @Override
    public StoreHistoryViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        // The raw OnItemClickListener3 from the provider signature is passed to a constructor
        // typed for StoreHistoryCellModel, which is an unchecked conversion.
        return new StoreHistoryViewHolder(VdbStoreHistoryItemBinding.inflate(inflater, parent, false), listener);
    }

    public static class StoreHistoryViewHolder extends BaseVdbViewHolder<StoreHistoryCellModel, VdbStoreHistoryItemBinding> {
        public StoreHistoryViewHolder(VdbStoreHistoryItemBinding binding, OnItemClickListener3<StoreHistoryCellModel> listener) {
            super(binding, listener);
        }

        @Override
        public void bind(StoreHistoryCellModel cellModel, int position) {
            super.bind(cellModel, position);

            // The consumer captures this bind's cellModel and position. It reports them with null
            // as the view and 0 as the final argument.
            RxView.clicks(itemView, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The listener is checked at tap time, so a holder created without one ignores
                    // taps.
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(null, cellModel, position, 0);
                    }

                }
            });

            // An isHistory value of 1 leaves the icon unselected, and any other value selects it.
            // Because both branches set the state, a recycled holder does not keep the previous
            // cell's icon state.
            if (cellModel.getData().isHistory == 1) {
                binding.ivHistoryIcon.setSelected(false);
            } else {
                binding.ivHistoryIcon.setSelected(true);
            }

            binding.setCellModel(cellModel);
            binding.executePendingBindings();

        }

    }
}
