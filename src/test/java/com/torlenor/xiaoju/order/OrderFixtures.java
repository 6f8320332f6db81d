/*
 * Shared setup for the order tests: helpers that reach the backend directly, not through the
 * screens, to create an order, finish it and read its detail. book sets the customer's paid flag
 * first and answers the new order number, which detail and finish then take.
 */
package com.torlenor.xiaoju.order;

import com.torlenor.xiaoju.AppTestCase;

import org.json.JSONObject;

import java.util.HashMap;

/** Orders made by the tests' own calls, as the customer's booking would make them. */
abstract class OrderFixtures extends AppTestCase {

    /** The customer (CUSTOMER, uid 100001) books 小美 (200001) for dinner; paid when paid is true. Answers the order number. */
    static String book(boolean paid) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("uid", "100001");
        f.put("paid", paid ? "1" : "0");
        // The paid flag is set before the order is created, so the creation call meets the chosen
        // balance state.
        server("_test/set_paid", f);
        // Clearing the map keeps uid and paid out of the order form that follows.
        f.clear();
        f.put("coach_uid", "200001");
        f.put("category_id", "1");
        f.put("price", "200");
        f.put("duration", "2");
        f.put("begin_time", "2030-01-01 19:00");
        f.put("gym_id", "501");
        f.put("gym_name", "外滩西餐厅");
        f.put("long_lat", "121.4900,31.2400");
        f.put("addr", "上海市黄浦区中山东一路18号");
        JSONObject answer = new JSONObject(serverAs(CUSTOMER, "speedy/add_create_order", f));
        // The order number sits under callback, funcData and data in the answer; if any level is
        // missing, getJSONObject throws JSONException.
        return answer.getJSONObject("callback").getJSONObject("funcData").getJSONObject("data").getString("order_no");
    }

    /** The order as its customer's detail reads it (order/order_detail order_list). */
    static JSONObject detail(String orderNo) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("order_no", orderNo);
        return new JSONObject(serverAs(CUSTOMER, "order/order_detail", f)).getJSONObject("order_list");
    }

    /**
     * Finishes the order through the backend as its customer without touching the screens; the
     * answer is not read.
     */
    static void finish(String orderNo) throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("order_no", orderNo);
        serverAs(CUSTOMER, "speedy/order_finish", f);
    }
}
