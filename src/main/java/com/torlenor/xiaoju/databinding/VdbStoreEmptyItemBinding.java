/*
 * Declares the views of the empty-store item layout and the static factories that inflate or bind
 * that layout into this binding type. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated overload. That overload asks
 * ViewDataBinding to inflate or bind R.layout.vdb_store_empty_item and casts the result. The type
 * exposes only view references and no variables.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbStoreEmptyItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivEmptyPageIcon;
    @NonNull
    public final android.widget.LinearLayout llEmptyPage;
    @NonNull
    public final android.widget.TextView shopBottomTxt;
    @NonNull
    public final android.widget.TextView tvEmptyPageMessage;
    /**
     * Stores the views handed over by the subclass after mapping; the local field count goes to
     * ViewDataBinding unchanged.
     */
    protected VdbStoreEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEmptyPageIcon
        , android.widget.LinearLayout llEmptyPage
        , android.widget.TextView shopBottomTxt
        , android.widget.TextView tvEmptyPageMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyPageIcon = ivEmptyPageIcon;
        this.llEmptyPage = llEmptyPage;
        this.shopBottomTxt = shopBottomTxt;
        this.tvEmptyPageMessage = tvEmptyPageMessage;
    }

    @NonNull
    public static VdbStoreEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static VdbStoreEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((VdbStoreEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_store_empty_item, root, attachToRoot, component));
    }
    @NonNull
    public static VdbStoreEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static VdbStoreEmptyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((VdbStoreEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_store_empty_item, null, false, component));
    }
    @NonNull
    public static VdbStoreEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one, using the given
     * component.
     */
    @NonNull
    @Deprecated
    public static VdbStoreEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbStoreEmptyItemBinding)bind(component, view, R.layout.vdb_store_empty_item);
    }
}
