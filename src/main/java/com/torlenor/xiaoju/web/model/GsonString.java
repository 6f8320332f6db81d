/*
 * Holds one text with no parsing or checks; value is null until setString is called.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A JSON value kept as its text (a dialog's enterData), handed back to the page as is.
 */
public class GsonString {

    private String value;

    public void setString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
