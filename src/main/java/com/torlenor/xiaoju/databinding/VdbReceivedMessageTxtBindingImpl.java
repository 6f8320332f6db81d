/*
 * Fills a received text-message row from a ChatMessageCellModel. The avatar HeadView gets the
 * sender's face URL, UID, servicer type and VIP-assistant flag, and the text view gets the model's
 * SpanString through SpanString.setText. The constructor unpacks three views and queues a first
 * bind, setCellModel stores a model and queues another, and executeBindings performs the writes.
 * They share mDirtyFlags under the object's lock, where 0x1 marks a new model and 0x2 a full
 * invalidation.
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

import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.common.model.SpanString;
import com.torlenor.xiaoju.widgets.HeadView;

public class VdbReceivedMessageTxtBindingImpl extends VdbReceivedMessageTxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id map: slot 0 is the root, slot 1 the avatar and slot 2 the text view.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public VdbReceivedMessageTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the size of the array that mapBindings fills, one slot per view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VdbReceivedMessageTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HeadView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        // Clears the tags on all three views now that mapping has read them.
        this.tvChatcontent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending 0x1 is still covered, because executeBindings
            // tests both bits with the mask 0x3.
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
        // Accepts only id 4, which setCellModel also passes to notifyPropertyChanged. Other ids
        // return false and have no effect.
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
            // Example: flags of 0x2 become 0x3. One pass then clears them and binds the new model.
            // If the model is set after that pass has taken its snapshot, the flags become 0x1 and
            // requestRebind schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the constructor passes a count of 0), so this
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a model set during a bind leaves a
            // new bit behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        final ChatMessageCellModel cellModel = mCellModel;

        if ((dirtyFlags & 0x3L) != 0) {
            SpanString cellModelSpanContent = null;
            ChatMessageInfo cellModelData = null;
            long cellModelUID = 0L;
            boolean cellModelHasVipAssistant = false;
            int cellModelIsServicer = 0;

            // With a null model every value keeps its default, so the row is reset to a null URL
            // and content, UID 0, type 0 and clicking off.
            if (cellModel != null) {
                // read cellModel
                cellModelSpanContent = cellModel.getSpanContent();
                cellModelData = cellModel.getData();
                cellModelUID = cellModel.getUID();
                cellModelHasVipAssistant = cellModel.hasVipAssistant();
                cellModelIsServicer = cellModel.isServicer();
            }

            // read cellModel.data.face_url
            final String cellModelDataFaceUrl = cellModelData != null ? cellModelData.getFace_url() : null;

            // set

            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            // Content is written in the same pass as the avatar, so the text and the avatar show
            // the same model.
            SpanString.setText(this.tvChatcontent, cellModelSpanContent);
        }
    }
}
