/*
 * Binds a CardInfo to the head dialog's views. setCardInfo and invalidateAll each set a dirty bit
 * and request a rebind. executeBindings takes and clears the bits, reads age, sex, icon URL, face
 * URL and nickname from the card, and pushes them to the views. With a null card, the views get
 * null strings and sex 0.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbHeadDialogBindingImpl extends VdbHeadDialogBinding  {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views are found by id and take slots 5 and 6. Slots 0 to 4 hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdvHeaderBg, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }
    /**
     * Root frame from slot 0, kept only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Text view at slot 1 that shows the card's nickname.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings fills a seven-slot array: five tagged views plus two found by id.
     */
    public VdbHeadDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means CardInfo is not observed, so changes made inside a card show
     * up only after setCardInfo or invalidateAll.
     */
    private VdbHeadDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.torlenor.xiaoju.widgets.HeadView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.torlenor.xiaoju.widgets.AgeSexView) bindings[2]
            );
        this.ivExpLevel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sdvHeader.setTag(null);
        this.tvSexAge.setTag(null);
        setRootTag(root);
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
        if (13 == variableId) {
            setCardInfo((com.torlenor.xiaoju.dialog.CardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable com.torlenor.xiaoju.dialog.CardInfo CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        java.lang.String cardInfoAge = null;
        int cardInfoSex = 0;
        java.lang.String cardInfoExpLevelIcon = null;
        java.lang.String cardInfoFaceUrl = null;
        com.torlenor.xiaoju.dialog.CardInfo cardInfo = mCardInfo;
        java.lang.String cardInfoNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The fields are read directly rather than through getters. Without a card, every
                // local keeps its null or 0 default.
                if (cardInfo != null) {
                    // read cardInfo.age
                    cardInfoAge = cardInfo.age;
                    // read cardInfo.sex
                    cardInfoSex = cardInfo.sex;
                    // read cardInfo.expLevelIcon
                    cardInfoExpLevelIcon = cardInfo.exp_level_icon;
                    // read cardInfo.faceUrl
                    cardInfoFaceUrl = cardInfo.face_url;
                    // read cardInfo.nickname
                    cardInfoNickname = cardInfo.nickname;
                }
        }
        // The same 0x3 mask as the read step, so the views always get the values read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.ivExpLevel, cardInfoExpLevelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardInfoNickname);
            // The header loader takes the face URL together with sex, and sex is also shared with
            // the age-and-sex view.
            ImageBindingAdapter.loadImage(this.sdvHeader, cardInfoFaceUrl, cardInfoSex);
            AgeSexViewAdapter.setAgeSex(this.tvSexAge, cardInfoAge, cardInfoSex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
