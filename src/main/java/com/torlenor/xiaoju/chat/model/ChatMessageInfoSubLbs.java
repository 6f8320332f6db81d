/*
 * Holds four public strings with no behavior; callers set and read the fields directly.
 */
package com.torlenor.xiaoju.chat.model;

public class ChatMessageInfoSubLbs {
    public String loc_shop_name;
    public String loc_addr;
    public String long_lat;
    public String lbs_url;


}
