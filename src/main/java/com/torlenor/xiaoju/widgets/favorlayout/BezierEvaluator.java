/*
 * Computes points on a cubic Bezier curve as a TypeEvaluator, so an animator can move a PointF
 * along it. The two control points are fixed at construction, and the start and end points come
 * with each call.
 */
package com.torlenor.xiaoju.widgets.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF control1;
    private PointF control2;

    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // The weights are (1-t)^3, 3(1-t)^2 t, 3(1-t)t^2 and t^3, so t=0 returns the start point
        // and t=1 returns the end point; each call returns a new PointF.
        float temp = 1.0f - t;
        PointF point = new PointF();
        point.x = temp * temp * temp * startValue.x + 3 * temp * temp * t * control1.x
                + 3 * temp * t * t * control2.x + t * t * t * endValue.x;
        point.y = temp * temp * temp * startValue.y + 3 * temp * temp * t * control1.y
                + 3 * temp * t * t * control2.y + t * t * t * endValue.y;
        return point;
    }
}
