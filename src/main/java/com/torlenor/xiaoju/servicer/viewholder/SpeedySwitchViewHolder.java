/*
 * Binds the row that shows the current service city and an order settings entry from a
 * SpeedySwitch. Tapping the city button posts the city on RxBus under OBSERVABLE_FROM_SPEEDY_SPACE
 * for a subscriber to act on. Tapping the settings area opens the order_set page in a web
 * fragment.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.text.TextUtils;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.databinding.SpeedyQiangTuiBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.SpeedySwitch;

import io.reactivex.functions.Consumer;

public class SpeedySwitchViewHolder extends BaseVdbViewHolder<SpeedySwitch, SpeedyQiangTuiBinding> {
    public SpeedySwitchViewHolder(SpeedyQiangTuiBinding binding) {
        super(binding);
    }

    @Override
    public void bind(final SpeedySwitch cellModel, int position) {
        super.bind(cellModel, position);
        binding.grabCityBtn.setText(cellModel.service_city);
        // the list page (code 43) asks for the new service city
        RxView.clicks(binding.grabCityBtn, o -> RxBus.get().post(EventType.OBSERVABLE_FROM_SPEEDY_SPACE, cellModel.service_city));
        RxView.clicks(binding.grabOrderSetLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty order_set makes the tap do nothing.
                if(!TextUtils.isEmpty(cellModel.order_set)){
                    Navigator.goToWebFragment(cellModel.order_set);
                }
            }
        });

    }
}
