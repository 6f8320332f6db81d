/*
 * Gives typed access to a layout whose single named view is a RecyclerView, with static factories
 * that either inflate layout vdb_default_vh_provider or bind an already inflated view. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand the layout id to ViewDataBinding. The class is abstract;
 * VdbDefaultVhProviderBindingImpl maps the views and passes the RecyclerView into the constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;

public abstract class VdbDefaultVhProviderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView defaultItem;

    protected VdbDefaultVhProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView defaultItem) {
        // _localFieldCount is the number of observable slots the base class sets up;
        // VdbDefaultVhProviderBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultItem = defaultItem;
    }

    @NonNull
    public static VdbDefaultVhProviderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for its layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VdbDefaultVhProviderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbDefaultVhProviderBinding>inflateInternal(inflater, R.layout.vdb_default_vh_provider, root, attachToRoot, component);
    }

    @NonNull
    public static VdbDefaultVhProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VdbDefaultVhProviderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, no parent layout params are applied to the inflated root.
        return ViewDataBinding.<VdbDefaultVhProviderBinding>inflateInternal(inflater, R.layout.vdb_default_vh_provider, null, false, component);
    }

    public static VdbDefaultVhProviderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbDefaultVhProviderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, going by layout id vdb_default_vh_provider, and
        // casts the result to this type.
        return (VdbDefaultVhProviderBinding)bind(component, view, R.layout.vdb_default_vh_provider);
    }
}
