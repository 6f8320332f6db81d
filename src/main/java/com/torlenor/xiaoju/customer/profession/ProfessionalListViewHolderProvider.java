/*
 * Creates list rows for professionals by inflating VdbProfessionalItemBinding and binding a
 * ProfessionalCellModel into it. The click listener handed to onCreateViewHolder goes into the
 * holder. In bind, the holder wires the tvPublish button to call OnItemClickListener3.onClick with
 * item type 0. ProfessionalListFragment implements that listener to start an order.
 */
package com.torlenor.xiaoju.customer.profession;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;
import com.torlenor.xiaoju.databinding.VdbProfessionalItemBinding;

import io.reactivex.functions.Consumer;

public class ProfessionalListViewHolderProvider extends ViewHolderProvider<ProfessionalCellModel, ProfessionalListViewHolderProvider.ProfessionalListViewHolder> {

    public ProfessionalListViewHolderProvider(boolean hasClick) {
        super(hasClick);
    }

    @Override
    public ProfessionalListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, OnItemClickListener3 onItemClickListener2) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        VdbProfessionalItemBinding binding = VdbProfessionalItemBinding.inflate(inflater, container, false);
        return new ProfessionalListViewHolder(binding, onItemClickListener2);
    }

    public static class ProfessionalListViewHolder extends BaseVdbViewHolder<ProfessionalCellModel, VdbProfessionalItemBinding> {


        public ProfessionalListViewHolder(VdbProfessionalItemBinding binding) {
            super(binding);
        }

        public ProfessionalListViewHolder(VdbProfessionalItemBinding binding, OnItemClickListener3<ProfessionalCellModel> onItemClickListener2) {
            super(binding, onItemClickListener2);
        }

        @Override
        public void bind(final ProfessionalCellModel cellModel, final int position) {
            super.bind(cellModel, position);

            binding.setCellModel(cellModel);
            // Wired again on every bind, so the callback gets the cell model and position of the
            // latest bind.
            RxView.clicks(binding.tvPublish, new Consumer<Object>() {
                @Override
                public void accept(Object clickView) throws Exception {
                    if (null != mOnItemClickListener3) {
                        mOnItemClickListener3.onClick(itemView, cellModel, position, 0);
                    }
                }
            });
            // Applies the new cell model right away instead of on the next frame, so a recycled
            // row doesn't briefly show the data it held before.
            binding.executePendingBindings();
        }
    }
}
