/*
 * Binds an OrderLongerInfo onto a RelativeLayout row, filling the avatar, the begin-time text, the
 * nickname and an AgeSexView that takes the age string and the sex parsed to an int.
 * setOrderLongerInfo stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes a copy of the dirty bits, clears them and writes the views only when bit 0x1 or the
 * full-invalidate bit 0x2 is set. The constructor finds the views through the static id table,
 * drops their binding tags and calls invalidateAll, so the first pass fills every view.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and after construction each of them reads or writes it inside
 * synchronized(this).
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderLongerBindingImpl extends VdbOrderLongerBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts views found by id into slots 5 to 13 of the bindings array; slot 0 is the root and
        // slots 1 to 4 are the views the layout marks for binding by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_longer_name_sex, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.order_longer_time_layout, 7);
        sViewsWithIds.put(R.id.order_time, 8);
        sViewsWithIds.put(R.id.ivNext, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.order_longer_fee_layout, 11);
        sViewsWithIds.put(R.id.order_fee_title, 12);
        sViewsWithIds.put(R.id.line2, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbOrderLongerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 is the highest slot, 13, plus one, so every slot filled above has
        // room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VdbOrderLongerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects and passed in that
        // constructor's parameter order, not slot order. The 0 means no observable fields are
        // tracked, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once mapBindings has located the views, their binding tags are cleared from the root and
        // from each view that receives data.
        this.mboundView0.setTag(null);
        this.orderLongerAvatar.setTag(null);
        this.orderLongerInterval.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        // Ties this binding to the root view so a later binding lookup on that view finds this
        // object.
        setRootTag(root);
        // Forces the first executeBindings to write every bound view, even before any model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than OR-ing them: 0x2 alone is enough, because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted, and it is the same id the setter passes to
        // notifyPropertyChanged. For any other id the method returns false and changes nothing. A
        // value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setOrderLongerInfo((com.torlenor.xiaoju.order.model.OrderLongerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderLongerInfo(@Nullable com.torlenor.xiaoju.order.model.OrderLongerInfo orderLongerInfo) {
        // Only the dirty-bit update is synchronized; the model field itself is assigned outside
        // the lock.
        this.mOrderLongerInfo = orderLongerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, then requestRebind schedules executeBindings, so several
        // setter calls before the next pass collapse into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work. A setter call that
        // arrives during the pass sets a fresh bit and earns another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoFace = null;
        java.lang.String userInfoSex = null;
        // The model is read once into a local, so the whole pass uses one object even if the
        // setter replaces it meanwhile.
        com.torlenor.xiaoju.order.model.OrderLongerInfo orderLongerInfo = mOrderLongerInfo;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoAge = null;
        com.torlenor.xiaoju.order.model.User userInfo = null;
        java.lang.String orderLongerInfoBeginTimeStr = null;
        int userInfoSexJavaLangStringInt = 0;

        // 0x3 covers bit 0 (set by the setter) and bit 1 (set by invalidateAll); either one
        // triggers a refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every local at its default, so the views receive null texts,
                // a null image and age/sex (null, 0).
                if (orderLongerInfo != null) {
                    // read orderLongerInfo.userInfo
                    userInfo = orderLongerInfo.userInfo;
                    // read orderLongerInfo.beginTimeStr
                    orderLongerInfoBeginTimeStr = orderLongerInfo.beginTimeStr;
                }


                // A null userInfo keeps face, sex, nickname and age null while the begin time
                // still shows. The sex string is then parsed: null gives 0 and "1" gives 1, but a
                // string that is not a decimal integer makes Integer.valueOf throw
                // NumberFormatException out of executeBindings.
                if (userInfo != null) {
                    // read orderLongerInfo.userInfo.face
                    userInfoFace = userInfo.face;
                    // read orderLongerInfo.userInfo.sex
                    userInfoSex = userInfo.sex;
                    // read orderLongerInfo.userInfo.nickname
                    userInfoNickname = userInfo.nickname;
                    // read orderLongerInfo.userInfo.age
                    userInfoAge = userInfo.age;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Integer.valueOf(orderLongerInfo.userInfo.sex))
                userInfoSexJavaLangStringInt = userInfoSex == null ? 0 : androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(userInfoSex));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask is tested again, so all four views are written together in a single
            // pass.
            ImageBindingAdapter.loadImage(this.orderLongerAvatar, userInfoFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderLongerInterval, orderLongerInfoBeginTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickname);
            // The age goes over as the raw string and the sex as the int parsed above.
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, userInfoAge, userInfoSexJavaLangStringInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderLongerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
