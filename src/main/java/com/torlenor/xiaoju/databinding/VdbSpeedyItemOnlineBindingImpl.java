/*
 * Concrete binding that copies a cell model's price texts into two text views and hands the same
 * model to the included user chip binding. Its state is a four-bit dirty mask. Setters and change
 * callbacks set bits, requestRebind schedules a pass, and executeBindings takes and clears the
 * mask under a lock. That pass writes views only when the model bit or the full-refresh bit is
 * set. The two included bindings are invalidated, rebound and given the lifecycle owner alongside
 * this one.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;

public class VdbSpeedyItemOnlineBindingImpl extends VdbSpeedyItemOnlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The bindings array has 11 slots. View 1 contains the user chip include stored at slot 5, and
    // view 3 contains the chip item include stored at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"vdb_speedy_user_chip_online"},
            new int[] {5},
            new int[] {R.layout.vdb_speedy_user_chip_online});
    sIncludes.setIncludes(3, 
            new String[] {"vdb_speedy_chip_item"},
            new int[] {6},
            new int[] {R.layout.vdb_speedy_chip_item});
    // Views found by resource id rather than by tag go to the given slots. For example, credit_img
    // goes to slot 8, which the private constructor casts to creditImg.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.grab_online_title_txt, 7);
    sViewsWithIds.put(R.id.credit_img, 8);
    sViewsWithIds.put(R.id.credit_sorce_desc, 9);
    sViewsWithIds.put(R.id.credit_sorce, 10);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public VdbSpeedyItemOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the 11-slot array that the private
    // constructor then hands out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private VdbSpeedyItemOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 4 hold the tagged views grabOnlineDesc, rlBottomColor and tvPrice. The count
    // 2 matches local fields 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (com.torlenor.xiaoju.widgets.LeanTextView) bindings[10]
        , (com.torlenor.xiaoju.widgets.LeanTextView) bindings[9]
        , (com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.torlenor.xiaoju.databinding.VdbSpeedyUserChipOnlineBinding) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The tags only served to locate these views during mapping, so they are cleared here.
    this.grabOnlineDesc.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rlBottomColor.setTag(null);
    this.tvPrice.setTag(null);
    // Marks the root so that a later bind on the same view returns this instance.
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass writes the views even if no model was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with 0x8. That bit falls inside the
        // 0xc test, so every view of this binding is rewritten.
        mDirtyFlags = 0x8L;
    }
    // The included bindings keep their own masks, so each is invalidated separately.
    llHead.invalidateAll();
    grabButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child also counts, even when this binding's own mask is zero.
    if (llHead.hasPendingBindings()) {
        return true;
    }
    if (grabButtonLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4: cellModel
    if (4 == variableId) {
      // 4 is the property id of cellModel. Any other id makes this return false, so the caller
      // learns that this layout has no such variable.
      setCellModel((com.torlenor.xiaoju.servicer.model.SpeedListCellModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCellModel(@Nullable com.torlenor.xiaoju.servicer.model.SpeedListCellModel CellModel) {
    // A null model is accepted. The next pass then writes null into both text views and hands null
    // to llHead.
    this.mCellModel = CellModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Observers of property 4 are notified before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llHead.setLifecycleOwner(lifecycleOwner);
    grabButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is grabButtonLayout and 1 is llHead. A true result tells the base class that a
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeGrabButtonLayout((com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding) object, fieldId);
      case 1 :
        return onChangeLlHead((com.torlenor.xiaoju.databinding.VdbSpeedyUserChipOnlineBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGrabButtonLayout(com.torlenor.xiaoju.databinding.VdbSpeedyChipItemBinding GrabButtonLayout, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 lies outside the 0xc test in executeBindings. A chip change therefore only
          // leads to the children being rebound at the end of the pass.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlHead(com.torlenor.xiaoju.databinding.VdbSpeedyUserChipOnlineBinding LlHead, int fieldId) {
    // fieldId 0 means any property of llHead changed. Other ids are ignored and return false.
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
      // The mask is copied and zeroed inside the lock. A setter that runs during this pass sets
      // fresh bits for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cellModelPriceDesc = null;
    com.torlenor.xiaoju.servicer.model.SpeedListCellModel cellModel = mCellModel;
    java.lang.String cellModelPriceStr = null;

    // 0xc is 0x4 or 0x8. After setCellModel the mask is 0x4, and 0x4 & 0xc = 4, so the texts are
    // read and written. After only an llHead change the mask is 0x2, and 0x2 & 0xc = 0, so the
    // views keep their text.
    if ((dirtyFlags & 0xcL) != 0) {



        // With no model, both strings stay null.
        if (cellModel != null) {
            // read cellModel.priceDesc
            cellModelPriceDesc = cellModel.getPriceDesc();
            // read cellModel.priceStr
            cellModelPriceStr = cellModel.getPriceStr();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grabOnlineDesc, cellModelPriceDesc);
        // The model is handed on to llHead, which leaves that binding with pending work that
        // executeBindingsOn below carries out.
        this.llHead.setCellModel(cellModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, cellModelPriceStr);
    }
    // Runs on every pass whatever the mask, after this binding's own values have been written.
    executeBindingsOn(llHead);
    executeBindingsOn(grabButtonLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): grabButtonLayout
      flag 1 (0x2L): llHead
      flag 2 (0x4L): cellModel
      flag 3 (0x8L): null
    flag mapping end*/
}
