/*
 * Binds one message row: a root RelativeLayout holding an avatar image and four text views, filled
 * from a single MessageCellModel variable. The constructor maps the inflated views, caches them,
 * clears their tags and calls invalidateAll. setCellModel stores the model, sets a dirty bit and
 * asks for a rebind. executeBindings later takes the dirty bits and copies model values into the
 * views. mDirtyFlags is the state these steps share, and each read or write of it holds the lock
 * on this binding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbMessageItemBindingImpl extends VdbMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_message is looked up by id, into slot 5; the avatar, name, time and unread views
        // fill slots 1 to 4 from their binding tags.
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x2 before any
     * pass; bit 0x1 means the cell model changed and 0x2 means everything must be redone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root in slot 0, the four tagged views in slots 1 to 4, and
        // tv_message in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VdbMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; since none are tracked, onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUnreadMsgNumber.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setCellModel is never
        // called, using the null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the binding id of the cellModel variable
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.message.model.MessageCellModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.message.model.MessageCellModel CellModel) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // triggers reads the new model.
        this.mCellModel = CellModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setter running after this point sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mCellModelVisibility = 0;
        com.torlenor.xiaoju.message.model.MessageCellModel cellModel = mCellModel;
        // Example: after construction and one setCellModel the flags are 0x2 | 0x1 = 0x3, so this
        // block runs and writes all five views from the latest model.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String mCellModelUnreadCount = null;
            com.torlenor.xiaoju.message.model.MessageInfo mCellModelData = null;
            boolean mCellModelHasUnread = false;
            java.lang.String mCellModelNickName = null;
            java.lang.String mCellModelMTimeStr = null;

            // With a null model every string stays null and hasUnread stays false, so the texts
            // get null and the unread count view is hidden.
            if (cellModel != null) {
                // read cellModel.unreadCount
                mCellModelUnreadCount = cellModel.getUnreadCount();
                // read cellModel.hasUnread()
                mCellModelHasUnread = cellModel.hasUnread();
                // read cellModel.data
                mCellModelData = cellModel.getData();
                // read cellModel.nickName
                mCellModelNickName = cellModel.getNickName();
                // read cellModel.mTimeStr
                mCellModelMTimeStr = cellModel.getMTimeStr();
            }
            // record which branch of hasUnread() was taken
            if ((dirtyFlags & 0x3L) != 0) {
                if (mCellModelHasUnread) {
                    // Bit 0x8 marks the unread branch and 0x4 the read branch, in the local copy
                    // only.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read cellModel.hasUnread() ? View.VISIBLE : View.GONE
            mCellModelVisibility = mCellModelHasUnread ? View.VISIBLE : View.GONE;
            // read cellModel.data.face_url
            java.lang.String cellModelDataFaceUrl = mCellModelData != null ? mCellModelData.getFace_url() : null;

            if ((dirtyFlags & 0x3L) != 0) {
                ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelDataFaceUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mCellModelNickName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, mCellModelMTimeStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnreadMsgNumber, mCellModelUnreadCount);
                this.tvUnreadMsgNumber.setVisibility(mCellModelVisibility);
            }
        }
    }
}
