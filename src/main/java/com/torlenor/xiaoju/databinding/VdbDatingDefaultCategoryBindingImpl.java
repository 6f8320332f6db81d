/*
 * Binds a CategoryInfo model's name into the tvName text of the default category layout and leaves
 * its other views (icons, loop text, faces and GIF) unbound. setModel and invalidateAll set dirty
 * bits and request a rebind, and executeBindings then copies the model's name field into the text
 * view. The model is not registered as an observable, so a later change to its name shows only
 * after setModel or invalidateAll runs again.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbDatingDefaultCategoryBindingImpl extends VdbDatingDefaultCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 come from these ids; slot 1 (tvName) and slot 0 (the root) come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.iv_video_icon, 2);
        sViewsWithIds.put(R.id.sl_loop_text, 3);
        sViewsWithIds.put(R.id.rl_video_chat_face, 4);
        sViewsWithIds.put(R.id.sdv_video_face_3, 5);
        sViewsWithIds.put(R.id.sdv_video_face_2, 6);
        sViewsWithIds.put(R.id.sdv_video_face_1, 7);
        sViewsWithIds.put(R.id.gif_free_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbDatingDefaultCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbDatingDefaultCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never sees a change inside the model.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.torlenor.xiaoju.widgets.SwitchLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass fills tvName even before any model is set.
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
        // Id 9 is the model variable; any other id is rejected with false.
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.common.model.CategoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torlenor.xiaoju.common.model.CategoryInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model and 0x2 a full invalidation; either one refreshes the name
            // through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.common.model.CategoryInfo model = mModel;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelName null, and that null is what tvName receives below.
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
