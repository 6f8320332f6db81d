/*
 * Concrete nine-grid binding that tracks pending work in a bit mask of dirty flags. setCellModel
 * and invalidateAll set bits and request a rebind. executeBindings later takes a snapshot of the
 * mask and clears it under the lock. When the model bit or the full-invalidate bit is set, it
 * pushes the model into the top and bottom nested bindings, then runs their pending bindings.
 * Change reports from the nested bindings arrive through onFieldChange and set bits of their own.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStatusImageGridLayoutBindingImpl extends VdbStatusImageGridLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 and 2 the included top and bottom layouts, 3
        // the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside root slot 0; top goes to slot 1 and bottom to slot 2, matching
        // the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"vdb_status_top_layout", "vdb_status_bottom_layout"},
            new int[] {1, 2},
            new int[] {com.torlenor.xiaoju.R.layout.vdb_status_top_layout,
                com.torlenor.xiaoju.R.layout.vdb_status_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is located by id and stored in slot 3.
        sViewsWithIds.put(R.id.rv_images, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VdbStatusImageGridLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-entry array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbStatusImageGridLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: localFieldId 0 is the top binding and 1 the bottom one, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) bindings[2]
            , (com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on the root view once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the nested layouts receive the initial model, which may still be
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with bit 3 alone; executeBindings tests 0xc, so this bit
                // is enough to push the model to both nested bindings again.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the nested bindings too makes a full refresh reach every view in the item.
        llTopLayout.invalidateAll();
        llBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or if either nested binding still has a rebind
            // queued.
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
        // Only variable id 4 is handled, the same id that setCellModel notifies; any other id
        // returns false so the caller knows it was ignored.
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
        // The model is stored before the bit is set, so a pass that sees bit 2 also reads the new
        // value.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls fold into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Nested bindings share the owner so any observers they hold follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llTopLayout.setLifecycleOwner(lifecycleOwner);
        llBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTopLayout((com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLlBottomLayout((com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTopLayout(VdbStatusTopLayoutBinding LlTopLayout, int fieldId) {
        // Only fieldId 0 from the top binding counts; it sets bit 0 and returns true, and any
        // other id returns false.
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
        // Same rule for the bottom binding, recorded in bit 1.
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
            // Reading and clearing in one locked step means a change made during this pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.status.model.StatusInfo cellModel = mCellModel;

        // 0xc covers bit 2 (model set) and bit 3 (invalidateAll); after setCellModel alone the
        // mask is 0x4, 0x4 & 0xc is nonzero, and both nested bindings get the model. Bits 0 or 1
        // alone skip this.
        if ((dirtyFlags & 0xcL) != 0) {
            this.llBottomLayout.setCellModel(cellModel);
            this.llTopLayout.setCellModel(cellModel);
        }
        // Flushes each nested binding's pending work now, so the whole item is current when this
        // pass returns.
        executeBindingsOn(llTopLayout);
        executeBindingsOn(llBottomLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTopLayout
        flag 1 (0x2L): llBottomLayout
        flag 2 (0x4L): cellModel
        flag 3 (0x8L): null
    flag mapping end*/
}
