package com.torlenor.xiaoju.chat.utils;

import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;

import java.util.Comparator;

/**
 * Orders chat messages by mtime; a message without a positive mtime is placed by its ctime.
 */
public class ChatMessageComparator implements Comparator<ChatMessageCellModel> {

    @Override
    public int compare(ChatMessageCellModel o1, ChatMessageCellModel o2) {
        if (o1.getData().mtime <= 0 || o2.getData().mtime <= 0) {
            // A message without a positive mtime takes its ctime as its time, so each message has
            // one time and the order stays consistent across a list.
            long time1 = o1.getData().mtime > 0 ? o1.getData().mtime : o1.getData().ctime;
            long time2 = o2.getData().mtime > 0 ? o2.getData().mtime : o2.getData().ctime;
            if (time1 < time2) {
                return -1;
            } else if (time1 == time2) {
                return 0;
            } else {
                return 1;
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
