/*
 * View model for a video call's network actions and display text. sendVideoChat and
 * acceptVideoChat share one handling path: a non-empty gift list refreshes the shared gift data,
 * then the view gets onCallVideoSuccess or onCallVideoFail, but only while it is attached. Refuse,
 * VOIP, tracking and gift statistics requests pass no listener, so their results are not seen
 * here. The remaining methods turn timer text, quality codes and end-reason codes into numbers or
 * labels.
 */
package com.torlenor.xiaoju.videochat.chat.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.Utils;
import com.torlenor.xiaoju.videochat.chat.view.VideoChatView;
import com.torlenor.xiaoju.videochat.gift.LiveGiftDataManager;
import com.torlenor.xiaoju.videochat.model.AgoraReceiveEntity;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;
import com.torlenor.xiaoju.videochat.model.SendVideoChatEntity;
import com.torlenor.xiaoju.videochat.util.ErrorConsts;

public class VideoChatViewModel extends MvvmBaseViewModel<Bundle, VideoChatView> {

	/**
	 * 请求视频聊天
	 */
	public void sendVideoChat(String chatType, String coachId, String callVideoId) {
		// The gift list is replaced before the view is told, so the view sees the new gifts; a
		// response without call info is reported as a failure, and every result is dropped once
		// the view has detached.
		Apis.sendVideoChat(chatType, coachId, callVideoId, new ResponseListener<SendVideoChatEntity>() {
			@Override
			public void onResponse(SendVideoChatEntity response) {
				if (response.call_video_info != null) {
					if (response.call_video_info.video_gift_info != null && response.call_video_info.video_gift_info.size() > 0) {
						LiveGiftDataManager.get().setGiftList(response.call_video_info.video_gift_info, true);
					}
					if (isViewAttached()) {
						getView().onCallVideoSuccess(response.call_video_info);
					}
				} else {
					if (isViewAttached()) {
						getView().onCallVideoFail(new Exception("未知错误"));
					}
				}
			}

			@Override
			public void onErrorResponse(Exception error) {
				if (isViewAttached()) {
					getView().onCallVideoFail(error);
				}
			}
		});
	}

	/**
	 * Serializes selected call fields plus the current user's uid, as a string, into JSON with
	 * Gson.
	 */
	public String getCallVideoExtras(CallVideoInfo callVideo) {
		AgoraReceiveEntity receiveEntity = new AgoraReceiveEntity();
		receiveEntity.call_video_id = callVideo.call_video_id;
		receiveEntity.send_uid = String.valueOf(AppConfig.uid.get());
		receiveEntity.nickname = callVideo.nickname;
		receiveEntity.send_big_face = callVideo.send_big_face;
		receiveEntity.send_sml_face = callVideo.send_sml_face;
		receiveEntity.channel_key = callVideo.channel_key;
		receiveEntity.channel_name = callVideo.channel_name;

		return new Gson().toJson(receiveEntity);
	}

	/**
	 * 拒绝视频聊天
	 */
	public void refuseVideoChat(String callVideoId, String coachId, String chatType, String duration) {
		// Passes no listener, so nothing in this class learns of the result or of any error.
		Apis.refuseVideoChat(callVideoId, coachId, chatType, duration, null);
	}

	public void refuseVideoChat(String callVideoId, String chatType, String duration) {
		// Overload for callers without a coach id; it passes null in its place.
		refuseVideoChat(callVideoId, null, chatType, duration);
	}

	/**
	 * 发送voip
	 */
	public void sendVOIP(String callVideoId, String chatType, int duration, String status) {
		Apis.sendVoip(callVideoId, chatType, duration, status, null);
	}


	/**
	 * Parses chronometer text. Seven characters means H:MM:SS, e.g. "1:02:03" gives 3600 + 120 + 3
	 * = 3723. Five characters means MM:SS, e.g. "02:03" gives 120 + 3 = 123. Any other length
	 * gives 0. Non-numeric parts throw NumberFormatException, and null throws
	 * NullPointerException.
	 */
	public int getChronometerSeconds(String timeStr) {
		int result;
		if (timeStr.length() == 7) { //   0:00:00
			String[] timeArrays = timeStr.split(":");
			int hour = Integer.parseInt(timeArrays[0]) * 3600;
			int mim = Integer.parseInt(timeArrays[1]) * 60;
			int sec = Integer.parseInt(timeArrays[2]);
			result = hour + mim + sec;
		} else if (timeStr.length() == 5) {
			String[] timeArrays = timeStr.split(":");
			int mim = Integer.parseInt(timeArrays[0]) * 60;
			int sec = Integer.parseInt(timeArrays[1]);
			result = mim + sec;
		} else {
			return 0;
		}
		return result;
	}

