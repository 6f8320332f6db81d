/*
 * Wraps one chat message record as an observable cell model for a chat list, exposing voice,
 * image, location, order and callback details to bindings. The constructor seeds the observable
 * send and read flags from the record and, for location messages, builds a map sub-object once and
 * keeps it for the getLBS accessors. Voice paths are resolved lazily and cached back onto the
 * record. Read status is written both to the in-memory record and to the matching database row,
 * found by mtime.
 */
package com.torlenor.xiaoju.chat.model;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.solnevel.beyond.model.CellModel;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.TimeHelper;

public class ChatMessageCellModel extends CellModel<ChatMessageInfo> {

    private ChatMessageInfoSubLbs mChatMessageInfoSubLbs;
    /**
     * 语音播放状态，是否正在播放中
     */
    public ObservableBoolean isVoicePlaying = new ObservableBoolean();

    /**
     * 发送消息状态
     */
    public ObservableInt sendStatus = new ObservableInt();

    /**
     * 是否已读
     */
    public ObservableInt readStatus;

    /**
     * For a location message, stored JSON content wins; with empty content the map data is built
     * from the raw coordinate string, and the address and shop name are copied from the record.
     */
    public ChatMessageCellModel(ChatMessageInfo data) {
        super(data);
        this.sendStatus.set(data.status);
        this.readStatus = new ObservableInt();
        this.readStatus.set(data.has_listen);
        if (data.type == ChatMessageType.LOCATION) {
            if (!TextUtils.isEmpty(data.content)) {
                mChatMessageInfoSubLbs = initLbsMap(data.content);
            } else {
                mChatMessageInfoSubLbs = sendLbsMap(data.long_lat);
                mChatMessageInfoSubLbs.loc_addr = data.getLonglat_addr();
                mChatMessageInfoSubLbs.loc_shop_name = data.shop_name;
            }
        }
    }

    public int getType() {
        return data.type;
    }

    /**
     * 判断是否为接收消息
     *
     * @return boolean
     */
    public boolean isReceive() {
        // Compares against the logged-in uid in app config, so a message is treated as received
        // whenever its sender differs from the current user.
        return data.send_uid != AppConfig.uid.get();
    }

    public long getChatUid() {
        return data.chat_uid;
    }

    /**
     * @return 图片宽度
     */
    public int getImageWidth() {
        return data.width;
    }

    /**
     * @return 图片高度
     */
    public int getImageHeight() {
        return data.height;
    }

    /**
     * @return 返回语音长短
     */
    public String getVoiceLength() {
        // Appends a double quote as a seconds mark, so a length of 12 renders as 12".
        return data.voice_length + "\"";
    }

    /**
     * @return 语音url
     */
    public String getVoiceUrl() {
        return data.voice_url;
    }

    /**
     * @return 语音的本地路径
     */
    public String getVoicePath() {
        // Resolves the local file path on first call and stores it on the record, so later calls
        // and exists() reuse the same path.
        if (data.voicePath == null) {
            data.voicePath = FileUtils.getVoicePath(DatingApp.get(), data.voice_url);
        }
        return data.voicePath;
    }

    public String getMsgId() {
        // The modification time doubles as the message id; updateReadStatus matches database rows
        // on this same value.
        return String.valueOf(data.mtime);
    }

    /**
     * 判断语音文件是否存在
     *
     * @return boolean
     */
    public boolean exists() {
        return FileUtils.exists(getVoicePath());
    }


    public String getTmpVoicePath() {
        String path = FileUtils.getTmpFilePath(DatingApp.get(), data.voice_url);
        MLog.i("tmpFilePath = " + path);

        return path;
    }

    /**
     * @return 获取创建时间
     */
    public long getCTime() {
        return data.ctime;
    }

    /**
     * @return 获取修改时间
     */
    public long getMTime() {
        return data.mtime;
    }

    /**
     * @return 获取发送内容
     */
    public SpanString getSpanContent() {
        SpanString spanString = new SpanString(data.content, DatingApp.get().getApplicationContext());
        return spanString;
    }

