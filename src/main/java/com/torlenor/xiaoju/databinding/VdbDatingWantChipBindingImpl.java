/*
 * Keeps a small chip view in step with a release model and a click handler. Each setter records
 * which input changed as a bit in mDirtyFlags and asks for a rebind, and executeBindings later
 * copies and clears those bits and refreshes only the views those bits touch. Bit 0x1 marks a new
 * model, 0x2 a new handler, 0x4 a change to the model's field id 19, and 0x8 a full refresh. The
 * model is observed through local field slot 0, so its change notices come back through
 * onFieldChange. The text view shows the model's require string, and clicks on the outer layout go
 * to the handler's onClickRequire.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.R;

public class VdbDatingWantChipBindingImpl extends VdbDatingWantChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the arrow view at slot 2 of the bindings array, which the private constructor
        // passes to the parent as the second TextView.
        sViewsWithIds.put(R.id.tv_dating_money_arrow, 2);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mEventHandlerOnClickRequireAndroidViewViewOnClickListener;

    public VdbDatingWantChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots; the private constructor casts slot 0 to the
        // RelativeLayout and slots 2 and 1 to TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VdbDatingWantChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setModel registers the
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rlRequire.setTag(null);
        this.tvRequire.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets both the text and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings, since 0xd and 0xa each contain
                // 0x8, so a full refresh rebinds the text and the listener.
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
        // Ids 9 and 28 match the ids passed to notifyPropertyChanged by setModel and
        // setEventHandler; any other id returns false.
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
        // updateRegistration moves slot 0's observation from the old model to the new one before
        // mModel changes, so the new model's later field changes reach onFieldChange.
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
        // The handler is stored but not observed, so only bit 0x2 marks it.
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
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        // Field id 0 means the whole model changed and sets the model bit; id 19 sets only 0x4;
        // any other id returns false, and the base class then requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRequire = null;
        com.torlenor.xiaoju.customer.model.ReleaseInfo Model = mModel;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;

        // Mask 0xd is 0x1|0x4|0x8: a field-19 change alone (0x4) rereads require, while a handler
        // change alone (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no model, modelRequire stays null and the text view is set to null below.
                if (Model != null) {
                    // read Model.require
                    modelRequire = Model.getRequire();
                }
        }
        // Mask 0xa is 0x2|0x8, so a model change alone (0x1) leaves the listener untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            // One listener object is created lazily and reused; later passes only swap its target.
            if (this.mEventHandlerOnClickRequireAndroidViewViewOnClickListener == null) {
                this.mEventHandlerOnClickRequireAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null handler, so the layout then gets no click listener
            // at all.
            OnClickListenerImpl eventHandlerOnClickRequireAndroidViewViewOnClickListener = this.mEventHandlerOnClickRequireAndroidViewViewOnClickListener.setValue(eventHandler);
            this.rlRequire.setOnClickListener(eventHandlerOnClickRequireAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvRequire, modelRequire);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): require
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.customer.event.IReleaseRule value;
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.IReleaseRule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings
            // installs only what setValue returns and setValue returns null for a null handler.
            this.value.onClickRequire(arg0); 
        }
    }
}
