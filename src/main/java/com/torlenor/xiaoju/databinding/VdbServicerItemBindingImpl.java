/*
 * Fills a servicer list row from a ServicerPoolInfo: face goes to the avatar through setUrl, and
 * nickname and login_str go to two TextViews kept as private fields. mapBindings collects six
 * views, and the layout has no included layouts and no observed fields, so onFieldChange ignores
 * every change. setCellModel raises bit 0x1 and invalidateAll sets 0x2, and either one requests a
 * rebind. executeBindings takes and clears the flags under the lock and rewrites all three views
 * whenever either bit is set.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbServicerItemBindingImpl extends VdbServicerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The check box and chat icon are located by id into slots 4 and 5. Slots 0 to 3 hold the
        // tagged views that receive values.
        sViewsWithIds.put(R.id.iv_check, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public VdbServicerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VdbServicerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The order of the casts must match
        // the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[1]
            );
        // The root and the two text views are kept here because the base class exposes no fields
        // for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView0.setTag(null);
        this.sdvAvatar.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2 alone, which still passes the 0x3 test in
                // executeBindings.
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
        // Only BR.cellModel is accepted, and any other id returns false.
        if (BR.cellModel == variableId) {
            setCellModel((com.torlenor.xiaoju.vip.model.ServicerPoolInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.vip.model.ServicerPoolInfo CellModel) {
        // The model is stored before the flag is raised, so the next pass reads it.
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cellModel);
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
            mDirtyFlags = 0;
        }
        java.lang.String cellModelFace = null;
        java.lang.String cellModelNickname = null;
        java.lang.String cellModelLogin_str = null;
        com.torlenor.xiaoju.vip.model.ServicerPoolInfo cellModel = mCellModel;

        // Mask 0x3 covers both the model bit and the invalidate bit. A null model leaves all three
        // strings null, so the avatar receives setUrl(null) and both texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cellModel != null) {
                    // read cellModel.face
                    cellModelFace = cellModel.face;
                    // read cellModel.nickname
                    cellModelNickname = cellModel.nickname;
                    // read cellModel.login_str
                    cellModelLogin_str = cellModel.login_str;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.sdvAvatar.setUrl(cellModelFace);
            // The nickname is written to slot 2 and login_str to slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cellModelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellModelLogin_str);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
    flag mapping end*/
}
