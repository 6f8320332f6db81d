/*
 * Concrete binding for the speedy list cell. It maps 23 view slots and wires three included
 * layouts as nested bindings. It copies the cell model's price string and category description
 * into two TextViews and passes the model on to the user chip. Five dirty bits track pending work:
 * bits 0–2 for changes reported by the nested bindings, bit 3 for a new model and bit 4 for a full
 * refresh. setCellModel or invalidateAll requests a rebind, and executeBindings later consumes the
 * flags once under lock and runs each child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to all three children.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyItemBindingImpl extends VdbSpeedyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 (userImgLayout) hosts the image and user chip layouts in slots 5 and
        // 6, and the view at slot 3 (grabEditLayout) hosts the chip item layout in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"vdb_speedy_img_chip", "vdb_speedy_user_chip"},
            new int[] {5, 6},
            new int[] {com.torlenor.xiaoju.R.layout.vdb_speedy_img_chip,
                com.torlenor.xiaoju.R.layout.vdb_speedy_user_chip});
        sIncludes.setIncludes(3, 
            new String[] {"vdb_speedy_chip_item"},
            new int[] {7},
            new int[] {com.torlenor.xiaoju.R.layout.vdb_speedy_chip_item});
        // Id-mapped views take slots 8 to 22, while slots 0 to 4 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grab_parent_layout, 8);
        sViewsWithIds.put(R.id.grab_info_layout, 9);
        sViewsWithIds.put(R.id.grab_theme_ll, 10);
        sViewsWithIds.put(R.id.grab_tag, 11);
        sViewsWithIds.put(R.id.grab_essential2_txt, 12);
        sViewsWithIds.put(R.id.grab_lbs_txt, 13);
        sViewsWithIds.put(R.id.grab_detail_layout, 14);
        sViewsWithIds.put(R.id.grab_desc_txt, 15);
        sViewsWithIds.put(R.id.grab_time_txt, 16);
        sViewsWithIds.put(R.id.grab_address_txt, 17);
        sViewsWithIds.put(R.id.grab_additional_txt, 18);
        sViewsWithIds.put(R.id.expand_btn, 19);
        sViewsWithIds.put(R.id.credit_img, 20);
        sViewsWithIds.put(R.id.credit_sorce_desc, 21);
        sViewsWithIds.put(R.id.credit_sorce, 22);
    }
    /**
     * The CardView root in slot 0; the parent declares no field for it, so this class keeps its
     * own reference.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public VdbSpeedyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VdbSpeedyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per nested binding, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
            , (com.torlenor.xiaoju.widgets.LeanTextView) bindings[22]
            , (com.torlenor.xiaoju.widgets.LeanTextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.torlenor.xiaoju.databinding.VdbSpeedyImgChipBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.torlenor.xiaoju.databinding.VdbSpeedyUserChipBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Lookup tags on the tag-located views are cleared once the array is built.
        this.grabEditLayout.setTag(null);
        this.grabPriceTxt.setTag(null);
        this.grabThemeTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.userImgLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no model set yet, cellModel is null and both TextViews
        // receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending bits 0–3; bit 4 alone already forces the model block,
                // and the children are invalidated next.
                mDirtyFlags = 0x10L;
        }
        grabImgLayout.invalidateAll();
        grabUserLayout.invalidateAll();
        grabButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The cell counts as pending if its own flags or any nested binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (grabImgLayout.hasPendingBindings()) {
            return true;
        }
        if (grabUserLayout.hasPendingBindings()) {
            return true;
        }
        if (grabButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: cellModel
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // After this, executeBindings computes 0x8 & 0x18 = 0x8, which is non-zero, so price,
            // category and user chip are refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property id 4, then schedules the pass that consumes bit 3.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding receives the same owner, so all four share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        grabImgLayout.setLifecycleOwner(lifecycleOwner);
        grabUserLayout.setLifecycleOwner(lifecycleOwner);
        grabButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child that changed: 0 image chip, 1 user chip, 2 chip item; any
        // other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGrabImgLayout((com.torlenor.xiaoju.databinding.VdbSpeedyImgChipBinding) object, fieldId);
            case 1 :
                return onChangeGrabUserLayout((com.torlenor.xiaoju.databinding.VdbSpeedyUserChipBinding) object, fieldId);
            case 2 :
                return onChangeGrabButtonLayout((com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrabImgLayout(com.torlenor.xiaoju.databinding.VdbSpeedyImgChipBinding GrabImgLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A lone 0x1 gives 0x1 & 0x18 = 0, so the text updates are skipped and only
                    // the nested executions run.
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGrabUserLayout(com.torlenor.xiaoju.databinding.VdbSpeedyUserChipBinding GrabUserLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGrabButtonLayout(com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding GrabButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setCellModel arriving mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.servicer.model.SpeedListCellModel cellModel = mCellModel;
        java.lang.String cellModelGetPriceStr = null;
        java.lang.String dataCategoryDesc = null;
        com.torlenor.xiaoju.servicer.model.SpeedInfo data = null;

        // 0x18 is bit 3 (new model) plus bit 4 (full refresh).
        if ((dirtyFlags & 0x18L) != 0) {



                // A null model leaves data and the price null, and a null data leaves the category
                // null, so the TextViews are cleared rather than kept stale.
                if (cellModel != null) {
                    // read cellModel.data
                    data = cellModel.getData();
                    // read cellModel.priceStr
                    cellModelGetPriceStr = cellModel.getPriceStr();
                }


                if (data != null) {
                    // read cellModel.data.categoryDesc
                    dataCategoryDesc = data.categoryDesc;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabPriceTxt, cellModelGetPriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabThemeTxt, dataCategoryDesc);
            this.grabUserLayout.setCellModel(cellModel);
        }
        // Children run after this binding's writes, so the user chip binds with the model it was
        // just given.
        executeBindingsOn(grabImgLayout);
        executeBindingsOn(grabUserLayout);
        executeBindingsOn(grabButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grabImgLayout
        flag 1 (0x2L): grabUserLayout
        flag 2 (0x4L): grabButtonLayout
        flag 3 (0x8L): cellModel
        flag 4 (0x10L): null
    flag mapping end*/
}
