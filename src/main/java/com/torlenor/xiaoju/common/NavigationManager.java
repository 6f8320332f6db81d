/*
 * mEntries mirrors the fragment manager's back stack, one entry per record in the same order, so
 * every pop removes exactly as many entries as records. mHomePages lists each home fragment in the
 * container, and mHomePage is the one under the stack. Every add gets a tag with a running serial,
 * so saveInstanceState can store the whole record as tags and restoreInstanceState can find the
 * same fragments again. Calls made while the manager's state is saved are refused, except
 * showHomePage, which parks its request in mPendingHome until a fragment resumes.
 */
package com.torlenor.xiaoju.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solnevel.better.router.interfaces.INavigation;
import com.solnevel.beyond.host.BinderFragment;

import java.util.ArrayList;

/**
 * The router's navigation on the activity's fragment container. One home page (a tab, the splash
 * or the waiting page) lies at the bottom; {@link #showPage} puts a page on top of it and on the
 * fragment back stack under its page name, {@link #goBack} takes the top page off again.
 * <p>
 * The page under the new one, and a home page left for another, is detached, not removed: its
 * view goes but the fragment stays, so it records its state and comes back as it was. A home page
 * left for a new instance of its own class, and a fragment this navigation does not know (one the
 * fragment manager brought back after a recreation that was not restored here), is removed.
 */
public class NavigationManager implements INavigation<Fragment> {

    private static final String STATE_TAGS = "navigation_tags";
    private static final String STATE_NAMES = "navigation_names";
    private static final String STATE_HOMES_BEFORE = "navigation_homes_before";
    private static final String STATE_HOMES = "navigation_homes";
    private static final String STATE_HOME = "navigation_home";
    private static final String STATE_SERIAL = "navigation_serial";

    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    /**
     * The pages on the back stack, bottom first; each with the home page that lay under it.
     */
    private final ArrayList<Entry> mEntries = new ArrayList<>();
    /**
     * The home pages in the fragment manager, shown or detached.
     */
    private final ArrayList<Fragment> mHomePages = new ArrayList<>();
    private Fragment mHomePage;
    /**
     * Only grows; it is saved with the state, so tags made after a restore never repeat a restored
     * one.
     */
    private int mSerial;
    /**
     * A home page asked for while pages lay on top of the home page and the fragment manager had
     * saved its state (they can't be popped then): it is shown once a page resumes.
     */
    private Fragment mPendingHome;
    /**
     * The addToBackStack value that goes with mPendingHome.
     */
    private boolean mPendingAddToBackStack;

    private static final class Entry {
        final String name;
        final Fragment page;
        final Fragment homeBefore;

        Entry(String name, Fragment page, Fragment homeBefore) {
            this.name = name;
            this.page = page;
            this.homeBefore = homeBefore;
        }
    }

