/*
 * onCreate fixes the startup order: the content view, then the NavigationManager on the container
 * and its restore from the saved bundle, then the page lifecycle callback, the subclass's
 * setupViews and last Router.init. As a result the router only ever gets a manager that is already
 * built and restored. mStateSaved marks the span between saving state and coming back. onDestroy
 * undoes the handler posts, the callback and the router link. The action bar setters look their
 * views up by id on every call and do nothing when the layout lacks them.
 */
package com.torlenor.xiaoju.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.better.router.Router;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.actionbar.ActionBarHelper;

/**
 * The activity that shows the app's pages: its layout (getLayoutResId) holds the fragment
 * container R.id.fl_fragment_container, whose pages mNavigationManager shows and which the router
 * navigates on while the activity lives. It also runs the action bar items the pages ask for
 * (title, back, right text and icon of the action bar layout that mActionBarHelper puts in the
 * toolbar): a page sets them in rebindActionBar, and they are cleared each time a page's view is
 * made, so no page keeps the items of the page before.
 */
public abstract class BaseFragmentActivity extends BaseActivity implements DatingPageHost,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Padding in dp that displayActionBarRightIcon always passes on.
     */
    private static final int RIGHT_ICON_PADDING_DP = 14;

    protected Bundle mSavedInstanceState;
    /**
     * Runs on the main looper, so posts run on the UI thread; onDestroy drops any still queued.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected ActionBarHelper mActionBarHelper;
    protected NavigationManager mNavigationManager;
    /**
     * True from onSaveInstanceState until the activity starts again: no fragment transaction and
     * no new view then.
     */
    protected boolean mStateSaved;

    /**
     * Registered non-recursively, so only fragments of this activity's own manager reach it, and
     * the id check limits it to pages in the container: child fragments never reset the action
     * bar.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mPageCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            // before the page's onActivityCreated binds the action bar
            if (f.getId() == R.id.fl_fragment_container) {
                resetActionBarItems();
            }
        }
    };

    public abstract int getLayoutResId();

    /**
     * Looks up the views of the layout; mNavigationManager exists by then.
     */
    public abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setContentView(getLayoutResId());
        // Restored right after super.onCreate has brought the fragments back, so the saved tags
        // can be found again.
        mNavigationManager = new NavigationManager(getSupportFragmentManager(), R.id.fl_fragment_container);
        if (savedInstanceState != null) {
            mNavigationManager.restoreInstanceState(savedInstanceState);
        }
        // Registered before setupViews can show the first page, so every page in the container
        // gets the reset.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(mPageCallbacks, false);
        setupViews();
        Router.init(mNavigationManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here too: state can be saved while the activity is only paused, and it then
        // resumes without passing onStart.
        mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        mStateSaved = true;
        // The navigation state goes into the same bundle as the fragments, so onCreate gets both
        // back together.
        if (mNavigationManager != null) {
            mNavigationManager.saveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback and message.
        mHandler.removeCallbacksAndMessages(null);
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mPageCallbacks);
        Router.init(null);
        super.onDestroy();
    }

    @Override
    public String getCurrentPage() {
        return mNavigationManager == null ? null : mNavigationManager.getCurrentPage();
    }

    @Override
    public void setActionBarTitle(String title) {
        TextView titleView = findViewById(R.id.actionbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitleOnClickListener(View.OnClickListener listener) {
        TextView titleView = findViewById(R.id.actionbar_title);
        if (titleView != null) {
            titleView.setOnClickListener(listener);
            // A null listener also makes the title unclickable, so the reset ends one page's title
            // taps.
            titleView.setClickable(listener != null);
        }
    }

    /**
     * The back icon does what the back key does.
     */
    @Override
    public void displayActionBarBack(boolean show) {
        ImageView back = findViewById(R.id.actionbar_back);
        if (back != null) {
            back.setVisibility(show ? View.VISIBLE : View.GONE);
            back.setOnClickListener(show ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            } : null);
        }
    }

    @Override
    public void displayActionBarRightText(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.actionbar_right);
        if (right == null) {
            return;
        }
        // Clears an icon left by displayActionBarRightIconText, so plain text never shows another
        // page's icon.
        right.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        right.setText(text);
        right.setOnClickListener(listener);
        // Empty or null text hides the view, which is how the reset turns it off.
        right.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setActionBarRightTextColor(int colorRes) {
        TextView right = findViewById(R.id.actionbar_right);
        if (right != null) {
            right.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    public void displayActionBarRightIcon(int drawableRes, View.OnClickListener listener) {
        displayActionBarRightIconWithPadding(drawableRes, RIGHT_ICON_PADDING_DP, listener);
    }

    @Override
    public void displayActionBarRightIconWithPadding(int drawableRes, int padding, View.OnClickListener listener) {
        ImageView icon = findViewById(R.id.actionbar_right_icon);
        if (icon == null) {
            return;
        }
        int px = DensityUtil.dip2px(this, padding);
        icon.setPadding(px, px, px, px);
        // 0 means no icon: the image stays as it was and the view is hidden, so the reset needs no
        // drawable.
        if (drawableRes != 0) {
            icon.setImageResource(drawableRes);
        }
        icon.setOnClickListener(listener);
        icon.setVisibility(drawableRes != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The right text with the icon before it.
     */
    @Override
    public void displayActionBarRightIconText(String text, int drawableRes, View.OnClickListener listener) {
        // The text path clears the drawables first, so the icon is set after it.
        displayActionBarRightText(text, listener);
        TextView right = findViewById(R.id.actionbar_right);
        if (right != null) {
            // Uses the relative start, so the icon sits on the leading side in both left-to-right
            // and right-to-left layouts.
            right.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
            right.setCompoundDrawablePadding(DensityUtil.dip2px(this, 4));
        }
    }

    private void resetActionBarItems() {
        // Every item gets its off value, so a page that sets none shows an empty bar with the
        // right text black again.
        setActionBarTitle("");
        setTitleOnClickListener(null);
        displayActionBarBack(false);
        displayActionBarRightText(null, null);
        TextView right = findViewById(R.id.actionbar_right);
        if (right != null) {
            right.setTextColor(ContextCompat.getColor(this, R.color.black_181830));
        }
        displayActionBarRightIcon(0, null);
    }
}
