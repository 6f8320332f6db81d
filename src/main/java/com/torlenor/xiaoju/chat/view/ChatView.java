/*
 * Callbacks a chat screen implements on top of paged list loading keyed by ChatMessageListRequest,
 * receiving distance sync, video-call info, gift money, scroll-to-bottom, price-changed and
 * FirstPayAlert dialogs.
 */
package com.torlenor.xiaoju.chat.view;

import com.solnevel.beyond.view.BasePagingListView;
import com.torlenor.xiaoju.chat.model.ChatMessageListRequest;
import com.torlenor.xiaoju.chat.model.DistanceInfo;
import com.torlenor.xiaoju.customer.model.FirstPayAlert;
import com.torlenor.xiaoju.customer.model.PriceChanged;
import com.torlenor.xiaoju.network.model.CallbackInfo;

public interface ChatView extends BasePagingListView<ChatMessageListRequest> {

    void onSyncDistance(DistanceInfo data);

    void onCallVideoChat(CallbackInfo data);

    void updateGiftMoney(String giftMoney);

    void onViewScrollToBottom();

    void showPriceChangedDialog(PriceChanged priceChanged);

    void showChongDialog(FirstPayAlert firstPayAlert);
}
