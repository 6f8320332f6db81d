/*
 * Creates ServicerPoolViewHolder rows from an inflated item binding for the list helper.
 */
package com.torlenor.xiaoju.vip.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.listener.OnItemClickListener3;
import com.torlenor.xiaoju.databinding.VdbServicerItemBinding;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.view.OnServicerItemViewCallback;

public class ServicerPoolViewHolderProvider extends ViewHolderProvider<ServicerPoolInfo, ServicerPoolViewHolder> {

    public ServicerPoolViewHolderProvider(boolean hasHeaderView) {
        super(hasHeaderView);
    }

    /**
     * The generic listener is cast, so it must implement OnServicerItemViewCallback or holder
     * creation throws ClassCastException.
     */
    @Override
    public ServicerPoolViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        VdbServicerItemBinding binding = VdbServicerItemBinding.inflate(inflater, parent, false);
        return new ServicerPoolViewHolder(binding, (OnServicerItemViewCallback) listener);
    }
}
