/*
 * Declares what an event notifier needs from its host: a Handler, a video-chat page check, and
 * toggles for the home and wait-grab pages.
 */
package com.torlenor.xiaoju.main;

import android.os.Handler;

public interface INotifyEventUseCase {
    boolean currentVideoChatPage();
    Handler getHandler();
    void showCustomerHomePage(boolean show);
    void showServerHomePage(boolean show);
    void showWaitGrabPage(boolean show);
    void setWaitGrabOK(int orderId);
}
