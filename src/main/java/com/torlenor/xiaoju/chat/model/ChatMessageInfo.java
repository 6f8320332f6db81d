/*
 * Holds one chat message as a mutable record of public fields, covering text, image, voice,
 * location, shop, order, gift, callback and display-state data, and moves it between Android
 * components as a Parcelable. Values arrive through direct field access, the setters, the long
 * constructor or clone, and each of these fills a different subset of fields. writeToParcel and
 * the protected Parcel constructor are a matched pair that must write and read the same fields in
 * the same order, and CREATOR is the hook Android calls to rebuild an instance from that byte
 * stream.
 */
package com.torlenor.xiaoju.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlenor.xiaoju.network.model.CallbackInfo;

/**
 * Every field is public, so callers may bypass the setters entirely; the accessors add no checks
 * or conversion and only read or assign the field.
 */
public class ChatMessageInfo implements Parcelable {
    /**
     * Boxed so it can be null; writeToParcel uses writeValue for it, which records the null and
     * lets the Parcel constructor restore it as null instead of 0.
     */
    public Long id;
    public String push_content;
    public String callback_open;
    public long chat_uid;
    public long send_uid;
    public String nickname;
    public String face_url;
    /**
     * Plain int with no validation here; any value is stored, parcelled and cloned as given.
     */
    public int type;
    public String content;
    public long mtime;
    public long ctime;
    public String small_url;
    public String big_url;
    public int width;
    public int height;

    public String voice_url;
    public int voice_length;
    public String voicePath;// 录音呢路径
    public String long_lat;
    public String loc_addr;// 定位时要显示的数据
    public String loc_shop_name;// 定位时要显示的数据
    public String longlat_addr;
    public String shop_name;
    /**
     * The nested object fields (share_info, order_info, confirm_order_info, callback, gift_info,
     * like_info, video_chat_info) sit beside string fields such as shareShop, orderJson,
     * confirmOrderJson, callbackJson and gift_info_str; nothing in this class converts between the
     * two forms, so each side must be set on its own.
     */
    public ChatMessageInfoSubStore share_info;
    public String shareShop;
    public String shop_id;
    public String shop_img_url;
    public String shop_addr;
    public ChatOrderInfo order_info;
    public String orderJson;
    public ConfirmOrderInfo confirm_order_info;//确认订单
    public String confirmOrderJson;
    /**
     * Stored as a bare int; this class neither checks it against the listed codes nor changes it,
     * so status transitions belong to the callers.
     */
    public int status;// 0 - 正在发送 1 -发送失败, 2 - 发送成功 3 - 已读 4- 未读
    public boolean voicePlaying; // 语音是否在播放

    public boolean takePicture; // 是否是拍照发送的图片
    public String msg;// 拍摄时候的文字
    /**
     * has_listen, is_coach and is_vip_assistant are ints, not booleans, so they go through the
     * Parcel with writeInt rather than the byte encoding used for voicePlaying and takePicture.
     */
    public int has_listen;
    public int is_coach;
    public int is_vip_assistant;
    public CallbackInfo callback;
    public String callbackJson;
    public ChatGiftInfo gift_info;
    public String gift_info_str;
    public int gift_id;
    public String account_money;//余额

    /**
     * Values outside -1 and 1 are still accepted, parcelled and kept unchanged.
     */
    public int has_msg;//在聊天前面是否有黄色的图标, -1或1
    public int is_top;
    public long top_time;

    public String sid;//随机字符穿标记
    public int hide_msg_layer;//是否隐藏消息提示层， -1； 一轮结束后为1
    /**
     * like_info and video_chat_info share the type LikeFlowerInfo, so only their position in the
     * parcel stream tells them apart.
     */
    public LikeFlowerInfo like_info;
    public LikeFlowerInfo video_chat_info;//视频聊天有关信息

    /**
     * Leaves every reference field null, numbers at 0 and booleans false until the caller assigns
     * them.
     */
    public ChatMessageInfo() {
    }

