/*
 * Declares the view field and the factory methods for the vdb_fragment_servicer_tags layout, whose
 * only referenced view is a RecyclerView. Every inflate overload ends in inflateInternal with that
 * layout id, and the bind overloads wrap a view that was already inflated. The overloads without a
 * component argument pass in DataBindingUtil's default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public abstract class VdbFragmentServicerTagsBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from the mapped view array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected VdbFragmentServicerTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    //initialization
    @NonNull
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both routes yield the
        // same binding type.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null when attachToRoot is false; with attachToRoot true the new tree is
        // added under root.
        return androidx.databinding.ViewDataBinding.<VdbFragmentServicerTagsBinding>inflateInternal(inflater, R.layout.vdb_fragment_servicer_tags, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentServicerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<VdbFragmentServicerTagsBinding>inflateInternal(inflater, R.layout.vdb_fragment_servicer_tags, null, false, component);
    }
    public static VdbFragmentServicerTagsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentServicerTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding for the view; the cast narrows the result to
        // this abstract type.
        return (VdbFragmentServicerTagsBinding)bind(component, view, R.layout.vdb_fragment_servicer_tags);
    }
}
