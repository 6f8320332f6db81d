package com.torlenor.xiaoju.customer.model;

import com.torlenor.xiaoju.network.model.BaseInfo;

/**
 * The model of the customer's space edit page: the page edits the CusSpaceInfo it was given, so
 * this carries only the reply's envelope.
 */
public class CusSpaceEditInfo extends BaseInfo {
}
