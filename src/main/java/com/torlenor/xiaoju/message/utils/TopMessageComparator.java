/*
 * Sorts message cells with larger pin times first. When either item is unpinned and both have an
 * mtime, it falls back to the newer mtime; otherwise it applies the rule in the existing comment.
 */
package com.torlenor.xiaoju.message.utils;

import com.torlenor.xiaoju.message.model.MessageCellModel;

import java.util.Comparator;

//置顶时间从高到低排列
public class TopMessageComparator implements Comparator<MessageCellModel> {
    @Override
    public int compare(MessageCellModel o1, MessageCellModel o2) {
        // A pin only wins outright over an unpinned item when an mtime is missing. For example, o1
        // with top_time 5 and mtime 10 against unpinned o2 with mtime 20 reaches the mtime branch,
        // so o2 sorts first.
        if (o1.getData().top_time > 0 && o2.getData().top_time > 0) {
            if (o1.getData().top_time > o2.getData().top_time) {
                return -1;
            } else if (o1.getData().top_time == o2.getData().top_time) {
                return 0;
            } else {
                return 1;
            }
        } else if (o1.getData().mtime > 0 && o2.getData().mtime > 0) {
            if (o1.getData().mtime > o2.getData().mtime) {
                return -1;
            } else if (o1.getData().mtime == o2.getData().mtime) {
                return 0;
            } else {
                return 1;
            }
        }

        // Mixed or missing times: pinned items first, then items that have an mtime.
        int pinned = Boolean.compare(o2.getData().top_time > 0, o1.getData().top_time > 0);
        if (pinned != 0) {
            return pinned;
        }
        return Boolean.compare(o2.getData().mtime > 0, o1.getData().mtime > 0);
    }
}
