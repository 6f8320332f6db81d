/*
 * Queues outgoing socket messages and writes them to the stream on its own thread. Callers add
 * text through send or the heartbeat, kickout and background helpers, and these calls only
 * enqueue. run takes each entry in arrival order, writes a header built by MessageUtil from the
 * UTF-8 byte count, then writes the bytes and flushes. sendHeart raises a heartbeat counter, and
 * cleanHeartTimes resets it. Interrupting the thread ends the loop, closes the stream and drops
 * any unsent messages.
 */
package com.torlenor.xiaoju.push;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.push.model.SendMessageEntity;
import com.torlenor.xiaoju.push.utils.MessageUtil;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class SendMessageThread extends Thread {
    public static final String TAG = "ReceiverPushMessageService";
    private static final String SEND_MSG_HEART = "HEART";
    private static final String SEND_MSG_KICKOUT = "KICKOUT";
    /**
     * The trailing comma separates the flag from the state number, so state 1 is sent as
     * BACKGROUND,1.
     */
    private static final String SEND_MSG_BACKGROUND = "BACKGROUND,";

    /**
     * Holds at most 256 entries, and add throws IllegalStateException instead of blocking when the
     * queue is full.
     */
    private final ArrayBlockingQueue<SendMessageEntity> mMessageQueue = new ArrayBlockingQueue<>(256);    // 缓存待发送的消息
    private final BufferedOutputStream mOutputStream;
    public int mHeartTimes = 0;

    public SendMessageThread(OutputStream out) {
        mOutputStream = new BufferedOutputStream(out);
    }

    /**
     * Only enqueues the message. A write error shows up later only as a log line in run.
     */
    public void send(String msg) {
        MLog.i(TAG, "add msg to queue : " + msg);
        mMessageQueue.add(new SendMessageEntity(msg));
    }

    public void sendHeart() {
        send(SEND_MSG_HEART);
        // The count rises when the heartbeat is queued, before it is written.
        mHeartTimes++;
    }

    public void sendKickout() {
        send(SEND_MSG_KICKOUT);
    }

    public void sendBackgroundFlag(int state) {
        send(SEND_MSG_BACKGROUND + state);
    }

    public void cleanHeartTimes() {
        mHeartTimes = 0;
    }

    public int getHeartTimes() {
        return mHeartTimes;
    }

    @Override
    public void run() {
        try {
            // Thread.interrupted clears the flag, so an interrupt that arrives between messages
            // exits the loop here.
            while (!Thread.interrupted()) {
                try {
                    // Blocks until a message is queued. An interrupt while it waits throws and
                    // breaks the loop.
                    SendMessageEntity sendMessage = mMessageQueue.take();
                    try {
                        MLog.i(TAG, "sending msg : " + sendMessage.msg);
                        byte[] msgBytes = sendMessage.getSendMsgBytes();
                        // The header is sized from the encoded byte length, not the string length.
                        // For example, two Chinese characters become six UTF-8 bytes.
                        mOutputStream.write(MessageUtil.getSendMsgHeader(msgBytes.length));
                        mOutputStream.write(msgBytes);
                        // Flushes after every message so the buffered stream does not hold it
                        // back.
                        mOutputStream.flush();
                    } catch (IOException e) {
                        // A failed write is logged and that message is dropped, and the loop moves
                        // on to the next one.
                        MLog.i(TAG, "send msg exception" + e.getMessage());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } finally {
            try {
                // Closing the buffered stream also closes the stream it wraps.
                mOutputStream.close();
                mMessageQueue.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
