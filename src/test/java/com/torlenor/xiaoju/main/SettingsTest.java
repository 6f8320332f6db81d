/*
 * Opens the settings page from the Me tab and checks its rows. It opens the 关于我们 web row and comes
 * back, then stores a chat message on the device and clears the cache. It expects a size of 0MB
 * and an empty chat-message table.
 */
package com.torlenor.xiaoju.main;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.account.AccountTestCase;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.customer.me.MeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The settings page of the Me tab: its rows from menu/setting, a web row, and clearing the cache. */
public class SettingsTest extends AccountTestCase {

    @Test
    public void opensAWebRowAndClearsTheCache() {
        startAs(CUSTOMER);
        waitFor(() -> activity.findViewById(R.id.fl_bottom_tabbar).isShown());
        activity.findViewById(R.id.ll_tabbar_usercenter).performClick();
        waitForPage(MeFragment.class);
        tapText("设置");
        waitForPage(SettingListFragment.class);
        // Waits until all four rows have loaded.
        waitFor(() -> screenTexts().containsAll(java.util.Arrays.asList("关于我们", "常见问题", "清除缓存", "退出登录")));

        tapText("关于我们");
        waitFor(() -> "web".equals(navigation().getCurrentPage()));
        activity.onBackPressed();
        waitForPage(SettingListFragment.class);

        // a chat message kept on the device goes with the cache
        DBOpenHelper.get().getChatMessageInfoDao().insert(new ChatMessageInfo());
        tapText("清除缓存");
        tapText(activity.getString(R.string.confirm));
        waitFor(() -> screenTexts().contains("0MB"));
        // Clearing the cache empties the local chat-message table too.
        assertEquals(0, DBOpenHelper.get().getChatMessageInfoDao().count());
    }
}
