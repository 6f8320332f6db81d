/*
 * Implements the history-title binding with a single TextView as the root, copying the model's
 * title into it whenever the model is set or everything is invalidated. setCellModel and
 * invalidateAll only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either is set, reads the title and
 * writes it to the TextView.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlenor.xiaoju.customer.viewmodel.StoreHistoryTitleModel;

public class VdbStoreHistoryTitleBindingImpl extends VdbStoreHistoryTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView0;

  public VdbStoreHistoryTitleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a one-slot array, so index 0 is the root TextView and there are no child
    // views to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private VdbStoreHistoryTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2, so the first rebind writes the text even
    // before any model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (4 == variableId) {
      setCellModel((StoreHistoryTitleModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCellModel(@Nullable StoreHistoryTitleModel CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed; if invalidateAll had already set 0x2, the pending
      // flags become 0x3 and still produce a single rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags in one locked step means a setCellModel arriving during this
      // pass sets a bit that survives it for the next rebind instead of being wiped.
      mDirtyFlags = 0;
    }
    String cellModelTitle = null;
    StoreHistoryTitleModel cellModel = mCellModel;

    if ((dirtyFlags & 0x3L) != 0) {



                if (cellModel != null) {
                    // read cellModel.title
                    cellModelTitle = cellModel.title;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the title stays null, so the text is set to null rather than keeping
        // whatever title was shown before.
        TextViewBindingAdapter.setText(this.mboundView0, cellModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cellModel
      flag 1 (0x2L): null
    flag mapping end*/
}
