/*
 * List item model carrying only a title string.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import com.solnevel.beyond.core.IModel;

public class StoreHistoryTitleModel implements IModel {
    public String title;
}
