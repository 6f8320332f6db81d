/*
 * Holds the relative endpoint paths the app requests, as string constants grouped into sections:
 * system and configuration, login and registration, sync, chat, then a long block of profile,
 * matching, order, shop, feed, game and video-call paths. Each value has the form module/action,
 * such as "msg/send", and one entry, CHAT_STORE_SEND, already carries a query string. Interface
 * fields are implicitly public static final, and these are compile-time constants, so callers
 * compile the text inline and a changed value takes effect only in code rebuilt against it.
 * Several modules, notably call_video and msg, are spread over more than one section, so search by
 * prefix before adding a path.
 */
package com.torlenor.xiaoju.network;

/**
 * Api 接口地址
 */
public interface ApiUrls {
    /* --------------------------------------------  系统及配置  -------------------------------------------- */

    //启动信息
    public static final String INIT_APP = "init/index";
    //基础配置
    public static final String CONFIG_BASE = "config/base";
    //城市配置
    public static final String CONFIG_CITY = "config/city";
    //更新信息
    public static final String UPDATE_URL = "upgrade/index";
    //崩溃日志
    public static final String CRASH_LOG = "android/crash_log";
    //提交用户推送token
    public static final String UPLOAD_PUSH_TOKEN = "android/set_push_token";
    //分享统计
    public static final String QQ_SHARE_CALLBACK = "stat/share";
    //上传安装数据
    public static final String INSTALL_APP = "stat/install";
    // 通用设置
    public static final String SETTING_LIST = "menu/setting";
    //关闭设置
    public static final String SET_CATRGORY_SWITCHER = "setting/set_off_category";
    //banner配置
    public static final String CONFIG_BANNER = "config/banner";
    //我的菜单
    public static final String CONFIG_MENU = "my/menu";
    //首页菜单栏
    public static final String HOME_MENU = "menu/index";
    //首页
    public static final String HOME_INDEX = "home/index";


    /* --------------------------------------------  登录注册  -------------------------------------------- */

    //手机注册获取验证码
    public static final String GET_VERIFICATION_CODE = "reg/verification_code";
    //验证码验证
    public static final String POST_VERIFICATION_CODE = "reg/i_verify_code";
    //提交邀请码
    public static final String POST_INVITE_CODE = "reg/i_reg_share";
    //注册账号
    public static final String POST_REG_ACCOUNT = "reg/i_reg_account";
    //注册-登录
    public static final String AUTH_INDEX = "auth/index";
    //登录接口
    public static final String LOGIN = "login/i_login";
    //登出接口
    public static final String LOGOUT_URL = "login/logout";
    //设置登录密码
    public static final String SET_PWD = "login/i_mobile_setpwd";
    //注册跳转获取验证码
    public static final String POST_GET_PWD_CODE_SELF = "reg/verification_code";
    //忘记密码-获取验证码
    public static final String GET_PWD_VERIFICATION_CODE = "/login/find_pwd";
    //忘记密码-验证验证码是否正确
    public static final String POST_FIND_PWD_VERIFICATION_CODE = "login/i_verify_code";

    /* --------------------------------------------  系统同步  -------------------------------------------- */

    //同步信息
    public static final String SYNC_INDEX = "sync/index";
    //同步定位
    public static final String SYS_LOCATION = "sync/lbs";
    //同步省市信息
    public static final String SYS_CITY_PROV = "sync/location";
    //同步距离
    public static final String ORDER_SYNC_DISTANCE = "msg/sync_distance";

    /* --------------------------------------------  聊天相关接口  -------------------------------------------- */

    //聊天信息列表
    public static final String CHAT_SESSION_URL = "msg/index";
    //聊天详情查询
    public static final String CHAT_MSG_DETAIL = "msg/detail";
    //聊天信息发送
    public static final String CHAT_MSG_SEND = "msg/send";
    /**
     * Voice and photo sends each get their own path under msg, separate from CHAT_MSG_SEND's
     * msg/send.
     */
    public static final String CHAT_MSG_SEND_VOICE = "msg/voice";
    /**
     * Photo counterpart of CHAT_MSG_SEND_VOICE, also under the msg module.
     */
    public static final String CHAT_MSG_SEND_PHOTO = "msg/photo";

