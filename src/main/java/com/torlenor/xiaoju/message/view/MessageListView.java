/*
 * View contract for the paged message list, typed by its request model.
 */
package com.torlenor.xiaoju.message.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.message.model.MessageListRequest;

public interface MessageListView extends BasePagingListView<MessageListRequest> {

}
