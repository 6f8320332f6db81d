package com.torlenor.xiaoju.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.callback.AccountException;
import com.torlenor.xiaoju.chat.utils.NotificationUtils;
import com.torlenor.xiaoju.chat.utils.ServiceUtils;
import com.torlenor.xiaoju.common.model.SocketConfig;
import com.torlenor.xiaoju.push.model.SocketMsg;
import com.torlenor.xiaoju.push.utils.MessageUtil;
import com.torlenor.xiaoju.push.utils.SocketConfigUtil;
import com.torlenor.xiaoju.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * 推送消息接收服务
 */
public class ReceiverPushMessageService extends Service {

    private static final String TAG = "ReceiverPushMessageService";
    private ConnectionThread mConnectionThread;
    private boolean isRegisterReceiver;
    private boolean isLogin;

    private long retryTimeRange;
    private int retryCount;

    private BroadcastReceiver mConnectivityChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 重连
            MLog.i(TAG, "-->mConnectivityChanged onReceive");
            connectIfNecessary();
        }
    };

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        MLog.i(TAG, "==================Start Service===============\n\n");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //适配兼容
            Intent intent = new Intent("com.torlenor.xiaoju.MainActivity"); //点击通知的行为
            Notification notification = NotificationUtils.createNotification(this, "消息接收服务", "正在运行", R.drawable.ic_launcher, intent);
            startForeground(13691, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MLog.i(TAG, "-->onStartCommand");
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        MLog.i(TAG, "action: " + action);
        if ("com.torlenor.xiaoju.message.push.service.SOCKET_CONFIG".equals(action)) {
            SocketConfig config = intent.getParcelableExtra("socket_config");
            MLog.i(TAG, "ACTION_SOCKET_CONFIG config: " + config.toString());
            SocketConfigUtil socketConfigUtil = SocketConfigUtil.getInstance();
            MLog.i(TAG, "isConfigSync = " + socketConfigUtil.isConfigSync());
            if (socketConfigUtil.isConfigSync() == false) {
                SocketConfigUtil.getInstance().updateConnectConfig(config);
                start();
            } else {

                String loginStr = socketConfigUtil.getLoginString();
                MLog.i(TAG, "config.loginString: " + config.loginString);
                MLog.i(TAG, "loginStr: " + loginStr);

                if (!TextUtils.equals(config.loginString, loginStr)) {
                    // 更新数据
                    SocketConfigUtil.getInstance().updateConnectConfig(config);
                    MLog.i(TAG, "loginString change restart()");
                    restart();

                } else {
                    start();
                }

            }

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.KEEP_ALIVE")) {
            //发送心跳包
            sendKeepAlive();

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.RECONNECT")) {
            //重连
            MLog.i(TAG, "receive SOCKET_RECONNECT_ACTION and restart service");
            restart();

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.STOP_SERVICE")) {
            //停止服务
            SocketConfigUtil.getInstance().clean();
            stopSelf();

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.KICKOUT")) {
            //踢下线
            RxBus.get().post(new AccountException(-1, "您的账号已在其他设备上登录，请注意您的账号安全"));
            SocketConfigUtil.getInstance().clean();
            stopSelf();

            // 服务器心跳
        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.HEART")) {
            MLog.e(TAG, "receive heart feedback action");
            // 重置心跳次数
            if (mConnectionThread != null) {
                MLog.i(TAG, "-->cleanHeartTimes()");
                mConnectionThread.cleanHeartTimes();
            }

            //重新登录
        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.RELOGIN")) {
            MLog.i(TAG, "-->SOCKET_RELOGIN_ACTION");

            if (available()) {
                mConnectionThread.sendLoginToken();
            }

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.LOGIN_SUCCESS")) {
            MLog.i(TAG, "-->connect Socket Success");

            if (retryTimeRange == 0) {
                retryTimeRange = System.currentTimeMillis();
            }
            retryCount++;

            //登录成功
            isLogin = true;

            Intent broadcastIntent = new Intent("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
            broadcastIntent.putExtra("type", DatingPushMessageReceiver.SYNC_MESSAGE_DATA);
            getApplicationContext().sendBroadcast(broadcastIntent);

            if (available()) {
                MLog.i(TAG, "-->startKeepAlive");
                mConnectionThread.startKeepAlives();
            }

            // 更新配置
        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.CONFIG_NEED_UPDATE")) {
            Intent broadcastIntent = new Intent("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
            broadcastIntent.putExtra("type", DatingPushMessageReceiver.UPDATE_SOCKET_CONFIG);
            getApplicationContext().sendBroadcast(broadcastIntent);

        } else if (intent.getAction().equals("com.torlenor.xiaoju.message.push.service.HIDE_MESSAGE")) {
            boolean hideMessage = intent.getBooleanExtra("hideMessage", false);
            MLog.i(TAG, "hideMessage = " + hideMessage);
            SocketConfigUtil socketConfigUtil = SocketConfigUtil.getInstance();
            socketConfigUtil.setHideMessageDetail(hideMessage);

        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 重启线程
     */
    private synchronized void restart() {
        MLog.e(TAG, "--->restart()");
        stopConnect();

        // 1秒后再开启服务
        MLog.i(TAG, "1 second later and will restart service ,please wait....");
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        start();
    }

    /**
     * 启动线程
     */
    private synchronized void start() {
        MLog.i(TAG, "start() isLogin: " + isLogin);
        if (available()) {
            MLog.i(TAG, "attempt to start socket that is already active");

            // 发送心跳包
            MLog.i(TAG, "send keep alive package");
            mConnectionThread.sendKeepAlive();

            Intent intent = new Intent("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
            intent.putExtra("type", DatingPushMessageReceiver.AGORA_KEEP_ALIVE);
            getApplicationContext().sendBroadcast(intent);

        } else {
            MLog.i(TAG, "start socket service and isRegisterReceiver = " + isRegisterReceiver);
            // 第一次start，注册监听
            if (!isRegisterReceiver) {
                isRegisterReceiver = true;
                registerReceiver(mConnectivityChanged, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                // 判断是否需要重连
                connectIfNecessary();
            }
        }
    }

    /**
     * 停止连接线程
     */
    private synchronized void stopConnect() {
        MLog.i(TAG, "-->stopConnect()");
        isLogin = false;
        if (isRegisterReceiver) {
            unregisterReceiver(mConnectivityChanged);
            isRegisterReceiver = false;
        }
        if (mConnectionThread != null) {
            mConnectionThread.stopKeepAlives();
            mConnectionThread.interrupt();
            mConnectionThread = null;
        }

        MLog.i(TAG, "isLogin = " + isLogin);
        MLog.i(TAG, "isRegisterReceiver = " + isRegisterReceiver);
        MLog.i(TAG, "mConnectionThread = " + mConnectionThread);
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "======================Service onDestroy===========================");
        MLog.i(TAG, "Service destroyed isLogin = " + isLogin);
        stopConnect();
        stopForeground(true);
    }

    private synchronized void connectIfNecessary() {
        MLog.i(TAG, String.format("Network connect status %s ", Utils.isNetworkAvailable()));
        if (Utils.isNetworkAvailable()) {

            // 限制一分钟内的重连次数
            long time = System.currentTimeMillis() - retryTimeRange;
            if (time < 60 * 1000) {
                if (retryCount > 10) {
                    return;
                }
            } else {
                retryTimeRange = 0;
                retryCount = 0;
            }

            MLog.i(TAG, String.format("isLogin is %s mConnectionThread is %s", isLogin, mConnectionThread));
            if (!isLogin && mConnectionThread == null) {
                SocketConfigUtil socketConfigUtil = SocketConfigUtil.getInstance();
                MLog.i(TAG, "socketConfigUtil.isConfigSync() = " + socketConfigUtil.isConfigSync());
                if (socketConfigUtil.isConfigSync()) {
                    MLog.e(TAG, "-->new Connection Thread");
                    mConnectionThread = new ConnectionThread(socketConfigUtil.getHost(), socketConfigUtil.getPort(), socketConfigUtil.getTimeout());
                    mConnectionThread.start();

                } else {
                    MLog.e(TAG, "client has not got host and ip for socket, request config by net.");
                    Intent intent = new Intent("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
                    intent.putExtra("type", DatingPushMessageReceiver.UPDATE_SOCKET_CONFIG);
                    getApplicationContext().sendBroadcast(intent);
                }

            }
        }
    }

    private synchronized void sendKeepAlive() {
        MLog.i(TAG, "-->sendKeepAlive()");
        MLog.i(TAG, String.format("isLogin is %s mConnectionThread is %s", isLogin, mConnectionThread));
        if (available()) {
            MLog.e(TAG, "send heart data...");
            mConnectionThread.sendKeepAlive();
            Intent intent = new Intent("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
            intent.putExtra("type", DatingPushMessageReceiver.AGORA_KEEP_ALIVE);
            getApplicationContext().sendBroadcast(intent);
        } else {
            MLog.i(TAG, "-->restart()");
            restart();
        }
    }

    private synchronized boolean available() {
        return isLogin && mConnectionThread != null;
    }


    static class ConnectionThread extends Thread {
        private static final String TAG = "ReceiverPushMessageService";
        private final Socket mSocket;
        private final String mHost;
        private final int mPort;
        private SendMessageThread mSendMessageThread;
        private int mConnectTimeout;

        private static final long KEEP_HEART_DELAY_INTERVAL = 60 * 1000L; //1 min
        private static final int MAX_PACKET_BODY_LENGTH = 64 * 1024;

        ConnectionThread(String host, int port, int connectTimeout) {
            mHost = host;
            mPort = port;
            mConnectTimeout = connectTimeout;
            mSocket = new Socket();
        }

        @Override
        public void interrupt() {
            super.interrupt();
            // 关闭socket,让线程的未决阻塞操作跑出异常，以便线程退出
            try {
                mSocket.close();
            } catch (IOException ex) {
            }
        }

        @Override
        public void run() {
            try {
                stopKeepAlives();
                mSocket.setKeepAlive(true);
                mSocket.setReceiveBufferSize(65536 * 32 + 64);
                mSocket.setSendBufferSize(256 * 1024 + 8);
                //连接远程服务器
                mSocket.connect(new InetSocketAddress(mHost, mPort), mConnectTimeout);

                MLog.i(TAG, "connection: " + mSocket.getInetAddress() + ":" + mPort);
                // 创建一个发送消息线程
                mSendMessageThread = new SendMessageThread(mSocket.getOutputStream());
                mSendMessageThread.start();

                MLog.i(TAG, "-->sendLoginToken()");
                sendLoginToken();
                BufferedInputStream mInputStream = new BufferedInputStream(mSocket.getInputStream());
                byte[] headData = new byte[2];
                while (!isInterrupted()) {
                    //循环处理消息
                    MLog.i(TAG, "waitting for read msg");
                    int headLength = mInputStream.read(headData);
                    if (headLength == 1) {
                        int secondByte = mInputStream.read();
                        if (secondByte < 0) {
                            headLength = -1;
                        } else {
                            headData[1] = (byte) secondByte;
                            headLength = 2;
                        }
                    }
                    MLog.i(TAG, "head length : " + headLength + "  " + Arrays.toString(headData));
                    if (headLength < 1) {
                        if (headLength == -1) {
                            MLog.i(TAG, "Socket is dead ...");
                            break;
                        } else {
                            MLog.i(TAG, "Socket head <1");
                            continue;
                        }
                    } else {
                        int msgLen = MessageUtil.getMsgLength(headData);
                        MLog.i(TAG, "body length = " + msgLen);
                        if (msgLen < 0 || msgLen > MAX_PACKET_BODY_LENGTH) {
                            throw new IOException("Invalid body length: " + msgLen);
                        }
                        byte[] byteBuffer = new byte[msgLen];
                        int realReadLength = 0;
                        while (realReadLength < msgLen) {
                            int readLength = mInputStream.read(
                                    byteBuffer, realReadLength, msgLen - realReadLength);
                            // 读取消息体时连接已断开
                            if (readLength < 0) {
                                throw new IOException("Socket is dead ...");
                            }
                            realReadLength += readLength;
                        }
                        //解析二进制
                        String msg = new String(byteBuffer, "UTF-8");
                        MLog.i(TAG, "recevice msg : " + msg);
                        // 是否处于特殊情况 如果是则不进行数据消息分发
                        if (!handlerMsgHeader(msg)) {
                            dispatchMessage(msg);
                        }
                        continue;
                    }
                }

            } catch (final IOException ex) {
                MLog.e(TAG, "socket read exception:" + ex.toString());

            } finally {
                try {
                    mSocket.close();
                } catch (IOException ex) {
                    MLog.e(TAG, "finally socket read exception " + ex.toString());
                }

                synchronized (this) {
                    if (mSendMessageThread != null) {
                        // 关闭发送消息线程
                        mSendMessageThread.interrupt();
                        mSendMessageThread = null;
                    }
                }

                MLog.i(TAG, "isInterrupted = " + isInterrupted());
                if (!isInterrupted()) {
                    // 只有非自己Interrupt行为，才需要进入断线重连的逻辑
                    MLog.e(TAG, "-->reconnect service");
                    startService("com.torlenor.xiaoju.message.push.service.RECONNECT");
                }
            }
        }

        private void dispatchMessage(String msg) {
            SocketMsg socketMsg = createSocketMsg(msg);
            MLog.e(TAG, socketMsg.toString());
            if (!(TextUtils.isEmpty(socketMsg.action) || TextUtils.isEmpty(socketMsg.type))) {

                if (TextUtils.equals("msg", socketMsg.type)) {
                    socketMsg.hintMessage = SocketConfigUtil.getInstance().hasHideMessageDetail();
                }

                if (Utils.inMainProcess()) {
                    // 主进程活着
                    MLog.e(TAG, "app主进程活着");
                    sendBroadcast(socketMsg);

                } else {
                    // 主进程挂了
                    MLog.e(TAG, "app主进程已挂，我还活着");
                    NotifyManager.sendNotify(socketMsg);
                }
            }
        }

        private void sendBroadcast(SocketMsg socketMsg) {
            try {
                Context context = DatingApp.get().getApplicationContext();
                Class clazz = Class.forName("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
                Intent intent = new Intent(context, clazz);
                intent.setAction("com.torlenor.xiaoju.push.DatingPushMessageReceiver");
                intent.putExtra("type", DatingPushMessageReceiver.MESSAGE);
                intent.putExtra("SocketMsg", socketMsg);
                context.sendOrderedBroadcast(intent, null);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        private SocketMsg createSocketMsg(String msg) {
            SocketMsg socketMsg = new SocketMsg();
            if (msg.contains(":")) {
                if ("NOTIFY".equalsIgnoreCase(msg.substring(0, msg.indexOf(":")))) {
                    socketMsg.action = "NOTIFY";
                    //截取类型
                    String temp = msg.substring(msg.indexOf(":") + 1);
                    int typeEnd = temp.indexOf(",");
                    if (typeEnd < 0) {
                        return socketMsg;
                    }
                    String type = temp.substring(0, typeEnd);
                    //截取uid
                    temp = temp.substring(typeEnd + 1);
                    int uidEnd = temp.indexOf(",");
                    if (uidEnd < 0) {
                        return socketMsg;
                    }
                    socketMsg.type = type;
                    socketMsg.uid = temp.substring(0, uidEnd);
                    //截取内容
                    temp = temp.substring(uidEnd + 1);
                    socketMsg.content = temp;

                } else if ("ACTION".equalsIgnoreCase(msg.substring(0, msg.indexOf(":")))) {
                    String temp = msg.substring(msg.indexOf(":") + 1);
                    socketMsg.action = "ACTION";
                    socketMsg.type = "TYPING";
                    socketMsg.content = temp.substring((temp.indexOf(":") + 1));

                }
            }
            return socketMsg;
        }

        /**
         * 处理消息头
         *
         * @param msg 消息内容
         * @return true:已处理，不分发数据 false:需要分发数据
         */
        private synchronized boolean handlerMsgHeader(String msg) {
            if (msg == null || msg.length() < 1) {
                return true;
            }

            //去除NULL字符
            if (msg.charAt(msg.length() - 1) == '\u0000') {
                msg = msg.substring(0, msg.length() - 1);
            }

            String[] args = msg.split(":");

            if (args[0] == null) {
                return true;
            }

            if ("LOGIN_OK".equals(args[0])) {
                //LOGIN_OK
                startService("com.torlenor.xiaoju.message.push.service.LOGIN_SUCCESS");
                return true;
            }

            if (args[0].equals("USER_ERROR") || //USER_ERROR
                    args[0].equals("AUTH_ERROR")) { //AUTH_ERROR
                // 退出登录，关闭线程
                startService("com.torlenor.xiaoju.message.push.service.STOP_SERVICE");
                return true;
            } else if (args[0].equals("RELOGIN_REQUEST")) {
                // 尝试登录
                startService("com.torlenor.xiaoju.message.push.service.RELOGIN");
                return true;
            } else if (args[0].equals("HEART")) {
                //服务器接收到心跳回执
                startService("com.torlenor.xiaoju.message.push.service.HEART");
                return true;
            } else if (args[0].equals("KICKOUT")) {
                //踢下线
                startService("com.torlenor.xiaoju.message.push.service.KICKOUT");
                return true;
            } else if (args[0].equals("CLOSE_PUSH")) {
                //服务器关闭push推送功能
                startService("com.torlenor.xiaoju.message.push.service.STOP_SERVICE");
                return true;
            } else if (args[0].equals("CONNECTION_FULL")) {
                //连接数达到上限
                startService("com.torlenor.xiaoju.message.push.service.STOP_SERVICE");
                return true;
            }

            return false;
        }

        private void startKeepAlives() {
            MLog.e(TAG, String.format("start keep alives repeat %s s.", KEEP_HEART_DELAY_INTERVAL / 1000));
            Context context = DatingApp.get().getApplicationContext();
            Intent i = new Intent();
            i.setClass(context, ReceiverPushMessageService.class);
            i.setAction("com.torlenor.xiaoju.message.push.service.KEEP_ALIVE");
            PendingIntent pi = PendingIntent.getService(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmMgr != null) {
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                        KEEP_HEART_DELAY_INTERVAL, pi);
            }
        }

        private void stopKeepAlives() {
            MLog.i(TAG, "stop keep alives...");
            Context context = DatingApp.get().getApplicationContext();
            Intent i = new Intent();
            i.setClass(context, ReceiverPushMessageService.class);
            i.setAction("com.torlenor.xiaoju.message.push.service.KEEP_ALIVE");
            PendingIntent pi = PendingIntent.getService(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmMgr != null) {
                alarmMgr.cancel(pi);
            }
        }

        // send heart
        private void sendKeepAlive() {
            if (mSendMessageThread != null) {
                MLog.i(TAG, "mSendMessageThread.getHeartTimes() = " + mSendMessageThread.getHeartTimes());
                if (mSendMessageThread.getHeartTimes() > 0) {
                    try {
                        mSocket.close();
                    } catch (IOException ex) {
                    }
                } else {
                    mSendMessageThread.sendHeart();
                }
            }
        }

        // send token
        private void sendLoginToken() {
            //登录Token
            String loginString = SocketConfigUtil.getInstance().getLoginString();
            sendMsg(loginString);
        }

        /**
         * 发送消息
         */
        private void sendMsg(String msg) {
            SendMessageThread sendMessageThread = mSendMessageThread;
            if (sendMessageThread != null) {
                sendMessageThread.send(msg);
            }
        }

        // 服务器心跳
        private void cleanHeartTimes() {
            SendMessageThread sendMessageThread = mSendMessageThread;
            if (sendMessageThread != null) {
                sendMessageThread.cleanHeartTimes();
            }
        }

        private void startService(String action) {
            Context context = DatingApp.get().getApplicationContext();
            Intent intent = new Intent(context, ReceiverPushMessageService.class);
            intent.setAction(action);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ServiceUtils.startServiceSafely(context, intent);
        }

    }
}
