/*
 * Declares the typed binding for the vdb_dating_theme_chip layout: four view fields, the
 * ReleaseInfo model and the IReleaseRule handler. The setters are abstract, and a subclass stores
 * the values and refreshes the views. The static inflate and bind methods create an instance from
 * the layout resource or attach one to a view already inflated from it.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public abstract class VdbDatingThemeChipBinding extends ViewDataBinding {

    /**
     * The model and handler are kept here so the getters below can return them. Only the subclass
     * setters assign them.
     */
    @Bindable
    protected com.torlenor.xiaoju.customer.event.IReleaseRule mEventHandler;
    @Bindable
    protected com.torlenor.xiaoju.customer.model.ReleaseInfo mModel;

    /**
     * The four views are final and set once by the constructor from the views located in the
     * inflated layout.
     */
    @NonNull
    public final RelativeLayout rlDatingTheme;

    @NonNull
    public final SimpleDraweeView sdvFirstOrderFree;

    @NonNull
    public final TextView tvDatingMoneyArrow;

    @NonNull
    public final TextView tvTheme;

    /**
     * _localFieldCount is the number of observable local fields that the subclass registers for
     * change callbacks.
     */
    protected VdbDatingThemeChipBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, RelativeLayout rlDatingTheme, SimpleDraweeView sdvFirstOrderFree,
            TextView tvDatingMoneyArrow, TextView tvTheme) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDatingTheme = rlDatingTheme;
        this.sdvFirstOrderFree = sdvFirstOrderFree;
        this.tvDatingMoneyArrow = tvDatingMoneyArrow;
        this.tvTheme = tvTheme;
    }

    public abstract void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler);
    @Nullable
    public com.torlenor.xiaoju.customer.event.IReleaseRule getEventHandler() {
        return mEventHandler;
    }

    public abstract void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo model);
    @Nullable
    public com.torlenor.xiaoju.customer.model.ReleaseInfo getModel() {
        return mModel;
    }

    /**
     * This uses the default binding component. attachToRoot decides whether the inflated layout is
     * added to root or only takes its layout parameters.
     */
    @NonNull
    public static VdbDatingThemeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.vdb_dating_theme_chip and returns the binding instance
        // created for that layout.
        return ViewDataBinding.<VdbDatingThemeChipBinding>inflateInternal(inflater, R.layout.vdb_dating_theme_chip, root, attachToRoot, component);
    }
    @NonNull
    public static VdbDatingThemeChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the layout's own root view is returned
        // unattached.
        return ViewDataBinding.<VdbDatingThemeChipBinding>inflateInternal(inflater, R.layout.vdb_dating_theme_chip, null, false, component);
    }
    @NonNull
    public static VdbDatingThemeChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeChipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from vdb_dating_theme_chip.
        return (VdbDatingThemeChipBinding)bind(component, view, R.layout.vdb_dating_theme_chip);
    }
}
