/*
 * Binds a ChatMessageCellModel to the small-flower row. Only the HeadView avatar is written, from
 * the model's face URL, UID, servicer value and vipAssistant flag. setCellModel sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes and clears them under the lock and rewrites the
 * avatar when either bit is set. No observable fields are tracked, so changes inside the model
 * show up only after setCellModel is called again.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbSendMessageSmallFlowerBindingImpl extends VdbSendMessageSmallFlowerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // sdv_gift is placed by id at slot 2 of the three-slot bindings array, and the constructor
        // passes that slot on as sdvGift.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbSendMessageSmallFlowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the avatar and 2 the gift view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageSmallFlowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x2 and schedules the first pass, so the avatar
        // is bound once with defaults before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flags, and again after each
            // setCellModel that is still waiting to be bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the cellModel variable
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.chat.model.ChatMessageCellModel) variable);
        }
        else {
            // Only id 4 is accepted; for any other id the model is untouched and false is
            // returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask in executeBindings, so each new model rewrites all four
            // avatar properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent setCellModel from
            // being lost; its bit simply schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cellModelServicer = 0;
        java.lang.String cellModelDataFace_url = null;
        boolean cellModelVipAssistant = false;
        long cellModelUID = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the avatar receives a null URL, UID 0, type 0 and click
                // disabled.
                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.vipAssistant
                    cellModelVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.servicer
                    cellModelServicer = cellModel.isServicer();
                }


                // A model without data leaves the avatar URL null while UID, type and click state
                // still come from the model.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setClickEnable(cellModelVipAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
