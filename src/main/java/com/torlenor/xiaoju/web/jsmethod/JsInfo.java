package com.torlenor.xiaoju.web.jsmethod;

import android.webkit.JavascriptInterface;

/**
 * 供网页调用的信息 JavaScript 接口
 */
public interface JsInfo {

	/**
	 * 设置用户信息
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setUserInfo(String json);
	
	/**
	 * 设置退出登录
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void logout(String json);


	/**
	 * 设置缓存
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void cacheSet(String json);	
	
	/**
	 * 获取缓存
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void cacheGet(String json);
	
	/**
	 * 获取应用信息
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void getClientInfo(String json);

}
