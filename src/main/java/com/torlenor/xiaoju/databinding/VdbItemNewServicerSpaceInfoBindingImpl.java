/*
 * Concrete binding for the servicer space info item: it locates the root, an ImageView and the
 * comment title, and on each pass shows the ImageView only when the bound info has no comment.
 * setInfo and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * snapshots and clears them under the lock and acts when bit 0x1 or 0x2 is set. A null info counts
 * as having no comment, so the ImageView is shown.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbItemNewServicerSpaceInfoBindingImpl extends VdbItemNewServicerSpaceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title needs an id-based slot (2); slot 1, the ImageView, has a bound expression
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_comment_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The image whose visibility follows the comment; held here because the base class exposes no
     * field for it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbItemNewServicerSpaceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbItemNewServicerSpaceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit alone, dropping the all-ones start value.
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
        // Id 10 is the info variable, matching the id passed to notifyPropertyChanged; other ids
        // return false.
        if (10 == variableId) {
            setInfo((com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo Info) {
        // Stores before setting bit 0x1, so the scheduled pass reads the new value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so a setInfo during the pass schedules a new one
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo Info = mInfo;
        com.torlenor.xiaoju.servicer.model.Comment infoComment = null;
        boolean infoCommentNull0 = false;
        int mboundView1Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null info leaves infoComment null, which the next test treats as no comment.
                if (Info != null) {
                    // read Info.comment
                    infoComment = Info.comment;
                }


                // read (Info.comment) == (null)
                infoCommentNull0 = (infoComment) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    // Local bits 0x8 and 0x4 record whether the comment was null or present.
                    if(infoCommentNull0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read (Info.comment) == (null) ? (View.VISIBLE) : (View.GONE)
                mboundView1Visibility = (infoCommentNull0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // E.g. an info whose comment is set gives GONE; an info with a null comment, or no info at
        // all, gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
}
