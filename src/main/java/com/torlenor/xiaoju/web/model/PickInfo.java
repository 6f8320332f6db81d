/*
 * A plain holder with two public fields and no behaviour or checks.
 */
package com.torlenor.xiaoju.web.model;

/**
 * The choice picked (its index and text), as handed back to the page.
 */
public class PickInfo {
    public int index;
    public String value;
}
