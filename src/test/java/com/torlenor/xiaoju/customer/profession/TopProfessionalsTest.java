package com.torlenor.xiaoju.customer.profession;

import com.torlenor.xiaoju.CustomerTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.publish.AgainOrderFragment;

import org.junit.Test;

import java.util.Arrays;

/** A sport category's top professionals: the publish page's few, the full list, its filter, ordering one. */
public class TopProfessionalsTest extends CustomerTestCase {

    private void filter(int sex) {
        tap(activity.findViewById(R.id.actionbar_right_icon));
        topWindow().findViewById(sex).performClick();
        tap(topWindow().findViewById(R.id.sure));
    }

    @Test
    public void listsTheCategorysProfessionalsFiltersAndOrders() throws Exception {
        startAs(CUSTOMER);
        openCategory("健身");
        waitFor(() -> screenTexts().contains("小美"));
        // the "more" row shows from four professionals on; the seed has one in 健身
        tap(R.id.gaoshou_morell);
        waitForPage(ProfessionalListFragment.class);
        waitFor(() -> screenTexts().containsAll(Arrays.asList("小美", "健身", "12", "98%")));

        // the filter: men only, then all again (the pull-to-refresh's auto refresh can't animate on the host)
        activePage().getView().findViewById(R.id.ptr_refresh_layout).setEnabled(false);
        filter(R.id.select_man);
        waitFor(() -> !screenTexts().contains("小美"));
        filter(R.id.select_all);
        waitFor(() -> screenTexts().contains("小美"));

        tap("发布");
        waitForPage(AgainOrderFragment.class);
    }

    /** The filter is open when the screen turns: the app comes back with it open, and its 确定 takes a tap. */
    @Test
    public void theFilterOutlivesARotation() {
        startAs(CUSTOMER);
        openCategory("健身");
        waitFor(() -> screenTexts().contains("小美"));
        tap(R.id.gaoshou_morell);
        waitForPage(ProfessionalListFragment.class);
        tap(activity.findViewById(R.id.actionbar_right_icon));
        recreate();
        tap(dialogView(R.id.sure));
    }
}
