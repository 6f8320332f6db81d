/*
 * Sends timestamped log entries to a file on a dedicated background thread. The constructor
 * resolves the path with FileUtils, starts a HandlerThread and binds a LogHandler to its looper.
 * writer posts each entry as a message, so callers never wait for file IO.
 */
package com.torlenor.xiaoju.crash;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Process;

import com.torlenor.xiaoju.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @desc 日志写入文件
 */
public class LogWriterFile {

    private HandlerThread mHandlerThread;

    private LogHandler mLogHandler;

    private SimpleDateFormat mDateFormat;

    public LogWriterFile(Context context, String filename) {
        // The default is true, meaning newest entries are written at the top of the file.
        this(context, filename, true);
    }

    public LogWriterFile(Context context, String filename, boolean desc) {
        String filePath = FileUtils.getLogPathDir(context, filename);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        mHandlerThread = new HandlerThread("Log-record-thread", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which waits until the looper exists.
        mHandlerThread.start();
        mLogHandler = new LogHandler(mHandlerThread.getLooper(), filePath, desc);
    }

    public void writer(String log) {
        // Entries take the form "timestamp\nlog\n", for example "2000-01-01 12:00:00\ntext\n".
        mLogHandler.obtainMessage(0, mDateFormat.format(new Date()) + "\n" + log + "\n").sendToTarget();
    }

}
