package androidx.databinding.adapters;

import android.widget.RatingBar;

/**
 * Stands in for androidx.databinding:databinding-adapters' RatingBarBindingAdapter (android:rating):
 * sets the rating when it differs from the shown one.
 */
public class RatingBarBindingAdapter {

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
