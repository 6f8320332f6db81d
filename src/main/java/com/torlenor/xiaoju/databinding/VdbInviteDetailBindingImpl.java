/*
 * Concrete binding for vdb_invite_detail that locates its views once and has no variables or
 * expressions to apply. The static table maps each view id to a slot in the array that mapBindings
 * fills. The private constructor casts those slots into the superclass fields, records the binding
 * on the root, and calls invalidateAll. Because nothing is bound, setVariable returns true for
 * every id without storing anything, and onFieldChange never reports a change. executeBindings
 * only clears the dirty flags, so a rebind updates no view.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbInviteDetailBindingImpl extends VdbInviteDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 18 index the bindings array. Slot 0 is left for the root ScrollView,
        // which is why mapBindings is asked for 19 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_sex_age, 3);
        sViewsWithIds.put(R.id.iv_star, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.sdv_image, 6);
        sViewsWithIds.put(R.id.tv_category_name, 7);
        sViewsWithIds.put(R.id.tv_category_desc, 8);
        sViewsWithIds.put(R.id.order_list_addr, 9);
        sViewsWithIds.put(R.id.order_list_time, 10);
        sViewsWithIds.put(R.id.tv_position, 11);
        sViewsWithIds.put(R.id.tv_sex_require, 12);
        sViewsWithIds.put(R.id.tv_only_vip_require, 13);
        sViewsWithIds.put(R.id.tv_credit, 14);
        sViewsWithIds.put(R.id.iv_drink_hint, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_selected_coupon, 17);
        sViewsWithIds.put(R.id.btn_keep_an_appointment, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public VdbInviteDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot in sViewsWithIds, so index 18 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VdbInviteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example,
        // btnKeepAnAppointment comes first but is read from slot 18, and ivStar comes third but is
        // read from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag now that mapping is done. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules a pass, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and has no variable behind it; it only marks that a full
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write, so the
        // answer is consistent across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists in this layout, yet true is returned for any id.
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
            // Copying and zeroing the flags inside one lock means a concurrent invalidateAll is
            // either consumed here or left for the next pass. With no expressions, the copied
            // value is never used.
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