    public NavigationManager(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        // Any fragment of this manager resuming retries the pending home page, still not while
        // state stays saved; showHomePage clears mPendingHome, so it runs once.
        mFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                Fragment home = mPendingHome;
                if (home != null && !mFragmentManager.isStateSaved()) {
                    showHomePage(home, mPendingAddToBackStack);
                }
            }
        }, false);
    }

    @Override
    public boolean canNavigate() {
        // True while any page, or a home page added with addToBackStack, lies on top of the home
        // page.
        return !mEntries.isEmpty();
    }

    /**
     * @return the page name of the page on top, null when a home page is on top
     */
    @Override
    public String getCurrentPage() {
        return mEntries.isEmpty() ? null : mEntries.get(mEntries.size() - 1).name;
    }

    @Override
    public boolean goBack() {
        // popBackStack throws while the state is saved, so back is refused then and the caller
        // gets false.
        if (mEntries.isEmpty() || mFragmentManager.isStateSaved()) {
            return false;
        }
        Entry entry = mEntries.remove(mEntries.size() - 1);
        if (entry.name == null) {
            // a home page shown with addToBackStack: popping takes it away again
            mHomePages.remove(entry.page);
        }
        // e.g. after showHomePage(B, true) with A as home, going back makes A the home page again.
        mHomePage = entry.homeBefore;
        // The pop runs later, but mEntries is updated at once, so calls made before the pop runs
        // already see the new top.
        mFragmentManager.popBackStack();
        return true;
    }

    @Override
    public void goHome() {
        if (mEntries.isEmpty() || mFragmentManager.isStateSaved()) {
            return;
        }
        popAll();
    }

    /**
     * Adds the page on top, on the back stack under its page name; the page under it is detached.
     * The transaction runs after the present call, showNow or not.
     */
    @Override
    public void showPage(String pageName, Fragment fragment, boolean showNow) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction().setReorderingAllowed(true);
        // A fragment shown again over itself is not detached.
        Fragment top = getTopFragment();
        if (top != null && top != fragment) {
            transaction.detach(top);
        }
        // A tag such as name#7 tells two instances of one page apart after a restore.
        transaction.add(mContainerId, fragment, nextTag(pageName))
                .addToBackStack(pageName)
                .commitAllowingStateLoss();
        // The home page of this moment is kept, so goBack can make it current again.
        mEntries.add(new Entry(pageName, fragment, mHomePage));
    }

    /**
     * Shows a home page: every page on top of the home page goes, the home page shown so far is
     * detached (removed, when the new one is of its class) and the new one shown.
     *
     * @param addToBackStack whether back comes back to the home page shown so far
     */
    public void showHomePage(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        // Collected before the pop: these fragments leave through it and must not also be removed
        // by the loop below.
        ArrayList<Fragment> popped = new ArrayList<>();
        for (Entry entry : mEntries) {
            popped.add(entry.page);
        }
        // With pages on top and state saved, the pop can't run, so the request waits; with nothing
        // on top, no pop is needed and it goes ahead.
        if (!mEntries.isEmpty() && mFragmentManager.isStateSaved()) {
            mPendingHome = fragment;
            mPendingAddToBackStack = addToBackStack;
            return;
        }
        mPendingHome = null;
        if (!mEntries.isEmpty()) {
            popAll();
        }
        // mEntries is empty here, so this asks only whether the fragment is already the home page,
        // which is either still shown or brought back by the pop.
        if (fragment == mHomePage && mEntries.isEmpty()) {
            return;
        }
        // reordering lets the fragment manager skip the home page that the pop brings back only for
        // this transaction to take away again
        FragmentTransaction transaction = mFragmentManager.beginTransaction().setReorderingAllowed(true);
        // a fragment the manager brought back but nobody restored here
        for (Fragment f : mFragmentManager.getFragments()) {
            if (f != fragment && f.getId() == mContainerId && !mHomePages.contains(f) && !popped.contains(f)) {
                transaction.remove(f);
            }
        }
        // Walks backward, so mHomePages.remove(i) does not shift items still to visit.
        for (int i = mHomePages.size() - 1; i >= 0; i--) {
            Fragment home = mHomePages.get(i);
            if (home == fragment) {
                continue;
            }
            // Only without addToBackStack: a removed home page could not come back on back, while
            // a detached one can. A fresh instance of the same class thus replaces the old one,
            // but with addToBackStack the old one is only detached.
            if (!addToBackStack && home.getClass() == fragment.getClass()) {
                transaction.remove(home);
                mHomePages.remove(i);
            } else {
                transaction.detach(home);
            }
        }
        // A known home page is reattached with its kept state; a new one is added under a home#n
        // tag.
        if (mHomePages.contains(fragment)) {
            transaction.attach(fragment);
        } else {
            transaction.add(mContainerId, fragment, nextTag("home"));
            mHomePages.add(fragment);
        }
        if (addToBackStack) {
            // The null name marks a home page entry, which goBack and popAll drop from mHomePages.
            transaction.addToBackStack(null);
            mEntries.add(new Entry(null, fragment, mHomePage));
        }
        mHomePage = fragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * @return the page on top (or the home page), when it is a BinderFragment
     */
    public BinderFragment getActivePage() {
        Fragment top = getTopFragment();
        return top instanceof BinderFragment ? (BinderFragment) top : null;
    }

    public Fragment getCurrentHomePage() {
        return mHomePage;
    }

    public int getBackStackCount() {
        return mEntries.size();
    }

    public void addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener) {
        mFragmentManager.addOnBackStackChangedListener(listener);
    }

    public void removeOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener listener) {
        mFragmentManager.removeOnBackStackChangedListener(listener);
    }

    public void saveInstanceState(Bundle outState) {
        // Three parallel lists, one index per entry: the page's tag, its name and the tag of the
        // home page before it.
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> homesBefore = new ArrayList<>();
        for (Entry entry : mEntries) {
            tags.add(entry.page.getTag());
            names.add(entry.name);
            // Names and home tags may be null; a string list in a Bundle keeps null elements.
            homesBefore.add(entry.homeBefore == null ? null : entry.homeBefore.getTag());
        }
        ArrayList<String> homes = new ArrayList<>();
        for (Fragment home : mHomePages) {
            homes.add(home.getTag());
        }
        outState.putStringArrayList(STATE_TAGS, tags);
        outState.putStringArrayList(STATE_NAMES, names);
        outState.putStringArrayList(STATE_HOMES_BEFORE, homesBefore);
        outState.putStringArrayList(STATE_HOMES, homes);
        outState.putString(STATE_HOME, mHomePage == null ? null : mHomePage.getTag());
        outState.putInt(STATE_SERIAL, mSerial);
    }

    /**
     * Takes back what saveInstanceState wrote, once the fragment manager has brought the fragments
     * back; again or with nothing saved, it changes nothing.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        ArrayList<String> tags = savedInstanceState.getStringArrayList(STATE_TAGS);
        ArrayList<String> names = savedInstanceState.getStringArrayList(STATE_NAMES);
        ArrayList<String> homesBefore = savedInstanceState.getStringArrayList(STATE_HOMES_BEFORE);
        ArrayList<String> homes = savedInstanceState.getStringArrayList(STATE_HOMES);
        if (tags == null || names == null || homesBefore == null || homes == null) {
            return;
        }
        // The larger serial wins, so restoring twice, or after new tags were made, never lowers
        // it.
        mSerial = Math.max(mSerial, savedInstanceState.getInt(STATE_SERIAL));
        mEntries.clear();
        // Entries whose fragment the manager no longer has are dropped; a missing home page before
        // one becomes null.
        for (int i = 0; i < tags.size(); i++) {
            Fragment page = findByTag(tags.get(i));
            if (page != null) {
                mEntries.add(new Entry(names.get(i), page, findByTag(homesBefore.get(i))));
            }
        }
        mHomePages.clear();
        for (String tag : homes) {
            Fragment home = findByTag(tag);
            if (home != null) {
                mHomePages.add(home);
            }
        }
        mHomePage = findByTag(savedInstanceState.getString(STATE_HOME));
    }

    private void popAll() {
        // Callers check that mEntries is not empty. The bottom entry's homeBefore is the home page
        // under the whole stack, which the full pop brings back.
        Entry bottom = mEntries.get(0);
        for (Entry entry : mEntries) {
            if (entry.name == null) {
                mHomePages.remove(entry.page);
            }
        }
        mHomePage = bottom.homeBefore;
        mEntries.clear();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every record, home entries included.
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private Fragment findByTag(String tag) {
        return tag == null ? null : mFragmentManager.findFragmentByTag(tag);
    }

    private boolean isEntryPage(Fragment fragment) {
        for (Entry entry : mEntries) {
            if (entry.page == fragment) {
                return true;
            }
        }
        return false;
    }

    private Fragment getTopFragment() {
        // Null when nothing is on top and no home page has been shown.
        return mEntries.isEmpty() ? mHomePage : mEntries.get(mEntries.size() - 1).page;
    }

    private String nextTag(String name) {
        // Pre-increment, so the first tag is name#1; pages and home pages share the one serial.
        return name + "#" + (++mSerial);
    }
}
