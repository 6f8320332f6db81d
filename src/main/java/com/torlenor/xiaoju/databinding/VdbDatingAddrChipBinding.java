/*
 * Declares the binding for the dating address chip layout. It holds the layout's views as public
 * final fields along with two bindable variables, a ReleaseInfo model and an IReleaseRule event
 * handler. A subclass implements both setters, which must store into mModel and mEventHandler so
 * that the getters return those values. The inflate overloads inflate
 * R.layout.vdb_dating_addr_chip, and bind wraps a view of that layout that is already inflated;
 * overloads lacking a component use DataBindingUtil's default one.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.event.IReleaseRule;
import com.torlenor.xiaoju.customer.model.ReleaseInfo;

public abstract class VdbDatingAddrChipBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addrRange;
    @NonNull
    public final TextView addrRangeTxt;
    @NonNull
    public final EditText etRemarks;
    @NonNull
    public final LinearLayout llAddressRemarks;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final SwitchButton rangeSwitchButton;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDatingMoneyArrow;
    /**
     * Written only through the subclass's setModel; null is allowed, and getModel returns whatever
     * was stored last.
     */
    @Bindable
    protected ReleaseInfo mModel;
    /**
     * Written only through the subclass's setEventHandler; null is allowed, and getEventHandler
     * returns whatever was stored last.
     */
    @Bindable
    protected IReleaseRule mEventHandler;

    /**
     * Parameters are positional, so a subclass must pass its views in exactly this order or they
     * will land in the wrong fields.
     */
    protected VdbDatingAddrChipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout addrRange, TextView addrRangeTxt,
        EditText etRemarks, LinearLayout llAddressRemarks, LinearLayout llContainer,
        SwitchButton rangeSwitchButton, RelativeLayout rlAddress, TextView tvAddress,
        TextView tvDatingMoneyArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addrRange = addrRange;
        this.addrRangeTxt = addrRangeTxt;
        this.etRemarks = etRemarks;
        this.llAddressRemarks = llAddressRemarks;
        this.llContainer = llContainer;
        this.rangeSwitchButton = rangeSwitchButton;
        this.rlAddress = rlAddress;
        this.tvAddress = tvAddress;
        this.tvDatingMoneyArrow = tvDatingMoneyArrow;
    }

    /**
     * An implementation decides when the views reflect the new model; this base class only
     * declares the setter.
     */
    public abstract void setModel(@Nullable ReleaseInfo model);

    @Nullable
    public ReleaseInfo getModel() {
        return mModel;
    }

    public abstract void setEventHandler(@Nullable IReleaseRule eventHandler);

    @Nullable
    public IReleaseRule getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return ViewDataBinding.<VdbDatingAddrChipBinding>inflateInternal(inflater, R.layout.vdb_dating_addr_chip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingAddrChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent given, the root view gets no layout params from a container and is left
        // unattached.
        return ViewDataBinding.<VdbDatingAddrChipBinding>inflateInternal(inflater, R.layout.vdb_dating_addr_chip, null, false, bindingComponent);
    }
    @NonNull
    public static VdbDatingAddrChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbDatingAddrChipBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Lookup is keyed by the vdb_dating_addr_chip layout id, so the view must come from that
        // layout for the cast to hold.
        return (VdbDatingAddrChipBinding)bind(bindingComponent, view, R.layout.vdb_dating_addr_chip);
    }
}
