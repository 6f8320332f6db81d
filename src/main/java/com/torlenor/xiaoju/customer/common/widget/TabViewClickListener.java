/*
 * Callback for a tab tap that receives the tapped tab view and its FilterSign.
 */
package com.torlenor.xiaoju.customer.common.widget;

import android.widget.RelativeLayout;

import com.torlenor.xiaoju.customer.common.model.FilterSign;

public interface TabViewClickListener {

    void onClickTab(RelativeLayout tabView, FilterSign sign);
}
