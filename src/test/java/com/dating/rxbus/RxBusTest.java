/*
 * Checks one round trip through the RxBus singleton: a subscriber registers, events are posted
 * with and without a code, one of them from a background thread, and after unregistering none
 * arrive.
 */
package com.dating.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dating.rxbus.annotation.Subscribe;
import com.dating.rxbus.thread.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusTest {

    public static class Subscriber {
        final List<String> got = new ArrayList<>();

        @Subscribe(code = 1, threadMode = ThreadMode.MAIN)
        public void onOne(String s) {
            // The @bg suffix would mark a call off the main thread, so the expected one:b shows a
            // background post delivered on the main looper.
            got.add("one:" + s + (Looper.myLooper() == Looper.getMainLooper() ? "" : "@bg"));
        }

        @Subscribe(code = 2, threadMode = ThreadMode.MAIN)
        public void onTwo(String s) {
            got.add("two:" + s);
        }

        @Subscribe
        public void onCount(Integer n) {
            got.add("count:" + n);
        }
    }

    @Test
    public void eventReachesMethodsOfItsCodeAndTypeOnTheMainThreadUntilUnregistered() throws Exception {
        Subscriber subscriber = new Subscriber();
        RxBus.get().register(subscriber);
        RxBus.get().post(1, "a");
        // Code 1 with an Integer matches no method of code 1, so nothing is expected; a post
        // without a code reaches only the plain @Subscribe method.
        RxBus.get().post(1, 5);
        RxBus.get().post(7);
        Thread poster = new Thread(() -> RxBus.get().post(1, "b"));
        poster.start();
        poster.join();
        // Runs what the bus queued on the main looper, so MAIN deliveries happen before
        // unregistering.
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.get().unregister(subscriber);
        RxBus.get().post(1, "c");
        RxBus.get().post(8);
        assertEquals(Arrays.asList("one:a", "count:7", "one:b"), subscriber.got);
    }
}
