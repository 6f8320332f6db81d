/*
 * Concrete binding for the wait-grab layout: at construction it collects the root LinearLayout and
 * the 33 id-bearing views through mapBindings, hands them to the parent, and schedules a first
 * binding pass. With no variables and no observed fields, all binding state is one dirty-flag word
 * guarded by the instance lock. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, so a pending pass shows as true until executeBindings runs.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbFragmentWaitGrabBindingImpl extends VdbFragmentWaitGrabBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts needing bindings of
     * their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // numbering starts at 1. The slots must match the indices read in the private constructor,
        // e.g. toolbar_title goes to slot 1 and becomes toolbarTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.toolbar_right_icon, 2);
        sViewsWithIds.put(R.id.iv_right_icon, 3);
        sViewsWithIds.put(R.id.iv_new_msg, 4);
        sViewsWithIds.put(R.id.fl_wave_view_container, 5);
        sViewsWithIds.put(R.id.wait_grab_view, 6);
        sViewsWithIds.put(R.id.wave_center_des, 7);
        sViewsWithIds.put(R.id.tv_notify_icon, 8);
        sViewsWithIds.put(R.id.tv_notify_people, 9);
        sViewsWithIds.put(R.id.grab_user_top_des, 10);
        sViewsWithIds.put(R.id.red_packet, 11);
        sViewsWithIds.put(R.id.grab_users_layout, 12);
        sViewsWithIds.put(R.id.ptr_refresh_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.fl_coupon, 15);
        sViewsWithIds.put(R.id.ll_coupon_panel, 16);
        sViewsWithIds.put(R.id.tv_coupon_title, 17);
        sViewsWithIds.put(R.id.tv_selected_coupon, 18);
        sViewsWithIds.put(R.id.grab_confirm_layout, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
        sViewsWithIds.put(R.id.tv_confirm_pay, 21);
        sViewsWithIds.put(R.id.tv_pay_money, 22);
        sViewsWithIds.put(R.id.tv_selected_count, 23);
        sViewsWithIds.put(R.id.tv_no_select_count, 24);
        sViewsWithIds.put(R.id.tv_server_hint, 25);
        sViewsWithIds.put(R.id.ll_open_vip_hint, 26);
        sViewsWithIds.put(R.id.tv_open_vip, 27);
        sViewsWithIds.put(R.id.iv_open_vip_arrow, 28);
        sViewsWithIds.put(R.id.grab_cancel, 29);
        sViewsWithIds.put(R.id.rl_coupon_tips, 30);
        sViewsWithIds.put(R.id.tv_coupon_tips, 31);
        sViewsWithIds.put(R.id.iv_close_coupon_tips, 32);
        sViewsWithIds.put(R.id.red_envelope_layout, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 34 is the array size: slot 0 for the root plus the 33 slots listed in sViewsWithIds.
     * mapBindings walks the root tree once to fill the array.
     */
    public VdbFragmentWaitGrabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private VdbFragmentWaitGrabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, matching onFieldChange, which watches
        // none. Arguments follow the parent's parameter order, not slot order: the first one,
        // flCoupon, reads slot 15.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.torlenor.xiaoju.customer.pickredenvelope.RedEnvelopeLayout) bindings[33]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (com.torlenor.xiaoju.widgets.WaitGrabView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root LinearLayout sits in slot 0; clearing its tag removes the marker used during
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a binding pass runs even though
        // nothing was ever set.
        invalidateAll();
    }

    /**
     * Assigns the flag word rather than OR-ing it; with only one flag in use the two come to the
     * same thing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that executeBindings uses to clear the flags. Since the field
     * starts with all bits set, it reports true from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No id is compared and no value is stored; true is returned for every variableId and value,
     * including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false means no field change ever triggers a rebind, which fits the zero local
     * fields passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll arriving afterwards
        // stays pending for the next pass; no view is written in this pass.
        synchronized(this) {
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
