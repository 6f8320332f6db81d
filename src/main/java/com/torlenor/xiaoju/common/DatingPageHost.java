/*
 * Declares, on top of PageFragmentHost, what a page host must offer: switching to the customer or
 * server home page, showing, closing and querying the wait-for-grab page and resetting its state,
 * handing out the main and release configuration, and showing the splash page.
 */
package com.torlenor.xiaoju.common;

import com.solnevel.beyond.host.PageFragmentHost;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;

public interface DatingPageHost extends PageFragmentHost {

    /**
     * 展示主界面用户页面
     */
    public void showCustomerHomePage(boolean init);

    /**
     * 展示主界面达人页面
     */
    public void showServerHomePage(boolean init);

    /**
     * 等待抢单
     */
    public void showWaitGrabPage(boolean showTip);

    /**
     * 关闭等待页面
     */
    public void closeWaitGrabPage();

    /**
     * 是否处于等待抢单状态
     */
    public boolean isWaitGrabPage();

    /**
     * 重置所有状态
     */
    public void restGrabStatus();

    public void setWaitGrabOK(int isOk);

    /**
     * 获取主界面配置信息
     */
    public MainInfo getMainConfig();

    /**
     * 获取发布界面所有展示的配置信息
     */
    public ReleaseConfig getReleaseConfig();

    /**
     * 展示开屏闪页
     */
    public void showSplashPage();
}
