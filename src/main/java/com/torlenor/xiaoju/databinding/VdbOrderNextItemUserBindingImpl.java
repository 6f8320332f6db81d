/*
 * Concrete binding for the next-item user row: it pushes an OrderAgainUser's face, nickname, age
 * and int sex into the avatar, name and AgeSexView. setNextUser stores the user, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the bits under the object lock
 * and writes the three views when bit 0x1 or the invalidate bit 0x2 is set. The constructor
 * resolves the views from the static id table, clears their binding tags and calls invalidateAll,
 * so the first pass runs even before any user is set.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderNextItemUserBindingImpl extends VdbOrderNextItemUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 7; slot 0 is the root and slots 1 to 3 are the tagged
        // views that receive data.
        sViewsWithIds.put(R.id.order_name_sex, 4);
        sViewsWithIds.put(R.id.order_btns, 5);
        sViewsWithIds.put(R.id.order_detail_phone, 6);
        sViewsWithIds.put(R.id.order_detail_chat, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbOrderNextItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbOrderNextItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, each cast to that
        // parameter's type; 0 observed fields leaves onFieldChange with nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared from the root and from the three views that receive data once
        // they have been located.
        this.mboundView0.setTag(null);
        this.orderDetailAvatar.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views start from the null-user defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone suffices, because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is handled, and it matches the id sent by notifyPropertyChanged in
        // the setter; any other id returns false with no change.
        if (26 == variableId) {
            setNextUser((com.torlenor.xiaoju.order.model.OrderAgainUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextUser(@Nullable com.torlenor.xiaoju.order.model.OrderAgainUser nextUser) {
        // The field is written outside the lock; only the dirty-bit OR is synchronized.
        this.mNextUser = nextUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared before the views are touched, so a setter call
            // during the pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nextUserFace = null;
        java.lang.String nextUserNickname = null;
        java.lang.String nextUserAge = null;
        int nextUserSex = 0;
        // The user is read once, so every view in this pass shows the same object.
        com.torlenor.xiaoju.order.model.OrderAgainUser nextUser = mNextUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, face, nickname and age stay null and sex stays 0. The sex
                // field is already an int, so no parsing happens here.
                if (nextUser != null) {
                    // read nextUser.face
                    nextUserFace = nextUser.face;
                    // read nextUser.nickname
                    nextUserNickname = nextUser.nickname;
                    // read nextUser.age
                    nextUserAge = nextUser.age;
                    // read nextUser.sex
                    nextUserSex = nextUser.sex;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The three views are written only when the 0x3 mask matched, all in the same pass.
            ImageBindingAdapter.loadImage(this.orderDetailAvatar, nextUserFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nextUserNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, nextUserAge, nextUserSex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nextUser
        flag 1 (0x2L): null
    flag mapping end*/
}
