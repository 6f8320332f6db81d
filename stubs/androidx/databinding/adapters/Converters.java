package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Stands in for androidx.databinding:databinding-adapters' Converters: a colour where a layout
 * wants a drawable.
 */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
