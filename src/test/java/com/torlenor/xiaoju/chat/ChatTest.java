/*
 * Runs one long scenario as the customer. A text from the servicer seeds the message tab, and a
 * second one arrives while the chat is open. The customer then sends a text, a photo and a voice,
 * and finally the servicer uploads a photo that must appear as a received image. Outgoing messages
 * are verified in the servicer's view of the conversation. Audio and storage permissions are
 * granted first because the voice and photo paths need them.
 */
package com.torlenor.xiaoju.chat;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dating.rxbus.RxBus;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.album.photo.LocalMedia;
import com.torlenor.xiaoju.chat.layout.recorder.RecordButton;
import com.torlenor.xiaoju.chat.viewholder.ReceiveImageViewHolder;
import com.torlenor.xiaoju.nav.Navigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat one-to-one: from the message tab into a chat; texts come over the push socket, and texts, photos and voices go out. */
public class ChatTest extends ChatFixtures {

    @Test
    public void textsPhotosAndVoicesGoBothWays() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        say(SERVICER, 100001, "你好，我是小美");
        startAs(CUSTOMER);
        activity.findViewById(R.id.rl_tabbar_message).performClick();
        waitFor(() -> screenTexts().contains("你好，我是小美"));
        tapText("小美");
        waitForPage(ChatFragment.class);

        // This text is sent after the chat is already open, so it can only reach the screen over
        // the push socket, not through the chat's initial load.
        say(SERVICER, 100001, "在吗？");
        waitFor(() -> screenTexts().contains("在吗？"));

        ((EditText) activity.findViewById(R.id.et_sendmessage)).setText("在的，周末有空吗");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> conversation(SERVICER, 100001).contains("在的，周末有空吗"));
        waitFor(() -> screenTexts().contains("在的，周末有空吗"));
        idle(300);
        int[] sent = new int[2];
        int[] received = new int[2];
        find(activePage().getView().findViewById(R.id.recycler_view), "在的，周末有空吗").getLocationOnScreen(sent);
        find(activePage().getView().findViewById(R.id.recycler_view), "在吗？").getLocationOnScreen(received);
        // Sent bubbles must sit to the right of received ones. For example, a sent x of 600
        // against a received x of 40 passes, while equal x positions fail.
        assertTrue(sent[0] + " not right of " + received[0], sent[0] > received[0]);

        tapText("更多");
        tapText("图片");  // the album: a picture chosen there comes back to the chat
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        LocalMedia chosen = new LocalMedia();
        chosen.path = photo.getPath();
        ArrayList<LocalMedia> photos = new ArrayList<>();
        photos.add(chosen);
        // The chosen picture travels back to the chat over RxBus, so posting the list here takes
        // the place of picking in the album UI. goBack then closes the album page.
        RxBus.get().post(1012, photos);
        Navigator.goBack();
        // The servicer's conversation holds a photo message as the [图片] text, which is how the
        // send is detected.
        waitFor(() -> conversation(SERVICER, 100001).contains("[图片]"));

        tapText("语音");
        speak(activity.findViewById(R.id.btn_press_to_speak));
        // A voice_length of 2 matches the two seconds that speak holds the button.
        waitFor(() -> conversation(SERVICER, 100001).contains("\"voice_length\":2"));

        sendPhoto(SERVICER, 100001);
        // Every attached row is scanned because the received photo's position in the list is not
        // fixed.
        RecyclerView list = activePage().getView().findViewById(R.id.recycler_view);
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof ReceiveImageViewHolder) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Holds the button for two seconds, the microphone filling the recording. */
    private void speak(View button) throws Exception {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling 2200 ms keeps the press past two seconds, so the recording counts as two seconds
        // long.
        idle(2200);
        // Reflection reaches RecordButton's private recorder and then that recorder's output path,
        // so 2048 zero bytes can be written there before release. The file the voice send reads is
        // then not empty.
        Field recorder = RecordButton.class.getDeclaredField("mAudioRecorder");
        recorder.setAccessible(true);
        Object strategy = recorder.get(button);
        Field path = strategy.getClass().getDeclaredField("mPath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(strategy))) {
            out.write(new byte[2048]);
        }
        // A fresh timestamp is taken so the release comes after the idle, two seconds after the
        // press.
        t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
