/*
 * Binds a ChatMessageCellModel into a received store-message row. The constructor locates seven
 * views and queues a first bind, setCellModel stores a model and queues another, and
 * executeBindings copies the sender's face URL, UID, servicer type and VIP-assistant flag into the
 * HeadView avatar. These calls share mDirtyFlags, read and written under the object's lock: bit
 * 0x1 marks a new model and bit 0x2 a full invalidation. Only the avatar is written here; the
 * other five views are only looked up by id so callers can use them.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.widgets.HeadView;

public class VdbReceivedMessageStoreBindingImpl extends VdbReceivedMessageStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slot 0 (the root) and slot
        // 1 (the avatar) are not in this map, so the views found by id take slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chat_content, 2);
        sViewsWithIds.put(R.id.lbs_shop_name, 3);
        sViewsWithIds.put(R.id.sdv_content, 4);
        sViewsWithIds.put(R.id.share_shop_addr, 5);
        sViewsWithIds.put(R.id.store_shop_price, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public VdbReceivedMessageStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VdbReceivedMessageStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the superclass in the order its constructor declares, which is not
        // slot order: slot 3 comes first and the avatar in slot 1 comes third.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (HeadView) bindings[1]
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags on the root and the avatar, the two views this class writes to, once
        // mapping has read them.
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        // Queues the first bind, so it runs even if setCellModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is folded into the full rebind;
            // executeBindings treats both bits alike.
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
        // Only variable id 4 is accepted, the same id setCellModel announces. Any other id returns
        // false and changes nothing. A value of the wrong type fails the cast with a
        // ClassCastException.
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
            // Example: after construction the flags are 0x2. A model set before the first bind
            // makes them 0x3, and one pass then clears them to 0 and applies that model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero observable local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them in one locked step. A model set while the views are
            // being updated raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        final ChatMessageCellModel cellModel = mCellModel;

        if ((dirtyFlags & 0x3L) != 0) {
            ChatMessageInfo cellModelData = null;
            long cellModelUID = 0L;
            boolean cellModelHasVipAssistant = false;
            int cellModelIsServicer = 0;

            // With a null model the defaults stay, so the avatar is reset to a null URL, UID 0,
            // type 0 and clicking off. It does not keep the values of the previous row.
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

            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
        }
    }
}
