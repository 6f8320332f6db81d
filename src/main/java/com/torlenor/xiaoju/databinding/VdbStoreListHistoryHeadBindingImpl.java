/*
 * Binds the store list history head layout by collecting its root FrameLayout and its address hint
 * TextView, and tracks one dirty bit. The public constructor calls mapBindings to fill a two-slot
 * view array. The private constructor assigns those views, tags the root and calls invalidateAll,
 * which sets the bit and asks for a rebind. No variable or field is bound here, so executeBindings
 * only clears the bit, and after that hasPendingBindings reports false.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStoreListHistoryHeadBindingImpl extends VdbStoreListHistoryHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id tv_address_hint goes to slot 1 of the bindings array; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.tv_address_hint, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbStoreListHistoryHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 gives the root at index 0 and the single id-mapped view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VdbStoreListHistoryHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then stores this binding on the root so that
        // a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag in use, so setting it marks the whole layout as
                // stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll and executeBindings, so the flag is read
            // consistently across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id and value are accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared under one lock, so an invalidateAll that arrives
            // afterwards sets it again and is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
