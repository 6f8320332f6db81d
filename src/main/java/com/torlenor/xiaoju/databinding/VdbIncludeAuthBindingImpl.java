/*
 * Shows two texts taken from a ServiceSpaceConfig in a root LinearLayout: idcard_auth.idcard in
 * one TextView and job_auth.job_btn in another. Two id-named LinearLayouts are passed to the
 * superclass without being bound. setInfo stores the config, sets bit 0x1 and requests a rebind.
 * executeBindings then snapshots the flags and walks the nested fields null-safely before writing
 * both texts together. Bit 0x2 is full invalidation.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbIncludeAuthBindingImpl extends VdbIncludeAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two containers get slots 3 and 4; slots 1 and 2 are the untagged-by-id TextViews
        // bound by index.
        sViewsWithIds.put(R.id.ll_id_auth, 3);
        sViewsWithIds.put(R.id.ll_job_auth, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public VdbIncludeAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, the two TextViews 1 and 2, and the two containers 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbIncludeAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: info is not watched, so only a new setInfo call refreshes the texts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both texts, as null, even before setInfo is
        // called.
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
        // Any other id returns false; a non-ServiceSpaceConfig value throws ClassCastException at
        // the cast.
        if (BR.info == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig Info) {
        // No updateRegistration here, unlike an observed model, so mutations inside the config are
        // not tracked.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change to info's properties never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock; a setInfo arriving mid-pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.servicer.model.IdcardAuth infoIdcard_auth = null;
        java.lang.String infoIdcard_authIdcard = null;
        com.torlenor.xiaoju.servicer.model.JobAuth infoJob_auth = null;
        java.lang.String infoJob_authJob_btn = null;
        com.torlenor.xiaoju.servicer.model.ServiceSpaceConfig info = mInfo;

        // 0x3 covers info (0x1) and full invalidation (0x2); either one re-reads both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each level is null-checked, so a null info, idcard_auth or job_auth just leaves
                // the matching text null.
                if (info != null) {
                    // read info.idcard_auth
                    infoIdcard_auth = info.idcard_auth;
                    // read info.job_auth
                    infoJob_auth = info.job_auth;
                }
                // Example: if info has job_auth but idcard_auth is null, the first TextView is
                // cleared and the second shows job_btn.
                if (infoIdcard_auth != null) {
                    // read info.idcard_auth.idcard
                    infoIdcard_authIdcard = infoIdcard_auth.idcard;
                }
                if (infoJob_auth != null) {
                    // read info.job_auth.job_btn
                    infoJob_authJob_btn = infoJob_auth.job_btn;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoIdcard_authIdcard);
            // Both texts are written under the same mask, so they always refresh together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoJob_authJob_btn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
