package com.dating.rxbus.thread;

/**
 * The thread an {@link com.dating.rxbus.annotation.Subscribe} method is called on.
 */
public enum ThreadMode {
    /** The Android main thread. */
    MAIN
}
