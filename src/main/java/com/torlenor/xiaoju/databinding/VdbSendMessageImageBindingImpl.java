/*
 * Drives the image message row from a ChatMessageCellModel and also watches the model's
 * ObservableInt sendStatus. This lets the status icon and progress bar toggle without a new model.
 * Three dirty bits split the work: bit 0 for a sendStatus change, bit 1 for a new model and bit 2
 * for a full rebind. executeBindings registers the current sendStatus as local field 0 and shows
 * the progress bar only at status 1 and the icon only at status 3. It refreshes the avatar only
 * when bit 1 or bit 2 is set.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.model.ChatMessageCellModel;
import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.widgets.HeadView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VdbSendMessageImageBindingImpl extends VdbSendMessageImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_chat_content and sdv_content are mapped by id into slots 4 and 5. Slots 1 to 3 hold
        // the avatar, status icon and progress bar, which are found by their binding tags.
        sViewsWithIds.put(R.id.ll_chat_content, 4);
        sViewsWithIds.put(R.id.sdv_content, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public VdbSendMessageImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbSendMessageImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the sendStatus observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[2]
            , (CircularProgressBar) bindings[3]
            , (HeadView) bindings[1]
            , (SimpleDraweeView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgStatus.setTag(null);
        this.progressBar.setTag(null);
        this.sdvAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-rebind flag. It lies within both the 0x7 and 0x6 masks, so the
            // status views and the avatar are all refreshed.
            mDirtyFlags = 0x4L;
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
            // Bit 1 also lies in both masks, because a new model can bring a different sendStatus
            // and different avatar data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the sendStatus slot registered in executeBindings; a change there only
        // sets bit 0.
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelSendStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelSendStatus(ObservableInt CellModelSendStatus, int fieldId) {
        // fieldId 0 is the catch-all property id. It marks bit 0 and returns true so the base
        // class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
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
        ObservableInt CellModelSendStatus = null;

        int cellModelSendStatusGet = 0;
        boolean cellModelSendStatusGetInt3 = false;
        int msgStatusVisibleVISIBLEGONE = 0;
        int progressBarVisibleVISIBLEGONE = 0;
        boolean cellModelSendStatusGetInt1 = false;

        String cellModelDataFaceUrl = null;

        ChatMessageInfo cellModelData = null;

        long cellModelUID = 0;
        boolean cellModelHasVipAssistant = false;
        int cellModelIsServicer = 0;
        if ((dirtyFlags & 0x7L) != 0) {



                if (CellModel != null) {
                    // read CellModel.sendStatus
                    CellModelSendStatus = CellModel.sendStatus;
                }
                // Registering null drops any listener on a previous model's sendStatus, so an old
                // observable stops triggering rebinds.
                updateRegistration(0, CellModelSendStatus);


                // A null model or a null sendStatus leaves the status at 0, which hides both the
                // icon and the progress bar.
                if (CellModelSendStatus != null) {
                    // read CellModel.sendStatus.get()
                    cellModelSendStatusGet = CellModelSendStatus.get();
                }


                // read CellModel.sendStatus.get() == 3
                cellModelSendStatusGetInt3 = (cellModelSendStatusGet) == (3);
                // read CellModel.sendStatus.get() == 1
                cellModelSendStatusGetInt1 = (cellModelSendStatusGet) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(cellModelSendStatusGetInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(cellModelSendStatusGetInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read CellModel.sendStatus.get() == 3 ? View.VISIBLE : View.GONE
                msgStatusVisibleVISIBLEGONE = (cellModelSendStatusGetInt3) ? (View.VISIBLE) : (View.GONE);
                // read CellModel.sendStatus.get() == 1 ? View.VISIBLE : View.GONE
                progressBarVisibleVISIBLEGONE = (cellModelSendStatusGetInt1) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x6 excludes bit 0, so a sendStatus change alone does not re-read the avatar data.
        // For example, dirtyFlags 0x1 passes the 0x7 test but fails this one.
        if ((dirtyFlags & 0x6L) != 0) {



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


                // data may be null even when the model is not, which leaves the face URL null.
                if (cellModelData != null) {
                    // read CellModel.data.face_url
                    cellModelDataFaceUrl = cellModelData.getFace_url();
                }
        }
        // For example, status 1 gives the progress bar VISIBLE and the icon GONE; status 3 is the
        // reverse; status 2 hides both.
        if ((dirtyFlags & 0x7L) != 0) {
            this.msgStatus.setVisibility(msgStatusVisibleVISIBLEGONE);
            this.progressBar.setVisibility(progressBarVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.sdvAvatar.setUrl(cellModelDataFaceUrl);
            this.sdvAvatar.setUid(cellModelUID);
            this.sdvAvatar.setType(cellModelIsServicer);
            this.sdvAvatar.setClickEnable(cellModelHasVipAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
