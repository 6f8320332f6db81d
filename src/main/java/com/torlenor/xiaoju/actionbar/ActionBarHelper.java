/*
 * Inflates the custom bar layout once. It places the layout as the support ActionBar's custom
 * view, stretched to fill, or inside the Toolbar itself when there is no ActionBar. The same
 * choice decides how toggleActionBar works: through the ActionBar, or by the Toolbar's visibility.
 */
package com.torlenor.xiaoju.actionbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torlenor.xiaoju.R;

/**
 * Runs the main screen's toolbar: puts the action bar layout (back icon, title, right text and
 * right icon: ids actionbar_back, actionbar_title, actionbar_right, actionbar_right_icon) in it
 * and shows or hides the bar.
 */
public class ActionBarHelper {

    private final ActionBar mActionBar;
    private final Toolbar mToolbar;
    private final ImageView mIvRightIcon;

    public ActionBarHelper(AppCompatActivity activity, ActionBar actionBar, Toolbar toolbar) {
        mActionBar = actionBar;
        mToolbar = toolbar;
        // The toolbar is given as parent only for layout params (attach is false); one of the
        // branches below attaches the view.
        View custom = LayoutInflater.from(activity).inflate(R.layout.actionbar_main_layout, toolbar, false);
        if (mActionBar != null) {
            // Turns off the default title, so only the custom layout's title shows.
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setCustomView(custom, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        } else {
            toolbar.addView(custom);
        }
        // Removes the toolbar's start and end insets, so the layout reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        mIvRightIcon = custom.findViewById(R.id.actionbar_right_icon);
    }

    public void toggleActionBar(boolean show) {
        if (mActionBar != null) {
            if (show) {
                mActionBar.show();
            } else {
                mActionBar.hide();
            }
        } else {
            // GONE also gives up the toolbar's space, so the content moves up.
            mToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public ImageView getIvRightIcon() {
        return mIvRightIcon;
    }
}
