/*
 * Computes an on-screen rectangle that bounds a view and is grown outward by per-side padding, for
 * drawing an oval highlight.
 */
package com.torlenor.xiaoju.guide.highlight;

import android.graphics.RectF;
import android.view.View;

public class OvalHighlightView extends HighlightView {

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Zero padding on every side makes the rectangle match the view's bounds exactly.
     */
    public OvalHighlightView(View view) {
        this(view, 0, 0, 0, 0);
    }

    public OvalHighlightView(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super(view);

        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * Each call reads the current screen location, so results follow the view if it moves. A view
     * at (50,100) sized 200x40 with padding 10 on every side yields left 40, top 90, right 260,
     * bottom 150.
     */
    public RectF getRectF() {
        RectF rectF = new RectF();

        int[] position = new int[2];
        view.getLocationOnScreen(position);

        rectF.left = position[0] - paddingLeft;
        rectF.top = position[1] - paddingTop;
        rectF.right = position[0] + view.getWidth() + paddingRight;
        rectF.bottom = position[1] + view.getHeight() + paddingBottom;

        return rectF;
    }
}
