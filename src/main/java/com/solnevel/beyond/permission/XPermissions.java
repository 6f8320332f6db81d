/*
 * Builds a permission request fluently; request then checks which permissions are still missing.
 * If none are missing, the callback gets hasPermission at once with all of them; otherwise a
 * RequestFragment with no view is added to the activity. That fragment asks the system in onCreate
 * and receives onRequestPermissionsResult. It then checks each permission again and either asks
 * again (constant mode) or removes itself and answers the callback. The builder hands its list,
 * flag and callback to the fragment by writing its fields directly, and they must be set before
 * the fragment's onCreate runs.
 */
package com.solnevel.beyond.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: {@code XPermissions.with(activity).permission(...).request(callback)} asks
 * the user for the permissions not granted yet and answers the callback. The activity must be a
 * FragmentActivity that passes onRequestPermissionsResult on to super.
 */
public final class XPermissions {

    /**
     * Every request adds a new fragment under this same tag.
     */
    private static final String FRAGMENT_TAG = "com.solnevel.beyond.permission";
    /**
     * The request code of the fragment's own requestPermissions; a result carrying any other code
     * is ignored.
     */
    private static final int REQUEST_CODE = 0x5a;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    /**
     * Set by constantRequest and copied to the fragment, where it makes a denial lead to another
     * ask.
     */
    private boolean mConstant;

    private XPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XPermissions with(Activity activity) {
        return new XPermissions(activity);
    }

    /**
     * Asks again after each denial, until every permission is granted or one is denied for good.
     */
    public XPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public XPermissions permission(String... permissions) {
        // Appends, so repeated calls accumulate and duplicates are kept; a duplicate is checked
        // and appears in the answer lists once per entry.
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        // Only the missing permissions matter here. An empty list, including a request with no
        // permissions at all, answers hasPermission with isAll true and never touches the
        // activity.
        List<String> denied = denied(mActivity, mPermissions);
        if (denied.isEmpty()) {
            // The callback gets a copy, so later builder calls don't change the list it holds.
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        // The activity must be a FragmentActivity: the cast below throws ClassCastException
        // otherwise.
        RequestFragment fragment = new RequestFragment();
        // The fragment shares mPermissions itself, not a copy. These fields are written before the
        // commit so that onCreate finds them.
        fragment.mPermissions = mPermissions;
        fragment.mConstant = mConstant;
        fragment.mCallback = callback;
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * True when every listed permission is granted; with no permissions listed it is true.
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /**
     * Opens the app's page in the system settings, where the user can grant what was denied for
     * good.
     */
    public static void gotoPermissionSettings(Context context) {
        // The package URI makes the settings screen open on this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns a new list, in input order, of every permission not granted.
     */
    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks for the permissions once added to the activity, answers, and removes itself.
     */
    public static class RequestFragment extends Fragment {

        /**
         * Filled by request before the fragment is added. A fragment the system made again holds
         * only default values, which is why onCreate checks mCallback for null.
         */
        List<String> mPermissions;
        boolean mConstant;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // made again by the system after a recreation: the caller is gone
                remove();
                return;
            }
            ask();
        }

        private void ask() {
            // Asks only for those still missing, so a constant re-ask leaves the granted ones out.
            List<String> denied = denied(requireContext(), mPermissions);
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // mCallback is null once the answer was given, so a late or repeated result is
            // dropped.
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // The result arrays are not read: every requested permission is checked against the
            // system again, so granted and denied together always cover mPermissions in its order.
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // quick becomes true if any denied permission shows no rationale; e.g. two denied, one
            // with a rationale and one without, gives true.
            boolean quick = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    quick = true;
                }
            }
            // Asks again only while something is denied, constant mode is on and no denial is
            // permanent, because re-asking for a permanent denial brings no dialog.
            if (!denied.isEmpty() && mConstant && !quick) {
                ask();
                return;
            }
            // The callback is cleared and the fragment removed before answering, so nothing can
            // answer twice.
            OnPermission callback = mCallback;
            mCallback = null;
            remove();
            // Both callbacks can fire for one request: e.g. with one of two granted,
            // hasPermission(granted, false) comes first, then noPermission(denied, quick). When
            // nothing was granted, hasPermission is not called.
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
        }

        private void remove() {
            // requireFragmentManager throws if the fragment is no longer attached.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
