/*
 * Binds a StatusInfo to the status detail layout: the avatar from face_url, the nickname, the city
 * name, and the content and address texts. The content and address views are each hidden when
 * their text is empty. The constructor maps 28 view slots, keeps the root FrameLayout itself,
 * passes the other views to the superclass and schedules a first pass. setCellModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears those bits
 * under the lock, reads the model once, derives strings and visibilities, then writes all five
 * bound views together.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStatusDetailFragmentBindingImpl extends VdbStatusDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6–27 are filled by id and slots 0–5 by the layout's binding tags. Slot 0 is the root,
     * and slots 1–5 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_top_user, 7);
        sViewsWithIds.put(R.id.tv_sex_age, 8);
        sViewsWithIds.put(R.id.tv_coach_star, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.fl_multi_media, 11);
        sViewsWithIds.put(R.id.rv_images, 12);
        sViewsWithIds.put(R.id.sdv_image, 13);
        sViewsWithIds.put(R.id.fl_play, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.ll_flower, 16);
        sViewsWithIds.put(R.id.iv_flower, 17);
        sViewsWithIds.put(R.id.tv_flower, 18);
        sViewsWithIds.put(R.id.ll_follow, 19);
        sViewsWithIds.put(R.id.iv_follow, 20);
        sViewsWithIds.put(R.id.tv_follow, 21);
        sViewsWithIds.put(R.id.ll_send_msg, 22);
        sViewsWithIds.put(R.id.iv_send_msg, 23);
        sViewsWithIds.put(R.id.tv_dating, 24);
        sViewsWithIds.put(R.id.v_bottom_line, 25);
        sViewsWithIds.put(R.id.recycler_like_users, 26);
        sViewsWithIds.put(R.id.favor_layout, 27);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public VdbStatusDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the highest index, 27, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private VdbStatusDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlenor.xiaoju.widgets.favorlayout.FavorLayout) bindings[27]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[25]
        );
        // Slot 0 is the root FrameLayout, which the superclass has no field for.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags on the root and the five bound views once each is held in a
        // field.
        this.rootFrame.setTag(null);
        this.sdvAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPosition.setTag(null);
        this.tvPositionInfo.setTag(null);
        setRootTag(root);
        // Forces a first pass so a binding with no model still writes null texts and hides
        // tvContent and tvPositionInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, but 0x2 alone matches the 0x3 mask, so every bound
            // view is still rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after any setCellModel or invalidateAll call, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled. Its value must be a StatusInfo or null, or the cast throws. Other
        // ids return false with no change.
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.status.model.StatusInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCellModel(@Nullable com.torlenor.xiaoju.status.model.StatusInfo CellModel) {
        // The field is written outside the lock; the lock guards only the flags.
        this.mCellModel = CellModel;
        synchronized (this) {
            // ORing keeps a pending 0x2, so a model set before the first pass still triggers the
            // full rewrite.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear the change under the same id 4, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step. Bits set by a setter during this
            // pass start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all five views come from the same model even if setCellModel
        // swaps it mid-pass.
        com.torlenor.xiaoju.status.model.StatusInfo cellModel = mCellModel;
        java.lang.String cellModelCityName = null;
        boolean androidTextTextUtilsIsEmptyCellModelContent = false;
        java.lang.String cellModelNickname = null;
        int tvContentAndroidVisibilityTvPositionInfoAndroidVisibilityTvPositionInfoAndroidVisibilityGoneTvContentAndroidVisibilityGone = 0;
        int cellModelAddressTvPositionInfoVisibility = 0;
        java.lang.String cellModelContent = null;
        boolean androidTextTextUtilsIsEmptyCellModelAddress = false;
        java.lang.String cellModelFaceUrl = null;
        java.lang.String cellModelAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves all five strings null. isEmpty(null) is true, so tvContent and
            // tvPositionInfo become GONE, and loadImage receives a null url.
            if (cellModel != null) {
                // read cellModel.city_name
                cellModelCityName = cellModel.city_name;
                // read cellModel.nickname
                cellModelNickname = cellModel.nickname;
                // read cellModel.content
                cellModelContent = cellModel.content;
                // read cellModel.face_url
                cellModelFaceUrl = cellModel.face_url;
                // read cellModel.address
                cellModelAddress = cellModel.address;
            }

                // read android.text.TextUtils.isEmpty(cellModel.content)
                androidTextTextUtilsIsEmptyCellModelContent = android.text.TextUtils.isEmpty(cellModelContent);
                // read android.text.TextUtils.isEmpty(cellModel.address)
                androidTextTextUtilsIsEmptyCellModelAddress = android.text.TextUtils.isEmpty(cellModelAddress);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyCellModelContent) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyCellModelAddress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read android.text.TextUtils.isEmpty(cellModel.content) ? View.GONE : View.VISIBLE
                tvContentAndroidVisibilityTvPositionInfoAndroidVisibilityTvPositionInfoAndroidVisibilityGoneTvContentAndroidVisibilityGone = androidTextTextUtilsIsEmptyCellModelContent ? android.view.View.GONE : android.view.View.VISIBLE;
                // read android.text.TextUtils.isEmpty(cellModel.address) ? View.GONE : View.VISIBLE
                cellModelAddressTvPositionInfoVisibility = androidTextTextUtilsIsEmptyCellModelAddress ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // face_url is the only model value passed to loadImage here, alongside the view.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelFaceUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, cellModelContent);
            // Example: non-empty content gives isEmpty false, so VISIBLE; content of "" or null
            // gives GONE. setText still runs with that value either way.
            this.tvContent.setVisibility(tvContentAndroidVisibilityTvPositionInfoAndroidVisibilityTvPositionInfoAndroidVisibilityGoneTvContentAndroidVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, cellModelNickname);
            // No visibility is set for tvPosition here, unlike tvContent and tvPositionInfo, so an
            // empty city_name only empties its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, cellModelCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionInfo, cellModelAddress);
            // The address follows the same rule as content: a null or empty address hides
            // tvPositionInfo, and any other string shows it.
            this.tvPositionInfo.setVisibility(cellModelAddressTvPositionInfoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
