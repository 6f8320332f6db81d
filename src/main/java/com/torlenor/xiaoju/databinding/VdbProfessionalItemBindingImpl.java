/*
 * Concrete binding for the professional item card. It maps the inflated view tree into a 13-slot
 * array and tracks changes with a dirty-flag word. On each binding pass it reads six getters of
 * the ProfessionalCellModel and pushes the values into the avatar and five text views.
 * setCellModel and invalidateAll only set flags and request a rebind. executeBindings takes and
 * clears the flags under the object lock, then does all the view work.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.customer.model.ProfessionalCellModel;

public class VdbProfessionalItemBindingImpl extends VdbProfessionalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 12 are found by view ID. Slot 0 is the root and slots 1 to 6 are the tagged
        // views that receive data.
        sViewsWithIds.put(R.id.inforl, 7);
        sViewsWithIds.put(R.id.usericonfl, 8);
        sViewsWithIds.put(R.id.hasplay, 9);
        sViewsWithIds.put(R.id.userinforl, 10);
        sViewsWithIds.put(R.id.iv_ordercount, 11);
        sViewsWithIds.put(R.id.tv_publish, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public VdbProfessionalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot per mapped view, 13 in all, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VdbProfessionalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // The cast requires the layout's top element to be a CardView. Clearing the tags frees
        // them after mapping, and setRootTag links the root back to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvLabel.setTag(null);
        this.tvName.setTag(null);
        this.tvOrdercount.setTag(null);
        this.tvOrderrate.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views reflect the initial null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any pending 0x1. Nothing is lost, because executeBindings
                // tests both bits with the same 0x3 mask.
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
        // 4 is the id used for cellModel, matching notifyPropertyChanged in setCellModel. Any
        // other id returns false, and a value that is not a ProfessionalCellModel fails the cast.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.customer.model.ProfessionalCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCellModel(@Nullable ProfessionalCellModel CellModel) {
        // The field is assigned before the flag is raised, so a pass that sees the flag reads the
        // new model. notifyPropertyChanged(4) lets registered property listeners react.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock lets a change made during the pass
        // queue another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.model.ProfessionalCellModel cellModel = mCellModel;
        java.lang.String cellModelName = null;
        java.lang.String cellModelLabel = null;
        java.lang.String cellModelFaceUrl = null;
        java.lang.String cellModelOrderCount = null;
        java.lang.String cellModelOrderRate = null;
        java.lang.String cellModelIntroduce = null;

        // For example, setCellModel(model) leaves flags 0x1, and 0x1 & 0x3 is nonzero, so all six
        // getters run. With a null model the getters are skipped and every value stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.name
                    cellModelName = cellModel.getName();
                    // read cellModel.label
                    cellModelLabel = cellModel.getLabel();
                    // read cellModel.faceUrl
                    cellModelFaceUrl = cellModel.getFaceUrl();
                    // read cellModel.orderCount
                    cellModelOrderCount = cellModel.getOrderCount();
                    // read cellModel.orderRate
                    cellModelOrderRate = cellModel.getOrderRate();
                    // read cellModel.introduce
                    cellModelIntroduce = cellModel.getIntroduce();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar view and face URL go to ImageBindingAdapter.loadImage; the URL is null
            // when the model is null. The five texts go through TextViewBindingAdapter.setText.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, cellModelIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, cellModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, cellModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrdercount, cellModelOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderrate, cellModelOrderRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
