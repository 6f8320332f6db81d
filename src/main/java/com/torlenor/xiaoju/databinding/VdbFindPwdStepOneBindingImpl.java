/*
 * Implements the step-one binding. Its only observed object is the included telView binding, and
 * it declares no variables. The constructor maps three slots, passes the button, the root layout
 * and the include to the superclass, and marks everything dirty. Invalidation, pending checks and
 * lifecycle owners are forwarded to telView. Each executeBindings pass clears this binding's flags
 * and then runs telView's pending bindings.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VdbFindPwdStepOneBindingImpl extends VdbFindPwdStepOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include belongs to the root view in slot 0 and fills slot 1, which the constructor
        // casts to IncludeTelItemBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_tel_item"},
            new int[] {1},
            new int[] {com.torlenor.xiaoju.R.layout.include_tel_item});
        // btn_commit takes slot 2, which the constructor passes as the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.btn_commit, 2);
    }

    public VdbFindPwdStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbFindPwdStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single observed slot 0, which onFieldChange maps to
        // telView.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.torlenor.xiaoju.databinding.IncludeTelItemBinding) bindings[1]
            );
        // The root LinearLayout doubles as flLogin, so clearing its tag clears the root's marker.
        this.flLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. telView is invalidated as well because it keeps its
                // own dirty state.
                mDirtyFlags = 0x2L;
        }
        telView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include alone is enough to report this binding as pending.
        if (telView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, and the method returns true for any id without storing
            // anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner as this binding.
        telView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTelView((com.torlenor.xiaoju.databinding.IncludeTelItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTelView(com.torlenor.xiaoju.databinding.IncludeTelItemBinding TelView, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1. Any other field id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs telView's own bindings only if it has something pending.
        executeBindingsOn(telView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): telView
        flag 1 (0x2L): null
    flag mapping end*/
}
