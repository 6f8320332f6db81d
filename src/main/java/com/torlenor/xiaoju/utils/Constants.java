/*
 * Holds the app's shared constants: keys for stored values, page and request codes, numeric push
 * message types, string message type tags, menu action words and socket action names. Because it
 * is an interface, every field is implicitly public, static and final, so code reads them as
 * Constants.X. Several comment groups reuse the same numbers, so a value only has meaning inside
 * the group it is compared with. The skill tag list has a final reference, but its contents can be
 * changed by any code and are shared by every reader.
 */
package com.torlenor.xiaoju.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 */

public interface Constants {

    // Extra map key
    String LAST_LONGITUDE_KEY = "lastLongitude";
    /**
     * Key strings for location values; the writer and the reader must use the same constant so the
     * stored key and the looked-up key match.
     */
    String LAST_LATITUDE_KEY = "lastLatitude";
    String LOCATION_PROV_KEY = "locationProv";
    String LOCATION_CITY_KEY = "locationCity";
    String EMPTY = "empty";
    String NOTICE_TIME_START = "notice_time_start";
    /**
     * KEY_VIDEO_PATH is the bare word path, while the other two video keys carry an EXTRA_ prefix;
     * the string value, not the field name, is what both sides must match.
     */
    String KEY_VIDEO_PATH = "path";
    String KEY_VIDEO_PROGRESS_HIDE_OR_SHOW = "EXTRA_HIDE_PROGRESS";
    String KEY_VIDEO_FULLSRCCEN = "EXTRA_KEY_VIDEO_FULLSRCCEN";

    // Key
    String MAP_KEY = "YOUR_MAP_KEY";

    /**
     * Update modes: 1 is an update that is not forced and 2 a forced one; any other number matches
     * neither.
     */
    int UNFORCE_UPDATE = 1;
    int FORCE_UPDATE = 2;

    // from_page_code_key
    String FROM_PAGE_CODE_KEY = "from_page_code";

    // 媒体类型
    int TYPE_IMAGE = 1;
    /**
     * Media types: 1 is an image and 2 a video.
     */
    int TYPE_VIDEO = 2;


    // nickname length
    int NICK_NAME_MAX_LENGTH = 20;

    // theme title length
    int THEME_TITLE_MAX_LENGTH = 20;
    /**
     * Type codes 1 to 4; 1 and 2 also appear in the media and update groups, so compare these only
     * with each other.
     */
    int DEFAULT_TYPE = 1;
    int CUSTOM_TYPE = 2;
    int VIDEO_TYPE = 3;
    int CAREFULLY_TYPE = 4;

    // 已服务客户的页面Code
    int SERVER_RATE_CLIENT = 5;
    // 接单客户页面Code

    int CLIENT_RATE_SERVER = 6;
    // 接单时鉴定陪玩技能结束后客户给陪玩评语
    int CLIENT_RATE_TIPS = 8;
    // 后台设置申请调价返回码
    int ORDER_AGAIN_AGREE_OR_REFUSE = 7;
    // 结算提醒积分返回码
    int ORDER_REWARD_CODE = 9;

    // 角色
    int USER_ROLE_SERVICER = 1;

    // 性别
    int SEX_NO_LIMIT = 0;
    /**
     * 0 means no limit, so an unset int field, which defaults to 0, matches SEX_NO_LIMIT rather
     * than either sex.
     */
    int SEX_MALE = 1;
    int SEX_FEMALE = 2;

    // 已发布前往体验分享/自定义页面Code
    int SHARE_SPACE_TYPE = 1;
    int SHARE_CUSTOM_TYPE = 2;

    // 打开功能页面转跳带入参数
    int OPEN_STORE_DETAIL = 1;

    // 是否开启微聊语音
    int VOICE_ON_OPEN = 1;
    /**
     * Voice switch: 1 is on and 0 is off, the same 0 an unset int holds.
     */
    int VOICE_ON_CLOSE = 0;

