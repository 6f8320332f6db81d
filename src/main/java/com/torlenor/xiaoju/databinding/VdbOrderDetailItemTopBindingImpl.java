/*
 * Shows an OrderDetailInfo in the top section of an order detail by passing it to two included
 * bindings, the theme-user card and the info block. The third include, the image chip, only gets
 * invalidation, lifecycle and execution calls from this class. In mDirtyFlags, bits 0x1 to 0x4
 * mark child changes reported through onFieldChange, 0x8 marks a new detail info and 0x10 marks a
 * full invalidation. executeBindings clears the mask, gives the info to both children when 0x8 or
 * 0x10 is set, and then runs every child's pending bindings in the same pass.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public class VdbOrderDetailItemTopBindingImpl extends VdbOrderDetailItemTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots in all, and the root slot 0 holds three includes that land in slots 1
    // to 3; the layout names, slot numbers and layout ids are listed in matching order.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"vdb_order_detail_img_chip", "vdb_order_detail_item_top_theme_user", "vdb_order_detail_item_top_info"},
            new int[] {1, 2, 3},
            new int[] {R.layout.vdb_order_detail_img_chip,
                    R.layout.vdb_order_detail_item_top_theme_user,
                    R.layout.vdb_order_detail_item_top_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.essential_tip_layout, 4);
    sViewsWithIds.put(R.id.essential_introduce, 5);
    sViewsWithIds.put(R.id.essential_close, 6);
  }

  // mDirtyFlags
  private long mDirtyFlags = -1;

  public VdbOrderDetailItemTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull
                                                  View root) {
    // The 7 covers slots 0 to 6: the root, three includes and three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VdbOrderDetailItemTopBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
    // The 3 is the count of local fields, which are the three child bindings numbered 0 to 2 in
    // onFieldChange; the cast order must match the superclass constructor's parameter order.
    super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopThemeUserBinding) bindings[2]
            , (com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopInfoBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.torlenor.xiaoju.databinding.VdbOrderDetailImgChipBinding) bindings[1]
    );
    // Slot 0, the root, doubles as the orderDetailParent field.
    this.orderDetailParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x10 is set here, and it still passes the 0x18 test in executeBindings, so the info
      // is pushed again.
      mDirtyFlags = 0x10L;
    }
    // The children are invalidated as well, so their own views are rewritten in the next pass.
    vdbOrderDetailImgLayout.invalidateAll();
    orderDetailCardLayout.invalidateAll();
    orderDetailInfoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child also counts, because executeBindings drives all three.
    if (vdbOrderDetailImgLayout.hasPendingBindings()) {
      return true;
    }
    if (orderDetailCardLayout.hasPendingBindings()) {
      return true;
    }
    if (orderDetailInfoLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 17 is the only id this binding accepts, and it is the same id setDetailInfo reports; any
    // other id returns false.
    if (17 == variableId) {
      setDetailInfo((OrderDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailInfo(@Nullable OrderDetailInfo DetailInfo) {
    this.mDetailInfo = DetailInfo;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed on to all three includes, so they share this binding's owner.
    super.setLifecycleOwner(lifecycleOwner);
    vdbOrderDetailImgLayout.setLifecycleOwner(lifecycleOwner);
    orderDetailCardLayout.setLifecycleOwner(lifecycleOwner);
    orderDetailInfoLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 match the child bindings in constructor order and set dirty bits 0x1,
    // 0x2 and 0x4; any other id marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeVdbOrderDetailImgLayout((com.torlenor.xiaoju.databinding.VdbOrderDetailImgChipBinding) object, fieldId);
      case 1 :
        return onChangeOrderDetailCardLayout((com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopThemeUserBinding) object, fieldId);
      case 2 :
        return onChangeOrderDetailInfoLayout((com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVdbOrderDetailImgLayout(com.torlenor.xiaoju.databinding.VdbOrderDetailImgChipBinding VdbOrderDetailImgLayout, int fieldId) {
    // Only fieldId 0 marks the child as changed; any other field id returns false and leaves the
    // mask as it was.
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderDetailCardLayout(com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopThemeUserBinding OrderDetailCardLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderDetailInfoLayout(com.torlenor.xiaoju.databinding.VdbOrderDetailItemTopInfoBinding OrderDetailInfoLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // detailInfo
    OrderDetailInfo DetailInfo = mDetailInfo;

    // 0x18 is 0x8 or 0x10. For example, after invalidateAll the mask is 0x10, so both children get
    // the info, even if it is null; a mask holding only child bits such as 0x2 skips this step.
    if ((dirtyFlags & 0x18L) != 0) {
      this.orderDetailCardLayout.setDetailInfo(DetailInfo);
      this.orderDetailInfoLayout.setDetailInfo(DetailInfo);
    }
    // Each child's pending bindings run on every pass, even when none of this binding's bits were
    // set.
    executeBindingsOn(vdbOrderDetailImgLayout);
    executeBindingsOn(orderDetailCardLayout);
    executeBindingsOn(orderDetailInfoLayout);
  }
  /* flag mapping
      flag 0 (0x1L): vdbOrderDetailImgLayout
      flag 1 (0x2L): orderDetailCardLayout
      flag 2 (0x4L): orderDetailInfoLayout
      flag 3 (0x8L): detailInfo
      flag 4 (0x10L): null
  flag mapping end*/
}
