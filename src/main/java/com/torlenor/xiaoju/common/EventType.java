/*
 * Collects the integer codes the app uses to tell its events apart: page result and request codes,
 * observer notification codes, permission request codes and video call callbacks. An interface
 * holding only fields makes each one public, static and final, so a class reads them as
 * EventType.NAME or, by implementing the interface, by bare name. As compile-time constants they
 * are copied into the code that uses them, so a changed value reaches only recompiled callers, and
 * each can be a case label in a switch. Values fall loosely into ranges, not numeric order, with
 * one far outlier at 100000000.
 */
package com.torlenor.xiaoju.common;

/**
 * 事件类型
 */
public interface EventType {
    // ******************************* App页面事件结果 *********************************
    int CODE_RELEASE_THEME_BACK = 1;//返回发布主题页面
    /**
     * Codes from 1 to 70 are scattered across the whole interface rather than kept together, so a
     * new small code must be checked against every declaration, not just this block.
     */
    int CODE_RELEASE_ADDRESS_BACK = 2;//返回搜索地址页面
    int PUBLISH_TIME_RESULT_CODE = 3;//发布选择时间页面完成
    int CHOOSE_SERVICER_REQUEST_CODE = 4;//选择达人结果
    int CODE_RELEASE_DATING_REQUIRE = 5;//发布约会需求
    int OBSERVABLE_REFRESH_ORDER_LIST = 6;//刷新用户订单列表
    int ORDER_AGAIN_ADDRESS_RESULT_CODE = 7;//发布选择地址页面完成
    int ORDER_ORDER_LONGER_PRICE_DES_CODE = 8;//顺延价格描述
    /**
     * The value 9 is skipped; among the small codes, 9, 15, 19, 35 and 36 are assigned to no
     * constant in this interface.
     */
    int OBSERVABLE_REFRESH_ORDER_SUB_LIST = 10;//刷新订单子列表
    int ORDER_LONGER_PRICE_REQUEST_CODE = 11;//顺延价格，调价Code
    int ORDER_LONGER_TIME_REQUEST_CODE = 12;//调整顺延时间Code
    int ORDER_LONGER_ITEM_SELECTED_CODE = 13;//顺延选项列表
    int OBSERVABLE_PERMISSION_ASK_CODE = 14;//权限请求业务
    /**
     * Distinct from RELEASE_SELECTED_IMAGE_CODE at 1014 despite the similar name; the two values
     * never match each other.
     */
    int RELEASE_SELECTED_IMAGE_CODE_ORDER = 17;//选择照片
    int ORDER_AGAIN_TIME_RESULT_CODE = 18;//下单选择时间回调
    int OBSERVABLE_SHOW_USER_RATE = 28;//显示评分对话框
    int OBSERVABLE_RATE_DIALOG_HINT = 33;//发布完成显示评价
    int OBSERVABLE_REFRESH_ONE_ORDER_ITEM = 34;//刷新一条订单记录
    int OBSERVABLE_CLEAR_RELEASE_DATA_CODE = 38;//清理发布数据
    int OBSERVABLE_CALL_VIDEO_CODE = 39;//分享视频给用户
    int OBSERVABLE_USER_HAS_SELECTED_CODE = 40;
    /**
     * Listed in source order, not numeric order: 52 and 53 follow 40 here, and the block continues
     * with 37 below.
     */
    int OBSERVABLR_CHECK_WHETHRE_SHOW_GUIDE = 52;//检查是否需要展示新手引导页
    int OBSERVABLE_UPDATE_ORDER_LIST_STATUS = 53;//更新全部订单列表按钮状态
    /**
     * 抓单，系统锁定 和 鸟客内容审核失败
     */
    int OBSERVABLE_SPEEDY_CONTENT_NOT_APPROVAL = 37;

    /*-------------发布 ,顺延等多次以req_code 区分使用-------------*/

    int CODE_RELEASE_THEME = 1019;

    /**
     * 包月服务选择时间
     */
    int CODE_PUBLISH_HOME = 1038;

