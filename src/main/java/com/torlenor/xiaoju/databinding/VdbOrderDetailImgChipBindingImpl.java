/*
 * Concrete image chip binding. It maps the root layout from slot 0 and the banner and video image
 * views, found by id, to slots 1 and 2. Its dirty mask is set by invalidateAll and cleared by
 * executeBindings, but no view is written in that pass. setCellModel only stores the model.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailImgChipBindingImpl extends VdbOrderDetailImgChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_detail_banner, 1);
        sViewsWithIds.put(R.id.essential_video_image_view, 2);
    }

    public VdbOrderDetailImgChipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailImgChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Only the root carried a binding tag to clear; the two image views are located by id.
        this.orderDetailImgLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, so hasPendingBindings reports true until the next executeBindings
                // clears the mask.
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
        // Only id 4 is routed to setCellModel; any other id returns false without changes.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
        // Stores the model for getCellModel only. It sets no dirty bit, sends no property change
        // and requests no rebind.
        this.mCellModel = CellModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the mask under the lock; no view reads from the cell model afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
