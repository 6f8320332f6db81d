/*
 * Reaches a servicer's skill page the way a customer does once her sport request is grabbed. The
 * request is posted through the backend and the app waits on the grab page. The servicer then
 * grabs it, so 小美 appears and her layout opens the skill page, where following and booking are
 * checked.
 */
package com.torlenor.xiaoju.servicer.servicespace.professional;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.WaitGrabFragment;
import com.torlenor.xiaoju.customer.publish.AgainOrderFragment;

import org.junit.Test;

import java.util.Arrays;

/** A servicer's skill page: a sport request's grabber opens hers (video, proofs, rating); booking her. */
public class ProfessionalSkillTest extends CustomerTestCase {

    @Test
    public void aGrabbersSkillPageShowsHerSkillAndBooksHer() throws Exception {
        serverAs(CUSTOMER, "speedy/add_speedy", "category_id", "3", "price", "100", "duration", "2", "city_name", "上海",
                "begin_time", "2030-01-01 19:00:00", "want_sex", "2", "coach_num", "1");
        // The speedy_id of the customer's pending request is read from grab_list, for the servicer
        // to grab.
        String speedyId = serverAs(CUSTOMER, "speedy/grab_list").getString("speedy_id");
        // Services start before the app, so the waiting page can hear of the grab.
        runServices();
        startAs(CUSTOMER);
        waitForPage(WaitGrabFragment.class);
        // The grab comes after the wait page is shown, so the page must update by itself to show
        // 小美.
        serverAs(SERVICER, "speedy/grab_order", "speedy_id", speedyId);
        waitFor(() -> screenTexts().contains("小美"));
        tap(R.id.servicer_layout);
        waitForPage(ProfessionalSkillFragment.class);
        waitFor(() -> screenTexts().containsAll(Arrays.asList("小美", "瑜伽教练资格", "LV3", "98%", "立即预约")));

        tap("关注");
        // Following her makes user 200001 the first wish entry.
        waitFor(() -> serverAs(CUSTOMER, "wish/wish_list").getJSONArray("wish").getJSONObject(0).getInt("coach_uid") == 200001);
        tap("立即预约");
        waitForPage(AgainOrderFragment.class);
    }
}