    /**
     * Maps to msg/read, which is a different path from CHAT_MSG_MARK_READ's msg/mark_read and
     * CHAT_MSG_CLEAR_UNREAD's msg/clear_unread further down.
     */
    public static final String CHAT_MSG_READ = "msg/read";
    //消息删除
    public static final String CHAT_MESSAGE_DELETED = "msg/del";
    //会话删除
    public static final String CHAT_SESSION_DELETED = "msg/del_index";
    //商家聊天分享
    public static final String CHAT_STORE_SEND = "msg/share?_sid=shop";
    //语音消息已播放
    public static final String CHAT_PLAY_VOICE_MSG = "msg/play_voice_msg";




    /* --------------------------------------------  个人信息  -------------------------------------------- */

    //个人信息保存
    public static final String SAVE_BASE_INFO = "home/save_base_info";
    //服务设置页面信息
    public static final String SERVICE_SET = "speedy/service_set";
    //更改心愿
    public static final String CHANGE_WISH = "wish/change_wish";
    //录制视频删除
    public static final String DEL_VIDEO = "home/del_video";
    //打招呼
    public static final String SAY_HI = "msg/hi";
    //发送打招呼
    public static final String SEND_HI = "msg/send_hi";
    //发送约单的操作
    public static final String SEND_HI_READY_ORDER = "msg/greet";
    //更改城市
    public static final String CHANGE_CITY = "home/change_city";
    //获取可用优惠券
    public static final String GET_USE_COUPON = "coupon/get_use_coupon";
    //获取优惠折扣
    public static final String COUPON_GET_DISCOUNT = "coupon/get_discount";
    //位置搜索
    public static final String LOCATION_SEARCH = "locations/search";
    //获取技能点列表
    public static final String SKILL_LIST = "skill/skill_list";
    //添加新技能点
    public static final String ADD_SKILL = "skill/add_skill";
    //刪除技能点
    public static final String DEL_SKILL = "skill/del_skill";
    //获取技能点
    public static final String GET_SKILL = "skill/get_my_skill";

    /**
     * Counterpart of SPEEDY_CONFIG_COACH below; the two paths differ only in the last segment,
     * user versus coach.
     */
    public static final String SPEEDY_CONFIG_USER = "speedy_config/user";
    //服务商急速匹配配置
    public static final String SPEEDY_CONFIG_COACH = "speedy_config/coach";
    //委托订单信息
    public static final String DELEGATE_ORDER_CONFIG = "vip/entrust_order_view";
    //生成委托订单
    public static final String DELEGATE_ORDER_CREATE = "vip/create_entrust_order";
    //发送选择的服务商
    public static final String SEND_SELECT_COACH = "vip/send_select_coach";
    //服务商推荐列表
    public static final String COACH_RECOMMEND_LIST = "coach_recommend/index";
    //委托订单支付
    public static final String VERIFY_ORDER_PAY = "vip/add_entrust_order";
    //委托订单确认
    public static final String VERIFY_ORDER_CONFIG = "vip/entrust_order_confirm";
    //红包
    public static final String SEND_RED_PACKET2 = "red_packet/send_new";
    // 礼物记录
    public static final String GIFT_RECORD = "call_video/video_gift_hasreceive";
    //视频通话切换信号
    public static final String CALL_VIDEO_SWITCH_SIGNAL = "call_video/switch_signal";
    //视频通话上报
    public static final String CALL_VIDEO_REPORT = "call_video/call_video_report";
    //红包购买视频
    public static final String RED_PACKET_BUY_VIDEO = "red_packet/buy_video";
    //发送卡片
    public static final String SEND_CARD = "vip/send_card";

    /**
     * Written with a leading slash, as is GET_PWD_VERIFICATION_CODE; the other entries start
     * directly with the module name.
     */
    public static final String SEND_ORDER_REWARD = "/order/reward";
    //增加评价
    public static final String ADD_EVALAUTE = "carefully/add_evaluate";
    /**
     * First of the feed module paths in this block; DELETE_FEED, REPORT_FEED, ADD_FEED_LIKE,
     * FEED_DETAIL and the feed list paths below share the feed prefix.
     */
    public static final String ADD_FEED = "feed/add_feed";

    // 礼物配置
    public static final String HOME_GIFT_CONFIG ="gift/config";
    // 删除动态
    public static final String DELETE_FEED ="feed/delete_feed";
    // 举报动态
    public static final String REPORT_FEED = "feed/report_feed";
    // 获取用户评价
    public static final String GET_USER_COMMENT = "comment/get_user_comment";

