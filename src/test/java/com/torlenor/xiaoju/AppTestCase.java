package com.torlenor.xiaoju;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnevel.beyond.fragment.BaseWebFragment;
import com.solnevel.beyond.host.BinderFragment;
import com.solnevel.beyond.listener.ResponseListener;
import com.torlenor.xiaoju.account.login.UserInfoInfo;
import com.torlenor.xiaoju.common.NavigationManager;
import com.torlenor.xiaoju.customer.model.ReleaseConfig;
import com.torlenor.xiaoju.customer.publish.PublishFragment;
import com.torlenor.xiaoju.nav.Navigator;
import com.torlenor.xiaoju.network.Apis;
import com.torlenor.xiaoju.network.okhttp.OKGo;
import com.torlenor.xiaoju.sharedpreference.AppConfig;
import com.torlenor.xiaoju.utils.MD5Tool;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android starts it (DatingApp, then MainActivity) against the backend stand-in
 * (stubs/server, which `mvn test` starts), and drives it from the main looper. The app keeps
 * process-wide state in statics, as one process does: the pom runs each test class in a JVM of its
 * own, and a test opens the app once (or reopens it, as a user would).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Seed accounts of stubs/server/seed.json; every password is PASSWORD. */
    protected static final String CUSTOMER = "13800000001";
    protected static final String SERVICER = "13900000001";
    protected static final String PASSWORD = "pass1234";

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private ShadowActivity.PermissionsRequest answeredPermissionRequest;

    @Before
    public void resetServer() throws Exception {
        server("_test/reset", null);
    }

    /** Opens the app the way the launcher does (closing it first if it is open). */
    protected MainActivity start() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // as on a device, where the last connectivity change is always there to be read
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(500);
        return activity;
    }

    /**
     * Re-creates the activity as a rotation does. Robolectric's recreate waits for the new window's
     * first frame without moving the clock: the frame already asked for is drawn first, and the
     * next ones at once.
     */
    protected void recreate() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        controller.recreate();
        activity = controller.get();
        idle(500);
    }

    /** Logs in through the app's own login call (its cookie jar keeps the session), then opens it. */
    protected MainActivity startAs(String phone) {
        final UserInfoInfo[] user = new UserInfoInfo[1];
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", MD5Tool.getMD5(PASSWORD));
        params.put("login_type", "2");
        Apis.Login(params, new ResponseListener<UserInfoInfo>() {
            @Override
            public void onResponse(UserInfoInfo response) {
                user[0] = response;
            }

            @Override
            public void onErrorResponse(Exception e) {
                fail(e.toString());
            }
        });
        waitFor(() -> user[0] != null);
        AppConfig.uid.put(user[0].uid);
        AppConfig.uidPhoneNum.put(phone);
        start();
        waitFor(() -> activePage() != null && activePage().getView() != null);  // the home the session opens
        return activity;
    }

    /**
     * Answers the permission dialog the app has open, as the user does: grants (or denies) all it
     * asks for. Waits for a request not answered yet first.
     */
    protected void answerPermissionRequest(boolean grant) {
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null
                && shadowOf(activity).getLastRequestedPermission() != answeredPermissionRequest);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        answeredPermissionRequest = request;
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, data);
        idle(200);
    }

    /** Lets the main looper run for about ms milliseconds of real time (network answers included). */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            runLooper();
            runStartedServices();
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static long lastRun;

    /**
     * Runs what is due on the main looper, its clock moved on by the real time that passed (delayed
     * posts, animations), at most 50 ms a turn; frames come 16 ms apart on that clock, as on a
     * device, and no longer move it on themselves, so a view that animates for ever can't hold the
     * test up. Run task by task, the clock also moves on 1 ms every hundred tasks due at once, as
     * time passes on a device while they run: a task that posts itself again until its scroll has
     * moved (a pull-to-refresh header's) would otherwise run at one instant for ever.
     */
    private static void runLooper() {
        long now = System.currentTimeMillis();
        long step = lastRun == 0 ? 0 : Math.min(now - lastRun, 50);
        lastRun = now;
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        try {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            long end = SystemClock.uptimeMillis() + step, next;
            for (int due = 1; (next = main.getNextScheduledTaskTime().toMillis()) != 0 && next <= end; due++) {
                if (next <= SystemClock.uptimeMillis() && due % 100 == 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                }
                main.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
        } catch (IllegalStateException e) {
            // Robolectric delivers the manifest's receivers through one instance each: of two
            // ordered broadcasts to it in a row (push messages), both are received, and closing the
            // first a second time throws. A device has no such bookkeeping.
            if (!"Broadcast already finished".equals(e.getMessage())) {
                throw e;
            }
        }
    }

    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            runLooper();
            runStartedServices();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
            sleep(20);
        }
        fail("timed out waiting");
    }

    /**
     * From now on runs the services the app starts, as Android does (each created once, every start
     * handed to its onStartCommand). Off by default: Robolectric only records them.
     */
    protected static void runServices() {
        runServices = true;
    }

    private static boolean runServices;
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();

    private static void runStartedServices() {
        Intent intent;
        while (runServices && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = SERVICES.get(name);
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                SERVICES.put(name, service);
            }
            try {
                service.withIntent(intent).startCommand(0, 0);
            } catch (IllegalStateException e) {
                // its run of the main looper delivers the push broadcasts as well (see runLooper)
                if (!"Broadcast already finished".equals(e.getMessage())) {
                    throw e;
                }
            }
        }
    }

    /** The services run end with the test (the next one has an application of its own). */
    @After
    public void stopServices() {
        runServices = false;
        for (ServiceController<? extends Service> service : SERVICES.values()) {
            service.destroy();
        }
        SERVICES.clear();
    }

    /**
     * The app's calls still out are answered, and their answers run, within the test that made
     * them: answered after the next test has reset the backend, they would tell a page of this one
     * (still on the bus) that its session is gone, and its logout would cancel the next test's calls.
     */
    @After
    public void finishCalls() throws Exception {
        Method client = OKGo.class.getDeclaredMethod("getOkHttpClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.invoke(OKGo.get())).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        do {
            idle(50);
        } while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end);
        idle(100);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The page on top of the activity's navigation. */
    protected BinderFragment activePage() {
        return navigation().getActivePage();
    }

    protected NavigationManager navigation() {
        try {
            Field f = activity.getClass().getSuperclass().getDeclaredField("mNavigationManager");
            f.setAccessible(true);
            return (NavigationManager) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The address of the web page on top (a WebView under Robolectric loads nothing itself). */
    protected String webPageUrl() {
        try {
            Field f = BaseWebFragment.class.getDeclaredField("mUrl");
            f.setAccessible(true);
            return (String) f.get(activePage());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The publish form of the first category, as the publish home's category tap opens it. */
    protected PublishFragment publishForm() {
        final ReleaseConfig[] config = new ReleaseConfig[1];
        Apis.getReleaseConfig("上海", new ResponseListener<ReleaseConfig>() {
            @Override
            public void onResponse(ReleaseConfig response) {
                config[0] = response;
            }

            @Override
            public void onErrorResponse(Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> config[0] != null);
        Navigator.goToPublishFragment(config[0].speedyData.category_list.get(0), config[0], false);
        return waitForPage(PublishFragment.class);
    }

    /** Waits until a page of the given class is on top, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends BinderFragment> T waitForPage(Class<T> type) {
        try {
            waitFor(() -> type.isInstance(activePage()) && activePage().getView() != null);
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not on top but " + activePage() + ": " + screenTexts());
        }
        return (T) activePage();
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible texts of the activity and of its dialogs and popup that show. */
    protected List<String> screenTexts() {
        List<String> out = texts(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.addAll(texts(d.getWindow().getDecorView()));
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            out.addAll(texts(popup.getContentView()));
        }
        return out;
    }

    /** Waits for a shown dialog that holds the view with this id (the newest first) and gives that view. */
    protected static <T extends View> T dialogView(int id) {
        View[] found = new View[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing()) {
                    found[0] = dialogs.get(i).findViewById(id);
                }
            }
            return found[0] != null;
        });
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    /** Taps the visible view showing text (or its nearest clickable parent): in the newest dialog that shows it, else in the activity. */
    protected void tapText(String text) {
        View[] shown = new View[1];
        try {
            waitFor(() -> (shown[0] = findShown(text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + screenTexts());
        }
        View v = shown[0];
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {  // an item of a list or grid
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        idle(300);
    }

    /** The visible view showing text: in the newest dialog or popup that shows it, else in the activity. */
    private View findShown(String text) {
        View v = null;
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            v = find(popup.getContentView(), text);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && v == null; i--) {
            if (dialogs.get(i).isShowing()) {
                v = find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        if (v == null) {
            v = find(activity.getWindow().getDecorView(), text);
        }
        return v;
    }

    /** The visible view (under visible parents) showing text, in layout order. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void assertShows(String text) {
        assertTrue(text + " not in " + screenTexts(), screenTexts().contains(text));
    }

    /** A call of the test's own to the backend stand-in (its _test/ endpoints, or another account). */
    protected static String server(String path, HashMap<String, String> form) throws Exception {
        return call(path, form, null);
    }

    /** A call of the test's own as another account (phone, PASSWORD): that account's session cookie. */
    protected static String serverAs(String phone, String path, HashMap<String, String> form) throws Exception {
        HashMap<String, String> login = new HashMap<>();
        login.put("mobile", phone);
        login.put("password", PASSWORD);
        String sid = new JSONObject(server("_test/login", login)).getString("sid");
        return call(path, form, "sid=" + sid);
    }

    private static String call(String path, HashMap<String, String> form, String cookie) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            for (String k : form.keySet()) {
                body.add(k, form.get(k));
            }
        }
        Request.Builder request = new Request.Builder().url("https://mapi.datingapp.example/" + path).post(body.build());
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
