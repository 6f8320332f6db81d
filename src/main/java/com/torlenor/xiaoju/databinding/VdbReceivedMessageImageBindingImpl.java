/*
 * Binds the received image message row by copying avatar fields from a ChatMessageCellModel into
 * the HeadView. mapBindings turns the inflated tree into an indexed array. setCellModel sets bit
 * 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings reads and
 * clears that mask under the object lock, then pushes values when either bit is set. The content
 * image and its container are found by id but receive no values here.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbReceivedMessageImageBindingImpl extends VdbReceivedMessageImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_chat_content, 2);
        sViewsWithIds.put(R.id.sdv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3: root, avatar, content container and content image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the avatar have their tags cleared here; the id-mapped views at slots
        // 2 and 3 are left as they are.
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes defaults even if no cell
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of ORing into it, which is harmless because any nonzero
                // value under 0x3 causes the same full pass.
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
        // Id 4 is the same id setCellModel passes to notifyPropertyChanged. Any other id returns
        // false so the caller can tell that this layout does not declare that variable.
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
        // Tells property listeners that getCellModel changed, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observed local fields (count 0), so
        // no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a setCellModel that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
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

        // Both bits lead to the same work. For example, a mask of 0x1 after setCellModel gives 0x1
        // & 0x3 = 1 and rebinds, and 0x2 after invalidateAll gives 2 and also rebinds.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the defaults stay: type 0, uid 0, null url and clicking
                // disabled.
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


                // A model whose data is null still binds its uid and type, but the avatar gets a
                // null url.
                if (cellModelData != null) {
                    // read cellModel.data.face_url
                    cellModelDataFace_url = cellModelData.getFace_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
