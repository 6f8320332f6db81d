/*
 * Concrete binding for the hint dialog: the constructor collects the root and eight views, clears
 * the mapping tags and schedules a first pass. Setting a model through setModel or through
 * setVariable with id 9 stores it, sets dirty bit 0x1, notifies listeners and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock and, if either bit was set, copies two image strings and a level string from the
 * model to three views.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.ShowAlert;

public class VdbGrabOrderHintDialogBindingImpl extends VdbGrabOrderHintDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are absent here; they hold the three views the model writes to, which are
        // found by their binding tags instead of by id. Numbering for id-only views therefore
        // starts at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tv_grade_service_lv_right, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbGrabOrderHintDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9: root slot 0, tagged slots 1 to 3 and id slots 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbGrabOrderHintDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is not slot order: divider reads slot 7, while the two images read slots 1
        // and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views carry model expressions, so their mapping tags are cleared here just
        // as the root's is.
        this.sdvGradeServiceLvLeft.setTag(null);
        this.sdvGradeServiceLvRight.setTag(null);
        this.tvGradeServiceLvLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 is kept for a model change, so both fit
                // in the 0x3 mask checked in executeBindings.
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
        // setVariable routes to setModel only for id 9, the same id setModel passes to
        // notifyPropertyChanged. A value of any other type with id 9 throws ClassCastException at
        // the cast.
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.servicer.model.ShowAlert) variable);
        }
        else {
            // Any other id leaves the binding unchanged and tells the caller the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShowAlert Model) {
        // Stores the model before raising the dirty bit, so the pass that picks up the bit reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a model change never cancels a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that id 9 changed, before the
        // rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the model is read as a plain object, not observed for field changes; only
        // setModel schedules updates.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setModel arriving afterwards leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nulls are the values used when no model is set, so that case needs no separate branch
        // when writing the views.
        java.lang.String modelLevel_img = null;
        java.lang.String modelLevleStr = null;
        java.lang.String modelLevle_max_img = null;
        // Reads mModel once into a local so all three values come from the same object during this
        // pass.
        com.torlenor.xiaoju.servicer.model.ShowAlert model = mModel;

        // Enters on either a model change or a full rebind: after setModel alone dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 0x1, which is nonzero; the first pass sees all bits set from the
        // field initializer and also enters.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null and are still passed on below, so
                // loadImage gets null for both images and the level text is set to null.
                if (model != null) {
                    // read model.level_img
                    modelLevel_img = model.level_img;
                    // read model.levle_max_img
                    modelLevle_max_img = model.levle_max_img;
                    // read model.getLevelStr()
                    modelLevleStr = model.getLevelStr();
                }
        }
        // Same mask as above, so views are written only in passes where the values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.sdvGradeServiceLvLeft, modelLevel_img);
            ImageBindingAdapter.loadImage(this.sdvGradeServiceLvRight, modelLevle_max_img);
            // Only these three views are written; tvTitle, tvMessage, tvGradeServiceLvRight,
            // divider and tvCancel are never written by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeServiceLvLeft, modelLevleStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
