/*
 * Replaces the native GIF handle under Robolectric. Every open method returns the same nonzero
 * handle, so callers treat the open as successful. Width, height and frame count are fixed, and
 * renderFrame advances a per-instance counter that getCurrentFrameIndex reports, so playback runs
 * two frames and ends.
 */
package com.torlenor.xiaoju.shadows;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stands in for android-gif-drawable's native decoder (GifInfoHandle), whose library can't load on
 * the host JVM: every GIF opens as two 1x1 frames, 50 ms apart, that play once, so GifDrawable and
 * GifImageView build, draw and tell the animation listeners added after building that the
 * animation completed.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    /**
     * Counts renderFrame calls on this handle; it is never reset, so a handle plays only once.
     */
    private int rendered;

    /**
     * Replacing the static initializer keeps the class from loading its native library.
     */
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
        return 2;
    }

    @Implementation
    protected int getCurrentFrameIndex() {
        // For example, after two renders the index is 1, the last frame; before any render it is
        // 0, never -1.
        return Math.max(0, rendered - 1);
    }

    /** The delay until the next frame: the second 50 ms after the first, none after the last (-1: over). */
    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        rendered++;
        // First call returns 50, second 0, third and later -1.
        return rendered == 1 ? 50 : rendered == 2 ? 0 : -1;
    }
}