    /**
     * 顺延
     */
    int CODE_ORDER_AGAIN_HOME = 1039;

    /**
     * 刷新订单列表数据
     */
    int OBSERVABLE_REFRESH_WISH = 1040;

    /**
     * 视频约会顺延
     */
    int FROM_VIDEO_CHAT_ORDER_AGAIN_HOME = 1041;

    int ORDER_AGAIN_SELECTED_IMAGE_CODE = 1042;

    int VIDEO_CHAT_ORDER_AGAIN_FRAGMENT = 1043;

    /**
     * 视频约会选择图片
     * */
    int VIDEO_CHAT_SELECTED_IMAGE_CODE = 1044;

    /**
     * 视频约会选择视频
     * */
    int VIDEO_CHAT_CROP_RELEASE = 1045;
    /**
     * 免费视频聊天通知用户不同场景展示
     * */
    int OBSERVABLE_HAS_FREE_VIDEO = 1046;

    int OBSERVABLE_UPDATE_PUBLISH_HOME_DATA = 1047;

    int VIDEO_CHAT_ADDRESS_CODE = 1048;

    int VIDEO_CHAT_REQUIRE_CODE = 1050;

    int VIDEO_CHAT_NEXT_ORDER_REQUIRE_CODE = 1051;

    int WEB_BACK_CODE = 1052;

    int OFFLINE_MULTI_CATEGORY = 1053;

    int AGAIN_ORDER_OFFLINE_MULTI_CATEGORY = 1054;

    int VIDEO_CHAT_OFFLINE_MULTI_CATEGORY = 1055;
    /**
     * 订单完成
     */
    int OBSERVABLE_COMPLETE_ORDER = 1056;
    /**
     * sport home 切换成 order again页面back
     */
    int AGAIN_ORDER_ADDRESS_BACK = 1057;
    /**
     * 发布视频聊天的回调
     * */
    int FROM_VIDEO_CHAT_PUBLISH_CODE = 1058;
    /**
     * 消息界面顺延
     */
    int FROM_MSG_AGAIN_ORDER = 1059;
    int FROM_MSG_AGAIN_ORDER_SWITCH_HOME = 1060;
    /**
     * 隐藏软盘
     */
    int SPEED_LIST_HIDE_SOFT_INPUT = 1061;
    int SELECT_CITY_RESULT_CODE = 1062;
    /**
     * 达人认证提交审核成功，管理端需求跳转聊天详情页面
     * */
    int PUBLISH_DATING_SERVICE_REQUIRE_CODE = 1063;
    /**
     * 达人支付 押金成功界面
     */
    int PUBLISH_DATING_SERVICE_PAY_SUCCESS = 1064;
    /**
     * 返回消息列表页面
     */
    int OPEN_PUBLISH_DATING_LIST = 1065;
    /**
     * 达人认证提交 ，跳转聊天详情页面
     * */
    int OPEN_CHAT_MESSAGE_LIST = 1066;
    /**
     * 首页达人主页删除约会成功
     */
    int OBSERVABLE_DELETE_SERVICE_DATING = 1067;
    /**
     * 服务商视频编辑界面
     */
    int SERVICE_EDIT_SELECTED_VIDEO_CHARGE_CODE = 1068;
    /**
     * Breaks the 1000s sequence with 6000, the only value in that range, while the neighbouring
     * 1068 and 1069 stay consecutive around it.
     */
    int SERVICE_EDIT_SELECTED_VIDEO_CODE = 6000;
    /**
     * 充值成功弹框
     * */
    int OBSERVABLE_CHARGE_VIDEO_SUCCESS = 1069;
    /**
     * 舞蹈链接购买成功并上传视频
     * */
    int OBSERVABLE_BUG_VIDEO_SUCCESS = 1070;

    /**
     * 显示发现关注弹框
     * */
    int OBSERVABLE_SHOW_DISCOVER_GUIDE = 1071;


    /**
     * 显示新手玩法弹框
     * */
    int OBSERVABLE_SHOW_NEW_USER_GUIDE = 1072;