    /**
     * Accepts null, which the parcel round trip keeps as null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public void setCallback_open(String callback_open) {
        this.callback_open = callback_open;
    }

    public void setChat_uid(long chat_uid) {
        this.chat_uid = chat_uid;
    }

    public void setSend_uid(long send_uid) {
        this.send_uid = send_uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public void setVoice_length(int voice_length) {
        this.voice_length = voice_length;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setLong_lat(String long_lat) {
        this.long_lat = long_lat;
    }

    public void setLonglat_addr(String longlat_addr) {
        this.longlat_addr = longlat_addr;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShare_info(ChatMessageInfoSubStore share_info) {
        this.share_info = share_info;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_img_url(String shop_img_url) {
        this.shop_img_url = shop_img_url;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }

    public void setTakePicture(boolean takePicture) {
        this.takePicture = takePicture;
    }

    /**
     * Returns the boxed value, so unboxing it into a long throws NullPointerException when no id
     * was set.
     */
    public Long getId() {
        return id;
    }

    public String getPush_content() {
        return push_content;
    }

    public String getCallback_open() {
        return callback_open;
    }

    public long getChat_uid() {
        return chat_uid;
    }

    public long getSend_uid() {
        return send_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace_url() {
        return face_url;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getMtime() {
        return mtime;
    }

    public long getCtime() {
        return ctime;
    }

    public String getSmall_url() {
        return small_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public int getVoice_length() {
        return voice_length;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public String getLong_lat() {
        return long_lat;
    }

    public String getLonglat_addr() {
        return longlat_addr;
    }

    public String getShop_name() {
        return shop_name;
    }

    public ChatMessageInfoSubStore getShare_info() {
        return share_info;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_img_url() {
        return shop_img_url;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The two boolean fields use the is prefix; everything else uses get.
     */
    public boolean isVoicePlaying() {
        return voicePlaying;
    }

    public boolean isTakePicture() {
        return takePicture;
    }

    public String getShareShop() {
        return shareShop;
    }

    public void setShareShop(String shareShop) {
        this.shareShop = shareShop;
    }

    public String getLoc_addr() {
        return loc_addr;
    }

    public void setLoc_addr(String loc_addr) {
        this.loc_addr = loc_addr;
    }

    public String getLoc_shop_name() {
        return loc_shop_name;
    }

    public void setLoc_shop_name(String loc_shop_name) {
        this.loc_shop_name = loc_shop_name;
    }

    public String getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    /**
     * Takes the scalar and string fields only; every nested object field (share_info, order_info,
     * confirm_order_info, callback, gift_info, like_info, video_chat_info) stays null, as do
     * voicePlaying, takePicture, msg, gift_id, account_money, has_msg, sid and hide_msg_layer, so
     * the string forms such as orderJson are what this path provides.
     */
    public ChatMessageInfo(Long id, String push_content, String callback_open, long chat_uid, long send_uid, String nickname
            , String face_url, int type, String content, long mtime, long ctime, String small_url
            , String big_url, int width, int height, String
                                   voice_url, int voice_length, String voicePath, String
                                   long_lat, String loc_addr, String loc_shop_name, String
                                   longlat_addr, String shop_name, String shareShop, String
                                   shop_id, String shop_img_url, String
                                   shop_addr, String orderJson, String confirmOrderJson, int status, int has_listen, int is_coach, int is_vip_assistant, String callbackJson, String gift_info_str, int is_top, long top_time) {
        this.id = id;
        this.push_content = push_content;
        this.callback_open = callback_open;
        this.chat_uid = chat_uid;
        this.send_uid = send_uid;
        this.nickname = nickname;
        this.face_url = face_url;
        this.type = type;
        this.content = content;
        this.mtime = mtime;
        this.ctime = ctime;
        this.small_url = small_url;
        this.big_url = big_url;
        this.width = width;
        this.height = height;
        this.voice_url = voice_url;
        this.voice_length = voice_length;
        this.voicePath = voicePath;
        this.long_lat = long_lat;
        this.loc_addr = loc_addr;
        this.loc_shop_name = loc_shop_name;
        this.longlat_addr = longlat_addr;
        this.shop_name = shop_name;
        this.shareShop = shareShop;
        this.shop_id = shop_id;
        this.shop_img_url = shop_img_url;
        this.shop_addr = shop_addr;
        this.orderJson = orderJson;
        // confirmOrderJson, callbackJson and gift_info_str are assigned here but not in clone, so
        // an object built this way and then cloned loses them in the copy.
        this.confirmOrderJson = confirmOrderJson;
        this.status = status;
        this.has_listen = has_listen;
        this.is_coach = is_coach;
        this.is_vip_assistant = is_vip_assistant;
        this.callbackJson = callbackJson;
        this.gift_info_str = gift_info_str;
        this.is_top = is_top;
        this.top_time = top_time;

    }

    public int getHas_listen() {
        return has_listen;
    }

    public void setHas_listen(int has_listen) {
        this.has_listen = has_listen;
    }

    public int getIs_coach() {
        return is_coach;
    }

    public void setIs_coach(int is_coach) {
        this.is_coach = is_coach;
    }

    public int getIs_vip_assistant() {
        return is_vip_assistant;
    }

    public void setIs_vip_assistant(int is_vip_assistant) {
        this.is_vip_assistant = is_vip_assistant;
    }

    /**
     * Builds a new instance with the no-arg constructor and copies fields one by one rather than
     * calling super.clone, so it never throws CloneNotSupportedException and copies only the
     * fields listed below.
     */
    @Override
    public ChatMessageInfo clone() {
        // Fields not assigned below, for example confirm_order_info, callback, voicePlaying,
        // takePicture, msg, is_top and top_time, keep the no-arg defaults of null, false or 0 in
        // the copy.
        ChatMessageInfo info = new ChatMessageInfo();
        info.id = id;
        info.push_content = push_content;
        info.callback_open = callback_open;
        info.chat_uid = chat_uid;
        info.send_uid = send_uid;
        info.nickname = nickname;
        info.face_url = face_url;
        info.type = type;
        info.content = content;
        info.mtime = mtime;
        info.ctime = ctime;
        info.small_url = small_url;
        info.big_url = big_url;
        info.width = width;
        info.height = height;
        info.voice_url = voice_url;
        info.voice_length = voice_length;
        info.voicePath = voicePath;
        info.long_lat = long_lat;
        info.loc_addr = loc_addr;
        info.loc_shop_name = loc_shop_name;
        info.longlat_addr = longlat_addr;
        info.shop_name = shop_name;
        info.shareShop = shareShop;
        info.shop_id = shop_id;
        info.shop_img_url = shop_img_url;
        info.shop_addr = shop_addr;
        info.orderJson = orderJson;
        // status is copied as is, so a copy of a message with status 1 also starts at 1.
        info.status = status;
        info.has_listen = has_listen;
        info.is_coach = is_coach;
        info.is_vip_assistant = is_vip_assistant;

        // These assign references, not copies: the clone and the original share the same
        // share_info, order_info and gift_info objects, so changing a field inside one shows in
        // the other.
        info.share_info = share_info;
        info.order_info = order_info;
        info.gift_id = gift_id;
        info.gift_info = gift_info;
        return info;
    }


    public String getConfirmOrderJson() {
        return confirmOrderJson;
    }

    public void setConfirmOrderJson(String confirmOrderJson) {
        this.confirmOrderJson = confirmOrderJson;
    }

    public String getCallbackJson() {
        return callbackJson;
    }

    public void setCallbackJson(String callbackJson) {
        this.callbackJson = callbackJson;
    }

    public String getGift_info_str() {
        return gift_info_str;
    }

    public void setGift_info_str(String gift_info_str) {
        this.gift_info_str = gift_info_str;
    }

    /**
     * Covers most fields but leaves out the tail group such as account_money, has_msg, is_top,
     * top_time, sid, hide_msg_layer, like_info and video_chat_info.
     */
    @Override
    public String toString() {
        // Nested objects are printed through their own toString, and null references print as the
        // text null, so building the string does not throw on unset fields.
        return "ChatMessageInfo{" +
                "id=" + id +
                ", push_content='" + push_content + '\'' +
                ", callback_open='" + callback_open + '\'' +
                ", chat_uid=" + chat_uid +
                ", send_uid=" + send_uid +
                ", nickname='" + nickname + '\'' +
                ", face_url='" + face_url + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", mtime=" + mtime +
                ", ctime=" + ctime +
                ", small_url='" + small_url + '\'' +
                ", big_url='" + big_url + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", voice_url='" + voice_url + '\'' +
                ", voice_length=" + voice_length +
                ", voicePath='" + voicePath + '\'' +
                ", long_lat='" + long_lat + '\'' +
                ", loc_addr='" + loc_addr + '\'' +
                ", loc_shop_name='" + loc_shop_name + '\'' +
                ", longlat_addr='" + longlat_addr + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", share_info=" + share_info +
                ", shareShop='" + shareShop + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", shop_img_url='" + shop_img_url + '\'' +
                ", shop_addr='" + shop_addr + '\'' +
                ", order_info=" + order_info +
                ", orderJson='" + orderJson + '\'' +
                ", confirm_order_info=" + confirm_order_info +
                ", confirmOrderJson='" + confirmOrderJson + '\'' +
                ", status=" + status +
                ", voicePlaying=" + voicePlaying +
                ", takePicture=" + takePicture +
                ", msg='" + msg + '\'' +
                ", has_listen=" + has_listen +
                ", is_coach=" + is_coach +
                ", is_vip_assistant=" + is_vip_assistant +
                ", callback=" + callback +
                ", callbackJson='" + callbackJson + '\'' +
                ", gift_info=" + gift_info +
                ", gift_info_str='" + gift_info_str + '\'' +
                ", gift_id=" + gift_id +
                '}';
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public long getTop_time() {
        return top_time;
    }

    public void setTop_time(long top_time) {
        this.top_time = top_time;
    }

    /**
     * Returns 0, declaring no file descriptors in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format; the Parcel constructor reads strictly by position,
     * so adding, removing or reordering a write without the same change there shifts every later
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null id and a present id both come
        // back correctly.
        dest.writeValue(this.id);
        dest.writeString(this.push_content);
        dest.writeString(this.callback_open);
        dest.writeLong(this.chat_uid);
        dest.writeLong(this.send_uid);
        dest.writeString(this.nickname);
        dest.writeString(this.face_url);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeLong(this.mtime);
        dest.writeLong(this.ctime);
        dest.writeString(this.small_url);
        dest.writeString(this.big_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.voice_url);
        dest.writeInt(this.voice_length);
        dest.writeString(this.voicePath);
        dest.writeString(this.long_lat);
        dest.writeString(this.loc_addr);
        dest.writeString(this.loc_shop_name);
        dest.writeString(this.longlat_addr);
        dest.writeString(this.shop_name);
        // Nested objects go through writeParcelable, which writes the class name and then the
        // object's own fields, or a null marker when the reference is null.
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.shareShop);
        dest.writeString(this.shop_id);
        dest.writeString(this.shop_img_url);
        dest.writeString(this.shop_addr);
        dest.writeParcelable(this.order_info, flags);
        dest.writeString(this.orderJson);
        dest.writeParcelable(this.confirm_order_info, flags);
        dest.writeString(this.confirmOrderJson);
        dest.writeInt(this.status);
        // Booleans become one byte, 1 for true and 0 for false; for example voicePlaying true
        // writes 1, and the reader turns 1 != 0 back into true.
        dest.writeByte(this.voicePlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.takePicture ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeInt(this.has_listen);
        dest.writeInt(this.is_coach);
        dest.writeInt(this.is_vip_assistant);
        dest.writeParcelable(this.callback, flags);
        dest.writeString(this.callbackJson);
        dest.writeParcelable(this.gift_info, flags);
        dest.writeString(this.gift_info_str);
        // gift_id travels here even though the long constructor never sets it, so a value assigned
        // directly survives the parcel.
        dest.writeInt(this.gift_id);
        dest.writeString(this.account_money);
        dest.writeInt(this.has_msg);
        dest.writeInt(this.is_top);
        // top_time is a long and must be read back with readLong; reading it as an int would shift
        // all later fields by four bytes.
        dest.writeLong(this.top_time);
        dest.writeString(this.sid);
        dest.writeInt(this.hide_msg_layer);
        dest.writeParcelable(this.like_info, flags);
        // This is the last write, matching the last read in the Parcel constructor; new fields
        // belong after it in both methods.
        dest.writeParcelable(this.video_chat_info, flags);
    }

    /**
     * Called only through CREATOR; it restores every field writeToParcel wrote, so unlike clone or
     * the long constructor it yields a full copy, though nested objects are new instances, not
     * shared references.
     */
    protected ChatMessageInfo(Parcel in) {
        // readValue returns Object, hence the cast; a null id written by writeValue comes back as
        // null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.push_content = in.readString();
        this.callback_open = in.readString();
        this.chat_uid = in.readLong();
        this.send_uid = in.readLong();
        this.nickname = in.readString();
        this.face_url = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.mtime = in.readLong();
        this.ctime = in.readLong();
        this.small_url = in.readString();
        this.big_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.voice_url = in.readString();
        this.voice_length = in.readInt();
        this.voicePath = in.readString();
        this.long_lat = in.readString();
        this.loc_addr = in.readString();
        this.loc_shop_name = in.readString();
        this.longlat_addr = in.readString();
        this.shop_name = in.readString();
        // Each nested type is read with its own class loader, so that its CREATOR can be found
        // when the parcel is unpacked.
        this.share_info = in.readParcelable(ChatMessageInfoSubStore.class.getClassLoader());
        this.shareShop = in.readString();
        this.shop_id = in.readString();
        this.shop_img_url = in.readString();
        this.shop_addr = in.readString();
        this.order_info = in.readParcelable(ChatOrderInfo.class.getClassLoader());
        this.orderJson = in.readString();
        this.confirm_order_info = in.readParcelable(ConfirmOrderInfo.class.getClassLoader());
        this.confirmOrderJson = in.readString();
        this.status = in.readInt();
        // Any non-zero byte means true, which matches the 1 or 0 written in writeToParcel.
        this.voicePlaying = in.readByte() != 0;
        this.takePicture = in.readByte() != 0;
        this.msg = in.readString();
        this.has_listen = in.readInt();
        this.is_coach = in.readInt();
        this.is_vip_assistant = in.readInt();
        this.callback = in.readParcelable(CallbackInfo.class.getClassLoader());
        this.callbackJson = in.readString();
        this.gift_info = in.readParcelable(ChatGiftInfo.class.getClassLoader());
        this.gift_info_str = in.readString();
        this.gift_id = in.readInt();
        this.account_money = in.readString();
        this.has_msg = in.readInt();
        this.is_top = in.readInt();
        this.top_time = in.readLong();
        this.sid = in.readString();
        this.hide_msg_layer = in.readInt();
        this.like_info = in.readParcelable(LikeFlowerInfo.class.getClassLoader());
        // Reads the second LikeFlowerInfo, so this order must stay the same as the writes of
        // like_info and video_chat_info.
        this.video_chat_info = in.readParcelable(LikeFlowerInfo.class.getClassLoader());
    }

    /**
     * Android finds this static field by reflection under the name CREATOR, so renaming it or
     * making it non-static breaks unparcelling of this class.
     */
    public static final Parcelable.Creator<ChatMessageInfo> CREATOR = new Parcelable.Creator<ChatMessageInfo>() {
        @Override
        public ChatMessageInfo createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads the fields in
            // writeToParcel order.
            return new ChatMessageInfo(source);
        }

        @Override
        public ChatMessageInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ChatMessageInfo[size];
        }
    };
}
