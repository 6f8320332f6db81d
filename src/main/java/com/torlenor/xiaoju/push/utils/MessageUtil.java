/*
 * Converts a message length to and from the two-byte big-endian header that the protocol puts
 * before each message.
 */
package com.torlenor.xiaoju.push.utils;

public class MessageUtil {
    /**
     * 请求或接收到的消息，协议要求头部是消息长度的二进制，这里获取的消息长度，不包括头部
     */
    public static int getMsgLength(byte[] buff) {
        // The high byte comes first, so bytes 0x01 and 0x2C give 256 + 44 = 300; masking with 255
        // stops negative bytes from sign-extending.
        return ((buff[0] & 255) << 8) | (buff[1] & 255);
    }

    /**
     * 发送消息前，获取协议上的头部字节数组
     */
    public static byte[] getSendMsgHeader(int length) {
        return new byte[]{
                (byte) ((length >> 8) & 0xFF),
                (byte) (length & 0xFF)};
    }
}
