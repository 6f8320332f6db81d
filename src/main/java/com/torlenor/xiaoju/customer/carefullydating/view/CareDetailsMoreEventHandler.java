/*
 * Single callback a "more" row fires so its owner can expand a truncated list.
 */
package com.torlenor.xiaoju.customer.carefullydating.view;

public interface CareDetailsMoreEventHandler {
    void onClickMore();
}
