/*
 * Implements the list-head binding by looking up its six child views through R.id values mapped to
 * array slots and holding the root LinearLayout, with no variables or expressions to bind. The
 * dirty flag is set by invalidateAll and cleared by executeBindings, which does nothing else, so a
 * rebind only resets that state.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStoreListHeadBindingImpl extends VdbStoreListHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the constructor casts by these slots,
    // so the view with R.id.mLine1 is read from index 3 into mLine1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toggle1_layout, 1);
    sViewsWithIds.put(R.id.mToggle1, 2);
    sViewsWithIds.put(R.id.mLine1, 3);
    sViewsWithIds.put(R.id.toggle2_layout, 4);
    sViewsWithIds.put(R.id.mToggle2, 5);
    sViewsWithIds.put(R.id.mLine2, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public VdbStoreListHeadBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 for the root and 1 to 6 for the ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VdbStoreListHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[3]
      , (View) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[5]
      , (RelativeLayout) bindings[1]
      , (RelativeLayout) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared here; the child views were found by id rather than by tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit suffices because there is nothing to bind beyond the invalidate state.
        mDirtyFlags = 0x1L;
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
      return variableSet;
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
