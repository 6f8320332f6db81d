/*
 * Creates StoreViewHolder instances for StoreCellModel cells. It inflates the store-item binding
 * without attaching it and passes the list's click listener into the holder, which forwards row
 * taps to it. isBinding goes straight to ViewHolderProvider.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.customer.model.StoreCellModel;
import com.torlenor.xiaoju.databinding.VdbStoreItemBinding;

public class StoreViewHolderProvider extends ViewHolderProvider<StoreCellModel, StoreViewHolder> {

	public StoreViewHolderProvider(boolean isBinding) {
		super(isBinding);
	}

	@Override
	public StoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
		// Using the two-argument constructor is what lets the holder's bind register the tap
		// handler.
		return new StoreViewHolder(VdbStoreItemBinding.inflate(inflater, parent, false), listener);
	}

}
