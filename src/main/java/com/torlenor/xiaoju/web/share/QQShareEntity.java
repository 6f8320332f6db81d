/*
 * A plain holder. QQShareActivity reads only data and closes at once when data is null.
 */
package com.torlenor.xiaoju.web.share;

/**
 * A QQ share: its kind (the share dialogs send 2), what it sends, and the page function told of
 * success.
 */
public class QQShareEntity {
    public int type;
    public QQShareData data;
    public String successFunc;
}
