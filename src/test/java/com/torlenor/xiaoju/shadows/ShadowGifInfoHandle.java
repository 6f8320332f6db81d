package com.torlenor.xiaoju.shadows;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stands in for android-gif-drawable's native decoder (GifInfoHandle), whose library can't load on
 * the host JVM: every GIF opens as one 1x1 frame that plays once, so GifDrawable and GifImageView
 * build, draw and tell their animation listeners that the animation completed.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private boolean rendered;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) {
        return 1;
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) {
        return 1;
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) {
        return 1;
    }

    @Implementation
    protected static long openStream(InputStream stream) {
        return 1;
    }

    @Implementation
    protected static long openFile(String path) {
        return 1;
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }

    /** The one frame is due at once; after it the animation is over. */
    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        if (rendered) {
            return -1;
        }
        rendered = true;
        return 0;
    }
}
