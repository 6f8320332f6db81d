/*
 * Fills the order info block from an OrderDetailInfo, writing the time, need description, price
 * and gift price texts and showing the gift view only when show_gift_price is 1. Bit 0x1 marks a
 * newly set info and bit 0x2 marks a full invalidation. executeBindings reads every field under a
 * single null check and writes all five view properties when either bit is set. Views in slots 5
 * to 12 are passed to the superclass and not touched here.
 */
package com.torlenor.xiaoju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.order.model.OrderDetailInfo;

public class VdbOrderDetailItemTopInfoBindingImpl extends VdbOrderDetailItemTopInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id views take slots 5 to 12, while slots 0 to 4 are the root and the four bound views found
    // by tag; the superclass casts depend on these numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_detail_lbs_layout, 5);
    sViewsWithIds.put(R.id.order_lbs_point, 6);
    sViewsWithIds.put(R.id.order_detail_icon, 7);
    sViewsWithIds.put(R.id.order_detail_lbs_txt, 8);
    sViewsWithIds.put(R.id.order_detail_addr, 9);
    sViewsWithIds.put(R.id.line2, 10);
    sViewsWithIds.put(R.id.order_detail_essential_date_txt, 11);
    sViewsWithIds.put(R.id.order_detail_essential_tips, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // mDirtyFlags
  private long mDirtyFlags = -1;

  public VdbOrderDetailItemTopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull
                                                      View root) {
    // The 13 covers slots 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private VdbOrderDetailItemTopInfoBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings) {
    // The 0 means no observable fields are watched, so onFieldChange always returns false.
    super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.hedan.textdrawablelibrary.TextViewDrawable) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the lookup tags of the four bound views once mapBindings has found them.
    this.orderDetailGift.setTag(null);
    this.orderDetailNeedDrinkTv.setTag(null);
    this.orderDetailPrice.setTag(null);
    this.orderDetailTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This sets only 0x2, which passes the 0x3 test, so every view is rewritten, using null or
      // default values if no info is set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 17 routes to setDetailInfo, and any other id returns false.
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
      // Bit 0x1 alone is enough to rewrite all five properties in the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock keeps a concurrent setDetailInfo from being lost; its
    // bit causes another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // detailInfo
    OrderDetailInfo DetailInfo = mDetailInfo;
    // detailInfo.show_gift_price
    int DetailInfoShowGiftPrice = 0;
    // detailInfo.gift_price
    String DetailInfoGiftPrice = null;
    // detailInfo.time
    String DetailInfoTime = null;
    // detailInfo.show_gift_price == 1
    boolean DetailInfoShowGiftPriceEq1 = false;
    // detailInfo.need_desc
    String DetailInfoNeedDesc = null;
    // detailInfo.price
    String DetailInfoPrice = null;
    // detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
    int DetailInfoShowGiftPriceEq1Int = 0;

    // A null info gives show_gift_price 0, so the gift view becomes GONE and every text is set to
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read detailInfo.show_gift_price
      DetailInfoShowGiftPrice = DetailInfo != null ? DetailInfo.show_gift_price : 0;
      // read detailInfo.gift_price
      DetailInfoGiftPrice = DetailInfo != null ? DetailInfo.gift_price : null;
      // read detailInfo.time
      DetailInfoTime = DetailInfo != null ? DetailInfo.time : null;
      // read detailInfo.show_gift_price == 1
      DetailInfoShowGiftPriceEq1 = (DetailInfoShowGiftPrice) == (1);
      // read detailInfo.need_desc
      DetailInfoNeedDesc = DetailInfo != null ? DetailInfo.need_desc : null;
      // read detailInfo.price
      DetailInfoPrice = DetailInfo != null ? DetailInfo.price : null;
      // Records in the local mask copy which branch the visibility expression takes; mDirtyFlags
      // is not changed.
      if((dirtyFlags & 0x3L) != 0) {
        if(DetailInfoShowGiftPriceEq1) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

        // read detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
        DetailInfoShowGiftPriceEq1Int = ((DetailInfoShowGiftPriceEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All five writes happen together; no single field is updated on its own.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailGift, DetailInfoGiftPrice);
      this.orderDetailGift.setVisibility(DetailInfoShowGiftPriceEq1Int);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailNeedDrinkTv, DetailInfoNeedDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailPrice, DetailInfoPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTime, DetailInfoTime);
    }
  }
  /* flag mapping
      flag 0 (0x1L): detailInfo
      flag 1 (0x2L): null
      flag 2 (0x4L): detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
      flag 3 (0x8L): detailInfo.show_gift_price == 1 ? View.VISIBLE : View.GONE
  flag mapping end*/
}
