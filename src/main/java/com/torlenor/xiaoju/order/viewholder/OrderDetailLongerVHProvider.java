/*
 * Presents an order-extension entry as a row in the order-detail list. The provider inflates the
 * binding layout, and each bind hands the OrderDetailLonger to the layout as its variable.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbOrderDetailItemLongerBinding;
import com.torlenor.xiaoju.order.model.OrderDetailLonger;

public class OrderDetailLongerVHProvider extends ViewHolderProvider<OrderDetailLonger, OrderDetailLongerVHProvider.OrderViewHolder> {
    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderViewHolder(VdbOrderDetailItemLongerBinding.inflate(inflater, parent, false));
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<OrderDetailLonger, VdbOrderDetailItemLongerBinding> {

        public OrderViewHolder(VdbOrderDetailItemLongerBinding binding) {
            super(binding);
        }

        @Override
        public void bind(OrderDetailLonger model, int position) {
            super.bind(model, position);
            // Everything shown comes from the layout's binding expressions, and the holder sets no
            // views directly. executePendingBindings applies the values at once, so a recycled row
            // shows the new item before layout.
            binding.setOrderLongerInfo(model);
            binding.executePendingBindings();
        }
    }
}
