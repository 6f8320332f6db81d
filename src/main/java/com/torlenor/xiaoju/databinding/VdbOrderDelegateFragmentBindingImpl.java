/*
 * Binds an order-delegate screen: a scroll view whose container in slot 1 holds six included chip
 * bindings, plus a grid and four line views. Two values drive it, a ReleaseInfo model and an
 * IReleaseRule event handler. Each is stored, marked in mDirtyFlags, and later pushed to all six
 * chips by executeBindings. The setters and change callbacks only set bits and ask for a rebind,
 * while executeBindings takes and clears those bits and decides what to forward. Invalidation, the
 * lifecycle owner and pending-binding checks all cascade to the six child bindings.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbOrderDelegateFragmentBindingImpl extends VdbOrderDelegateFragmentBinding  {

    /**
     * Filled once in the static block and shared by every instance; tells mapBindings which child
     * layouts sit inside which parent view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The six chip layouts are included under the view in slot 1 and become child bindings in
        // slots 2 through 7, in the order their names are listed.
        sIncludes.setIncludes(1, 
            new String[] {"vdb_dating_theme_chip", "vdb_dating_theme_content_chip", "vdb_dating_time_chip", "vdb_dating_addr_chip", "vdb_dating_price_chip", "vdb_dating_video_price_chip"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.vdb_dating_theme_chip, R.layout.vdb_dating_theme_content_chip, R.layout.vdb_dating_time_chip, R.layout.vdb_dating_addr_chip, R.layout.vdb_dating_price_chip,
                R.layout.vdb_dating_video_price_chip});
        // Views found by id rather than by tag go to slots 8 to 12: the grid in 8 and the four
        // lines in 9 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delegate_users_grid, 8);
        sViewsWithIds.put(R.id.line_one, 9);
        sViewsWithIds.put(R.id.line_two, 10);
        sViewsWithIds.put(R.id.line_three, 11);
        sViewsWithIds.put(R.id.line_four, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the root and returns a 13-slot array, filled by tag and by id, which the
     * private constructor then unpacks.
     */
    public VdbOrderDelegateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of local observed fields, matching cases 0 to 6 of
     * onFieldChange. Slot order differs from argument order; for example, the line passed second
     * comes from slot 12.
     */
    private VdbOrderDelegateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.GridView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding) bindings[5]
            , (com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding) bindings[6]
            , (com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding) bindings[3]
            , (com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding) bindings[2]
            , (com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding) bindings[4]
            , (com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views, then tags the root with this
        // binding so later lookups on the root find it.
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400, so the first
        // executeBindings pushes both the model and the handler to the chips.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so earlier bits are dropped. 0x400 alone is enough because
     * executeBindings tests it in both of its masks. Each child is invalidated too, then one
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        vdbThemeChipTitle.invalidateAll();
        vdbThemeChip.invalidateAll();
        vdbTimeChip.invalidateAll();
        vdbAddrChip.invalidateAll();
        vdbPriceChip.invalidateAll();
        vdbVideoPriceChip.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock first, then each child in turn. The first true answer
     * ends the search, so false needs all seven checks to come back clear.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to its setter; any id other than 9, 24, 6 or 28 is left alone and
     * reported as false. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) variable);
        }
        else if (24 == variableId) {
            setOrderAgainUser((com.torlenor.xiaoju.order.model.OrderAgainUser) variable);
        }
        else if (6 == variableId) {
            setSpeedyData((com.torlenor.xiaoju.customer.model.SpeedyData) variable);
        }
        else if (28 == variableId) {
            setEventHandler((com.torlenor.xiaoju.customer.event.IReleaseRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model as local field 0 so its change notices reach onFieldChange, replacing
     * any earlier registration in that slot. It then sets bit 0x1 and schedules a rebind.
     */
    @Override
    public void setModel(@Nullable com.torlenor.xiaoju.customer.model.ReleaseInfo Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
    /**
     * The handler is stored and flagged with 0x200 but not observed, so it reaches the chips only
     * through the 0x600 test in executeBindings.
     */
    @Override
    public void setEventHandler(@Nullable com.torlenor.xiaoju.customer.event.IReleaseRule EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Passes the owner to every child so each child tracks the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vdbThemeChipTitle.setLifecycleOwner(lifecycleOwner);
        vdbThemeChip.setLifecycleOwner(lifecycleOwner);
        vdbTimeChip.setLifecycleOwner(lifecycleOwner);
        vdbAddrChip.setLifecycleOwner(lifecycleOwner);
        vdbPriceChip.setLifecycleOwner(lifecycleOwner);
        vdbVideoPriceChip.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field index: 0 is the model and 1 to 6 are the chip bindings. An unknown
     * index returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torlenor.xiaoju.customer.model.ReleaseInfo) object, fieldId);
            case 1 :
                return onChangeVdbThemeChip((com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding) object, fieldId);
            case 2 :
                return onChangeVdbThemeChipTitle((com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding) object, fieldId);
            case 3 :
                return onChangeVdbPriceChip((com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding) object, fieldId);
            case 4 :
                return onChangeVdbAddrChip((com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding) object, fieldId);
            case 5 :
                return onChangeVdbVideoPriceChip((com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding) object, fieldId);
            case 6 :
                return onChangeVdbTimeChip((com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty. A notice for any other property id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeModel(com.torlenor.xiaoju.customer.model.ReleaseInfo Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeModel, setting 0x2 for this child; the handlers below repeat it with
     * 0x4 to 0x40, one bit per local field.
     */
    private boolean onChangeVdbThemeChip(com.torlenor.xiaoju.databinding.VdbDatingThemeContentChipBinding VdbThemeChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbThemeChipTitle(com.torlenor.xiaoju.databinding.VdbDatingThemeChipBinding VdbThemeChipTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbPriceChip(com.torlenor.xiaoju.databinding.VdbDatingPriceChipBinding VdbPriceChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbAddrChip(com.torlenor.xiaoju.databinding.VdbDatingAddrChipBinding VdbAddrChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVdbVideoPriceChip(com.torlenor.xiaoju.databinding.VdbDatingVideoPriceChipBinding VdbVideoPriceChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last of the seven handlers; its bit 0x40 is the highest one set by change notices, below
     * the setter bit 0x200 and the invalidate bit 0x400.
     */
    private boolean onChangeVdbTimeChip(com.torlenor.xiaoju.databinding.VdbDatingTimeChipBinding VdbTimeChip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a setter called while binding sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so both blocks below push the same values even if a
        // setter runs meanwhile.
        com.torlenor.xiaoju.customer.model.ReleaseInfo model = mModel;
        com.torlenor.xiaoju.customer.event.IReleaseRule eventHandler = mEventHandler;
        // 0x600 is the handler bit 0x200 plus the invalidate bit 0x400. For example, after
        // setEventHandler alone the flags are 0x200: 0x200 & 0x600 is non-zero, so the handler is
        // pushed, while 0x200 & 0x401 is zero, so the model is skipped.
        if ((dirtyFlags & 0x600L) != 0) {
            this.vdbAddrChip.setEventHandler(eventHandler);
            this.vdbPriceChip.setEventHandler(eventHandler);
            this.vdbThemeChip.setEventHandler(eventHandler);
            this.vdbThemeChipTitle.setEventHandler(eventHandler);
            this.vdbTimeChip.setEventHandler(eventHandler);
            this.vdbVideoPriceChip.setEventHandler(eventHandler);
        }
        // 0x401 is the model bit plus the invalidate bit, so either a model change or
        // invalidateAll pushes the same model, possibly null, to all six chips.
        if ((dirtyFlags & 0x401L) != 0) {
            this.vdbAddrChip.setModel(model);
            this.vdbPriceChip.setModel(model);
            this.vdbThemeChip.setModel(model);
            this.vdbThemeChipTitle.setModel(model);
            this.vdbTimeChip.setModel(model);
            this.vdbVideoPriceChip.setModel(model);
        }
        // Runs each child's pending bindings now, so values set above show in the chips in this
        // same pass.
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
        flag 1 (0x2L): vdbThemeChip
        flag 2 (0x4L): vdbThemeChipTitle
        flag 3 (0x8L): vdbPriceChip
        flag 4 (0x10L): vdbAddrChip
        flag 5 (0x20L): vdbVideoPriceChip
        flag 6 (0x40L): vdbTimeChip
        flag 9 (0x200L): eventHandler
        flag 10 (0x400L): null
    flag mapping end*/
}