    /**
     * Updates the in-memory record first, then persists the value to the stored row.
     */
    public void setReadStatus(int readStatus) {
        data.has_listen = readStatus;
        updateReadStatus(readStatus);
    }

    /**
     * Looks up the single stored row whose mtime equals this message's; if none is found, nothing
     * is written.
     */
    public void updateReadStatus(int readStatus) {
        ChatMessageInfoDao dao = DBOpenHelper.get().getChatMessageInfoDao();
        ChatMessageInfo entity = dao.queryBuilder().where(ChatMessageInfoDao.Properties.Mtime.eq(data.mtime)).unique();
        if (entity != null) {
            entity.has_listen = readStatus;
            dao.update(entity);
        }
    }

    /**
     * @return 获取用户uid
     */
    public long getUID() {
        // A zero sender uid falls back to the current user's id.
        if (data.send_uid == 0) {
            return UserManager.get().getUserId();
        }

        return data.send_uid;
    }

    public long getSendUID() {
        return data.send_uid;
    }

    /**
     * 判断是否为客服消息
     *
     * @return int
     */
    public int isServicer() {
        // When the current user sent the message the result is 1 only if that user is not a
        // servicer; otherwise it is 1 only when is_coach is not 1.
        int server = 0;
        if (data.send_uid == UserManager.get().getUserId()) {
            server = !UserManager.get().isServicer() ? 1 : 0;
        } else {
            server = data.is_coach == 1 ? 0 : 1;
        }
        return server;
    }

    /**
     * 初始化地图数据
     */
    public ChatMessageInfoSubLbs initLbsMap(String content) {
        // Parsing happens outside the try block, so malformed JSON propagates to the caller
        // instead of being swallowed.
        Gson gson = new Gson();
        ChatMessageInfoSubLbs baseLbs = gson.fromJson(content, ChatMessageInfoSubLbs.class);
        try {
            StringBuilder lbsUrl = new StringBuilder();
            lbsUrl.append("https://restapi.amap.com/v3/staticmap").append("?");
            lbsUrl.append("location=");

            // The comma-separated pair is written in reversed order: "a,b" becomes location=b,a,
            // and the same reversed pair is used for the marker.
            String[] mStrArray = baseLbs.long_lat.split(",");

            // With fewer than two parts, the URL is left ending at "location=" with no zoom, size,
            // marker or key.
            if (mStrArray == null || mStrArray.length <= 1) {
            } else {
                lbsUrl.append(mStrArray[1]).append(",").append(mStrArray[0]);
                lbsUrl.append("&zoom=17");
                // The image size is 230 by 88 dp converted to pixels for the current screen
                // density.
                lbsUrl.append("&size=").append(DensityUtil.dipToPixels(DatingApp.get(), 230f)).append("*").append(DensityUtil.dipToPixels(DatingApp.get(), 88f));
                // 展示大头针
                lbsUrl.append("&markers=mid,,A:").append(mStrArray[1]).append(",").append(mStrArray[0]);
                lbsUrl.append("&key=");
                lbsUrl.append("YOUR_AMAP_KEY");
            }

            baseLbs.lbs_url = lbsUrl.toString();

        } catch (Exception e) {
            // A missing coordinate string or any other failure here leaves lbs_url unset, and the
            // partially filled object is still returned.
            e.printStackTrace();
        }

        return baseLbs;
    }

