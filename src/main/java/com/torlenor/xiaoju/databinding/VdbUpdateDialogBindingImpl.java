/*
 * Binds the update dialog layout by mapping its root FrameLayout and six id-bearing views into an
 * array, and by tracking one dirty bit. The public constructor fills a seven-slot array with
 * mapBindings. The private constructor hands the views to the superclass, clears and sets the root
 * tag, and calls invalidateAll, which sets the bit and requests a rebind. No variable or field is
 * bound, so executeBindings only clears the bit, and hasPendingBindings then reports false.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbUpdateDialogBindingImpl extends VdbUpdateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.gif_free_icon, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.progress_txt, 4);
        sViewsWithIds.put(R.id.divider, 5);
        // Each id gets its own slot, and the superclass call below reads the views back by slot:
        // for example, tv_title comes from slot 1 and tv_cancel from slot 6.
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbUpdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root FrameLayout at index 0 and the six id-mapped views at indices 1
        // through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbUpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries are picked out to match the superclass's alphabetical parameter order, so
        // the divider from slot 5 comes first and the title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding defines, so one assignment marks
                // everything as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the initial all-ones value would also count if
            // invalidateAll had not narrowed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept: every id and value is accepted and reported as set.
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
            // Swapping the value out under the lock keeps a concurrent invalidateAll from being
            // overwritten once the clear has happened.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
