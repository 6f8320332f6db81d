package com.torlenor.xiaoju.web.jsmethod;

import android.webkit.JavascriptInterface;

/**
 * 供网页调用的界面 JavaScript 接口
 */
public interface JsView {

	/**
	 * 设置标题
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setTitle(String json);


	/**
	 * 设置右按钮功能
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setRightButton(String json);	


	/**
	 * 设置左按钮功能
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setLeftButton(String json);	

	/**
	 * 隐藏左按钮
	 * 
	 * @param p
	 */
	@JavascriptInterface
	public void hideLeftButton(String p);	
	
	/**
	 * 选择分享菜单
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void selectMenu(String json);
	

	/**
	 * 批量上传控制
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setUpload(String json);	

	/**
	 * 下拉刷新控制
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void setDownRefresh(String json);
	
	/**
	 * 刷新客户端
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void refreshClient(String json);	

}
