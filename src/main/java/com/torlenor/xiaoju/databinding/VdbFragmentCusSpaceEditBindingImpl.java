/*
 * Implements the edit layout's binding around one variable, CusUserInfo. setCusInfo stores it and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits under
 * the lock. On either bit it writes the sex string into etSex and the face URL into the header
 * image; the other views are only handed to the base class.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;

public class VdbFragmentCusSpaceEditBindingImpl extends VdbFragmentCusSpaceEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 3 to 7; slots 0 to 2 are the root, the header image and
        // etSex, which this class tags and writes.
        sViewsWithIds.put(R.id.sdvHeader_edit, 3);
        sViewsWithIds.put(R.id.custon_Info, 4);
        sViewsWithIds.put(R.id.custom_nickName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.custom_sex, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public VdbFragmentCusSpaceEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VdbFragmentCusSpaceEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.etSex.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2; both are handled alike because executeBindings
            // tests them together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the id setCusInfo notifies with; any other id returns false.
        if (16 == variableId) {
            setCusInfo((com.torlenor.xiaoju.customer.model.CusUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCusInfo(@Nullable com.torlenor.xiaoju.customer.model.CusUserInfo CusInfo) {
        this.mCusInfo = CusInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.model.CusUserInfo cusInfo = mCusInfo;
        java.lang.String cusInfoSexStr = null;
        java.lang.String cusInfoFaceUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null cusInfo leaves both values null, so null is handed to both setters below.
                if (cusInfo != null) {
                    // read cusInfo.face_url
                    cusInfoFaceUrl = cusInfo.face_url;
                    // read cusInfo.getSexStr()
                    cusInfoSexStr = cusInfo.getSexStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // etName is not written here, so text typed into it is not overwritten by a rebind.
            TextViewBindingAdapter.setText(this.etSex, cusInfoSexStr);
            ImageBindingAdapter.loadImage(this.sdvHeader, cusInfoFaceUrl);
        }
    }
}
