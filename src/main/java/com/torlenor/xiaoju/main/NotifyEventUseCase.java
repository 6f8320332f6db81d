/*
 * Turns a notification Intent into an app action by reading its integer "type" extra and branching
 * to the matching handler. Host callbacks on INotifyEventUseCase switch home pages or the
 * wait-for-grab state, RxBus events ask listeners to open the chat list, and Navigator opens
 * screens directly. An Intent with an empty action is ignored, and only the first matching type
 * branch runs. The host callback is held until destroy, which must be the last call.
 */
package com.torlenor.xiaoju.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.dating.rxbus.RxBus;
import com.torlenor.xiaoju.chat.manager.IMMessageReceiveManager;
import com.torlenor.xiaoju.common.EventType;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.push.model.PushMessageInfo;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.videochat.util.VideoChatConsts;

public class NotifyEventUseCase implements IUseCase<Intent> {

    /**
     * The last intent handled; it is kept only until destroy.
     */
    private Intent mIntent;
    private INotifyEventUseCase mINotifyEventUseCase;

    public NotifyEventUseCase(INotifyEventUseCase useCase) {
        mINotifyEventUseCase = useCase;
    }

    @Override
    public void execute(Intent params) {
        mIntent = params;
        String action = mIntent.getAction();
        MLog.e("action = " + action);

        if (TextUtils.isEmpty(action)) return;

        // A missing type reads as 0, which matches a branch only if one of the constants is 0.
        int type = mIntent.getIntExtra("type", 0);
        MLog.e("type = " + type);
        if (Constants.PUSH_SERVICE_PASS == type) {
            // 用户认证通过
            MLog.i("PUSH_SERVICE_PASS");
            mINotifyEventUseCase.showServerHomePage(false);
        } else if (Constants.PUSH_MESSAGE_OPEN_VIDEO_CHAT == type) {
            // 进入视频通话
            String entity = mIntent.getStringExtra("entity");
            if (null != entity) {
                // The call screen opens 300 ms later on the host's Handler, not at once; a null
                // entity opens nothing.
                mINotifyEventUseCase.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.goToVideoChat(VideoChatConsts.CALLED_RING, entity);
                    }
                }, 300);
            }
        } else if (Constants.PUSH_MESSAGE_TYPE_CHAT_CODE == type) {
            // 私信
            long chat_uid = mIntent.getLongExtra("chat_uid", 0);
            String nickname = mIntent.getStringExtra("nickname");
            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            bundle.putLong("chat_uid", chat_uid);
            RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, bundle);
        } else if (Constants.PUSH_MESSAGE_TYPE_REFUSE_ORDER_CODE == type) {
            mINotifyEventUseCase.showCustomerHomePage(false);
        } else if (Constants.PUSH_GRAB_MSG_10_MINUTE == type) {
            // Sets the wait-for-grab flag to 1 before showing that page; PUSH_SERVICE_CANCEL sets
            // it back to 0 and shows the customer home page instead.
            mINotifyEventUseCase.setWaitGrabOK(1);
            mINotifyEventUseCase.showWaitGrabPage(false);
        } else if (Constants.PUSH_MESSAGE_TYPE_SPEEDY_CHOOSE_COACH == type) {
            // First tells the grab fragment to update, with "user" as the payload, then makes the
            // same state switch as the branch above.
            RxBus.get().post(EventType.OBSERVABLE_UPDATE_GRAB_FRAGMENT, "user");
            mINotifyEventUseCase.setWaitGrabOK(1);
            mINotifyEventUseCase.showWaitGrabPage(false);
        } else if (Constants.PUSH_MESSAGE_TYPE_SPEEDY_GRAB_ORDER == type) {
            mINotifyEventUseCase.showServerHomePage(false);
        } else if (EventType.OBSERVABLE_NOTICE_TIME_START == type) {
            // 查看订单
            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("info");
            if (null == pushMessageInfo) return;
            // Only a callback_open of "order" opens the order list; any other value does nothing.
            if (TextUtils.equals("order", pushMessageInfo.callback_open)) {
                Navigator.goToOrderList();
            }
        } else if (Constants.PUSH_SPEEDY_NEW_ORDER == type) {
            // 系统私信
            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("info");
            // chat_uid arrives as a string and is parsed with Long.valueOf, so it must be a
            // decimal number: "12345" opens chat 12345, while a non-numeric value throws
            // NumberFormatException.
            if (null == pushMessageInfo || TextUtils.isEmpty(pushMessageInfo.chat_uid))
                return;
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", Long.valueOf(pushMessageInfo.chat_uid));
            Navigator.goToChat(bundle);
        } else if (Constants.PUSH_SERVICE_CANCEL == type) {
            mINotifyEventUseCase.setWaitGrabOK(0);
            mINotifyEventUseCase.showCustomerHomePage(false);
        } else if (Constants.PUSH_MESSAGE_TYPE_WEB_PAGE == type) {
            // 正在视频通话时不跳转
            if (mINotifyEventUseCase.currentVideoChatPage()) {
                return;
            }
            // This branch reads the "pushMessageInfo" extra, while the order and chat branches
            // above read "info".
            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("pushMessageInfo");
            if (null == pushMessageInfo) return;
            MessageInfo msg_info = pushMessageInfo.msg_info;
            // A nested msg_info takes priority, and the outer jump_url is used only when msg_info
            // is null. An empty jump_url inside msg_info ends handling even if the outer one is
            // set.
            if (null != msg_info) {
                String jump_url = msg_info.jump_url;
                if (TextUtils.isEmpty(jump_url)) return;
                // An is_system value of 1 goes through the chat list event; any other value goes
                // home and opens the URL in a web fragment.
                if (msg_info.is_system == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_system", true);
                    bundle.putLong("chat_uid", msg_info.chat_uid);
                    bundle.putString("jump_url", msg_info.jump_url);
                    RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, bundle);
                } else {
                    Navigator.goHome();
                    Navigator.goToWebFragment(jump_url);
                }
            } else if (!TextUtils.isEmpty(pushMessageInfo.jump_url)) {
                // A push from the system sender carries no message object, so one is built from
                // the system chat uid, the URL and the push text. It is passed to
                // IMMessageReceiveManager before the same chat list event as the is_system path is
                // posted.
                if (Constants.SYSTEM_MESSAGE_SEND_UID == pushMessageInfo.from_uid) {
                    MessageInfo fakeMsg = new MessageInfo();
                    fakeMsg.chat_uid = Constants.SYSTEM_MESSAGE_CHAT_UID;
                    fakeMsg.jump_url = pushMessageInfo.jump_url;
                    fakeMsg.content = pushMessageInfo.push_content;
                    IMMessageReceiveManager.get().update(fakeMsg);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_system", true);
                    bundle.putLong("chat_uid", fakeMsg.chat_uid);
                    bundle.putString("jump_url", fakeMsg.jump_url);
                    RxBus.get().post(EventType.OPEN_CHAT_MESSAGE_LIST, bundle);
                } else {
                    Navigator.goHome();
                    Navigator.goToWebFragment(pushMessageInfo.jump_url);
                }
            }
        }
    }

    @Override
    public void destroy() {
        // After both references are released, execute fails on any branch that uses the host
        // callback, so the use case must not be reused.
        if (null != mIntent) {
            mIntent = null;
        }

        if (null != mINotifyEventUseCase) {
            mINotifyEventUseCase = null;
        }
    }

}