    int BUY_COACH_SPEEDY_OPEN_CHAT = 1073;

    int OBSERVABLE_SHOW_XJJ_DISCOVER_GUIDE = 1074;

    /**
     * The codes from 1002 to 1037 are spread out of order in this part of the file; of them, 1001,
     * 1007 and 1016 to 1018 are not assigned anywhere here.
     */
    int OBSERVABLE_DELETED_CHAT_MESSAGE = 1020;

    /**
     * 聊天详情
     */
    int OBSERVABLE_RECEIVE_CHAT_MESSAGE = 1004;

    int OBSERVABLE_UPDATE_CHAT_MESSAGE = 1003;

    /**
     * 聊天详情
     */
    int OBSERVABLE_CHAT_VOICE_PLAY_STATUS = 1021;
    /**
     * 选择主题颜色
     * */
    int RELEASE_THEME_SELECTED_DEFAULT = 1005;

    int RELEASE_SELECTED_IMAGE_CODE = 1014;

    int RELEASE_THEME_SELECTED_CUSTOM = 1006;

    int WEB_SELECTED_IMAGE_CODE = 1015;

    int RELEASE_THEME_SELECTED_TEMPLATE = 1011;

    int OBSERVABLE_SERVICE_REFUSE = 1023;
    int OBSERVABLE_SERVICE_SUCCESS = 1024;

    //首页租租菜单系统消息未读屏蔽
    int OBSERVABLE_RESET_SYSTEM_UNREAD = 1028;

    int OBSERVABLE_WX_FREE_NOTIFY = 1031;

    int OBSERVABLE_USE_BEAUTY_MESSAGE = 1030;

    int OBSERVABLE_NOTICE_TIME_START = 1029;

    int OBSERVABLE_HIDE_VIDEO_CREATE_ORDER = 1032;
    int OBSERVABLE_CHAT_MESSAGE_RESET_UNREAD = 1022;
    int OBSERVABLE_REFRESH_LEFT_MENU_DATA = 47;
    int OBSERVABLE_UPDATE_SPEEDY_SWITCH = 50;
    /**
     * 视频约顺延
     */
    int ORDER_AGAIN_REFRESH_VIDEO_CHAT_CODE = 1033;

    int PUBLISH_USE_COUPON_CODE = 1034;

    int VIDEO_CHAT_CALL_CANCEL = 1035;
    int VIDEO_CHAT_CONNECTION_LOST = 1036;
    int OBSERVABLE_SIGNAL_LOGIN_FAILED = 1037;
    /**
     * Sits in the 2000s range although it is declared among 1000s codes; its range neighbours 2007
     * and 2008 are declared near the chat codes further down.
     */
    int UPDATE_SPACE_DATA_CODE = 2009;

    /**
     * 点赞
     * */
    int FEED_STATUS_LIKE = 1090;
    /**
     * 删除朋友圈
     * */
    int FEED_STATUS_DELETE = 1092;
    /**
     * 删除朋友圈回调
     * */
    int FEED_STATUS_DELETE_CALLBACK = 1094;
    /*
     * 首页删除朋友圈
     * */
    int HOME_FEED_STATUS_DELETE = 1093;
    /**
     * 首页删除朋友圈回调
     * */
    int HOME_FEED_STATUS_DELETE_CALLBACK = 1095;
    /**
     * 重置状态页
     */
    int RESET_STATUS_LIST_DATA = 1096;

