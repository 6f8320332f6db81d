/*
 * Exposes the map layout as a typed binding whose only view field is a MapView from the
 * com.amap.api.maps library. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.vdb_fragment_map. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which take the component explicitly.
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
public abstract class VdbFragmentMapBinding extends ViewDataBinding {

    @NonNull
    public final com.amap.api.maps.MapView map;

    /**
     * The subclass passes in the MapView it found in the inflated hierarchy. The field is final
     * and is assigned only here.
     */
    protected VdbFragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.amap.api.maps.MapView map
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
    }

    @NonNull
    public static VdbFragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VdbFragmentMapBinding>inflateInternal(inflater, R.layout.vdb_fragment_map, root, attachToRoot, component);
    }
    @NonNull
    public static VdbFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbFragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with a null root and attachToRoot false, so the caller must add
        // binding.getRoot() to a container itself.
        return androidx.databinding.ViewDataBinding.<VdbFragmentMapBinding>inflateInternal(inflater, R.layout.vdb_fragment_map, null, false, component);
    }
    public static VdbFragmentMapBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbFragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed first, matching ViewDataBinding.bind's parameter order, and the
        // result is narrowed to this type.
        return (VdbFragmentMapBinding)bind(component, view, R.layout.vdb_fragment_map);
    }
}
