/*
 * Opens a chat with uid 200001 directly through Navigator.goToChat, using a bundle that carries
 * the uid and nickname. It then sends a store card and a location card through the 更多 panel. Each
 * send is confirmed against the servicer's copy of the conversation: the store card by its
 * shop_name JSON field and the location by a message whose type is 2. Location permissions are
 * granted first because both pickers work from where the phone is.
 */
package com.torlenor.xiaoju.chat;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.sendmap.LbsAct;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Send a location or store card: 更多 → 商家 picks a store near the phone, 位置 picks where the phone is; both reach the other side as cards. */
public class ChatCardTest extends ChatFixtures {

    @Test
    public void aStoreAndALocationAreSentAsCards() throws Exception {
        // the phone is located (the location stand-in's point in Beijing)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        startAs(CUSTOMER);
        Bundle b = new Bundle();
        b.putLong("chat_uid", 200001);
        b.putString("nickname", "小美");
        Navigator.goToChat(b);
        waitForPage(ChatFragment.class);
        waitFor(() -> screenTexts().contains("更多"));

        tapText("更多");
        tapText("商家");
        // The store list is filled from a lookup around the phone's location, so the named store
        // only shows once that lookup has returned.
        waitFor(() -> screenTexts().contains("三里屯火锅"));
        tapText("三里屯火锅");
        waitFor(() -> screenTexts().contains("就选这里"));
        tapText("就选这里");
        waitForPage(ChatFragment.class);
        waitFor(() -> conversation(SERVICER, 100001).contains("\"shop_name\":\"三里屯火锅\""));
        assertShows("北京市朝阳区三里屯路19号");

        tapText("更多");
        tapText("位置");
        // The location picker is a separate activity. It is built here from the intent the chat
        // activity started and then set up, so the test can drive it directly.
        Activity map = Robolectric.buildActivity(LbsAct.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView places = map.findViewById(R.id.mAddrList);
        waitFor(() -> places.getCount() > 0);
        // Position 0 is the first address listed, which the trailing comment says is where the
        // phone is.
        places.performItemClick(places.getChildAt(0), 0, 0);  // where the phone is
        waitFor(() -> conversation(SERVICER, 100001).contains("\"type\":2"));
        waitFor(() -> screenTexts().contains("北京市东城区东长安街"));
    }
}