    /**
     * 重置朋友圈小红点
     * */
    int REST_FEED_RED_DOT = 1097;
    /**
     * 复制文案
     * */
    int FEED_SHOW_COPY_CODE = 1098;
    /**
     * 上传视频超过了限制的大小
     * */
    int UPLOAD_VIDEO_EXCEED_LIMIT_SIZE = 1099;
    /**
     * 聊天，主页，首页弹框 添加黑名单
     * */
    int SERVICE_HOME_PAGE_ADD_BLACK_NOTICE = 1100;
    /**
     * 获取系统消息
     * */
    int SHOW_SERVICE_WORKER_NOTICE = 1101;
    int SELECT_VISIBLE_SERVER_USER = 1102;
    /**
     * 购买尊贵会籍
     * */
    int BUY_MEDAL_VIP_SUCCESS = 1103;
    /**
     * 邀请视频通话
     */
    int CALL_VIDEO_CHAT_INVITE_RECEIVED = 1104;
    /**
     * 邀请视频通话，通话被接受
     * */
    int CALL_VIDEO_CHAT_INVITE_ACCEPTED = 1105;
    int CALL_VIDEO_CHAT_INVITE_REFUSED = 1106;
    //达人端刷新订单
    int OBSERVABLE_REFRESH_SPEEDY_ORDER = 1077;
    //达人端删除会话列表
    int OBSERVABLE_DELETED_CHAT_CONVERSATION = 1078;

    int OBSERVABLE_COLLECT_USER_SUCCESS = 1075;
    int OBSERVABLE_COLLECT_VIP_USER_SUCCESS = 1079;
    //更新用户信息
    int OBSERVABLE_UPDATE_USER_INFO = 1080;
    int HOME_TAB_PUBLISH_DATING = 2050;

    /**
     * Codes 3001 to 3016 form an unbroken block for video call and channel callbacks, and 3017 is
     * not assigned, so the next code in this block can take it.
     */
    int OBSERVABLE_ON_VIDEO_FRAME_DECODE = 3001;//视频帧解码
    int OBSERVABLE_CALLED_REFUSE_VIDEO_CHAT = 3002;//拒绝视频聊天了（主叫）
    int OBSERVABLE_CALLING_REFUSE_VIDEO_CHAT = 3003;//拒绝视频聊天（被叫）
    int OBSERVABLE_CALLING_CHANNEL_JOINED = 3004;//频道加入成功
    int OBSERVABLE_CALLING_CHANNEL_JOIN_FAILED = 3005;//频道加入失败
    int OBSERVABLE_CALLING_INVITE_FAILED = 3006;//呼叫成员失败
    /**
     * Shares its comment with 3004 but not its value, so a handler matching
     * OBSERVABLE_CALLING_CHANNEL_JOINED does not receive this code.
     */
    int OBSERVABLE_RTC_CHANNEL_JOINED = 3007;//频道加入成功
    int OBSERVABLE_RTC_ENGINE_ERROR = 3008;
    int OBSERVABLE_USER_OFFLINE = 3009;
    int OBSERVABLE_USER_MUTE_VIDEO = 3010;

    int OBSERVABLE_INVITED_RECEIVED_BY_PEER = 3011;// 收到对方的邀请
    int OBSERVABLE_VIDEO_CHAT_COMPLETED = 3012;// 视频通话完成
    int OBSERVABLE_INVITED_ACCEPT_BY_PEER = 3013;// 收到对方邀请接受
    int OBSERVABLE_VIDEO_CHAT_SEND_STREAM = 3014;
    int OBSERVABLE_INVITE_END_BY_MYSELF = 3015;
    int OBSERVABLE_CHANNEL_QUERY_USER_NUM_RESULT = 3016;

    //约会默认背景包括当线下约会点击更多按钮
    int CUSTOMER_SPACE_CROP_CODE = 1002;
    /**
     * The values 1012 to 1015 each name an image selection code and are declared in three separate
     * places of the file.
     */
    int CUSTOMER_SPACE_SELECTED_IMAGE_CODE = 1013;

    int OBSERVABLE_SPEEDY_NEW_ORDER = 1010;
    int CODE_SERVICER_SPACE_CHOOSE = 2020;
    int CODE_SERVICER_SPACE_SCROLL_STATUS = 2021;


    int OBSERVABLE_SPEEDY_CHOOSE_COACH = 1008;//抓单页选择达人
    int OBSERVABLE_SPEEDY_GRAB_ORDER = 1009;//抓单
    int SERVICER_SPACE_CHANGE_REQUEST_CODE = 2023;


