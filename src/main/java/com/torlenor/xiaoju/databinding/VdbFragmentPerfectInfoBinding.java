/*
 * Gives typed access to six views of one layout: a Button, two EditTexts, a RadioGroup and two
 * RadioButtons. Callers get an instance through inflate or bind, which all end in
 * ViewDataBinding.inflateInternal or bind against R.layout.vdb_fragment_perfect_info. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A subclass
 * resolves the views and passes them up through the constructor, and after that the public final
 * fields do not change for the life of the binding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

@SuppressWarnings("unchecked")
public abstract class VdbFragmentPerfectInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.RadioButton rbFemale;
    @NonNull
    public final android.widget.RadioButton rbMale;
    @NonNull
    public final android.widget.RadioGroup rgSex;

    /**
     * Parameters come in alphabetical field order, so a subclass must pass the views in this order
     * wherever they sit in the layout. Swapping the two RadioButton arguments would still compile
     * but would silently exchange rbFemale and rbMale.
     */
    protected VdbFragmentPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.EditText etName
        , android.widget.EditText etPwd
        , android.widget.RadioButton rbFemale
        , android.widget.RadioButton rbMale
        , android.widget.RadioGroup rgSex
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etName = etName;
        this.etPwd = etPwd;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
    }

    @NonNull
    public static VdbFragmentPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VdbFragmentPerfectInfoBinding>inflateInternal(inflater, R.layout.vdb_fragment_perfect_info, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the view is inflated detached, with root null and attachToRoot false,
        // so the caller attaches getRoot() itself.
        return androidx.databinding.ViewDataBinding.<VdbFragmentPerfectInfoBinding>inflateInternal(inflater, R.layout.vdb_fragment_perfect_info, null, false, component);
    }
    /**
     * This is meant for a view already inflated from this layout. It forwards with the default
     * component filled in.
     */
    public static VdbFragmentPerfectInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentPerfectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbFragmentPerfectInfoBinding)bind(component, view, R.layout.vdb_fragment_perfect_info);
    }
}
