package com.torlenor.xiaoju.servicer;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The order-receiving settings: a web page the grab list's settings entry opens, at the address the list gives. */
public class OrderReceivingSettingTest extends AppTestCase {

    @Test
    public void settingsPageOpensFromTheGrabList() {
        startAs(SERVICER);
        SpeedListFragment page = waitForPage(SpeedListFragment.class);
        waitFor(() -> page.getView().findViewById(R.id.grab_order_set_layout) != null);
        page.getView().findViewById(R.id.grab_order_set_layout).performClick();
        waitForPage(WebFragment.class);
        assertEquals("https://mapi.datingapp.example/_page/order_set", webPageUrl());
    }
}
