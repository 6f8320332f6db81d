/*
 * Binds a StatusInfo to the bottom bar layout, where tvPositionInfo is the only bound view. It
 * shows the model's address and is hidden when that address is null or empty. setCellModel and
 * invalidateAll set dirty bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears
 * those bits under the object's lock, derives the text and visibility, then writes both. The other
 * views are found by id and exposed as fields, with nothing bound to them.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStatusBottomLayoutBindingImpl extends VdbStatusBottomLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2–10 are filled by id. Slot 0 is the root and slot 1 is the tagged tvPositionInfo.
        sViewsWithIds.put(R.id.ll_flower, 2);
        sViewsWithIds.put(R.id.iv_flower, 3);
        sViewsWithIds.put(R.id.tv_flower, 4);
        sViewsWithIds.put(R.id.ll_follow, 5);
        sViewsWithIds.put(R.id.iv_follow, 6);
        sViewsWithIds.put(R.id.tv_follow, 7);
        sViewsWithIds.put(R.id.ll_send_msg, 8);
        sViewsWithIds.put(R.id.iv_send_msg, 9);
        sViewsWithIds.put(R.id.tv_dating, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VdbStatusBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VdbStatusBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // The root LinearLayout is kept here because the superclass has no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and tvPositionInfo now that both are held in fields.
        this.rootLayout.setTag(null);
        this.tvPositionInfo.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no model is set. That pass writes a null address, which
        // leaves tvPositionInfo empty and GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x2 alone still matches the 0x3 mask, so the next pass
            // rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings zeroes the flags.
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
        // Id 4 is the only variable handled. Its value must be a StatusInfo or null, or the cast
        // throws. Other ids return false without touching state.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.status.model.StatusInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.status.model.StatusInfo CellModel) {
        this.mCellModel = CellModel;
        synchronized (this) {
            // ORing keeps a pending 0x2, so setting a model before the first bind does not lose
            // the full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A setCellModel that lands mid-pass sets new bits
        // and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.status.model.StatusInfo cellModel = mCellModel;
        java.lang.String cellModelAddress = null;
        boolean androidTextTextUtilsIsEmptyCellModelAddress = false;
        int cellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE = 0;
        boolean androidTextTextUtilsIsEmptyCellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves address null. TextUtils.isEmpty treats null as empty, so the
                // view ends up hidden.
                if (cellModel != null) {
                    // read cellModel.address
                    cellModelAddress = cellModel.address;
                }

                // read android.text.TextUtils.isEmpty(cellModel.address)
                androidTextTextUtilsIsEmptyCellModelAddress = android.text.TextUtils.isEmpty(cellModelAddress);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyCellModelAddress) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !android.text.TextUtils.isEmpty(cellModel.address)
                androidTextTextUtilsIsEmptyCellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE = !androidTextTextUtilsIsEmptyCellModelAddress;
                // read !android.text.TextUtils.isEmpty(cellModel.address) ? View.VISIBLE : View.GONE
                cellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE = androidTextTextUtilsIsEmptyCellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a non-empty address gives isEmpty false and its negation true, so the text
            // is set and visibility is VISIBLE. An address of "" or null gives GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionInfo, cellModelAddress);
            this.tvPositionInfo.setVisibility(cellModelAddressTextTextUtilsIsEmptyTvPositionInfoAndroidVisibilityVISIBLETvPositionInfoAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