    int OBSERVABLE_UPDATE_AUTH = 2019;//达人完成认证
    int OBSERVABLE_UPDATE_CIYY = 2017;//达人完成二维码
    /**
     * 24 belongs numerically with 23, 25 and 26, which are declared further down; the low range is
     * filled from several places.
     */
    int OBSERVABLE_CANCEL_TIME_SET = 24;//取消更改时间

    /**
     * Permission request codes occupy 60 to 65 and 70; the values 66 to 69 between them belong to
     * other events, so the permission set is not one contiguous range.
     */
    int AUDIO_PERMISSION = 60;
    int CAMERA_PERMISSION = 61;
    int CAMERA_AUDIO_PERMISSION = 62;
    int PHONE_STATE_PERMISSION = 63;
    int LOCATION_PERMISSION = 64;
    int STORAGE_PERMISSION = 65;
    int OBSERVABLE_PERMISSION_CHECK_CODE = 66;
    int OBSERVABLE_CAREFUL_TIPS_CODE = 67;
    int OBSERVABLE_SET_ADDR_REMARKS_PADDING_CODE = 68;
    int OBSERVABLE_INSTALL_APK_PERMISSION = 69;
    int CAMERA_STORAGE_PERMISSION = 70;

    int CHAT_SEND_MAP_RESULT_CODE = 2008;
    int CHAT_SEND_STORE_RESULT_CODE = 2007;
    int CHAT_SELECTED_IMAGE_CODE = 1012;

    int OBSERVABLE_ORDER_TIMEOUT = 23; //订单超时刷新

    int OBSERVABLE_COMMENT_FINISH = 2033;
    int OBSERVABLE_COMMENT_DIALOG_DISMISS = 2034;

    int OBSERVABLE_DELETE_ONE_IMAGE = 26;//删除单张图片增加订单刷新

    int OBSERVABLE_DELETE_ONE_ORDER = 25;//批量取消 返回结果回调

    int OBSERVABLE_BANNER_TIPS = 27;//显示banner提示

    int OBSERVABLE_CUSTOM_DIALOG_HINT = 29;//fromCustomer

    int CANCEL_BLACK_USER = 1076;//黑名单取消黑名单

    int OBSERVABLE_CANCEL_ORDER_FORCE = 46;//抢单失败

    int OBSERVABLE_SHOW_CAN_GRAB_ORDER = 45;//可抢单

    int OBSERVABLE_UPDATE_GRAB_FRAGMENT = 44;//更新抢单状态

    int OBSERVABLR_NEED_TO_REFRESH_SPEEDY_LIST = 51;//刷新首页列表

    /**
     * 4210 stands apart from the 4020, 4030 and 4050 codes declared near the end of the interface.
     */
    int DEFAULT_ITEM = 4210;//更新订单私信

    int CUS_SPACE_EDIT_CAMERA_PHOTO_CROP_CODE = 2053;//多约会处相机拍摄截取
    int SERVICE_INFO_CAMERA_PHOTO_CROP_CODE = 2052;//服务商空间 拍摄图片裁减
    int EDIT_SERVICE_DETAIL_CAMERA_PHOTO_CROP_CODE = 2051;//服务商空间 拍摄图片

    int FROM_ORDER_AGAIN_CODE = 21;//发布界面3个页面跳转回去
    int FROM_CODE_ORDER_AGAIN_FRAGMENT = 20;//发布页面跳转到达人页
    int FROM_ORDER_PUBLISH_CODE = 22;
    int FROM_CODE_VIDEO_CHAT_ORDER_AGAIN_FRAGMENT = 30;//顺延多线下标签跳转到视频约会
    int OBSERVABLE_FROM_RELEASE_VIDEO = 31;

    int THEME_REQUEST_CODE_DELEGATE = 56;//发布委托请求主题

    int OBSERVABLE_RELEASE_PAGE_CLEAR_CODE = 57;

