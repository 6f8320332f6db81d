/*
 * Binds a block of one or two notice banners loaded with Phoenix: two banners sit side by side at
 * a shared half width, while a single banner stretches across the row and the second view is
 * hidden. Sizes come from the display width and fixed 12 dp gaps. Tapping a banner opens its URL
 * in the web fragment when the URL is non-empty. An empty or null list, or one with more than two
 * entries, leaves the views as the last bind set them.
 */
package com.torlenor.xiaoju.servicer.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.databinding.VdbSpeedyNoticeBinding;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.servicer.model.SpeedyNoticeBlock;
import com.torlenor.xiaoju.servicer.model.SpeedyNoticeInfo;

import java.util.ArrayList;

public class SpeedyNoticeViewHolder extends BaseVdbViewHolder<SpeedyNoticeBlock, VdbSpeedyNoticeBinding> {

    /**
     * Display width less three 12 dp gaps, halved: on a 1080 px display at 3x density the 36 dp
     * become 108 px, giving (1080 - 108) / 2 = 486 px.
     */
    private int mItemWidth = (DensityUtil.getDisplayWidth(mContext)
            - DensityUtil.dipToPixels(mContext, 12 * 3))
            / 2;
    private int mItemHeight;


    public SpeedyNoticeViewHolder(VdbSpeedyNoticeBinding binding) {
        super(binding);
        // Height is 0.394 of the width, truncated: 486 * 0.394 = 191.48, so 191 px.
        mItemHeight = (int) (mItemWidth * 0.394);
    }

    @Override
    public void bind(SpeedyNoticeBlock speedyNoticeBlock, int position) {
        super.bind(speedyNoticeBlock, position);

        ArrayList<SpeedyNoticeInfo> banner = speedyNoticeBlock.banner;
        if (banner != null && banner.size() > 0) {

            if (banner.size() == 2) {
                final SpeedyNoticeInfo speedyNoticeInfo = banner.get(0);

                Phoenix.with(binding.sdvNotice)
                        .setWidth(mItemWidth)
                        .setHeight(mItemHeight)
                        .load(speedyNoticeInfo.img_url);

                final SpeedyNoticeInfo speedyNoticeInfo2 = banner.get(1);
                Phoenix.with(binding.sdvBlockedList)
                        .setWidth(mItemWidth)
                        .setHeight(mItemHeight)
                        .load(speedyNoticeInfo2.img_url);
                // Must be made visible again because an earlier one-banner bind of this recycled
                // view hides it.
                binding.sdvBlockedList.setVisibility(View.VISIBLE);

                // Both listeners are set anew on each bind so they capture this block's entries.
                binding.sdvNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (!TextUtils.isEmpty(speedyNoticeInfo.url)) {
                           Navigator.goToWebFragment(speedyNoticeInfo.url);
                       }
                    }
                });

                binding.sdvBlockedList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(speedyNoticeInfo2.url)) {
                            Navigator.goToWebFragment(speedyNoticeInfo2.url);
                        }
                    }
                });
            } else if (banner.size() == 1) {
                // A single banner spans the width minus two 12 dp margins. Local values keep the
                // shared half-width size intact for later two-banner binds.
                int itemWidth = (DensityUtil.getDisplayWidth(mContext)
                        - DensityUtil.dipToPixels(mContext, 12 * 2));

                // The ratio here is 0.4: with 24 dp as 72 px on a 1080 px display at 3x density,
                // the width is 1008 and the height 403.
                int itemHeight = (int) (itemWidth * 0.4);
                final SpeedyNoticeInfo speedyNoticeInfo = banner.get(0);

                Phoenix.with(binding.sdvNotice)
                        .setWidth(itemWidth)
                        .setHeight(itemHeight)
                        .load(speedyNoticeInfo.img_url);

                // The second view is hidden here; the two-banner branch shows it again.
                binding.sdvBlockedList.setVisibility(View.GONE);

                binding.sdvNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(speedyNoticeInfo.url)) {
                            Navigator.goToWebFragment(speedyNoticeInfo.url);
                        }
                    }
                });
            }
        }
    }
}
