/*
 * Binds one user row of a list to a ServerUserCellModel: the row's views are found once, and
 * executeBindings then copies model values into them whenever dirty bits say something changed.
 * setCellModel, a change reported by the model's data object, and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits, then refreshes
 * only the view groups whose mask matches. On each pass it registers the data object again as
 * observed field 0, which is how that object's later changes reach onFieldChange. After
 * construction, every read and write of mDirtyFlags happens under the instance lock.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbGrabUserItemBindingImpl extends VdbGrabUserItemBinding  {

    /**
     * Null because the layout brings in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: these twelve views are found by id and
     * fill slots 12 to 23, after the tagged views in slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_avater, 12);
        sViewsWithIds.put(R.id.sdv_privilege_icon, 13);
        sViewsWithIds.put(R.id.iv_video_icon, 14);
        sViewsWithIds.put(R.id.tag_flow_layout, 15);
        sViewsWithIds.put(R.id.voicefl, 16);
        sViewsWithIds.put(R.id.voice_time, 17);
        sViewsWithIds.put(R.id.iv_check_suo, 18);
        sViewsWithIds.put(R.id.iv_video_btn, 19);
        sViewsWithIds.put(R.id.tv_is_video_text, 20);
        sViewsWithIds.put(R.id.tv_is_disable, 21);
        sViewsWithIds.put(R.id.profession_tag, 22);
        sViewsWithIds.put(R.id.fl_lock, 23);
    }
    /**
     * Root frame at slot 0, kept only so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Frame at slot 1, whose visibility follows cellModel.hasBlur.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root once and fills a 24-slot array, one slot per tagged or id-listed
     * view, which the private constructor then hands out.
     */
    public VdbGrabUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices must line up with the parent constructor's parameter order. A mismatch
     * assigns the wrong view to a field or fails the cast.
     */
    private VdbGrabUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that the data object takes in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[23]
            , (com.torlenor.xiaoju.widgets.FrameImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (com.torlenor.xiaoju.widgets.DisableLayout) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            );
        // Clears the binding tags that were used to find these views, so the views keep no binding
        // markers.
        this.introVoice.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sdvAvatar.setTag(null);
        this.sdvHeader.setTag(null);
        this.servicerLayout.setTag(null);
        this.tvCoachStar.setTag(null);
        this.tvHeightWeight.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvVagueTips.setTag(null);
        // invalidateAll replaces the all-ones start value with 0x8, so the first pass runs every
        // group, including the one-time voice animation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setCellModel((com.torlenor.xiaoju.customer.model.ServerUserCellModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCellModel(@Nullable com.torlenor.xiaoju.customer.model.ServerUserCellModel CellModel) {
        this.mCellModel = CellModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellModelGetData((com.torlenor.xiaoju.customer.model.ServerUserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and field id 20 sets 0x4. Any other field id returns false and is
     * ignored. Example: a change on field 20 gives 0x4, which matches only mask 0xf, so only the
     * ivCheck drawable is recomputed and reapplied.
     */
    private boolean onChangeCellModelGetData(com.torlenor.xiaoju.customer.model.ServerUserInfo CellModelGetData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable cellModelGetDataIsCheckIvCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked = null;
        // These defaults reach the views when cellModel or its data is null: for example, isCheck
        // false gives the unchecked drawable, hasBlur false hides mboundView1, and isVague false
        // shows sdvAvatar and hides sdvHeader.
        com.torlenor.xiaoju.customer.model.ServerUserCellModel cellModel = mCellModel;
        java.lang.String cellModelGetDataAge = null;
        int cellModelGetDataSex = 0;
        com.torlenor.xiaoju.customer.model.ServerUserInfo cellModelGetData = null;
        boolean cellModelIsStar = false;
        int cellModelGetServerUID = 0;
        int cellModelHasBlurVISIBLEGONE = 0;
        java.lang.String cellModelGetDataPersonInfo = null;
        int cellModelIsVagueVISIBLEGONE = 0;
        boolean cellModelGetDataIsCheck = false;
        java.lang.String cellModelGetDataVagueTips = null;
        int cellModelIsStarVISIBLEGONE = 0;
        int cellModelIsVagueVISIBLEVISIBLE = 0;
        java.lang.String cellModelGetDataFace = null;
        java.lang.String cellModelGetDataNickname = null;
        boolean cellModelHasBlur = false;
        boolean cellModelIsDisable = false;
        boolean cellModelIsVague = false;
        android.graphics.drawable.Drawable cellModelIsDisableServicerLayoutAndroidDrawableGrabItemTranslucentBgServicerLayoutAndroidDrawableGrabItemWhiteBg = null;

        // 0xf matches any of the four bits, so the data object is fetched and registered on every
        // pass.
        if ((dirtyFlags & 0xfL) != 0) {



                if (cellModel != null) {
                    // read cellModel.data
                    cellModelGetData = cellModel.getData();
                }
                // Registers whatever getData returned, possibly null, as observed slot 0, so a
                // replaced data object is the one whose changes are tracked from now on.
                updateRegistration(0, cellModelGetData);


                // Mask 0xb excludes 0x4, so a change on field 20 alone skips re-reading these text
                // and image values.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (cellModelGetData != null) {
                        // read cellModel.data.sex
                        cellModelGetDataSex = cellModelGetData.sex;
                        // read cellModel.data.vagueTips
                        cellModelGetDataVagueTips = cellModelGetData.vague_tips;
                        // read cellModel.data.face
                        cellModelGetDataFace = cellModelGetData.face;
                        // read cellModel.data.age
                        cellModelGetDataAge = cellModelGetData.age;
                        // read cellModel.data.nickname
                        cellModelGetDataNickname = cellModelGetData.nickname;
                        // read cellModel.data.personInfo
                        cellModelGetDataPersonInfo = cellModelGetData.person_info;
                    }
                }


                // isCheck is read on any dirty bit, because every mask that reaches this point
                // also redraws ivCheck.
                if (cellModelGetData != null) {
                    // read cellModel.data.isCheck
                    cellModelGetDataIsCheck = cellModelGetData.isCheck();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(cellModelGetDataIsCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read cellModel.data.isCheck ? @drawable/service_selected : @drawable/service_unchecked
                cellModelGetDataIsCheckIvCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked = cellModelGetDataIsCheck ? getDrawableFromResource(ivCheck, R.drawable.service_selected) : getDrawableFromResource(ivCheck, R.drawable.service_unchecked);
        }
        // serverUID is needed only by the avatar image load, so it shares mask 0xb with the other
        // avatar inputs.
        if ((dirtyFlags & 0xbL) != 0) {



                if (cellModel != null) {
                    // read cellModel.serverUID
                    cellModelGetServerUID = cellModel.getServerUID();
                }
        }
        // Mask 0xa is only 0x2 or 0x8, so these model flags are re-read only when the model is
        // replaced or everything is invalidated, never on a data object change alone.
        if ((dirtyFlags & 0xaL) != 0) {



                if (cellModel != null) {
                    // read cellModel.hasBlur
                    cellModelHasBlur = cellModel.hasBlur();
                    // read cellModel.isDisable
                    cellModelIsDisable = cellModel.isDisable();
                    // read cellModel.isStar
                    cellModelIsStar = cellModel.isStar();
                    // read cellModel.isVague
                    cellModelIsVague = cellModel.isVague();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(cellModelHasBlur) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(cellModelIsDisable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(cellModelIsStar) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(cellModelIsVague) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }


                // read cellModel.hasBlur ? View.VISIBLE : View.GONE
                cellModelHasBlurVISIBLEGONE = ((cellModelHasBlur) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cellModel.isDisable ? @drawable/grab_item_translucent_bg : @drawable/grab_item_white_bg
                cellModelIsDisableServicerLayoutAndroidDrawableGrabItemTranslucentBgServicerLayoutAndroidDrawableGrabItemWhiteBg = cellModelIsDisable ? getDrawableFromResource(servicerLayout, R.drawable.grab_item_translucent_bg) : getDrawableFromResource(servicerLayout, R.drawable.grab_item_white_bg);
                // read cellModel.isStar ? View.VISIBLE : View.GONE
                cellModelIsStarVISIBLEGONE = ((cellModelIsStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read cellModel.isVague ? View.GONE : View.VISIBLE
                cellModelIsVagueVISIBLEGONE = ((cellModelIsVague) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read cellModel.isVague ? View.VISIBLE : View.GONE
                cellModelIsVagueVISIBLEVISIBLE = ((cellModelIsVague) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation (0x8) starts the voice frame animation, so setting a new model
        // leaves it running as is.
        if ((dirtyFlags & 0x8L) != 0) {

            FrameAnimAdapter.setFrameAnimation(this.introVoice, getDrawableFromResource(this.introVoice, R.drawable.game_voice_from_icon));
        }
        // Any dirty bit reapplies the checkbox drawable chosen from isCheck.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, cellModelGetDataIsCheckIvCheckAndroidDrawableServiceSelectedIvCheckAndroidDrawableServiceUnchecked);
        }
        // Visibility and background follow the model flags read under the same 0xa mask. isVague
        // toggles sdvAvatar and sdvHeader in opposite directions.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(cellModelHasBlurVISIBLEGONE);
            this.sdvAvatar.setVisibility(cellModelIsVagueVISIBLEGONE);
            this.sdvHeader.setVisibility(cellModelIsVagueVISIBLEVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.servicerLayout, cellModelIsDisableServicerLayoutAndroidDrawableGrabItemTranslucentBgServicerLayoutAndroidDrawableGrabItemWhiteBg);
            this.tvCoachStar.setVisibility(cellModelIsStarVISIBLEGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The avatar load gets the server uid, face and sex together.
            ImageBindingAdapter.loadImage(this.sdvAvatar, cellModelGetServerUID, cellModelGetDataFace, cellModelGetDataSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeightWeight, cellModelGetDataPersonInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, cellModelGetDataNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, cellModelGetDataAge, cellModelGetDataSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVagueTips, cellModelGetDataVagueTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