    /**
     * Lives under the shop module with STORE_SEARCH, STORE_LIST and STORE_DETAIL further down, and
     * the constant name mirrors the path's own action name.
     */
    public static final String GET_DIANPING = "shop/get_dianping";

    /**
     * Feed module path; FEED_DETAIL and the two feed list paths follow it.
     */
    public static final String ADD_FEED_LIKE = "feed/add_feed_like";
    //动态详情
    public static final String FEED_DETAIL = "feed/feed_detail";
    //动态列表
    public static final String FETCH_FEED_LIST = "feed/index";
    /**
     * Maps to feed/follow_feed_list, a separate path from FETCH_FEED_LIST's feed/index.
     */
    public static final String FETCH_FOLLOW_FEED_LIST = "feed/follow_feed_list";
    //服务商主页动态
    public static final String COACH_INDEX_FEED = "feed/coach_index_feed";
    /**
     * Another feed path, distinct from ADD_FEED's feed/add_feed.
     */
    public static final String NEW_FEED = "feed/new_feed";
    //创建急速匹配
    public static final String ADD_SPEEDY = "speedy/add_speedy";
    //banner 点击统计
    public static final String CLICK_BANNER_VIEW = "other/banner_view";
    //服务空间编辑配置
    public static final String SERVICE_SPACE_EDIT_CONFIG = "coach/add_coach_config";
    //首页问答
    public static final String HOME_ANSWER = "home/qa_answer";
    // 急速匹配设置
    public static final String PUSH_SPEEDY_SET = "speedy/speedy_set";
    // 添加在线急速匹配
    public static final String PUSH_SPEEDY_ONLINE_SET = "speedy/add_online_speedy";
    //添加急速匹配提醒
    public static final String ADD_SPEEDY_OFFLINE_ALERT = "speedy/add_speedy_alert";
    //添加上线提醒
    public static final String ADD_SPEEDY_ONLINE_ALERT = "speedy/add_online_alert";
    //取消急速匹配提醒
    public static final String CANCEL_SPEEDY_ALERT = "speedy/cancel_speedy_alert";
    //服务商申请准备
    public static final String PREPARE_APPLY = "coach/prepare_apply";
    //服务商申请
    public static final String ADD_APPLY = "coach/add_apply";
    //服务商重新提交申请
    public static final String RE_COMMIT = "coach/re_add_apply";
    /**
     * Under the comment module; SERVER_COMMENT uses comment/comment_user_add, so coach and user
     * comments are told apart only by the path segment.
     */
    public static final String COMMENT_COACH_ADD = "comment/comment_coach_add";
    /**
     * Coach module list path; MSG_COACH_SEARCH_LIST is unrelated by module, since it lives under
     * msg despite the similar name.
     */
    public static final String MSG_COACH_LIST = "coach/msg_coach_list";
    //修改服务商信息
    public static final String EDIT_SERVICER_INFO = "coach/edit";
    //用户名片
    public static final String HEAD_CARD = "home/user_card";
    //用户收藏列表
    public static final String COLLECT_USER_LIST = "wish/wish_list";
    //搜索用户
    public static final String WISH_SEARCH_LIST = "home/search_user";
    //评价用户
    public static final String SERVER_COMMENT = "comment/comment_user_add";
    /**
     * Wish module path. WISH_LIST maps to wish/index and COLLECT_USER_LIST maps to wish/wish_list,
     * so the constant whose name contains WISH_LIST does not hold the wish_list path.
     */
    public static final String WISH_CHAT = "wish/wish_chat";
    //群发消息
    public static final String MSG_MASS = "msg/mass";
    /**
     * Maps to msg/search_user, while WISH_SEARCH_LIST maps to home/search_user: same action name,
     * different modules.
     */
    public static final String MSG_COACH_SEARCH_LIST = "msg/search_user";
    /**
     * The wish module's index route, not wish/wish_list.
     */
    public static final String WISH_LIST = "wish/index";
    //微信分享免费通话
    public static final String WXSHARE_FREE_CALL = "share/wxshare_free_call";
    //轮盘
    public static final String REQUEST_TUANTABLE_GAME = "game/play_turntable";
    /**
     * Together with REQUEST_TUANTABLE_GAME above, one of four turntable paths under game; init,
     * play, success and refuse each have their own action.
     */
    public static final String RESET_TURNTABLE = "game/init_turntable";
    /**
     * Differs from REFUSE_TURNTABLE_GAME only in the suffix, turntable_success versus
     * turntable_refuse.
     */
    public static final String ACCEPT_TURNTABLE_GAME = "game/turntable_success";
    public static final String REFUSE_TURNTABLE_GAME = "game/turntable_refuse";
    /**
     * coach_speedy and coach_speedy_my are separate modules. Index, join, detail and add sit under
     * the first; index, detail, renew, cancel and del sit under the second.
     */
    public static final String COACH_SPEEDY_LIST = "coach_speedy/index";
    /**
     * Index route of coach_speedy_my; its detail route is COACH_SPEEDY_MY_DETAIL.
     */
    public static final String COACH_SPEEDY_MY_INDEX = "coach_speedy_my/index";
    //通话申请通知
    public static final String CALL_VIDEO_VOIP = "call_video/notice_call_apply";
    /**
     * Same action name as COACH_SPEEDY_DETAIL but under coach_speedy_my, so the two constants are
     * not interchangeable.
     */
    public static final String COACH_SPEEDY_MY_DETAIL = "coach_speedy_my/detail";
    //刷新用户名片信息
    public static final String REFRESH_USER_CARD_INFO = "home/card_info";
    //急速匹配中心
    public static final String SPEEDY_CENTER = "speedy/speedy_center";
    //急速匹配检测
    public static final String SPEEDY_DETECTION = "speedy/detection";
    //设置不可见
    public static final String SPEEDY_INVISIBLE = "speedy/invisible";
    /**
     * call_video paths are spread across the interface, in GIFT_RECORD, CALL_VIDEO_SWITCH_SIGNAL,
     * CALL_VIDEO_VOIP, here and the block near the end.
     */
    public static final String CALL_VIDEO_ONLINE = "call_video/online";
    //同城门户搜索
    public static final String STORE_SEARCH = "shop/shop_search";
    //同城门户列表
    public static final String STORE_LIST = "shop/shop_list";
    //同城门户详情
    public static final String STORE_DETAIL = "shop/shop";
    /**
     * Shop module path next to STORE_DETAIL's shop/shop; STORE_PHOTO below follows the same shop_
     * prefix pattern.
     */
    public static final String STORE_REVIEW = "shop/shop_review";
    public static final String STORE_PHOTO = "shop/shop_photo";
    //服务订单列表
    public static final String ORDER_LIST = "order/order_list";
    //服务订单详情
    public static final String ORDER_DETAIL = "order/order_detail";
    //订单状态
    public static final String ORDER_STATUS = "order/get_tmp_order_status";
    //服务订单取消
    public static final String ORDER_CANCEL = "speedy/cancel_order_html";
    //再次下单创建
    public static final String ORDER_AGAIN_CREATE = "speedy/add_create_order";
    //再次下单
    public static final String ORDER_AGAIN = "speedy/create_order";
    //精选急速匹配
    public static final String CAREFULLY_ADD_SPEEDY = "carefully/add_speedy";
    // 精选详情
    public static final String CAREFUL_DETAILS = "carefully/carefully_detail";
    /**
     * Shares the action name add_create_order with ORDER_AGAIN_CREATE, but under the carefully
     * module instead of speedy.
     */
    public static final String CAREFULLY_ADD_CREATE_ORDER = "carefully/add_create_order";
    //取消急速匹配
    public static final String SPEEDY_CANCEL_SPEEDY = "speedy/cancel_speedy";
    /**
     * Resolves to comment/comment_html in the comment module, not under order as the constant name
     * might suggest.
     */
    public static final String ORDER_COMMENT = "comment/comment_html";
    // 订单详情拨打电话
    public static final String ORDER_DETAIL_CALL_PHONE = "callcenter/call";
    //急速匹配下单
    public static final String SPEEDY_ADD_ORDER = "speedy/add_order";
    //订单完成
    public static final String ORDER_FINISH = "speedy/order_finish";
    /**
     * Paired by name with ORDER_LONGER_PAY. The paths follow the same action versus add_action
     * pattern as ORDER_AGAIN and ORDER_AGAIN_CREATE: speedy/extend_order and
     * speedy/add_extend_order.
     */
    public static final String ORDER_LONGER = "speedy/extend_order";
    public static final String ORDER_LONGER_PAY = "speedy/add_extend_order";
    /**
     * Under the order module, although ORDER_AGAIN and ORDER_AGAIN_CREATE live under speedy.
     */
    public static final String MSG_AGAIN_ORDER = "order/msg_again_order";
    /**
     * speedy module path; SPEEDY_GRAB_LIST below is the grab_list path in the same module.
     */
    public static final String GRAB_ORDER = "speedy/grab_order";
    /**
     * A separate msg action from CHAT_MSG_READ and CHAT_MSG_MARK_READ.
     */
    public static final String CHAT_MSG_CLEAR_UNREAD = "msg/clear_unread";
    /**
     * CHAT_MSG_TOP and CHAT_MSG_CANCEL_TOP differ only by the cancel_ prefix.
     */
    public static final String CHAT_MSG_TOP = "msg/top";
    public static final String CHAT_MSG_CANCEL_TOP = "msg/cancel_top";
    //急速匹配列表
    public static final String SPEEDY_LIST = "speedy/speedy_list";
    public static final String SPEEDY_GRAB_LIST = "speedy/grab_list";
    //用户赠送礼物
    public static final String GIFT_SEND = "gift/send";
    //服务商排行榜
    public static final String OFFLINE_TOP_LIST = "coach/top_list";
    //购置火箭
    public static final String BUY_TOP_ROCKET = "coach/buy_top_rocket";
    /**
     * Coach module path next to BUY_TOP_ROCKET and OFFLINE_TOP_LIST; TOP_ROCKET below is a
     * separate action, coach/top_rocket.
     */
    public static final String ROCKET_LIST = "coach/rocket_list";
    public static final String TOP_ROCKET = "coach/top_rocket";
    /**
     * vip module path; SEND_CARD, SEND_SELECT_COACH and the entrust-order vip paths sit higher up.
     */
    public static final String SELECT_CARD_LIST = "vip/select_card_list";
    //加入服务商急速匹配
    public static final String COACH_SPEEDY_JOIN = "coach_speedy/join";
    public static final String COACH_SPEEDY_DETAIL = "coach_speedy/detail";
    /**
     * Renew, cancel and delete for coach_speedy_my each have their own path, and delete maps to
     * the short action del.
     */
    public static final String COACH_SPEEDY_MY_RENEW = "coach_speedy_my/renew";
    public static final String COACH_SPEEDY_MY_CANCEL = "coach_speedy_my/cancel";
    public static final String COACH_SPEEDY_MY_DELETE = "coach_speedy_my/del";
    /**
     * Maps to coach_speedy/add, whereas COACH_SPEEDY_JOIN maps to coach_speedy/join.
     */
    public static final String ADD_COACH_SPEEDY = "coach_speedy/add";
    /**
     * Uses the coach_skill module, not skill, where SKILL_LIST, ADD_SKILL, DEL_SKILL and GET_SKILL
     * live.
     */
    public static final String SELECT_PROFESSION_LIST = "coach_skill/top_list";
    /**
     * Same value, msg/del, as CHAT_MESSAGE_DELETED, so both constants reach one path; changing
     * only one of them makes the two diverge.
     */
    public static final String CHAT_MSG_DEL = "msg/del";
    /**
     * msg/mark_read, a separate path from CHAT_MSG_READ's msg/read.
     */
    public static final String CHAT_MSG_MARK_READ = "msg/mark_read";


    //视频
    public static final String CALL_VIDEO_PROBE = "call_video/probe";
    /**
     * Heartbeat, statistics, success, end, token, refuse and gift each have their own call_video
     * action.
     */
    public static final String CALL_VIDEO_HEART = "call_video/call_video_heart";
    public static final String CALL_VIDEO_STAT = "call_video/call_video_stat";
    public static final String CALL_VIDEO_SUCCESS = "call_video/call_video_success";
    public static final String CALL_VIDEO_END = "call_video/call_video_end";
    public static final String CALL_VIDEO_GET_TOKEN = "call_video/get_agora_token";
    public static final String CALL_VIDEO_REFUSE = "call_video/call_video_refuse";
    public static final String CALL_VIDEO_SEND_GIFT = "call_video/send_gift";
    public static final String SEND_VIDEO_CHAT = "call_video/send_video_chat";
    /**
     * blacklist module, paired with CANCEL_BLACK below.
     */
    public static final String ADD_BLACK = "blacklist/add";
    public static final String CANCEL_BLACK = "blacklist/cancel";


}
