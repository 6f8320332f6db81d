/*
 * A plain holder the pager fills for each tab. Every field is public and unchecked, so any of them
 * may be null until the pager or the tab sets it.
 */
package com.solnevel.beyond.model;

import android.os.Bundle;

import com.solnevel.beyond.host.PageTabHost;

/**
 * One tab of a pager: what it is (type, title, param), the data source the pager adapter made for
 * it (kept while the tab's view comes and goes) and the state its view saved.
 */
public class TabData<T> {

    public int type;

    public String title;

    public Bundle param;

    public T dataSource;

    public Bundle instanceState;

    /**
     * The page holding the pager; its tabs reach it as mPageHost.
     */
    public PageTabHost host;
}
