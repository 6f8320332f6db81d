/*
 * Copies fields of a CarefullyDetailInfo into five TextViews: the title and subtitle, the
 * description text, and the address shop name and distance. setInfo or invalidateAll set a bit in
 * mDirtyFlags and schedule a pass. executeBindings then takes and clears the bits, walks the info
 * object with a null check at each level, and sets all five texts together. The flow layout is
 * found by id but never written here. The flag word is shared by the setter, invalidateAll,
 * hasPendingBindings and the pass, and is always touched inside synchronized(this).
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbCarefulDetailsContentShangBindingImpl extends VdbCarefulDetailsContentShangBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the flow layout is found by its id, and it goes into slot 6. Slots 0 to 5 hold the
        // root and the five text views, which mapBindings finds through their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tag_impression_flowlayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public VdbCarefulDetailsContentShangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VdbCarefulDetailsContentShangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the address text view. It is passed up so that it is public as tvAddress, and
        // executeBindings still writes to it.
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Each tag is cleared once the views are mapped. setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.tvAddress.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2. The first pass therefore runs before any
        // info is set, and all five texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything. The assignment replaces a pending 0x1
                // rather than adding to it, which costs nothing because the pass tests both bits
                // with the single mask 0x3.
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
        // Returns false for any id other than BR.info, so the caller can tell the variable is not
        // declared here. A value of another type passed under BR.info fails the cast.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo Info) {
        // The field is stored before the flag is raised, so the scheduled pass reads the new
        // object.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.info and then asks for a rebind. Several calls
        // before the pass only OR the same bit, and the pass uses the last stored object.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. A later change inside the same info object is
        // therefore not shown until setInfo or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfoTitle infoTitle = null;
        java.lang.String infoTitleTitle = null;
        java.lang.String infoTitleSubtitle = null;
        com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfodescription infoDescription = null;
        java.lang.String infoDescriptionDesc = null;
        com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfoAddress infoAddress = null;
        java.lang.String infoAddressShop_name = null;
        java.lang.String infoAddressDistance = null;
        // mInfo is read once. A setInfo during the pass sets bit 0 again, leading to a further
        // pass with the newer object.
        com.torlenor.xiaoju.customer.carefullydating.model.CarefullyDetailInfo info = mInfo;

        // The mask 0x3 covers bit 0 (info) and bit 1 (everything). For example, after setInfo
        // dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the fields are read. After invalidateAll it is
        // 0x2, and 0x2 & 0x3 is 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // Every level is null-checked. With info null, title, description and address all
                // stay null, and so do the five strings handed to the views.
                if (info != null) {
                    // read info.title
                    infoTitle = info.title;
                    // read info.description
                    infoDescription = info.description;
                    // read info.address
                    infoAddress = info.address;
                }
                // A non-null title whose subtitle is null leaves only infoTitleSubtitle null, and
                // the other texts are unaffected.
                if (infoTitle != null) {
                    // read info.title.title
                    infoTitleTitle = infoTitle.title;
                    // read info.title.subtitle
                    infoTitleSubtitle = infoTitle.subtitle;
                }
                if (infoDescription != null) {
                    // read info.description.desc
                    infoDescriptionDesc = infoDescription.desc;
                }
                // shop_name later goes to tvAddress and distance goes to mboundView5.
                if (infoAddress != null) {
                    // read info.address.shop_name
                    infoAddressShop_name = infoAddress.shop_name;
                    // read info.address.distance
                    infoAddressDistance = infoAddress.distance;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoTitleTitle);
            // All five setText calls sit under the same mask, so any change to info rewrites every
            // view, even one whose value did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoTitleSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoDescriptionDesc);
            // The public field tvAddress gets the shop name, while the distance goes to the
            // private mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, infoAddressShop_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoAddressDistance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
