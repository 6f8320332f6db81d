/*
 * An immutable pair, set once in the constructor, naming a queued page and the list index where
 * its items start.
 */
package com.solnevel.beyond.model;

/**
 * The url of one page and the item count the list had when that page was queued, i.e. where its
 * items begin.
 */
public class UrlOffsetPair {

    public final int offset;

    public final String url;

    public UrlOffsetPair(int offset, String url) {
        this.offset = offset;
        this.url = url;
    }
}
