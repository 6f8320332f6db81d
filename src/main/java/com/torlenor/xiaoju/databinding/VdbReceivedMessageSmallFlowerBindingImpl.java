/*
 * Binds the received small flower message row by copying avatar values from a ChatMessageCellModel
 * into the HeadView. setCellModel ORs in bit 0x1 and invalidateAll sets bit 0x2, and each requests
 * a rebind. executeBindings swaps the mask to zero under the object lock and updates the avatar
 * when either bit is set. The gift image is found by id at slot 2 but is never given a value here.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbReceivedMessageSmallFlowerBindingImpl extends VdbReceivedMessageSmallFlowerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The gift image is the only view found by id, placed at slot 2.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageSmallFlowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, avatar 1 and gift image 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageSmallFlowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and avatar tags are cleared; the gift image keeps its own.
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which still triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the initial all-ones mask.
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
        // Variable id 4 is the cell model id also sent to notifyPropertyChanged. Any other id
        // reports false.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.chat.model.ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies getCellModel observers, then schedules the view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen together, so concurrent model changes set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        long cellModelUID = 0L;
        boolean cellModelHasVipAssistant = false;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;
        int cellModelIsServicer = 0;
        java.lang.String cellModelDataFace_url = null;

        // For example, a mask of 0x1 or 0x2 gives a nonzero result under 0x3, so the avatar is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves uid 0, type 0, clicking disabled and a null url.
                if (cellModel != null) {
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                }


                // A null data object gives a null face url while the other values still come from
                // the model.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The click flag is set before type, uid and url here, which is not the order used by
            // the other row bindings.
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
