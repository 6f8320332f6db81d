/*
 * The menu owns no views of its own: the builder supplies the main button, the sub buttons and the
 * container. The constructor puts the sub buttons and labels into the container and sets their
 * first visibility. A click on the main button flips mOpen through setOpen, and a layout listener
 * on it reruns layoutItems, which turns each ring's angles into margins around the main button's
 * centre. The rings stay unplaced until a container is given and the main button has a width.
 */
package com.torlenor.xiaoju.customer.home.sectoranim;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish page's fan menu: the main button and two rings of sub buttons around its centre,
 * coloured buttons with their names on the outer ring (from startAngle to endAngle, in degrees,
 * 0 pointing right and negative angles upwards) and grey buttons on the inner ring. Tapping the
 * main button opens the menu; tapping it while open closes it and reports onClickClose.
 */
public class FloatingActionMenu {

    /**
     * A sub button of a ring, with the label under it (coloured ring only).
     */
    public static class Item {
        /**
         * The fields are public; nameText is null for items of the grey ring.
         */
        public SubActionButton mSubActionBut;
        public TextView nameText;

        Item(SubActionButton button, TextView nameText) {
            this.mSubActionBut = button;
            this.nameText = nameText;
        }
    }

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    private final FloatingActionButton mMainActionView;
    /**
     * Both lists are the builder's own, not copies, and getSubActionItems and
     * getSubGreyActionItems hand them out as they are.
     */
    private final ArrayList<Item> mSubActionItems;
    private final ArrayList<Item> mSubGreyActionItems;
    private final int mRadius;
    private final int mRadiusGrey;
    /**
     * Angles are in degrees and are turned into positions by placeRing; y grows downwards on
     * screen, so negative angles point up.
     */
    private final int mStartAngle;
    private final int mEndAngle;
    private final int mStartAngleGrey;
    private final int mEndAngleGrey;
    private final FrameLayout mPublishContainer;
    private final IMenuAnimCallback mCallback;
    private MenuStateChangeListener mStateChangeListener;
    /**
     * Follows the last setOpen; it starts as the opposite of the builder's closed flag.
     */
    private boolean mOpen;

