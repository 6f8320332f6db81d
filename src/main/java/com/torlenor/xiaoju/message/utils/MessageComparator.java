package com.torlenor.xiaoju.message.utils;

import com.torlenor.xiaoju.message.model.MessageCellModel;

import java.util.Comparator;

//消息从高到低排列
public class MessageComparator implements Comparator<MessageCellModel> {
    @Override
    public int compare(MessageCellModel o1, MessageCellModel o2) {
        // Newest first. mtime is used only when both sides have it above zero; otherwise ctime
        // when both have it.
        if (o1.getData().mtime > 0 && o2.getData().mtime > 0) {
            if (o1.getData().mtime > o2.getData().mtime) {
                return -1;
            } else if (o1.getData().mtime == o2.getData().mtime) {
                return 0;
            } else {
                return 1;
            }
        } else if (o1.getData().ctime > 0 && o2.getData().ctime > 0) {
            if (o1.getData().ctime > o2.getData().ctime) {
                return -1;
            } else if (o1.getData().ctime == o2.getData().ctime) {
                return 0;
            } else {
                return 1;
            }
        }

        // When neither time pair is usable the two items are treated as equal, whichever way
        // round the pair is compared.
        return 0;
    }
}
