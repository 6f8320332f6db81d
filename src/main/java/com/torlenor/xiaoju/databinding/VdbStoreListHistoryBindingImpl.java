/*
 * Implements the list-history binding by mapping ten child views through R.id values into array
 * slots and taking the root LinearLayout from slot 0, without any variables or bound expressions.
 * invalidateAll sets one dirty bit and executeBindings clears it without touching the views. All
 * display work is therefore left to code that uses the public fields.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbStoreListHistoryBindingImpl extends VdbStoreListHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here decide the casts in the constructor; for example R.id.tv_store_name1 maps
    // to 7, which becomes tvStoreName1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_address_hint, 1);
    sViewsWithIds.put(R.id.rl_history, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.tv_store_name, 4);
    sViewsWithIds.put(R.id.rl_history1, 5);
    sViewsWithIds.put(R.id.iv_icon1, 6);
    sViewsWithIds.put(R.id.tv_store_name1, 7);
    sViewsWithIds.put(R.id.rl_history2, 8);
    sViewsWithIds.put(R.id.iv_icon2, 9);
    sViewsWithIds.put(R.id.tv_store_name2, 10);
  }

  public VdbStoreListHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root at index 0 plus the ten ids above at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VdbStoreListHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ImageView) bindings[6]
      , (ImageView) bindings[9]
      , (LinearLayout) bindings[0]
      , (RelativeLayout) bindings[2]
      , (RelativeLayout) bindings[5]
      , (RelativeLayout) bindings[8]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[7]
      , (TextView) bindings[10]
      );
    // llHistory is the root, so this clears the root's tag; the children were located by id.
    this.llHistory.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the flags only record that an invalidation is pending.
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
      // Snapshotting and zeroing under the lock makes hasPendingBindings report false after this
      // pass.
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
