/*
 * Fills a red-envelope user row from a ServerUserCellModel: the check icon, avatar, nickname,
 * height and weight text, and the age and sex view. Changes are recorded as bits in mDirtyFlags
 * under the object lock. Bit 0x1 means the whole data object changed, 0x2 a new cell model, 0x4 a
 * data change reported with field id 20, and 0x8 a full refresh. setCellModel and onFieldChange
 * set bits and request a rebind. executeBindings takes and clears the bits and updates only the
 * views whose masks match. The data object returned by getData() is watched through slot 0, and
 * that registration is renewed on each pass.
 */
package com.torlenor.xiaoju.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbRedEnvelopeUserItemBindingImpl extends VdbRedEnvelopeUserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_lock has an id but no binding expression, so it is found by id and placed at the last
        // slot, 6.
        sViewsWithIds.put(R.id.fl_lock, 6);
    }

    public VdbRedEnvelopeUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the size of the bindings array: the root at 0, the five bound views at 1
        // to 5, and flLock.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbRedEnvelopeUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is a single observable slot, 0, which holds the ServerUserInfo returned by
        // getData().
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            );
        this.ivCheck.setTag(null);
        this.sdvAvatar.setTag(null);
        // servicerLayout is bindings[0], the root itself, so this clears the root's marker tag
        // before setRootTag runs.
        this.servicerLayout.setTag(null);
        this.tvHeightWeight.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSexAge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because both masks, 0xf and 0xb, contain
                // 0x8.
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
        // Variable id 4 is routed to setCellModel, and other ids return false. An object that is
        // not a ServerUserCellModel fails the cast.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.customer.model.ServerUserCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.customer.model.ServerUserCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, so any other slot reports no change.
                return onChangeCellModelGetData((com.torlenor.xiaoju.customer.model.ServerUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellModelGetData(com.torlenor.xiaoju.customer.model.ServerUserInfo CellModelGetData, int fieldId) {
        // Field id 0 sets 0x1, which refreshes every view. Field id 20 sets only 0x4, which falls
        // inside mask 0xf but not 0xb, so only the check icon is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cellModelGetDataSex = 0;
        java.lang.String cellModelGetDataFace = null;
        java.lang.String cellModelGetDataAge = null;
        java.lang.String cellModelGetDataPerson_info = null;
        java.lang.String cellModelGetDataNickname = null;
        Drawable cellModelGetDataCheckServiceSelectedServiceUnchecked = null;
        boolean cellModelGetDataCheck = false;
        int cellModelServerUID = 0;
        com.torlenor.xiaoju.customer.model.ServerUserInfo cellModelGetData = null;
        com.torlenor.xiaoju.customer.model.ServerUserCellModel cellModel = mCellModel;

        // 0xf covers every bit, so any pass reads the data object and recomputes the check
        // drawable.
        if ((dirtyFlags & 0xfL) != 0) {



                    if (cellModel != null) {
                        // read cellModel.getData()
                        cellModelGetData = cellModel.getData();
                    }
                    // This runs even when the value is null. It re-points slot 0 at the current
                    // data object, so a replaced object stops triggering rebinds.
                    updateRegistration(0, cellModelGetData);


                    if (cellModelGetData != null) {
                        // read cellModel.getData().check
                        cellModelGetDataCheck = cellModelGetData.isCheck();
                    }
                if((dirtyFlags & 0xfL) != 0) {
                    if(cellModelGetDataCheck) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                    // read cellModel.getData().check
                    //         ? @drawable/service_selected
                    //         : @drawable/service_unchecked
                    cellModelGetDataCheckServiceSelectedServiceUnchecked = ((cellModelGetDataCheck) ? (getDrawableFromResource(ivCheck, R.drawable.service_selected)) : (getDrawableFromResource(ivCheck, R.drawable.service_unchecked)));
            // The 0xb mask leaves out 0x4, so a change reported with field id 20 skips the
            // serverUID read.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (cellModel != null) {
                        // read cellModel.serverUID
                        cellModelServerUID = cellModel.getServerUID();
                    }
            }
                if ((dirtyFlags & 0xbL) != 0) {
                    // This reuses the data object read above. With null data, face, age,
                    // person_info and nickname stay null and sex stays 0.
                    if (cellModelGetData != null) {
                        // read cellModel.getData().face
                        cellModelGetDataFace = cellModelGetData.face;
                        // read cellModel.getData().sex
                        cellModelGetDataSex = cellModelGetData.sex;
                        // read cellModel.getData().person_info
                        cellModelGetDataPerson_info = cellModelGetData.person_info;
                        // read cellModel.getData().age
                        cellModelGetDataAge = cellModelGetData.age;
                        // read cellModel.getData().nickname
                        cellModelGetDataNickname = cellModelGetData.nickname;
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, cellModelGetDataCheckServiceSelectedServiceUnchecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same sex value goes to both the avatar loader and the age and sex view.
            // serverUID is read from the model, not from the data object.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelServerUID, cellModelGetDataFace, cellModelGetDataSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeightWeight, cellModelGetDataPerson_info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, cellModelGetDataNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, cellModelGetDataAge, cellModelGetDataSex);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that value
     * with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
