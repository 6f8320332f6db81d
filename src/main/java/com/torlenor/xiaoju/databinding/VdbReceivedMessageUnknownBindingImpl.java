/*
 * Binds a ChatMessageCellModel into a received unknown-message row. The avatar receives the
 * sender's face URL, UID, servicer type and VIP-assistant flag, and the content TextView receives
 * the model's SpanString. A new model and a full invalidation each set a bit in mDirtyFlags (0x1
 * and 0x2) under the object's lock and schedule a rebind. The next executeBindings takes the bits
 * and writes all five values in one pass.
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

public class VdbReceivedMessageUnknownBindingImpl extends VdbReceivedMessageUnknownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed, because all three slots come from mapBindings: slot 0 is the root,
        // 1 the avatar and 2 the content text.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public VdbReceivedMessageUnknownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a three-slot array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VdbReceivedMessageUnknownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HeadView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        // Removes the tags from the views now that mapBindings has located them.
        this.tvChatcontent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2; because executeBindings tests 0x3, no pending
            // change is skipped.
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
        // Variable id 4 is the only one handled. It routes to setCellModel, and other ids report
        // false.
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
            // Example: if a model arrives while a bind is running, the bind has already cleared
            // the flags, so this sets 0x1 and requestRebind queues a second pass for the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case; the constructor passed 0 local fields, so none are
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags atomically, so bits set afterwards trigger their own
            // later pass.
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

            // If there is no model, the defaults are written: null URL and content, UID 0, type 0
            // and clicking disabled. A recycled row is therefore cleared.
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
            // Content is updated together with the avatar, in the same dirty check.
            SpanString.setText(this.tvChatcontent, cellModelSpanContent);
        }
    }
}
