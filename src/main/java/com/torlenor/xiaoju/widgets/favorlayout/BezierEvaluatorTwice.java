/*
 * Computes points on a quadratic Bezier curve with one stored control point, returning a new
 * PointF for each animation fraction.
 */
package com.torlenor.xiaoju.widgets.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluatorTwice implements TypeEvaluator<PointF> {
    private PointF control;

    public BezierEvaluatorTwice(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        float oneMinusT = 1.0f - t;
        PointF point = new PointF();
        // At t=0.5 the weights are 0.25, 0.5 and 0.25, so the point lies halfway between the chord
        // midpoint and the control point.
        point.x = oneMinusT * oneMinusT * startValue.x + 2 * oneMinusT * t * control.x + t * t * endValue.x;
        point.y = oneMinusT * oneMinusT * startValue.y + 2 * oneMinusT * t * control.y + t * t * endValue.y;
        return point;
    }
}
