/*
 * Declares the typed view handles for the category tab item layout and the static entry points
 * that inflate that layout or attach to an already inflated view. Every inflate and bind overload
 * funnels into the data binding runtime with the same layout resource, so what comes back is the
 * concrete binding the runtime builds for that layout. The overloads without a component argument
 * pass the default component from DataBindingUtil.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbItemCateTabBinding extends ViewDataBinding {

    public final View bottomView;

    public final TextView tvTab;

    /**
     * Receives views already located by the subclass, in this parameter order; the local field
     * count is the number of observable fields the subclass watches.
     */
    protected VdbItemCateTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomView, TextView tvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.tvTab = tvTab;
    }

    @NonNull
    public static VdbItemCateTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemCateTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemCateTabBinding>inflateInternal(inflater, R.layout.vdb_item_cate_tab, root, attachToRoot, component);
    }

    @NonNull
    public static VdbItemCateTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemCateTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VdbItemCateTabBinding>inflateInternal(inflater, R.layout.vdb_item_cate_tab, null, false, component);
    }

    /**
     * Wraps a view already inflated from this same layout instead of inflating a new one.
     */
    public static VdbItemCateTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbItemCateTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (VdbItemCateTabBinding)bind(component, view, R.layout.vdb_item_cate_tab);
    }
}
