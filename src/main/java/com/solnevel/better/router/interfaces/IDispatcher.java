package com.solnevel.better.router.interfaces;

import android.net.Uri;
import android.os.Bundle;

/**
 * 分发器接口
 */
public interface IDispatcher {
    /**
     * @param navigation 导航接口对象
     * @param uri        uri路由
     * @param bundle     参数
     */
    void dispatch(INavigation navigation, Uri uri, Bundle bundle);
}
