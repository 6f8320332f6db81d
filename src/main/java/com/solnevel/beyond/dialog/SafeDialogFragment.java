/*
 * Each override first checks the fragment's own state (already added, attached to a manager, state
 * saved) and only then calls DialogFragment's method.
 */
package com.solnevel.beyond.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment that can be shown and dismissed at any time: after the host has saved its
 * state the transaction is committed allowing state loss instead of throwing, and dismissing one
 * that is not (or no longer) shown does nothing.
 */
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Already added: a second show is ignored, so the fragment is never added twice.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // DialogFragment.show throws once the state is saved; this path adds the same fragment
            // under the same tag without that check.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // With no manager there is nothing to dismiss.
        if (getFragmentManager() == null) {
            return;
        }
        // After the state is saved a plain dismiss would throw on commit, so the state-loss
        // variant is used.
        if (isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
