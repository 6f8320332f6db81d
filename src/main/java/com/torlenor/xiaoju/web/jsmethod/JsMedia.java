package com.torlenor.xiaoju.web.jsmethod;

import android.webkit.JavascriptInterface;

/**
 * 供网页调用的媒体 JavaScript 接口
 */
public interface JsMedia {
	/**
	 * 播放视频
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void playWebVideo(String json);

	/**
	 * 上传多张照片
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void uploadPhotos(String json);

	/**
	 * 上传单张照片
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void uploadPhoto(String json);

	/**
	 * 上传録音/視頻
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void uploadMedia(String json);

	/**
	 * 裁剪头像
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void cutVideoPhoto(String json);

	/**
	 * 查看照片
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void show_img(String json);


	/**
	 * 录音
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void recordVoice(String json);

	/**
	 * 播放语音
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void playVoice(String json);
	
	/**
	 * 停止播放语音
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void stopVoice(String json);
	
	/**
	 * Records video for the page; the JSON argument is read by the implementation.
	 */
	@JavascriptInterface
	public void recordVideo(String json);
}
