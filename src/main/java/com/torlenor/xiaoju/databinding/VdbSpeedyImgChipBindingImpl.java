/*
 * Concrete binding for the image chip. The constructor locates the root and two id-mapped views,
 * hands them to the parent and marks the whole binding dirty. Two flag bits exist, bit 0 for
 * cellModel and bit 1 for a full refresh. executeBindings only takes and clears them under the
 * lock and reads no field of the model. setCellModel stores the model without setting a bit or
 * requesting a rebind, so a model pushed here schedules no pass of its own.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyImgChipBindingImpl extends VdbSpeedyImgChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the SimpleDraweeView and slot 2 the ImageView; slot 0 is the root, located
        // by tag.
        sViewsWithIds.put(R.id.sdv_detail_banner, 1);
        sViewsWithIds.put(R.id.grab_video_essential_view, 2);
    }

    public VdbSpeedyImgChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three array slots: root, banner view and video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyImgChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Clears the root's lookup tag once the array exists; setRootTag then ties this binding to
        // the root view.
        this.grabImgLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it replaces the all-ones start value, so
                // it is the only pending bit.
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
        // Starts as handled and becomes false for any id other than 4, so the caller learns the
        // variable was not taken.
        boolean variableSet = true;
        // 4: cellModel
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
        this.mCellModel = CellModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
