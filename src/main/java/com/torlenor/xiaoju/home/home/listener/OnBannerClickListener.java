/*
 * Callback fired when one banner item is clicked, with that banner and its position.
 */
package com.torlenor.xiaoju.home.home.listener;

import com.torlenor.xiaoju.customer.model.BannerInfo;

public interface OnBannerClickListener {

    void onBannerClicked(BannerInfo banner, int position);
}