    /**
     * Category ids run from 1 to 14, with custom at 0; SING_ID is 2 and FOOD_ID is 1, so the
     * listing order is not the numeric order.
     */
    int SING_ID = 2;
    int FOOD_ID = 1;
    int DRINK_ID = 3;
    int BADMINTON_ID = 4;
    int DINNER_ID = 5;
    int GAME_ID = 6;
    int TEA_ID = 7;
    int GOLF_ID = 8;
    int MODEL_ID = 9;
    int RUN_ID = 10;
    int CITY_TOUR_ID = 11;
    int BILLIARDS_ID = 12;
    int VIDEO_CHAT_ID = 13;
    int MOVIES_ID = 14;
    int CUSTOM_ID = 0;

    // 空间页面技能标签集合
    List<String> SPACE_SKILL_STACK = new ArrayList<>();

    // tag分类（技能）
    int SKILL_COMMON_TYPE = 1;
    /**
     * Skill tag categories numbered 1 to 4.
     */
    int SKILL_VOICE_TYPE = 2;
    int SKILL_SPORT_TYPE = 3;
    int SKILL_GAME_TYPE = 4;

    /**
     * The two system ids differ, 10000 and 10000000, so a check must use the one for its own
     * purpose.
     */
    int SYSTEM_MESSAGE_SEND_UID = 10000;

    int SYSTEM_MESSAGE_CHAT_UID = 10000000;

    // 拨打电话请求码
    int CALL_PHONE_CODE = 4;

    String CALL_VIDEO_SIGNAL_NOTIFY = "signal_notify";

    // 已接单-已完成-已支付页面Code
    int PAY_ORDER_CODE = 2;
    //完成订单页面Code
    int FINISH_ORDER_CODE = 3;
    /**
     * SYSTEM_MESSAGE_LIST_REQUEST_CODE and PAY_ORDER_CODE are both 2, so a single result handler
     * that tests both cannot tell them apart.
     */
    int SYSTEM_MESSAGE_LIST_REQUEST_CODE = 2;
    int CHAT_DETAIL_REQUEST_CODE = 1;
    // push推送信息类型
    //    默认单聊信息
    int PUSH_MESSAGE_TYPE_CHAT_CODE = 1;

    //    拒绝接单
    int PUSH_MESSAGE_TYPE_REFUSE_ORDER_CODE = 2;

    // 极速需求接单
    int PUSH_SPEEDY_NEW_ORDER = 5;
    // 极速需求接单通过
    int PUSH_SERVICE_PASS = 9;
    // 极速需求接单取消
    int PUSH_SERVICE_CANCEL = 6;

    // 极速服务选择陪玩
    int PUSH_MESSAGE_TYPE_SPEEDY_CHOOSE_COACH = 3;
    // 极速服务抢单
    int PUSH_MESSAGE_TYPE_SPEEDY_GRAB_ORDER = 4;

    // 强制取消订单
    int PUSH_MESSAGE_TYPE_CANCEL_ORDER_FORCE = 7;
    // 其他
    int PUSH_MESSAGE_TYPE_OTHER = 8;
    // 视频通话
    int PUSH_MESSAGE_OPEN_VIDEO_CHAT = 10;
    // 微聊发起视频通话的推送标志
    int PUSH_VIDEO_CALLING = 48;

    // 抢单未读消息超过10分钟
    int PUSH_GRAB_MSG_10_MINUTE = 49;
    // 续单
    int PUSH_MESSAGE_EXTEND_ORDER = 51;
    // 直接打开H5页面
    int PUSH_MESSAGE_TYPE_WEB_PAGE = 50;

