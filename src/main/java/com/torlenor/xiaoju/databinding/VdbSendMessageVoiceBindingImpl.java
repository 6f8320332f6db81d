/*
 * Binds a ChatMessageCellModel to the views of a sent voice-message row: avatar, voice-length
 * text, voice icon, progress bar and status icon. Setters and observable callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, recomputes only the values whose bits are set, and writes them to the views. During
 * binding, the model's isVoicePlaying and sendStatus observables are registered as local fields 0
 * and 1, so their later changes come back through onFieldChange. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;

public class VdbSendMessageVoiceBindingImpl extends VdbSendMessageVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bubble is the only view located by id. mapBindings places it in slot 6 of the bindings
        // array, and the private constructor reads it from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbSendMessageVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 views. sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, which matches slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (com.torlenor.xiaoju.widgets.FrameImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (fr.castorflex.android.circularprogressbar.CircularProgressBar) bindings[5]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, now that the views are held in
        // fields.
        this.ivVoice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgStatus.setTag(null);
        this.progressBar.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvLength.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass; without it, no view would receive values until a setter
        // or an observable fired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR'ed. 0x8 alone reaches every mask in
                // executeBindings (0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are all nonzero). It is also
                // the only bit that sets the ivVoice drawable.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including bits set by onFieldChange that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setCellModel passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException. Any other id returns false so the caller knows it was
        // not handled.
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
        // Bit 0x4 lies inside masks 0xc, 0xd and 0xe. Replacing the model therefore re-reads the
        // avatar data, the voice length, isVoicePlaying and sendStatus on the next pass.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return marks the binding
        // dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelIsVoicePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCellModelSendStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelIsVoicePlaying(androidx.databinding.ObservableBoolean CellModelIsVoicePlaying, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends when set. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellModelSendStatus(androidx.databinding.ObservableInt CellModelSendStatus, int fieldId) {
        // Bit 0x2 falls only in mask 0xe, so a status change re-runs the visibility block and
        // leaves the avatar and voice-length values untouched.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cellModelIsVoicePlaying11 = false;
        java.lang.String cellModelGetDataFaceUrl = null;
        int cellModelSendStatusGet = 0;
        long cellModelGetDataUID = 0;
        java.lang.String cellModelGetDataVoiceLength = null;
        int cellModelIsServicerGetInt0 = 0;
        com.torlenor.xiaoju.chat.model.ChatMessageInfo cellModelGetData = null;
        boolean cellModelIsServicerHasVipAssistant = false;
        com.torlenor.xiaoju.chat.model.ChatMessageCellModel cellModel = mCellModel;
        androidx.databinding.ObservableBoolean cellModelIsVoicePlaying = null;
        boolean cellModelSendStatusGetBoolean2 = false;
        androidx.databinding.ObservableInt cellModelSendStatus = null;
        boolean cellModelSendStatusGetBoolean0 = false;
        int msgStatusViewVISIBLEViewGONE = 0;
        int progressBarViewVISIBLEViewGONE = 0;

        // 0xf covers bits 0 to 3, so the read phase runs whenever anything at all is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



                // Runs when the model was replaced (0x4) or everything was invalidated (0x8). With
                // a null model the defaults stand: url null, uid 0, length null, type 0, clicks
                // off.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read cellModel.getData()
                        cellModelGetData = null;
                    if (cellModel != null) {

                        // read cellModel.getData()
                        cellModelGetData = cellModel.getData();




                            // read cellModel.hasVipAssistant()
                            cellModelIsServicerHasVipAssistant = cellModel.hasVipAssistant();
                            // read cellModel.getUID()
                            cellModelGetDataUID = cellModel.getUID();
                            // read cellModel.getVoiceLength()
                            cellModelGetDataVoiceLength = cellModel.getVoiceLength();
                            // read cellModel.isServicer()
                            cellModelIsServicerGetInt0 = cellModel.isServicer();
                    }


                        // read cellModel.getData().getFace_url()
                        cellModelGetDataFaceUrl = null;
                    // A model whose getData() returns null leaves the face url null.
                    if (cellModelGetData != null) {

                        // read cellModel.getData().getFace_url()
                        cellModelGetDataFaceUrl = cellModelGetData.getFace_url();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.isVoicePlaying
                        cellModelIsVoicePlaying = cellModel.isVoicePlaying;
                    }
                    // With a new model, this moves the listener to its observable. With null, it
                    // unregisters the observable of the previous model.
                    updateRegistration(0, cellModelIsVoicePlaying);


                    // A missing model or observable leaves the flag false, so the icon is told it
                    // is not playing.
                    if (cellModelIsVoicePlaying != null) {
                        // read cellModel.isVoicePlaying.get()
                        cellModelIsVoicePlaying11 = cellModelIsVoicePlaying.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.sendStatus
                        cellModelSendStatus = cellModel.sendStatus;
                    }
                    // Same re-registration for slot 1, so later sendStatus changes reach
                    // onChangeCellModelSendStatus.
                    updateRegistration(1, cellModelSendStatus);



                    // With no model or no sendStatus, the value stays 0 and both views end up
                    // GONE. A value of 3 shows msgStatus and hides progressBar, 1 does the
                    // reverse, and any other value hides both.
                    if (cellModelSendStatus != null) {
                        // read cellModel.sendStatus.get()
                        cellModelSendStatusGet = cellModelSendStatus.get();
                    }
                    // read cellModel.sendStatus.get() == 3
                    cellModelSendStatusGetBoolean0 = (((cellModelSendStatusGet) == (3)) ? true : false);
                    // read cellModel.sendStatus.get() == 1
                    cellModelSendStatusGetBoolean2 = (((cellModelSendStatusGet) == (1)) ? true : false);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(cellModelSendStatusGetBoolean0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(cellModelSendStatusGetBoolean2) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read cellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE
                        msgStatusViewVISIBLEViewGONE = ((cellModelSendStatusGetBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read cellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE
                        progressBarViewVISIBLEViewGONE = ((cellModelSendStatusGetBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only a full invalidate hands voice_to_icon to FrameAnimAdapter.setFrameAnimation, so a
        // model change does not reset the drawable.
        if ((dirtyFlags & 0x8L) != 0) {

                FrameAnimAdapter.setFrameAnimation(this.ivVoice, (getDrawableFromResource(this.ivVoice,R.drawable.voice_to_icon)));
        }
        // Placed after the block above, so on the first pass the drawable is already set when
        // playFrameAnimation receives the playing state.
        if ((dirtyFlags & 0xdL) != 0) {

                FrameAnimAdapter.playFrameAnimation(this.ivVoice, cellModelIsVoicePlaying11);
        }
        // Both visibilities are written together because a single status value decides both of
        // them.
        if ((dirtyFlags & 0xeL) != 0) {

            this.msgStatus.setVisibility(msgStatusViewVISIBLEViewGONE);
            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
        }
        // The avatar receives the face url, uid, isServicer() value as its type and
        // hasVipAssistant() as its click setting. All five values come from one model read, so
        // they stay consistent.
        if ((dirtyFlags & 0xcL) != 0) {

            this.sdvAvatar.setUrl(cellModelGetDataFaceUrl);
            this.sdvAvatar.setUid(cellModelGetDataUID);
            this.sdvAvatar.setType(cellModelIsServicerGetInt0);
            this.sdvAvatar.setClickEnable(cellModelIsServicerHasVipAssistant);
            TextViewBindingAdapter.setText(this.tvLength, cellModelGetDataVoiceLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel.isVoicePlaying
        flag 1 (0x2L): cellModel.sendStatus
        flag 2 (0x4L): cellModel
        flag 3 (0x8L): null
        flag 4 (0x10L): cellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): cellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): cellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): cellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
