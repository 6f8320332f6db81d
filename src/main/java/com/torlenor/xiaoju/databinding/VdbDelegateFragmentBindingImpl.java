/*
 * Connects a ReleaseInfo model and an IReleaseRule event handler to an inflated layout and its six
 * included chip layouts. The constructor maps the view tree into a 20-slot array, passes the typed
 * views and chip bindings to the superclass, and then marks everything dirty. setModel and
 * setEventHandler store the value, set a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, writes the model's delegate price into the
 * pay-value text, pushes the model and handler into the chips, and then runs each chip's own
 * bindings. Changes observed on the model or on a chip arrive through onFieldChange, which only
 * sets bits.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VdbDelegateFragmentBindingImpl extends VdbDelegateFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to all 20 binding slots. The includes belong to the view in
        // slot 1, the llContainer LinearLayout, and fill slots 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The three arrays are parallel: the i-th tag goes to the i-th slot and is inflated from
        // the i-th layout. For example, vdb_dating_addr_chip lands in slot 6, which the
        // constructor casts to VdbDatingAddrChipBinding. Editing one array without the others puts
        // the wrong binding in a field, and the mismatch shows up as a ClassCastException.
        sIncludes.setIncludes(1, 
            new String[] {"vdb_dating_theme_chip", "vdb_dating_theme_content_chip", "vdb_dating_time_chip", "vdb_dating_addr_chip", "vdb_dating_price_chip", "vdb_dating_video_price_chip"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {com.torlenor.xiaoju.R.layout.vdb_dating_theme_chip, com.torlenor.xiaoju.R.layout.vdb_dating_theme_content_chip, com.torlenor.xiaoju.R.layout.vdb_dating_time_chip,
                com.torlenor.xiaoju.R.layout.vdb_dating_addr_chip, com.torlenor.xiaoju.R.layout.vdb_dating_price_chip, com.torlenor.xiaoju.R.layout.vdb_dating_video_price_chip});
        // Views that have ids but no expressions take slots 9 to 19. Each number must match the
        // index the constructor reads; for example, balance_txt maps to 15 and becomes the first
        // TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.delegate_scroll, 9);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.delegate_users_grid, 10);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.line_one, 11);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.line_two, 12);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.line_three, 13);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.line_four, 14);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.balance_txt, 15);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.bottom_layout, 16);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.default_pay_layout, 17);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.order_delegate_confirm, 18);
        sViewsWithIds.put(com.torlenor.xiaoju.R.id.line, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills a 20-element array using both static tables, and the
     * private constructor then consumes that array.
     */
    public VdbDelegateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VdbDelegateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange: the
        // model plus the six chips. The arguments must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding) bindings[6]
            , (com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding) bindings[7]
            , (com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding) bindings[4]
            , (com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding) bindings[3]
            , (com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding) bindings[5]
            , (com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding) bindings[8]
            );
        // Clearing the tags on the container, the root and the price text removes the markers that
        // located these views once they have been captured.
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDelegatePayValue.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Every field starts dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is a catch-all bit that every mask in executeBindings includes (0xc01,
                // 0x880, 0x801), so after invalidateAll all three branches run.
                mDirtyFlags = 0x800L;
        }
        // Each chip keeps its own dirty state, so the chips are reset as well. Otherwise
        // executeBindingsOn would find nothing pending in them.
        vdbThemeChipTitle.invalidateAll();
        vdbThemeChip.invalidateAll();
        vdbTimeChip.invalidateAll();
        vdbAddrChip.invalidateAll();
        vdbPriceChip.invalidateAll();
        vdbVideoPriceChip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any single chip is enough to report true. Its own
        // flags are checked first, under the same lock used for writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vdbThemeChipTitle.hasPendingBindings()) {
            return true;
        }
        if (vdbThemeChip.hasPendingBindings()) {
            return true;
        }
        if (vdbTimeChip.hasPendingBindings()) {
            return true;
        }
        if (vdbAddrChip.hasPendingBindings()) {
            return true;
        }
        if (vdbPriceChip.hasPendingBindings()) {
            return true;
        }
        if (vdbVideoPriceChip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those sent by notifyPropertyChanged: 9 by setModel and 28 by
        // setEventHandler. An unknown id returns false. An object of the wrong type fails the cast
        // with a ClassCastException.
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) variable);
        }
        else if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.IReleaseRule) variable);
        }
        else if (24 == variableId) {
            setOrderAgainUser((com.torlenor.xiaoju.order.model.OrderAgainUser) variable);
        }
        else if (6 == variableId) {
            setSpeedyData((com.torlenor.xiaoju.customer.model.SpeedyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo Model) {
        // Registers the model as observed local field 0, so its property changes reach
        // onFieldChange case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 selects both the price branch and the chip-model branch in the next
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x80 selects only the branch that hands the handler to the chips; the price text
            // is not rewritten.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOrderAgainUser(@Nullable com.torlenor.xiaoju.order.model.OrderAgainUser OrderAgainUser) {
        this.mOrderAgainUser = OrderAgainUser;
    }
    @Override
    public void setSpeedyData(@Nullable com.torlenor.xiaoju.customer.model.SpeedyData SpeedyData) {
        this.mSpeedyData = SpeedyData;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each chip gets the same owner as the parent, so any lifecycle-aware observation inside
        // the chips follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        vdbThemeChipTitle.setLifecycleOwner(lifecycleOwner);
        vdbThemeChip.setLifecycleOwner(lifecycleOwner);
        vdbTimeChip.setLifecycleOwner(lifecycleOwner);
        vdbAddrChip.setLifecycleOwner(lifecycleOwner);
        vdbPriceChip.setLifecycleOwner(lifecycleOwner);
        vdbVideoPriceChip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered in: 0 is the model and 1 to 6 are the
        // chips. Returning true means a bit was set, which lets the caller schedule a rebind.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) object, fieldId);
            case 1 :
                return onChangeVdbAddrChip((com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding) object, fieldId);
            case 2 :
                return onChangeVdbTimeChip((com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding) object, fieldId);
            case 3 :
                return onChangeVdbThemeChip((com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding) object, fieldId);
            case 4 :
                return onChangeVdbThemeChipTitle((com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding) object, fieldId);
            case 5 :
                return onChangeVdbPriceChip((com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding) object, fieldId);
            case 6 :
                return onChangeVdbVideoPriceChip((com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        // fieldId 0 is a change to the whole object; 8 is the model's delegatePrice property.
        // Example: property 8 sets 0x400. The next pass matches 0xc01 and rewrites the price text,
        // but it fails the 0x801 test, so the chips are not handed the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each chip handler sets its own bit only for a whole-object change. No mask in
     * executeBindings tests these bits, yet the resulting rebind still reaches the chip through
     * executeBindingsOn.
     */
    private boolean onChangeVdbAddrChip(com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding VdbAddrChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbTimeChip(com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding VdbTimeChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbThemeChip(com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding VdbThemeChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbThemeChipTitle(com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding VdbThemeChipTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbPriceChip(com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding VdbPriceChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbVideoPriceChip(com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding VdbVideoPriceChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so every branch in this pass sees the same model and handler.
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;
        java.lang.String modelDelegatePriceJavaLangString = null;

        // 0xc01 covers the model (0x1), delegatePrice (0x400) and a full invalidate (0x800). With
        // a null model the price stays null and is still written, replacing any earlier text.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (model != null) {
                    // read model.delegatePrice
                    modelDelegatePriceJavaLangString = model.getDelegatePrice();
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDelegatePayValue, modelDelegatePriceJavaLangString);
        }
        // 0x880 covers a new event handler or a full invalidate; the same handler instance goes to
        // all six chips.
        if ((dirtyFlags & 0x880L) != 0) {

            this.vdbAddrChip.setEventHandler(eventHandler);
            this.vdbPriceChip.setEventHandler(eventHandler);
            this.vdbThemeChip.setEventHandler(eventHandler);
            this.vdbThemeChipTitle.setEventHandler(eventHandler);
            this.vdbTimeChip.setEventHandler(eventHandler);
            this.vdbVideoPriceChip.setEventHandler(eventHandler);
        }
        // 0x801 covers a new model or a full invalidate, but not a delegatePrice-only change.
        if ((dirtyFlags & 0x801L) != 0) {

            this.vdbAddrChip.setModel(model);
            this.vdbPriceChip.setModel(model);
            this.vdbThemeChip.setModel(model);
            this.vdbThemeChipTitle.setModel(model);
            this.vdbTimeChip.setModel(model);
            this.vdbVideoPriceChip.setModel(model);
        }
        // The chips run after receiving the new model and handler, so their views reflect them
        // within this same pass.
        executeBindingsOn(vdbThemeChipTitle);
        executeBindingsOn(vdbThemeChip);
        executeBindingsOn(vdbTimeChip);
        executeBindingsOn(vdbAddrChip);
        executeBindingsOn(vdbPriceChip);
        executeBindingsOn(vdbVideoPriceChip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vdbAddrChip
        flag 2 (0x4L): vdbTimeChip
        flag 3 (0x8L): vdbThemeChip
        flag 4 (0x10L): vdbThemeChipTitle
        flag 5 (0x20L): vdbPriceChip
        flag 6 (0x40L): vdbVideoPriceChip
        flag 7 (0x80L): eventHandler
        flag 10 (0x400L): model.delegatePrice
        flag 11 (0x800L): null
    flag mapping end*/
}
