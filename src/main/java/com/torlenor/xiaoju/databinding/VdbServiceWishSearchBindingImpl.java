/*
 * Writes a ServiceSearchItem into a search result row: the avatar, nickname, city, age/sex badge,
 * and a wish view that is shown only when the item has a wish button. setCellModel stores the
 * item, marks a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock, reads the item into locals and sets the views. The constructor clears the views'
 * tags and calls invalidateAll, so the first pass runs even before any item is set.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.customer.model.ServiceSearchItem;

public class VdbServiceWishSearchBindingImpl extends VdbServiceWishSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six views are found through their binding tags, so no id table is built and both
        // lookups are null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 6 is the size of the bindings array (slots 0 to 5), with slot 0 holding the
     * RelativeLayout that forms the row.
     */
    public VdbServiceWishSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbServiceWishSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            );
        // The binding tags are cleared once mapBindings has used them to find the views; the root
        // is then tagged with this binding.
        this.sdvSearchAvatar.setTag(null);
        this.searchItem.setTag(null);
        this.searchWish.setTag(null);
        this.tvSearchAddress.setTag(null);
        this.tvSearchName.setTag(null);
        this.tvSearchSexAge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; any bit within 0x3 makes executeBindings apply
                // all five view updates.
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

    /**
     * Only id 4 is accepted, the same id that setCellModel notifies. The value is cast to
     * ServiceSearchItem, and any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.customer.model.ServiceSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable ServiceSearchItem CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a setCellModel that arrives during a pass
     * triggers a new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cellModelUserCity = null;
        java.lang.String cellModelNickname = null;
        int cellModelWishBtnNullVISIBLEGONCell = 0;
        com.torlenor.xiaoju.servicer.wish.model.WishButton cellModelWishBtn = null;
        java.lang.String cellModelAgeString = null;
        int cellModelAge = 0;
        int cellModelUid = 0;
        int cellModelSex = 0;
        java.lang.String cellModelFace = null;
        // Reads the item once, so every view in this pass reflects the same object.
        com.torlenor.xiaoju.customer.model.ServiceSearchItem cellModel = mCellModel;




        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every field keeps its default, and the age string below becomes
                // "0".
                if (cellModel != null) {
                    // read cellModel.user_city
                    cellModelUserCity = cellModel.user_city;
                    // read cellModel.nickname
                    cellModelNickname = cellModel.nickname;
                    // read cellModel.wish_btn
                    cellModelWishBtn = cellModel.wish_btn;
                    // read cellModel.age
                    cellModelAge = cellModel.age;
                    // read cellModel.uid
                    cellModelUid = cellModel.uid;
                    // read cellModel.sex
                    cellModelSex = cellModel.sex;
                    // read cellModel.face
                    cellModelFace = cellModel.face;
                }


                // read String.valueOf(cellModel.age)
                cellModelAgeString = java.lang.String.valueOf(cellModelAge);

                // The 0x8 and 0x4 bits record which branch of the null test was taken, in the
                // local copy of the flags only.
                if ((dirtyFlags & 0x3L) != 0) {
                    if((cellModelWishBtn) == (null)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read (cellModel.wish_btn) == (null) ? View.GONE : View.VISIBLE
                    cellModelWishBtnNullVISIBLEGONCell = (((cellModelWishBtn) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The avatar is loaded from uid, face and sex together. The age is passed through
        // String.valueOf, so an age of 25 becomes "25" and a missing item gives "0".
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.sdvSearchAvatar, cellModelUid, cellModelFace, cellModelSex);
            this.searchWish.setVisibility(cellModelWishBtnNullVISIBLEGONCell);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAddress, cellModelUserCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchName, cellModelNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSearchSexAge, cellModelAgeString, cellModelSex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
