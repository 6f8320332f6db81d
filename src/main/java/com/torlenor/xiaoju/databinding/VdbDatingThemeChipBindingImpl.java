/*
 * Binds a ReleaseInfo model and an IReleaseRule handler to the theme chip: the model's category
 * name goes into tvTheme, and a click on rlDatingTheme calls the handler's onClickTheme. Setters
 * and model notifications mark bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and updates the text, the listener or both, depending on which bits
 * are set.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbDatingThemeChipBindingImpl extends VdbDatingThemeChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The drawee view and the arrow text have ids but no bindings, so they get fixed slots 2
        // and 3.
        sViewsWithIds.put(R.id.sdv_first_order_free, 2);
        sViewsWithIds.put(R.id.tv_dating_money_arrow, 3);
    }
    @Nullable
    private OnClickListenerImpl mEventHandlerOnClickThemeAndroidViewViewOnClickListener;

    public VdbDatingThemeChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: rlDatingTheme, which is also the root, in slot 0, tvTheme in slot
        // 1, and the two id-only views in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VdbDatingThemeChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two bound views are tagged, so only their tags are cleared before setRootTag
        // ties this binding to root.
        this.rlDatingTheme.setTag(null);
        this.tvTheme.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks that executeBindings tests (0x5 and 0x6), so a full
                // invalidation rewrites both the text and the listener.
                mDirtyFlags = 0x4L;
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
        // Id 9 goes to setModel and id 28 to setEventHandler. Other ids return false and change no
        // state.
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
        // Registering in local slot 0 sends the model's change notifications to onFieldChange with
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
        // The bit 0x2 only selects the listener work in executeBindings, and the text is left
        // untouched.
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
        // Only field id 0 marks the model bit. Notifications for a single property return false,
        // so the text is not refreshed until the next full-model change, setModel or
        // invalidateAll.
        if (fieldId == 0) {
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
        // The snapshot and reset happen under the lock, so changes made during the pass leave bits
        // set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        java.lang.String modelCategoryName = null;
        android.view.View.OnClickListener eventHandlerOnClickThemeAndroidViewViewOnClickListener = null;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;

        // 0x5 is the model bit plus invalidate-all. For example, after setModel the flags are 0x1:
        // 0x1 & 0x5 is 1, so the category name is read, and 0x1 & 0x6 is 0, so the listener is not
        // touched.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.categoryName
                    modelCategoryName = model.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null handler leaves the listener null, and setOnClickListener(null) then
                // clears clicks on rlDatingTheme. A non-null handler reuses the one cached
                // OnClickListenerImpl.
                if (eventHandler != null) {
                    // read eventHandler::onClickTheme
                    eventHandlerOnClickThemeAndroidViewViewOnClickListener = (((mEventHandlerOnClickThemeAndroidViewViewOnClickListener == null) ? (mEventHandlerOnClickThemeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventHandlerOnClickThemeAndroidViewViewOnClickListener).setValue(eventHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rlDatingTheme.setOnClickListener(eventHandlerOnClickThemeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTheme, modelCategoryName);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torlenor.xiaoju.customer.event.IReleaseRule value;
        /**
         * Returns null when given null, so binding a null handler sets no listener. Otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.torlenor.xiaoju.customer.event.IReleaseRule value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on rlDatingTheme is passed to the handler's onClickTheme along with the
            // clicked view.
            this.value.onClickTheme(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
