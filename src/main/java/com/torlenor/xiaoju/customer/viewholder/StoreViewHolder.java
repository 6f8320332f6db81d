/*
 * Binds one store row through data binding. When a click listener was supplied, row taps go
 * through RxView.clicks to OnItemClickListener3 with the model, its position, null as the view,
 * and 0 as the final argument.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.listener.OnItemClickListener3;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.databinding.VdbStoreItemBinding;

import io.reactivex.functions.Consumer;

public class StoreViewHolder extends BaseVdbViewHolder<StoreCellModel, VdbStoreItemBinding> {

	/**
	 * Unlike the second constructor, this one takes no click listener.
	 */
	public StoreViewHolder(LayoutInflater inflater, ViewGroup parent) {
		super(VdbStoreItemBinding.inflate(inflater, parent, false));
	}

	public StoreViewHolder(VdbStoreItemBinding binding, OnItemClickListener3<StoreCellModel> listener) {
		super(binding, listener);
	}

	@Override
	public void bind(StoreCellModel cellModel, final int position) {
		super.bind(cellModel, position);


		// The outer check skips registration when there is no listener. The inner check guards
		// again at tap time.
		if (mOnItemClickListener3 != null) {
			RxView.clicks(itemView, new Consumer<Object>() {
				@Override
				public void accept(Object o) throws Exception {
					if (mOnItemClickListener3 != null) {
						mOnItemClickListener3.onClick(null, cellModel, position, 0);
					}
				}
			});
		}

		binding.setCellModel(cellModel);
		binding.executePendingBindings();
	}

}
