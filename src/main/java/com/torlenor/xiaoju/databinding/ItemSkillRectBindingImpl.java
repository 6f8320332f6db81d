/*
 * Keeps the item_skill_rect views in step with a SkillRet. setModel stores the object, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later copies icon, name, level, order_num and
 * good_rate into an image view and four text views. All six views are found by binding tag rather
 * than by id. The shared dirty-flag field, guarded by this object's lock, tells executeBindings
 * whether anything changed. SkillRet fields are plain reads and are not observed, so edits to the
 * same object appear only on a rebind triggered through setModel or invalidateAll.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemSkillRectBindingImpl extends ItemSkillRectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so all six come from their binding tags as slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemSkillRectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots, the root plus five bound views; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSkillRectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears each view's mapping tag, then setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings writes the views even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the model bit 0x1;
                // executeBindings tests the mask 0x3, so either bit causes the views to be
                // rewritten.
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
        if (BR.model == variableId) {
            setModel((com.torlenor.xiaoju.servicer.model.SkillRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the next executeBindings reads the new object.
     * notifyPropertyChanged then informs listeners of the model property, and requestRebind
     * schedules the pass. Passing the same object again still forces a rebind.
     */
    public void setModel(@Nullable com.torlenor.xiaoju.servicer.model.SkillRet Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setModel that arrives during the pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIcon = null;
        java.lang.String modelName = null;
        java.lang.String modelLevel = null;
        java.lang.String modelOrder_num = null;
        java.lang.String modelGood_rate = null;
        com.torlenor.xiaoju.servicer.model.SkillRet model = mModel;

        // Example: after setModel alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the fields are
        // read; with dirtyFlags 0, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves all five locals null, so loadImage and each setText receive
                // null.
                if (model != null) {
                    // read model.icon
                    modelIcon = model.icon;
                    // read model.name
                    modelName = model.name;
                    // read model.level
                    modelLevel = model.level;
                    // read model.order_num
                    modelOrder_num = model.order_num;
                    // read model.good_rate
                    modelGood_rate = model.good_rate;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.torlenor.xiaoju.databinding.ImageBindingAdapter.loadImage(this.mboundView1, modelIcon);
            // Each text view gets one model field, in slot order: name, level, order_num, then
            // good_rate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelOrder_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelGood_rate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
