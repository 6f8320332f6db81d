package com.torlenor.xiaoju.web.jsmethod;

import android.webkit.JavascriptInterface;

/**
 * 供网页调用的对话框 JavaScript 接口
 */
public interface JsDialog {

	/**
	 * 编辑订单时间
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void editOrderTime(String json);
	
	/**
	 * 显示类似 iphone confirm 对话框
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void showConfirm(String json);	
	
	/**
	 * 显示类似 iphone confirm 对话框
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void showConfirmDialog(String json);	

	/**
	 * 显示类似 iphone alert 对话框
	 * 
	 * @param json
	 */	
	@JavascriptInterface
	public void showAlert(String json);
	
	/**
	 * 显示类似iphone alert 对话框
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void showAlertDialog(String json);
	
	/**
	 * 显示消息提示
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void showTips(String json);

	/**
	 * 显示加载
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void showLoader(String json);

	
	/**
	 * 隐藏加载
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void hideLoader(String json);

	
	/**
	 * 下载本地安装
	 * 
	 * @param json
	 */
	@JavascriptInterface
	public void downLoadInstall(String json);
}
