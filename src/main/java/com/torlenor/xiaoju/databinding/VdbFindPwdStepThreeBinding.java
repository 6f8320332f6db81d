/*
 * Declares typed references to the commit button and the PwdEditText of the
 * vdb_find_pwd_step_three layout, along with static factories that inflate or bind that layout.
 * Factories without a component pass DataBindingUtil's default component to deprecated overloads,
 * which resolve the concrete binding by layout resource.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbFindPwdStepThreeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final com.torlenor.xiaoju.account.widget.PwdEditText pwdEditText;

    /**
     * This layout has no included binding, so unlike the step-one binding the constructor only
     * stores the two views.
     */
    protected VdbFindPwdStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCommit
        , com.torlenor.xiaoju.account.widget.PwdEditText pwdEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.pwdEditText = pwdEditText;
    }

    @NonNull
    public static VdbFindPwdStepThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VdbFindPwdStepThreeBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_three, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFindPwdStepThreeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepThreeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is left unattached.
        return androidx.databinding.ViewDataBinding.<VdbFindPwdStepThreeBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_three, null, false, component);
    }
    @NonNull
    public static VdbFindPwdStepThreeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepThreeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from vdb_find_pwd_step_three.
        return (VdbFindPwdStepThreeBinding)bind(component, view, R.layout.vdb_find_pwd_step_three);
    }
}
