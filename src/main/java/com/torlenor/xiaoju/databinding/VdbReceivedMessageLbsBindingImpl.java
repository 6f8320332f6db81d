/*
 * Binds the received location message row. It fills the shop name and address text views, the
 * avatar HeadView and the content image from a ChatMessageCellModel. setCellModel and
 * invalidateAll each set a bit in a dirty mask and request a rebind. executeBindings takes and
 * clears the mask under the object lock, reads every model value once, then writes all five views
 * when either bit is set. The content container is found by id but receives no values.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbReceivedMessageLbsBindingImpl extends VdbReceivedMessageLbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_chat_content, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageLbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, avatar 1, shop name 2, shop address 3, content image 4 and container
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageLbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        // Clears tags on every bound view; the container at slot 5 is left as it is.
        this.lbsShopAddr.setTag(null);
        this.lbsShopName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.sdvContent.setTag(null);
        setRootTag(root);
        // Forces a first pass so views show defaults before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the invalidate bit; any nonzero value under 0x3 gives the
                // same full pass.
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
        // Variable id 4 matches the id used in notifyPropertyChanged below. Any other id returns
        // false.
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
        // Raises the property change before scheduling the rebind, so listeners hear of the new
        // model before the views update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0), so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a model set mid-pass raises a new bit
            // and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int cellModelIsServicer = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        long cellModelUID = 0L;
        java.lang.String cellModelLBSShopAddr = null;
        java.lang.String cellModelLBSUrl = null;
        boolean cellModelHasVipAssistant = false;
        java.lang.String cellModelLBSShopName = null;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;
        java.lang.String cellModelDataFace_url = null;

        // For example, a mask of 0x1 after setCellModel or 0x2 after invalidateAll both pass this
        // check and rebind everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves null shop texts, a null content url, uid 0, type 0 and
                // clicking disabled.
                if (cellModel != null) {
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.LBSShopAddr
                    cellModelLBSShopAddr = cellModel.getLBSShopAddr();
                    // read cellModel.LBSUrl
                    cellModelLBSUrl = cellModel.getLBSUrl();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.LBSShopName
                    cellModelLBSShopName = cellModel.getLBSShopName();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                }


                // Face url stays null when data is null, even though the other model values were
                // read.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through TextViewBindingAdapter.setText and not a direct setText call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbsShopAddr, cellModelLBSShopAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbsShopName, cellModelLBSShopName);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            // The location image url is handed to ImageBindingAdapter.loadImage together with the
            // content view.
            ImageBindingAdapter.loadImage(this.sdvContent, cellModelLBSUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
