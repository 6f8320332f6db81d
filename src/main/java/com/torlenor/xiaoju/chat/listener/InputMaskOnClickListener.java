/*
 * Callback for a click on the mask over the bottom input bar.
 */
package com.torlenor.xiaoju.chat.listener;

public interface InputMaskOnClickListener {
    /**
     * 点击聊天底部输入框的遮罩层
     */
    void onClickPrimaryMenuMask();
}
