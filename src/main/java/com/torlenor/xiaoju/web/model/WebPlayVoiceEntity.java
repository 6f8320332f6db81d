/*
 * A plain holder of three strings with no behaviour or checks.
 */
package com.torlenor.xiaoju.web.model;

/**
 * A voice a page asks to play: its id, its URL and the page function told of the play status.
 */
public class WebPlayVoiceEntity {
    public String id;
    public String url;
    public String statusFunc;
}
