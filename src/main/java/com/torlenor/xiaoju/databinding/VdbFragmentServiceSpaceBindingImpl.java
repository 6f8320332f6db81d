/*
 * Binds a ServicerSpaceInfo to the service space screen. The constructor resolves the layout's
 * views into a 20-slot array, setInfo stores the model and marks it dirty, and executeBindings
 * later reads the model once and writes names, sizes, images, texts, colours and visibilities into
 * the views. The distance, video, comment and bottom button areas and the height and weight labels
 * are shown or hidden depending on whether the matching model parts are present or positive.
 * mDirtyFlags is the state shared between the setters and the binding pass, and it is read and
 * cleared under the object's lock so that a change arriving during a pass schedules another one.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.BottomRightButton;
import com.torlenor.xiaoju.servicer.model.Comment;
import com.torlenor.xiaoju.servicer.model.ServicerSpaceInfo;
import com.torlenor.xiaoju.servicer.model.UserInfo;
import com.torlenor.xiaoju.servicer.model.Video;

import java.util.List;

public class VdbFragmentServiceSpaceBindingImpl extends VdbFragmentServiceSpaceBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 10 to 19 hold views reached
        // only by id, while slots 0 to 9 hold the views that carry binding expressions, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(R.id.spPhoto, 12);
        sViewsWithIds.put(R.id.tv_comment_title, 13);
        sViewsWithIds.put(R.id.tv_comment_all, 14);
        sViewsWithIds.put(R.id.tv_comment_text, 15);
        sViewsWithIds.put(R.id.tv_similarity, 16);
        sViewsWithIds.put(R.id.tv_status_text, 17);
        sViewsWithIds.put(R.id.tv_status, 18);
        sViewsWithIds.put(R.id.tag_flowlayout, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These views have bindings but no field in the base class, so they are kept here for
     * executeBindings: slot 6 is the distance text, 7 the layout whose visibility follows the
     * video count, 8 the block hidden when there is no comment, and 9 the bottom button.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;

    /**
     * mapBindings walks root and fills a 20-element array whose indices match the slot numbers in
     * sViewsWithIds and in the view tags.
     */
    public VdbFragmentServiceSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VdbFragmentServiceSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Slots are passed in the base constructor's parameter order,
        // so reordering either side would cast views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.torlenor.xiaoju.servicer.SpacePhotoVIew) bindings[12]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag once each view has been located, leaving the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.sdvHeaderBg.setTag(null);
        this.tvHeight.setTag(null);
        this.tvName.setTag(null);
        this.tvSexAge.setTag(null);
        this.tvWeight.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Forces the first binding pass. By this point the field initializer has set mDirtyFlags
        // to all ones, and invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and together with setInfo's 0x1 it forms the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings copies and clears the flags,
            // and again after any setInfo or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the "info" variable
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
        // The model is stored before the dirty bit is set, so the pass triggered by that bit reads
        // this value.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id 10 as setVariable, so listeners on the bindable info property
        // are told before the rebind is requested.
        notifyPropertyChanged(10);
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
            // Copies and clears the flags under the lock, so a setInfo arriving while views are
            // being updated sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works on one object even if setInfo replaces it
        // meanwhile.
        ServicerSpaceInfo info = mInfo;
        java.lang.String infoFacevideoBigImgUrl = null;
        java.lang.String infoBottomButtonText = null;
        int infoCommentNullInt8Int0 = 0;
        int infoVideosSizeIntZeroInt8Int0 = 0;
        java.lang.String heightText = null;
        int bottomButtonColor = 0;
        java.lang.String infoUserinfoAge = null;
        int infoUserinfoSex = 0;
        int weightVisibility = 0;
        int heightVisibility = 0;
        int bottomButtonVisibility = 0;
        java.lang.String weightText = null;
        java.lang.String infoUserinfoNickname = null;
        java.lang.String infoDistance = null;
        int distanceVisibility = 0;

        // Values are computed only when the model changed (0x1) or everything was invalidated
        // (0x2); otherwise the views keep their current state.
        if ((dirtyFlags & 0x3L) != 0) {
            List<Video> infoVideos = null;
            Video infoFacevideo = null;
            Comment infoComment = null;
            UserInfo infoUserinfo = null;
            BottomRightButton infoBottomButton = null;
            int infoUserinfoWeight = 0;
            int infoUserinfoHeight = 0;
            boolean infoBottomButtonDisabled = false;

                // A null info leaves every part null or zero, so the pass hides the distance,
                // video, comment, bottom button, height and weight views and sets the name and
                // button texts to null.
                if (info != null) {
                    infoVideos = info.videos;
                    infoFacevideo = info.facevideo;
                    infoComment = info.comment;
                    infoUserinfo = info.userinfo;
                    infoBottomButton = info.bottom_button;
                    infoDistance = info.distance;
                }

                // A null list counts as empty: both null and an empty list give size 0, which
                // later hides mboundView7.
                int infoVideosSize = (infoVideos != null ? infoVideos.size() : 0);
                infoFacevideoBigImgUrl = (infoFacevideo != null ? infoFacevideo.big_img_url : null);
                boolean infoCommentNull = (infoComment) == (null);
                boolean infoBottomButtonNull = (infoBottomButton) == (null);
                boolean infoDistanceNotNull = (infoDistance) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(infoCommentNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoBottomButtonNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoDistanceNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Without userinfo, sex stays 0, age and nickname stay null, and weight and height
                // stay 0, which hides both measurement labels.
                if (infoUserinfo != null) {
                    infoUserinfoSex = infoUserinfo.sex;
                    infoUserinfoWeight = infoUserinfo.weight;
                    infoUserinfoHeight = infoUserinfo.height;
                    infoUserinfoNickname = infoUserinfo.nickname;
                    infoUserinfoAge = infoUserinfo.getAge();
                }

                // A missing button leaves disabled false, so the colour is computed as for an
                // enabled button even though the button itself is hidden.
                if (infoBottomButton != null) {
                    infoBottomButtonText = infoBottomButton.text;
                    infoBottomButtonDisabled = infoBottomButton.disabled;
                }

                boolean infoVideosSizeIntZero = (infoVideosSize == 0);
                // 8 and 0 are View.GONE and View.VISIBLE: a null comment hides mboundView8, a null
                // bottom_button hides mboundView9, and a null distance hides mboundView6.
                infoCommentNullInt8Int0 = ((infoCommentNull) ? (8) : (0));
                bottomButtonVisibility = ((infoBottomButtonNull) ? (8) : (0));
                distanceVisibility = ((infoDistanceNotNull) ? (0) : (8));
                // Only strictly positive measurements are shown: a weight of 0 or less hides the
                // label, while a weight of 60 shows it.
                boolean infoUserinfoWeightInt0 = (infoUserinfoWeight) > (0);
                // The text is built even when its label will be hidden, so a weight of 0 still
                // yields "0" followed by the unit string.
                java.lang.String weightValue = String.valueOf(infoUserinfoWeight);
                java.lang.String heightValue = String.valueOf(infoUserinfoHeight);
                boolean infoUserinfoHeightInt0 = (infoUserinfoHeight) > (0);
                boolean infoBottomButtonEnabled = !(infoBottomButtonDisabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(infoVideosSizeIntZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoWeightInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoUserinfoHeightInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoBottomButtonEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                infoVideosSizeIntZeroInt8Int0 = ((infoVideosSizeIntZero) ? (8) : (0));
                weightVisibility = ((infoUserinfoWeightInt0) ? (0) : (8));
                // For example, a weight of 60 gives "60" immediately followed by the
                // service_weight resource string, with no separator added here.
                weightText = ((weightValue) + (tvWeight
                .getResources()
                .getString(R.string.service_weight)));
                heightText = ((heightValue) + (tvHeight
                .getResources()
                .getString(R.string.service_height)));
                heightVisibility = ((infoUserinfoHeightInt0) ? (0) : (8));
                // grey_888cab when the button is enabled, grey_c7c7c7 when disabled
                bottomButtonColor = getColorFromResource(mboundView9, (infoBottomButtonEnabled) ? (R.color.grey_888cab) : (R.color.grey_c7c7c7));
        }
        // Uses the same mask as the computation above, so views are written only in passes where
        // the values were computed; otherwise the defaults declared at the top of the method would
        // blank them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, infoDistance);
            this.mboundView6.setVisibility(distanceVisibility);
            this.mboundView7.setVisibility(infoVideosSizeIntZeroInt8Int0);
            this.mboundView8.setVisibility(infoCommentNullInt8Int0);
            // The resolved colour is wrapped as a ColorDrawable and set as the background,
            // replacing any background the layout gave the button.
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(bottomButtonColor));
            TextViewBindingAdapter.setText(this.mboundView9, infoBottomButtonText);
            this.mboundView9.setVisibility(bottomButtonVisibility);
            // The header image takes the facevideo big image URL, which is null when facevideo is
            // missing.
            ImageBindingAdapter.loadImage(this.sdvHeaderBg, infoFacevideoBigImgUrl);
            TextViewBindingAdapter.setText(this.tvHeight, heightText);
            this.tvHeight.setVisibility(heightVisibility);
            TextViewBindingAdapter.setText(this.tvName, infoUserinfoNickname);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, infoUserinfoAge, infoUserinfoSex);
            TextViewBindingAdapter.setText(this.tvWeight, weightText);
            this.tvWeight.setVisibility(weightVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
