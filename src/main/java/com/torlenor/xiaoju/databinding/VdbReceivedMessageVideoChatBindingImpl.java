/*
 * Binds a ChatMessageCellModel into a received video-chat row by writing only to the avatar
 * HeadView: its click flag, servicer type, UID and face URL. The gift image is only looked up by
 * id and left for callers. The constructor and setCellModel both set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and writes
 * the avatar once.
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

public class VdbReceivedMessageVideoChatBindingImpl extends VdbReceivedMessageVideoChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (the root) and slot 1 (the avatar) are located without this map; only the gift
        // view is found by id, into slot 2.
        sViewsWithIds.put(R.id.sdv_gift, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the value to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public VdbReceivedMessageVideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array: root, avatar and gift image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VdbReceivedMessageVideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HeadView) bindings[1]
                , (SimpleDraweeView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the avatar lose their tags; the gift view is located by id only and is
        // not written here.
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which also covers a pending 0x1, since executeBindings checks the mask
            // 0x3.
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
        // Accepts id 4 only, matching the id that setCellModel passes to notifyPropertyChanged;
        // any other id returns false.
        if (4 == variableId) {
            setCellModel((ChatMessageCellModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCellModel(@Nullable ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized (this) {
            // Example: a fresh binding holds 0x2. Setting a model makes it 0x3, and the next pass
            // clears it to 0 and writes the avatar once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count passed to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags together under the lock, so a change made mid-bind
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // field/variable declarations
        final ChatMessageCellModel cellModel = mCellModel;

        // With no dirty bits the pass leaves every view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            ChatMessageInfo cellModelData = null;
            long cellModelUID = 0L;
            boolean cellModelHasVipAssistant = false;
            int cellModelIsServicer = 0;

            // A null model leaves the defaults: clicking off, type 0, UID 0 and a null URL.
            if (cellModel != null) {
                // read cellModel
                cellModelData = cellModel.getData();
                cellModelUID = cellModel.getUID();
                cellModelHasVipAssistant = cellModel.hasVipAssistant();
                cellModelIsServicer = cellModel.isServicer();
            }

            // read cellModel.data.face_url
            final String cellModelDataFaceUrl = cellModelData != null ? cellModelData.getFace_url() : null;

            // set

            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
        }
    }
}
