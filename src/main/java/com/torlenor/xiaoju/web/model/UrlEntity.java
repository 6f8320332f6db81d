/*
 * A plain holder with two public strings, param kept as text, and no behaviour.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A page to load: its URL and the form data posted with it.
 */
public class UrlEntity {
    public String url;
    public String param;
}
