/*
 * Shows one client rating inside an order-detail row, writing the rating's comment text and add
 * time into the two text views that have no id. The other nine id-tagged views, such as the rating
 * bars and labels, are only handed to the superclass as fields for outside code. Setting the
 * rating or calling invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears that mask under the object lock, and it writes both texts only when bit
 * 0x1 or 0x2 is set.
 */
package com.torlenor.xiaoju.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.ClientRate;

public class VdbOrderDetailItemRateBindingImpl extends VdbOrderDetailItemRateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 are the
        // root and the two bound text views, which are found by tag, and slots 3 to 11 are these
        // id views; the casts in the private constructor depend on these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 3);
        sViewsWithIds.put(R.id.profile_rate_txt, 4);
        sViewsWithIds.put(R.id.profile_rate_bar, 5);
        sViewsWithIds.put(R.id.profile_rate_txt_des, 6);
        sViewsWithIds.put(R.id.profile_layout1, 7);
        sViewsWithIds.put(R.id.manner_rate_txt, 8);
        sViewsWithIds.put(R.id.manner_rate_bar, 9);
        sViewsWithIds.put(R.id.manner_rate_txt_des, 10);
        sViewsWithIds.put(R.id.order_detail_rate_labels, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // mDirtyFlags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VdbOrderDetailItemRateBindingImpl(@Nullable androidx.databinding
                                                     .DataBindingComponent bindingComponent,
                                             @NonNull
                                                     android.view.View root) {
        // The 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VdbOrderDetailItemRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              android.view.View root,
                                              Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.RatingBar) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.GridLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RatingBar) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first pass, so both texts are written even if setDetailRate is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the whole mask with 0x2, which still passes the 0x3 test in
            // executeBindings; with no rating set, both text views get null text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means a rebind was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 21 is the only id this binding accepts, and it is the same id setDetailRate reports
        // through notifyPropertyChanged; any other id returns false and leaves everything
        // unchanged.
        if (21 == variableId) {
            setDetailRate((ClientRate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailRate(@Nullable ClientRate DetailRate) {
        // The field is stored before the dirty bit is set, so a pass that sees bit 0x1 also sees
        // the new rating.
        this.mDetailRate = DetailRate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setDetailRate that lands during this
            // pass sets a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailRate
        ClientRate DetailRate = mDetailRate;
        String add_time = null;
        String comment_ = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null rating leaves both strings null, so the two text views are cleared rather
            // than left with old text.
            if (DetailRate != null) {
                // read detailRate.add_time
                add_time = DetailRate.add_time;
                // read detailRate.comment_text
                comment_ = DetailRate.comment_text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, comment_);
            TextViewBindingAdapter.setText(this.mboundView2, add_time);
        }
    }

    /* flag mapping
        flag 0 (0x1L): detailRate
        flag 1 (0x2L): null
    flag mapping end*/
}