    private FloatingActionMenu(Builder builder) {
        mMainActionView = builder.mMainActionView;
        mSubActionItems = builder.mSubActionItems;
        mSubGreyActionItems = builder.mSubGreyActionItems;
        mRadius = builder.mRadius;
        mRadiusGrey = builder.mRadiusGrey;
        mStartAngle = builder.mStartAngle;
        mEndAngle = builder.mEndAngle;
        mStartAngleGrey = builder.mStartAngleGrey;
        mEndAngleGrey = builder.mEndAngleGrey;
        mPublishContainer = builder.mPublishContainer;
        mCallback = builder.mCallback;
        // The builder's flag defaults to false, so a menu starts open unless
        // setCloseOrOpenStatus(true) was called.
        mOpen = !builder.mClosed;

        for (Item item : mSubActionItems) {
            addToContainer(item.mSubActionBut);
            addToContainer(item.nameText);
        }
        for (Item item : mSubGreyActionItems) {
            addToContainer(item.mSubActionBut);
        }
        // This sets only visibility: the listener is not told of this first state, and positions
        // wait for the first layout.
        showItems(mOpen);

        mMainActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickClose is reported only for closing by tap, not for setOpen(false) called
                // elsewhere, and opening reports nothing to the callback.
                if (mOpen) {
                    setOpen(false);
                    if (mCallback != null) {
                        mCallback.onClickClose();
                    }
                } else {
                    setOpen(true);
                }
            }
        });
        // The rings are placed once the main button has its place on screen, and again whenever
        // the layout changes.
        mMainActionView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Posting runs layoutItems after the current layout pass, since it sets new layout
                // params on the sub buttons.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutItems();
                    }
                });
            }
        });
    }

    private void addToContainer(View view) {
        // Views already in a parent are skipped, because addView would throw for them; without a
        // container nothing is added.
        if (mPublishContainer != null && view.getParent() == null) {
            mPublishContainer.addView(view);
        }
    }

    public FloatingActionButton getMainActionView() {
        return mMainActionView;
    }

    public List<Item> getSubActionItems() {
        return mSubActionItems;
    }

    public List<Item> getSubGreyActionItems() {
        return mSubGreyActionItems;
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    /**
     * Opens or closes the menu: the rings show or hide and the listener hears of it.
     */
    public void setOpen(boolean open) {
        // The listener is told even when the state does not change, for example setOpen(false) on
        // a closed menu.
        mOpen = open;
        showItems(open);
        if (open) {
            // Opening places the rings right away instead of waiting for a layout change.
            layoutItems();
        }
        if (mStateChangeListener != null) {
            if (open) {
                mStateChangeListener.onMenuOpened(this);
            } else {
                mStateChangeListener.onMenuClosed(this);
            }
        }
    }

    private void showItems(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        for (Item item : mSubActionItems) {
            item.mSubActionBut.setVisibility(visibility);
            item.nameText.setVisibility(visibility);
        }
        for (Item item : mSubGreyActionItems) {
            item.mSubActionBut.setVisibility(visibility);
        }
    }

    /**
     * Places each ring's buttons evenly from its start angle to its end angle around the main
     * button's centre, in the container's coordinates.
     */
    private void layoutItems() {
        // Returns until the main button has been measured, since its centre is needed.
        if (mPublishContainer == null || mMainActionView.getWidth() == 0) {
            return;
        }
        int[] main = new int[2];
        int[] container = new int[2];
        mMainActionView.getLocationInWindow(main);
        mPublishContainer.getLocationInWindow(container);
        // Subtracting the window positions of both views gives the main button's centre in the
        // container. For example, a 200 px button at 440,1700 in a container at 0,200 gives
        // 540,1600.
        int cx = main[0] - container[0] + mMainActionView.getWidth() / 2;
        int cy = main[1] - container[1] + mMainActionView.getHeight() / 2;
        placeRing(mSubActionItems, cx, cy, mRadius, mStartAngle, mEndAngle);
        placeRing(mSubGreyActionItems, cx, cy, mRadiusGrey, mStartAngleGrey, mEndAngleGrey);
    }

    /**
     * Positions one ring; both rings share the centre, but each has its own radius and angles.
     */
    private void placeRing(List<Item> items, int cx, int cy, int radius, int startAngle, int endAngle) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            // Items are spread evenly, with the first at startAngle and the last at endAngle.
            // Three items from -180 to 0 sit at -180, -90 and 0; one item sits at the middle
            // angle; an empty list places nothing.
            double angle = count == 1 ? (startAngle + endAngle) / 2d
                    : startAngle + (endAngle - startAngle) * i / (double) (count - 1);
            double rad = Math.toRadians(angle);
            // At -90 degrees with radius 200 and centre 540,1600, this gives 540,1400, straight
            // above the centre.
            int x = cx + (int) Math.round(radius * Math.cos(rad));
            int y = cy + (int) Math.round(radius * Math.sin(rad));
            Item item = items.get(i);
            ViewGroup.LayoutParams lp = item.mSubActionBut.getLayoutParams();
            // A fixed size in the button's params wins, then its laid-out size, then a fresh
            // unconstrained measure for whatever is still missing.
            int w = lp != null && lp.width > 0 ? lp.width : item.mSubActionBut.getWidth();
            int h = lp != null && lp.height > 0 ? lp.height : item.mSubActionBut.getHeight();
            if (w <= 0 || h <= 0) {
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                item.mSubActionBut.measure(unspecified, unspecified);
                if (w <= 0) {
                    w = item.mSubActionBut.getMeasuredWidth();
                }
                if (h <= 0) {
                    h = item.mSubActionBut.getMeasuredHeight();
                }
            }
            // New params anchored top-left replace the old ones, and the margins put the button's
            // centre on x,y.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.START);
            params.leftMargin = x - w / 2;
            params.topMargin = y - h / 2;
            item.mSubActionBut.setLayoutParams(params);
            if (item.nameText != null) {
                // The label is twice the button's width, centred on x, and starts at the button's
                // bottom edge.
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(w * 2,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
                textParams.leftMargin = x - w;
                textParams.topMargin = y + h / 2;
                item.nameText.setLayoutParams(textParams);
            }
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private final ArrayList<Item> mSubActionItems = new ArrayList<>();
        private final ArrayList<Item> mSubGreyActionItems = new ArrayList<>();
        private FloatingActionButton mMainActionView;
        private int mRadius;
        private int mRadiusGrey;
        private int mStartAngle;
        private int mEndAngle;
        private int mStartAngleGrey;
        private int mEndAngleGrey;
        private boolean mClosed;
        private FrameLayout mPublishContainer;
        private List<String> mVideoImages;
        private IMenuAnimCallback mCallback;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setCallback(IMenuAnimCallback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * A button of the coloured ring, labelled with name.
         */
        public Builder addSubActionView(SubActionButton button, String name) {
            // Every coloured item gets its own white, centred 13 sp label created here; the menu's
            // constructor adds it to the container.
            TextView nameText = new TextView(mActivity);
            nameText.setText(name);
            nameText.setTextColor(Color.WHITE);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            nameText.setGravity(Gravity.CENTER);
            mSubActionItems.add(new Item(button, nameText));
            return this;
        }

        /**
         * A button of the grey ring.
         */
        public Builder addSubActionGreyView(SubActionButton button) {
            // Grey items have no label.
            mSubGreyActionItems.add(new Item(button, null));
            return this;
        }

        public Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        public Builder setRadiusGrey(int radius) {
            mRadiusGrey = radius;
            return this;
        }

        public Builder setStartAngle(int angle) {
            mStartAngle = angle;
            return this;
        }

        public Builder setEndAngle(int angle) {
            mEndAngle = angle;
            return this;
        }

        public Builder setStartAngleGrey(int angle) {
            mStartAngleGrey = angle;
            return this;
        }

        public Builder setEndAngleGrey(int angle) {
            mEndAngleGrey = angle;
            return this;
        }

        /**
         * true: the menu starts closed.
         */
        public Builder setCloseOrOpenStatus(boolean closed) {
            mClosed = closed;
            return this;
        }

        public Builder setPublishContiner(FrameLayout container) {
            mPublishContainer = container;
            return this;
        }

        public Builder setVideoImages(List<String> videoImages) {
            mVideoImages = videoImages;
            return this;
        }

        /**
         * The main button must be set before build, since the constructor puts a click listener
         * and a layout listener on it.
         */
        public Builder attachTo(FloatingActionButton mainActionView) {
            mMainActionView = mainActionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(this);
        }
    }
}
