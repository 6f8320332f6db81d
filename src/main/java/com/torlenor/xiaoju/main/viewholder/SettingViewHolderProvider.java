/*
 * Builds the view holder for regular settings rows from the data-binding layout. On each bind it
 * shows either the description text or an arrow, then hands the SettingInfo to the layout.
 */
package com.torlenor.xiaoju.main.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbSettingItemBinding;
import com.torlenor.xiaoju.main.model.SettingCellModel;

public class SettingViewHolderProvider extends
        ViewHolderProvider<SettingCellModel,
                SettingViewHolderProvider.SettingViewHolder> {

    @Override
    public SettingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new SettingViewHolder(VdbSettingItemBinding.inflate(inflater, container, false));
    }

    public static class SettingViewHolder extends BaseVdbViewHolder<SettingCellModel,
            VdbSettingItemBinding> {

        public SettingViewHolder(VdbSettingItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SettingCellModel data, int position) {
            // Both views are set in every branch because holders are reused, and a row would
            // otherwise keep the previous row's visibility.
            super.bind(data, position);

            // Show the description text when present, otherwise show the arrow
            if(!TextUtils.isEmpty(data.getData().des)) {
                binding.itemTxt.setVisibility(View.VISIBLE);
                binding.arrow.setVisibility(View.GONE);
            } else {
                binding.itemTxt.setVisibility(View.GONE);
                binding.arrow.setVisibility(View.VISIBLE);
            }

            binding.setMore(data.getData());
            // The bound values are applied at once, so the row does not show stale text for a
            // frame.
            binding.executePendingBindings();
        }
    }
}
