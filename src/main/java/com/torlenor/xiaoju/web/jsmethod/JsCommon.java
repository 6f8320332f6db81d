package com.torlenor.xiaoju.web.jsmethod;

import android.webkit.JavascriptInterface;

/**
 * 供网页调用的通用 JavaScript 接口
 */
public interface JsCommon {

	/**
	 * 设置返回主页函数
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setCloseFunc(String json);
	
	/**
	 * 微信支付
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void weixinSubmitOrder(String json);
	
	/**
	 * 支付宝支付
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void alipaySubmitOrder(String json);	
	/**
	 * qq支付
	 *
	 * @param json
	 */
	@JavascriptInterface
	public void qqpaySubmitOrder(String json);

	/**
	 * 移动支付
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void cmccSubmitOrder(String json);
	
	
	/**
	 * 微信分享
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void weixinShare(String json);
	
	/**
	 * QQ分享
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void qqShare(String json);

	/**
	 * 打开分享
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void openShare(String json);
	
	/**
	 * 重新加载页面
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void reload(String json);

	/**
	 * 重新加载页面
	 * 
	 */
	@JavascriptInterface
	public void refresh();
	
	/**
	 * 重新加载页面
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void refresh(String json);

	/**
	 * 检测微信版本
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void weixinCheck(String json);
	
	/**
	 * 检测支付宝支持
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void isAlipayInstall(String json);	

	/**
	 * 关闭页面
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void closePages(String json);


	/**
	 * 关闭页面
	 *
	 * @param json
	 */
	@JavascriptInterface
	public void close(String json);

	/**
	 * 跳转页面
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void loadUrl(String json);
	
	/**
	 * 呼叫电话
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void callPhone(String json);
	
	/**
	 * 获取缓存大小
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void getCacheSize(String json);
	
	/**
	 * 清理缓存
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void clearCache(String json);
	
	/**
	 * http ajax 请求
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void ajaxRequest(String json);

	/**
	 * 获取选择城市
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void selectCity(String json);
	
	/**
	 * 选择列表
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void selectList(String json);


	/**
	 * 选择器
	 *
	 * @param json
	 */
	@JavascriptInterface
	public void selectPicker(String json);

	/**
	 * 打开消息提示，离开 web 页面会收到消息
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void notice(String json);

	/**
	 * Called from page script on the JavaScript bridge; takes a JSON string like the other
	 * methods.
	 */
	@JavascriptInterface
	public void cleanNotification(String json);

	/**
	 * 打开页面
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void open(String json);

	/**
	 * 发起视频聊天
	 * 
	 * @param l
	 */
	@JavascriptInterface
	public void call_video_chat(String l);

	/**
	 * Passes a string from the page to the native side; its format is set by the implementation.
	 */
	@JavascriptInterface
	public void passWebData(String l);

	/**
	 * 关闭键盘
	 *
	 * @param l
	 */
	@JavascriptInterface
	public void closeKeyboard(String l);

	/**
	 * ------------------清除所有聊天记录----------------
	 */
	@JavascriptInterface
	public void clearAllChatMsg(String l);

}
