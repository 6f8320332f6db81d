/*
 * Describes a circular highlight around a view. The centre is the view's on-screen midpoint, and
 * the radius covers the view's corners plus optional padding.
 */
package com.torlenor.xiaoju.guide.highlight;

import android.view.View;

public class CircleHighlightView extends HighlightView {

    private int paddingRadius;

    public CircleHighlightView(View view) {
        super(view);

    }

    public CircleHighlightView(View view, int paddingRadius) {
        super(view);
        this.paddingRadius = paddingRadius;
    }

    public float centerX() {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        return position[0] + view.getWidth() / 2f;
    }

    public float centerY() {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        return position[1] + view.getHeight() / 2f;
    }

    /**
     * The radius is half the diagonal, so the circle passes through the corners; a 60x80 view with
     * padding 10 gives sqrt(900+1600)+10 = 60.
     */
    public float getRadius() {
        double a = Math.pow(view.getWidth() / 2d, 2);
        double b = Math.pow(view.getHeight() / 2d, 2);

        return (float) (Math.sqrt(a + b) + paddingRadius);
    }
}