    int OBSERVABLE_SYSTEM_SHOW_LOADING = 58; // 显示loading
    int OBSERVABLE_SYSTEM_HIDE_LOADING = 59; // 关闭loading


    /**
     * 54 and 55 are adjacent order-status codes; 56 and 57, which follow them numerically, are
     * declared just above.
     */
    int OBSERVABLE_DELEGATE_ORDER_STATUS = 54;//更新订单状态
    int OBSERVABLE_DELEGATE_ORDER_USER_UPDATE_STATUS = 55;//更新订单用户客户端状态
    /**
     * First of the 2000s codes in this region; in that range 2004, 2006, 2010 to 2016 and 2025 to
     * 2029 are not assigned.
     */
    int OBSERVABLE_UPDATE_BIRTHDAY = 2001;        // 修改生日

    //*******************************服务商首页事件类型 *********************************
    //基础数据应答
    int OBSERVABLE_UPDATE_APK = 100000000;//升级

    //*******************************首页事件类型 *********************************
    int OBSERVABLE_SYSTEM_LOCK_SPEEDY = 1026;
    int OBSERVABLE_SYSTEM_LOCK_GRAB = 1027;//	服务端控制抓单
    int OBSERVABLE_SYSTEM_MSG = 1025;//	系统消息

    /**
     * With these, every value from 1019 to 1106 is taken, so a new code in the 1000s must go above
     * 1106 or into 1001, 1007 or 1016 to 1018.
     */
    int COMMON_DIAMOND_RECHARGE_CODE = 1082; //充值成功的回调
    int REFRESH_CONVERSATION_LIST_CODE = 1083;

    int PUBLISH_STATUS_SELECTED_IMAGE_CODE = 1084;//朋友圈选择图片返回
    int PUBLISH_STATUS_SELECTED_VIDEO_CODE = 1085;//朋友圈选择视频返回
    int PUBLISH_STATUS_CAMERA_VIDEO_CODE = 1086;//朋友圈拍摄视频返回
    int PUBLISH_STATUS_CAMERA_PHOTO_CODE = 1087;//朋友圈拍摄照片返回
    int PUBLISH_STATUS_CAMERA_CLOSE_CODE = 1088;//朋友圈点击关闭按钮
    int OPEN_PUBLISH_STATUS_LIST = 1089;
    int FEED_MY_STATUS_COUNT = 1091;//更新用户自己的朋友圈计数

    int HOME_TAB_DATA_RELOAD = 1081;//动态更新首页按钮

    int USER_BUY_DIAMONDS = 3018;
    /**
     * Has the same value, 3019, as OBSERVABLE_REFRESH_USER_CARD; an equality test for either code
     * also matches the other.
     */
    int USER_SHOUCANG = 3019;

    int WEB_FINISH_VIDEO_TRIM = 3022;//web截取视频回调
    int OBSERVABLE_WEB_UPLOAD_VIDEO = 3024;//web上传视频


    int OBSERVABLE_CLEAR_WISH = 3034;//制定好顺延时清空小愿望
    int CLOSE_OR_OPEN_CHAT_PAGE = 3033;//是否显示聊天页面

    int OBSERVABLE_ADD_OR_MINUS_SORCE = 3035; //积分加减

    int SKILL_SERVICE_SELECTED_IMAGE_CODE = 3031;
    int SKILL_SERVICE_CROP_CODE = 3032;
    int OBSERVABLE_WX_SHARE = 2030; //发现模块微信分享页面 清除输入框
    int OBSERVABLE_SHARE_CUSTOM_SPEED = 3027;
    int OBSERVABLE_WEB_RELOAD_SKILL = 3025; //技能库
    int OBSERVABLE_CLOSE_SKILL_SPACE = 3026; //关闭自定义加速

