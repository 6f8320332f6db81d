/*
 * Delegate-order screen contract built on PubView for DelegateOrderInfo, redeclaring the callback
 * that receives the server addresses of uploaded images and the hide-loading callback.
 */
package com.torlenor.xiaoju.order.view;

import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.order.delegate.PubView;
import com.torlenor.xiaoju.order.model.DelegateOrderInfo;

import java.util.ArrayList;

public interface DelegateOrderView extends PubView<DelegateOrderInfo> {

    /**
     * 图片上传完成返回图片地址（图片的服务器地址）
     *
     * @param photoList 修改后的图片列表
     */
    @Override
    void refreshPhotos(ArrayList<UpImgInfo> photoList);

    /**
     * 隐藏加载
     */
    @Override
    void hideProgressDlg();
}
