/*
 * Binds the video status cell with the same bit mask as the text cell. The mask tracks child
 * changes, a new StatusInfo and full invalidation. executeBindings pushes the StatusInfo to the
 * top and bottom bindings only when the model bits are set. The video frame, image and play views
 * are mapped by id and handed to the base class, but no binding pass writes to them. Each rebind
 * ends by running the children's pending bindings, top first.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.status.model.StatusInfo;

public class VdbStatusVideoLayoutBindingImpl extends VdbStatusVideoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root LinearLayout, 1 the top include and 2 the bottom include. Slots 3
    // to 6 are filled by id through sViewsWithIds: fl_video, sdv_image, fl_play and iv_play. The
    // constructor casts each slot to the field's type.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"vdb_status_top_layout", "vdb_status_bottom_layout"},
        new int[] {1, 2},
        new int[] {R.layout.vdb_status_top_layout,
        R.layout.vdb_status_bottom_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_video, 3);
    sViewsWithIds.put(R.id.sdv_image, 4);
    sViewsWithIds.put(R.id.fl_play, 5);
    sViewsWithIds.put(R.id.iv_play, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means the top child changed, 0x2 the bottom child, 0x4 a new cellModel and 0x8 a full
   * invalidate. The constructor's invalidateAll replaces the all-ones start value with 8.
   */
  private long mDirtyFlags = -1L;
  public VdbStatusVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VdbStatusVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, so slot 5 becomes flPlay and slot 3 flVideo.
    // The 2 is the count of observed local fields.
    super(bindingComponent, root, 2
      , (FrameLayout) bindings[5]
      , (FrameLayout) bindings[3]
      , (ImageView) bindings[6]
      , (com.torlenor.xiaoju.databinding.VdbStatusBottomLayoutBinding) bindings[2]
      , (com.torlenor.xiaoju.databinding.VdbStatusTopLayoutBinding) bindings[1]
      , (SimpleDraweeView) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping pending bits. 8 falls inside the 0xc mask, so the next
        // pass still pushes the model.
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
    // Any other id returns false, telling the caller the variable does not belong here. For id 4,
    // a value that is not a StatusInfo fails the cast.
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
    // Notifies with id 4, the id setVariable accepts, then schedules a rebind; the children see
    // the value only when executeBindings runs.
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
    // Only fieldId 0 marks this binding dirty and returns true; other ids from the child are
    // ignored.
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
    // 0xc covers 0x4 and 0x8. A mask of 0x1 alone gives 0x1 & 0xc = 0, so a top-child change
    // reruns the children without handing them the model again.
    if ((dirtyFlags & 0xcL) != 0) {
      this.llBottomLayout.setCellModel(cellModel);
      this.llTopLayout.setCellModel(cellModel);
    }
    executeBindingsOn(llTopLayout);
    executeBindingsOn(llBottomLayout);
  }
}
