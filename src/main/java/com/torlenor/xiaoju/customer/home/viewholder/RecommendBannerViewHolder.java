/*
 * Shows one BannerInfo through data binding and forwards taps to the customer home's handler,
 * passing the banner and the position it was bound at.
 */
package com.torlenor.xiaoju.customer.home.viewholder;

import android.view.View;

import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.customer.home.event.ClientHomeEventHandler;
import com.torlenor.xiaoju.customer.model.BannerInfo;
import com.torlenor.xiaoju.databinding.HomeBannerItemBinding;

/**
 * A banner of the customer home's banner strip; a tap reports the banner.
 */
public class RecommendBannerViewHolder extends BaseVdbViewHolder<BannerInfo, HomeBannerItemBinding> {

    private final ClientHomeEventHandler mEventHandler;

    public RecommendBannerViewHolder(HomeBannerItemBinding binding, ClientHomeEventHandler eventHandler) {
        super(binding);
        mEventHandler = eventHandler;
    }

    @Override
    public void bind(final BannerInfo cellModel, final int position) {
        super.bind(cellModel, position);
        binding.setModel(cellModel);
        // The binding is flushed now, so a recycled banner cell shows this banner before the next
        // frame.
        binding.executePendingBindings();
        // The listener is replaced on every bind and captures this cellModel and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no handler, taps are ignored.
                if (mEventHandler != null) {
                    mEventHandler.onBannerClicked(cellModel, position);
                }
            }
        });
    }
}
