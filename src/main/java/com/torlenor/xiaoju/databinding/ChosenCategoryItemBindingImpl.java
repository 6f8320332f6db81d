/*
 * Data-binding class for a chosen-category row. setModel stores a CarefullyInfo, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings later copies the image path, title and city name
 * into the image view and the two text views. Bit 0x2 marks a full invalidation, so the first pass
 * binds everything even before a model is set.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ChosenCategoryItemBindingImpl extends ChosenCategoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tables mean the layout has no included layouts and no extra id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChosenCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views indexed by binding tag: 0 is the root, 1 the
        // image, and 2 and 3 the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChosenCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvImage.setTag(null);
        this.tvName.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Forces a first full bind. With no model yet, the views receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the model variable is accepted. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.torlenor.xiaoju.customer.home.model.CarefullyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torlenor.xiaoju.customer.home.model.CarefullyInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model isn't observed, so changing its fields never triggers a rebind. Call setModel
        // again after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setModel that arrives during
            // binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImg_path = null;
        java.lang.String modelTitle = null;
        java.lang.String modelCity_name = null;
        com.torlenor.xiaoju.customer.home.model.CarefullyInfo model = mModel;

        // 0x3 covers both bits, so either a new model or a full invalidation rebinds all three
        // views. After setModel alone, dirtyFlags is 0x1 and the test still passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model sends null to all three views.
                if (model != null) {
                    // read model.img_path
                    modelImg_path = model.img_path;
                    // read model.title
                    modelTitle = model.title;
                    // read model.city_name
                    modelCity_name = model.city_name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.torlenor.xiaoju.databinding.ImageBindingAdapter.loadImage(this.sdvImage, modelImg_path);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelCity_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
