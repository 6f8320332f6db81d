/*
 * Binds one OrderLongerCellModel cell. The binding gets the cell's OrderLongerInfo, and then a fee
 * caption and a duration caption are each filled with a left icon or emptied. Whenever a price is
 * present, it is also posted on the RxBus under ORDER_ORDER_LONGER_PRICE_DES_CODE. The fee row and
 * the time row each get a click listener that stamps typeOfItem on the model's data and posts that
 * data under ORDER_LONGER_ITEM_SELECTED_CODE, so a subscriber elsewhere can tell which row was
 * tapped.
 */
package com.torlenor.xiaoju.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.VdbOrderLongerBinding;
import com.torlenor.xiaoju.order.model.OrderLongerCellModel;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;

/**
 * onCreateViewHolder inflates the row with attachToParent false, because the list attaches the row
 * view itself.
 */
public class OrderLongerVHProvider extends ViewHolderProvider<OrderLongerCellModel, OrderLongerVHProvider.OrderViewHolder> {

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VdbOrderLongerBinding binding = VdbOrderLongerBinding.inflate(inflater, parent, false);
        return new OrderViewHolder(binding);
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<OrderLongerCellModel, VdbOrderLongerBinding> {

        public OrderViewHolder(VdbOrderLongerBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final OrderLongerCellModel cellModel, int position) {
            super.bind(cellModel, position);
            OrderLongerInfo longerInfo = cellModel.getData();
            if (null != longerInfo) {
                binding.setOrderLongerInfo(longerInfo);
                // Fee text and icon are filled when a price is present; otherwise they are cleared.
                if (!TextUtils.isEmpty(longerInfo.price)) {
                    // The caption joins the fee title string, the raw price and the yuan string
                    // with nothing in between; for example, price "30" gives title + "30" + yuan.
                    binding.orderFeeTitle.setText(binding.getRoot().getContext().getString(R.string._order_longer_fee_title) +
                            longerInfo.price + binding.getRoot().getContext().getString(R.string.yuan));
                    binding.orderFeeTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_money_red, 0, 0, 0);
                    // The post runs on every bind, so rebinding the same cell sends the same price
                    // again.
                    RxBus.get().post(EventType.ORDER_ORDER_LONGER_PRICE_DES_CODE, longerInfo.price);
                } else {
                    binding.orderFeeTitle.setText("");
                    binding.orderFeeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                if (!TextUtils.isEmpty(longerInfo.defineDurationStr)) {
                    // defineDurationStr is passed as the format argument of the time-chip string
                    // resource.
                    binding.orderTime.setText(String.format(binding.orderTime.getContext().getResources().getString(R.string._order_longer_time_chip_str), longerInfo.defineDurationStr));
                    binding.orderTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pub_time_red, 0, 0, 0);
                } else {
                    binding.orderTime.setText("");
                    binding.orderTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            // Each bind replaces the listeners from the previous cell, and the new listeners
            // capture this bind's final cellModel.
            binding.orderLongerFeeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handlers read the data through the model at click time and ignore
                    // the tap when it is null, like the bind code above; typeOfItem 11 marks the fee
                    // row, 12 the time row, and both go out on bus code 13.
                    if (null == cellModel.getData()) {
                        return;
                    }
                    cellModel.getData().typeOfItem = 11;
                    RxBus.get().post(EventType.ORDER_LONGER_ITEM_SELECTED_CODE, cellModel.getData());
                }
            });
            binding.orderLongerTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == cellModel.getData()) {
                        return;
                    }
                    cellModel.getData().typeOfItem = 12;
                    RxBus.get().post(EventType.ORDER_LONGER_ITEM_SELECTED_CODE, cellModel.getData());
                }
            });
            // Flushes the binding right away so the row shows the new values before layout, not on
            // a later frame.
            binding.executePendingBindings();

        }

    }

}
