/*
 * Builds the view holder for logout rows from the data-binding layout. Binding hands the row's
 * SettingInfo to the layout variable "more", and the layout decides what to show.
 */
package com.torlenor.xiaoju.main.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbSettingLogoutItemBinding;
import com.torlenor.xiaoju.main.model.SettingLogoutCellModel;

public class SettingLogoutViewHolderProvider extends
        ViewHolderProvider<SettingLogoutCellModel,
                SettingLogoutViewHolderProvider.SettingLogoutViewHolder> {

    @Override
    public SettingLogoutViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated without attaching it to container, which lets the RecyclerView
        // add it itself.
        return new SettingLogoutViewHolder(VdbSettingLogoutItemBinding.inflate(inflater, container, false));
    }

    public static class SettingLogoutViewHolder extends BaseVdbViewHolder<SettingLogoutCellModel,
            VdbSettingLogoutItemBinding> {

        public SettingLogoutViewHolder(VdbSettingLogoutItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(SettingLogoutCellModel data, int position) {
            super.bind(data, position);
            // The whole SettingInfo is handed to the layout, not single fields.
            binding.setMore(data.getData());
            // The binding is applied at once rather than on the next frame, so a recycled holder
            // does not briefly show the previous row.
            binding.executePendingBindings();
        }
    }
}
