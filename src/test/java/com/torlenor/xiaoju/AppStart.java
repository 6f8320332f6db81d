/*
 * Resets the server, opens the app, runs it three seconds of real time and prints what the screen
 * shows. The activity's window is then drawn into a bitmap and saved as a PNG.
 */
package com.torlenor.xiaoju;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`; left out of the plain test run):
 * opens the app as a user does, lets it run, prints the screen's visible text and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void open() throws Exception {
        start();
        idle(3000);
        System.out.println("Screen: " + screenTexts());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Dialogs and popups have windows of their own, so only the activity's window ends up in
        // the image.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
