/*
 * Shows a ConfirmOrderInfo in three TextViews inside a LinearLayout, sending title, desc and
 * button_name to views 1, 2 and 3. setConfirmOrder, or setVariable with BR.confirmOrder, stores
 * the object, raises flag 0x1 and asks for a rebind; invalidateAll raises 0x2 instead.
 * executeBindings later takes the flags under the lock, reads the three strings once and pushes
 * them to the views. Several sets before a frame therefore cost only one pass.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbChatConfirmOrderItemBindingImpl extends VdbChatConfirmOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views have no ids, so the id table is null and mapBindings fills every slot from the
        // layout's binding tags. Four slots cover the root and the three text views.
        sViewsWithIds = null;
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

    public VdbChatConfirmOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbChatConfirmOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Each tag is cleared after lookup, since it served only to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag and falls inside the 0x3 mask in executeBindings,
                // so a full pass sets all three texts.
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
        // Any other id is refused with false, which lets a caller tell whether this layout uses
        // the variable.
        if (BR.confirmOrder == variableId) {
            setConfirmOrder((com.torlenor.xiaoju.chat.model.ConfirmOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmOrder(@Nullable com.torlenor.xiaoju.chat.model.ConfirmOrderInfo ConfirmOrder) {
        this.mConfirmOrder = ConfirmOrder;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll; for example, 0x2 | 0x1 gives 0x3, and
            // both bits trigger the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.confirmOrder are told before the rebind is requested.
        notifyPropertyChanged(BR.confirmOrder);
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
        java.lang.String confirmOrderTitle = null;
        java.lang.String confirmOrderDesc = null;
        java.lang.String confirmOrderButton_name = null;
        // The field is read once into a local, so all three texts come from the same object even
        // if the setter runs meanwhile.
        com.torlenor.xiaoju.chat.model.ConfirmOrderInfo confirmOrder = mConfirmOrder;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null ConfirmOrderInfo leaves all three strings null, so the views are cleared
                // rather than keeping their old text.
                if (confirmOrder != null) {
                    // read confirmOrder.title
                    confirmOrderTitle = confirmOrder.title;
                    // read confirmOrder.desc
                    confirmOrderDesc = confirmOrder.desc;
                    // read confirmOrder.button_name
                    confirmOrderButton_name = confirmOrder.button_name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, confirmOrderTitle);
            // TextViewBindingAdapter.setText compares against the current text and skips values
            // that have not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, confirmOrderDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, confirmOrderButton_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
