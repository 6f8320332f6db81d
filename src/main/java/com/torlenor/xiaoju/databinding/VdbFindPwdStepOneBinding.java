/*
 * Declares typed references to the vdb_find_pwd_step_one layout: a commit button, the root
 * LinearLayout and an included telephone-item binding. The static factories inflate or bind that
 * layout. Overloads without a component pass DataBindingUtil's default component to deprecated
 * overloads, which look up the concrete binding by layout resource.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbFindPwdStepOneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCommit;
    @NonNull
    public final android.widget.LinearLayout flLogin;
    @NonNull
    public final com.torlenor.xiaoju.databinding.IncludeTelItemBinding telView;

    /**
     * The included telView binding arrives already built, so the constructor only stores it and
     * links it to this binding.
     */
    protected VdbFindPwdStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCommit
        , android.widget.LinearLayout flLogin
        , com.torlenor.xiaoju.databinding.IncludeTelItemBinding telView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.flLogin = flLogin;
        this.telView = telView;
        // Makes this binding the container of telView, so the included binding's rebinds are
        // coordinated with this parent instead of running on their own.
        setContainedBinding(this.telView);
    }

    @NonNull
    public static VdbFindPwdStepOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VdbFindPwdStepOneBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_one, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFindPwdStepOneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the view unattached.
        return androidx.databinding.ViewDataBinding.<VdbFindPwdStepOneBinding>inflateInternal(inflater, R.layout.vdb_find_pwd_step_one, null, false, component);
    }
    @NonNull
    public static VdbFindPwdStepOneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFindPwdStepOneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view comes from vdb_find_pwd_step_one.
        return (VdbFindPwdStepOneBinding)bind(component, view, R.layout.vdb_find_pwd_step_one);
    }
}
