/*
 * Draws a translucent full-screen guide in its own dialog. Highlight calls add holes to mHoles,
 * and GuideLayout's dispatchDraw shades the whole layer, then clears each hole at its on-screen
 * position. addViewRelativeTo adds hint views to the layout and records them in mPlaced, and
 * before each frame placeViews turns every target's position into margins for its hint view. A tap
 * on the layout runs the caller's listener and then, unless turned off, closes the dialog; the
 * calls chain and may come before or after show.
 */
package com.torlenor.xiaoju.guide.highlight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide shown over the whole screen: the screen is dimmed except where views are highlighted (in
 * a circle, an oval or a rectangle), and hint views are placed beside the views they point at.
 * <p>
 * addViewRelativeTo's direction is a sum of: {@link #LEFT}, {@link #RIGHT}, {@link #TOP},
 * {@link #BOTTOM} (the side of the target the view goes on) and {@link #ALIGN_LEFT},
 * {@link #ALIGN_TOP}, {@link #ALIGN_RIGHT}, {@link #ALIGN_BOTTOM} (the target edge it lines up
 * with); without a side or edge the view is centred on the target on that axis. The x offset
 * shifts the view right; the y offset is the gap from the target (for TOP and BOTTOM) or a shift
 * down.
 */
public class GuideManager {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 4;
    public static final int BOTTOM = 8;
    public static final int ALIGN_LEFT = 16;
    public static final int ALIGN_TOP = 32;
    public static final int ALIGN_RIGHT = 64;
    public static final int ALIGN_BOTTOM = 128;

    private static final int SHAPE_CIRCLE = 0;
    private static final int SHAPE_OVAL = 1;
    private static final int SHAPE_RECT = 2;

    private final Dialog mDialog;
    private final GuideLayout mLayout;
    /**
     * Holes are drawn in order with CLEAR, so overlapping holes simply merge into one clear area.
     */
    private final List<Hole> mHoles = new ArrayList<>();
    private final List<Placed> mPlaced = new ArrayList<>();
    private View.OnClickListener mListener;
    /**
     * Kept in step with the dialog's cancelable flag so the tap handler and the back key agree;
     * both start true.
     */
    private boolean mCanceledOnTouch = true;
    private float mAlpha = 0.6f;

    private static class Hole {
        final HighlightView view;
        final int shape;

        Hole(HighlightView view, int shape) {
            this.view = view;
            this.shape = shape;
        }
    }

    private static class Placed {
        final View view;
        final View target;
        final int direction;
        final int offsetX;
        final int offsetY;

        Placed(View view, View target, int direction, int offsetX, int offsetY) {
            this.view = view;
            this.target = target;
            this.direction = direction;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public GuideManager(Context context) {
        mLayout = new GuideLayout(context);
        // The layout fills the window, so any tap that no child view takes lands here.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                // The listener runs first, so it sees the guide while it is still showing.
                if (mCanceledOnTouch) {
                    dismiss();
                }
            }
        });
        // The translucent theme and the transparent window background let the app show through the
        // shade and the holes.
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(mLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public GuideManager highlightViewInCircle(View view) {
        return addHole(new CircleHighlightView(view), SHAPE_CIRCLE);
    }

    public GuideManager highlightViewInOval(View view) {
        return addHole(new OvalHighlightView(view), SHAPE_OVAL);
    }

    public GuideManager highlightViewInRect(View view) {
        // Rect holes reuse OvalHighlightView because drawing only needs its bounding RectF;
        // SHAPE_RECT makes dispatchDraw choose drawRect over drawOval.
        return addHole(new OvalHighlightView(view), SHAPE_RECT);
    }

    private GuideManager addHole(HighlightView view, int shape) {
        mHoles.add(new Hole(view, shape));
        // Redraws so the new hole appears on the next frame.
        mLayout.invalidate();
        return this;
    }

    public GuideManager addViewRelativeTo(View view, View target, int direction, int offset) {
        // This form leaves x unshifted and uses offset as the y offset.
        return addViewRelativeTo(view, target, direction, 0, offset);
    }

    public GuideManager addViewRelativeTo(View view, View target, int direction, int offsetX, int offsetY) {
        // The view's own width and height are kept, but the new params start with zero margins,
        // which placeViews fills in later; addView throws if the view already has a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(view, lp);
        mPlaced.add(new Placed(view, target, direction, offsetX, offsetY));
        // Requests a relayout so the view is measured before placeViews reads its measured size.
        mLayout.requestLayout();
        return this;
    }

    /**
     * Views added here keep the caller's params, and placeViews never moves them.
     */
    public GuideManager addView(View view, RelativeLayout.LayoutParams params) {
        mLayout.addView(view, params);
        return this;
    }

    public GuideManager setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Whether a tap on the dimmed screen (or back) closes the guide; true by default.
     */
    public GuideManager setCanceledOnTouch(boolean canceled) {
        mCanceledOnTouch = canceled;
        mDialog.setCancelable(canceled);
        return this;
    }

    /**
     * How dark the dimmed screen is, 0 to 1.
     */
    public GuideManager setAlpha(float alpha) {
        mAlpha = alpha;
        // With the default 0.6, dispatchDraw uses a shade alpha of (int) (0.6 * 255) = 153.
        mLayout.invalidate();
        return this;
    }

    /**
     * Takes every highlight and hint view away, keeping the guide shown.
     */
    public void clear() {
        mHoles.clear();
        mPlaced.clear();
        // Also removes views added with addView; the listener, alpha and cancel setting stay as
        // they are.
        mLayout.removeAllViews();
        mLayout.invalidate();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing when the guide isn't showing, so both the tap handler and callers can call
        // it in any state.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The dimmed layer: draws the shade with holes, and places the hint views once the targets'
     * positions are known.
     */
    private class GuideLayout extends RelativeLayout {

        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] mOrigin = new int[2];

        GuideLayout(Context context) {
            super(context);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Returning false cancels the frame. When placeViews moved a view, the frame is
            // skipped and another layout pass applies the new margins; the next pre-draw then
            // finds nothing moved, and drawing goes ahead.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    return !placeViews();
                }
            });
        }

        /**
         * Sets each hint view's margins from its target; true when any of them moved.
         */
        private boolean placeViews() {
            // Target positions are on-screen, so the layout's own screen origin is subtracted to
            // turn them into margins inside the layout, which accounts for any window offset.
            getLocationOnScreen(mOrigin);
            boolean moved = false;
            for (Placed placed : mPlaced) {
                int[] at = new int[2];
                placed.target.getLocationOnScreen(at);
                int left = at[0] - mOrigin[0];
                int top = at[1] - mOrigin[1];
                int right = left + placed.target.getWidth();
                int bottom = top + placed.target.getHeight();
                View view = placed.view;
                // These come from the last measure pass; a view not yet measured reads 0 and is
                // placed as if zero-sized, then moved again on a later pre-draw once it has a
                // size.
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                int d = placed.direction;
                int x;
                // The first set flag of ALIGN_LEFT, ALIGN_RIGHT, LEFT and RIGHT wins. For example,
                // a target from 100 to 300 with an 80-wide view and none of these set gives x =
                // (100 + 300 - 80) / 2 = 160, then offsetX is added.
                if ((d & ALIGN_LEFT) != 0) {
                    x = left;
                } else if ((d & ALIGN_RIGHT) != 0) {
                    x = right - w;
                } else if ((d & LEFT) != 0) {
                    x = left - w;
                } else if ((d & RIGHT) != 0) {
                    x = right;
                } else {
                    x = (left + right - w) / 2;
                }
                x += placed.offsetX;
                int y;
                // The vertical flags are checked as TOP, BOTTOM, ALIGN_TOP, ALIGN_BOTTOM, and the
                // first set one wins. For TOP the offset lifts the view further: top 500, height
                // 60 and offsetY 20 give y = 500 - 60 - 20 = 420; in every other case the offset
                // is added.
                if ((d & TOP) != 0) {
                    y = top - h - placed.offsetY;
                } else if ((d & BOTTOM) != 0) {
                    y = bottom + placed.offsetY;
                } else if ((d & ALIGN_TOP) != 0) {
                    y = top + placed.offsetY;
                } else if ((d & ALIGN_BOTTOM) != 0) {
                    y = bottom - h + placed.offsetY;
                } else {
                    y = (top + bottom - h) / 2 + placed.offsetY;
                }
                // The cast holds because addViewRelativeTo always gives its views RelativeLayout
                // params.
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                // Params are written only when a margin changes, so once views settle, no further
                // layout is requested and frames stop being skipped.
                if (lp.leftMargin != x || lp.topMargin != y) {
                    lp.leftMargin = x;
                    lp.topMargin = y;
                    view.setLayoutParams(lp);
                    moved = true;
                }
            }
            return moved;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The shade and holes go to an offscreen layer, so CLEAR erases only the shade there
            // and the window below shows through each hole once the layer is composited.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Color.argb((int) (mAlpha * 255), 0, 0, 0));
            getLocationOnScreen(mOrigin);
            for (Hole hole : mHoles) {
                if (hole.shape == SHAPE_CIRCLE) {
                    CircleHighlightView circle = (CircleHighlightView) hole.view;
                    canvas.drawCircle(circle.centerX() - mOrigin[0], circle.centerY() - mOrigin[1],
                            circle.getRadius(), mClearPaint);
                } else {
                    RectF rect = ((OvalHighlightView) hole.view).getRectF();
                    // Shifted by the layout's screen origin, as the circle's centre is above.
                    rect.offset(-mOrigin[0], -mOrigin[1]);
                    if (hole.shape == SHAPE_OVAL) {
                        canvas.drawOval(rect, mClearPaint);
                    } else {
                        canvas.drawRect(rect, mClearPaint);
                    }
                }
            }
            // Hint children are drawn after the layer is restored, so they sit above the shade and
            // no hole clears them.
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }
    }
}
