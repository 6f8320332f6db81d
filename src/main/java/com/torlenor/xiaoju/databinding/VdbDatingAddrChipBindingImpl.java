/*
 * Binds a ReleaseInfo model and an IReleaseRule handler to an address chip layout: the address
 * name, the remarks text and hint, whether the remarks row and the range row are shown, and the
 * click listener on the address row. Setters and observed property changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask overlaps them. Bit 0x1 means a new or wholly changed model, 0x2 a new
 * handler, 0x4 a change of model property 27, and 0x8 a full invalidation.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbDatingAddrChipBindingImpl extends VdbDatingAddrChipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding expressions; they fill slots 6 to 8 of the
        // bindings array, which the constructor casts into the arrow text, the range text and the
        // switch button.
        sViewsWithIds.put(R.id.tv_dating_money_arrow, 6);
        sViewsWithIds.put(R.id.addr_range_txt, 7);
        sViewsWithIds.put(R.id.range_switch_button, 8);
    }
    // listeners
    private OnClickListenerImpl mEventHandlerOnClickAddressAndroidViewViewOnClickListener;

    public VdbDatingAddrChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: mapBindings finds the views with binding expressions from the
        // layout's binding tags and the rest from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VdbDatingAddrChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setModel uses as slot 0 in updateRegistration
        // so that model property changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.suke.widget.SwitchButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that the layout used for mapping leaves the views' tags free.
        this.addrRange.setTag(null);
        this.etRemarks.setTag(null);
        this.llAddressRemarks.setTag(null);
        this.llContainer.setTag(null);
        this.rlAddress.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 so that the first executeBindings sets
        // every bound view.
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
        // 9 and 28 are the binding ids for the model and the event handler; any other id returns
        // false, so a caller can tell the variable does not belong to this layout.
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) variable);
        }
        else if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.IReleaseRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo Model) {
        // Registers the model in observable slot 0, replacing any earlier registration, so its
        // property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the name, the remarks and both
            // visibilities but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 only matches the 0xa mask, so a new handler rebinds just the address row's
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        // Field id 0 means any property of the model may have changed, so it is handled like a new
        // model. Property 27 sets 0x4, which only the 0xd mask covers, so it refreshes the address
        // name alone. Returning false for other ids tells the base class that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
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
            // Copying and zeroing the flags under the lock means a change made while views are
            // being set marks new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddressRemarks = null;
        boolean modelShowAddressRemarks = false;
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        android.view.View.OnClickListener eventHandlerOnClickAddressAndroidViewViewOnClickListener = null;
        int modelShowAddressRemarksViewVISIBLEViewGONE = 0;
        java.lang.String modelAddressName = null;
        boolean modelShowRange = false;
        java.lang.String modelAddressRemarksHint = null;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;
        int modelShowRangeViewVISIBLEViewGONE = 0;

        // 0xd covers 0x1, 0x4 and 0x8. For example, a change of property 27 leaves only 0x4: 0x4 &
        // 0xd is nonzero, so the name is read, while 0x4 & 0x9 and 0x4 & 0xa are zero, so the
        // remarks, visibilities and listener stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.addressName
                    modelAddressName = model.getAddressName();
                }


                if ((dirtyFlags & 0x9L) != 0) {


                    // With a null model both booleans stay false, so the remarks row and the range
                    // row below become GONE and the remarks text and hint get null.
                    if (model != null) {
                        // read model.addressRemarks
                        modelAddressRemarks = model.getAddressRemarks();
                        // read model.addressRemarksHint
                        modelAddressRemarksHint = model.getAddressRemarksHint();
                        // read model.showAddressRemarks
                        modelShowAddressRemarks = model.isShowAddressRemarks();
                        // read model.showRange
                        modelShowRange = model.isShowRange();
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(modelShowAddressRemarks) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(modelShowRange) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read model.showAddressRemarks ? View.VISIBLE : View.GONE
                        modelShowAddressRemarksViewVISIBLEViewGONE = ((modelShowAddressRemarks) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.showRange ? View.VISIBLE : View.GONE
                        modelShowRangeViewVISIBLEViewGONE = ((modelShowRange) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null handler leaves the listener null, so the address row's click listener is
                // cleared below. A single OnClickListenerImpl is created once and reused, with
                // only its handler swapped.
                if (eventHandler != null) {
                    // read eventHandler::onClickAddress
                    eventHandlerOnClickAddressAndroidViewViewOnClickListener = (((mEventHandlerOnClickAddressAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickAddressAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.addrRange.setVisibility(modelShowRangeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, modelAddressRemarks);
            this.etRemarks.setHint(modelAddressRemarksHint);
            this.llAddressRemarks.setVisibility(modelShowAddressRemarksViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rlAddress.setOnClickListener(eventHandlerOnClickAddressAndroidViewViewOnClickListener);
        }
        // The name has its own 0xd mask because a change of property 27 alone must update it
        // without touching the other views.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddressName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.customer.event.IReleaseRule value;
        /**
         * Returning null for a null handler makes the caller clear the click listener rather than
         * install one with no handler to call.
         */
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.IReleaseRule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler stored by the last setValue.
            this.value.onClickAddress(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