	/**
	 * 获取当前网络情况
	 */
	public String getNetQuality(int txQuality, int rxQuality) {
		// Joins the network type with the upload and download quality labels into one
		// pipe-separated line.
		String type = Utils.getNetworkType();
		String txQualityStr = getQualityStr(txQuality);
		String rxQualityStr = getQualityStr(rxQuality);
		return "网络类型：" + type + "| 上行网络质量：" + txQualityStr + "| 下行网络质量：" + rxQualityStr;
	}

	/**
	 * Maps codes 0 to 3 to labels; any other code comes back as its number, e.g. 5 gives "5".
	 */
	private String getQualityStr(int quality) {
		if (quality == 1) {   //极好
			return "极好的";
		} else if (quality == 2) {   //好
			return "好的";
		} else if (quality == 3) {   //弱
			return "弱";
		} else if (quality == 0) {   //未知
			return "UNKNOWN";
		}
		return String.valueOf(quality);
	}


	/**
	 * 视频埋点
	 */
	public void sendTrack(String type, String videoId) {
		Apis.sendTrack(type, videoId, null);
	}

	public void sendAcceptVideoCall(String videoId, String flag) {
		Apis.sendAcceptVideoCallStatics(videoId, flag, null);
	}

	/**
	 * 接受视频通话
	 */
	public void acceptVideoChat(String videoId) {
		// Uses the same response handling as sendVideoChat, so both starting and accepting a call
		// end in onCallVideoSuccess or onCallVideoFail.
		Apis.acceptVideoChat(videoId, new ResponseListener<SendVideoChatEntity>() {
			@Override
			public void onResponse(SendVideoChatEntity response) {
				if (response.call_video_info != null) {
					if (response.call_video_info.video_gift_info != null && response.call_video_info.video_gift_info.size() > 0) {
						LiveGiftDataManager.get().setGiftList(response.call_video_info.video_gift_info, true);
					}
					if (isViewAttached()) {
						getView().onCallVideoSuccess(response.call_video_info);
					}
				} else {
					if (isViewAttached()) {
						getView().onCallVideoFail(new Exception("未知错误"));
					}
				}
			}

			@Override
			public void onErrorResponse(Exception error) {
				if (isViewAttached()) {
					getView().onCallVideoFail(error);
				}
			}
		});

	}


	public void receiveGift(String videoId) {
		Apis.receiveGiftStatistics(videoId, null);
	}

	/**
	 * Checks each known end-reason constant in turn; a code that matches none of them returns
	 * null, which callers must handle.
	 */
	public String getCallEndDesc(String outReasonCode) {
		/**
		 * 1：呼叫者挂断 2：接听者挂断 3：呼叫者网络异常 4：接听者网络异常
		 * 5：没有建立数据流（呼叫者这边上报的） 12:余额不足（服务端推送）
		 * 19：系统挂断（服务端推送） 1000：rtc频道加入失败（声网）
		 */
		if (TextUtils.equals(outReasonCode, ErrorConsts.CALLING_END)) {
			return "呼叫者挂断";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALLED_END)) {
			return "接听者挂断";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALLING_NET_ERROR)) {
			return "呼叫者网络异常";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALLED_NET_ERROR)) {
			return "接听者网络异常";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALL_STREAM_ERROR)) {
			return "没有建立数据流（呼叫者这边上报的）";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALL_NO_MONEY)) {
			return "呼叫者账户余额不足（服务端推送）";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALL_END_SYSTEM)) {
			return "系统挂断（服务端推送）";
		} else if (TextUtils.equals(outReasonCode, ErrorConsts.CALL_END_ERROR)) {
			return "rtc频道加入失败（声网）";
		}
		return null;
	}
}
