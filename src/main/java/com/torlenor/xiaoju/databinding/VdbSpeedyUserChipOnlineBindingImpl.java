/*
 * Binds a SpeedListCellModel to an inflated row layout. The constructor maps the layout's views
 * into slots, hands them to the superclass and schedules a first bind. setCellModel stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then asks for a rebind.
 * executeBindings later takes those bits under the object's lock and writes the sex icon, the
 * avatar inputs and the nickname into their views. Only three views receive values here; the other
 * views are only handed to the superclass, and nothing is bound to them.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyUserChipOnlineBindingImpl extends VdbSpeedyUserChipOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 4–8 of the array that mapBindings fills; the views found this
     * way get no bound values in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uvv_vip, 4);
        sViewsWithIds.put(R.id.speedy_online_media_cards, 5);
        sViewsWithIds.put(R.id.media_card1, 6);
        sViewsWithIds.put(R.id.media_card2, 7);
        sViewsWithIds.put(R.id.media_card3, 8);
    }

    public VdbSpeedyUserChipOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated. Indices 0–3 are filled from the layout's binding tags, and
        // indices 4–8 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VdbSpeedyUserChipOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.torlenor.xiaoju.widgets.UserVipView) bindings[4]
        );
        // Clears the binding tags on the four bound views now that each is held in a field;
        // setRootTag then marks root as belonging to this binding.
        this.ivSex.setTag(null);
        this.llHead.setTag(null);
        this.speedListHeader.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the dirty state so the first executeBindings pass writes every bound view, even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. 0x2 alone still matches the
            // 0x3 mask in executeBindings, so a full pass follows.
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
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a model set before the first bind
            // still gets the full pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id 4 that setVariable accepts, before the rebind
        // is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every view below is filled from the same object even if
        // setCellModel swaps it meanwhile.
        com.torlenor.xiaoju.servicer.model.SpeedListCellModel cellModel = mCellModel;
        boolean cellModelIsMan = false;
        android.graphics.drawable.Drawable cellModelIsManIvSexAndroidDrawablePubBoyIvSexAndroidDrawablePubGirl = null;
        java.lang.String cellModelDataNickname = null;
        java.lang.String cellModelDataFace = null;
        long cellModelChatId = 0;
        com.torlenor.xiaoju.servicer.model.SpeedInfo cellModelData = null;
        int cellModelDataSex = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every local keeps its default. isMan false selects pub_girl,
            // chatId is 0, face and nickname are null, and sex is 0; these defaults are what the
            // views receive.
            if (cellModel != null) {
                // read cellModel.isMan()
                cellModelIsMan = cellModel.isMan();
                // read cellModel.data
                cellModelData = cellModel.getData();
                // read cellModel.chatId
                cellModelChatId = cellModel.getChatId();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cellModelIsMan) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read cellModel.isMan() ? @drawable/pub_boy : @drawable/pub_girl
            cellModelIsManIvSexAndroidDrawablePubBoyIvSexAndroidDrawablePubGirl = cellModelIsMan ? getDrawableFromResource(ivSex, R.drawable.pub_boy) : getDrawableFromResource(ivSex, R.drawable.pub_girl);


            // A model whose data is null still supplies isMan and chatId. Only nickname, sex and
            // face fall back to null, 0 and null.
            if (cellModelData != null) {
                // read cellModel.data.nickname
                cellModelDataNickname = cellModelData.nickname;
                // read cellModel.data.sex
                cellModelDataSex = cellModelData.sex;
                // read cellModel.data.face
                cellModelDataFace = cellModelData.face;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0x1 or 0x2 was set. For example, dirtyFlags 0x1 from setCellModel
            // gives 0x1 & 0x3 = 1, which is nonzero, so all three views are written.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSex, cellModelIsManIvSexAndroidDrawablePubBoyIvSexAndroidDrawablePubGirl);
            // chatId, face and sex go to the adapter together in one call.
            ImageBindingAdapter.loadImage(this.speedListHeader, cellModelChatId, cellModelDataFace, cellModelDataSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cellModelDataNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
