/*
 * Checks the paid privileges offered on the publish form. A @Before method opens that form as the
 * customer and keeps it in form. Each test taps a privilege row, follows the dialog the server
 * sends and checks where it leads. The anonymous-dating medal leads to its pay page. Invisibility
 * leads to a purchase that fails without funds and succeeds once the account is marked as paying.
 */
package com.torlenor.xiaoju.main;

import com.suke.widget.SwitchButton;
import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.publish.PublishFragment;
import com.torlenor.xiaoju.dialog.PaySecurityPaymentsDialog;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.web.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Privileges the server offers for sale when a customer asks for one on the publish form: the VIP
 * medal (its dialog leads to the medal's pay page) and invisibility (bought in its dialog, which
 * succeeds only for an account that can pay).
 */
public class PayForOfferTest extends AppTestCase {

    /**
     * Set by openPublishForm before each test; the tests click its views directly.
     */
    private PublishFragment form;

    /** The publish form of a category, as the publish home's category tap opens it. */
    @Before
    public void openPublishForm() {
        startAs(CUSTOMER);
        answerPermissionRequest(true);
        form = publishForm();
        idle(500);
    }

    @Test
    public void theVipMedalOfferLeadsToItsPayPage() {
        // The click lands on the mask over the anonymous switch, which offers the medal instead of
        // toggling the switch.
        form.getView().findViewById(R.id.v_dating_anonymous_mask).performClick();
        waitFor(() -> screenTexts().contains("即可使用 匿名约会 "));
        assertShows("专属助理");
        tapText("立即开通");
        waitForPage(WebFragment.class);
        assertEquals("https://mapi.datingapp.example/_page/buy_medal?medal=anonymous", webPageUrl());
        Navigator.goBack();
        waitForPage(PublishFragment.class);
        // Leaving the pay page without buying leaves the switch off.
        assertFalse(((SwitchButton) activePage().getView().findViewById(R.id.sb_dating_anonymous)).isChecked());
    }

    @Test
    public void invisibilityIsBoughtOnlyByAnAccountThatPays() throws Exception {
        form.getView().findViewById(R.id.rl_visibility).performClick();
        waitFor(() -> screenTexts().contains("30元开通隐身特权，你的约会可以不让指定的人看到"));
        tapText("立即开通");
        // Without funds the purchase ends in this toast, and the privilege stays unbought.
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));

        HashMap<String, String> paid = new HashMap<>();
        paid.put("uid", "100001");
        // Marks uid 100001, the customer, as able to pay.
        server("_test/set_paid", paid);
        form.getView().findViewById(R.id.rl_visibility).performClick();
        // Waits for the payment dialog itself to be the latest dialog and showing, so the next tap
        // hits its button and not a leftover dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySecurityPaymentsDialog && ShadowDialog.getLatestDialog().isShowing());
        tapText("立即开通");
        waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));

        // bought: the form goes on to choosing whom the request is hidden from
        form.getView().findViewById(R.id.rl_visibility).performClick();
        // Once bought, the same row opens the choice of whom to hide the request from.
        waitFor(() -> screenTexts().contains("选中的人不能看见你的订单"));
    }
}
