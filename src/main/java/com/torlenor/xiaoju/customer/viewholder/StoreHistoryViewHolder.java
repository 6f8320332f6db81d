/*
 * Shows up to three recently visited stores in one cell, one per row, and reports a tapped row's
 * StoreInfo through OnStoreListCallback.onHistoryClicked. The history list is kept in mData. The
 * click handlers read it at tap time, so a tap uses the list from the latest bind.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.model.StoreListHistoryCellModel;
import com.torlenor.xiaoju.customer.view.OnStoreListCallback;
import com.torlenor.xiaoju.databinding.VdbStoreListHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreHistoryViewHolder extends BaseVdbViewHolder<StoreListHistoryCellModel, VdbStoreListHistoryBinding> {
    private OnStoreListCallback mOnStoreListCallback;
    /**
     * This starts as an empty list and, on each bind, is set to the list returned by
     * getHistoryList.
     */
    private List<StoreInfo> mData = new ArrayList<>();

    public StoreHistoryViewHolder(LayoutInflater inflater, ViewGroup parent, OnStoreListCallback callback) {
        super(VdbStoreListHistoryBinding.inflate(inflater, parent, false));
        // The callback is invoked without a null check, so it must be non-null by the time a row
        // is tapped.
        this.mOnStoreListCallback = callback;
    }

    public void bind(StoreListHistoryCellModel cellModel, int position) {
        super.bind(cellModel, position);

        mData = cellModel.getHistoryList();

        // One entry hides rows 1 and 2 and two entries hide row 2; the other branches show the
        // rows they fill, so a recycled holder does not keep the earlier visibility.
        if (mData.size() == 1) {
            // Rows 1 and 2 are hidden here, but their names are not cleared. They keep any text
            // from an earlier bind until a larger list sets them again.
            binding.rlHistory1.setVisibility(View.GONE);
            binding.rlHistory2.setVisibility(View.GONE);

            binding.tvStoreName.setText(mData.get(0).shopName);
        } else if (mData.size() == 2) {
            binding.rlHistory1.setVisibility(View.VISIBLE);
            binding.rlHistory2.setVisibility(View.GONE);
            binding.tvStoreName.setText(mData.get(0).shopName);
            binding.tvStoreName1.setText(mData.get(1).shopName);
        } else if (mData.size() == 3) {
            binding.rlHistory1.setVisibility(View.VISIBLE);
            binding.rlHistory2.setVisibility(View.VISIBLE);
            binding.tvStoreName.setText(mData.get(0).shopName);
            binding.tvStoreName1.setText(mData.get(1).shopName);
            binding.tvStoreName2.setText(mData.get(2).shopName);
        }


        // Handlers for all three rows are set on every bind, whether or not each row is visible. A
        // row hidden with GONE takes no taps, so with one entry only this handler can fire.
        binding.rlHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnStoreListCallback.onHistoryClicked(mData.get(0));
            }
        });

        binding.rlHistory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is read at tap time from mData, not captured at bind time.
                mOnStoreListCallback.onHistoryClicked(mData.get(1));
            }
        });

        binding.rlHistory2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnStoreListCallback.onHistoryClicked(mData.get(2));
            }
        });


    }

}
