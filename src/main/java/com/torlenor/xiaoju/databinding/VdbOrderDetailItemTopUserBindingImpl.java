/*
 * Fills the user header: it writes the avatar, age and sex badge and name from OrderDetailInfo,
 * and uses is_self to choose which uid goes to the avatar loader. mDirtyFlags, guarded by
 * synchronized(this), records what changed: setDetailInfo and invalidateAll set bits and request a
 * rebind, and executeBindings takes the bits, adds two local bits for the is_self branch and
 * writes views only when bit 0x1 or 0x2 is set. Views with ids but no expressions are located once
 * and never written here.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDetailItemTopUserBindingImpl extends VdbOrderDetailItemTopUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; id-only views take slots 4 to 10, while slots 0 to 3 hold the root
        // and the three views that carry expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_vip, 4);
        sViewsWithIds.put(R.id.ll_speedy_media_cards, 5);
        sViewsWithIds.put(R.id.media_card1, 6);
        sViewsWithIds.put(R.id.media_card2, 7);
        sViewsWithIds.put(R.id.media_card3, 8);
        sViewsWithIds.put(R.id.order_detail_phone_txt, 9);
        sViewsWithIds.put(R.id.order_detail_chat_txt, 10);
    }

    public VdbOrderDetailItemTopUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, matching the highest index, 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VdbOrderDetailItemTopUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            , (com.torlenor.xiaoju.widgets.UserVipView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the locating tags on the four views with expressions so those tags are free
        // again.
        this.llHead.setTag(null);
        this.orderDetailHeader.setTag(null);
        this.orderDetailSexAge.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which falls inside mask 0x3, so the next pass writes
                // every bound view even when detailInfo is null.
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
        if (17 == variableId) {
            setDetailInfo((com.torlenor.xiaoju.order.model.OrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailInfo(@Nullable com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo) {
        this.mDetailInfo = detailInfo;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so the next pass rewrites the avatar, age and sex view
            // and name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setDetailInfo arriving during the
            // pass sets new bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailInfoAge = null;
        int detailInfoIsSelf = 0;
        com.torlenor.xiaoju.order.model.OrderDetailInfo detailInfo = mDetailInfo;
        int detailInfoSex = 0;
        java.lang.String detailInfoNickname = null;
        boolean detailInfoIsSelfBoolean = false;
        long detailInfoUid = 0;
        long detailInfoCoachUid = 0;
        long detailInfoUidDetailInfoCoachUidDetailInfoUid = 0;
        java.lang.String detailInfoFace = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detailInfo, sex and is_self stay 0 and the strings stay null, so the
                // views are still written, but with empty values.
                if (detailInfo != null) {
                    // read detailInfo.sex
                    detailInfoSex = detailInfo.sex;
                    // read detailInfo.nickname
                    detailInfoNickname = detailInfo.nickname;
                    // read detailInfo.face
                    detailInfoFace = detailInfo.face;
                    // read detailInfo.age
                    detailInfoAge = detailInfo.age;
                    // read detailInfo.is_self
                    detailInfoIsSelf = detailInfo.is_self;
                }


                // read detailInfo.is_self == 1
                detailInfoIsSelfBoolean = detailInfoIsSelf == 1;
            // Records the branch as bit 0x8 when is_self is 1 and as 0x4 for any other value, such
            // as 0 or 2; these bits live only in the local copy and pick which uid is read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(detailInfoIsSelfBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


        // coach_uid is read only when is_self was 1; a null detailInfo or null coach_uid unboxes
        // to 0.
        if((dirtyFlags & 0x8L) != 0) {
                // read detailInfo.coach_uid
                detailInfoCoachUid = androidx.databinding.ViewDataBinding.safeUnbox(detailInfo != null && detailInfo.coach_uid != null ? Long.valueOf(detailInfo.coach_uid) : null);
        }

        // uid is read only when is_self was not 1, with null likewise becoming 0.
        if((dirtyFlags & 0x4L) != 0) {
                // read detailInfo.uid
                detailInfoUid = androidx.databinding.ViewDataBinding.safeUnbox(detailInfo != null && detailInfo.uid != null ? Long.valueOf(detailInfo.uid) : null);
        }


                // read detailInfo.is_self == 1 ? detailInfo.coach_uid : detailInfo.uid
                detailInfoUidDetailInfoCoachUidDetailInfoUid = ((detailInfoIsSelfBoolean) ? (detailInfoCoachUid) : (detailInfoUid));
        // Example: is_self 1 with coach_uid 42 sets bit 0x8, so 42 goes to the avatar loader; with
        // is_self 0, uid is passed instead.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same sex value goes to both the avatar loader and the age and sex view.
            ImageBindingAdapter.loadImage(this.orderDetailHeader, (detailInfoUidDetailInfoCoachUidDetailInfoUid), detailInfoFace, detailInfoSex);
            AgeSexViewAdapter.setAgeSex(this.orderDetailSexAge, detailInfoAge, detailInfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, detailInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): detailInfo.is_self == 1 ? detailInfo.coach_uid : detailInfo.uid == false
        flag 3 (0x8L): detailInfo.is_self == 1 ? detailInfo.coach_uid : detailInfo.uid == true
    flag mapping end*/
}
