/*
 * Computes points on a quartic Bezier curve as a TypeEvaluator, giving an animator a PointF for
 * each fraction. Three control points are stored at construction, and the start and end points are
 * supplied with each call.
 */
package com.torlenor.xiaoju.widgets.favorlayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluatorFourth implements TypeEvaluator<PointF> {
    private PointF control1;
    private PointF control2;
    private PointF control3;

    public BezierEvaluatorFourth(PointF control1, PointF control2, PointF control3) {
        this.control1 = control1;
        this.control2 = control2;
        this.control3 = control3;
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        // The factors 1, 4, 6, 4, 1 are the binomial coefficients of degree four. At time 0.5
        // every power product equals 1/16, so the weights are 1/16, 4/16, 6/16, 4/16 and 1/16,
        // which add up to 1.
        float timeLeft = 1.0f - time;
        PointF point = new PointF();//结果

        point.x = timeLeft * timeLeft * timeLeft * timeLeft * (startValue.x)
                + 4 * timeLeft * timeLeft * timeLeft * time * (control1.x)
                + 6 * timeLeft * timeLeft * time * time * (control2.x)
                + 4 * timeLeft * time * time * time * (control3.x)
                + time * time * time * time * (endValue.x);

        point.y = timeLeft * timeLeft * timeLeft * timeLeft * (startValue.y)
                + 4 * timeLeft * timeLeft * timeLeft * time * (control1.y)
                + 6 * timeLeft * timeLeft * time * time * (control2.y)
                + 4 * timeLeft * time * time * time * (control3.y)
                + time * time * time * time * (endValue.y);
        return point;
    }
}
