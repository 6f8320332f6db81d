/*
 * Installs a process-wide uncaught-exception handler and sets up Bugly crash reporting. init
 * builds the handler, and the constructor installs it; then setBugly configures Bugly only inside
 * the main process. On a crash, uncaughtException writes the thread name and stack trace to
 * crashed.txt through LogWriterFile and sends the trace with Apis.sendCrashLog. It then passes the
 * crash on to the handler that was the default before this one.
 */
package com.torlenor.xiaoju.crash;

import android.content.Context;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.StreamTool;
import com.tencent.bugly.crashreport.CrashReport;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.Utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private LogWriterFile mLogWriterFile;
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    private CrashHandler(Context context) {
        // Captured before this instance replaces it, so every crash still reaches the previous
        // handler afterwards; a second init call would wrap the first instance in the same way.
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The application context is used, so the log writer does not hold on to an activity
        // passed to init.
        mLogWriterFile = new LogWriterFile(context.getApplicationContext(), "crashed.txt");
        // A handler set on a thread takes precedence over the default one, so the calling thread
        // is covered explicitly as well.
        Thread.currentThread().setUncaughtExceptionHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static void init(Context context) {
        CrashHandler crashHandler = new CrashHandler(context);
        crashHandler.setBugly(context);
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // Recording comes first because the saved handler may end the process. The file write only
        // posts a message to the log thread, so the write itself is asynchronous.
        buildErrorMessage(t, ex);
        mDefaultUncaughtExceptionHandler.uncaughtException(t, ex);
    }

    private void buildErrorMessage(Thread t, Throwable ex) {
        try {
            StringWriter stringWriter = new StringWriter();
            // The PrintWriter auto-flushes, so the StringWriter holds the full trace before
            // toString.
            ex.printStackTrace(new PrintWriter(stringWriter, true));
            String stackTrace = stringWriter.toString();
            mLogWriterFile.writer(t.toString() + "\n" + stackTrace);
            stringWriter.close();
            Apis.sendCrashLog(stackTrace);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setBugly(Context context) {
        try {
            String processName = Utils.getProcessName(context, android.os.Process.myPid());
            // Bugly is set up only when the process name equals the package name, which skips
            // secondary processes and the case where the name can't be found.
            if (processName != null && processName.equalsIgnoreCase(context.getPackageName())) {

                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
                strategy.setAppChannel(DeviceUtils.getChannel(context));
                // Reports are delayed by 30000 ms, that is 30 seconds after start.
                strategy.setAppReportDelay(30000);
                // The enclosing check already guarantees this comparison is true, so upload is
                // always enabled here.
                strategy.setUploadProcess(processName.equalsIgnoreCase(context.getPackageName()));

                strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

                    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                        MLog.i("CrashHandleCallback", "onCrashHandleStart");
                        Map<String, String> map = super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
                        // User id and nickname are added to the key-value map from the base
                        // callback, so each report carries them.
                        map.put("uid", String.valueOf(AppConfig.uid.get()));
                        map.put("nickname", String.valueOf(AppConfig.nickname.get()));
                        return map;
                    }

                    public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                        MLog.i("CrashHandleCallback", "onCrashHandleStart2GetExtraDatas");
                        try {
                            // When the agorasdk.log file exists, its raw bytes go with the report
                            // as extra data. Otherwise, or on a read error, null is returned.
                            String path = FileUtils.getLogPathDir(DatingApp.get(), "agorasdk.log");
                            if (FileUtils.exists(path)) {
                                return StreamTool.read(path);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });

                // The third argument is Bugly's debug flag, here off.
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
