/*
 * Base for a pager tab that is a plain object rather than a fragment: it inflates its own layout,
 * keeps the root view, and gives the pager adapter lifecycle hooks to call in order. It is
 * registered with the app's RxBus from construction until onDestroy. It posts through a
 * main-thread Handler whose pending work onDestroy drops.
 */
package com.solnevel.beyond.host;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dating.rxbus.RxBus;
import com.solnevel.beyond.model.TabData;

/**
 * One tab of a view pager, a light page that lives as long as the pager keeps its view. The pager
 * adapter drives it: {@link #onCreateView}, {@link #onViewCreated}, {@link #onRestoreInstanceState}
 * (when the TabData holds a state), {@link #onActivityCreated}; and on the way out
 * {@link #onSaveInstanceState} (kept in TabData.instanceState), {@link #onDestroyView},
 * {@link #onDestroy}.
 */
public abstract class BinderTab {

    protected Context mContext;
    protected TabData mTabData;
    /**
     * The page holding the pager, from TabData.host; null when none was set.
     */
    protected PageTabHost mPageHost;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected View mRootView;

    /**
     * tabData may be null, which leaves mPageHost null; the bus registration happens regardless,
     * so every tab that is made must reach onDestroy.
     */
    public BinderTab(Context context, TabData tabData) {
        mContext = context;
        mTabData = tabData;
        if (tabData != null) {
            mPageHost = tabData.host;
        }
        // the tab's @Subscribe methods hear the app's bus until onDestroy
        RxBus.get().register(this);
    }

    protected abstract int getLayoutRes();

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot false returns the layout unattached, so the pager adapter can add it
        // itself.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    /**
     * The view exists: look up its children here.
     */
    public void onViewCreated() {
    }

    /**
     * The tab is in its pager: start loading here.
     */
    public void onActivityCreated() {
    }

    public Bundle onSaveInstanceState() {
        return new Bundle();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        RxBus.get().unregister(this);
        // A null token removes every pending callback and message, so nothing the tab posted runs
        // after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public View getView() {
        return mRootView;
    }

    /**
     * Paints the page's background in the colour of colorRes (a colour resource id).
     */
    protected void setBackground(int colorRes) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Returns null before onCreateView; the cast is unchecked, so a wrong T fails with
        // ClassCastException where the result is assigned.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }
}
