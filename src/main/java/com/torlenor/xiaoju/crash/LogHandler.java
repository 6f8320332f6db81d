/*
 * Writes string messages to one file on whatever looper it is bound to, so file IO runs off the
 * caller's thread. With the default mode each new entry goes before the existing text; otherwise
 * entries are appended.
 */
package com.torlenor.xiaoju.crash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.facebook.fresco.helper.utils.StreamTool;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * @desc 写日志
 */
public class LogHandler extends Handler {

    /**
     * True selects the newest-first rewrite in writeDesc; false selects plain appending.
     */
    private boolean mDesc;

    private String mFilePath;

    public LogHandler(Looper looper, String filePath) {
        this(looper, filePath, true);
    }

    public LogHandler(Looper looper, String filePath, boolean desc) {
        super(looper);
        mFilePath = filePath;
        mDesc = desc;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with no payload are ignored, as are all messages when the path is null or
        // empty.
        if (msg != null && msg.obj != null && !TextUtils.isEmpty(mFilePath)) {
            String content = String.valueOf(msg.obj);
            if (mDesc) {
                writeDesc(content);
            } else {
                write(content);
            }
        }
    }


    /**
     * @param content 写入的内容
     * @desc 从上往下写
     */
    private void writeDesc(String content) {
        // The whole existing file is read into memory, put after the new content and written back.
        // Each entry therefore costs time and memory in proportion to the file's current size.
        try {
            FileWriter fw = null;
            File logFile = new File(mFilePath);
            byte buff[] = null;
            if (logFile.exists()) {
                buff = StreamTool.read(mFilePath);
            }
            StringBuffer sb = new StringBuffer();
            sb.append(content);
            if (buff != null && buff.length > 0) {
                // Both the read bytes and FileWriter use the platform default charset, so the
                // round trip keeps text intact.
                sb.append(new String(buff));
            }
            // Opened without append, so the file is truncated and replaced by the combined text.
            fw = new FileWriter(logFile);
            fw.write(sb.toString());
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param content 写入的内容
     * @desc 从下往上写
     */
    private void write(String content) {
        try {
            // The true flag opens the file in append mode, adding the content at the end.
            FileWriter fw = new FileWriter(new File(mFilePath), true);
            fw.write(content);
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
