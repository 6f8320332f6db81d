/*
 * Customer-side test steps built on taps. A text is found by walking the visible view tree of the
 * activity's window, and an id is found inside the current page's view. Either way, the tap climbs
 * to the nearest ancestor with a click listener, clicks it and idles. openCategory and chooseStore
 * chain these taps with waits on the page or text shown, so each tap happens only once its target
 * is there. shownPage reads the texts of the one pager page aligned with the pager's scroll
 * position.
 */
package com.torlenor.xiaoju;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlenor.xiaoju.customer.NewReleaseCategoryListFragment;
import com.torlenor.xiaoju.customer.StoreListFragment;
import com.torlenor.xiaoju.customer.home.PublishHomeFragment;
import com.torlenor.xiaoju.customer.publish.PublishFragment;
import com.torlenor.xiaoju.home3.HomeTabListFragment2;

import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * The customer's jobs (home, discovery, publishing) are driven by taps: on a view showing a text,
 * or of an id, as a finger does (the nearest clickable view around it). A tall screen lets the
 * lists lay out all their rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class CustomerTestCase extends PartyTestCase {

    /** Taps the view that shows the text (the last one in layout order), then lets the app run. */
    protected void tap(String text) {
        // Only the activity's window is searched, not dialogs; a miss fails with the texts on
        // screen.
        View v = find(activity.getWindow().getDecorView(), text, null);
        assertNotNull(text + " not in " + screenTexts(), v);
        tap(v);
    }

    protected void tap(int id) {
        // Looks only in the current page's view; a missing id fails the assertion.
        View v = activePage().getView().findViewById(id);
        assertNotNull(v);
        tap(v);
    }

    /** From the home tab: 发布约会, the fan's "more" tile, then the category's publish form. */
    protected void openCategory(String name) {
        waitForPage(HomeTabListFragment2.class);
        waitFor(() -> screenTexts().contains("发布约会"));
        tap("发布约会");
        waitForPage(PublishHomeFragment.class);
        // The tile carries the Integer tag -1; waiting first keeps the tap from being handed null.
        waitFor(() -> activePage().getView().findViewWithTag(-1) != null);
        tap(activePage().getView().findViewWithTag(-1));
        waitForPage(NewReleaseCategoryListFragment.class);
        tap(name);
        waitForPage(PublishFragment.class);
    }

    protected static void tap(View v) {
        // Climbs until a view has a click listener; if none does, the root view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(300);
    }

    private static View find(View v, String text, View found) {
        // A view that is not VISIBLE hides its whole subtree, and what was found so far is kept.
        if (v.getVisibility() != View.VISIBLE) {
            return found;
        }
        // Pre-order walk where each exact match overwrites found, so the last match in layout
        // order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found = find(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
        return found;
    }

    /** The texts of the pager's page in view (a ViewPager lays out its neighbours too). */
    protected List<String> shownPage(int pagerId) {
        ViewPager pager = activePage().getView().findViewById(pagerId);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is in view when its left edge equals the scroll offset. With 1080 px pages,
            // the second page sits at left 1080 and is shown when scrollX is 1080. Mid-scroll no
            // page matches and the error is thrown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return texts(pager.getChildAt(i));
            }
        }
        throw new AssertionError("no page in view");
    }

    /** The form's place row: the store list, searched for search, and the store named name chosen. */
    protected void chooseStore(String search, String name) {
        tap(R.id.rl_address);
        waitForPage(StoreListFragment.class);
        // The store list asks for a permission here; granting it lets the list go on.
        answerPermissionRequest(true);
        tap(R.id.fl_search);
        ((EditText) activePage().getView().findViewById(R.id.et_search)).setText(search);
        // Results come in after the search text is set, so the tap waits for the name to show.
        waitFor(() -> screenTexts().contains(name));
        tap(name);
        tap(R.id.tv_store_confirm);
    }
}
