/*
 * Registers page switchers with the router library's SwitchersProvider, each under a string page
 * key. Each public constant holds the key for one page. register() pairs most of those keys with a
 * new instance of a switcher class by calling SwitchersProvider.addSwitcher once per page. All
 * members are static, so the keys can be read from anywhere at any time, but no switcher reaches
 * SwitchersProvider until register() has been called.
 */
package com.torlenor.xiaoju.nav;

import com.solnevel.better.router.SwitchersProvider;
import com.torlenor.xiaoju.nav.switchers.CarefulDetailsSwitcher;
import com.torlenor.xiaoju.nav.switchers.ChargeVideoSwitcher;
import com.torlenor.xiaoju.nav.switchers.ChatSwitcher;
import com.torlenor.xiaoju.nav.switchers.CityListSwitcher;
import com.torlenor.xiaoju.nav.switchers.CommonQuestionSwitcher;
import com.torlenor.xiaoju.nav.switchers.CropImageSwitcher;
import com.torlenor.xiaoju.nav.switchers.CropRectImageSwitcher;
import com.torlenor.xiaoju.nav.switchers.CusDelarSwitcher;
import com.torlenor.xiaoju.nav.switchers.CusSpaceEditSwitcher;
import com.torlenor.xiaoju.nav.switchers.CusSpaceSwitcher;
import com.torlenor.xiaoju.nav.switchers.DatingCategorySwitcher;
import com.torlenor.xiaoju.nav.switchers.DatingNewCategorySwitcher;
import com.torlenor.xiaoju.nav.switchers.ExampleVideoSwitcher;
import com.torlenor.xiaoju.nav.switchers.FeedbackSwitcher;
import com.torlenor.xiaoju.nav.switchers.FindPwdOneSwitcher;
import com.torlenor.xiaoju.nav.switchers.FindPwdThreeSwitcher;
import com.torlenor.xiaoju.nav.switchers.InviteDetailSwitcher;
import com.torlenor.xiaoju.nav.switchers.LoginSwitcher;
import com.torlenor.xiaoju.nav.switchers.MapNavigatorSwitcher;
import com.torlenor.xiaoju.nav.switchers.MapSwitcher;
import com.torlenor.xiaoju.nav.switchers.MessageListSwitcher;
import com.torlenor.xiaoju.nav.switchers.MyDatingManagerSwitcher;
import com.torlenor.xiaoju.nav.switchers.MyInviteDetailSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderAgainSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderDelegateSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderDetailSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderListSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderLongerSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderReceivingSettingSwitcher;
import com.torlenor.xiaoju.nav.switchers.OrderVerifySwitcher;
import com.torlenor.xiaoju.nav.switchers.PhotoAlbumSwitcher;
import com.torlenor.xiaoju.nav.switchers.ProfessionalListSwitcher;
import com.torlenor.xiaoju.nav.switchers.PublishCarefullySwitcher;
import com.torlenor.xiaoju.nav.switchers.PublishDatingServiceSwitcher;
import com.torlenor.xiaoju.nav.switchers.PublishHomeSwitcher;
import com.torlenor.xiaoju.nav.switchers.PublishStatusSwitcher;
import com.torlenor.xiaoju.nav.switchers.PublishSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterFourSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterGuideSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterInvireCodeSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterMatchTestCompleteSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterMatchTestSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterOneSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterSetPwdSwitcher;
import com.torlenor.xiaoju.nav.switchers.RegisterShareSwitcher;
import com.torlenor.xiaoju.nav.switchers.SelectedServiceSwitcher;
import com.torlenor.xiaoju.nav.switchers.SendStoreSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceApplySwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceDelarSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceGrowSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceInfoSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceSkillEditSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceSkillSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceSpaceEditSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServiceSpaceSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServicerPoolSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServicerSearchSwitcher;
import com.torlenor.xiaoju.nav.switchers.ServicerWishSearchSwitcher;
import com.torlenor.xiaoju.nav.switchers.SettingSwitcher;
import com.torlenor.xiaoju.nav.switchers.SkillListSwitcher;
import com.torlenor.xiaoju.nav.switchers.SkillUploadSwitcher;
import com.torlenor.xiaoju.nav.switchers.SpeedySwitcher;
import com.torlenor.xiaoju.nav.switchers.SplashSwitcher;
import com.torlenor.xiaoju.nav.switchers.StatusDetailsSwitcher;
import com.torlenor.xiaoju.nav.switchers.StatusReportSwitcher;
import com.torlenor.xiaoju.nav.switchers.StoreDetailSwitcher;
import com.torlenor.xiaoju.nav.switchers.StoreHistoryListSwitcher;
import com.torlenor.xiaoju.nav.switchers.StoreListSwitcher;
import com.torlenor.xiaoju.nav.switchers.SystemMessageSwitcher;
import com.torlenor.xiaoju.nav.switchers.UserCustomLevelSwitcher;
import com.torlenor.xiaoju.nav.switchers.UserFacePreviewSwitcher;
import com.torlenor.xiaoju.nav.switchers.UserServerLevelSwitcher;
import com.torlenor.xiaoju.nav.switchers.VerifyCodeSwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoAlbumSwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoChatCalledSwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoChatCallingSwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoChatCategorySwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoGarllerySwitcher;
import com.torlenor.xiaoju.nav.switchers.VideoListSwitcher;
import com.torlenor.xiaoju.nav.switchers.VipClubSwitcher;
import com.torlenor.xiaoju.nav.switchers.VoiceChatCalledSwitcher;
import com.torlenor.xiaoju.nav.switchers.VoiceChatCallingSwitcher;
import com.torlenor.xiaoju.nav.switchers.WaitGrabSwitcher;
import com.torlenor.xiaoju.nav.switchers.WalletSwitcher;
import com.torlenor.xiaoju.nav.switchers.WebSwitcher;
import com.torlenor.xiaoju.nav.switchers.WhoWomanListSwitcher;
import com.torlenor.xiaoju.nav.switchers.WishListSwitcher;

