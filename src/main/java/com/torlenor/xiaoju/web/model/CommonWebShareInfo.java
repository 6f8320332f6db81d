/*
 * The share data sits under a single field named data, matching the shape of the page's request.
 */
package com.torlenor.xiaoju.web.model;

import com.torlenor.xiaoju.customer.carefullydating.model.CommonSharePostData;

/**
 * A page's openShare request: what the share dialog shares.
 */
public class CommonWebShareInfo {
    public CommonSharePostData data;
}
