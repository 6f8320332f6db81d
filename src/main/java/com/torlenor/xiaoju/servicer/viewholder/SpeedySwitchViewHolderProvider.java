/*
 * Creates and binds the city switch row for a list built from ViewHolderProvider entries.
 * onCreateViewHolder inflates SpeedyQiangTuiBinding and wraps it in the nested
 * SpeedyTuiViewHolder. That holder's bind puts the service city on the button and makes the order
 * settings area open the order_set page. Here the city button only gets its text; no click handler
 * is set on it.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solnevel.beyond.list.helper.ViewHolderProvider;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.SpeedyQiangTuiBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.SpeedySwitch;

import io.reactivex.functions.Consumer;

/**
 * Speedy切换按钮
 */
public class SpeedySwitchViewHolderProvider extends ViewHolderProvider<SpeedySwitch, SpeedySwitchViewHolderProvider.SpeedyTuiViewHolder> {

    @Override
    public SpeedyTuiViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself;
        // the parent is still passed so the layout params are built for it.
        return new SpeedyTuiViewHolder(SpeedyQiangTuiBinding.inflate(inflater, parent, false));
    }

    /**
     * Static so the holder keeps no reference to the provider instance.
     */
    public static class SpeedyTuiViewHolder extends BaseVdbViewHolder<SpeedySwitch, SpeedyQiangTuiBinding> {
        private static final String TAG = "SpeedyTuiViewHolder";
        public SpeedyTuiViewHolder(SpeedyQiangTuiBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final SpeedySwitch cellModel, int position) {
            super.bind(cellModel, position);
            binding.grabCityBtn.setText(cellModel.service_city);
            RxView.clicks(binding.grabOrderSetLayout, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Opening is skipped when order_set is empty, so the tap has no effect.
                    if(!TextUtils.isEmpty(cellModel.order_set)){
                        Navigator.goToWebFragment(cellModel.order_set);
                    }
                }
            });
        }

    }
}
