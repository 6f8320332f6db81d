/*
 * Keeps the chip's root RelativeLayout and its TextView in step with the model and the event
 * handler. Setters and model change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites just the views
 * whose inputs changed. Clicks on the root go through one reused OnClickListenerImpl to the
 * handler's onClickPay, and the TextView shows model.getPriceShow(). Bits: 0x1 model, 0x2 handler,
 * 0x4 model.priceShow, 0x8 full invalidation.
 */
package com.torlenor.xiaoju.databinding;

import com.torlenor.xiaoju.R;
import com.solnevel.beyond.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class VdbDatingVideoPriceChipBindingImpl extends VdbDatingVideoPriceChipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the two bound views are found only by their binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mEventHandlerOnClickPayAndroidViewViewOnClickListener;

    public VdbDatingVideoPriceChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: index 0 is the root layout and index 1 the price TextView, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VdbDatingVideoPriceChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the model registered in
        // setModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes both views even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings (0x8 & 0xd and 0x8 & 0xa are
                // non-zero), so every view is rewritten.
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
        // Any other id returns false so the caller learns the layout has no such variable; an
        // object of the wrong type throws ClassCastException at the cast.
        if (BR.eventHandler == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.IReleaseRule) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // The handler is only stored and flagged, not observed, so only a new setEventHandler
            // call rebinds the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    public void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo Model) {
        // Moves observation slot 0 from the previous model to this one, so later priceShow changes
        // on it arrive through onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so every other id falls through to false.
                return onChangeModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        // BR._all means any property may have changed, so it is flagged like a new model (0x1);
        // priceShow sets the narrower 0x4; any other property returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.priceShow) {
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
            // Snapshot-and-clear under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPriceShow = null;
        android.view.View.OnClickListener eventHandlerOnClickPayAndroidViewViewOnClickListener = null;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;

        // 0xd covers model, model.priceShow and full invalidation. A priceShow change alone (0x4)
        // re-reads the text but leaves the click listener untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                // A null model leaves modelPriceShow null, so the TextView is cleared rather than
                // keeping stale text.
                if (model != null) {
                    // read model.getPriceShow()
                    modelPriceShow = model.getPriceShow();
                }
        }
        // 0xa covers the handler and full invalidation; a model change alone never touches the
        // listener.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null handler leaves the listener null, so setOnClickListener(null) removes
                // click handling. Otherwise the single cached OnClickListenerImpl is created once
                // and re-pointed at the current handler.
                if (eventHandler != null) {
                    // read eventHandler::onClickPay
                    eventHandlerOnClickPayAndroidViewViewOnClickListener = (((mEventHandlerOnClickPayAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickPayAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(eventHandlerOnClickPayAndroidViewViewOnClickListener);
        }
        // Uses the same 0xd mask as the read above, so text is only written when modelPriceShow
        // was freshly computed.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPriceShow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are forwarded to; replaced on each rebind with a non-null handler.
         */
        private com.torlenor.xiaoju.customer.event.IReleaseRule value;
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.IReleaseRule value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClickPay on the handler stored at the last bind, passing the clicked view.
            this.value.onClickPay(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): model.priceShow
        flag 3 (0x8L): null
    flag mapping end*/
}
