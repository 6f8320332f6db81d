/*
 * Turns a ServerUserCellModel into view state for a grab-service row: whether the check mark, the
 * disabled label and the vague-tips text show, and the tips string. Three dirty bits drive the
 * work. setCellModel sets 0x2 and requests a rebind, a change reported by the ServerUserInfo
 * object from getData sets 0x1, and invalidateAll sets 0x4. executeBindings snapshots and clears
 * the flags under the lock, re-reads the model and registers its data object as observable field
 * 0. It then writes only the views whose inputs are covered by the set bits.
 */
package com.torlenor.xiaoju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlenor.xiaoju.R;

public class VdbGrabServiceItemBindingImpl extends VdbGrabServiceItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 0 to 3 are absent from this table; the constructor reads them as the root container,
    // ivCheck, tvIsDisable and tvVagueTips, which are the views executeBindings writes.
    sViewsWithIds.put(R.id.rl_grab_service_container, 4);
    sViewsWithIds.put(R.id.sdv_avatar, 5);
    sViewsWithIds.put(R.id.iv_video_icon, 6);
  }

  public VdbGrabServiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: slots 0 to 3 plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private VdbGrabServiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the ServerUserInfo that executeBindings
    // observes through updateRegistration.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.RelativeLayout) bindings[4]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.flGrabServiceContainer.setTag(null);
    this.ivCheck.setTag(null);
    this.tvIsDisable.setTag(null);
    this.tvVagueTips.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls under both the 0x7 and the 0x6 masks, so a full invalidate rewrites both the
        // visibilities and the text.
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
    if (4 == variableId) {
      setCellModel((com.torlenor.xiaoju.customer.model.ServerUserCellModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCellModel(@Nullable com.torlenor.xiaoju.customer.model.ServerUserCellModel CellModel) {
    this.mCellModel = CellModel;
    synchronized(this) {
      // 0x2 is also under both masks, so a new model refreshes both visibility and text on the
      // next rebind.
      mDirtyFlags |= 0x2L;
    }
    // 4 is the same id under which setVariable accepts the cell model, so listeners of that
    // property learn that it was replaced.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the getData() object registered in executeBindings; changes from any other
        // field are ignored.
        return onChangeCellModelGetData((com.torlenor.xiaoju.customer.model.ServerUserInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellModelGetData(com.torlenor.xiaoju.customer.model.ServerUserInfo CellModelGetData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the binding dirty; any other property id returns false and schedules
      // nothing.
      case 0: {
        synchronized(this) {
          // 0x1 is inside 0x7 but outside 0x6, so a data change refreshes the tips text while
          // leaving all three visibilities untouched.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    int ivCheckVisibility = 0;
    int tvIsDisableVisibility = 0;
    com.torlenor.xiaoju.customer.model.ServerUserCellModel cellModel = mCellModel;
    java.lang.String cellModelGetDataVagueTips = null;
    com.torlenor.xiaoju.customer.model.ServerUserInfo cellModelGetData = null;
    int tvVagueTipsVisibility = 0;
    boolean cellModelIsDisable = false;
    boolean cellModelHasBlur = false;

    // Example: after only a data notification dirtyFlags is 0x1, so this block reads the tips,
    // while the 0x6 block below and the visibility writes are both skipped.
    if ((dirtyFlags & 0x7L) != 0) {

        if (cellModel != null) {
          // read cellModel.data
          cellModelGetData = cellModel.getData();
        }
      // Runs on each pass so observation follows whatever getData now returns; null is passed when
      // there is no model or no data.
      updateRegistration(0, cellModelGetData);


      if (cellModelGetData != null) {
        // read cellModel.data.vague_tips
        cellModelGetDataVagueTips = cellModelGetData.vague_tips;
      }

      if ((dirtyFlags & 0x6L) != 0) {

          // With a null model both flags stay false, which shows ivCheck and hides tvIsDisable and
          // tvVagueTips.
          if (cellModel != null) {
            // read cellModel.hasBlur
            cellModelHasBlur = cellModel.hasBlur();
            // read cellModel.isDisable
            cellModelIsDisable = cellModel.isDisable();
          }
        if((dirtyFlags & 0x6L) != 0) {
          if(cellModelHasBlur) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(cellModelIsDisable) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
          }
        }

          // vague tips are shown only for blurred cells
          tvVagueTipsVisibility = ((cellModelHasBlur) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // a disabled cell shows the disable label instead of the check mark
          ivCheckVisibility = ((cellModelIsDisable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
          tvIsDisableVisibility = ((cellModelIsDisable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Visibilities are applied only when the model was replaced or everything was invalidated,
    // matching the block that computed them.
    if ((dirtyFlags & 0x6L) != 0) {

      this.ivCheck.setVisibility(ivCheckVisibility);
      this.tvIsDisable.setVisibility(tvIsDisableVisibility);
      this.tvVagueTips.setVisibility(tvVagueTipsVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // When the model or its data is null, null is passed as the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVagueTips, cellModelGetDataVagueTips);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
