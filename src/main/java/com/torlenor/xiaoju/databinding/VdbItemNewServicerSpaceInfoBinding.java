/*
 * Declares the comment-title view handle and the bound ServicerSpaceInfo for the servicer space
 * info item layout, with static inflate and bind entry points. The concrete subclass keeps the
 * value passed to setInfo in mInfo and uses it on the next binding pass; getInfo returns that
 * stored value, null before any call. Every inflate and bind overload targets the same layout
 * resource, and those without a component argument use DataBindingUtil's default.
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

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;

public abstract class VdbItemNewServicerSpaceInfoBinding extends ViewDataBinding {

    public final TextView tvCommentTitle;

    @Bindable
    protected ServicerSpaceInfo mInfo;

    protected VdbItemNewServicerSpaceInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvCommentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommentTitle = tvCommentTitle;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind; null is accepted.
     */
    public abstract void setInfo(@Nullable ServicerSpaceInfo info);

    @Nullable
    public ServicerSpaceInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbItemNewServicerSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceInfoBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space_info, root, attachToRoot, component);
    }

    @NonNull
    public static VdbItemNewServicerSpaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceInfoBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space_info, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout instead of inflating a new one.
     */
    public static VdbItemNewServicerSpaceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbItemNewServicerSpaceInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (VdbItemNewServicerSpaceInfoBinding)bind(component, view, R.layout.vdb_item_new_servicer_space_info);
    }
}
