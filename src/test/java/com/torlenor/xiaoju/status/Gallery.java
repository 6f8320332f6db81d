/*
 * Serves the media store's image queries in tests from a list of PNG files that addPhoto writes.
 * addPhoto registers this provider under the media store authority and puts the new file at the
 * front of the list. query turns the list into one cursor row per photo, newest first, with
 * whatever columns the caller projects. The list is static, so photos from earlier calls in the
 * same run stay in it.
 */
package com.torlenor.xiaoju.status;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The device's media store for a test: the photos put into it, as the app's album queries them. */
public class Gallery extends ContentProvider {
    private static final List<File> PHOTOS = new ArrayList<>();

    /** A new PNG photo (200x200, of one colour) on the device's storage, in the media store. */
    public static File addPhoto(int rgb) throws Exception {
        // This runs on every call because the provider belongs to the application of the test that
        // is running.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);  // each test's app has its own
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        // Names follow the list's size, e.g. the third call writes photo2.png.
        File f = new File(dir, "photo" + PHOTOS.size() + ".png");
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(img, "png", f);
        // Inserting at the front puts the newest photo first in every cursor.
        PHOTOS.add(0, f);
        return f;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Every photo becomes a row, whatever selection, args or order the caller passes.
        MatrixCursor c = new MatrixCursor(projection);
        for (File f : PHOTOS) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.ImageColumns.DATA: row[i] = f.getAbsolutePath(); break;
                    case MediaStore.Images.ImageColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.Images.ImageColumns.WIDTH: case MediaStore.Images.ImageColumns.HEIGHT: row[i] = 200; break;
                    // Media store dates are in seconds, so the file's millisecond time is divided
                    // by 1000.
                    case MediaStore.Images.ImageColumns.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                    // Any other column, such as the id, gets the photo's 1-based place in the
                    // list: with two photos the newest gets 1 and the older 2.
                    default: row[i] = PHOTOS.indexOf(f) + 1;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
