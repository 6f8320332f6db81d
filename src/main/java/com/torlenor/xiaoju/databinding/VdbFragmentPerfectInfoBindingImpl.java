/*
 * Builds the binding for the six-view layout. Each view with an id gets a slot, mapBindings
 * collects the views into a seven-slot array, and the constructor reorders them into the parent's
 * alphabetical parameters. The root LinearLayout at slot 0 stays private to this class. No
 * variables are bound, so the dirty flag only tracks whether a rebind was requested, and
 * executeBindings updates no view.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbFragmentPerfectInfoBindingImpl extends VdbFragmentPerfectInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table: etName 1, rgSex 2, rbMale 3, rbFemale 4, etPwd 5 and btnSubmit
        // 6.
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.rgSex, 2);
        sViewsWithIds.put(R.id.rbMale, 3);
        sViewsWithIds.put(R.id.rbFemale, 4);
        sViewsWithIds.put(R.id.etPwd, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VdbFragmentPerfectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbFragmentPerfectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Checked against the slot table, btnSubmit reads slot 6, etName 1, etPwd 5, rbFemale 4,
        // rbMale 3 and rgSex 2. Adding a view therefore means updating the table, the array size
        // of 7 and this argument list together.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after setRootTag, so the first rebind finds this binding already registered on
        // the root.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
