/*
 * Creates StoreViewEmptyHolder instances for StoreEmptyCellModel cells. It inflates the empty-item
 * binding without attaching it to the parent and passes isBinding unchanged to ViewHolderProvider.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.torlenor.xiaoju.customer.model.StoreEmptyCellModel;
import com.torlenor.xiaoju.databinding.VdbStoreEmptyItemBinding;

public class StoreEmptyViewHolderProvider extends ViewHolderProvider<StoreEmptyCellModel, StoreViewEmptyHolder> {

    public StoreEmptyViewHolderProvider(boolean isBinding) {
        super(isBinding);
    }

    @Override
    public StoreViewEmptyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder is built from a ready binding, so the single-argument StoreViewEmptyHolder
        // constructor is used.
        return new StoreViewEmptyHolder(VdbStoreEmptyItemBinding.inflate(inflater, parent, false));
    }

}