    // 客户抢单类型
    String TYPE_SPEEDY_NEW_ORDER = "speedy_new_order";
    String TYPE_SPEEDY_CHOOSE_COACH = "speedy_choose_coach";
    String TYPE_SPEEDY_GRAB_ORDER = "speedy_grab_order";
    String TYPE_REFUSE_ORDER_CODE = "speedy_check_refuse";
    /**
     * The tag msg is also the value of MENU_ACTION_MSG.
     */
    String TYPE_CHAT_MSG = "msg";
    String TYPE_NOTICE_MSG = "notice";
    String TYPE_SYSTEM_MSG = "system";
    /**
     * Holds the same string as TYPE_CANCEL_ORDER_FORCE below, so an equals check matches either
     * constant, and a string switch cannot list both as case labels.
     */
    String TYPE_SPEEDY_ORDER_FORCE_CANCEL = "cancel_order_force";

    /**
     * Tags for the socket callback and the job and ID card auth results, each with a pass and a
     * fail form.
     */
    String TYPE_SOCKET_CALLBACK = "socket_callback";
    String TYPE_JOB_AUTH_PASS = "job_auth_pass";
    String TYPE_JOB_AUTH_FAIL = "job_auth_fail";
    String TYPE_IDCARD_AUTH_PASS = "idcard_auth_pass";
    String TYPE_IDCARD_AUTH_FAIL = "idcard_auth_fail";

    String TYPE_CREATE_ORDER_SUCCESS = "create_order_success";
    String TYPE_TRANSFER_SUCCESS = "transfer_success";
    String TYPE_CANCEL_ORDER_CONFIRM = "cancel_order_confirm";
    String TYPE_CANCEL_ORDER_SUCCESS = "cancel_order_success";
    String TYPE_NEW_ORDER_CONFIRM = "new_order_confirm";

    String TYPE_SERVICE_PASS = "service_pass";
    String TYPE_SERVICE_REFUSE = "service_refuse";

    //被挂起
    String TYPE_LOCKED = "locked";
    String TYPE_KICKOUT = "kickout";
    String TYPE_COACH_PRIVILEGE = "coach_privilege";
    String TYPE_COACH_REWARD = "coach_reward";
    String TYPE_COACH_FIRST_REWARD = "coach_first_reward";
    String TYPE_COACH_LEVEL_UP = "coach_level_up";
    String TYPE_EXP_LEVEL_UP = "exp_level_up";
    String TYPE_FACE_FAIL = "face_fail";
    String TYPE_CANCEL_ORDER_FORCE = "cancel_order_force";
    String TYPE_CANCEL_ORDER_SELF = "cancel_order_self";
    String TYPE_USE_BEAUTY_MESSAGE = "use_beauty_message";
    String TYPE_DIAMOND_NOTIFY = "diamond_notify";
    String TYPE_EXCEED_FIVE_NO_GRAB = "exceed_five_no_grab";
    String TYPE_WX_FREE_NOTIFY = "wx_free_notify";
    String TYPE_COACH_SORCE_NEW = "coach_score_new";

    String TYPE_SERVICE_EDIT_ALL_DEL = "service_edit_all_del";

    /**
     * Two lock tags that differ only in their grab or speedy suffix.
     */
    String TYPE_SYSTEM_LOCK_GRAB = "system_lock_grab";
    String TYPE_SYSTEM_LOCK_SPEEDY = "system_lock_speedy";

    String TYPE_NEW_EXTEND_ORDER = "new_extend_order";

    // 抢单消息超过10分钟
    String TYPE_GRAB_MSG_10_MINUTE = "grab_msg_10m";

    /**
     * Video call tags as sent; TYPE_VIDEO_CHAT_GIFT is video_gift, not video_call_gift, so a
     * video_call prefix check would miss it.
     */
    String TYPE_VIDEO_CHAT_PRICE = "video_call_price";
    String TYPE_VIDEO_CHAT_HUNUP = "video_call_hunup";
    String TYPE_VIDEO_CHAT_CALL = "video_call";
    String TYPE_VIDEO_CHAT_TIMER = "video_call_timer";
    String TYPE_VIDEO_CHAT_GIFT = "video_gift";
    String TYPE_VIDEO_ERROR_REFUSE = "video_error_refuse";

