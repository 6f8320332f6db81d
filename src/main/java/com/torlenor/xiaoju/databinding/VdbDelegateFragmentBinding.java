/*
 * Declares the typed view fields and bindable variables for the delegate fragment layout, with
 * static factories that inflate vdb_delegate_fragment or bind a view that is already inflated. The
 * constructor stores every view it is given and registers each of the six chip bindings with
 * setContainedBinding. Four variables back the getters here: the event handler, OrderAgainUser,
 * SpeedyData and the release model. Their setters are abstract and left to a subclass. As in the
 * other binding classes, the overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.torlenor.xiaoju.customer.model.SpeedyData;
import com.torlenor.xiaoju.order.model.OrderAgainUser;

public abstract class VdbDelegateFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceTxt;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout defaultPayLayout;
    @NonNull
    public final ScrollView delegateScroll;
    @NonNull
    public final RecyclerView delegateUsersGrid;
    @NonNull
    public final View line;
    @NonNull
    public final View lineFour;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView orderDelegateConfirm;
    @NonNull
    public final TextView orderDelegatePayValue;
    /**
     * Each Vdb...ChipBinding field is a nested binding rather than a plain view; its views and
     * variables are reached through that binding.
     */
    @NonNull
    public final VdbDatingAddrChipBinding vdbAddrChip;
    @NonNull
    public final VdbDatingPriceChipBinding vdbPriceChip;
    @NonNull
    public final VdbDatingThemeContentChipBinding vdbThemeChip;
    @NonNull
    public final VdbDatingThemeChipBinding vdbThemeChipTitle;
    @NonNull
    public final VdbDatingTimeChipBinding vdbTimeChip;
    @NonNull
    public final VdbDatingVideoPriceChipBinding vdbVideoPriceChip;
    /**
     * These protected fields back the getters below; they stay null until something assigns them,
     * and the getters return them as they are.
     */
    @Bindable
    protected IReleaseRule mEventHandler;
    @Bindable
    protected OrderAgainUser mOrderAgainUser;
    @Bindable
    protected SpeedyData mSpeedyData;
    @Bindable
    protected ReleaseInfo mModel;

    protected VdbDelegateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView balanceTxt, RelativeLayout bottomLayout, RelativeLayout defaultPayLayout,
        ScrollView delegateScroll, RecyclerView delegateUsersGrid, View line, View lineFour,
        View lineOne, View lineThree, View lineTwo, LinearLayout llContainer,
        TextView orderDelegateConfirm, TextView orderDelegatePayValue,
        VdbDatingAddrChipBinding vdbAddrChip, VdbDatingPriceChipBinding vdbPriceChip,
        VdbDatingThemeContentChipBinding vdbThemeChip, VdbDatingThemeChipBinding vdbThemeChipTitle,
        VdbDatingTimeChipBinding vdbTimeChip, VdbDatingVideoPriceChipBinding vdbVideoPriceChip) {
        // _localFieldCount sets how many observable slots the base class keeps for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceTxt = balanceTxt;
        this.bottomLayout = bottomLayout;
        this.defaultPayLayout = defaultPayLayout;
        this.delegateScroll = delegateScroll;
        this.delegateUsersGrid = delegateUsersGrid;
        this.line = line;
        this.lineFour = lineFour;
        this.lineOne = lineOne;
        this.lineThree = lineThree;
        this.lineTwo = lineTwo;
        this.llContainer = llContainer;
        this.orderDelegateConfirm = orderDelegateConfirm;
        this.orderDelegatePayValue = orderDelegatePayValue;
        this.vdbAddrChip = vdbAddrChip;
        // setContainedBinding makes each chip binding forward its rebind requests to this binding,
        // so all the chips are driven from this binding's rebind cycle.
        setContainedBinding(this.vdbAddrChip);
        this.vdbPriceChip = vdbPriceChip;
        setContainedBinding(this.vdbPriceChip);
        this.vdbThemeChip = vdbThemeChip;
        setContainedBinding(this.vdbThemeChip);
        this.vdbThemeChipTitle = vdbThemeChipTitle;
        setContainedBinding(this.vdbThemeChipTitle);
        this.vdbTimeChip = vdbTimeChip;
        setContainedBinding(this.vdbTimeChip);
        this.vdbVideoPriceChip = vdbVideoPriceChip;
        setContainedBinding(this.vdbVideoPriceChip);
    }

    /**
     * Abstract: a subclass decides how storing the handler leads to a rebind, and getEventHandler
     * returns whatever is in mEventHandler.
     */
    public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);

    @Nullable
    public IReleaseRule getEventHandler() {
        return mEventHandler;
    }

    public abstract void setOrderAgainUser(@Nullable OrderAgainUser orderAgainUser);

    @Nullable
    public OrderAgainUser getOrderAgainUser() {
        return mOrderAgainUser;
    }

    public abstract void setSpeedyData(@Nullable SpeedyData speedyData);

    @Nullable
    public SpeedyData getSpeedyData() {
        return mSpeedyData;
    }

    /**
     * Like the other three setters, this one is abstract; getModel only reads mModel and never
     * triggers binding.
     */
    public abstract void setModel(@Nullable ReleaseInfo model);

    @Nullable
    public ReleaseInfo getModel() {
        return mModel;
    }

    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only to size the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates vdb_delegate_fragment and returns the binding built for it as
        // this type.
        return ViewDataBinding.<VdbDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_delegate_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VdbDelegateFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root without parent layout
        // params; the caller attaches it.
        return ViewDataBinding.<VdbDelegateFragmentBinding>inflateInternal(inflater, R.layout.vdb_delegate_fragment, null, false, component);
    }

    public static VdbDelegateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbDelegateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, going by layout id vdb_delegate_fragment, and
        // casts the result to this type.
        return (VdbDelegateFragmentBinding)bind(component, view, R.layout.vdb_delegate_fragment);
    }
}