    /**
     * 我发送的lbs初始化
     */
    public ChatMessageInfoSubLbs sendLbsMap(String longLat) {
        // Builds a fresh object holding only lbs_url; the constructor fills in the address and
        // shop name afterwards.
        ChatMessageInfoSubLbs baseLbs = new ChatMessageInfoSubLbs();
        try {
            StringBuilder lbsUrl = new StringBuilder();
            lbsUrl.append("https://restapi.amap.com/v3/staticmap").append("?");
            lbsUrl.append("location=");

            // Uses the same reversed-pair URL layout as initLbsMap; a null longLat is caught
            // below, leaving lbs_url unset.
            String[] mStrArray = longLat.split(",");

            if (mStrArray == null || mStrArray.length <= 1) {
            } else {
                lbsUrl.append(mStrArray[1]).append(",").append(mStrArray[0]);
                lbsUrl.append("&zoom=17");
                lbsUrl.append("&size=").append(DensityUtil.dipToPixels(DatingApp.get(), 230f)).append("*").append(DensityUtil.dipToPixels(DatingApp.get(), 88f));
                // 展示大头针
                lbsUrl.append("&markers=mid,,A:").append(mStrArray[1]).append(",").append(mStrArray[0]);
                lbsUrl.append("&key=");
                lbsUrl.append("YOUR_AMAP_KEY");
            }

            baseLbs.lbs_url = lbsUrl.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseLbs;

    }

    /***********************************地理相关处理************/

    public String getLBSUrl() {
        // Returns an empty string for non-location messages or a missing URL, so bindings never
        // receive null.
        return mChatMessageInfoSubLbs != null && mChatMessageInfoSubLbs.lbs_url != null ? mChatMessageInfoSubLbs.lbs_url : "";
    }

    public String getLBSShopName() {
        return mChatMessageInfoSubLbs != null && mChatMessageInfoSubLbs.loc_shop_name != null ? mChatMessageInfoSubLbs.loc_shop_name : "";
    }

    public String getLBSShopAddr() {
        return mChatMessageInfoSubLbs != null && mChatMessageInfoSubLbs.loc_addr != null ? mChatMessageInfoSubLbs.loc_addr : "";
    }

    public String getOrderTimeStr() {
        // A missing order or a non-positive begin time yields an empty string; times are stored in
        // seconds and converted to milliseconds, so 1700 becomes 1700000.
        if (data.order_info == null || data.order_info.begin_time <= 0) {
            return "";
        } else {
            return TimeHelper.getTimeDifference(data.order_info.begin_time * 1000L, data.order_info.end_time * 1000L);
        }
    }

    public boolean hasVipAssistant() {
        MainInfo mainInfo = DatingApp.get().getMainConfig();
        // A message the current user sent while their main config carries VIP assistant info
        // always returns false; otherwise the result is true only when is_vip_assistant is 0.
        if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.vip_assistant_info != null && data.send_uid == AppConfig.uid.get()) {
            return false;
        }

        return data.is_vip_assistant == 0;
    }


    public ConfirmOrderInfo getConfirmOrderInfo() {
        return data.confirm_order_info;
    }

    public int getOrderType() {
        ConfirmOrderInfo confirmOrderInfo = data.confirm_order_info;
        // Walks the nested confirm-order structure and returns 0 if any level is missing.
        if (confirmOrderInfo != null && confirmOrderInfo.open != null && confirmOrderInfo.open.funcData != null && confirmOrderInfo.open.funcData.data != null) {
            return confirmOrderInfo.open.funcData.data.type;
        }

        return 0;
    }

    public String getContent() {
        return data.content;
    }

    public void setContent(String content) {
        data.content = content;
    }

    public String getPhoneNumber() {
        CallbackInfo callbackInfo = data.callback;
        // Returns null when there is no callback or no callback data.
        if (callbackInfo != null && callbackInfo.funcData != null) {
            return callbackInfo.funcData.phone_number;
        }
        return null;
    }

    public boolean hasAgainOrder() {
        CallbackInfo callbackInfo = data.callback;
        // Only a callback whose function name is "againOrder" counts; getOrderNo applies the same
        // check before reading order_no.
        return callbackInfo != null && TextUtils.equals(callbackInfo.funcName, "againOrder");
    }

    public String getOrderNo() {
        CallbackInfo callbackInfo = data.callback;
        if (callbackInfo != null && TextUtils.equals(callbackInfo.funcName, "againOrder") && callbackInfo.funcData != null) {
            return callbackInfo.funcData.order_no;
        }

        return null;
    }
}
