/*
 * Holds the extra keys and page codes that the recording flow shares, and builds the intent that
 * opens RecordActivity. Nothing is put into the intent here. A caller that needs the upload config
 * or the face, change-face or skill flags must add them under these keys before it starts the
 * intent.
 */
package com.torlenor.xiaoju.servicer.video.activity.NewFilterRecord;

import android.content.Context;
import android.content.Intent;

import com.torlenor.xiaoju.video.RecordActivity;

/**
 * Opens the video recorder and names the extras that the recorder, the trim and edit screens and
 * their callers pass along.
 */
public class RecordHelper {
    /** UpConfig (Parcelable) of the upload that follows the recording. */
    public static final String EXTRA_UP_CONFIG = "extra_up_config";
    /** boolean: the face (verification) video is recorded. */
    public static final String EXTRA_IS_FROM_FACE = "extra_is_from_face";
    /** boolean: only the face video is changed. */
    public static final String EXTRA_IS_CHANGE_FACE = "extra_is_change_face";
    /** boolean: the video is recorded for a skill. */
    public static final String EXTRA_IS_FROM_SKILL = "extra_is_from_skill";
    /** int: the page that opened the trim screen (FROM_RECORD, FROM_SERVICE_SPACE, else 0). */
    public static final String EXTRA_PAGE_CODE = "extra_page_code";

    /** The trim screen was opened by the recorder. */
    public static final int FROM_RECORD = 1;
    /** The trim screen was opened by the servicer space edit page. */
    public static final int FROM_SERVICE_SPACE = 2;

    /**
     * @return an intent for the recorder; the caller adds the extras and starts it
     */
    public static Intent gotoRecord(Context context) {
        // Only the target component is set: no flags and no extras.
        return new Intent(context, RecordActivity.class);
    }
}
