/*
 * Fills the fourteen view fields of VdbBuyMedalConfirmDialogBinding from a fifteen-slot array
 * built by mapBindings, and keeps slot 0 as the root LinearLayout. The layout has no variables or
 * expressions. Construction ends with invalidateAll, which sets flag 0 and requests a rebind.
 * executeBindings only clears the flags, so hasPendingBindings turns false once it has run.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbBuyMedalConfirmDialogBindingImpl extends VdbBuyMedalConfirmDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 are assigned here, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.ll_medal_permission, 3);
        sViewsWithIds.put(R.id.sdv_icon01, 4);
        sViewsWithIds.put(R.id.tv_permission01, 5);
        sViewsWithIds.put(R.id.ll_medal_permission02, 6);
        sViewsWithIds.put(R.id.sdv_icon02, 7);
        sViewsWithIds.put(R.id.tv_permission02, 8);
        sViewsWithIds.put(R.id.ll_medal_permission03, 9);
        sViewsWithIds.put(R.id.sdv_icon03, 10);
        sViewsWithIds.put(R.id.tv_permission03, 11);
        sViewsWithIds.put(R.id.tv_look_permission, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
        sViewsWithIds.put(R.id.tv_cancel, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VdbBuyMedalConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 is fourteen ID slots plus the root; it must stay above the highest slot
        // number, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VdbBuyMedalConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass's alphabetical parameter order, not in slot
        // order. For example, tvCancel receives bindings[14], while tvTitle, the last parameter,
        // receives bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping and then replaced by setRootTag with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones starting value of mDirtyFlags with 0x1, the only
        // flag this class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes happen under the instance lock that hasPendingBindings and
                // executeBindings also use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is accepted and nothing is stored.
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
            // Clearing inside the lock means an invalidateAll that arrives after this point is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
