package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stands in for androidx.databinding:databinding-adapters' TextViewBindingAdapter (android:text):
 * sets the text unless the view shows it already, so that a rebind keeps an edit field's cursor
 * and doesn't wake its text watchers for nothing.
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
