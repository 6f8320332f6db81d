/*
 * Abstract binding for the vdb_service_wish_search layout. It exposes the layout's six views as
 * public final fields and holds a ServiceSearchItem as the bindable cellModel. The static inflate
 * and bind methods create or attach an instance through ViewDataBinding, using DataBindingUtil's
 * default component unless one is passed in. The concrete subclass supplies setCellModel and the
 * actual view updates.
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
import com.torlenor.xiaoju.customer.model.ServiceSearchItem;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbServiceWishSearchBinding extends ViewDataBinding {
    @NonNull
    public final HeadView sdvSearchAvatar;
    @NonNull
    public final RelativeLayout searchItem;
    @NonNull
    public final TextView searchWish;
    @NonNull
    public final TextView tvSearchAddress;
    @NonNull
    public final TextView tvSearchName;
    @NonNull
    public final AgeSexView tvSearchSexAge;
    /**
     * Read back by getCellModel; it is written only through the subclass's setCellModel, which
     * also schedules a rebind.
     */
    @Bindable
    protected ServiceSearchItem mCellModel;

    /**
     * The subclass constructor supplies these views after mapBindings has located them in the
     * inflated layout.
     */
    protected VdbServiceWishSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadView sdvSearchAvatar, RelativeLayout searchItem, TextView searchWish, TextView tvSearchAddress, TextView tvSearchName, 
        AgeSexView tvSearchSexAge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdvSearchAvatar = sdvSearchAvatar;
        this.searchItem = searchItem;
        this.searchWish = searchWish;
        this.tvSearchAddress = tvSearchAddress;
        this.tvSearchName = tvSearchName;
        this.tvSearchSexAge = tvSearchSexAge;
    }
    public abstract void setCellModel(@Nullable ServiceSearchItem cellModel);
    @Nullable
    public ServiceSearchItem getCellModel() {
        return mCellModel;
    }

    /**
     * When attachToRoot is true the inflated row is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static VdbServiceWishSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServiceWishSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VdbServiceWishSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_service_wish_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VdbServiceWishSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServiceWishSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root view gets no layout parameters from a
        // container.
        return (VdbServiceWishSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_service_wish_search, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from vdb_service_wish_search instead of
     * inflating a new one.
     */
    public static VdbServiceWishSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbServiceWishSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (VdbServiceWishSearchBinding)bind(bindingComponent, view, R.layout.vdb_service_wish_search);
    }
}
