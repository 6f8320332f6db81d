/*
 * Drives a store's page to its map screen and then to outside navigation apps, checking each
 * intent the app hands off. here() fixes the user's position through the stub.location property
 * before each test. openStore() starts as a customer, answers the location permission prompt and
 * waits for the store's address to load. chooseNavigationApp() opens the app chooser from the
 * map's toolbar and taps one row. The first test follows the whole path with location granted; the
 * second shows that a refused permission hides the distance and never starts MapActivity.
 */
package com.torlenor.xiaoju.customer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.torlenor.xiaoju.AppTestCase;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store on the map (a store card's tap opens its page; its address opens the map from where the
 * user is to the store) and the hand-over to a navigation app.
 */
public class MapNavigationTest extends AppTestCase {

    @Before
    public void here() {
        // Latitude and longitude come first; the expected Baidu URL below rebuilds its origin from
        // exactly 31.2304 and 121.4737, so the two places must change together.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,上海市黄浦区人民广场");
    }

    private StoreDetailFragment openStore(boolean grantLocation) {
        startAs(CUSTOMER);
        // The flag decides whether the location prompt is granted; false leaves the page with no
        // position, which the second test depends on.
        answerPermissionRequest(grantLocation);
        Navigator.goToStoreDetail("501", 1);
        StoreDetailFragment detail = waitForPage(StoreDetailFragment.class);
        // The store's address is the sign that its data has arrived, so callers act on a loaded
        // page.
        waitFor(() -> screenTexts().contains("上海市黄浦区中山东一路18号"));
        return detail;
    }

    private void chooseNavigationApp(MapActivity map, int index) {
        map.findViewById(R.id.toolbar_right).performClick();
        idle(200);
        // The chooser is a DialogFragment tagged "tag" inside the child fragment manager of the
        // fragment tagged "map"; if either tag changes, a lookup returns null and the chained
        // calls throw.
        DialogFragment apps = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("map")
                .getChildFragmentManager().findFragmentByTag("tag");
        // Checking the rows and their order first makes index 0 and 1 in the test mean the two
        // apps, with index 2 the cancel row.
        assertEquals("[高德地图, 百度地图, 取消]", texts(apps.getDialog().getWindow().getDecorView()).toString());
        RecyclerView items = apps.getDialog().findViewById(R.id.recyclerView);
        items.getChildAt(index).findViewById(R.id.btn_item).performClick();
        idle(200);
    }

    @Test
    public void showsTheStoreOnTheMapAndHandsOverToANavigationApp() {
        StoreDetailFragment detail = openStore(true);
        // The distance shows only once a position is known, so waiting for it means the location
        // has resolved before the address is tapped.
        waitFor(() -> screenTexts().contains("距你1.88km"));
        detail.getView().findViewById(R.id.tv_msg).performClick();
        // Under Robolectric the tap only records the intent, so the test builds MapActivity itself
        // from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        idle(300);
        assertEquals("[返回, 导航, 外滩西餐厅]", texts(map.getWindow().getDecorView()).toString());
        LatLng target = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
        // The camera centres on the store, 31.24 and 121.49, the same values the navigation
        // intents must carry.
        assertEquals(31.24, target.latitude, 1e-6);
        assertEquals(121.49, target.longitude, 1e-6);

        chooseNavigationApp(map, 0);
        // With no package com.autonavi.minimap installed, the tap shows this toast and starts
        // nothing.
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager is enough for the same tap to
        // start an intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        chooseNavigationApp(map, 0);
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The store's coordinates pass through unconverted as the lat and lon query parameters.
        assertEquals("31.24", navi.getData().getQueryParameter("lat"));
        assertEquals("121.49", navi.getData().getQueryParameter("lon"));

        // Baidu takes BD-09 points: from here (the location service's fix) to the store
        chooseNavigationApp(map, 1);
        // This intent is read from the activity's shadow, not the application's, where the other
        // intents are recorded.
        Intent baidu = shadowOf(map).getNextStartedActivity();
        // The expected URL reuses the app's own conversion on the same inputs, so the check covers
        // how the URL is assembled and the origin-then-destination order, not the conversion
        // arithmetic.
        double[] from = NavigationMapFragment.gcj02_To_Bd09(31.2304, 121.4737);
        double[] to = NavigationMapFragment.gcj02_To_Bd09(31.24, 121.49);
        assertEquals("baidumap://map/direction?origin=" + from[0] + "," + from[1] + "&destination=" + to[0] + "," + to[1]
                + "&mode=driving", baidu.getDataString());

        map.findViewById(R.id.tv_back).performClick();
        // The back button finishes the map activity rather than leaving it open.
        assertEquals(true, map.isFinishing());
    }

    @Test
    public void withoutALocationTheStoreShowsNoDistanceAndNoMap() {
        StoreDetailFragment detail = openStore(false);
        idle(500);
        // With location refused the distance view is GONE, not merely empty.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.mShopDistance).getVisibility());
        detail.getView().findViewById(R.id.tv_msg).performClick();
        idle(200);
        // Drains every recorded start; an intent with no component counts as null and passes, and
        // only one naming MapActivity fails.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MapActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
