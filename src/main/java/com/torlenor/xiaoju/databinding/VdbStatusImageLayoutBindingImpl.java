/*
 * Concrete single-image binding driven by a mask of dirty bits. The setter and invalidateAll mark
 * bits and request a rebind. On the rebind, executeBindings copies and clears the mask under the
 * lock and forwards the model to the top and bottom nested bindings when bit 2 or 3 is set. It
 * then flushes their own pending work. Change reports from the nested bindings come in through
 * onFieldChange and set bit 0 or 1.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStatusImageLayoutBindingImpl extends VdbStatusImageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root LinearLayout, 1 top include, 2 bottom include, 3 the image view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes live under root slot 0 and map to slots 1 and 2, matching the casts below.
        sIncludes.setIncludes(0, 
            new String[] {"vdb_status_top_layout", "vdb_status_bottom_layout"},
            new int[] {1, 2},
            new int[] {com.torlenor.xiaoju.R.layout.vdb_status_top_layout,
                com.torlenor.xiaoju.R.layout.vdb_status_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // The image view is found by id alone and kept in slot 3, since no expression binds it.
        sViewsWithIds.put(R.id.sdv_image, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VdbStatusImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the tree once to fill the four-entry array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbStatusImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the top binding and 1 the bottom, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) bindings[2]
            , (com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout marker tag after lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass so both nested layouts are bound even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 remains set; because executeBindings tests 0xc, this alone pushes the
                // model to both nested bindings again.
                mDirtyFlags = 0x8L;
        }
        // Cascades the invalidation so the nested views refresh as well.
        llTopLayout.invalidateAll();
        llBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own bit is set or either nested binding still waits for a rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTopLayout.hasPendingBindings()) {
            return true;
        }
        if (llBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the id this class notifies for the model; other ids yield
        // false.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.status.model.StatusInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.status.model.StatusInfo CellModel) {
        // Assigning before marking bit 2 ensures a pass that sees the bit reads the new model.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // Schedules the pass instead of running it, so consecutive setter calls share one rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so the nested bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llTopLayout.setLifecycleOwner(lifecycleOwner);
        llBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 never occur here and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTopLayout((com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLlBottomLayout((com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTopLayout(VdbStatusTopLayoutBinding LlTopLayout, int fieldId) {
        // Only fieldId 0 from the top binding sets bit 0; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLlBottomLayout(VdbStatusBottomLayoutBinding LlBottomLayout, int fieldId) {
        // The bottom binding's fieldId 0 is recorded in bit 1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so concurrent updates set new
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.status.model.StatusInfo cellModel = mCellModel;

        // For example, after invalidateAll the mask is 0x8 and 0x8 & 0xc is nonzero, so the model
        // is forwarded; a mask of 0x1 or 0x2 alone only triggers the flush below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llBottomLayout.setCellModel(cellModel);
            this.llTopLayout.setCellModel(cellModel);
        }
        // Nested bindings are executed right away so the whole item is current when this returns.
        executeBindingsOn(llTopLayout);
        executeBindingsOn(llBottomLayout);
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows the mask to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTopLayout
        flag 1 (0x2L): llBottomLayout
        flag 2 (0x4L): cellModel
        flag 3 (0x8L): null
    flag mapping end*/
}
