/*
 * Binds a ChatMessageCellModel to the store message row. The avatar is filled from the model, and
 * a status icon and progress bar follow the model's observable sendStatus. The shop text views and
 * the content image are mapped into fields but are not written by executeBindings. Bit 0x1 of
 * mDirtyFlags marks a sendStatus change, 0x2 a new model and 0x4 a full invalidation.
 * executeBindings takes and clears those bits under the lock, then updates visibility for any bit
 * and the avatar only for 0x2 or 0x4.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbSendMessageStoreBindingImpl extends VdbSendMessageStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views placed by id fill slots 4 to 8 of the bindings array; together with the root at 0
        // they make the nine slots that mapBindings is asked for.
        sViewsWithIds.put(R.id.ll_chat_content, 4);
        sViewsWithIds.put(R.id.store_shop_name, 5);
        sViewsWithIds.put(R.id.store_shop_addr, 6);
        sViewsWithIds.put(R.id.store_shop_price, 7);
        sViewsWithIds.put(R.id.sdv_content, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbSendMessageStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 8, and the private constructor casts them in field order;
        // for example, slot 6 becomes storeShopAddr and slot 5 storeShopName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for cellModel.sendStatus.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (fr.castorflex.android.circularprogressbar.CircularProgressBar) bindings[3]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root, the status icon, the progress bar and the avatar; the
        // views placed by id keep theirs.
        this.msgStatus.setTag(null);
        this.progressBar.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x7 masks, so the first pass binds the avatar and
                // both visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings clears the flags, and again after any setter or
            // sendStatus change that has not yet been bound.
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
            // Ids other than 4 are rejected with false, and the model is left as it was.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so a new model rebinds the avatar and recomputes
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelSendStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelSendStatus(androidx.databinding.ObservableInt CellModelSendStatus, int fieldId) {
        switch (fieldId) {
            // A whole-value change sets bit 0x1, which refreshes only the icon and bar visibility;
            // returning true makes the base class schedule that pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags as one step under the lock ensures a change arriving
        // mid-pass sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int msgStatusVisibility = 0;
        int cellModelServicer = 0;
        java.lang.String cellModelDataFace_url = null;
        boolean showMsgStatus = false;
        boolean cellModelVipAssistant = false;
        long cellModelUID = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        boolean showProgressBar = false;
        int progressBarVisibility = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;
        androidx.databinding.ObservableInt cellModelSendStatus = null;
        int cellModelSendStatusGet = 0;

        // Runs for a new model or a full invalidation. A null model pushes the null, 0 and false
        // defaults to the avatar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.vipAssistant
                    cellModelVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.servicer
                    cellModelServicer = cellModel.isServicer();
                }


                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }


        // Any dirty bit recomputes visibility, including a status-only change (0x1).
        if ((dirtyFlags & 0x7L) != 0) {



                if (cellModel != null) {
                    // read cellModel.sendStatus
                    cellModelSendStatus = cellModel.sendStatus;
                }
            // Moves the listener at local field 0 to the current model's sendStatus, or removes it
            // when none exists, so an earlier model's status changes stop reaching this row.
            updateRegistration(0, cellModelSendStatus);


                // With no model or sendStatus the status stays 0, which hides both the icon and
                // the bar.
                if (cellModelSendStatus != null) {
                    // read cellModel.sendStatus.get()
                    cellModelSendStatusGet = cellModelSendStatus.get();
                }


                // send status 3 shows the status icon, send status 1 the progress bar
                showMsgStatus = cellModelSendStatusGet == 3;
                showProgressBar = cellModelSendStatusGet == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(showMsgStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(showProgressBar) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: status 3 shows the icon and hides the bar, status 1 shows the bar and
                // hides the icon, and any other value such as 2 hides both.
                msgStatusVisibility = ((showMsgStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressBarVisibility = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.msgStatus.setVisibility(msgStatusVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Skipped for a status-only change, so the avatar is not reloaded when only sendStatus
        // moves.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setClickEnable(cellModelVipAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
