/*
 * Declares the typed binding for the vdb_dating_theme_content_chip layout: eight view fields and
 * the ReleaseInfo and IReleaseRule variables. The setters are abstract and left to a subclass,
 * while the getters return the protected fields. The static inflate and bind methods build or
 * attach the binding through ViewDataBinding, using the default component unless one is passed in.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

public abstract class VdbDatingThemeContentChipBinding extends ViewDataBinding {

    /**
     * The variables are held here for the getters. Only subclass setters write them.
     */
    @Bindable
    protected IReleaseRule mEventHandler;
    @Bindable
    protected ReleaseInfo mModel;

    /**
     * The eight views are final and assigned once from the located views. The two EditText fields
     * and themeDesTxt are the ones a subclass can fill from the model.
     */
    @NonNull
    public final TextView themeContentDesCount;

    @NonNull
    public final EditText themeDesEditTxt;

    @NonNull
    public final TextView themeDesTxt;

    @NonNull
    public final ImageView themeEditIcon;

    @NonNull
    public final RecyclerView themeImgs;

    @NonNull
    public final RelativeLayout themeLayout;

    @NonNull
    public final EditText themeTitleEditTxt;

    @NonNull
    public final View vWantLine;

    /**
     * The constructor only stores the view references in order. Locating and casting the views is
     * the caller's job.
     */
    protected VdbDatingThemeContentChipBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, TextView themeContentDesCount, EditText themeDesEditTxt,
            TextView themeDesTxt, ImageView themeEditIcon, RecyclerView themeImgs,
            RelativeLayout themeLayout, EditText themeTitleEditTxt, View vWantLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeContentDesCount = themeContentDesCount;
        this.themeDesEditTxt = themeDesEditTxt;
        this.themeDesTxt = themeDesTxt;
        this.themeEditIcon = themeEditIcon;
        this.themeImgs = themeImgs;
        this.themeLayout = themeLayout;
        this.themeTitleEditTxt = themeTitleEditTxt;
        this.vWantLine = vWantLine;
    }

    public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);
    @Nullable
    public IReleaseRule getEventHandler() {
        return mEventHandler;
    }

    public abstract void setModel(@Nullable ReleaseInfo model);
    @Nullable
    public ReleaseInfo getModel() {
        return mModel;
    }

    @NonNull
    public static VdbDatingThemeContentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeContentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.vdb_dating_theme_content_chip into root, or only
        // measures it against root when attachToRoot is false.
        return ViewDataBinding.<VdbDatingThemeContentChipBinding>inflateInternal(inflater, R.layout.vdb_dating_theme_content_chip, root, attachToRoot, component);
    }
    @NonNull
    public static VdbDatingThemeContentChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeContentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the result is the unattached root view of the layout.
        return ViewDataBinding.<VdbDatingThemeContentChipBinding>inflateInternal(inflater, R.layout.vdb_dating_theme_content_chip, null, false, component);
    }
    @NonNull
    public static VdbDatingThemeContentChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingThemeContentChipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from vdb_dating_theme_content_chip.
        return (VdbDatingThemeContentChipBinding)bind(component, view, R.layout.vdb_dating_theme_content_chip);
    }
}
