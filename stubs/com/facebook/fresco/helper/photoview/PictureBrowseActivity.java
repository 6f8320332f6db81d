// Stand-in for the Fresco helper library's PictureBrowseActivity
// (com.facebook.fresco.helper.photoview): pages through the photos PhotoX gives it, each in a
// zoomable PhotoDraweeView loaded by the served Fresco (thumbnail first, then the original), with a
// "n/N" indicator; a tap closes it, a long press goes to onLongClick, and optionally it grows out
// of the thumbnail and closes on a downward drag.
package com.facebook.fresco.helper.photoview;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.fresco.helper.photoview.photodraweeview.PhotoDraweeView;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.DragCloseHelper;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;

public class PictureBrowseActivity extends FragmentActivity implements View.OnLongClickListener {

    static final String EXTRA_PHOTOS = "photo_list";
    static final String EXTRA_POSITION = "photo_position";
    static final String EXTRA_LONG_CLICK = "photo_long_click";
    static final String EXTRA_DRAG_CLOSE = "photo_drag_close";
    static final String EXTRA_THUMB_RECT = "photo_thumb_rect";

    /** Root, black; its background fades while dragging. */
    protected RelativeLayout rlPhotoContainer;
    /** Holds the pager; this is what moves while dragging. */
    protected FrameLayout flContainer;
    /** Bottom bar with the page indicator. */
    protected RelativeLayout rlPhotoBottom;
    protected ViewPager mViewPager;
    protected DragCloseHelper mDragCloseHelper;

    private ArrayList<PhotoInfo> mPhotos;
    private TextView mIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotos = getIntent().getParcelableArrayListExtra(EXTRA_PHOTOS);
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        final boolean longClick = getIntent().getBooleanExtra(EXTRA_LONG_CLICK, true);

        rlPhotoContainer = new RelativeLayout(this);
        rlPhotoContainer.setBackground(new ColorDrawable(Color.BLACK));
        flContainer = new FrameLayout(this);
        rlPhotoContainer.addView(flContainer, new RelativeLayout.LayoutParams(-1, -1));
        mViewPager = new ViewPager(this);
        flContainer.addView(mViewPager, new FrameLayout.LayoutParams(-1, -1));

        rlPhotoBottom = new RelativeLayout(this);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, DensityUtil.dipToPixels(this, 48));
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlPhotoContainer.addView(rlPhotoBottom, bottomParams);
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setGravity(Gravity.CENTER);
        rlPhotoBottom.addView(mIndicator, new RelativeLayout.LayoutParams(-1, -1));
        setContentView(rlPhotoContainer);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoDraweeView view = createPhotoView(mPhotos.get(position));
                view.setTag(position);
                if (longClick) {
                    view.setOnLongClickListener(PictureBrowseActivity.this);
                }
                container.addView(view, -1, -1);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), mPhotos.size() - 1));
        mViewPager.setCurrentItem(position, false);
        showIndicator(position);

        if (getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false)) {
            setDragClose();
        }
        final Rect thumb = getIntent().getParcelableExtra(EXTRA_THUMB_RECT);
        if (thumb != null) {
            flContainer.post(new Runnable() {
                @Override
                public void run() {
                    growFrom(thumb);
                }
            });
        }
    }

    /** The photo on the current page, or null when there is none. */
    public PhotoInfo getCurrentPhotoInfo() {
        int position = mViewPager == null ? -1 : mViewPager.getCurrentItem();
        return position >= 0 && position < mPhotos.size() ? mPhotos.get(position) : null;
    }

    /** Long press on a photo; subclasses act on it. */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /** Sets up mDragCloseHelper; subclasses may configure it their own way. */
    protected void setDragClose() {
        mDragCloseHelper = new DragCloseHelper(this);
        mDragCloseHelper.setDragCloseViews(rlPhotoContainer, flContainer);
        mDragCloseHelper.setDragCloseListener(new DragCloseHelper.OnDragCloseListener() {
            @Override
            public boolean intercept() {
                return false;
            }

            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragging(float percent) {
            }

            @Override
            public void onDragCancel() {
            }

            @Override
            public void onDragClose(boolean isShareElementMode) {
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A zoomed photo pans instead of dragging the browser closed.
        View page = currentPage();
        boolean zoomed = page instanceof PhotoDraweeView && ((PhotoDraweeView) page).getScale() > 1f;
        if (mDragCloseHelper != null && !zoomed && mDragCloseHelper.handleEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    private View currentPage() {
        return mViewPager.findViewWithTag(mViewPager.getCurrentItem());
    }

    private PhotoDraweeView createPhotoView(PhotoInfo info) {
        final PhotoDraweeView view = new PhotoDraweeView(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Uri original = toUri(info.originalUrl);
        Uri thumbnail = toUri(info.thumbnailUrl);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(original != null ? original : thumbnail)
                .setLowResImageRequest(original != null && thumbnail != null ? ImageRequest.fromUri(thumbnail) : null)
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo != null) {
                            view.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                })
                .build());
        return view;
    }

    private void showIndicator(int position) {
        mIndicator.setText(mPhotos.size() > 1 ? (position + 1) + "/" + mPhotos.size() : "");
    }

    /** Scales the pager from the thumbnail's place on screen up to its own. */
    private void growFrom(Rect thumb) {
        int[] xy = new int[2];
        flContainer.getLocationOnScreen(xy);
        if (flContainer.getWidth() <= 0 || flContainer.getHeight() <= 0) {
            return;
        }
        flContainer.setPivotX(0);
        flContainer.setPivotY(0);
        flContainer.setScaleX(thumb.width() / (float) flContainer.getWidth());
        flContainer.setScaleY(thumb.height() / (float) flContainer.getHeight());
        flContainer.setTranslationX(thumb.left - xy[0]);
        flContainer.setTranslationY(thumb.top - xy[1]);
        flContainer.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                flContainer.setPivotX(flContainer.getWidth() / 2f);
                flContainer.setPivotY(flContainer.getHeight() / 2f);
            }
        }).start();
    }

    private static Uri toUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
    }
}
