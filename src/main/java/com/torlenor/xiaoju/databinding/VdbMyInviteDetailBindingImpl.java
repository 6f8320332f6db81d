/*
 * Concrete binding for the invite detail layout: it finds the sixteen child views by id, hands
 * them to the parent constructor, and keeps the FrameLayout root. There are no variables or
 * observed fields, so the dirty-flag cycle only marks the binding dirty at construction and clears
 * that mark on the first pass without touching any view.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbMyInviteDetailBindingImpl extends VdbMyInviteDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 of the mapped array are filled through these ids; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_image, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_category_name, 3);
        sViewsWithIds.put(R.id.tv_category_desc, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.addr_rl, 6);
        sViewsWithIds.put(R.id.order_list_addr_point, 7);
        sViewsWithIds.put(R.id.order_list_addr, 8);
        sViewsWithIds.put(R.id.order_list_time, 9);
        sViewsWithIds.put(R.id.tv_sex_require, 10);
        sViewsWithIds.put(R.id.tv_only_vip_require, 11);
        sViewsWithIds.put(R.id.tv_credit, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
        sViewsWithIds.put(R.id.btn_publish, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbMyInviteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VdbMyInviteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, addrRl comes
        // first but reads slot 6, btnCancel reads slot 16 and btnPublish reads slot 15.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[16]
            , (com.torlenor.xiaoju.order.DrawableCenterButton) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[12]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[13]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on the same view return it.
        setRootTag(root);
        // Sets bit 0x1 and requests a pass; once that pass runs, hasPendingBindings reports false.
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
        // With a local field count of 0 nothing is observed, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is the whole pass here; no view is written because the
            // binding has no variables.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
