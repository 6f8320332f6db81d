/*
 * Binds an Agreement model onto a fragment layout whose root LinearLayout includes a banner
 * layout. mapBindings gathers twelve views into an array using sIncludes and sViewsWithIds, and
 * the constructor passes them to the superclass before marking everything dirty. setAgreement and
 * banner change callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits under the lock, writes the lbutton and rbutton content strings into the two
 * description TextViews, and then runs the included banner's own bindings. Bit 0x1 stands for the
 * banner, 0x2 for the agreement, and 0x4 for a full invalidate.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbServicerAgreementFragmentBindingImpl extends VdbServicerAgreementFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for twelve slots, the same count passed to mapBindings. Slot 0, the
        // root, includes the banner layout, and that layout's binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"banner_looper_frame_agreement"},
            new int[] {1},
            new int[] {com.torlenor.xiaoju.R.layout.banner_looper_frame_agreement});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located only by id fill slots 4 to 11, after the tagged slots 0 to 3. The
        // constructor casts each slot to a fixed view type, so these indices must stay in step
        // with the super call.
        sViewsWithIds.put(R.id.entertainmentfl, 4);
        sViewsWithIds.put(R.id.agreement_entertainment, 5);
        sViewsWithIds.put(R.id.entertainment_checkout, 6);
        sViewsWithIds.put(R.id.entertainment_jiantou, 7);
        sViewsWithIds.put(R.id.professionfl, 8);
        sViewsWithIds.put(R.id.agreement_profession, 9);
        sViewsWithIds.put(R.id.profession_checkout, 10);
        sViewsWithIds.put(R.id.profession_jiantou, 11);
    }

    public VdbServicerAgreementFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VdbServicerAgreementFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0 for the banner binding, which
        // onFieldChange routes to onChangeBanner.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.torlenor.xiaoju.databinding.BannerLooperFrameAgreementBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            );
        // mapBindings located these views by their tags, and the tags are set back to null once
        // the slots are filled.
        this.agreementLayout.setTag(null);
        this.agreementEntertainmentDesc.setTag(null);
        this.agreementProfessionDesc.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings pass writes both descriptions, even
        // before any agreement is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits rather than adding to them. 0x4 alone
                // is enough, because executeBindings tests the mask 0x6, which contains it. The
                // banner is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included banner also counts as pending for this binding.
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.agreement is accepted, and any other id returns false without changing state. A
        // value that is not an Agreement fails the cast.
        if (BR.agreement == variableId) {
            setAgreement((com.torlenor.xiaoju.servicer.model.Agreement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgreement(@Nullable com.torlenor.xiaoju.servicer.model.Agreement Agreement) {
        // The field is stored before the flag is raised, so a pass that picks up bit 0x2 reads the
        // new model.
        this.mAgreement = Agreement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.agreement);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included banner is given the same lifecycle owner as this binding.
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.torlenor.xiaoju.databinding.BannerLooperFrameAgreementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.torlenor.xiaoju.databinding.BannerLooperFrameAgreementBinding Banner, int fieldId) {
        // Only a BR._all change marks the banner dirty, as 0x1. Other field ids return false and
        // schedule nothing. Because 0x1 lies outside the 0x6 mask, a banner change alone never
        // rewrites the description texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside one lock, so a setter that runs during
            // binding raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.servicer.model.AgreementBtn agreementLbutton = null;
        java.lang.String agreementLbuttonContent = null;
        com.torlenor.xiaoju.servicer.model.AgreementBtn agreementRbutton = null;
        java.lang.String agreementRbuttonContent = null;
        com.torlenor.xiaoju.servicer.model.Agreement agreement = mAgreement;

        // For example, flags of 0x1 from a banner change give 0x1 & 0x6 = 0, and the texts are
        // skipped. Flags of 0x2 after setAgreement pass the test.
        if ((dirtyFlags & 0x6L) != 0) {
                if (agreement != null) {
                    // read agreement.lbutton
                    agreementLbutton = agreement.lbutton;
                    // read agreement.rbutton
                    agreementRbutton = agreement.rbutton;
                }
                // If either the agreement or a button is null, its content stays null and that
                // null is handed to the TextView.
                if (agreementLbutton != null) {
                    // read agreement.lbutton.content
                    agreementLbuttonContent = agreementLbutton.content;
                }
                if (agreementRbutton != null) {
                    // read agreement.rbutton.content
                    agreementRbuttonContent = agreementRbutton.content;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementEntertainmentDesc, agreementLbuttonContent);
            // lbutton content goes to the entertainment description, and rbutton content goes to
            // the profession description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementProfessionDesc, agreementRbuttonContent);
        }
        // The banner's bindings run on every pass, whatever the flags say.
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): agreement
        flag 2 (0x4L): null
    flag mapping end*/
}
