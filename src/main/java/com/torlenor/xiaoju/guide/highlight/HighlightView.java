/*
 * Base type holding the target view that subclasses measure to compute highlight shapes.
 */
package com.torlenor.xiaoju.guide.highlight;

import android.view.View;

public class HighlightView {

    protected View view;

    public HighlightView(View view) {
        this.view = view;
    }
}
