/*
 * Binds a ChatMessageCellModel to an LBS message row. The row shows a HeadView avatar, shop name
 * and address text, and a content image. It also has a status icon and a circular progress bar
 * whose visibility follows the model's observable sendStatus. Calling setCellModel, or a change in
 * that ObservableInt, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views that the set bits
 * cover. Bit 0x1 marks a send-status change, 0x2 a new cell model, and 0x4 a full invalidation.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbSendMessageLbsBindingImpl extends VdbSendMessageLbsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_chat_content is placed by id at slot 7 of the bindings array, and the private
        // constructor hands that slot to the base class as the RelativeLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_chat_content, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbSendMessageLbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) from the root's view tree; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageLbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, local field 0, which
        // executeBindings points at cellModel.sendStatus and onFieldChange listens to.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (fr.castorflex.android.circularprogressbar.CircularProgressBar) bindings[6]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        this.lbsShopAddr.setTag(null);
        this.lbsShopName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgStatus.setTag(null);
        this.progressBar.setTag(null);
        this.sdvAvatar.setTag(null);
        this.sdvContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass, so every
        // branch of executeBindings runs once before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x6 and 0x7 masks in executeBindings, so it
                // forces every view to be rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter call or sendStatus change that has not yet been bound.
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
            // Any id other than 4 is refused with false, and the cell model is left unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // Bit 0x2 passes both masks in executeBindings, so a new model refreshes the text, the
            // images and the status visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (sendStatus) is ever registered; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelSendStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelSendStatus(androidx.databinding.ObservableInt CellModelSendStatus, int fieldId) {
        // fieldId 0 means the whole int value changed; returning true lets the base class schedule
        // a rebind, and bit 0x1 restricts that rebind to the visibility branch.
        switch (fieldId) {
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
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellModelLBSShopAddr = null;
        int msgStatusVisibility = 0;
        java.lang.String cellModelDataFace_url = null;
        boolean showMsgStatus = false;
        boolean cellModelVipAssistant = false;
        int cellModelServicer = 0;
        long cellModelUID = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        java.lang.String cellModelLBSShopName = null;
        boolean showProgressBar = false;
        int progressBarVisibility = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;
        androidx.databinding.ObservableInt cellModelSendStatus = null;
        java.lang.String cellModelLBSUrl = null;
        int cellModelSendStatusGet = 0;

        // Runs for a new model or a full invalidation. With a null cellModel the null, 0 and false
        // defaults are pushed, which blanks the texts and avatar.
        if ((dirtyFlags & 0x6L) != 0) {



                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.vipAssistant
                    cellModelVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.LBSShopAddr
                    cellModelLBSShopAddr = cellModel.getLBSShopAddr();
                    // read cellModel.LBSUrl
                    cellModelLBSUrl = cellModel.getLBSUrl();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.LBSShopName
                    cellModelLBSShopName = cellModel.getLBSShopName();
                    // read cellModel.servicer
                    cellModelServicer = cellModel.isServicer();
                }


                // The avatar URL stays null when the model has no data object.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }


        // Any of the three bits recomputes the send-status visibility, including a sendStatus
        // change alone (0x1).
        if ((dirtyFlags & 0x7L) != 0) {



                if (cellModel != null) {
                    // read cellModel.sendStatus
                    cellModelSendStatus = cellModel.sendStatus;
                }
            // Moves the listener at local field 0 to the current model's sendStatus, or clears it
            // when there is none, so status changes on a previously bound model no longer mark
            // this row dirty.
            updateRegistration(0, cellModelSendStatus);


                // With no model or no sendStatus the status stays 0, and both the icon and the bar
                // end up GONE.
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


                // Example: status 3 gives the icon VISIBLE and the bar GONE, status 1 the reverse,
                // and status 2 hides both; one value cannot equal 1 and 3, so both never show at
                // once.
                msgStatusVisibility = ((showMsgStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressBarVisibility = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.msgStatus.setVisibility(msgStatusVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This block is skipped when only 0x1 is set, so a send-status update leaves the
            // texts, avatar and content image untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbsShopAddr, cellModelLBSShopAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbsShopName, cellModelLBSShopName);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelServicer);
            this.sdvAvatar.setClickEnable(cellModelVipAssistant);
            // The content image is loaded from the model's LBS URL through
            // ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.sdvContent, cellModelLBSUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
