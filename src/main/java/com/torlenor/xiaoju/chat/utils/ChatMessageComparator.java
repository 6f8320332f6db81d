package com.torlenor.xiaoju.chat.utils;

import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

import java.util.Comparator;

/**
 * Orders chat messages by mtime when both messages have a positive mtime, otherwise by ctime.
 */
public class ChatMessageComparator implements Comparator<ChatMessageCellModel> {

    @Override
    public int compare(ChatMessageCellModel o1, ChatMessageCellModel o2) {
        if (o1.getData().mtime <= 0 || o2.getData().mtime <= 0) {
            if (o1.getData().ctime <= 0 || o2.getData().ctime <= 0) {
                // When either ctime is zero or negative the pair is reported as "less" in both
                // directions, so the result depends on argument order.
                return -1;
            } else {
                if (o1.getData().ctime < o2.getData().ctime) {
                    return -1;
                } else if (o1.getData().ctime == o2.getData().ctime) {
                    return 0;
                } else {
                    return 1;
                }
            }
        } else {
            if (o1.getData().mtime < o2.getData().mtime) {
                return -1;
            } else if (o1.getData().mtime == o2.getData().mtime) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
