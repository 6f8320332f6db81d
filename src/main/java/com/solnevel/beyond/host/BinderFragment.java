/*
 * Base for the app's pages, which are fragments shown in a PageFragmentHost activity. The
 * lifecycle callbacks route state through two hooks. recordState writes into a Bundle, either at
 * onSaveInstanceState while the view is alive or at onDestroyView when the view is dropped for the
 * back stack, in which case the bundle is kept in mSavedState. onActivityCreated hands whichever
 * bundle exists to restoreState before it binds the action bar. Showing a hidden page binds the
 * bar again, and the up button reaches onMenuBackClick through onOptionsItemSelected.
 */
package com.solnevel.beyond.host;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page: a fragment the navigation shows inside a {@link PageFragmentHost}. It binds the host's
 * action bar whenever it comes to the front, may consume back and key presses, and keeps its
 * state ({@link #recordState}/{@link #restoreState}) both across a recreation of the activity and
 * while its view is gone under another page of the back stack.
 */
public abstract class BinderFragment extends Fragment {

    /**
     * Null until attached, null when the context is not a PageFragmentHost, and null again after
     * onDetach, so check it before use.
     */
    protected PageFragmentHost mPageFragmentHost;

    /**
     * State recorded when the view was destroyed while the fragment stays (back stack); handed to
     * restoreState when the view is made again, until resetInstanceState drops it.
     */
    private Bundle mSavedState;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PageFragmentHost) {
            mPageFragmentHost = (PageFragmentHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // for the action bar's up button (onMenuBackClick)
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreation bundle wins over the back-stack bundle; mSavedState is cleared so a later
        // view creation does not restore the same state twice.
        Bundle state = savedInstanceState != null ? savedInstanceState : mSavedState;
        mSavedState = null;
        if (state != null) {
            restoreState(state);
        }
        // A hidden page must not take the bar over from the page in front; it binds later in
        // onHiddenChanged.
        if (!isHidden()) {
            rebindActionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The view check skips a page shown before its view exists; that page binds in
        // onActivityCreated instead.
        if (!hidden && getView() != null) {
            rebindActionBar();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view, the bundle recorded at onDestroyView is the page's state, so it is copied
        // into outState and survives the recreation.
        if (getView() != null) {
            recordState(outState);
        } else if (mSavedState != null) {
            outState.putAll(mSavedState);
        }
    }

    @Override
    public void onDestroyView() {
        // A removed fragment will not make a view again, so only a page that stays on the back
        // stack records its state.
        if (!isRemoving()) {
            mSavedState = new Bundle();
            recordState(mSavedState);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the fragment keeps none after leaving it.
        mPageFragmentHost = null;
    }

    /**
     * Sets the host's action bar, tab bar and status bar up for this page. Called each time the
     * page comes to the front.
     */
    public void rebindActionBar() {
    }

    /**
     * @return true when the page consumed the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The action bar's up button was tapped.
     *
     * @return true when the page consumed it
     */
    public boolean onMenuBackClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up button; any other item, or an up tap the page does not
        // consume, goes to the default handling.
        if (item.getItemId() == android.R.id.home && onMenuBackClick(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @return true when the page consumed the key
     */
    public boolean onKeyDownEvent(int keyCode) {
        return false;
    }

    /**
     * Writes what the page needs to come back as it was.
     */
    protected void recordState(Bundle outState) {
    }

    /**
     * Reads what recordState wrote; called before the page's action bar is bound.
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Forgets the state recorded when the view was destroyed.
     */
    protected void restSavedInstanceState() {
        mSavedState = null;
    }

    /**
     * Takes the page back to its first-entry state: it forgets the recorded state, so the next
     * view of this page starts afresh.
     */
    public void resetInstanceState() {
        restSavedInstanceState();
    }
}
