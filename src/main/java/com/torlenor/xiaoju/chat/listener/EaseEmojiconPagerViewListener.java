package com.torlenor.xiaoju.chat.listener;

import com.torlenor.xiaoju.chat.layout.model.EaseEmojicon;

/**
 * Callback from the paged emoticon view: it reports group and page changes so that an indicator
 * can follow the pager.
 */
public interface EaseEmojiconPagerViewListener {
    /**
     * on pager view inited
     */
    void onPagerViewInited(int groupCount, int firstGroupPageSize);

    /**
     * on current group position changed
     */
    void onGroupPositionChanged(int curGroupId, int curGroupMaxPageSize);

    /**
     * on pager item of group view inner pager position changed
     */
    void onGroupInnerPagePostionChanged(int curGroupId, int pagePostion);

    /**
     * on group pager position changed to
     */
    void onGroupPagePostionChangedTo(int page);

    /**
     * on group max page size changed
     */
    void onGroupMaxPageSizeChanged(int maxPageSize);

    /**
     * on bigEmoticonView expression clicked
     */
    void onExpressionClicked(EaseEmojicon emojicon);

    /**
     * on delete image clicked
     */
    void onDeleteImageClicked();

}
