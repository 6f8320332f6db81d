/*
 * Declares the typed binding for the vdb_dating_time_chip layout: the RelativeLayout rlTime, two
 * text views, and the ReleaseInfo and IReleaseRule variables. The setters are abstract, so a
 * subclass stores the values and updates the views. The static inflate and bind methods create the
 * binding from R.layout.vdb_dating_time_chip or attach it to a view already built from that
 * layout.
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

import com.torlenor.xiaoju.R;

public abstract class VdbDatingTimeChipBinding extends ViewDataBinding {

    /**
     * The model and handler are protected so the subclass setters can write them. The getters here
     * only read them.
     */
    @Bindable
    protected com.torlenor.xiaoju.customer.event.IReleaseRule mEventHandler;
    @Bindable
    protected com.torlenor.xiaoju.customer.model.ReleaseInfo mModel;

    /**
     * The three views are final and assigned once by the constructor from the views located in the
     * layout.
     */
    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final TextView tvDatingMoneyArrow;

    @NonNull
    public final TextView tvTime;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected VdbDatingTimeChipBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, RelativeLayout rlTime, TextView tvDatingMoneyArrow,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTime = rlTime;
        this.tvDatingMoneyArrow = tvDatingMoneyArrow;
        this.tvTime = tvTime;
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

    @NonNull
    public static VdbDatingTimeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is used. attachToRoot controls whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingTimeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the time chip layout and returns the binding instance created
        // for it.
        return ViewDataBinding.<VdbDatingTimeChipBinding>inflateInternal(inflater, R.layout.vdb_dating_time_chip, root, attachToRoot, component);
    }
    @NonNull
    public static VdbDatingTimeChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingTimeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned binding's root is a detached view.
        return ViewDataBinding.<VdbDatingTimeChipBinding>inflateInternal(inflater, R.layout.vdb_dating_time_chip, null, false, component);
    }
    @NonNull
    public static VdbDatingTimeChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingTimeChipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from vdb_dating_time_chip.
        return (VdbDatingTimeChipBinding)bind(component, view, R.layout.vdb_dating_time_chip);
    }
}
