package com.torlenor.xiaoju.web.share;

/**
 * What a QQ share sends: title, text, image, the page it opens, and the share id reported back.
 */
public class QQShareData {
    public String share_id;
    public String title;
    public String content;
    public String img_path;
    public String jump_url;
}
