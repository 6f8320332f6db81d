/*
 * Callback contract the video chat view model uses to report results to its view, with a success
 * and a failure method for each server operation.
 */
package com.torlenor.xiaoju.videochat.chat.view;

import android.os.Bundle;

import com.solnevel.beyond.core.MvvmBaseView;
import com.torlenor.xiaoju.network.model.BaseInfo;
import com.torlenor.xiaoju.order.model.UserComment;
import com.torlenor.xiaoju.videochat.model.CallVideoInfo;

public interface VideoChatView extends MvvmBaseView<Bundle> {

	/**
	 * 请求视频回调
	 */
	void onCallVideoSuccess(final CallVideoInfo callVideoInfo);

	/**
	 * Receives the server error, or an exception built locally when a start or accept response
	 * carries no call info.
	 */
	void onCallVideoFail(Exception e);

	/**
	 * 发送voip包
	 */
	void onSendHeartSuccess();

	void onSendHeartFail(Exception e);

	/**
	 * 发送挂断视频voip
	 *
	 * @param baseInfo
	 */
	void onEndVideoChatSuccess(BaseInfo baseInfo);

	void onEndVideoChatFail(Exception e);

	/**
	 * 获取评价接口的回调
	 */
	void onGetUserCommentSuccess(UserComment entity);

	void onGetUserCommentFail(Exception e);
}
