/*
 * Concrete header binding that maps four StatusInfo fields onto views. Setting the model or
 * invalidating sets a dirty bit and schedules a rebind. On the rebind, executeBindings copies and
 * clears the mask and reads face_url, nickname, city_name and content, or leaves them null when
 * there is no model. It sends face_url to the avatar loader and the three strings to the nickname,
 * position and content text views. The content view is hidden when its text is empty. There are no
 * nested bindings or observed fields, so the mask is its only dirty state.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStatusTopLayoutBindingImpl extends VdbStatusTopLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This header includes no other layouts.
        sIncludes = null;
        // Views without binding expressions are found by id and stored in slots 5 to 11; the bound
        // avatar, nickname, position and content take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_user, 5);
        sViewsWithIds.put(R.id.tv_sex_age, 6);
        sViewsWithIds.put(R.id.tv_coach_star, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.fl_more, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.tv_look_all, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VdbStatusTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 the root, 1 to 4 the bound views, 5 to 11 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VdbStatusTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange is not overridden here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four bound views lose their marker tags after lookup, like the root.
        this.sdvAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidate; executeBindings tests 0x3, so this alone rewrites
                // every bound view.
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
        // Variable id 4 is the only id accepted, matching the id notified by setCellModel.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.status.model.StatusInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.status.model.StatusInfo CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            // In this binding the model uses bit 0, while the image bindings use bit 2 for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.status.model.StatusInfo cellModel = mCellModel;
        java.lang.String cellModelFaceUrl = null;
        java.lang.String cellModelContent = null;
        java.lang.String cellModelCityName = null;
        java.lang.String cellModelNickname = null;
        boolean cellModelContentEmptyT = false;
        int cellModelContentEmptyTViewGONEViewVISIBLE = 0;

        // 0x3 is the model bit plus the invalidate bit, the only two bits set outside a pass.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model all four strings stay null, so the avatar gets a null URL, the
                // text views are cleared and content is hidden.
                if (cellModel != null) {
                    // read cellModel.face_url
                    cellModelFaceUrl = cellModel.face_url;
                    // read cellModel.city_name
                    cellModelCityName = cellModel.city_name;
                    // read cellModel.nickname
                    cellModelNickname = cellModel.nickname;
                    // read cellModel.content
                    cellModelContent = cellModel.content;
                }


                // read TextUtils.isEmpty(cellModel.content)
                cellModelContentEmptyT = android.text.TextUtils.isEmpty(cellModelContent);
            // Bits 2 and 3 are set only on the local copy and record which visibility the content
            // resolved to.
            if((dirtyFlags & 0x3L) != 0) {
                // Examples: null or "" content gives GONE; "hi" gives VISIBLE.
                if(cellModelContentEmptyT) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(cellModel.content) ? View.GONE : View.VISIBLE
                cellModelContentEmptyTViewGONEViewVISIBLE = ((cellModelContentEmptyT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All view writes sit behind the same 0x3 test, so the pass writes nothing when neither
        // the model nor invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the project's ImageBindingAdapter.loadImage.
            com.torlenor.xiaoju.databinding.ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelFaceUrl);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, cellModelContent);
            // Visibility is applied after the text, so an emptied content view ends up blank and
            // hidden.
            this.tvContent.setVisibility(cellModelContentEmptyTViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, cellModelNickname);
            // city_name is displayed in tvPosition.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, cellModelCityName);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(cellModel.content) ? View.GONE : View.VISIBLE == View.GONE
        flag 3 (0x8L): TextUtils.isEmpty(cellModel.content) ? View.GONE : View.VISIBLE == View.VISIBLE
    flag mapping end*/
}
