/*
 * Declares the skill image and name view handles and a bound SkillDetails for the skill item
 * layout, with static inflate and bind entry points. getInfo returns mInfo as last written, which
 * is null until something assigns it. All inflate and bind overloads use the same layout resource;
 * those without a component argument pass DataBindingUtil's default.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SkillDetails;

public abstract class VdbItemSkillBinding extends ViewDataBinding {

    public final SimpleDraweeView sdvSkill;

    @Bindable
    protected SkillDetails mInfo;

    public final TextView tvName;

    /**
     * Receives views already located by the subclass, in this parameter order.
     */
    protected VdbItemSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView sdvSkill, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvSkill = sdvSkill;
        this.tvName = tvName;
    }

    /**
     * Declared abstract, so storing the value is left to the concrete binding; the annotation
     * allows null.
     */
    public abstract void setInfo(@Nullable SkillDetails info);

    @Nullable
    public SkillDetails getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemSkillBinding>inflateInternal(inflater, R.layout.vdb_item_skill, root, attachToRoot, component);
    }

    @NonNull
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemSkillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VdbItemSkillBinding>inflateInternal(inflater, R.layout.vdb_item_skill, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout rather than inflating a new one.
     */
    public static VdbItemSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbItemSkillBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbItemSkillBinding)bind(component, view, R.layout.vdb_item_skill);
    }
}
