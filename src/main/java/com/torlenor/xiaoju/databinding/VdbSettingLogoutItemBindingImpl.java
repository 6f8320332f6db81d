/*
 * Writes the title of a SettingInfo into the logout row, whose root view is itself the only bound
 * TextView. setMore raises bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings reads and clears the flags under the lock and writes the title when either bit
 * is set. Nothing is observed, so onFieldChange always returns false.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbSettingLogoutItemBindingImpl extends VdbSettingLogoutItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id and no layouts are included, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public VdbSettingLogoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since the only bound view is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VdbSettingLogoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is cast to a TextView, so the layout's root element has to stay a TextView.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 clears any pending model bit, but the 0x3 test still passes and
                // the title is rewritten.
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
        // Only BR.more is accepted, and any other id returns false with nothing stored.
        if (BR.more == variableId) {
            setMore((com.torlenor.xiaoju.main.model.SettingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMore(@Nullable com.torlenor.xiaoju.main.model.SettingInfo More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.more);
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
        java.lang.String moreTitle = null;
        com.torlenor.xiaoju.main.model.SettingInfo more = mMore;

        // A null model leaves the title null, and that null is written to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {
                if (more != null) {
                    // read more.title
                    moreTitle = more.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, moreTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): more
        flag 1 (0x2L): null
    flag mapping end*/
}
