/*
 * Checks that the location service writes the signed-in user's position to the backend; me() reads
 * that user's row, id 100002, through the test endpoint.
 */
package com.torlenor.xiaoju.lbs.service;

import com.torlenor.xiaoju.AppTestCase;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The location service tells the backend where the signed-in user is: the point, and its city once found. */
public class SyncLocationTest extends AppTestCase {

    private static JSONObject me() throws Exception {
        return new JSONObject(server("_test/row?table=users&id=100002", null)).getJSONObject("row");
    }

    @Test
    public void theBackendHoldsMyPlace() throws Exception {
        // 王先生 (Beijing) is in Shanghai now
        System.setProperty("stub.location", "31.2304164,121.4737010");
        startAs("13800000002");
        runServices();
        answerPermissionRequest(true);  // the app asks for the location
        waitFor(() -> "上海".equals(me().getString("location_city")));
        assertEquals("上海", me().getString("location_prov"));
        // The backend stores longitude first, rounded to six decimals: 121.4737010 becomes
        // 121.473701 and 31.2304164 becomes 31.230416.
        assertEquals("121.473701,31.230416", me().getString("long_lat"));
    }
}
