/*
 * Concrete binding for the chip item: it resolves five views into an array once, hands them to the
 * abstract parent, and keeps one dirty bit. invalidateAll sets that bit and requests a rebind.
 * executeBindings takes and zeroes the flags under the object lock, and hasPendingBindings reports
 * whether any bit is still set.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyChipItemBindingImpl extends VdbSpeedyChipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, the root, is found by its
        // tag rather than an id, so it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sayhi, 1);
        sViewsWithIds.put(R.id.grab_order_txt, 2);
        sViewsWithIds.put(R.id.grabbed_order_txt, 3);
        sViewsWithIds.put(R.id.grab_order_lock_txt, 4);
    }

    public VdbSpeedyChipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the tag-located root plus the four id-mapped views, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyChipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // The root's lookup tag is cleared once the array is built, then setRootTag associates
        // this binding with the root view.
        this.grabButtonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value, leaving 0x1 as the only
                // pending bit.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
        flag 0 (0x1L): null
    flag mapping end*/
}
