/*
 * Binds the store list's filter header. Two toggles show the labels of the first two filter
 * groups, and tapping either one asks OnStoreListCallback to scroll to position 0 or 1. Before
 * display, an empty up_name is filled from its group's name. This changes the model itself, so
 * later reads of up_name see the filled label.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anbetter.log.MLog;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.model.StoreListHeadCellModel;
import com.torlenor.xiaoju.customer.view.OnStoreListCallback;
import com.torlenor.xiaoju.databinding.VdbStoreListHeadBinding;

public class StoreListFilterViewHolder extends BaseVdbViewHolder<StoreListHeadCellModel, VdbStoreListHeadBinding> {
    private static final String TAG = "StoreListFilterViewHolder";
    private OnStoreListCallback mOnStoreListCallback;

    public StoreListFilterViewHolder(LayoutInflater inflater, ViewGroup parent, OnStoreListCallback callback) {
        super(VdbStoreListHeadBinding.inflate(inflater, parent, false));
        this.mOnStoreListCallback = callback;
    }

    public void bind(StoreListHeadCellModel cellModel, int position) {
        super.bind(cellModel, position);

        this.mCellModel = cellModel;

        // filterLists must hold at least two entries, or these get(0) and get(1) calls throw
        // IndexOutOfBoundsException. TextUtils.isEmpty treats null and "" the same, so either
        // makes the toggle show the group's name.
        if (TextUtils.isEmpty(cellModel.filterLists.get(0).up_name)) {
            cellModel.filterLists.get(0).up_name = cellModel.filterLists.get(0).name;
        }
        if (TextUtils.isEmpty(cellModel.filterLists.get(1).up_name)) {
            cellModel.filterLists.get(1).up_name = cellModel.filterLists.get(1).name;
        }
        // These log lines use StoreListFragment's tag, so they appear under that fragment's tag in
        // the log.
        MLog.i(StoreListFragment.TAG, "cellModel.filterLists.get(0): " + cellModel.filterLists.get(0).up_name);
        MLog.i(StoreListFragment.TAG, "cellModel.filterLists.get(1): " + cellModel.filterLists.get(1).up_name);

        // The labels are set on every bind, so a recycled header always shows the current model's
        // labels.
        binding.mToggle1.setText(cellModel.filterLists.get(0).up_name);
        binding.mToggle2.setText(cellModel.filterLists.get(1).up_name);

        binding.toggle1Layout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The target position is fixed: the first toggle always asks for 0, whatever the
                // filter contents. The callback is not null-checked, so it must be non-null when a
                // toggle is tapped.
                mOnStoreListCallback.smoothMoveToPosition(0);
            }
        });

        binding.toggle2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second toggle always asks for position 1.
                mOnStoreListCallback.smoothMoveToPosition(1);
            }
        });

    }
}