/**
 * Declared final and holding only static members, so it is used through the class name rather than
 * through instances, and it cannot be subclassed to add or override keys.
 */
public final class SwitchersProviderHelper {
 /**
  * The string value of each constant, not its Java name, is what register() passes to addSwitcher.
  * Renaming a constant changes nothing at run time, but editing its string changes the key its
  * switcher is filed under. Every value in this block is distinct from every other, so no two
  * registrations below share a key.
  */
 public static final String PAGE_NAME_VOICE_CHAT_CALLING="voice_chat_calling";
public static final String PAGE_NAME_VOICE_CHAT_CALLED="voice_chat_called";
public static final String PAGE_NAME_WISH_LIST="wish_list";
public static final String PAGE_NAME_SKILL_UPLOAD="skill_upload";
public static final String PAGE_NAME_SKILL_LIST="skill_list";
public static final String PAGE_NAME_SERVICE_GROW="service_grow";
public static final String PAGE_NAME_REGISTER_SHARE="register_share";
public static final String PAGE_NAME_PUBLISH_DATING_SERVICE="publish_dating_service";
/**
 * The constant name ends in LIST but the key does not: the switcher filed under it is found by the
 * exact text "selected_service".
 */
public static final String PAGE_NAME_SELECTED_SERVICE_LIST="selected_service";
public static final String PAGE_NAME_VIP_CLUB="vip_club";
public static final String PAGE_NAME_SERVICER_POOL="servicer_pool";
public static final String PAGE_NAME_SERVICER_SEARCH="servicer_search";
public static final String PAGE_NAME_REGISTER_GUIDE="register_guide";
public static final String PAGE_NAME_REGISTER_MATCH_TEST="register_match_test";
public static final String PAGE_NAME_REGISTER_MATCH_TEST_COMPLETE="register_match_test_complete";
public static final String PAGE_NAME_ORDER_RECEIVING_SETTING="order_receiving_setting";
public static final String PAGE_NAME_EXAMPLE_VIDEO="example_video";
/**
 * The shortest keys here, such as "web", "map" and "chat", are still distinct strings. A new key
 * must also stay distinct, or two lines in register() would pass the same key to addSwitcher.
 */
public static final String PAGE_NAME_WEB="web";
public static final String PAGE_NAME_SPLASH="splash";
public static final String PAGE_NAME_LOGIN="login";
public static final String PAGE_NAME_REGISTER_ONE="register_one";
/**
 * The key keeps the step number "register_three" even though register() pairs it with
 * RegisterSetPwdSwitcher, a class without Three in its name. Searching by class name will not lead
 * back to this constant.
 */
public static final String PAGE_NAME_REGISTER_THREE="register_three";
public static final String PAGE_NAME_REGISTER_FOUR="register_four";
/**
 * The key reads "invite_code", while the switcher it is paired with is spelled
 * RegisterInvireCodeSwitcher. The import and the constructor call must use that spelling to
 * compile.
 */
public static final String PAGE_NAME_INVITE_CODE="invite_code";
public static final String PAGE_NAME_FIND_PWD_ONE="find_pwd_one";
/**
 * The constant name says GET but the key is just "verify_code", paired with VerifyCodeSwitcher.
 */
public static final String PAGE_NAME_GET_VERIFY_CODE="verify_code";
public static final String PAGE_NAME_FIND_PWD_THREE="find_pwd_three";
public static final String PAGE_NAME_PUBLISH_DATING="publish_dating";
public static final String PAGE_NAME_PUBLISH_CAREFULLY_DATING="publish_carefully_dating";
/**
 * The key "where_to_go" shares no words with the constant name or with StoreListSwitcher, the
 * class it is paired with. Code that looks for "store_list" finds nothing from this class.
 */
public static final String PAGE_NAME_PUBLISH_STORE_LIST="where_to_go";
public static final String PAGE_NAME_STORE_HISTORY_LIST="store_history";
public static final String PAGE_NAME_STORE_DETAIL="store_detail";
public static final String PAGE_NAME_CUS_SPACE="cus_space";
public static final String PAGE_NAME_CUS_SPACE_EDIT="cus_space_edit";
public static final String PAGE_NAME_SERVICE_INFO="service_info";
/**
 * The keys "declar" and "cus_declar" are paired with ServiceDelarSwitcher and CusDelarSwitcher.
 * The class names drop the c, so the keys and the classes are spelled differently.
 */
public static final String PAGE_NAME_DECLAR="declar";
public static final String PAGE_NAME_CUS_DECLAR="cus_declar";
/**
 * The constant says CAREFUL_DETAILS, but the key "carefully_dating_detail" is the text the paired
 * CarefulDetailsSwitcher is filed under.
 */
public static final String PAGE_NAME_CAREFUL_DETAILS="carefully_dating_detail";
public static final String PAGE_NAME_PHOTO_ALBUM="photo_album";
public static final String PAGE_NAME_VIDEO_ALBUM="video_album";
public static final String PAGE_NAME_CROP_IMAGE="crop_image";
public static final String PAGE_NAME_CROP_RECT_IMAGE="crop_rect_image";
public static final String PAGE_NAME_SERVICE_SPACE="service_space";
public static final String PAGE_NAME_SERVICE_APPLY="service_apply";
public static final String PAGE_NAME_MAP_NAVIGATOR="map_navigator";
public static final String PAGE_NAME_ORDER_LIST="order_list";
/**
 * The constant name says AGAIN but the key is "order_next". It is a separate string from
 * "order_next_home" below, even though one begins with the other, so the two can never collide as
 * keys.
 */
public static final String PAGE_NAME_ORDER_AGAIN="order_next";
public static final String PAGE_NAME_ORDER_LONGER="order_longer";
public static final String PAGE_NAME_ORDER_DETAIL="order_detail";
public static final String PAGE_NAME_ORDER_DELEGATE="order_delegate";
public static final String PAGE_NAME_ORDER_VERIFY="order_verify";
public static final String PAGE_NAME_ORDER_NEXT_HOME = "order_next_home";
/**
 * The abbreviated key "msg" is the one filed with MessageListSwitcher. The constant name spells
 * out the full words.
 */
public static final String PAGE_NAME_MESSAGE_LIST="msg";
public static final String PAGE_NAME_SETTING="setting";
public static final String PAGE_NAME_SERVICE_SPACE_EDIT="service_space_edit";
/**
 * The key "speedy_list" is paired with SpeedySwitcher, whose name has no List in it.
 */
public static final String PAGE_NAME_SPEEDY_LIST="speedy_list";
public static final String PAGE_NAME_ADD_COMMENT_SUCCESS="add_comment_success";
public static final String PAGE_NAME_WAIT_GRAB="wait_grab";
public static final String PAGE_NAME_CHAT="chat";
public static final String PAGE_NAME_SEND_STORE="send_store";
public static final String PAGE_NAME_NEW_DATING_CATEGORY="new_dating_category";
public static final String PAGE_NAME_VIDEO_GARLLERY="video_garllery";
/**
 * The constant name says SPEEDY_MANAGER, but its key "my_dating_manager" and its switcher
 * MyDatingManagerSwitcher both say dating instead. Match by the key, not the constant name.
 */
public static final String PAGE_NAME_SPEEDY_MANAGER="my_dating_manager";
public static final String PAGE_NAME_DATING_CATEGORY="dating_category";
public static final String PAGE_NAME_VIDEO_LIST="video_list";
public static final String PAGE_NAME_MAP="map";
public static final String PAGE_NAME_FEEDBACK="feedback";
public static final String PAGE_NAME_COMMON_QUESTION="common_question";
public static final String PAGE_NAME_WALLET="wallet";
public static final String PAGE_NAME_USER_CUSTOM_LEVEL = "user_custom_level";
public static final String PAGE_NAME_USER_SERVER_LEVEL = "user_server_level";
public static final String PAGE_NAME_VIDEO_CHAT_CALLING="video_chat_calling";
public static final String PAGE_NAME_VIDEO_CHAT_CALLED="video_chat_called";
/**
 * The constant is named for a category, but its key "video_chat_publish_category" carries a
 * publish segment. It is paired with VideoChatCategorySwitcher.
 */
public static final String PAGE_NAME_VIDEO_CHAT_CATEGORY = "video_chat_publish_category";
public static final String PAGE_NAME_VIDEO_CHAT_PUBLISH = "video_chat_publish";
public static final String PAGE_NAME_VIDEO_CHAT_PUBLISH_HOME = "video_chat_publish_home";
public static final String PAGE_NAME_INVITE_DETAIL = "invite_detail";
public static final String PAGE_NAME_MY_INVITE_DETAIL = "my_invite_detail";
/**
 * The key adds the word select: "select_charge_video" is paired with ChargeVideoSwitcher.
 */
public static final String PAGE_NAME_CHARGE_VIDEO = "select_charge_video";
public static final String PAGE_NAME_PERFECT_INFO = "perfect_info";
public static final String PAGE_NAME_SYSTEM_MESSAGE="system_message";
public static final String PAGE_NAME_PROFESSIONAL_LIST="professional_list";
public static final String PAGE_NAME_SERVICE_SKILL="service_skill";
public static final String PAGE_NAME_SERVICE_SKILL_EDIT="service_skill_edit";
/**
 * The key "wish_search" is paired with ServicerWishSearchSwitcher, whose name adds the Servicer
 * prefix.
 */
public static final String PAGE_NAME_WISH_SEARCH="wish_search";
/**
 * The key "publish_home_dating" is paired with PublishHomeSwitcher. The class name drops the
 * dating part.
 */
public static final String PAGE_NAME_PUBLISH_HOME_DATING = "publish_home_dating";
public static final String PAGE_NAME_CITY_LIST = "city_list";
public static final String PAGE_NAME_PUBLISH_STATUS = "publish_status";
public static final String PAGE_NAME_STATUS_DETAIL ="status_detail";
public static final String PAGE_NAME_STATUS_REPORT ="status_report";
/**
 * The key "publish_dating_woman_list" is paired with WhoWomanListSwitcher. None of the words
 * before Woman match between the key and the class name.
 */
public static final String PAGE_NAME_PUBLISH_DATING_WOMAN_LIST ="publish_dating_woman_list";
public static final String PAGE_NAME_USER_FACE_PREVIEW = "user_face_preview";

