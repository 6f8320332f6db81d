/*
 * Declares the callbacks a service home page sends to its handler: chat, share, video call,
 * gifting, wish and booking buttons, toolbar actions, and WeChat copy/buy actions.
 */
package com.torlenor.xiaoju.servicer.servicespace;

import com.torlenor.xiaoju.servicer.model.WxBuyBtn;

public interface ServiceHomePageEventHandler {

    void onClickChat();

    //分享
    void onShare();

    //视频通话
    void onCallVideo();

    void onJumpClick();

    void onChooseBtnClick();

    void onShowGiftPanel();

    /**
     * index identifies which wish button was tapped.
     */
    void onWishBtnClick(int index);

    //约TA
    void onYueBtnClick();

    void onOfflineUserClick();

    void onPublishOrder();

    void onActionRight();

    void onActionBack();

    void onVideoListClick();

    void onCopyWx(String wx);
    void onBuyWx(WxBuyBtn wxBuyBtn);
}
