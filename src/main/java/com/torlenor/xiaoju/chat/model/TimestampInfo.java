/*
 * Holds one time string and implements IModel; unlike its neighbours, it is not Parcelable.
 */
package com.torlenor.xiaoju.chat.model;

import com.solnevel.beyond.core.IModel;

/**
 * 消息发送时间模型
 */
public class TimestampInfo implements IModel {
    public String time;
}
