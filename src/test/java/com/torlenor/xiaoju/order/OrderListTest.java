package com.torlenor.xiaoju.order;

import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;

import java.util.HashMap;

public class OrderListTest extends AppTestCase {

    static String order() throws Exception {
        HashMap<String, String> f = new HashMap<>();
        f.put("coach_uid", "200001");
        f.put("category_id", "1");
        f.put("price", "200");
        f.put("duration", "2");
        f.put("begin_time", "2030-01-01 19:00");
        f.put("gym_id", "501");
        f.put("gym_name", "外滩西餐厅");
        f.put("addr", "上海市黄浦区中山东一路18号");
        return serverAs(CUSTOMER, "speedy/add_create_order", f);
    }

    @Test
    public void explore() throws Exception {
        HashMap<String, String> p = new HashMap<>();
        p.put("uid", "100001");
        server("_test/set_paid", p);
        System.out.println("ORDER " + order());
        startAs(CUSTOMER);
        idle(2000);
        Navigator.goToOrderList();
        idle(4000);
        System.out.println("PAGE " + activePage());
        System.out.println("TEXTS " + screenTexts());
        android.view.View row = activity.findViewById(com.torlenor.xiaoju.R.id.order_list_title);
        System.out.println("ROW " + row);
        ((android.view.View) row.getParent().getParent()).performClick();
        idle(4000);
        System.out.println("PAGE2 " + activePage());
        System.out.println("TEXTS2 " + screenTexts());
    }
}
