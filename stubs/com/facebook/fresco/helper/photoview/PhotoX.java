// Stand-in for the Fresco helper library's PhotoX (com.facebook.fresco.helper.photoview): collects
// the photos and options for a picture browser and starts that activity.
package com.facebook.fresco.helper.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.helper.photoview.entity.PhotoInfo;

import java.util.ArrayList;

public final class PhotoX {

    private final Context mContext;
    private final Intent mIntent;
    private ArrayList<PhotoInfo> mPhotos = new ArrayList<>();
    private int mPosition;
    private boolean mAnimation;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mThumbnailView;

    private PhotoX(Context context, Class<? extends PictureBrowseActivity> activity) {
        mContext = context;
        mIntent = new Intent(context, activity);
    }

    public static PhotoX with(Context context, Class<? extends PictureBrowseActivity> activity) {
        return new PhotoX(context, activity);
    }

    public PhotoX setPhotoList(ArrayList<PhotoInfo> photos) {
        mPhotos = photos == null ? new ArrayList<PhotoInfo>() : photos;
        return this;
    }

    public PhotoX setPhotoStringList(ArrayList<String> urls) {
        mPhotos = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                PhotoInfo info = new PhotoInfo();
                info.originalUrl = url;
                mPhotos.add(info);
            }
        }
        return this;
    }

    /** Shows this one photo. */
    public PhotoX setPhotoInfo(PhotoInfo info) {
        mPhotos = new ArrayList<>();
        mPhotos.add(info);
        return this;
    }

    /** Shows the one photo at this URL. */
    public PhotoX setOriginalUrl(String url) {
        PhotoInfo info = new PhotoInfo();
        info.originalUrl = url;
        return setPhotoInfo(info);
    }

    public PhotoX setCurrentPosition(int position) {
        mPosition = position;
        return this;
    }

    /** The list whose item at the current position is the thumbnail the browser opens from. */
    public PhotoX setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** The thumbnail the browser opens from. */
    public PhotoX setThumbnailView(View view) {
        mThumbnailView = view;
        return this;
    }

    /** Grows the photo out of its thumbnail when the browser opens. */
    public PhotoX enabledAnimation(boolean enabled) {
        mAnimation = enabled;
        return this;
    }

    /** Lets a downward drag close the browser. */
    public PhotoX enabledDragClose(boolean enabled) {
        mIntent.putExtra(PictureBrowseActivity.EXTRA_DRAG_CLOSE, enabled);
        return this;
    }

    /** Whether a long press on a photo reaches the activity's onLongClick (on by default). */
    public PhotoX toggleLongClick(boolean enabled) {
        mIntent.putExtra(PictureBrowseActivity.EXTRA_LONG_CLICK, enabled);
        return this;
    }

    public void start() {
        mIntent.putParcelableArrayListExtra(PictureBrowseActivity.EXTRA_PHOTOS, mPhotos);
        mIntent.putExtra(PictureBrowseActivity.EXTRA_POSITION, mPosition);
        View thumbnail = mThumbnailView;
        if (thumbnail == null && mLayoutManager != null) {
            thumbnail = mLayoutManager.findViewByPosition(mPosition);
        }
        if (mAnimation && thumbnail != null && thumbnail.getWidth() > 0) {
            int[] xy = new int[2];
            thumbnail.getLocationOnScreen(xy);
            mIntent.putExtra(PictureBrowseActivity.EXTRA_THUMB_RECT,
                    new Rect(xy[0], xy[1], xy[0] + thumbnail.getWidth(), xy[1] + thumbnail.getHeight()));
        }
        if (mContext instanceof Activity) {
            mContext.startActivity(mIntent);
            if (mAnimation) {
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        } else {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
        }
    }
}
