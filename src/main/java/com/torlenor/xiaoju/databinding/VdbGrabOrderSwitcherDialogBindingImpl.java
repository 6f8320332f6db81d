/*
 * Concrete binding for the order switcher dialog. The static table assigns ten view ids to slots 1
 * to 10 of the array that mapBindings fills from the root view, and the private constructor casts
 * each slot into the matching field, with slot 0 holding the root FrameLayout. setModel only
 * stores the reference without setting a dirty bit, and executeBindings just clears the flags, so
 * assigning a ShowAlert changes no view from here.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbGrabOrderSwitcherDialogBindingImpl extends VdbGrabOrderSwitcherDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each slot number must match the index the private constructor casts; for example
    // R.id.tv_title goes to slot 1, and bindings[1] becomes tvTitle.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.divider1, 3);
    sViewsWithIds.put(R.id.online_title, 4);
    sViewsWithIds.put(R.id.online_btn, 5);
    sViewsWithIds.put(R.id.divider2, 6);
    sViewsWithIds.put(R.id.offline_title, 7);
    sViewsWithIds.put(R.id.offline_btn, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.tv_cancel, 10);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public VdbGrabOrderSwitcherDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: slot 0 for the root plus the ten ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VdbGrabOrderSwitcherDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable object is ever registered, which is why
    // onFieldChange has only a default case.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[6]
      , (com.suke.widget.SwitchButton) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (com.suke.widget.SwitchButton) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later lookup on that view finds this instance
    // instead of building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set here; because executeBindings ignores the flags, its effect is
        // that hasPendingBindings returns true until the next rebind runs.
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
    // Only variable id 9 is accepted and routed to setModel; any other id returns false so the
    // caller learns that the variable does not belong to this layout.
    if (9 == variableId) {
      setModel((com.torlenor.xiaoju.servicer.model.ShowAlert) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.torlenor.xiaoju.servicer.model.ShowAlert Model) {
    // No dirty bit is set and no property change is sent, so assigning a model schedules no
    // rebind.
    this.mModel = Model;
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
      // The flags are snapshotted and reset under the lock, but the snapshot is not read
      // afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
