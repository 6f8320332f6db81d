/*
 * Declares the views of a store history list item, its one bindable variable (a
 * StoreHistoryCellModel), and factories that inflate or bind R.layout.vdb_store_history_item into
 * this type. The subclass implements setCellModel, and getCellModel returns whatever was last
 * stored there, which is null before the first call. The factories without a component pass
 * DataBindingUtil's default component to their deprecated overloads.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.StoreHistoryCellModel;

public abstract class VdbStoreHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHistoryIcon;
    @NonNull
    public final android.widget.TextView tvStoreAddress;
    @NonNull
    public final android.widget.TextView tvStoreDistance;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @Bindable
    protected StoreHistoryCellModel mCellModel;
    /**
     * Takes the views mapped by the subclass, in the order icon, address, distance, name.
     */
    protected VdbStoreHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHistoryIcon
        , android.widget.TextView tvStoreAddress
        , android.widget.TextView tvStoreDistance
        , android.widget.TextView tvStoreName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHistoryIcon = ivHistoryIcon;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreDistance = tvStoreDistance;
        this.tvStoreName = tvStoreName;
    }
    /**
     * An implementation has to store the model in mCellModel for getCellModel to return it.
     */
    public abstract void setCellModel(@Nullable StoreHistoryCellModel cellModel);
    @Nullable
    public StoreHistoryCellModel getCellModel() {
        return mCellModel;
    }

    @NonNull
    public static VdbStoreHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStoreHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return ((VdbStoreHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_store_history_item, root, attachToRoot, component));
    }
    @NonNull
    public static VdbStoreHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStoreHistoryItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return ((VdbStoreHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_store_history_item, null, false, component));
    }
    @NonNull
    public static VdbStoreHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbStoreHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (VdbStoreHistoryItemBinding)bind(component, view, R.layout.vdb_store_history_item);
    }
}
