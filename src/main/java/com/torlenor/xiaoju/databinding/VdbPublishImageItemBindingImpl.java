/*
 * Concrete binding for the publish image item layout. One pass over the inflated tree fills a
 * six-slot array: the root RelativeLayout goes in slot 0 and the five id-bearing views go in slots
 * 1 to 5. The constructor casts those views and hands them to the base class. The layout has no
 * variables, so a rebind only resets the dirty flags.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;

public class VdbPublishImageItemBindingImpl extends VdbPublishImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this map, not the base constructor's parameter order. For example,
        // the delete view is slot 5, yet it is the third view passed up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 1);
        sViewsWithIds.put(R.id.iv_add_image, 2);
        sViewsWithIds.put(R.id.sdv_view, 3);
        sViewsWithIds.put(R.id.tv_img_desc, 4);
        sViewsWithIds.put(R.id.iv_deleted_view, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbPublishImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbPublishImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single end flag and schedules a first rebind, so hasPendingBindings reports
        // true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id, because there is nothing to set.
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
            // Reads and clears the flags under the lock; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): end
        flag mapping end*/
}
