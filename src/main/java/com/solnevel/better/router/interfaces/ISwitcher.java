package com.solnevel.better.router.interfaces;

import android.net.Uri;
import android.os.Bundle;

public interface ISwitcher<T> {

    /**
     * @param uri    uri对象
     * @param bundle 路由参数Bundle
     * @return 实例对象
     */
    T generateInstance(Uri uri, Bundle bundle);

    /**
     * The name here is what a navigator would compare against getCurrentPage.
     */
    String getPageName();

    /**
     * Switch to page(Or display information)
     *
     * @param navigation 更新容器
     * @param uri        uri对象
     * @param bundle     路由参数Bundle
     */
    void switchTo(INavigation<T> navigation, Uri uri, Bundle bundle);
}
