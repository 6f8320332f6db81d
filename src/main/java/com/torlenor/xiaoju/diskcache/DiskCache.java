/*
 * Maps each string key to a file in a diskcache folder under the cache dir, named from
 * MD5Tool.getMD5 of the key, and stores the value there with Java serialization. The single shared
 * instance is created on the first get(Context). Its put and get lock the instance, so calls from
 * different threads don't interleave.
 */
package com.torlenor.xiaoju.diskcache;

import android.content.Context;

import com.torlenor.xiaoju.utils.MD5Tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable values in files of the app's cache dir, one file per key, so they outlive
 * the process.
 */
public class DiskCache {

    private static DiskCache sInstance;

    private final File mDir;

    private DiskCache(Context context) {
        mDir = new File(context.getCacheDir(), "diskcache");
        mDir.mkdirs();
    }

    public static synchronized DiskCache get(Context context) {
        if (sInstance == null) {
            // The application context is kept rather than the caller's, so the instance outlives
            // any activity passed in.
            sInstance = new DiskCache(context.getApplicationContext());
        }
        return sInstance;
    }

    private File file(String key) {
        return new File(mDir, MD5Tool.getMD5(key));
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value stored under key, or null.
     */
    public synchronized Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
