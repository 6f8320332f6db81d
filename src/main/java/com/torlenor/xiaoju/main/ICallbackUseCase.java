/*
 * Declares UI callbacks for banner tips, wait-grab page state and reading the current page as a
 * string.
 */
package com.torlenor.xiaoju.main;

public interface ICallbackUseCase {
    void showBannerTips(String tips);
    void showWaitGrabPage(boolean show);
    void closeWaitGrabPage();
    void setWaitGrabOK(int orderId);
    void restGrabStatus();
    String getCurrentPage();
}
