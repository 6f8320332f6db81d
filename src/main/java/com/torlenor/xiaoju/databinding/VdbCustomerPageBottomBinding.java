/*
 * Declares the binding for the customer page bottom layout. Public final fields hold each view,
 * and a bindable info field holds the ServicerSpaceInfo the views display. The static inflate
 * methods inflate R.layout.vdb_customer_page_bottom and return its binding, while bind attaches a
 * binding to a view that is already inflated. Overloads without a component delegate with
 * DataBindingUtil's default component. A subclass supplies setInfo and passes the views to the
 * constructor in a fixed order that it must match exactly.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbCustomerPageBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIdAuth;
    @NonNull
    public final SimpleDraweeView ivXunzhang;
    @NonNull
    public final RelativeLayout llDelar;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RelativeLayout llInfoView;
    @NonNull
    public final SimpleDraweeView sdvHeader;
    @NonNull
    public final TagFlowLayout tagImpressionFlowlayout;
    @NonNull
    public final TextView tvBiography;
    @NonNull
    public final TextView tvCoachDelay;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvDeclarTitle;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvImpressionContent;
    @NonNull
    public final TextView tvImpressionDesc;
    @NonNull
    public final TextView tvImpressionTitle;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvServiceCity;
    @NonNull
    public final AgeSexView tvSexAge;
    @NonNull
    public final TextView tvWeight;
    /**
     * Written only through the subclass's setInfo; null is allowed, and getInfo returns whatever
     * value was stored last.
     */
    @Bindable
    protected ServicerSpaceInfo mInfo;

    /**
     * Parameters are positional: a subclass passes views cast from its mapped array in exactly
     * this order, so reordering them here without changing the caller assigns views to the wrong
     * fields. _localFieldCount goes to ViewDataBinding, which uses it to size its observable-field
     * tracking.
     */
    protected VdbCustomerPageBottomBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivIdAuth, SimpleDraweeView ivXunzhang,
        RelativeLayout llDelar, LinearLayout llInfo, RelativeLayout llInfoView,
        SimpleDraweeView sdvHeader, TagFlowLayout tagImpressionFlowlayout,
        TextView tvBiography, TextView tvCoachDelay, TextView tvConstellation,
        TextView tvDeclarTitle, TextView tvDistance, TextView tvHeight,
        TextView tvImpressionContent, TextView tvImpressionDesc,
        TextView tvImpressionTitle, TextView tvJob, TextView tvName,
        TextView tvServiceCity, AgeSexView tvSexAge, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIdAuth = ivIdAuth;
        this.ivXunzhang = ivXunzhang;
        this.llDelar = llDelar;
        this.llInfo = llInfo;
        this.llInfoView = llInfoView;
        this.sdvHeader = sdvHeader;
        this.tagImpressionFlowlayout = tagImpressionFlowlayout;
        this.tvBiography = tvBiography;
        this.tvCoachDelay = tvCoachDelay;
        this.tvConstellation = tvConstellation;
        this.tvDeclarTitle = tvDeclarTitle;
        this.tvDistance = tvDistance;
        this.tvHeight = tvHeight;
        this.tvImpressionContent = tvImpressionContent;
        this.tvImpressionDesc = tvImpressionDesc;
        this.tvImpressionTitle = tvImpressionTitle;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvServiceCity = tvServiceCity;
        this.tvSexAge = tvSexAge;
        this.tvWeight = tvWeight;
    }

    /**
     * An implementation stores the value, marks the binding dirty and schedules a rebind, so the
     * views change on the next executeBindings pass and not during this call.
     */
    public abstract void setInfo(@Nullable ServicerSpaceInfo info);

    @Nullable
    public ServicerSpaceInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return ViewDataBinding.<VdbCustomerPageBottomBinding>inflateInternal(inflater, R.layout.vdb_customer_page_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that takes no parent, so the returned root view is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCustomerPageBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent given, the root view gets no layout params from a container and is left
        // unattached.
        return ViewDataBinding.<VdbCustomerPageBottomBinding>inflateInternal(inflater, R.layout.vdb_customer_page_bottom, null, false, bindingComponent);
    }
    @NonNull
    public static VdbCustomerPageBottomBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbCustomerPageBottomBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Lookup is keyed by the vdb_customer_page_bottom layout id, so the view must come from
        // that layout for the cast to hold.
        return (VdbCustomerPageBottomBinding)bind(bindingComponent, view, R.layout.vdb_customer_page_bottom);
    }
}
