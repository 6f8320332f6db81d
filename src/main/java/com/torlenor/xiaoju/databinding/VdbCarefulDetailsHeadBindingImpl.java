/*
 * Implements the head binding for a layout that has no variables and no observed fields. The
 * constructor resolves the nine views once into an array and passes eight of them to the base
 * class. The rebind cycle (invalidateAll, then requestRebind, then executeBindings) only sets and
 * clears one dirty bit, and nothing is pushed into the views on a rebind.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbCarefulDetailsHeadBindingImpl extends VdbCarefulDetailsHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to the array slot that mapBindings fills. Slots 1 to 8 must match the
     * indexes cast in the private constructor, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo_bg, 1);
        sViewsWithIds.put(R.id.fl_video, 2);
        sViewsWithIds.put(R.id.common_video_player_view, 3);
        sViewsWithIds.put(R.id.pb_video, 4);
        sViewsWithIds.put(R.id.toolbar_left_icon, 5);
        sViewsWithIds.put(R.id.toolbar_right_icon, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.bhf_banner, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VdbCarefulDetailsHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0 plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbCarefulDetailsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (com.torlenor.xiaoju.video.VideoPlayerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.torlenor.xiaoju.widgets.banner.BannerFrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // finds this one instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full rebind, since there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads the flags under the same lock that invalidateAll and executeBindings use
            // to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. An invalidateAll on another
        // thread during the batch then leaves its bit for the next run instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
