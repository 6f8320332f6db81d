/*
 * Declares the view handles and the bound UserInfo for the servicer space item layout, plus static
 * inflate and bind entry points. Callers inflate or bind through these statics, then pass a
 * UserInfo to setInfo; the concrete subclass stores it in mInfo and copies its fields into the
 * views on the next binding pass. getInfo only returns what was last stored, null before the first
 * setInfo. All inflate and bind overloads resolve to the same layout resource, and those without a
 * component use DataBindingUtil's default.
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
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;

public abstract class VdbItemNewServicerSpaceBinding extends ViewDataBinding {

    public final ImageView ivIdAuth;

    public final RelativeLayout llDelar;

    public final LinearLayout llInfo;

    public final LinearLayout llInfoView;

    public final SimpleDraweeView sdvHeader;

    public final TextView tvBiography;

    public final TextView tvCommentTitle;

    public final TextView tvConstellation;

    public final TextView tvDistance;

    @Bindable
    protected UserInfo mInfo;

    public final TextView tvHeight;

    public final TextView tvJob;

    public final TextView tvName;

    public final AgeSexView tvSexAge;

    public final TextView tvWeight;

    /**
     * Views arrive in the parameter order shown; the subclass picks each one from its bindings
     * slot, so any reorder here must match that constructor call.
     */
    protected VdbItemNewServicerSpaceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivIdAuth, RelativeLayout llDelar, LinearLayout llInfo,
        LinearLayout llInfoView, SimpleDraweeView sdvHeader, TextView tvBiography,
        TextView tvCommentTitle, TextView tvConstellation, TextView tvDistance, TextView tvHeight,
        TextView tvJob, TextView tvName, AgeSexView tvSexAge, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIdAuth = ivIdAuth;
        this.llDelar = llDelar;
        this.llInfo = llInfo;
        this.llInfoView = llInfoView;
        this.sdvHeader = sdvHeader;
        this.tvBiography = tvBiography;
        this.tvCommentTitle = tvCommentTitle;
        this.tvConstellation = tvConstellation;
        this.tvDistance = tvDistance;
        this.tvHeight = tvHeight;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvSexAge = tvSexAge;
        this.tvWeight = tvWeight;
    }

    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind; null is allowed and
     * leaves the views showing empty defaults.
     */
    public abstract void setInfo(@Nullable UserInfo info);

    @Nullable
    public UserInfo getInfo() {
        return mInfo;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the new view is not
     * added to it.
     */
    @NonNull
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space, root, attachToRoot, component);
    }

    @NonNull
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VdbItemNewServicerSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VdbItemNewServicerSpaceBinding>inflateInternal(inflater, R.layout.vdb_item_new_servicer_space, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static VdbItemNewServicerSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VdbItemNewServicerSpaceBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (VdbItemNewServicerSpaceBinding)bind(component, view, R.layout.vdb_item_new_servicer_space);
    }
}
