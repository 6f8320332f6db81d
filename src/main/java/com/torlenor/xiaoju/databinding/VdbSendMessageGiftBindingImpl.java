/*
 * Pushes a ChatMessageCellModel into the gift row's avatar view. Construction maps the three
 * views, tags the root and marks the binding dirty. setCellModel stores the model, sets bit 0 and
 * requests a rebind. executeBindings later reads the model's face URL, UID, servicer type and VIP
 * flag and applies them to the HeadView. The gift image is only looked up by id, and nothing is
 * bound to it here.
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

public class VdbSendMessageGiftBindingImpl extends VdbSendMessageGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only sdv_gift is mapped by id. The root (slot 0) and the avatar (slot 1) are found
        // through their binding tags, which gives an array of three.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbSendMessageGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar's binding tag is cleared once it has been collected, as with the root.
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind flag. It falls inside the 0x3 mask tested in
            // executeBindings, so a full rebind refreshes the avatar.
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
        // Id 4 is the one this binding routes to setCellModel and also announces in
        // notifyPropertyChanged; any other id returns false.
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
        // A null model is accepted; setting bit 0 makes the next executeBindings bind the default
        // values.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before asking for the rebind, which is scheduled rather than
        // run here.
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
            mDirtyFlags = 0;
        }
        ChatMessageCellModel CellModel = mCellModel;
        ChatMessageInfo cellModelData = null;
        long cellModelUID = 0;
        boolean cellModelHasVipAssistant = false;
        int cellModelIsServicer = 0;
        String cellModelDataFaceUrl = null;
        // Mask 0x3 covers both the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: null URL, UID 0, type 0 and click disabled.
                if (CellModel != null) {
                    // read CellModel.data
                    cellModelData = CellModel.getData();
                    // read CellModel.uID
                    cellModelUID = CellModel.getUID();
                    // read CellModel.hasVipAssistant()
                    cellModelHasVipAssistant = CellModel.hasVipAssistant();
                    // read CellModel.isServicer()
                    cellModelIsServicer = CellModel.isServicer();
                }


                // data can be null even for a non-null model, which leaves the URL null.
                if (cellModelData != null) {
                    // read CellModel.data.face_url
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        // Same mask as above, so values are applied only when they were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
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
