/*
 * Binds one SpeedListCellModel to a list item layout. setCellModel stores the model, marks it
 * dirty and schedules a rebind. executeBindings later reads the model and its SpeedInfo data to
 * set four texts and two visibilities. The views are found once, in the constructor, through
 * mapBindings, which fills an 18-slot array from the layout's tags and from the static id table.
 * mDirtyFlags is the state shared by the setters and executeBindings; it is guarded by this
 * object's lock, and any set bit means a bind is pending.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyTxtChipBindingImpl extends VdbSpeedyTxtChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 7 to 17 in the array that mapBindings fills;
        // slots 0 to 6 come from the layout's tags and are the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_info_color, 7);
        sViewsWithIds.put(R.id.tv_demand_theme_layout, 8);
        sViewsWithIds.put(R.id.qiangdan_theme, 9);
        sViewsWithIds.put(R.id.theme_point, 10);
        sViewsWithIds.put(R.id.speed_list_desc_point, 11);
        sViewsWithIds.put(R.id.qiangdan_time_layout, 12);
        sViewsWithIds.put(R.id.qiangdan_time, 13);
        sViewsWithIds.put(R.id.qiangdan_address_layout, 14);
        sViewsWithIds.put(R.id.qiangdan_address, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.qiangdan_DrinkDesc, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VdbSpeedyTxtChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyTxtChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are watched; each cast's slot number
        // must match sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the seven bound views, slots 0 to 6;
        // setRootTag then stores this binding on the root so a later bind on the same view finds
        // it, and invalidateAll forces the first bind.
        this.mboundView0.setTag(null);
        this.rvViews.setTag(null);
        this.tvDemandTheme.setTag(null);
        this.tvDrinkDesc.setTag(null);
        this.tvTime.setTag(null);
        this.tvWantDesc.setTag(null);
        this.tvWantDescLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone; flag 1 lies inside the 0x3
                // mask, so the next executeBindings redoes every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and it goes to setCellModel; any other id returns false. An
        // object of the wrong type for id 4 throws ClassCastException at the cast.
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
            // Flag 0 marks the model as changed; the lock keeps this OR from racing with
            // executeBindings copying and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first; requestRebind defers executeBindings
        // rather than running it here, so several setter calls in a row lead to one bind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so only setCellModel or
        // invalidateAll can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a flag set during the bind below for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        com.torlenor.xiaoju.servicer.model.SpeedListCellModel cellModel = mCellModel;
        // variable
        java.lang.String needDesc = null;
        boolean cellModelHasImage = false;
        java.lang.String cellModelDataCategoryDesc = null;
        boolean cellModelHasWantDesc = false;
        java.lang.String cellModelDataWant_desc = null;
        java.lang.String cellModelDataTimeShow = null;
        int rvViewsVisibleCellModelHasImageViewVISIBLEViewGONE = 0;
        com.torlenor.xiaoju.servicer.model.SpeedInfo cellModelData = null;
        int cellModelHasWantDescTvWantDescVisibleViewGONE = 0;

        // Either flag 0 or flag 1 recomputes every value below and sets every view. With a null
        // model the defaults stay: both booleans are false, so rvViews and tvWantDescLayout become
        // GONE and all four texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.hasImage()
                    cellModelHasImage = cellModel.hasImage();
                    // read cellModel.data
                    cellModelData = cellModel.getData();
                    // read cellModel.hasWantDesc()
                    cellModelHasWantDesc = cellModel.hasWantDesc();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(cellModelHasImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read cellModel.hasImage() ? View.VISIBLE : View.GONE
                rvViewsVisibleCellModelHasImageViewVISIBLEViewGONE = ((cellModelHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // The data fields are read only when the model returned non-null SpeedInfo; with a model
        // but null data, the visibilities still follow hasImage and hasWantDesc while the texts
        // get null.
        if(cellModelData != null) {
            // read cellModel.data.needDesc
            needDesc = cellModelData.needDesc;
            // read cellModel.data.categoryDesc
            cellModelDataCategoryDesc = cellModelData.categoryDesc;
            // read cellModel.data.want_desc
            cellModelDataWant_desc = cellModelData.want_desc;
            // read cellModel.data.timeShow
            cellModelDataTimeShow = cellModelData.timeShow;
        }

                if((dirtyFlags & 0x3L) != 0) {
                    if(cellModelHasWantDesc) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read cellModel.hasWantDesc() ? View.VISIBLE : View.GONE
                cellModelHasWantDescTvWantDescVisibleViewGONE = ((cellModelHasWantDesc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: hasImage true and hasWantDesc false give rvViews VISIBLE and
            // tvWantDescLayout GONE.
            this.rvViews.setVisibility(rvViewsVisibleCellModelHasImageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDemandTheme, cellModelDataCategoryDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDrinkDesc, needDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, cellModelDataTimeShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWantDesc, cellModelDataWant_desc);
            this.tvWantDescLayout.setVisibility(cellModelHasWantDescTvWantDescVisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
        flag 2 (0x4L): cellModel.hasImage() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): cellModel.hasImage() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): cellModel.hasWantDesc() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): cellModel.hasWantDesc() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
