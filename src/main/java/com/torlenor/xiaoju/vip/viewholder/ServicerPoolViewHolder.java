/*
 * Binds one ServicerPoolInfo to a data-bound row. It sets the checkbox and avatar mode, then sends
 * clicks to the listener with an action code: 0 for the avatar, 1 for chat and 2 for the checkbox.
 * Whether the listener reports search mode decides if the checkbox is shown and clickable and
 * which space the avatar opens.
 */
package com.torlenor.xiaoju.vip.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbServicerItemBinding;
import com.torlenor.xiaoju.vip.model.ServicerPoolInfo;
import com.torlenor.xiaoju.vip.view.OnServicerItemViewCallback;
import com.torlenor.xiaoju.widgets.HeadView;

import io.reactivex.functions.Consumer;

public class ServicerPoolViewHolder extends BaseVdbViewHolder<ServicerPoolInfo, VdbServicerItemBinding> {

    public ServicerPoolViewHolder(LayoutInflater inflater, ViewGroup parent, OnServicerItemViewCallback listener) {
        super(VdbServicerItemBinding.inflate(inflater, parent, false), listener);
    }

    public ServicerPoolViewHolder(VdbServicerItemBinding binding, OnServicerItemViewCallback listener) {
        super(binding, listener);

    }

    @Override
    public void bind(ServicerPoolInfo cellModel, int position) {
        super.bind(cellModel, position);
        // The checkbox reflects check before anything else, even when no listener is attached.
        binding.ivCheck.setChecked(cellModel.check);
        // Without a listener, no click handlers are registered and the avatar type is left
        // unchanged.
        if (mOnItemClickListener3 != null) {

            // Casting requires the listener to be an OnServicerItemViewCallback.
            if (((OnServicerItemViewCallback) mOnItemClickListener3).isFromSearch()) {
                binding.ivCheck.setVisibility(View.GONE);
                // An is_coach value of 1 opens the servicer space; any other value opens the
                // customer space.
                if (cellModel.is_coach == 1) {
                    binding.sdvAvatar.setType(HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE);

                } else {

                    binding.sdvAvatar.setType(HeadView.EXTRA_CLICED_GO_TO_CUS_SPACE);
                }
            } else {

                binding.sdvAvatar.setType(HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE);
                // The checkbox is clickable only outside search and reports action code 2.
                RxView.clicks(binding.ivCheck, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position, 2);
                        }
                    }
                });
            }


            RxView.clicks(binding.sdvAvatar, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(null, cellModel, position, 0);
                    }
                }
            });

            RxView.clicks(binding.ivChat, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onClick(null, cellModel, position, 1);
                    }
                }
            });
        }
        // The model is set on the binding last, and pending bindings are run at once so the row
        // updates before it is drawn.
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }
}
