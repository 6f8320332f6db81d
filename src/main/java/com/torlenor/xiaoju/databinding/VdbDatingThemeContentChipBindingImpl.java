/*
 * Fills the theme content chip from a ReleaseInfo model: wantTo goes into the title edit field,
 * and wantDesc goes into both the description edit field and the description text. Only the model
 * drives the views. The handler is stored and reported by setVariable but never bound, so it needs
 * no rebind. Model setters and notifications set bits in mDirtyFlags, and executeBindings clears
 * them and writes the three views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbDatingThemeContentChipBindingImpl extends VdbDatingThemeContentChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views with ids and no expressions get slots 4 to 7. Slots 0 to 3 are taken by the
        // root and the three text views that are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_want_line, 4);
        sViewsWithIds.put(R.id.theme_edit_icon, 5);
        sViewsWithIds.put(R.id.theme_imgs, 6);
        sViewsWithIds.put(R.id.theme_content_des_count, 7);
    }

    public VdbDatingThemeContentChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VdbDatingThemeContentChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the model in slot 0. Each slot index cast here has to match
        // sViewsWithIds and the constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared only on the four views located by slot from the layout, root included.
        this.themeDesEditTxt.setTag(null);
        this.themeDesTxt.setTag(null);
        this.themeLayout.setTag(null);
        this.themeTitleEditTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5 mask, so the first pass writes all three text views.
                mDirtyFlags = 0x4L;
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
        // Id 9 goes to setModel and id 28 to setEventHandler. Both return true even though the
        // handler does not affect any view.
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) variable);
        }
        else if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.IReleaseRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo Model) {
        // Slot 0 registration makes the model's notifications arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        // The handler is only stored. Bit 0x2 is not set and no rebind is requested, because
        // executeBindings never reads it.
        this.mEventHandler = EventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        // Only a whole-model change (field id 0) sets the model bit. Any other field id returns
        // false, so updates to just wantTo or wantDesc are not shown until the model is set again
        // or everything is invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits that are set mid-pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        java.lang.String modelWantDesc = null;
        java.lang.String modelWantTo = null;

        // 0x5 is the model bit plus invalidate-all. With flags 0x1 after setModel, 0x1 & 0x5 is 1,
        // so both strings are read. A null model leaves both null, and null is written to all
        // three views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.wantDesc
                    modelWantDesc = model.getWantDesc();
                    // read model.wantTo
                    modelWantTo = model.getWantTo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // themeDesEditTxt and themeDesTxt get the same wantDesc value, so the editable and
            // read-only descriptions start out in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeDesEditTxt, modelWantDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeDesTxt, modelWantDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeTitleEditTxt, modelWantTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