    String TYPE_SPEEDY_ORDER_CREATOR = "speedy_create_order";
    String TYPE_ORDER_FINISH = "order_finish";
    String TYPE_CLOSE_VIDEO = "close_video";

    // 游戏转盘
    String TYPE_GAME_TURNTABLE = "game_turntable";
    // 管理员取消订单
    String TYPE_ADMIN_ORDER_USER = "admin_cancel_order_user";
    // 管理员锁定订单
    String TYPE_ADMIN_LOCK_ORDER = "admin_lock_order";
    // 管理员锁定/取消至限制级别的订单
    String TYPE_ADMIN_LOCK_CANCEL_ORDER = "admin_lock_cancel_order";
    // 管理员转单通知
    String TYPE_ADMIN_SYSTEM = "transfer_fail";
    // 管理员编辑订单
    String TYPE_ADMIN_EDIT_ORDER = "admin_edit_order";

    // 小米推送
    String XIAOMI_PUSH_APP_ID = "YOUR_XIAOMI_PUSH_APP_ID";
    String XIAOMI_PUSH_APP_KEY = "YOUR_XIAOMI_PUSH_APP_KEY";

    // 点击侧滑栏界面跳转action
    String MENU_ACTION_WISH = "wish";
    /**
     * Short action words whose strings can differ from the field names: MENU_ACTION_ONLINE_CS is
     * chat and MENU_ACTION_ORDER_RECEIVING_SETTING is order_set.
     */
    String MENU_ACTION_REG_SHARE = "reg_share";
    String MENU_ACTION_MSG = "msg";
    String MENU_ACTION_WALLET = "wallet";
    String MENU_ACTION_APPLY = "apply";
    String MENU_ACTION_ORDER = "order";
    String MENU_ACTION_ORDER_RECEIVING_SETTING = "order_set";
    String MENU_ACTION_ONLINE_CS = "chat";
    String MENU_ACTION_FEEDBACK = "feedback";
    String MENU_ACTION_FAQ = "faq";
    String MENU_ACTION_SETTING = "setting";
    String MENU_ACTION_SERVICE_GROW = "grow";

    /**
     * Each socket action is a full dotted name under the same message push service prefix,
     * differing only in the last segment, such as KICKOUT or HEART.
     */
    String SOCKET_KICKOUT_ACTION = "com.torlenor.xiaoju.message.push.service.KICKOUT";

    String SOCKET_HEART_ACTION = "com.torlenor.xiaoju.message.push.service.HEART";

    // 终止service
    String SOCKET_STOP_SERVICE_ACTION = "com.torlenor.xiaoju.message.push.service.STOP_SERVICE";

    String SOCKET_KEEP_ALIVE_ACTION = "com.torlenor.xiaoju.message.push.service.KEEP_ALIVE";

    String SOCKET_RELOGIN_ACTION = "com.torlenor.xiaoju.message.push.service.RELOGIN";

    String SOCKET_HIDE_MESSAGE_ACTION = "com.torlenor.xiaoju.message.push.service.HIDE_MESSAGE";

    String SOCKET_LOGIN_SUCCESS_ACTION = "com.torlenor.xiaoju.message.push.service.LOGIN_SUCCESS";

    String SOCKET_RECONNECT_ACTION = "com.torlenor.xiaoju.message.push.service.RECONNECT";

    String SOCKET_CONFIG_ACTION = "com.torlenor.xiaoju.message.push.service.SOCKET_CONFIG";

    String SOCKET_CONFIG_NEED_UPDATE_ACTION = "com.torlenor.xiaoju.message.push.service.CONFIG_NEED_UPDATE";

    /**
     * Uses a shorter prefix without the message push service segment, unlike the socket actions
     * above.
     */
    String SYNC_WAIT_GRAB_ACTION = "com.torlenor.xiaoju.WAIT_GRAB_ACTION";

}
