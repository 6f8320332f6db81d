/*
 * Concrete binding for the received gift message layout. It maps the root and two views, and it
 * pushes values from the ChatMessageCellModel onto the avatar view whenever the model is replaced
 * or the whole binding is invalidated. Two flag bits in mDirtyFlags record what changed.
 * setCellModel and invalidateAll set these bits under the binding's lock and request a rebind.
 * executeBindings copies and clears the bits, then reads the model and calls the avatar's setters.
 * The gift image gets no values from here.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.widgets.HeadView;

public class VdbReceivedMessageGiftBindingImpl extends VdbReceivedMessageGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the gift image is found by id, in slot 2. The avatar takes slot 1 and is not in
        // this map.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbReceivedMessageGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar is the view that receives bound values, and its tag is reset after mapping as
        // the root's is.
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the end bit, which the 0x3 mask in executeBindings also matches, so a full
                // invalidate refreshes the avatar even without a model change.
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
        // 4 is the generated id of the cellModel variable
        if (4 == variableId) {
            setCellModel((ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // ORs in the model bit rather than assigning it, so a pending end bit from
            // invalidateAll is kept.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared under the lock, so a flag that another call
            // sets after this point stays for the next pass.
            mDirtyFlags = 0;
        }
        String cellModelDataFaceUrl = null;
        ChatMessageCellModel cellModel = mCellModel;
        long cellModelUID = 0;
        ChatMessageInfo cellModelData = null;
        boolean cellModelHasVipAssistant = false;
        int cellModelIsServicer = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay in place: uid 0, no VIP assistant, type 0
                // and a null face url. These defaults are what the avatar receives.
                if (cellModel != null) {
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.UID
                    cellModelUID = cellModel.getUID();
                    // read cellModel.hasVipAssistant
                    cellModelHasVipAssistant = cellModel.hasVipAssistant();
                    // read cellModel.isServicer
                    cellModelIsServicer = cellModel.isServicer();
                }


                if (cellModelData != null) {
                    // read cellModel.data.faceUrl
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setCellModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the four
            // setters run with the model's values.
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): end
        flag mapping end*/
}
