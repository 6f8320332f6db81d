/*
 * Binds a store history item's name, address and distance texts to a StoreHistoryCellModel.
 * setCellModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the object lock. If either bit is
 * set, it copies the three strings from the model's StoreInfo into the text views. The icon view
 * is mapped by id only and never written.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStoreHistoryItemBindingImpl extends VdbStoreHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon needs an id mapping, in slot 4; the name, address and distance views take
        // slots 1 to 3 as expression-bound views.
        sViewsWithIds.put(R.id.iv_history_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * All bits are set at construction; the constructor's invalidateAll narrows this to 0x2 right
     * away.
     */
    private long mDirtyFlags = -1L;

    public VdbStoreHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbStoreHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the root and the three bound text views; the icon is left alone.
        this.rootLayout.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, which falls inside the 0x3 mask used in
                // executeBindings, so this alone forces every text to be rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.customer.model.StoreHistoryCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.customer.model.StoreHistoryCellModel CellModel) {
        // The model is assigned before bit 0x1 is set, so the pending pass reads the new model.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setCellModel call during the pass
        // sets a new bit and triggers another pass. With flags 0x1, 0x1 & 0x3 is nonzero and the
        // texts are refreshed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellModelDataDistance = null;
        java.lang.String cellModelDataShopName = null;
        com.torlenor.xiaoju.customer.model.StoreHistoryCellModel cellModel = mCellModel;
        java.lang.String cellModelDataAddress = null;
        com.torlenor.xiaoju.customer.common.model.StoreInfo cellModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getData is called once and kept in a local, so the three reads below see the
                // same StoreInfo.
                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                }


                // If the model or its data is null, all three strings stay null and the views show
                // no text from an earlier model.
                if (cellModelData != null) {
                    // read cellModel.data.distance
                    cellModelDataDistance = cellModelData.distance;
                    // read cellModel.data.shopName
                    cellModelDataShopName = cellModelData.shopName;
                    // read cellModel.data.address
                    cellModelDataAddress = cellModelData.address;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The address, distance and name are written straight from the StoreInfo fields with
            // no formatting in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, cellModelDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, cellModelDataDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, cellModelDataShopName);
        }
    }
}