    /**
     * Calls SwitchersProvider.addSwitcher once for each page, passing the key constant and a newly
     * constructed switcher. The calls run top to bottom. If a switcher's constructor throws, the
     * entries after it are never added. Each call to register() builds a fresh set of switcher
     * objects, so calling it a second time hands new instances to addSwitcher under keys already
     * passed once. What that does depends on addSwitcher.
     */
    public static void register(){

        // A new page follows the same three steps: add a key constant above, import its switcher
        // class, and add one line here. A constant with no line here is never passed to
        // addSwitcher by this method.
        SwitchersProvider.addSwitcher(PAGE_NAME_VOICE_CHAT_CALLING,new VoiceChatCallingSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VOICE_CHAT_CALLED,new VoiceChatCalledSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_WISH_LIST,new WishListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SKILL_UPLOAD,new SkillUploadSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SKILL_LIST,new SkillListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_GROW,new ServiceGrowSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_SHARE,new RegisterShareSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SELECTED_SERVICE_LIST,new SelectedServiceSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VIP_CLUB,new VipClubSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICER_POOL,new ServicerPoolSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICER_SEARCH,new ServicerSearchSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_GUIDE,new RegisterGuideSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_MATCH_TEST,new RegisterMatchTestSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_MATCH_TEST_COMPLETE,new RegisterMatchTestCompleteSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_RECEIVING_SETTING,new OrderReceivingSettingSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_EXAMPLE_VIDEO,new ExampleVideoSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_WEB,new WebSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SPLASH,new SplashSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_LOGIN,new LoginSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_ONE,new RegisterOneSwitcher());
        // The pairing for "register_three" is easy to miss when scanning by class name, because
        // the switcher is named for setting a Pwd rather than for a step.
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_THREE,new RegisterSetPwdSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_REGISTER_FOUR,new RegisterFourSwitcher());
        // The key constant is INVITE_CODE, but the class spelling RegisterInvireCodeSwitcher has
        // to match its declaration exactly.
        SwitchersProvider.addSwitcher(PAGE_NAME_INVITE_CODE,new RegisterInvireCodeSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_FIND_PWD_ONE,new FindPwdOneSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_GET_VERIFY_CODE,new VerifyCodeSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_FIND_PWD_THREE,new FindPwdThreeSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_DATING,new PublishSwitcher());
        // The video-chat category entry sits among the publish-dating lines, away from the
        // video-chat calling entries further down. Nothing in this method depends on the position
        // of any single line.
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_CHAT_CATEGORY,new VideoChatCategorySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_CAREFULLY_DATING,new PublishCarefullySwitcher());
        // The "where_to_go" key is filed with StoreListSwitcher here. This is the only line that
        // ties that key to a store list.
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_STORE_LIST,new StoreListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_STORE_HISTORY_LIST,new StoreHistoryListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_STORE_DETAIL,new StoreDetailSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CUS_SPACE,new CusSpaceSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CUS_SPACE_EDIT,new CusSpaceEditSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_INFO,new ServiceInfoSwitcher());
        // The two keys "declar" and "cus_declar" go to two different switcher classes, one per
        // line. Swapping the constants between these lines would file each switcher under the
        // other's key.
        SwitchersProvider.addSwitcher(PAGE_NAME_DECLAR,new ServiceDelarSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CUS_DECLAR,new CusDelarSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CAREFUL_DETAILS,new CarefulDetailsSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PHOTO_ALBUM,new PhotoAlbumSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_ALBUM,new VideoAlbumSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CROP_IMAGE,new CropImageSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CROP_RECT_IMAGE,new CropRectImageSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_SPACE,new ServiceSpaceSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_APPLY,new ServiceApplySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_MAP_NAVIGATOR,new MapNavigatorSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_LIST,new OrderListSwitcher());
        // The "order_next" key is filed with OrderAgainSwitcher. The longer "order_next_home" key
        // has no line in this method.
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_AGAIN,new OrderAgainSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_LONGER,new OrderLongerSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_DETAIL,new OrderDetailSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_DELEGATE,new OrderDelegateSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_ORDER_VERIFY,new OrderVerifySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_MESSAGE_LIST,new MessageListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SETTING,new SettingSwitcher());
        // The "speedy_list" key gets SpeedySwitcher. The manager key with a similar constant name
        // is filed later with a dating-named class.
        SwitchersProvider.addSwitcher(PAGE_NAME_SPEEDY_LIST,new SpeedySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_SPACE_EDIT,new ServiceSpaceEditSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_WAIT_GRAB,new WaitGrabSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CHAT,new ChatSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SEND_STORE,new SendStoreSwitcher());
        // Two dating-category keys are filed next to each other: "new_dating_category" with
        // DatingNewCategorySwitcher, and "dating_category" on the following line with
        // DatingCategorySwitcher. The word order differs between the key and the class.
        SwitchersProvider.addSwitcher(PAGE_NAME_NEW_DATING_CATEGORY,new DatingNewCategorySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_DATING_CATEGORY,new DatingCategorySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_LIST,new VideoListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_GARLLERY,new VideoGarllerySwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_MAP,new MapSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_FEEDBACK,new FeedbackSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_COMMON_QUESTION,new CommonQuestionSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_WALLET,new WalletSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_USER_CUSTOM_LEVEL, new UserCustomLevelSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_USER_SERVER_LEVEL, new UserServerLevelSwitcher());
        // The video-chat calling and called entries mirror the voice-chat pair at the top of the
        // method. They are four distinct keys, each with its own switcher class.
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_CHAT_CALLING,new VideoChatCallingSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_VIDEO_CHAT_CALLED,new VideoChatCalledSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SYSTEM_MESSAGE,new SystemMessageSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PROFESSIONAL_LIST,new ProfessionalListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_SKILL,new ServiceSkillSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_SERVICE_SKILL_EDIT,new ServiceSkillEditSwitcher());
        // The "wish_search" key is filed with the Servicer-prefixed switcher class, not with a
        // class named after the key.
        SwitchersProvider.addSwitcher(PAGE_NAME_WISH_SEARCH,new ServicerWishSearchSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_HOME_DATING,new PublishHomeSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CITY_LIST,new CityListSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_DATING_SERVICE,new PublishDatingServiceSwitcher());
        // The constant named SPEEDY_MANAGER has the value "my_dating_manager" and is filed with
        // MyDatingManagerSwitcher. The constant name is the only place speedy appears for this
        // page.
        SwitchersProvider.addSwitcher(PAGE_NAME_SPEEDY_MANAGER,new MyDatingManagerSwitcher());
        // The "my_invite_detail" and "invite_detail" keys are filed with two separate switcher
        // classes. The first key contains the second as a suffix, but the strings differ, so each
        // keeps its own switcher.
        SwitchersProvider.addSwitcher(PAGE_NAME_MY_INVITE_DETAIL,new MyInviteDetailSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_INVITE_DETAIL,new InviteDetailSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_CHARGE_VIDEO,new ChargeVideoSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_STATUS_DETAIL,new StatusDetailsSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_STATUS,new PublishStatusSwitcher());
        SwitchersProvider.addSwitcher(PAGE_NAME_STATUS_REPORT,new StatusReportSwitcher());
        // The "publish_dating_woman_list" key is filed with WhoWomanListSwitcher. Keep the key
        // string when changing the class, since the string is what addSwitcher receives.
        SwitchersProvider.addSwitcher(PAGE_NAME_PUBLISH_DATING_WOMAN_LIST,new WhoWomanListSwitcher());
        // Like every entry, this switcher is constructed during register() itself, so its
        // constructor runs whether or not its key is ever used afterwards.
        SwitchersProvider.addSwitcher(PAGE_NAME_USER_FACE_PREVIEW,new UserFacePreviewSwitcher());
       }

}
