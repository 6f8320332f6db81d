/*
 * Binds a ReleaseInfo model and an IReleaseRule handler to the price chip: the model's price text
 * goes into tvPrice, and a click on rlPrice calls the handler's onClickPay. The setters and the
 * model's change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and rewrites only the views whose bits
 * are set.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbDatingPriceChipBindingImpl extends VdbDatingPriceChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots, 3 and 4, in the array
        // that mapBindings fills. The constructor casts slots 0 to 2 for the root, rlPrice and
        // tvPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dating_money_arrow, 3);
        sViewsWithIds.put(R.id.tv_selected_coupon, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mEventHandlerOnClickPayAndroidViewViewOnClickListener;

    public VdbDatingPriceChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VdbDatingPriceChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the model is registered, in slot 0.
        // The slot indexes cast here must agree with sViewsWithIds, or views land in the wrong
        // fields.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views that were located by slot have their tags cleared, and then setRootTag ties
        // this binding to root.
        this.mboundView0.setTag(null);
        this.rlPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks used by executeBindings (0xd and 0xa), so the
                // first pass sets both the price text and the click listener.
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
        // Id 9 goes to setModel and id 28 to setEventHandler. Any other id changes nothing and
        // returns false, and a value of the wrong type fails at the cast.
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
        // Putting the model in local slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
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
    /**
     * Field id 0 sets the model bit, just as a new model would, and id 22 sets the priceShow bit
     * 0x4. Returning true asks for a rebind; any other id returns false and leaves the views as
     * they are.
     */
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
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
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        java.lang.String modelPriceShow = null;
        android.view.View.OnClickListener eventHandlerOnClickPayAndroidViewViewOnClickListener = null;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;

        // Mask 0xd covers the model, priceShow and invalidate-all bits. For example, if only
        // priceShow changed, the flags are 0x4: 0x4 & 0xd is 4, so the text is rewritten, and 0x4
        // & 0xa is 0, so the listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.priceShow
                    modelPriceShow = model.getPriceShow();
                }
        }
        // Mask 0xa covers the eventHandler and invalidate-all bits, so a model change never
        // touches the listener.
        if ((dirtyFlags & 0xaL) != 0) {
                // With no handler the listener stays null, and setOnClickListener(null) removes
                // any earlier listener. Otherwise one cached OnClickListenerImpl is created on
                // first use and re-pointed at the current handler.
                if (eventHandler != null) {
                    // read eventHandler::onClickPay
                    eventHandlerOnClickPayAndroidViewViewOnClickListener = (((mEventHandlerOnClickPayAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickPayAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rlPrice.setOnClickListener(eventHandlerOnClickPayAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceShow);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.customer.event.IReleaseRule value;
        /**
         * It returns null for a null handler, so no listener is set, and this instance otherwise.
         * That lets the cached object be re-pointed and used in a single expression.
         */
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.IReleaseRule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPay(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): model.priceShow
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
