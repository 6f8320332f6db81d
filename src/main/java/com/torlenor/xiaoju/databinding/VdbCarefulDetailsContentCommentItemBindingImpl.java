/*
 * Writes the name, date and text of a CarefullyDetailsEvaluateContent into three TextViews that
 * have no IDs. An AgeSexView that has an ID is handed to the superclass but is not updated here.
 * setInfo and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and updates the three texts
 * whenever either bit is set. Flag 0 (0x1) means info changed and flag 1 (0x2) means everything is
 * invalid.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbCarefulDetailsContentCommentItemBindingImpl extends VdbCarefulDetailsContentCommentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_sex_age sits in slot 4 because slots 1 to 3 hold the three bound TextViews, which
        // have no entry in this map.
        sViewsWithIds.put(R.id.tv_sex_age, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public VdbCarefulDetailsContentCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three bound TextViews and the AgeSexView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbCarefulDetailsContentCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the AgeSexView goes to the superclass; the root and the three text views stay in
        // private fields.
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The views' tags are cleared once mapBindings has used them to place the views into
        // slots.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1. executeBindings tests against 0x3, so a full invalidate rewrites
                // all three texts even if setInfo was never called; in that case the texts are set
                // from a null info.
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
        // Only BR.info is recognized; any other ID returns false. An object of the wrong type for
        // info fails at the cast.
        if (BR.info == variableId) {
            setInfo((com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: store the reference, set flag 0 under the lock, notify BR.info observers, then
     * request a rebind. Setting the same object again still triggers a full text update.
     */
    public void setInfo(@Nullable com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setInfo that arrives during this
        // pass sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        java.lang.String infoDate = null;
        java.lang.String infoText = null;
        // mInfo is read once, so all three texts come from the same object even if setInfo runs
        // during this pass.
        com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailsEvaluateContent info = mInfo;

        // For example, after setInfo the flags are 0x1 and 0x1 & 0x3 = 1, so the values are read;
        // after invalidateAll the flags are 0x2 and the result is also nonzero. Only 0 skips both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null info, all three strings stay null and the texts are set to null.
                if (info != null) {
                    // read info.name
                    infoName = info.name;
                    // read info.date
                    infoDate = info.date;
                    // read info.text
                    infoText = info.text;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoName);
            // The date and text fields are written unchanged, with no formatting applied to
            // either.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
