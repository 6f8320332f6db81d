/*
 * Builds and sends every client request to the app's server API as static calls. Each method fills
 * a fresh HashMap of form fields or appends URL query parameters, resolves an endpoint path
 * against the shared API base or takes a URL from the caller, and passes both to one of the okhttp
 * wrapper classes; enqueue or execute sends it and hands the parsed model or raw string to the
 * ResponseListener. Apis keeps no state of its own: sync times, device ids, map keys and user ids
 * are read from AppConfig, DeviceUtils, PreferencesUtils and UserManager at the moment of the
 * call. Methods that return IRequest pass back the handle that enqueue produced, so the caller
 * holds the request in flight; the others drop it. The download helpers fetch voice and video into
 * a temp file and copy it into a cache path, and two methods call AMap REST endpoints directly
 * instead of the app server.
 */
package com.torlenor.xiaoju.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.utils.StreamTool;
import com.google.gson.Gson;
import com.solnevel.beyond.core.IRequest;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.LoginAction;
import com.torlenor.xiaoju.account.login.UserInfoInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageBlock;
import com.torlenor.xiaoju.chat.model.DistanceInfo;
import com.torlenor.xiaoju.chat.model.HomepageGiftConfig;
import com.torlenor.xiaoju.chat.model.MsgAgainOrderBlock;
import com.torlenor.xiaoju.chat.model.SendMessageEvent;
import com.torlenor.xiaoju.chat.sendmap.SendMapModel;
import com.torlenor.xiaoju.chat.sendstore.model.HotShopsEntity;
import com.torlenor.xiaoju.collect.CollectBlock;
import com.torlenor.xiaoju.common.UserManager;
import com.torlenor.xiaoju.common.model.AjaxResultBlock;
import com.torlenor.xiaoju.common.model.CityConfig;
import com.torlenor.xiaoju.common.model.GaodeMapKey;
import com.torlenor.xiaoju.common.model.InitConfig;
import com.torlenor.xiaoju.common.model.MainConfig;
import com.torlenor.xiaoju.common.model.MainInfo;
import com.torlenor.xiaoju.common.model.MixedConfig;
import com.torlenor.xiaoju.common.model.ShareBlock;
import com.torlenor.xiaoju.common.model.UploadConfig;
import com.torlenor.xiaoju.common.provider.PreferencesUtils;
import com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo;
import com.torlenor.xiaoju.customer.carefullydating.model.CommonShare;
import com.torlenor.xiaoju.customer.common.model.StoreBlock;
import com.torlenor.xiaoju.customer.common.model.StoreInfo;
import com.torlenor.xiaoju.customer.me.MeBlock;
import com.torlenor.xiaoju.customer.model.AgainData;
import com.torlenor.xiaoju.customer.model.BannerBlock;
import com.torlenor.xiaoju.customer.model.CouponBlock;
import com.torlenor.xiaoju.customer.model.CusSpaceInfo;
import com.torlenor.xiaoju.customer.model.ForMoneyBlock;
import com.torlenor.xiaoju.customer.model.GrabBackEntity;
import com.torlenor.xiaoju.customer.model.HiMsg;
import com.torlenor.xiaoju.customer.model.ReleaseBackEntity;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.model.RocketList;
import com.torlenor.xiaoju.customer.model.ServiceSearchData;
import com.torlenor.xiaoju.customer.model.SpeedyGrabBlock;
import com.torlenor.xiaoju.customer.model.StoreDetailInfo;
import com.torlenor.xiaoju.customer.model.TopProfessionalData;
import com.torlenor.xiaoju.customer.model.UpImgInfo;
import com.torlenor.xiaoju.customer.publish.girl.WomanBlock;
import com.torlenor.xiaoju.dialog.HeadCardInfo;
import com.torlenor.xiaoju.home.home.model.CoachUserBlock;
import com.torlenor.xiaoju.lbs.bean.LocationInfo;
import com.torlenor.xiaoju.lbs.utils.LocationUtils;
import com.torlenor.xiaoju.main.model.SettingListInfo;
import com.torlenor.xiaoju.message.model.MessageBlock;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.network.model.CallbackInfo;
import com.torlenor.xiaoju.network.okhttp.OKDownload;
import com.torlenor.xiaoju.network.okhttp.OKGo;
import com.torlenor.xiaoju.network.okhttp.OKPostRequest;
import com.torlenor.xiaoju.network.okhttp.OKRequest;
import com.torlenor.xiaoju.network.okhttp.OKStringPostRequest;
import com.torlenor.xiaoju.network.okhttp.OKStringRequest;
import com.torlenor.xiaoju.network.okhttp.OKStringUpload;
import com.torlenor.xiaoju.network.okhttp.OKUpload;
import com.torlenor.xiaoju.network.okhttp.listener.CallbackInterceptor;
import com.torlenor.xiaoju.network.okhttp.listener.SimpleDownloadListener;
import com.torlenor.xiaoju.order.model.DelegateOrderInfo;
import com.torlenor.xiaoju.order.model.OrderDelInfo;
import com.torlenor.xiaoju.order.model.OrderDetailInfoMode;
import com.torlenor.xiaoju.order.model.OrderListInfo;
import com.torlenor.xiaoju.order.model.OrderLongerInfo;
import com.torlenor.xiaoju.order.model.OrderRate5StarsInfo;
import com.torlenor.xiaoju.order.model.OrderRateBackInfo;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.order.model.VerifyInfo;
import com.torlenor.xiaoju.servicer.home.ServiceDatingBlock;
import com.torlenor.xiaoju.servicer.home.detail.InviteDetailBlock;
import com.torlenor.xiaoju.servicer.listener.OnDownLoadResponseListener;
import com.torlenor.xiaoju.servicer.model.Agreement;
import com.torlenor.xiaoju.servicer.model.AlertCallback;
import com.torlenor.xiaoju.servicer.model.ConstellationModel;
import com.torlenor.xiaoju.servicer.model.GrabOrderResult;
import com.torlenor.xiaoju.servicer.model.QaRetItem;
import com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig;
import com.torlenor.xiaoju.servicer.model.ServicerSkillInfo;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.SkillList;
import com.torlenor.xiaoju.servicer.model.SpeedListInfo;
import com.torlenor.xiaoju.servicer.model.TopRocket;
import com.torlenor.xiaoju.servicer.model.Video;
import com.torlenor.xiaoju.servicer.publish.manager.SpeedyManagerBlock;
import com.torlenor.xiaoju.servicer.wish.model.WishButtonInfo;
import com.torlenor.xiaoju.servicer.wish.model.WishGiftRequest;
import com.torlenor.xiaoju.servicer.wish.model.WishList;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.statistics.KeyValueUtil;
import com.torlenor.xiaoju.status.model.FeedMsgInfo;
import com.torlenor.xiaoju.status.model.LikeInfo;
import com.torlenor.xiaoju.status.model.StatusBlock;
import com.torlenor.xiaoju.status.model.StatusInfo;
import com.torlenor.xiaoju.utils.CollectionUtils;
import com.torlenor.xiaoju.utils.DeviceUtils;
import com.torlenor.xiaoju.utils.FileUtils;
import com.torlenor.xiaoju.utils.MD5Tool;
import com.torlenor.xiaoju.utils.TimeHelper;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.model.AgoraTokenEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.LuckyGameBlock;
import com.torlenor.xiaoju.videochat.model.ReceiveVideoChatEntity;
import com.torlenor.xiaoju.videochat.model.SendGiftEntity;
import com.torlenor.xiaoju.videochat.model.SendVideoChatEntity;
import com.torlenor.xiaoju.videochat.model.SwitchSignalBlock;
import com.torlenor.xiaoju.videochat.model.VideoChatLuckyWheelResult;
import com.torlenor.xiaoju.vip.model.ServicerBlock;
import com.torlenor.xiaoju.web.model.ParamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is static and every call builds its own parameter map, so calls share nothing
 * inside this class and need no setup. Choosing an endpoint, a response model and the builder
 * chain (hasHandleResponse, setGson, a callback interceptor) is the only per-method logic.
 */
public class Apis {

	/**
	 * 初始化
	 * @param listener
	 */
	public static void initApp(ResponseListener<InitConfig> listener) {
		// The form carries a single field, the network type as Utils reports it at this moment,
		// and the reply is parsed into InitConfig.
		HashMap<String ,String> params = new HashMap<>();
		params.put("network", Utils.getNetworkType());
		// withAppendedPath joins the segment onto the base path, and buildUpon().toString() gives
		// back the same text, so url is the base followed by init/index with no query string. Most
		// endpoints below build their URL the same way.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"init/index").buildUpon().toString();
		// OKPostRequest takes the URL, the form map, the listener and the model class used to
		// parse the reply. enqueue starts it, and the handle it returns is dropped because this
		// method returns void.
		new OKPostRequest<>(url, params, listener, InitConfig.class).enqueue();
	}

