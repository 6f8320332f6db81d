/*
 * A plain holder with two public strings and no behaviour or checks.
 */
package com.torlenor.xiaoju.web.model;

/**
 * The province (first) and city (second) picked, as handed back to the page.
 */
public class ReturnCityInfo {
    public String first;
    public String second;
}
