/*
 * Concrete binding for vdb_verify_item_users. It places the root RelativeLayout in slot 0 and the
 * grid, found by id, in slot 1. It accepts the detailUser variable, but no view is written from
 * that variable. setDetailUser stores the value without marking anything dirty, and
 * executeBindings only takes and clears the flags.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbVerifyItemUsersBindingImpl extends VdbVerifyItemUsersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The grid is located by id into slot 1, which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.verify_users_grid, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbVerifyItemUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VdbVerifyItemUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and replaces the all-ones initial value when
                // the constructor calls this method.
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
        // Id 3 is the only variable id accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setDetailUser((com.torlenor.xiaoju.order.model.OrderDetailUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailUser(@Nullable com.torlenor.xiaoju.order.model.OrderDetailUser DetailUser) {
        // Only stores the value. It sets no flag and requests no rebind, so hasPendingBindings is
        // unaffected.
        this.mDetailUser = DetailUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings return false once the pass
        // has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
