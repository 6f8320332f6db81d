package com.torlenor.xiaoju.chat.model;

/**
 * 消息类型
 */
public interface ChatMessageType {

    //文本
    int TXT = 0;

    //图片
    int IMAGE = 1;

    //位置
    int LOCATION = 2;

    //语音
    int VOICE = 3;

    //视频
    int VIDEO = 4;

    //气泡链接
    int SHARE = 5;

    //练习信息
    int ORDER = 6;

    //确认订单验证身份信息
    int CONFIRM_ORDER = 7;

    //礼物
    int GIFT = 8;

    //粉玫瑰
    int RED_FLOWER = 9;

    //视频聊天
    int VIDEO_CHAT = 10;
}
