/*
 * Callback that receives the Sign after a choice is made in a filter panel.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import com.torlenor.xiaoju.chat.sendstore.model.Sign;

public interface OnSelectListener {

    void getValue(Sign sign);
}
