/*
 * Contract for filter panels hosted by ExpandTabView: show with a Sign, hide, and return the Sign.
 */
package com.torlenor.xiaoju.chat.sendstore.widget;

import com.torlenor.xiaoju.chat.sendstore.model.Sign;

public interface ViewBaseAction {

	public void show(Sign sign);

	public void hide();

	public Sign getSign();
}
