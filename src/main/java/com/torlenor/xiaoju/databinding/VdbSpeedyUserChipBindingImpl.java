/*
 * Binds one SpeedListCellModel to a user header layout. setCellModel stores the model, sets a
 * dirty flag and schedules a rebind. executeBindings then reads the model's chat id, its isMan
 * check and its SpeedInfo to load the head image, set the name and pick the sex icon. The
 * constructor finds the views once through mapBindings, using a 10-slot array in which slot 0 is
 * the root layout itself. mDirtyFlags, guarded by this object's lock, is the state shared between
 * the setter and the bind pass.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyUserChipBindingImpl extends VdbSpeedyUserChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 hold views reached only by id; slots 0 to 3 are the tagged views that
        // receive bound values.
        sViewsWithIds.put(R.id.grab_client_vip, 4);
        sViewsWithIds.put(R.id.speedy_media_cards, 5);
        sViewsWithIds.put(R.id.media_card1, 6);
        sViewsWithIds.put(R.id.media_card2, 7);
        sViewsWithIds.put(R.id.media_card3, 8);
        sViewsWithIds.put(R.id.grab_essential1_txt, 9);
    }

    public VdbSpeedyUserChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyUserChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout sits in slot 0 and becomes grabUserLayout, so no separate root
        // field is kept.
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.UserVipView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags of the four bound views after mapping, then tags the root with this
        // binding so a later bind on the same view finds it; invalidateAll forces the first bind.
        this.grabClientHeader.setTag(null);
        this.grabClientNameTxt.setTag(null);
        this.grabUserLayout.setTag(null);
        this.ivSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 remains, and it lies within the 0x3 mask, so the next pass
                // recomputes everything.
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
        // Id 4 is the only variable accepted; any other id returns false.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // Flag 0 marks the model as changed; the lock keeps this OR from racing with the
            // copy-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setCellModel or invalidateAll can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a flag set during this bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        long cellModelChatId = 0;
        com.torlenor.xiaoju.servicer.model.SpeedListCellModel cellModel = mCellModel;
        // variable
        android.graphics.drawable.Drawable cellModelIsManPubBoyPubGirl = null;
        // The chat id and sex default to 0, and the face and nickname to null, whenever the model
        // or its data is null.
        int cellModelDataSex = 0;
        java.lang.String cellModelDataNickname = null;
        boolean cellModelIsMan = false;
        java.lang.String cellModelDataFace = null;
        com.torlenor.xiaoju.servicer.model.SpeedInfo cellModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.isMan()
                    cellModelIsMan = cellModel.isMan();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.chatId
                    cellModelChatId = cellModel.getChatId();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(cellModelIsMan) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The drawable is resolved through ivSex; when isMan() is false, or the model is
                // null, ivSex gets pub_girl.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read cellModel.isMan() ? @drawable/pub_boy : @drawable/pub_girl
                    cellModelIsManPubBoyPubGirl = cellModelIsMan ? getDrawableFromResource(ivSex, R.drawable.pub_boy) : getDrawableFromResource(ivSex, R.drawable.pub_girl);
                }
        // The data fields are read only when the model returned non-null SpeedInfo.
        if(cellModelData != null) {
            // read cellModel.data.nickname
            cellModelDataNickname = cellModelData.nickname;
            // read cellModel.data.sex
            cellModelDataSex = cellModelData.sex;
            // read cellModel.data.face
            cellModelDataFace = cellModelData.face;
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with a null model, loadImage receives chat id 0, a null face and sex 0, the
            // name text is null, and ivSex shows pub_girl.
            com.torlenor.xiaoju.databinding.ImageBindingAdapter.loadImage(this.grabClientHeader, cellModelChatId, cellModelDataFace, cellModelDataSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabClientNameTxt, cellModelDataNickname);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSex, cellModelIsManPubBoyPubGirl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
        flag 2 (0x4L): cellModel.isMan()
        flag 3 (0x8L): cellModel.isMan()
    flag mapping end*/
}