    int USER_FACE_PREVIEW_SELECTED_IMAGE_CODE = 2046;
    int USER_FACE_PREVIEW_CROP_CODE = 2047;
    int OBSERVABLE_USER_FACE_UPLOAD_SUCCESS = 2048;
    int OPEN_BLACK_VIP_SUCCESS = 2049;//购买金钻会员成功
    int ORDER_GRAB_10_MINTUE_TIMEOUT = 16;
    /**
     * Because it equals USER_SHOUCANG, a switch cannot list both as case labels: Java rejects
     * duplicate constant labels at compile time.
     */
    int OBSERVABLE_REFRESH_USER_CARD = 3019;//推荐类目进行常规推荐用的

    int OBSERVABLE_UPDATE_SPEED = 3029; //更新安悦约会
    int OBSERVABLE_SHARE_CUSTOM_SPEED_COMPLITE = 3028;//分享自定义安悦约会

    int OBSERVABLE_SHARE_SPACE = 3030; //聊天界面进入达人空间进行分享

    int WEB_SELECTED_VIDEO_ATTACH_IMG_CODE = 3020;   //视频分享选择照片

    int WEB_SELECTED_VIDEO_CODE = 3021;

    int OBSERVABLE_CHANGE_CITY = 2031;//约会类型选择 城市回调

    /**
     * 自定义三选一选择回调列表
     */
    int CUSTOM_ITEM = 4020;
    /**
     * The 4000s codes here step by tens, 4020, 4030 and 4050, with 4040 left unassigned.
     */
    int One_To_One = 4030;
    int CODE_RELEASE_DATING_VEDIO_SEX_REQUIRE = 4050;

    int OBSERVABLE_DELETE_VIDEO = 2022;
    int OBSERVABLE_FROM_SERVICER_SPACE = 32;

    int OBSERVABLE_CHOOSE_CITY = 2037;//选择城市
    int OBSERVABLE_CANCEL_CHOOSE_CITY = 2038;
    int OBSERVABLE_FROM_SERVICER_CHOOSE_CITY = 2032;
    int OBSERVABLE_SERVICE_SKILL = 3023;

    int OBSERVABLE_CROP_RELEASE = 2039;

    int OBSERVABLE_WISH_GIFT = 2041;
    int OBSERVABLE_CHAT_GIFT = 2040;

    int OBSERVABLE_FROM_SPEEDY_SPACE = 43; // 安悦约会抢单页面进入空间页面
    int OBSERVABLE_UPDATE_MAININFO_SPEEDING = 41; // 更新mainconfig 的数据

    int OBSERVABLE_REFRESH_SPACE = 2042; // 刷新空间数据
    int OBSERVABLE_REFRESH_SPACE_EDIT = 2043; // 刷新空间数据编辑界面
    int OBSERVABLE_REFRESH_QA = 2044;

    int OBSERVABLE_REFRESH_WX = 2045;

    /**
     * Declared far from its neighbours, but it fills 1049, the one gap in the consecutive run from
     * 1038 to 1074 above.
     */
    int AGAIN_ORDER_REQUIRE_CODE = 1049;

    int OBSERVABLE_SKILL_SUCCESS = 2036; // 达人提交技能成功
    int OBSERVABLE_UPLOAD_SKILL_VIDEO = 2035;
    int OBSERVABLE_UPLOAD_VIDEO = 2002; // 达人上传视频
    int OBSERVABLE_UPDATE_SERVICER_INFO = 2003; // 达人更新信息
    int OBSERVABLE_UPDATE_DECLAR = 2018; // 达人更新信息

    int OBSERVABLE_OPEN_BASE_INFO = 2024;//选择性别界面跳转

    int OBSERVABLE_UPDATE_ORDER_RATE_STATUS = 42;

    /**
     * 刷新服务商首页数据 包括结单时候到服务商选择页面
     */
    int OBSERVABLE_UPDATE_SERVICE_CITY = 49;

    /**
     * 检测是否显示弹出
     */
    int OBSERVABLE_SHOW_CLIENT_GUIDE = 48;

    /**
     * The last declaration is not the largest value; the highest code in the interface is
     * OBSERVABLE_UPDATE_APK at 100000000, so new values cannot be picked by counting up from the
     * end of the file.
     */
    int OBSERVABLE_CALL_PHONE_CODE = 2005;
}
