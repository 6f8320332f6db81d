/*
 * Concrete binding for default_item_content that shows the model's name in an unnamed TextView.
 * Calls to setModel or invalidateAll set a bit in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the lock and, if either bit is set, copies
 * model.name into the text view. The other five views are only looked up by id and handed to the
 * parent's fields.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class DefaultItemContentBindingImpl extends DefaultItemContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array. Slots 0 and 1, the root and the
        // text view, are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.default_square_item, 2);
        sViewsWithIds.put(R.id.gif_bg, 3);
        sViewsWithIds.put(R.id.gif_icon, 4);
        sViewsWithIds.put(R.id.sdv_icon, 5);
        sViewsWithIds.put(R.id.sl_loop_text, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DefaultItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root, the text view and the five ids above at slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DefaultItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.torlenor.xiaoju.widgets.SwitchLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs with every view field already set and the name is
        // shown even if no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit kept for invalidateAll. It replaces any pending bits rather than
                // adding to them, which is enough because executeBindings treats either bit as a
                // reason to rebind.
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
        // Only BR.model is accepted. Any other id returns false and changes nothing, and a value
        // of another type fails on the cast.
        if (BR.model == variableId) {
            setModel((com.torlenor.xiaoju.common.model.CategoryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torlenor.xiaoju.common.model.CategoryInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps an invalidate bit that is still pending, so a set made before the next
            // pass does not drop it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the model property are told first, then the rebind that actually updates
        // the text is scheduled.
        notifyPropertyChanged(BR.model);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a setModel that arrives during
            // the pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.torlenor.xiaoju.common.model.CategoryInfo model = mModel;

        // 0x3 covers both the model bit and the invalidate bit. For example, after setModel alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves modelName null, and the text view is then given null.
                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
