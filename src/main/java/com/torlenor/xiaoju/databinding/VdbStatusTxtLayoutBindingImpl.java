/*
 * Binds the text status cell. The inflated views are mapped into three slots, a bit mask records
 * what has changed, and each rebind passes the current StatusInfo to both included bindings before
 * they run their own bindings. setCellModel and invalidateAll set bits and request a rebind, and
 * onFieldChange sets the bits raised by the children. executeBindings takes and clears the mask
 * under the object's lock. Lifecycle owners and invalidation are forwarded to both children so the
 * three bindings stay in step.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

public class VdbStatusTxtLayoutBindingImpl extends VdbStatusTxtLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root LinearLayout, and 1 and 2 receive the top and bottom included
    // bindings. sViewsWithIds is null because no other view is looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"vdb_status_top_layout", "vdb_status_bottom_layout"},
        new int[] {1, 2},
        new int[] {R.layout.vdb_status_top_layout,
        R.layout.vdb_status_bottom_layout});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means the top child changed, 0x2 the bottom child, 0x4 a new cellModel and 0x8 a full
   * invalidate. It starts with all bits set, but the constructor's invalidateAll replaces that
   * with 8.
   */
  private long mDirtyFlags = -1L;
  public VdbStatusTxtLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VdbStatusTxtLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, matching ids 0 (top) and 1 (bottom) in
    // onFieldChange.
    super(bindingComponent, root, 2
      , (com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) bindings[2]
      , (com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 to 0x4 bits are dropped. 0x8 alone is
        // enough, because executeBindings tests 0xc and still pushes the model.
        mDirtyFlags = 8L;
    }
    llTopLayout.invalidateAll();
    llBottomLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (llTopLayout.hasPendingBindings()) {
        return true;
    }
    if (llBottomLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the generated id of the cellModel variable
    if (4 == variableId) {
      setCellModel((StatusInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellModel(@Nullable StatusInfo CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llTopLayout.setLifecycleOwner(lifecycleOwner);
    llBottomLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLlTopLayout((com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) object, fieldId);
      case 1 :
        return onChangeLlBottomLayout((com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLlTopLayout(com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding LlTopLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlBottomLayout(com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding LlBottomLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StatusInfo cellModel = mCellModel;
    // 0xc is 0x4 | 0x8, so the model goes to the children only after setCellModel or
    // invalidateAll. With a mask of 0x2, 0x2 & 0xc is 0: the setCellModel calls are skipped and
    // the children still rebind.
    if ((dirtyFlags & 0xcL) != 0) {
      this.llBottomLayout.setCellModel(cellModel);
      this.llTopLayout.setCellModel(cellModel);
    }
    executeBindingsOn(llTopLayout);
    executeBindingsOn(llBottomLayout);
  }
}
