/*
 * Lists what a host screen offers to web-page code: banner tips, media and photo menus, home and
 * wait pages, saving images, permission checks, phone calls, video, and voice playback reported
 * through an AudioPlayerListener.
 */
package com.torlenor.xiaoju.web;

import com.torlenor.xiaoju.voice.callback.AudioPlayerListener;
import com.torlenor.xiaoju.web.model.WebPlayVoiceEntity;

public interface WebPageHost {

    void showBannerTips(String message);

    void showUpMediaMenu(String type);

    void showServerHomePage();

    void showCustomerHomePage();

    void showWaitGrabPage();

    void closeWaitGrabPage();

    void showPhotoMenu(String imgUrl, int index);

    void saveImageToPhoto(String imgUrl);

    void checkPermission(int type);

    void callPhone(String phoneNum);

    void playVideo(String url);

    void playVoice(WebPlayVoiceEntity entity, AudioPlayerListener listener);

    void stopVoice();

    /**
     * 打开左侧菜单
     */
    void showLeftMenu();

}
