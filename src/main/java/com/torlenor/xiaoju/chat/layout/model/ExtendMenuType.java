/*
 * Distinct integer ids, one through eight, naming the extend menu entries of the chat layout.
 */
package com.torlenor.xiaoju.chat.layout.model;

public interface ExtendMenuType {

    int ITEM_PICTURE = 0x01;

    int ITEM_TAKE_PICTURE = 0x02;

    int ITEM_STORE = 0x03;

    int ITEM_LOCATION = 0x04;

    int ITEM_SERVICER = 0x05;

    int ITEM_VIDEO = 0x06;

    int ITEM_GIFT = 0x07;

    int ITEM_VIDEO_CHAT = 0x08;
}