	/**
	 * 获取Auth
	 * @param listener
	 */
	public static void getAuth(ResponseListener<MainConfig> listener) {
		HashMap<String ,String> params = new HashMap<>();
		// last_sync_mtime is the value last stored in AppConfig, which lets the server answer
		// relative to the client's previous sync. getMenu sends these same three fields to
		// menu/index.
		params.put("last_sync_mtime", AppConfig.lastSyncMTime.get());
		// android_id is read through DeviceUtils using the application instance from
		// DatingApp.get(), so no Activity context is needed.
		params.put("android_id", DeviceUtils.getAndroidId(DatingApp.get()));
		params.put("network", Utils.getNetworkType());
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"auth/index").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, MainConfig.class).enqueue();
	}

	/**
	 * 获取全局配置
	 * @param listener
	 */
	public static void getGlobalConfig(ResponseListener<MixedConfig> listener) {
		// OKRequest takes no form map, so this endpoint gets nothing beyond its path. The city,
		// banner, speedy and menu config getters below share this shape and differ only in path
		// and model.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"config/base").buildUpon().toString();
		new OKRequest<>(url, listener, MixedConfig.class).enqueue();
	}

	/**
	 * 获取开通服务城市节点
	 * @param listener
	 */
	public static void getCityConfig(ResponseListener<CityConfig> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"config/city").buildUpon().toString();
		new OKRequest<>(url, listener, CityConfig.class).enqueue();
	}

	/**
	 * 获取每个Tab的banner配置
	 * @param listener
	 */
	public static void getBannerConfig(ResponseListener<BannerBlock> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"config/banner").buildUpon().toString();
		new OKRequest<>(url, listener, BannerBlock.class).enqueue();
	}

	/**
	 * 男生发布快约模板配置数据
	 * @param listener
	 */
	public static void getUserSpeedyConfig(ResponseListener<ReleaseConfig> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"speedy_config/user").buildUpon().toString();
		// The user template and the coach template below differ only in the last path segment, and
		// both replies are parsed into ReleaseConfig.
		new OKRequest<>(url, listener, ReleaseConfig.class).enqueue();
	}

	/**
	 * 女生发布快约模板配置数据
	 * @param listener
	 */
	public static void getCoachSpeedyConfig(ResponseListener<ReleaseConfig> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"speedy_config/coach").buildUpon().toString();
		new OKRequest<>(url, listener, ReleaseConfig.class).enqueue();
	}

	/**
	 * 我的Tab配置数据
	 * @param listener
	 */
	public static void getMenuConfig(ResponseListener<MeBlock> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"my/menu").buildUpon().toString();
		// The Me tab configuration is fetched with no parameters and parsed into MeBlock.
		new OKRequest<>(url, listener, MeBlock.class).enqueue();
	}

	/**
	 * 我发布的订单详情
	 * @param listener
	 */
	public static void getMySpeedyDetail(int speedyId, ResponseListener<InviteDetailBlock> listener) {
		// Here speedy_id travels as a query parameter on the URL, which appendQueryParameter
		// percent-encodes; the cancel and delete calls below send the same id as a form field
		// instead.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy_my/detail").buildUpon().appendQueryParameter("speedy_id" , String.valueOf(speedyId)).toString();
		new OKRequest<>(url, listener, InviteDetailBlock.class).enqueue();
	}

	/**
	 * 重发我发布的订单
	 * @param listener
	 */
	public static void getMySpeedyDetail2(int speedyId, ResponseListener<InviteDetailBlock> listener) {
		// The query shape and the InviteDetailBlock reply match getMySpeedyDetail; only the renew
		// path differs, so the caller reads the renewed order from the same model.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy_my/renew").buildUpon().appendQueryParameter("speedy_id" , String.valueOf(speedyId)).toString();
		new OKRequest<>(url, listener, InviteDetailBlock.class).enqueue();
	}

	/**
	 * 取消我发布的订单
	 * @param listener
	 */
	public static void cancelMySpeedyDetail(int speedyId, ResponseListener<BaseInfo> listener) {
		HashMap<String ,String> params = new HashMap<>();
		// speedy_id is sent as decimal text in the form body rather than in the query string.
		params.put("speedy_id" , String.valueOf(speedyId));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy_my/cancel").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 购买用户视频播放功能
	 * @param coach_uid 女神用户id
	 * @param video_id 购买的视频的id
	 */
	public static void buyVideo(long coach_uid, int video_id, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The URL is built before the fields are added, but only both together reach the request.
		// coach_uid is a long, so ids beyond the int range are sent intact as decimal text.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"red_packet/buy_video").buildUpon().toString();
		params.put("coach_uid", String.valueOf(coach_uid));
		params.put("video_id",String.valueOf(video_id));
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 删除我发布的订单
	 * @param speedyId
	 * @param listener
	 */
	public static void deleteMySpeedy(int speedyId,ResponseListener<BaseInfo> listener) {
		HashMap<String ,String> params = new HashMap<>();
		// Delete posts speedy_id in the form exactly as cancel does; only the del path differs.
		params.put("speedy_id" , String.valueOf(speedyId));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy_my/del").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取女生服务订单详情
	 * @param speedyId
	 * @param listener
	 */
	public static void getCoachSpeedyDetail(int speedyId, ResponseListener<InviteDetailBlock> listener) {
		// The coach-side detail is read from coach_speedy/detail with the id in the query, and the
		// reply uses the same InviteDetailBlock as the user's own orders.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy/detail").buildUpon().appendQueryParameter("speedy_id" , String.valueOf(speedyId)).toString();
		new OKRequest<>(url, listener, InviteDetailBlock.class).enqueue();
	}

    /**
     * 约自己代金券
     * @param speedyId
     * @param couponId
     * @param listener
     */
	public static void joinCoachSpeedy(int speedyId, String couponId, ResponseListener<BaseInfo> listener) {
		// Both speedy_id and couponId are appended as query parameters and encoded by the builder.
		// This join goes out through the parameterless OKRequest, not a form post.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"coach_speedy/join").buildUpon()
				.appendQueryParameter("speedy_id" , String.valueOf(speedyId))
                .appendQueryParameter("coupon_id", couponId)
                .toString();
		new OKRequest<>(url, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取男生Tab推荐列表
	 * @param type 类型
	 * @param sex 性别
	 * @param city 城市
	 * @param listener
	 * @return
	 */
	public static IRequest getCoachRecommendList(String url, int type, int sex, String city, long lastSyncTime, ResponseListener<CoachUserBlock> listener) {
		// The nationwide choice 全国 means no city filter: it is replaced by null, so city_name ends
		// up as a null map value. For example city 全国 gives city_name null, while 上海 is sent
		// unchanged.
		city = TextUtils.equals("全国",city) ? null : city;
		HashMap<String ,String> params = new HashMap<>();
		// lastSyncTime is the paging marker for this list and is sent as decimal text; type and
		// sex follow as decimal text too.
		params.put("last_sync_time", String.valueOf(lastSyncTime));
		params.put("type",String.valueOf(type));
		params.put("sex",String.valueOf(sex));
		params.put("city_name",city);
		// The caller supplies the full URL, so one method serves several list endpoints; the
		// enqueue handle is returned for the caller to keep.
		return new OKPostRequest<>(url, params, listener, CoachUserBlock.class).enqueue();
	}

	/**
	 * 获取女生发布的快约列表，男生快约等
	 * @param category_id
	 * @param order_type
	 * @param sex
	 * @param is_drink
	 * @param is_vip
	 * @param city
	 * @param last_sync_id
	 * @param listener
	 * @return
	 */
	public static IRequest getCoachSpeedyList(String url, int category_id, int order_type, int sex, int is_drink, int is_vip, String city, String last_sync_id, ResponseListener<ServiceDatingBlock> listener) {
		// Same nationwide rule as getCoachRecommendList: 全国 turns into a null city_name.
		city = TextUtils.equals("全国",city) ? null : city;
		HashMap<String ,String> params = new HashMap<>();
		params.put("category_id", String.valueOf(category_id));
		params.put("order_type",String.valueOf(order_type));
		params.put("sex", String.valueOf(sex));
		params.put("is_drink", String.valueOf(is_drink));
		params.put("is_vip", String.valueOf(is_vip));
		params.put("city_name", city);
		// All five int filters go out as decimal text, zero included. last_sync_id is put as
		// given, so a null cursor stays a null map value.
		params.put("last_sync_id", last_sync_id);
		return new OKPostRequest<>(url, params, listener, ServiceDatingBlock.class).enqueue();
	}

	/**
	 * 我发布的快约列表
	 * @param lastSyncTime
	 * @param listener
	 * @return
	 */
	public static IRequest getMySpeedyList(String url, int type, String lastSyncTime, ResponseListener<SpeedyManagerBlock> listener) {
		HashMap<String ,String> params = new HashMap<>();
		// lastSyncTime is already a String and is put unchanged, null included; type is converted
		// to decimal text.
		params.put("last_sync_time", lastSyncTime);
		params.put("type",String.valueOf(type));
		return new OKPostRequest<>(url, params, listener, SpeedyManagerBlock.class).enqueue();
	}

	/**
	 * 通知服务器，男生已领取接活奖励
	 * @param recordId
	 * @param listener
	 */
	public static void receiveGiftStatistics(String recordId, ResponseListener<BaseInfo> listener) {
		// record_id identifies the reward record; the server is told it was received and replies
		// with a plain BaseInfo.
		HashMap<String ,String> params = new HashMap<>();
		params.put("record_id", recordId);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),"call_video/video_gift_hasreceive").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Reports the installation to the stat endpoint with channel, OS and version, device model,
	 * previous and current client versions, locale, device ids and network type, all read at call
	 * time.
	 */
	public static void sendInstall(ResponseListener<BaseInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "stat/install").buildUpon().toString();
		// The application context from DatingApp serves the channel lookup, the app_name string
		// resource and the KeyValueUtil init, so this can run with no Activity.
		Context context = DatingApp.get().getApplicationContext();
		HashMap<String, String> params = new HashMap<>();
		params.put("app_channel", DeviceUtils.getChannel(context));
		params.put("os", DeviceUtils.getOS());
		params.put("display_name", context.getString(R.string.app_name));
		params.put("os_version", DeviceUtils.getSystemVersion());
		params.put("device_model", android.os.Build.MODEL);
		// prev_version is the version code stored by KeyValueUtil and client_version is the
		// running build's, which lets the server compare the two after an upgrade.
		params.put("prev_version", String.valueOf(KeyValueUtil.init(context).getPreVersionCode()));
		params.put("client_version", String.valueOf(DeviceUtils.getDatingVersion()));
		// language is the display name of the default locale's language while country is its
		// country code, both taken from the device locale at call time.
		params.put("language", Locale.getDefault().getDisplayLanguage());
		params.put("country", Locale.getDefault().getCountry());
		params.put("device_id", DeviceUtils.getDeviceId());
		params.put("android_id", DeviceUtils.getAndroidId(DatingApp.get()));
		params.put("network", Utils.getNetworkType());
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 服务评论
	 * @param orderNo
	 * @param tags
	 * @param listener
	 */
	public static void serverSubmitCommit(String orderNo, String tags, ResponseListener<BaseInfo> listener) {
		// tags arrives as one pre-formatted string; this method neither splits nor joins it.
		HashMap<String, String> params = new HashMap<>();
		params.put("order_no", orderNo);
		params.put("tags", tags);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "comment/comment_user_add").buildUpon().toString();
		// This chain adds hasHandleResponse before enqueue; methods in this class differ in
		// whether they include it, so when moving an endpoint, copy the chain of the method it
		// replaces.
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * Posts a category on/off switch; the caller may pass a server-given URL or nothing, and
	 * switchType is sent as decimal text.
	 */
	public static void switcherOfCategory(String url, String category, int switchType, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("category", category);
		params.put("switch_type", String.valueOf(switchType));
		// TextUtils.isEmpty treats null and the empty string alike, so either one selects the
		// default setting endpoint.
		if (TextUtils.isEmpty(url)) {
			url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "setting/set_off_category").buildUpon().toString();
		}
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Adds black_uid to the blacklist; _sid is put only when sid is non-empty, so a null or empty
	 * sid leaves the field out.
	 */
	public static void addBlack(String black_uid, String sid, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("black_uid", black_uid);//黑名单用户id
		if (!TextUtils.isEmpty(sid)) {
			params.put("_sid", sid);
		}

		// The path is built after the fields, but both reach the same request.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "blacklist/add").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * The form map stays empty yet is still posted, so the update check goes out as a post with no
	 * fields.
	 */
	public static void checkUpdate(ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "upgrade/index").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * This overload always puts _sid, even a null or empty one; the two-argument overload below
	 * leaves the field out entirely.
	 */
	public static void cancelBlack(String black_uid, String sid, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("black_uid", black_uid);//黑名单用户id
		params.put("_sid", sid);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "blacklist/cancel").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Posts to the same cancel path with black_uid alone.
	 */
	public static void cancelBlack(String black_uid, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("black_uid", black_uid);//黑名单用户id
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "blacklist/cancel").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 登录第一步，获取手机验证码
	 *
	 * @param mobile 手机号码
	 * @param listener
	 */
	public static void getLoginVerificationCode(String mobile, ResponseListener<LoginAction> listener) {
		// Only mobile is sent; the code entered next is submitted through
		// postLoginVerificationCode, which uses the same reg prefix.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "reg/verification_code").buildUpon().toString();
		params.put("mobile", mobile);
		new OKPostRequest<>(url, params, listener, LoginAction.class).enqueue();
	}

	/**
	 * 提交邀请码
	 *
	 * @param reg_share 邀请码
	 * @param listener
	 */
	public static void postInviteCode(String reg_share, ResponseListener<LoginAction> listener) {
		HashMap<String, String> params = new HashMap<>();
		// reg_share is put unchanged and the reply is parsed into LoginAction, the same model as
		// the code request.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "reg/i_reg_share").buildUpon().toString();
		params.put("reg_share",reg_share);
		new OKPostRequest<>(url, params, listener, LoginAction.class).enqueue();
	}

	/**
	 * 注册时，填写个人信息
	 *
	 * @param params
	 * @param listener
	 */
	public static void postRegAccount(HashMap<String, String> params, ResponseListener<UserInfoInfo> listener) {
		// The caller builds the whole registration form; this method adds no field to params and
		// parses the reply into UserInfoInfo.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "reg/i_reg_account").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, UserInfoInfo.class).enqueue();
	}

	/**
	 * 登录默认逻辑，此接口直接与服务器交互，进行账号验证
	 *
	 * @param params
	 * @param listener
	 */
	public static void Login(HashMap<String, String> params, ResponseListener<UserInfoInfo> listener) {
		// The caller's login form is posted as given; the chain adds hasHandleResponse and parses
		// UserInfoInfo.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "login/i_login").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, UserInfoInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取忘记密码或设置密码验证码
	 *
	 * @param mobile
	 * @param listener
	 */
	public static void getPwdVerificationCode(String mobile, int type, ResponseListener<BaseInfo> listener) {
		// type is sent as decimal text; its meaning is set by the callers and the server, and it
		// is not checked here.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "/login/find_pwd").buildUpon().toString();
		params.put("mobile", mobile);
		params.put("type", String.valueOf(type));
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 提交验证码进行身份认证
	 *
	 * @param mobile
	 * @param code
	 * @param listener
	 */
	public static void postPwdVerificationCode(String mobile, String code, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Posts mobile and code to login/i_verify_code, the password-flow twin of
		// reg/i_verify_code used by postLoginVerificationCode, and parses only BaseInfo.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "login/i_verify_code").buildUpon().toString();
		params.put("mobile", mobile);
		params.put("code", code);
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取注册或修改密码验证码
	 *
	 * @param mobile
	 * @param listener
	 */
	public static void postGetPwdCodeSelf(String mobile, int type, ResponseListener<BaseInfo> listener) {
		// Uses the same reg/verification_code path as getLoginVerificationCode but adds type and
		// parses BaseInfo instead of LoginAction.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "reg/verification_code").buildUpon().toString();
		params.put("mobile", mobile);
		params.put("type", String.valueOf(type));
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 设置密码
	 *
	 * @param params
	 * @param listener
	 */
	public static void setPwd(HashMap<String, String> params, ResponseListener<BaseInfo> listener) {
		// The caller's params form is the whole body, sent to the mobile set-password path.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "login/i_mobile_setpwd").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Fetches one page of stores from the caller's URL, combining an optional GPS position, the
	 * selected city, keyword, category and any extra filter pairs.
	 */
	public static IRequest getStoreList(String url, LocationInfo locationInfo, int page, String city,
										String keyword, String category_id, String category_filter,
										HashMap<String, String> filter,
										ResponseListener<StoreBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Position fields are added only when locationInfo is non-null; without it the server gets
		// neither coordinates nor user_city.
		if (locationInfo != null) {
			// Concatenating with the empty string turns each numeric coordinate into its text
			// form, so the value is sent exactly as Java prints it.
			params.put("latitude", "" + locationInfo.latitude);
			params.put("longitude", "" + locationInfo.longitude);
			// user_city is the province and city reduced by LocationUtils.simplifyCity, and it is
			// skipped when that yields null or an empty string.
			String simplifyCity = LocationUtils.simplifyCity(locationInfo.province,
					locationInfo.city);
			if (!TextUtils.isEmpty(simplifyCity)) {
				params.put("user_city", simplifyCity);
			}
		}

		params.put("page", String.valueOf(page));
		// The selected city is normalised by LocationUtils.format, independent of the GPS-derived
		// user_city, so the two may differ.
		params.put("city", LocationUtils.format(city));
		params.put("category_id", category_id);
		params.put("keyword", keyword);

		//搜索需要增加过滤类型标签
		params.put("category_filter", category_filter);

		// filter is merged last, so any key it shares with the fields above wins; for example a
		// filter holding page 3 replaces the page built from the argument.
		if (!CollectionUtils.isEmpty(filter)) {
			params.putAll(filter);
		}
		// The full map, including coordinates, is logged before sending.
		MLog.i("params = " + params.toString());

		// The handle is returned so the caller keeps the in-flight request.
		return new OKPostRequest<>(url, params, listener, StoreBlock.class).enqueue();
	}

	/**
	 * Coordinates go out only as a pair: if either string is empty, both are left out and only
	 * page, city, category and keyword remain.
	 */
	public static IRequest getStoreSearch(String url, String latitude, String longitude, int page, String city,
										  String keyword, String category_id, ResponseListener<StoreBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
			params.put("latitude", latitude);
			params.put("longitude", longitude);
		}

		params.put("page", String.valueOf(page));
		params.put("city", LocationUtils.format(city));
		params.put("category_id", category_id);
		params.put("keyword", keyword);

		return new OKPostRequest<>(url, params, listener, StoreBlock.class).enqueue();
	}
	
	/**
	 * shop_id travels in the form body while _sid, when present, is appended to the URL query; the
	 * URL is built only after that optional append.
	 */
	public static IRequest getStoreDetail(String shop_id, String sid, ResponseListener<StoreDetailInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "shop/shop").buildUpon();
		params.put("shop_id",shop_id);
		if (!TextUtils.isEmpty(sid)) {
			builder.appendQueryParameter("_sid",sid);
		}
		String url = builder.build().toString();
		return new OKPostRequest<>(url, params, listener, StoreDetailInfo.class).enqueue();
	}

	/**
	 * 获取发布快约配置
	 * @return
	 */
	public static IRequest getReleaseConfig(String city, ResponseListener<ReleaseConfig> listener) {
		// Same speedy_center path as getSpeedyCenter, but this variant sends the city normalised
		// by LocationUtils.format and chains hasHandleResponse.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/speedy_center").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		params.put("city", LocationUtils.format(city));
		return new OKPostRequest<>(url, params, listener, ReleaseConfig.class).hasHandleResponse().enqueue();
	}

	/**
	 * 提交登录验证码
	 *
	 * @param mobile
	 * @param code
	 * @param listener
	 */
	public static void postLoginVerificationCode(String mobile, String code, ResponseListener<GaodeMapKey> listener) {
		// Posts mobile and code to reg/i_verify_code and parses the reply as GaodeMapKey, not as a
		// login model.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "reg/i_verify_code").buildUpon().toString();
		params.put("mobile", mobile);
		params.put("code", code);
		new OKPostRequest<>(url, params, listener, GaodeMapKey.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取导航菜单
	 * @param listener
	 */
	public static void getMenu(ResponseListener<MainInfo> listener) {
		// Sends the same three fields as getAuth, read the same way, and parses the reply into
		// MainInfo.
		HashMap<String, String> params = new HashMap<>();
		params.put("last_sync_mtime", AppConfig.lastSyncMTime.get());
		params.put("android_id", DeviceUtils.getAndroidId(DatingApp.get()));
		params.put("network", Utils.getNetworkType());
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "menu/index").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, MainInfo.class).enqueue();
	}

	/**
	 * 获取用户发布快约订单列表
	 * @param listener
	 * @param begin_id
	 * @return
	 */
	public static IRequest getSpeedyList(ResponseListener<SpeedListInfo> listener, String begin_id) {
		// begin_id is left out when empty, so the first request carries no cursor; a non-empty
		// value is sent as given.
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(begin_id)) {
			params.put("begin_id", String.valueOf(begin_id));
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/speedy_list").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, SpeedListInfo.class).enqueue();
	}

	/**
	 * 获取技能列表
	 * @param listener
	 * @return
	 */
	public static IRequest getSkillList(String url, ResponseListener<SkillList> listener) {
		// An empty form is posted to the caller's URL and the reply is parsed into SkillList.
		HashMap<String, String> params = new HashMap<>();
		return new OKPostRequest<>(url, params, listener, SkillList.class).enqueue();
	}

	/**
	 * 新增技能
	 * @param listener
	 */
	public static void addSkill(ResponseListener<BaseInfo> listener, HashMap<String, String> params){
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "skill/add_skill").buildUpon().toString();
		// Each skill call chains a fresh default Gson through setGson; the effect of that is
		// decided inside OKPostRequest.
		new OKPostRequest<>(url, params, listener, BaseInfo.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 获取技能详情
	 * @param listener
	 */
	public static void getSkillById(ResponseListener<SkillDetails> listener, String id){
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "skill/get_my_skill").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// The skill id is sent as a form field named id, as in the delete call below.
		params.put("id", id);
		new OKPostRequest<>(url, params, listener, SkillDetails.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 通过id删除技能
	 * @param listener
	 */
	public static void delSkillById(ResponseListener<BaseInfo> listener, String id){
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "skill/del_skill").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// Deleting uses the same id field and the same Gson chain as the lookup, with a BaseInfo
		// reply.
		params.put("id", id);
		new OKPostRequest<>(url, params, listener, BaseInfo.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 添加在线快约提醒
	 * @param coupon_id 优惠券Id
	 * @param price 金额
	 * @param listener
	 */
	public static void addOnLineSpeedyAlert(String coupon_id, String price, ResponseListener<ReleaseBackEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Only the exact text 0 counts as no coupon: 0 drops the field and 12 sends coupon_id 12.
		// A null coupon_id does not equal 0, so it is stored as a null value.
		if (!TextUtils.equals("0", coupon_id)) {
			params.put("coupon_id", coupon_id);
		}
		// price is always put here, even when null or empty, whereas addOffLineSpeedyAlert skips
		// an empty price.
		params.put("price", price);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/add_online_alert").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ReleaseBackEntity.class).hasHandleResponse()
				.setGson(new Gson()).enqueue();
	}

	/**
	 * 添加线下快约提醒
	 * @param price 价格
	 * @param coupon_id 优惠券Id
	 * @param listener
	 */
	public static void addOffLineSpeedyAlert(String price, String coupon_id, ResponseListener<ReleaseBackEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.equals("0", coupon_id)) {
			// coupon_id is a String, so String.valueOf resolves to valueOf(Object); a null
			// coupon_id that passed the 0 check becomes the four-letter text null.
			params.put("coupon_id", String.valueOf(coupon_id));
		}
		// An empty or null price is left out of the form.
		if (!TextUtils.isEmpty(price)) {
			params.put("price", price);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/add_speedy_alert").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ReleaseBackEntity.class).hasHandleResponse()
				.setGson(new Gson()).enqueue();
	}

	/**
	 * 发布在线快约
	 * @param params 发布快约Form表单
	 * @param listener
	 */
	public static void addOnLineSpeedy(HashMap<String, String> params, ResponseListener<ForMoneyBlock> listener) {
		// params is the whole publish form; the online, offline and coach variants below differ
		// only in path, and all chain hasHandleResponse into ForMoneyBlock.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/add_online_speedy").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ForMoneyBlock.class).hasHandleResponse().enqueue();
	}

	/**
	 * 发布线下快约
	 * @param params 发布快约Form表单
	 * @param listener
	 */
	public static void addSpeedy(HashMap<String, String> params, ResponseListener<ForMoneyBlock> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/add_speedy").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ForMoneyBlock.class).hasHandleResponse().enqueue();
	}

	/**
	 * 发布女生快约
	 * @param params 发布快约Form表单
	 * @param listener
	 */
	public static void addSpeedyCoach(HashMap<String, String> params, ResponseListener<ForMoneyBlock> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach_speedy/add").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ForMoneyBlock.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取用户空间
	 * @param listener
	 * @param uid
	 * @param hide
	 */
	public static void getCusSpaceInfo(ResponseListener<CusSpaceInfo> listener, String uid, int hide, String sid) {
		// Every value rides on the home/index query string. see_coach is fixed to 0 here and to 1
		// in getNewServiceSpaceInfo, which parses a different model from the same path.
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"home/index").buildUpon();
		builder.appendQueryParameter("uid", uid);
		// hide is sent as is_hide_identity in decimal text.
		builder.appendQueryParameter("is_hide_identity", String.valueOf(hide));
		builder.appendQueryParameter("see_coach", "0");
		// _sid is appended only when non-empty.
		if (!TextUtils.isEmpty(sid)) {
			builder.appendQueryParameter("_sid", sid);
		}
		// builder.toString() is passed without build(); it yields the same text as building first.
		new OKRequest<>(builder.toString(), listener, CusSpaceInfo.class).setGson(new Gson())
				.enqueue();
	}

	/**
	 * 接单广场获取女生个人信息
	 * @param listener
	 * @param uid
	 * @param orderNo
	 * @param sid
	 * @return
	 */
	public static IRequest getNewServiceSpaceInfo(ResponseListener<ServicerSpaceInfo> listener, String
			uid, String orderNo, String sid) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "home/index").buildUpon();
		// With an orderNo, order_no and a _sid of grab_list are appended. A non-empty sid then
		// appends a second _sid after it, so both values appear in the query, grab_list first.
		if (!TextUtils.isEmpty(orderNo)) {
			builder.appendQueryParameter("order_no", orderNo);
			builder.appendQueryParameter("_sid","grab_list");
		}
		if (!TextUtils.isEmpty(sid)) {
			builder.appendQueryParameter("_sid",sid);
		}
		// uid and see_coach come after the optional values, so their place in the query varies
		// while their values do not.
		builder.appendQueryParameter("uid", uid);
		builder.appendQueryParameter("see_coach", "1");
		return new OKRequest<>(builder.toString(), listener, ServicerSpaceInfo.class)
				.setGson(new Gson()).enqueue();
	}

	/**
	 * 获取服务空间编辑配置
	 * @param listener
	 */
	public static void getServiceSpaceEditConfig(ResponseListener<ServiceSpaceConfig> listener){
		// An empty form is posted and the edit configuration is parsed with a fresh Gson into
		// ServiceSpaceConfig.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"coach/add_coach_config").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ServiceSpaceConfig.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 服务空间编辑提交
	 * @param listener 回调
	 */
	public static void saveBaseInfo(ResponseListener<ConstellationModel> listener, HashMap<String, String> params){
		// The caller's form is saved to home/save_base_info and the reply is parsed into
		// ConstellationModel.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"home/save_base_info").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ConstellationModel.class).setGson(new Gson()).enqueue();
	}

	/**
	 * Posts a caller-built form to a caller-supplied URL with a fresh Gson and adds nothing of its
	 * own.
	 */
	public static void commitSkillBaseInfo(String url, HashMap<String, String> params, ResponseListener<BaseInfo> listener){
		new OKPostRequest<>(url, params, listener, BaseInfo.class).setGson(new Gson()).enqueue();
	}


	/**
	 * Both time markers pass through as strings, nulls included, to the caller's URL; the reply is
	 * a MessageBlock.
	 */
	public static IRequest getChatSessionList(String url, String mtime, String last_sync_mtime, ResponseListener<MessageBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("mtime", mtime);
		params.put("last_sync_mtime", last_sync_mtime);
		return new OKPostRequest<>(url, params, listener, MessageBlock.class).enqueue();
	}

	/**
	 * Loads messages of one chat from chat_uid and mtime; sync goes out as decimal text and _sid
	 * only when non-empty.
	 */
	public static IRequest getChatMessageList(long chat_uid, int sync, long mtime, String sid, ResponseListener<ChatMessageBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("mtime", String.valueOf(mtime));
		params.put("sync", String.valueOf(sync));
		if (!TextUtils.isEmpty(sid)) {
			params.put("_sid", sid);
		}

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/detail").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, ChatMessageBlock.class)
				.setGson(new Gson()).enqueue();
	}

	/**
	 * type 0 marks the text variant of msg/send; sendLbsMessage uses 2 on the same path. ctime is
	 * the caller's timestamp and is not read here.
	 */
	public static void sendTextMessage(long chat_uid, String content, long ctime, ResponseListener<SendMessageEvent> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("ctime", String.valueOf(ctime));
		params.put("type", String.valueOf(0));
		params.put("content", content);

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/send").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendMessageEvent.class).hasHandleResponse().enqueue();
	}

	/**
	 * Location messages post to the same msg/send path with type 2 and carry long_lat, loc_addr
	 * and loc_shop_name as given.
	 */
	public static void sendLbsMessage(long chat_uid, String long_lat, String loc_addr, String loc_shop_name, long ctime, ResponseListener<SendMessageEvent> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("ctime", String.valueOf(ctime));
		params.put("type", String.valueOf(2));
		params.put("long_lat", long_lat);
		params.put("loc_addr", loc_addr);
		params.put("loc_shop_name", loc_shop_name);

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/send").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendMessageEvent.class).hasHandleResponse().enqueue();
	}

	/**
	 * Shares a shop into the chat. The _sid value is written inside the appended path string
	 * rather than added through appendQueryParameter, so the builder does not encode it.
	 */
	public static void sendStoreMessage(long chat_uid, String shop_id, long ctime, ResponseListener<SendMessageEvent> listener) {

		HashMap<String, String> params = new HashMap<>();

		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("ctime", String.valueOf(ctime));
		params.put("shop_id", shop_id);

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/share?_sid=shop").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendMessageEvent.class).hasHandleResponse().enqueue();
	}

	/**
	 * Uploads an image file and its chat fields in one request; uploadConfig must be non-null
	 * because uid, time and key are read from it.
	 */
	public static void sendImageMessage(long chat_uid, String filePath, UploadConfig uploadConfig, long ctime,
										ResponseListener<SendMessageEvent> listener) {

		// Image and voice uploads go to a separate upload host rather than the API base used
		// elsewhere.
		String url = Uri.withAppendedPath(Uri.parse("https://up.datingapp.example/"), "msg/photo").buildUpon().toString();

		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("ctime", String.valueOf(ctime));
		// uid, time and key are copied from uploadConfig into the form and sent next to the chat
		// fields.
		params.put("uid", String.valueOf(uploadConfig.uid));
		params.put("time", String.valueOf(uploadConfig.time));
		params.put("key", uploadConfig.key);

		// OKUpload sends the file at filePath under the part name file together with the form
		// fields, and the reply is parsed into SendMessageEvent.
		new OKUpload<>(url, "file", filePath, params, listener, SendMessageEvent.class)
				.hasHandleResponse().enqueue();
	}

	/**
	 * Uploads through OKStringUpload, so the listener gets the raw reply text rather than a parsed
	 * model; the voice feedback method below is identical.
	 */
	public static void sendImageFeedback(String url, String filePath, HashMap<String, String> params,
										 ResponseListener<String> listener) {
		new OKStringUpload(url, "file", filePath, params, listener).enqueue();
	}

	public static void sendVoiceFeedback(String url, String filePath, HashMap<String, String> params,
										 ResponseListener<String> listener) {
		new OKStringUpload(url, "file", filePath, params, listener).enqueue();
	}

	/**
	 * Voice messages use the same upload steps as images plus voice_length.
	 */
	public static void sendVoiceMessage(long chat_uid, String filePath, int voice_length, UploadConfig uploadConfig,
										long ctime, ResponseListener<SendMessageEvent> listener) {

		String url = Uri.withAppendedPath(Uri.parse("https://up.datingapp.example/"), "msg/voice").buildUpon().toString();

		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("ctime", String.valueOf(ctime));
		// voice_length is sent as decimal text; its unit is whatever the caller passes.
		params.put("voice_length", String.valueOf(voice_length));
		params.put("uid", String.valueOf(uploadConfig.uid));
		params.put("time", String.valueOf(uploadConfig.time));
		params.put("key", uploadConfig.key);

		new OKUpload<>(url, "file", filePath, params, listener, SendMessageEvent.class).hasHandleResponse().enqueue();
	}

	/**
	 * Marks one chat read up to mtime; markChatMessageRead below sends only chat_uid to a
	 * different path.
	 */
	public static void markMessageRead(long chat_uid, long mtime, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("mtime", String.valueOf(mtime));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/read").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Sends chat_uid alone to msg/mark_read, with no time bound.
	 */
	public static void markChatMessageRead(long chat_uid, ResponseListener<BaseInfo> listener) {

		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/mark_read").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Pins the chat to the top; chatMessageCancalTop below undoes it with the same field.
	 */
	public static void chatMessageTop(long chat_uid, ResponseListener<BaseInfo> listener) {

		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/top").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Sends the same chat_uid field as chatMessageTop to msg/cancel_top.
	 */
	public static void chatMessageCancalTop(long chat_uid, ResponseListener<BaseInfo> listener) {

		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", String.valueOf(chat_uid));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/cancel_top").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}


	/**
	 * A parameterless OKRequest clears the unread state of every chat in one call.
	 */
	public static void markAllMessageRead(ResponseListener<BaseInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/clear_unread").buildUpon().toString();
		new OKRequest<>(url, listener, BaseInfo.class).enqueue();
	}

	//下载语音
	public static void downloadVoice(String url) {
		// Delegates with a null listener, so the voice file is fetched and cached but nobody is
		// told when it lands.
		downloadVoice(url, null);
	}

	/**
	 * Maps the url to a cache path, reports an existing file at once, and otherwise downloads to a
	 * temp file and copies it into place.
	 */
	public static void downloadVoice(final String url, final OnDownLoadResponseListener downloadListener) {
		// A null or empty url returns without calling the listener.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		// The cache path is derived from url by FileUtils, and the existence check below uses that
		// path as the cache key.
		final String voice_path = FileUtils.getVoicePath(DatingApp.get(), url);
		// A cached file skips the download, and the listener is called on the current thread with
		// the cached path.
		if (FileUtils.exists(voice_path)) {
			if (downloadListener != null) {
				downloadListener.completeDownLoad(voice_path);
			}
			return;
		}

		// When OKGo.get().exists(url) is true no new download starts, and this method returns
		// without calling the listener, so a second caller for the same url is not told of the
		// result by this call.
		if (!OKGo.get().exists(url)) {
			// Writing to a temp path and copying only after success keeps a partly received file
			// away from voice_path, which the exists check above would otherwise take as complete.
			final String tmpFilePath = FileUtils.getTmpFilePath(DatingApp.get(), url);
			new OKDownload(url, tmpFilePath, new SimpleDownloadListener() {
				@Override
				public void onSuccess(String path) {
					try {
						// The temp file is copied and then deleted. If the copy throws, the delete
						// is skipped, the temp file stays in place and the listener receives the
						// IOException.
						StreamTool.copy(path, voice_path);
						FileUtils.deleteFile(path);
						if (downloadListener != null) {
							downloadListener.completeDownLoad(voice_path);
						}
					} catch (IOException e) {
						if (downloadListener != null) {
							downloadListener.onError(e);
						}
						e.printStackTrace();
					}
				}
			}).execute();
		}
	}

	/**
	 * Caches a video at a path the caller chooses, using the temp-then-copy steps of downloadVoice
	 * plus progress logging and a failure callback.
	 */
	public static void downloadVideo2(final String url, final String video_path,
									  final OnDownLoadResponseListener onDownLoadResponse) {

		if (TextUtils.isEmpty(url)) {
			return;
		}

		// An existing file is reported at once. onDownLoadResponse is called here and in onFailure
		// without a null check, so callers must pass a listener.
		if (FileUtils.exists(video_path)) {
			onDownLoadResponse.completeDownLoad(video_path);
			return;
		}

		// As in downloadVoice, a url already known to OKGo starts nothing and no callback follows.
		if (!OKGo.get().exists(url)) {
			final String tmpFilePath = FileUtils.getTmpFilePath(DatingApp.get(), url);
			new OKDownload(url, tmpFilePath, new SimpleDownloadListener() {

				@Override
				public void onProgress(long max, long progress) {
					// Progress is only logged; the listener receives no progress events.
					MLog.i("currentLength = " + progress);
				}

				@Override
				public void onSuccess(String path) {
					try {
						StreamTool.copy(path, video_path);
						FileUtils.deleteFile(path);
						if (onDownLoadResponse != null) {
							onDownLoadResponse.completeDownLoad(video_path);
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (onDownLoadResponse != null) {
							onDownLoadResponse.onError(e);
						}
					}
				}

				@Override
				public void onFailure(IOException exception) {
					super.onFailure(exception);
					// A failed download reports onError with null rather than the IOException, so
					// listeners must accept a null argument.
					onDownLoadResponse.onError(null);
				}
			}).execute();
		}
	}

	/**
	 * Same flow as downloadVideo2 without progress logging; every path calls onDownLoadResponse
	 * directly, so it must be non-null.
	 */
	public static void downloadVideo(final String url, final String video_path, final OnDownLoadResponseListener onDownLoadResponse) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		if (FileUtils.exists(video_path)) {
			onDownLoadResponse.completeDownLoad(video_path);
			return;
		}

		if (!OKGo.get().exists(url)) {
			// The temp path comes from the url, so the final video_path is written only by the
			// copy in onSuccess.
			final String tmpFilePath = FileUtils.getTmpFilePath(DatingApp.get(), url);
			new OKDownload(url, tmpFilePath, new SimpleDownloadListener() {
				@Override
				public void onSuccess(String path) {
					try {
						StreamTool.copy(path, video_path);
						FileUtils.deleteFile(path);

						// The listener receives the path only after the copy and the temp deletion
						// have both finished.
						onDownLoadResponse.completeDownLoad(video_path);
					} catch (IOException e) {
						e.printStackTrace();
						onDownLoadResponse.onError(e);
					}
				}

				@Override
				public void onFailure(IOException exception) {
					super.onFailure(exception);
					// As in downloadVideo2, a failure passes null to onError.
					onDownLoadResponse.onError(null);
				}
			}).execute();
		}
	}

	//系统消息列表
	public static IRequest getSettingList(String url, String beginId, ResponseListener<SettingListInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// begin_id is omitted when empty, so the first page carries no cursor.
		if (!TextUtils.isEmpty(beginId)) {
			params.put("begin_id", String.valueOf(beginId));
		}
		return new OKPostRequest<>(url, params, listener, SettingListInfo.class).enqueue();
	}

	/**
	 * Posts a form to any URL and returns the raw body string; ajaxRequest below posts the same
	 * way but parses AjaxResultBlock.
	 */
	public static void ajaxReq(String currentUrl, HashMap<String, String> params,
							   ResponseListener<String> listener) {
		new OKStringPostRequest(currentUrl, params, listener).enqueue();
	}

	public static void ajaxRequest(String currentUrl, HashMap<String, String> params,
								   ResponseListener<AjaxResultBlock> listener) {
		// The caller's URL and form are used as given; only the reply model differs from ajaxReq.
		new OKPostRequest<>(currentUrl, params, listener, AjaxResultBlock.class).enqueue();
	}

	public static void logout(ResponseListener<BaseInfo> listener) {
		// Logout posts an empty form; this method clears no local state.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "login/logout").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	public static void getHeadCard(ResponseListener<HeadCardInfo> listener, long uid) {
		HashMap<String, String> params = new HashMap<>();
		// uid is a long and goes out as decimal text; the reply fills HeadCardInfo.
		params.put("uid", String.valueOf(uid));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "home/user_card").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, HeadCardInfo.class).enqueue();
	}

	/**
	 * 获取注册协议
	 *
	 * @param listener 返回回调
	 */
	public static void getPrepareApply(ResponseListener<Agreement> listener) {
		// An empty form is posted to read the agreement into Agreement.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"coach/prepare_apply").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, Agreement.class).enqueue();
	}

	/**
	 * 获取提交认证
	 *
	 * @param listener 返回回调
	 */
	public static void getAddApply(ResponseListener<AlertCallback> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"coach/add_apply").buildUpon().toString();
		// The apply submission posts an empty form, so everything it needs must already be on the
		// server.
		HashMap<String, String> params = new HashMap<>();
		new OKPostRequest<>(url, params, listener, AlertCallback.class).enqueue();
	}

	/**
	 * 重新提交认证
	 * @param listener
	 * @param params
	 */
	public static void getReCommitServiceSpaceInfo(ResponseListener<AlertCallback> listener, HashMap<String, String> params) {
		// Resubmission posts the caller's full form and parses AlertCallback, the same model as
		// the first submission and the edit call.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/re_add_apply").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, AlertCallback.class).enqueue();
	}

	/**
	 * 编辑服务空间信息
	 *
	 * @param listener
	 * @param params
	 */
	public static void getEditServiceSpaceInfo(ResponseListener<AlertCallback> listener, HashMap<String, String> params) {
		// Editing posts the caller's form to coach/edit and parses AlertCallback.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/edit").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, AlertCallback.class).enqueue();
	}

	/**
	 * 同步消息
	 *
	 * @param last_sync_mtime
	 * @param listener
	 */
	public static void syncMessage(String last_sync_mtime, ResponseListener<MainInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Returns the same MainInfo model as getMenu, but sends only the caller's last_sync_mtime
		// to sync/index.
		params.put("last_sync_mtime", last_sync_mtime);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "sync/index").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, MainInfo.class).enqueue();
	}


	/**
	 * 获取抢单列表
	 *
	 * @param url
	 * @param type
	 * @param begin_time
	 * @param user_type
	 * @param source
	 * @param category_id
	 * @param listener
	 * @return
	 */
	public static IRequest grabOrderList(String url, int type, String begin_time, int user_type,
										 int source,
										 int category_id,
										 ResponseListener<OrderListInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// type, user_type, category_id and source always go out as decimal text, zero included.
		params.put("type", String.valueOf(type));
		params.put("user_type", String.valueOf(user_type));
		params.put("category_id", String.valueOf(category_id));
		params.put("source", String.valueOf(source));

		// begin_time is the optional paging marker and is skipped when empty.
		if (!TextUtils.isEmpty(begin_time)) {
			params.put("begin_time", begin_time);
		}
		// A fresh Gson is chained before enqueue and the handle is returned to the caller.
		return new OKPostRequest<>(url, params, listener, OrderListInfo.class).setGson(new Gson())
				.enqueue();
	}

	/**
	 * Sends a delete whose URL and form both come from the server-supplied OrderDelInfo; it
	 * returns null when delInfo is null or the request could not be started.
	 */
	public static IRequest delOneOrder(final ResponseListener<BaseInfo> listener,
									   final OrderDelInfo delInfo) {
		HashMap<String, String> list = null;
		if (delInfo != null) {
			try {
				// ParamUtils.bornPostParam turns postData into the form map; any exception from it
				// or from starting the request is caught and printed, and control falls through to
				// return null.
				list = ParamUtils.bornPostParam(delInfo.postData);
				return new OKPostRequest<>(delInfo.url, list, listener, BaseInfo.class).enqueue();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A null return means nothing was sent, so callers must check it before using the handle.
		return null;
	}

	/**
	 * Works like delOneOrder, taking the URL and form from OrderRate5StarsInfo, chaining a fresh
	 * Gson and returning null on null input or failure.
	 */
	public static IRequest sendRateAction(final ResponseListener<BaseInfo> listener,
										  final OrderRate5StarsInfo info) {
		HashMap<String, String> list = null;
		if (info != null) {
			try {
				list = ParamUtils.bornPostParam(info.postData);
				return new OKPostRequest<>(info.url, list, listener, BaseInfo.class).setGson(new Gson())
						.enqueue();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public static IRequest getOrderDetail(String order_no,
										  final ResponseListener<OrderDetailInfoMode> listener) {
		HashMap<String, String> params = new HashMap<>();
		// order_no is put as given, null included, and the detail is parsed into
		// OrderDetailInfoMode.
		params.put("order_no", order_no);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "order/order_detail").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, OrderDetailInfoMode.class).enqueue();
	}

	/**
	 * 接单广场再约获取快约配置
	 *
	 * @param listener
	 * @param coach_uid
	 * @return
	 */
	public static IRequest getOrderAgain(ResponseListener<ReleaseConfig> listener, String coach_uid) {
		// coach_uid is appended only when non-empty. getNewOrderAgain uses the same path with an
		// optional _sid and parses AgainData instead of ReleaseConfig.
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/create_order").buildUpon();
		if (!TextUtils.isEmpty(coach_uid)) {
			builder.appendQueryParameter("coach_uid",coach_uid);
		}
		return new OKRequest<>(builder.toString(), listener, ReleaseConfig.class).hasHandleResponse().enqueue();
	}

	/**
	 * 再次约获取快约配置
	 *
	 * @param listener
	 * @param sid
	 * @param coach_uid
	 * @return
	 */
	public static IRequest getNewOrderAgain(ResponseListener<AgainData> listener, String sid, String coach_uid) {
		// Same create_order path as getOrderAgain; the two optional query values are each skipped
		// when empty.
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/create_order").buildUpon();
		if (!TextUtils.isEmpty(coach_uid)) {
			builder.appendQueryParameter("coach_uid",coach_uid);
		}
		if (!TextUtils.isEmpty(sid)) {
			builder.appendQueryParameter("_sid",sid);
		}
		return new OKRequest<>(builder.toString(), listener, AgainData.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取订单延长信息
	 * @param listener
	 * @param order_no
	 * @return
	 */
	public static IRequest getOrderLonger(ResponseListener<OrderLongerInfo> listener, String order_no) {
		// order_no is appended to the query only when non-empty, so an empty one requests the path
		// with no query.
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/extend_order").buildUpon();
		if (!TextUtils.isEmpty(order_no)) {
			builder.appendQueryParameter("order_no",order_no);
		}
		return new OKRequest<>(builder.toString(), listener, OrderLongerInfo.class).enqueue();
	}

	/**
	 * 延长订单支付
	 * @param carefully_id 仅限于仔细约订单 该值为仔细约id
	 * @param price 仔细约需要传入此值
	 * @param duration 该值为仔细约时长
	 */
	public static IRequest payOrderLonger(ResponseListener<BaseInfo> listener, String order_no, String price, String duration, String carefully_id) {
		// Each of the four fields is sent only when non-empty; for example order_no A1 with an
		// empty price, duration and carefully_id sends order_no alone.
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(order_no)) {
			params.put("order_no",order_no);
		}
		if (!TextUtils.isEmpty(price)) {
			params.put("price", price);
		}
		if (!TextUtils.isEmpty(duration)) {
			params.put("duration", duration);
		}
		if (!TextUtils.isEmpty(carefully_id)) {
			params.put("carefully_id", carefully_id);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/add_extend_order").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 再次约支付
	 * @param params
	 */
	public static IRequest payOrderAgain(ResponseListener<ReleaseBackEntity> listener, HashMap<String, String> params) {
		// The caller's full form is posted and the reply is parsed into ReleaseBackEntity with
		// hasHandleResponse chained.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/add_create_order").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, ReleaseBackEntity.class).hasHandleResponse().enqueue();
	}

	/**
	 * 结束当前订单
	 * @param listener
	 * @param order_no
	 */
	public static void finishOrder(ResponseListener<BaseInfo> listener, String order_no) {
		HashMap<String, String> params = new HashMap<>();
		// An empty order_no leaves the form empty, yet the finish request is still sent.
		if (!TextUtils.isEmpty(order_no)) {
			params.put("order_no",order_no);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/order_finish").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 拨打电话
	 * @param listener
	 * @param order_no
	 * @param to_uid
	 */
	public static void callPhoneRequest(ResponseListener<BaseInfo> listener, String order_no, String to_uid) {
		// Both fields are optional, and the call request is sent even when neither is present.
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(order_no)) {
			params.put("order_no",order_no);
		}
		if (!TextUtils.isEmpty(to_uid)) {
			params.put("to_uid",to_uid);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "callcenter/call").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取轮播列表
	 *
	 * @param listener
	 * @return
	 */
	public static IRequest getSpeedyGrabList(ResponseListener<SpeedyGrabBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// An empty form is posted, hasHandleResponse is chained and the handle is returned.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "speedy/grab_list").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, SpeedyGrabBlock.class).hasHandleResponse().enqueue();
	}

	/**
	 * 取消快约
	 *
	 * @param listener 返回回调
	 */
	public static void cancelSpeedy(ResponseListener<BaseInfo> listener) {
		// Cancelling posts an empty form; the server decides which speedy is cancelled.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/cancel_speedy").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 取消快约提醒
	 *
	 * @param listener 返回回调
	 */
	public static void cancelSpeedyAlert(ResponseListener<BaseInfo> listener) {
		// The alert cancel posts an empty form to its own path, separate from cancelSpeedy.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/cancel_speedy_alert").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * Places an order for the given speedy and coaches, optionally with coupons, and lets a
	 * callback interceptor act on the reply.
	 */
	public static void submitOrder(String speedy_id,
								   String coach_uids ,
								   ArrayList<String> coupon_list,
								   ResponseListener<GrabBackEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("speedy_id", speedy_id);
		params.put("coach_uids", coach_uids);
		try {
			// coupon_list goes out as a JSON array string only when non-empty; a list of a and b
			// becomes ["a","b"], and null or empty leaves the field out. A serialization error is
			// caught, so the order is still posted without coupons.
			if (coupon_list != null && coupon_list.size() > 0) {
				params.put("coupon_list", new Gson().toJson(coupon_list));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/add_order").buildUpon().toString();
		//抢单成功后，需要进入WEB页面由WEB页面控制流程
		new OKPostRequest<>(url, params, listener, GrabBackEntity.class)
				.setCallbackInterceptor(new CallbackInterceptor() {
					@Override
					public boolean intercept(CallbackInfo callbackInfo) {
						// The interceptor answers true only when callbackInfo and funcData are
						// both non-null and pageName is exactly web; null at either level gives
						// false.
						return callbackInfo != null && callbackInfo.funcData != null &&
								TextUtils.equals("web",callbackInfo.funcData.pageName);
					}
				})
				.hasHandleResponse()
				.enqueue();
	}

	/**
	 * 接单开关
	 *
	 * @param is_open_speedy 0：关，1：开
	 * @param listener
	 */
	public static void pushSwitch(int is_open_speedy, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// is_open_speedy is sent as decimal text, with the values the existing comment lists.
		params.put("is_open_speedy", String.valueOf(is_open_speedy));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/speedy_set").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 抢单动作
	 *
	 * @param speedy_id
	 * @param listener
	 */
	public static void grabOrder(int speedy_id, ResponseListener<GrabOrderResult> listener) {
		HashMap<String, String> params = new HashMap<>();
		// speedy_id is an int and goes out as decimal text; the reply is a GrabOrderResult.
		params.put("speedy_id", String.valueOf(speedy_id));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/grab_order").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, GrabOrderResult.class).enqueue();
	}

	/**
	 * 删除服务视频
	 *
	 * @param coach_uid
	 * @param video_id
	 * @param listener
	 */
	public static void delVideo(Long coach_uid, int video_id, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// coach_uid is a boxed Long, so String.valueOf of a null value gives the text null, which
		// would be sent as uid.
		params.put("uid", String.valueOf(coach_uid));
		params.put("video_id", String.valueOf(video_id));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"home/del_video").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取当前选择定位列表
	 *
	 * @param latitude  纬度:选填
	 * @param longitude 经度:选填
	 * @param keyword   关键字
	 * @param listener
	 */
	public static void chooseAddress(String latitude, String longitude, String keyword, String sId,
									 ResponseListener<SendMapModel> listener) {
		HashMap<String, String> params = new HashMap<>();
		// latitude, longitude and keyword are always put, null values included; _sid is put only
		// when non-empty.
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		params.put("keyword", keyword);
		if (!TextUtils.isEmpty(sId)) {
			params.put("_sid", sId);
		}

		// The full parameter map is logged at error level before sending.
		MLog.e("-->" + params.toString());
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"locations/search").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendMapModel.class).enqueue();
	}

	public static void deletedChatSession(long chat_uid, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Deletes the whole chat session for chat_uid, unlike deletedChatMessage below, which also
		// sends mtime.
		params.put("chat_uid", String.valueOf(chat_uid));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/del_index").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	public static void deletedChatMessage(long chat_uid, long mtime, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// mtime picks the message within the chat and is sent as decimal text.
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("mtime", String.valueOf(mtime));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/del").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 根据城市获取城市编码
	 *
	 * @param city
	 * @param listener
	 */
	public static void getLocationByCity(String city, ResponseListener<String> listener) {
		// Queries the AMap geocoding REST endpoint directly rather than the app server; city is
		// percent-encoded by Uri.encode, and the reply stays a raw string for the caller to parse.
		String url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY"
				+ "&s=rsv3&city=35" + "&address=" + Uri.encode(city);

		new OKStringRequest(url, listener).enqueue();
	}

	/**
	 * 获取地址列表
	 *
	 * @param url
	 * @param locationInfo
	 * @param page
	 * @param keyword
	 * @param type         0:附近 1:全国 2:海外
	 * @param filter
	 * @param listener
	 * @return
	 */
	public static IRequest getDianPingList(String url, LocationInfo locationInfo, int page, String keyword, int type,
										   HashMap<String, String> filter,
										   ResponseListener<HotShopsEntity> listener) {
		// Fetches a page of places for the caller's URL; type is sent as category_type with the
		// meanings the existing comment gives.
		HashMap<String, String> params = new HashMap<>();
		// With a location, coordinates, the simplified province and the simplified city are sent;
		// without one, city defaults to 上海 and neither coordinates nor prov are sent.
		if (locationInfo != null) {
			params.put("latitude", "" + locationInfo.latitude);
			params.put("longitude", "" + locationInfo.longitude);
			params.put("prov", LocationUtils.simplifyProvName(locationInfo.province));
			params.put("city", LocationUtils.simplifyCity(locationInfo.province,
					locationInfo.city));
		} else {
			params.put("city", "上海");
		}
		params.put("page", String.valueOf(page));
		// keyword is a String, so String.valueOf turns null into the text null rather than leaving
		// it out.
		params.put("keyword", String.valueOf(keyword));
		params.put("category_type", String.valueOf(type));
		// filter is merged last, so its keys override the fields above, as in getStoreList.
		if (!CollectionUtils.isEmpty(filter)) {
			params.putAll(filter);
		}
		// The final map is logged before it is posted.
		MLog.i("params = " + params.toString());
		return new OKPostRequest<>(url, params, listener, HotShopsEntity.class).enqueue();
	}

	/**
	 * 发送视频聊天Call
	 *
	 * @param coach_uid 主叫方的id
	 * @param order_no  订单编号
	 */
	public static void sendVideoChat(String coach_uid, String pre_id, String order_no,
									 ResponseListener<SendVideoChatEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		// coach_uid, pre_id and order_no are all put as given, null included, and the reply is
		// parsed with a fresh Gson.
		params.put("coach_uid", coach_uid);
		params.put("pre_id", pre_id);
		params.put("order_no", order_no);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "call_video/send_video_chat").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendVideoChatEntity.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 女生同意接听视频通话
	 *
	 * @param call_video_id
	 * @param listener
	 */
	public static void acceptVideoChat(String call_video_id, ResponseListener<SendVideoChatEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Only call_video_id is sent; the reply uses the same SendVideoChatEntity model as
		// sendVideoChat.
		params.put("call_video_id", call_video_id);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_success").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendVideoChatEntity.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 音视频聊天页面，发送女方同意接听的视频通话后的埋点统计（使用本地时间）
	 *
	 * @param call_video_id 视频聊天的id
	 * @param track         本地时间
	 * @param listener
	 */
	public static void sendAcceptVideoCallStatics(String call_video_id, String track, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// _sid page in the form body marks this as the page statistic; sendTrack posts to the same
		// path with _sid track and the same two fields.
		params.put("_sid", "page");
		params.put("call_video_id", call_video_id);
		params.put("track", track);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_stat").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 统计接口，双方都需要发送
	 *
	 * @param call_video_id 视频接听id
	 * @param track         视频发送的时间本地时间戳  sid = track的时候传入
	 * @param listener
	 */
	public static void sendTrack(String call_video_id, String track, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both sides send this with _sid track; only that value tells it apart from
		// sendAcceptVideoCallStatics.
		params.put("_sid", "track");
		params.put("call_video_id", call_video_id);
		params.put("track", track);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_stat").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 女生拒绝接听视频通话
	 *
	 * @param refuse_type   0:关闭，1:唤起离开，2:拒绝
	 * @param refuse_reason 女方点击拒绝的理由
	 */
	public static void refuseVideoChat(String call_video_id, String refuse_type, String refuse_reason, String network,
									   ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("call_video_id", call_video_id);
		// refuse_type is skipped when empty, while refuse_reason and network are always put, null
		// included.
		if (!TextUtils.isEmpty(refuse_type)) {
			params.put("refuse_type", refuse_type);
		}
		params.put("refuse_reason", refuse_reason);
		params.put("network", network);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_refuse").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 结束视频聊天
	 *
	 * @param call_video_id 视频聊天的id
	 * @param duration      聊天时长(秒)
	 * @param ext_status    接口挂断额外状态
	 * @param stream_num    视频总数
	 * @param desc          异常描述
	 * @param listener
	 */
	public static void endVideoChat(String call_video_id, int duration, String ext_status,
									int stream_num, String network, String desc, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// duration and stream_num are ints sent as decimal text. ext_status is already a String,
		// so String.valueOf turns null into the text null. desc is optional and network is always
		// put.
		params.put("call_video_id", call_video_id);
		params.put("duration", String.valueOf(duration));
		params.put("ext_status", String.valueOf(ext_status));
		params.put("stream_num", String.valueOf(stream_num));
		if (!TextUtils.isEmpty(desc)) {
			params.put("desc", desc);
		}
		params.put("network", network);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_end").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 音视频聊天页面，上报远程视频画面为黑屏
	 *
	 * @param call_video_id 视频聊天的id
	 * @param content       上报内容
	 * @param listener
	 */
	public static void reportRemote(String call_video_id, String content, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both fields are put as given for the report on the remote black screen.
		params.put("call_video_id", call_video_id);
		params.put("content", content);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_report").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 发送视频聊天心跳
	 *
	 * @param call_video_id 视频聊天ID
	 * @param listener
	 */
	public static void sendHeart(String call_video_id, String network, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The heartbeat carries only the call id and the network type, both as given.
		params.put("call_video_id", call_video_id);
		params.put("network", network);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/call_video_heart").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 建立 voip 回调
	 *
	 * @param listener
	 */
	public static void sendVoip(String receive_uid, String call_video_id, int is_cancel, String network, ResponseListener<BaseInfo> listener) {
		// Posts to the same notice_call_apply path as callVideoChat with the same four fields;
		// only the reply model differs, BaseInfo here.
		HashMap<String, String> params = new HashMap<>();
		params.put("receive_uid", receive_uid);
		params.put("call_video_id", call_video_id);
		params.put("is_cancel", String.valueOf(is_cancel));//是否取消调用这个接口获取的授权
		params.put("network", network);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/notice_call_apply").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 用户确认开始接收推送消息中的视频聊天Call
	 *
	 * @param receive_uid  接收方的id
	 * @param call_video_id 该次视频聊天的id
	 * @param listener
	 */
	public static void callVideoChat(String receive_uid, String call_video_id, int is_cancel,
									 String network, ResponseListener<ReceiveVideoChatEntity> listener) {
		// The same four fields as sendVoip are sent, but the reply is parsed into
		// ReceiveVideoChatEntity.
		HashMap<String, String> params = new HashMap<>();
		params.put("receive_uid", receive_uid);
		params.put("call_video_id", call_video_id);

		params.put("is_cancel", String.valueOf(is_cancel));//是否取消调用这个接口获取的授权
		params.put("network", network);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "call_video/notice_call_apply").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ReceiveVideoChatEntity.class).enqueue();
	}

	/**
	 * 发送礼物
	 *
	 * @param order_id  聊天唯一id
	 * @param gift_id   礼物id
	 * @param hide_name 是否匿名发送礼物
	 */
	public static void sendGift(String order_id, String coach_uid, String gift_id, int hide_name, ResponseListener<SendGiftEntity> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("order_id", order_id);
		params.put("coach_uid", coach_uid);
		params.put("gift_id", gift_id);
		// hide_name is an int sent as decimal text, next to the ids as given.
		params.put("hide_name", String.valueOf(hide_name));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "call_video/send_gift").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendGiftEntity.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取声网token
	 *
	 * @param listener
	 */
	public static void getAgoraToken(final ResponseListener<AgoraTokenEntity> listener) {
		// An empty form is posted and hasHandleResponse is chained before the token reply is
		// parsed.
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/get_agora_token").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, AgoraTokenEntity.class).hasHandleResponse().enqueue();
	}

	public static void changeCity(String city, String prov, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both values are simplified through LocationUtils, and the city step also takes prov.
		// changeServiceCity sends the same pair to speedy/service_set.
		params.put("service_prov", LocationUtils.simplifyProvName(prov));
		params.put("service_city", LocationUtils.simplifyCity(prov, city));//服务城市
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"home/change_city").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	public static void changeServiceCity(String city, String prov, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Same two simplified fields as changeCity; only the path differs.
		params.put("service_prov", LocationUtils.simplifyProvName(prov));
		params.put("service_city", LocationUtils.simplifyCity(prov, city));//服务城市
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/service_set").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 播放语音清除未读状态
	 */
	public static void resetReadStatus(long chat_uid, long mtime, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The voice message is picked by chat_uid and mtime, both sent as decimal text.
		params.put("chat_uid", String.valueOf(chat_uid));
		params.put("mtime", String.valueOf(mtime));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"msg/play_voice_msg").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 实时更新服务定位
	 *
	 * @param longLat 中心点定位
	 */
	public static void locationSys(String longLat) {
		HashMap<String, String> params = new HashMap<>();
		params.put("long_lat", longLat);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"sync/lbs").buildUpon().toString();
		// The listener is null, so this location push runs fire-and-forget and its outcome reaches
		// no caller.
		new OKPostRequest<BaseInfo>(url, params, null, BaseInfo.class).enqueue();
	}

	/**
	 * 位置同步
	 *
	 * @param city      城市
	 * @param prov      省份
	 * @param longLat   中心点定位
	 * @param listener
	 */
	public static void locationCityProvSys(String city, String prov, String longLat, ResponseListener<BaseInfo> listener) {
		// prov and city are simplified as in changeCity, and country_short is fixed to CN whatever
		// the coordinates are.
		HashMap<String, String> params = new HashMap<>();
		params.put("prov", LocationUtils.simplifyProvName(prov));
		params.put("city", LocationUtils.simplifyCity(prov, city));
		params.put("country_short", "CN");
		params.put("long_lat", longLat);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "sync/location").buildUpon().toString();
		// The map is logged before sending.
		MLog.i(params.toString());
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 同步订单双方距离
	 *
	 * @param chat_uid 聊天uid
	 * @param order_no 快约订单号
	 */
	public static void orderSyncDistance(String chat_uid, String order_no, ResponseListener<DistanceInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both values are put as given and the reply is parsed into DistanceInfo.
		params.put("chat_uid", chat_uid);
		params.put("order_no", order_no);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/sync_distance").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, DistanceInfo.class).enqueue();
	}

	/**
	 * 获取门店列表第一页
	 *
	 * @param category_filter
	 * @param category_id
	 * @param city
	 * @param latitude
	 * @param longitude
	 * @param user_city
	 * @param listener
	 */
	public static void getHistoryStoreList(String category_filter, String category_id, String city,
										   String latitude, String longitude, String user_city,
										   ResponseListener<StoreBlock> listener) {
		// page is pinned to 1, and city and user_city both go through LocationUtils.format, while
		// coordinates pass through unchanged.
		HashMap<String, String> params = new HashMap<>();
		params.put("category_filter", category_filter);
		params.put("category_id", category_id);
		params.put("city", LocationUtils.format(city));
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		params.put("page", String.valueOf(1));
		params.put("user_city", LocationUtils.format(user_city));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "shop/shop_list").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, StoreBlock.class).enqueue();
	}

	/**
	 * 统计应用崩溃日志
	 *
	 * @param crashLog 崩溃日志
	 */
	public static void sendCrashLog(String crashLog) {
		// The log is prefixed with uid, manufacturer and model joined by bars, then a colon and
		// newline; for example uid 42 on maker M, model X gives 42|M|X: followed by the trace.
		String deviceInfo = String.valueOf(AppConfig.uid.get()) + "|"
				+ android.os.Build.MANUFACTURER + "|" + android.os.Build.MODEL;
		String app_crash_log = deviceInfo + ":\n" + crashLog;
		HashMap<String, String> params = new HashMap<>();
		// The form uid comes from UserManager while the prefix uid comes from AppConfig.uid; the
		// two are read separately.
		params.put("uid", String.valueOf(UserManager.get().getUserId()));
		params.put("device_id", DeviceUtils.getDeviceId());
		params.put("crash_log", app_crash_log);
		// crash_md5 hashes the raw crashLog without the device prefix, so the same trace gives the
		// same hash from any user or device.
		params.put("crash_md5", MD5Tool.getMD5(crashLog));
		params.put("client_version", String.valueOf(DeviceUtils.getDatingVersion()));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "android/crash_log").buildUpon().toString();
		// No listener is given, so a failed report is not surfaced to the caller.
		new OKPostRequest<BaseInfo>(url, params, null, BaseInfo.class).enqueue();
	}

	/**
	 * 获取分享信息
	 *
	 * @param listener
	 */
	public static void getShareInfo(String url, int type, ResponseListener<ShareBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Only type is sent to the caller's URL, as decimal text.
		params.put("type", String.valueOf(type));
		new OKPostRequest<>(url, params, listener, ShareBlock.class).enqueue();
	}

	/**
	 * 分享成功后 调用
	 *
	 * @param url
	 * @param order_id
	 * @param type     活动类型
	 * @param listener
	 */
	public static void shareResult(String url, String order_id, int type, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// order_id is put only when non-empty and type only when above zero, so 0 or a negative
		// type leaves it out.
		if (!TextUtils.isEmpty(order_id))
			params.put("order_id", order_id);
		if (type > 0)
			params.put("type", String.valueOf(type));
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取免费拨打 分享信息
	 *
	 * @param listener
	 */
	public static void getShareInfo(ResponseListener<ShareBlock> listener) {
		// This overload posts an empty form to the fixed free-call share path.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "share/wxshare_free_call").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		new OKPostRequest<>(url, params, listener, ShareBlock.class).enqueue();
	}

	/**
	 * 获取约会距离信息
	 *
	 * @param shop_location
	 */
	public static void getDatingDistance(String shop_location, ResponseListener<String> listener) {
		// The default is AMap's driving-direction endpoint; a non-empty AppConfig.amapDrivingUrl
		// replaces it.
		String url = "http://restapi.amap.com/v3/direction/driving";
		if (!TextUtils.isEmpty(AppConfig.amapDrivingUrl.get())) {
			url = AppConfig.amapDrivingUrl.get();
		}
		// origin is longitude then latitude from preferences, each defaulting to 0; stored values
		// 121.5 and 31.2 give 121.5,31.2, and nothing stored gives 0,0.
		String mLocation = PreferencesUtils.getString("lastLongitude", "0")
				+ "," + PreferencesUtils.getString("lastLatitude", "0");
		// The map key is read from AppConfig at call time and appended as the key parameter.
		String key = AppConfig.amapKey.get();
		// parse(url).buildUpon keeps any query already in the chosen url and appends these
		// parameters after it.
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("origin", mLocation);
		builder.appendQueryParameter("destination", shop_location);
		builder.appendQueryParameter("extensions", "base");
		builder.appendQueryParameter("output", "json");
		builder.appendQueryParameter("key", key);
		// The raw reply string is handed to the listener for the caller to parse.
		new OKStringRequest(builder.toString(), listener).enqueue();
	}

	public static void submitQA(String url, HashMap<String, String> params, ResponseListener<BaseInfo> listener) {
		// The caller's URL and form are posted as given.
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取服务池列表
	 *
	 * @param url
	 * @param params
	 * @param listener
	 */
	public static IRequest getServicerPoolList(String url, HashMap<String, String> params, ResponseListener<ServicerBlock> listener) {
		// Same pass-through shape as submitQA, but the handle is returned and the reply is parsed
		// into ServicerBlock.
		return new OKPostRequest<>(url, params, listener, ServicerBlock.class).enqueue();
	}

	/**
	 * 唤起发送名片
	 */
	public static void sendCard(String coach_uids, String for_uid, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// coach_uids and for_uid are put as given, null included.
		params.put("coach_uids", coach_uids);
		params.put("for_uid", for_uid);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/send_card").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取精选服务
	 */
	public static IRequest getSelectedServiceList(String url, int cardId, ResponseListener<SpeedyGrabBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// cardId is sent as card_id in decimal text to the caller's URL.
		params.put("card_id", String.valueOf(cardId));
		return new OKPostRequest<>(url, params, listener, SpeedyGrabBlock.class).enqueue();
	}

	public static IRequest sendSelectedService(String coachIds, int cardId, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The same card_id is sent along with the chosen coach ids to vip/send_select_coach.
		params.put("card_id", String.valueOf(cardId));
		params.put("coach_uids", coachIds);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/send_select_coach").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取委托订单
	 */
	public static IRequest getOrderConfigDelegate(String coach_uids, String for_uid, ResponseListener<DelegateOrderInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both ids are optional and each is skipped when empty; hasHandleResponse is chained.
		if (!TextUtils.isEmpty(coach_uids)) {
			params.put("coach_uids", coach_uids);
		}
		if (!TextUtils.isEmpty(for_uid)) {
			params.put("for_uid", for_uid);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/entrust_order_view").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, DelegateOrderInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 请求委托订单
	 */
	public static IRequest createOrderDelegate(ResponseListener<BaseInfo> listener, HashMap<String, String> params) {
		// The caller's full form is posted to create the entrusted order.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/create_entrust_order").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 提交支付请求
	 */
	public static IRequest payOrderVerify(ResponseListener<BaseInfo> listener, String order_no, String coach_uids) {
		HashMap<String, String> params = new HashMap<>();
		// Each field is sent only when non-empty, so an empty order_no still posts with just
		// coach_uids.
		if (!TextUtils.isEmpty(order_no)) {
			params.put("order_no", order_no);
		}
		if (!TextUtils.isEmpty(coach_uids)) {
			params.put("coach_uids", coach_uids);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/add_entrust_order").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 确认支付
	 * @return
	 */
	public static IRequest getOrderConfigVerify(ResponseListener<VerifyInfo> listener, String order_no) {
		HashMap<String, String> params = new HashMap<>();
		// order_no is optional; the confirmation is parsed into VerifyInfo.
		if (!TextUtils.isEmpty(order_no)) {
			params.put("order_no", order_no);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"vip/entrust_order_confirm").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, VerifyInfo.class).enqueue();
	}


	/**
	 * 统计用户分享信息，分享订单信息
	 */
	public static void qqShare(String sid) {
		HashMap<String, String> params = new HashMap<>();
		// The field is named sid, not _sid as elsewhere, and the listener is null.
		params.put("sid", sid);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "stat/share").buildUpon().toString();
		new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
	}

	/**
	 * 获取用户评论信息
	 * @param order_no
	 * @param listener
	 */
	public static void getUserComment(String order_no, ResponseListener<UserComment> listener) {
		HashMap<String, String> params = new HashMap<>();
		// order_no is put as given and the reply is parsed into UserComment.
		params.put("order_no", order_no);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "comment/get_user_comment").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, UserComment.class).enqueue();
	}

	/**
	 * 上传服务评论信息
	 *
	 * @param params
	 * @param listener
	 */
	public static void postServicerComment(HashMap<String, String> params, ResponseListener<OrderRateBackInfo> listener) {
		// The caller's form is posted with a fresh Gson and parsed into OrderRateBackInfo.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "comment/comment_coach_add").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, OrderRateBackInfo.class).setGson(new Gson()).enqueue();
	}

	/**
	 * 获取个人优惠券
	 * @param category_id
	 * @param price
	 * @param sid
	 * @param listener
	 */
	public static void getUseCoupon(int category_id, String price, String sid, ResponseListener<CouponBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// category_id is always sent; price and _sid are each skipped when empty.
		params.put("category_id", String.valueOf(category_id));
		if (!TextUtils.isEmpty(price)) {
			params.put("price", price);
		}
		if (!TextUtils.isEmpty(sid)) {
			params.put("_sid", sid);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coupon/get_use_coupon").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, CouponBlock.class).enqueue();
	}

	/**
	 * 获取仔细订单优惠券
	 *
	 * @param carefully_id
	 * @param price
	 * @param sid
	 * @param listener
	 */
	public static void getUseCoupon(String carefully_id, String price, String sid, ResponseListener<CouponBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// carefully_id is always put, and category_id is fixed to 0 here while the int overload
		// sends the caller's value; both post to get_use_coupon.
		params.put("carefully_id", carefully_id);
		params.put("category_id", "0");
		if (!TextUtils.isEmpty(price)) {
			params.put("price", price);
		}
		if (!TextUtils.isEmpty(sid)) {
			params.put("_sid", sid);
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coupon/get_use_coupon").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, CouponBlock.class).enqueue();
	}

	/**
	 * 获取线下优惠券
	 * @param category_id
	 * @param price
	 * @param listener
	 */
	public static void getUseCoupon(int category_id, String price, int count, ResponseListener<CouponBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("category_id", String.valueOf(category_id));
		if (!TextUtils.isEmpty(price)) {
			params.put("price", price);
		}
		// A count of -1 or lower omits the field; 0 and above are sent, so 0 is a real value. This
		// overload posts to get_discount, not get_use_coupon.
		if (count > -1) {
			params.put("count", String.valueOf(count));
		}
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coupon/get_discount").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, CouponBlock.class).enqueue();
	}

	/**
	 * 获取特约模板
	 * @param listener
	 * @return
	 */
	public static IRequest getSpeedyCenter(ResponseListener<ReleaseConfig> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Same speedy_center path as getReleaseConfig, but with an empty form and no
		// hasHandleResponse.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/speedy_center").buildUpon().toString();
		return new OKPostRequest<ReleaseConfig>(url, params, listener, ReleaseConfig.class)
				.enqueue();
	}

	/**
	 * 获取仔细约详情
	 * @param id
	 * @param sid
	 * @param listener
	 */
	public static void getCarefullyDetail(String id, String sid, ResponseListener<CarefullyDetailInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"carefully/carefully_detail").buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		// _sid is always put here, even when null or empty.
		params.put("_sid", sid);
		new OKPostRequest<>(url, params, listener, CarefullyDetailInfo.class).enqueue();
	}

	/**
	 * 更新愿望单
	 * @param params
	 * @param listener
	 */
	public static void changeWish(HashMap<String, String> params, ResponseListener<WishButtonInfo> listener) {
		// The caller's wish form is posted and the reply is parsed into WishButtonInfo.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"wish/change_wish").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, WishButtonInfo.class)
				.enqueue();
	}

	/**
	 * 获取愿望单列表
	 * @param listener
	 */
	public static void getWishList(ResponseListener<WishList> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"wish/index").buildUpon().toString();
		// The wish list is read with an empty form.
		HashMap<String, String> params = new HashMap<>();
		new OKPostRequest<>(url, params, listener, WishList.class).enqueue();
	}

	/**
	 * 发起仔细约
	 */
	public static void addCarefullySpeedy(HashMap<String, String> params, ResponseListener<ForMoneyBlock> listener) {
		// The caller's form is posted with hasHandleResponse chained, parsing ForMoneyBlock like
		// the other publish calls.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "carefully/add_speedy").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, ForMoneyBlock.class).hasHandleResponse().enqueue();
	}


	/**
	 * 添加服务评价
	 * @param listener
	 */
	public static void addEvaluate(ResponseListener<CarefullyDetailInfo> listener, HashMap<String, String> params) {
		// The evaluation reply is parsed into CarefullyDetailInfo, the same model as
		// getCarefullyDetail.
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "carefully/add_evaluate").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, CarefullyDetailInfo.class).enqueue();
	}

	/**
	 * 获取通用分享信息
	 * @param url
	 * @param params
	 * @param listener
	 */
	public static void getCommonShareInfo(String url, String params, int type, ResponseListener<CommonShare> listener) {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		// type is appended first, so the URL holds a query and the raw params text can follow
		// after an ampersand.
		builder.appendQueryParameter("type", String.valueOf(type));
		// params is glued on unencoded, so it must already be in key=value&key=value form; for a
		// URL x, type 2 and params a=1 the request goes to x?type=2&a=1, and an empty params
		// leaves a trailing ampersand.
		new OKRequest<>(builder.toString()+"&"+params, listener, CommonShare.class).enqueue();
	}

	/**
	 * 创建仔细约再次约
	 * @param params
	 * @param listener
	 */
	public static void addCarefullyOrderAgain(HashMap<String, String> params, ResponseListener<BaseInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "carefully/add_create_order").buildUpon().toString();
		// The caller's form is posted to carefully/add_create_order with a BaseInfo reply.
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取火箭列表
	 * @param sex
	 * @param listener
	 */
	public static void getRocketList(int sex, ResponseListener<RocketList> listener) {
		Uri.Builder builder = Uri. withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/rocket_list").buildUpon();
		// sex is sent as a query parameter in decimal text.
		builder.appendQueryParameter("sex", String.valueOf(sex));
		new OKRequest<>(builder.toString(), listener, RocketList.class).enqueue();
	}

	/**
	 * 统计用户点击banner次数
	 *
	 * @param banner_id
	 */
	public static void clickBanner(int banner_id) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "other/banner_view")
				.buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		params.put("banner_id", String.valueOf(banner_id));
		// A null listener makes this banner click statistic fire-and-forget.
		new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
	}

	/**
	 * 获取顶部火箭
	 * @param listener
	 */
	public static void getTopRocket(ResponseListener<TopRocket> listener) {
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/top_rocket").buildUpon().toString();
		// getTopRocket chains hasHandleResponse, while buyTopRocket below does not, though both
		// parse TopRocket.
		new OKPostRequest<>(url, params, listener, TopRocket.class).hasHandleResponse().enqueue();
	}

	/**
	 * 购买顶部火箭
	 * @param listener
	 */
	public static void buyTopRocket(ResponseListener<TopRocket> listener) {
		HashMap<String, String> params = new HashMap<>();
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/buy_top_rocket").buildUpon().toString();
		// The purchase posts an empty form and returns the updated TopRocket.
		new OKPostRequest<>(url, params, listener, TopRocket.class).enqueue();
	}

	/**
	 * 发送礼物给女方
	 * @param gift_id
	 * @param chat_uid
	 * @param sid
	 * @param ctime
	 * @param listener
	 */
	public static void postGiftSend(String gift_id, String chat_uid, String sid, String ctime,
									ResponseListener<SendMessageEvent> listener) {
		HashMap<String, String> params = new HashMap<>();
		// All four values are put as given, null included; ctime is a String here, not a long.
		params.put("gift_id", gift_id);
		params.put("chat_uid", chat_uid);
		params.put("_sid", sid);
		params.put("ctime", ctime);
		// The parameters are logged before sending.
		MLog.i("params = " + params.toString());
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "gift/send").buildUpon()
				.toString();
		new OKPostRequest<>(url, params, listener, SendMessageEvent.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取聊天室许愿单列表
	 * @param coach_uid
	 * @param listener
	 */
	public static void getWishGift(String coach_uid, ResponseListener<WishGiftRequest> listener) {
		// The path URL is turned into text and parsed again before the query is added; the result
		// equals appending coach_uid to the first builder.
		Uri.Builder builder = Uri.parse(Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"wish/wish_chat").buildUpon().toString()).buildUpon();
		builder.appendQueryParameter("coach_uid", coach_uid);
		new OKRequest<>(builder.toString(), listener, WishGiftRequest.class).enqueue();
	}

	/**
	 * 发起大转盘请求
	 * @param orderNo
	 * @param listener
	 */
	public static void requestTurntableGame(String orderNo, ResponseListener<BaseInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "game/play_turntable")
				.buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// order_no is put as given to start the turntable game.
		params.put("order_no", orderNo);
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 女方收到大转盘信息
	 * @param game_id
	 * @param listener
	 */
	public static void acceptTurntableGame(int game_id, ResponseListener<VideoChatLuckyWheelResult> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "game/turntable_success")
				.buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// game_id is an int sent as decimal text; the reply is a VideoChatLuckyWheelResult.
		params.put("game_id", String.valueOf(game_id));
		new OKPostRequest<>(url, params, listener, VideoChatLuckyWheelResult.class).enqueue();
	}

	/**
	 * 拒绝参与大转盘游戏
	 * @param game_id
	 * @param listener
	 */
	public static void refuseTurntableGame(int game_id, ResponseListener<BaseInfo> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "game/turntable_refuse")
				.buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// Refusing sends the same game_id field to a different path.
		params.put("game_id", String.valueOf(game_id));
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 刷新男方大转盘配置
	 * @param order_no
	 * @param listener
	 */
	public static void refreshTurntable(String  order_no, ResponseListener<LuckyGameBlock> listener) {
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "game/init_turntable")
				.buildUpon().toString();
		HashMap<String, String> params = new HashMap<>();
		// The turntable configuration is refreshed for order_no and parsed into LuckyGameBlock.
		params.put("order_no", order_no);
		new OKPostRequest<>(url, params, listener, LuckyGameBlock.class).enqueue();
	}

	/**
	 * 获取顶部线上、线下火箭
	 *
	 * @param category_id    1:线上 2:线下
	 * @param listener
	 */
	public static void getOfflineRocketList(String category_id, ResponseListener<RocketList> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach/top_list")
				.buildUpon();
		// category_id is appended to the query as the caller's text.
		builder.appendQueryParameter("category_id", category_id);
		new OKRequest<>(builder.toString(), listener, RocketList.class).enqueue();
	}

	/**
	 * 给女方群发文本消息
	 *
	 * @param uids 女方的用户id 逗号分割
	 * @param content   消息内容
	 * @param listener
	 */
	public static void sendMassMessage(String uids, String content, ResponseListener<SendMessageEvent> listener) {
		HashMap<String, String> params = new HashMap<>();
		// uids is one comma-separated string; ctime is read from TimeHelper at call time instead
		// of being passed in, and type 0 matches the text type of sendTextMessage.
		params.put("uids", uids);
		params.put("content", content);
		params.put("ctime", String.valueOf(TimeHelper.getCurrentTime()));
		params.put("type", String.valueOf(0));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/mass").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SendMessageEvent.class).enqueue();
	}

	/**
	 * 男方拉取服务中的可以发送群发消息的订单
	 *
	 * @param order_no 快约订单号
	 * @param listener
	 */
	public static void getMsgAgainOrder(String order_no, ResponseListener<MsgAgainOrderBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// order_no is put as given and the reply is parsed into MsgAgainOrderBlock.
		params.put("order_no", order_no);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "order/msg_again_order").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, MsgAgainOrderBlock.class).enqueue();
	}

	public static void sayHi(String chat_uid, ResponseListener<HiMsg> listener) {
		// Requests a HiMsg for chat_uid; sendHi below posts text to msg/send_hi.
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", chat_uid);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/hi")
				.buildUpon().toString();
		new OKPostRequest<>(url, params, listener, HiMsg.class).enqueue();
	}

	/**
	 * 发送一键hi
	 *
	 * @param chat_uid 聊天uid
	 * @param ctime    当前时间戳
	 * @param content  文案
	 */
	public static void sendHi(String chat_uid, long ctime, String content, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		params.put("chat_uid", chat_uid);
		// ctime is a long sent as decimal text, and content is put as given.
		params.put("ctime", String.valueOf(ctime));
		params.put("content", content);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/send_hi").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 刷新用户名片信息
	 * @param card_uid
	 * @param listener
	 */
	public static void refreshUserCard(String  card_uid, ResponseListener<CallVideoInfo> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "home/card_info")
				.buildUpon();
		// card_uid is appended to the query and the reply is parsed into CallVideoInfo.
		builder.appendQueryParameter("card_uid", card_uid);
		new OKRequest<>(builder.toString(), listener, CallVideoInfo.class).enqueue();
	}

	/**
	 * 上报双方网络情况
	 *
	 * @param call_video_id 音视频聊天id
	 * @param type          信号强度 0到6强度依次增强，1表示最差，6表示最好，0表示信号未知。
	 * @param self          是否是自己  1是 0否
	 * @param listener
	 */
	public static void callVideoSwitchSignal(String call_video_id, int type,
											 int self, ResponseListener<SwitchSignalBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// type and self are sent as decimal text, with the ranges the existing comment gives.
		params.put("call_video_id", call_video_id);
		params.put("type", String.valueOf(type));
		params.put("self", String.valueOf(self));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "call_video/switch_signal").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, SwitchSignalBlock.class).enqueue();
	}

	/**
	 * 获取服务池（专业技能）列表
	 *
	 * @param category_id 服务种类ID
	 * @param order     默认：综合排序,  2：约会次数 3：评分
	 * @param sex        0 或空：女生   1：男生
	 * @param page
	 * @param listener
	 */
	public static IRequest selectListProfession(int category_id, int order, int sex, int page, ResponseListener<TopProfessionalData> listener) {
		// All four values go on the query string of coach_skill/top_list as decimal text, and the
		// handle is returned.
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "coach_skill/top_list").buildUpon();
		builder.appendQueryParameter("category_id", String.valueOf(category_id));
		builder.appendQueryParameter("order", String.valueOf(order));
		builder.appendQueryParameter("sex", String.valueOf(sex));
		builder.appendQueryParameter("page", String.valueOf(page));
		return new OKRequest<>(builder.toString(), listener, TopProfessionalData.class).enqueue();
	}

	/**
	 * 获取服务空间技能信息
	 * @param url
	 * @param params
	 * @param listener
	 */
	public static IRequest getServiceProfessionSkill(String url, HashMap<String, String> params,
													 ResponseListener<ServicerSkillInfo> listener) {
		// The caller's URL and form pass through, and the reply is parsed into ServicerSkillInfo.
		return new OKPostRequest<>(url, params, listener, ServicerSkillInfo.class).enqueue();
	}

	/**
	 * 一键 hi快约
	 * @param speedy_id 快约ID
	 * @param listener
	 */
	public static IRequest sendHiReadyOrder(String speedy_id, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// speedy_id is put as given to msg/greet, and the handle is returned.
		params.put("speedy_id", speedy_id);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "msg/greet").buildUpon().toString();
		return new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 接单广场搜索服务愿望单
	 * @param params
	 * @param listener
	 * @return
	 */
	public static IRequest getServiceWishSearchList(String url, HashMap<String, String> params,
													ResponseListener<ServiceSearchData> listener) {
		// Caller URL and form pass through, and the reply is parsed into ServiceSearchData.
		return new OKPostRequest<>(url, params, listener, ServiceSearchData.class).enqueue();
	}

	/**
	 * 发送再约红包
	 *
	 * @param speedy_id
	 * @param listener
	 */
	public static void sendRedPacket(int speedy_id, String  coach_uids, int price, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// speedy_id and price are ints sent as decimal text, while coach_uids is put as given; the
		// map is logged before sending.
		params.put("speedy_id", String.valueOf(speedy_id));
		params.put("coach_uids", coach_uids);
		params.put("price", String.valueOf(price));
		MLog.i("params = " + params);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"red_packet/send_new").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 发送小费红包
	 *
	 * @param order_no      订单编号
	 * @param price 红包金额
	 * @param listener
	 */
	public static void sendRedPacket(String order_no, String price, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// This overload takes the price as a String and posts with order_no to the reward path
		// instead of red_packet/send_new.
		params.put("order_no", order_no);
		params.put("price", price);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "/order/reward").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 发送推送token
	 *
	 * @param token Token
	 * @param listener
	 */
	public static void sendPushToken(String token, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The push token is put as given and sent to the set_push_token path.
		params.put("token", token);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "android/set_push_token").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取发现菜单
	 *
	 * @param sex        0.女生 1.男生
	 * @param last_sync_id      id 最后的feed_id
	 * @param listener
	 */
	public static IRequest getDiscoverFeedList(String url, int sex, long last_sync_id, ResponseListener<StatusBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// sex and last_sync_id go out as decimal text; a last_sync_id of 0 is sent as 0, not
		// omitted.
		params.put("sex", String.valueOf(sex));
		params.put("last_sync_id", String.valueOf(last_sync_id));
		return new OKPostRequest<>(url, params, listener, StatusBlock.class).enqueue();
	}

	/**
	 * 发布动态
	 *
	 * @param content   内容
	 * @param listener
	 * @param fileList  图片列表
	 * @param video     video_path 视频地址 img_path 封面地址
	 * @param storeInfo shopName 位置名称 longitude 经度 latitude 纬度 city 城市名称
	 */
	public static void publishStatus(String content, ArrayList<UpImgInfo> fileList, Video video,
									 StoreInfo storeInfo, ResponseListener<BaseInfo> listener) {
		// Builds the feed form from optional content, video, images and place, then posts it with
		// hasHandleResponse.
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(content))
			params.put("content", content);
		//视频上传
		if (video != null) {
			// The video is packed as video_path and img_path joined by a bar; for example v.mp4
			// and c.jpg give v.mp4|c.jpg.
			params.put("video", video.video_path + "|" + video.img_path);
		}
		//图片上传
		if (fileList != null && fileList.size() > 0) {
			// Image paths are joined with underscores: each is followed by an underscore and the
			// last one is removed, so a.jpg and b.jpg give a.jpg_b.jpg.
			StringBuffer img_path = new StringBuffer();
			for (UpImgInfo info : fileList) {
				img_path.append(info.img_path).append("_");
			}
			// fileList is non-empty here, so at least one underscore was appended and this check
			// always passes.
			if (img_path.length() > 0) {
				img_path.deleteCharAt(img_path.length() - 1);
			}
			MLog.i("img_path =" + img_path.toString());
			params.put("img", img_path.toString());
		}
		if (storeInfo != null) {
			// long_lat puts longitude first, then a comma and latitude.
			String longLat = storeInfo.longitude + "," + storeInfo.latitude;
			params.put("location_city", storeInfo.city);
			params.put("address", storeInfo.shopName);
			params.put("long_lat", longLat);
		}
		// The final form is logged before it is posted.
		MLog.i("params = " + params.toString());

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"feed/add_feed").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 获取动态详情
	 *
	 * @param feed_id
	 * @param listener
	 */
	public static void getFeedDetail(long feed_id, ResponseListener<StatusInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// feed_id is a long sent as decimal text; hasHandleResponse is chained for the detail
		// reply.
		params.put("feed_id", String.valueOf(feed_id));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"feed/feed_detail").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, StatusInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 动态点赞
	 *
	 * @param feed_id
	 * @param listener
	 */
	public static void addFeedLike(long feed_id, ResponseListener<LikeInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// The like request carries only feed_id and returns a LikeInfo.
		params.put("feed_id", String.valueOf(feed_id));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"feed/add_feed_like").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, LikeInfo.class).enqueue();
	}

	/**
	 * 删除动态
	 *
	 * @param feed_id
	 * @param listener
	 */
	public static void deleteFeed(long feed_id, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Deletion sends only feed_id, with a BaseInfo reply.
		params.put("feed_id", String.valueOf(feed_id));
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"feed/delete_feed").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 举报动态
	 *
	 * @param feed_id
	 * @param content 举报内容
	 * @param listener
	 */
	public static void reportFeed(long feed_id, String content, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// content is the report text, put as given, and hasHandleResponse is chained.
		params.put("feed_id", String.valueOf(feed_id));
		params.put("content", content);
		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "feed/report_feed").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, BaseInfo.class).hasHandleResponse().enqueue();
	}

	/**
	 * 我的动态列表
	 * @param listener
	 * @return
	 */
	public static IRequest getMyFeedList(String url, String coach_uid, long last_sync_id, ResponseListener<StatusBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// coach_uid selects whose feed is listed and last_sync_id is the decimal paging marker.
		params.put("coach_uid", coach_uid);
		params.put("last_sync_id", String.valueOf(last_sync_id));
		return new OKPostRequest<>(url, params, listener, StatusBlock.class).enqueue();
	}

	/**
	 * 检查是否有新动态
	 * @param last_index_feed_id
	 * @param last_follow_feed_id
	 * @param sex
	 * @param listener
	 */
	public static void checkNewFeed(long last_index_feed_id, long last_follow_feed_id, int
			sex, ResponseListener<FeedMsgInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// Both feed ids and sex go out as decimal text; the reply FeedMsgInfo tells the caller
		// about newer feeds.
		params.put("last_index_feed_id", String.valueOf(last_index_feed_id));
		params.put("last_follow_feed_id", String.valueOf(last_follow_feed_id));
		params.put("sex", String.valueOf(sex));

		String url = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "feed/new_feed").buildUpon().toString();
		new OKPostRequest<>(url, params, listener, FeedMsgInfo.class).enqueue();
	}

	/**
	 * 判断是否展示签到勋章
	 *
	 * @param sId
	 * @param listener
	 */
	public static void checkMedal(String sId, ResponseListener<BaseInfo> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"speedy/detection").buildUpon();
		// _sid is appended to the query unconditionally, even when null.
		builder.appendQueryParameter("_sid", sId);
		new OKRequest<>(builder.toString(), listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取隐身像特 接单广场
	 * @param url
	 * @param page
	 * @param listener
	 * @return
	 */
	public static IRequest getSpeedyInvisible(String url, int page, ResponseListener<WomanBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// page is sent as decimal text to the caller's URL.
		params.put("page", String.valueOf(page));
		return new OKPostRequest<>(url, params, listener, WomanBlock.class).enqueue();
	}

	/**
	 *
	 * 服务回答详情
	 *
	 * @param coach_uid
	 * @param question_id
	 * @param listener
	 */
	public static void lookAnswer(String coach_uid, String question_id, ResponseListener<QaRetItem> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"home/qa_answer").buildUpon();
		// Both ids are appended to the query and the answer is parsed into QaRetItem.
		builder.appendQueryParameter("coach_uid", coach_uid);
		builder.appendQueryParameter("question_id", question_id);
		new OKRequest<>(builder.toString(), listener, QaRetItem.class).enqueue();
	}

	/***
	 * 主动请求是否有音视频呼叫
	 *
	 * @param call_video_id 音视频聊天id
	 * @param listener
	 */
	public static void checkCallVideoChat(String call_video_id, ResponseListener<ReceiveVideoChatEntity> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/probe").buildUpon();
		HashMap<String, String> params = new HashMap<>();
		// call_video_id is optional; when empty, the probe posts an empty form.
		if (!TextUtils.isEmpty(call_video_id)) {
			params.put("call_video_id", call_video_id);
		}
		new OKPostRequest<>(builder.toString(), params, listener,
				ReceiveVideoChatEntity.class).enqueue();
	}

	/***
	 * 探测用户开关是否正开启可视屏幕
	 *
	 * @param call_video_id 音视频聊天id
	 * @param listener
	 */
	public static void checkCallVideoChatOnLine(String call_video_id, ResponseListener<BaseInfo> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"call_video/online").buildUpon();
		HashMap<String, String> params = new HashMap<>();
		// Same optional-id rule as checkCallVideoChat, but posted to call_video/online with a
		// BaseInfo reply.
		if (!TextUtils.isEmpty(call_video_id)) {
			params.put("call_video_id", call_video_id);
		}
		new OKPostRequest<>(builder.toString(), params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取订单目前的状态
	 *
	 * @param order_no 快约订单号
	 * @param listener
	 */
	public static void getOrderStatus(String order_no, ResponseListener<BaseInfo> listener) {
		HashMap<String, String> params = new HashMap<>();
		// order_no is put as given, and the URL builder is turned straight into text for the post.
		params.put("order_no", order_no);
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"),
				"order/get_tmp_order_status").buildUpon();
		new OKPostRequest<>(builder.toString(), params, listener, BaseInfo.class).enqueue();
	}

	/**
	 * 获取主页礼物配置
	 * @param coach_uid
	 * @param listener
	 */
	public static void getGiftConfig(String coach_uid, ResponseListener<HomepageGiftConfig> listener) {
		Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.datingapp.example/"), "gift/config")
				.buildUpon();
		builder.appendQueryParameter("coach_uid", coach_uid);
		// _sid is fixed to home for this gift configuration request.
		builder.appendQueryParameter("_sid", "home");
		new OKRequest<>(builder.toString(), listener, HomepageGiftConfig.class).enqueue();
	}

    /**
	 * 拉取收藏夹的列表
	 *
	 * @param url
	 * @param last_sync_time 最近一次同步时间
	 * @param listener
	 */
	public static IRequest getCollectUsers(String url, long last_sync_time,
										   ResponseListener<CollectBlock> listener) {
		HashMap<String, String> params = new HashMap<>();
		// last_sync_time is a long sent as decimal text to the caller's URL, and the handle is
		// returned.
		params.put("last_sync_time", String.valueOf(last_sync_time));
		return new OKPostRequest<>(url, params, listener, CollectBlock.class).enqueue();
	}
}
