/*
 * Fills a received voice-message row from a ChatMessageCellModel: the unread dot, the voice
 * animation, the avatar and the duration text. The shared state is mDirtyFlags, a bit set guarded
 * by the object lock. Bit 0x1 marks a readStatus change, 0x2 an isVoicePlaying change, 0x4 a new
 * cell model and 0x8 a full refresh. setCellModel and the two observable callbacks set bits and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose masks match. updateRegistration keeps listeners on the model's two observables, so changes
 * to them come back through onFieldChange.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbReceivedMessageVoiceBindingImpl extends VdbReceivedMessageVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The bubble has an id but no binding expression, so it is found by id and placed at slot
        // 5. That slot comes after the root at 0 and the four bound views at 1 to 4.
        sViewsWithIds.put(R.id.bubble, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbReceivedMessageVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 6 is the size of the bindings array: the root, the four bound views and the
        // bubble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbReceivedMessageVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: slot 0 for readStatus and slot 1 for isVoicePlaying,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.torlenor.xiaoju.widgets.FrameImageView) bindings[2]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the markers that were used to locate these views in the
        // layout.
        this.ivUnreadMsg.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvLength.setTag(null);
        setRootTag(root);
        // The first pass then fills every view, including the one-time setup of the frame
        // animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because every mask in executeBindings
                // tests 0x8, so that bit alone covers the others.
                mDirtyFlags = 0x8L;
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
        // Variable id 4 is routed to setCellModel, and any other id returns false without changing
        // anything. An object that is not a ChatMessageCellModel fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.chat.model.ChatMessageCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.chat.model.ChatMessageCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // This notifies the binding's own observers first. requestRebind then schedules
        // executeBindings instead of updating the views right away.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case matches the slot registered in executeBindings. Any other slot reports
                // no change, so no rebind is scheduled.
                return onChangeCellModelReadStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCellModelIsVoicePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelReadStatus(androidx.databinding.ObservableInt CellModelReadStatus, int fieldId) {
        // Only field id 0, a change of the whole observable value, sets a bit. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellModelIsVoicePlaying(androidx.databinding.ObservableBoolean CellModelIsVoicePlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change arriving during the
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cellModelReadStatusInt1 = 0;
        java.lang.String cellModelDataFace_url = null;
        androidx.databinding.ObservableInt cellModelReadStatus = null;
        java.lang.String cellModelVoiceLength = null;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelData = null;
        androidx.databinding.ObservableBoolean cellModelIsVoicePlaying = null;
        boolean cellModelHasVipAssistant = false;
        boolean cellModelIsVoicePlayingGet = false;
        long cellModelUid = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        boolean cellModelReadStatusIntInt = false;
        int androidTextVisibilityCellModelReadStatusIntInt0 = 0;
        int cellModelIsServicer = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // The 0xd mask covers a readStatus change, a new model or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.readStatus
                        cellModelReadStatus = cellModel.readStatus;
                    }
                    // This runs even when the value is null. It re-points slot 0 at the current
                    // model's readStatus, so an observable from a replaced model no longer
                    // triggers rebinds. With a null value the slot is left without a listener.
                    updateRegistration(0, cellModelReadStatus);


                    if (cellModelReadStatus != null) {
                        // read cellModel.readStatus.get()
                        cellModelReadStatusInt1 = cellModelReadStatus.get();
                    }


                    // read cellModel.readStatus.get() == 0
                    cellModelReadStatusIntInt = (cellModelReadStatusInt1) == (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(cellModelReadStatusIntInt) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                    // read cellModel.readStatus.get() == 0 ? View.VISIBLE : View.GONE
                    androidTextVisibilityCellModelReadStatusIntInt0 = ((cellModelReadStatusIntInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The 0xc mask covers only a new model or a full refresh. These values come from plain
            // getters that have no listener, so a change inside them shows only after setCellModel
            // or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.data
                        cellModelData = cellModel.getData();
                        // read cellModel.UID
                        cellModelUid = cellModel.getUID();
                        // read cellModel.hasVipAssistant
                        cellModelHasVipAssistant = cellModel.hasVipAssistant();
                        // read cellModel.voiceLength
                        cellModelVoiceLength = cellModel.getVoiceLength();
                        // read cellModel.isServicer
                        cellModelIsServicer = cellModel.isServicer();
                    }


                    // face_url stays null when either the model or its data is null, and setUrl
                    // then receives null.
                    if (cellModelData != null) {
                        // read cellModel.data.face_url
                        cellModelDataFace_url = cellModelData.getFace_url();
                    }
            }
            // The 0xe mask covers an isVoicePlaying change, a new model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.isVoicePlaying
                        cellModelIsVoicePlaying = cellModel.isVoicePlaying;
                    }
                    updateRegistration(1, cellModelIsVoicePlaying);


                    if (cellModelIsVoicePlaying != null) {
                        // read cellModel.isVoicePlaying.get()
                        cellModelIsVoicePlayingGet = cellModelIsVoicePlaying.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivUnreadMsg.setVisibility(androidTextVisibilityCellModelReadStatusIntInt0);
        }
        // Only bit 0x8, set by invalidateAll, installs the animation drawable, so setting a new
        // model does not reload it.
        if ((dirtyFlags & 0x8L) != 0) {

            FrameAnimAdapter.setFrameAnimation(this.ivVoice, getDrawableFromResource(ivVoice, R.drawable.voice_from_icon));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When there is no model or no isVoicePlaying, the flag stays false and playback
            // receives false.
            FrameAnimAdapter.playFrameAnimation(this.ivVoice, cellModelIsVoicePlayingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, setCellModel sets 0x4. Since 0x4 & 0xc is non-zero, the avatar and
            // length refresh, and 0x4 also matches 0xd and 0xe, so the dot and playback refresh
            // too.
            this.sdvAvatar.setUrl(cellModelDataFace_url);
            this.sdvAvatar.setUid(cellModelUid);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, cellModelVoiceLength);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that value
     * with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
