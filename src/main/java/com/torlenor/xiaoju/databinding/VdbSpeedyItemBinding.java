/*
 * Typed binding for the vdb_speedy_item list cell. It holds its text, layout, image and tag-flow
 * views, plus three nested bindings for the image chip, user chip and chip-item sections. A
 * concrete subclass locates all views, passes them to the constructor and implements setCellModel.
 * The parent keeps the model in mCellModel for getCellModel. The nested bindings are registered as
 * contained, so this outer binding drives their rebinds rather than each child scheduling its own.
 * Instances come from the static inflate overloads or from bind on an existing view.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SpeedListCellModel;
import com.torlenor.xiaoju.widgets.LeanTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class VdbSpeedyItemBinding extends ViewDataBinding {
  /**
   * Model for the whole cell; the subclass writes it and marks it dirty so the next binding pass
   * reads the price and category text from it.
   */
  @Bindable
  protected SpeedListCellModel mCellModel;

  @NonNull
  public final SimpleDraweeView creditImg;

  @NonNull
  public final LeanTextView creditSorce;

  @NonNull
  public final LeanTextView creditSorceDesc;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final TextView grabAdditionalTxt;

  @NonNull
  public final TextView grabAddressTxt;

  /**
   * Nested binding for the included chip item section; its views are reached through this object
   * rather than as direct fields of the cell.
   */
  @NonNull
  public final VdbSpeedyChipItemBinding grabButtonLayout;

  @NonNull
  public final TextView grabDescTxt;

  @NonNull
  public final LinearLayout grabDetailLayout;

  @NonNull
  public final RelativeLayout grabEditLayout;

  @NonNull
  public final TextView grabEssential2Txt;

  /**
   * Nested binding for the included image chip section, holding the banner and video views.
   */
  @NonNull
  public final VdbSpeedyImgChipBinding grabImgLayout;

  @NonNull
  public final RelativeLayout grabInfoLayout;

  @NonNull
  public final TextView grabLbsTxt;

  @NonNull
  public final RelativeLayout grabParentLayout;

  @NonNull
  public final TextView grabPriceTxt;

  @NonNull
  public final TagFlowLayout grabTag;

  @NonNull
  public final LinearLayout grabThemeLl;

  @NonNull
  public final TextView grabThemeTxt;

  @NonNull
  public final TextView grabTimeTxt;

  /**
   * Nested binding for the user chip; the subclass passes the cell model down to it whenever the
   * model or a full refresh is pending.
   */
  @NonNull
  public final VdbSpeedyUserChipBinding grabUserLayout;

  @NonNull
  public final RelativeLayout userImgLayout;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass casts each slot
   * of its bindings array to the matching type.
   */
  protected VdbSpeedyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView creditImg, LeanTextView creditSorce, LeanTextView creditSorceDesc,
      TextView expandBtn, TextView grabAdditionalTxt, TextView grabAddressTxt,
      VdbSpeedyChipItemBinding grabButtonLayout, TextView grabDescTxt,
      LinearLayout grabDetailLayout, RelativeLayout grabEditLayout, TextView grabEssential2Txt,
      VdbSpeedyImgChipBinding grabImgLayout, RelativeLayout grabInfoLayout, TextView grabLbsTxt,
      RelativeLayout grabParentLayout, TextView grabPriceTxt, TagFlowLayout grabTag,
      LinearLayout grabThemeLl, TextView grabThemeTxt, TextView grabTimeTxt,
      VdbSpeedyUserChipBinding grabUserLayout, RelativeLayout userImgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditImg = creditImg;
    this.creditSorce = creditSorce;
    this.creditSorceDesc = creditSorceDesc;
    this.expandBtn = expandBtn;
    this.grabAdditionalTxt = grabAdditionalTxt;
    this.grabAddressTxt = grabAddressTxt;
    this.grabButtonLayout = grabButtonLayout;
    // Must follow the field assignment, since it registers that child with this binding; the
    // child's rebind requests then go to this binding instead of being scheduled separately.
    setContainedBinding(this.grabButtonLayout);
    this.grabDescTxt = grabDescTxt;
    this.grabDetailLayout = grabDetailLayout;
    this.grabEditLayout = grabEditLayout;
    this.grabEssential2Txt = grabEssential2Txt;
    this.grabImgLayout = grabImgLayout;
    // Same registration for the image chip, so it rebinds as part of this cell's pass.
    setContainedBinding(this.grabImgLayout);
    this.grabInfoLayout = grabInfoLayout;
    this.grabLbsTxt = grabLbsTxt;
    this.grabParentLayout = grabParentLayout;
    this.grabPriceTxt = grabPriceTxt;
    this.grabTag = grabTag;
    this.grabThemeLl = grabThemeLl;
    this.grabThemeTxt = grabThemeTxt;
    this.grabTimeTxt = grabTimeTxt;
    this.grabUserLayout = grabUserLayout;
    // Same registration for the user chip, which also receives the cell model from this binding.
    setContainedBinding(this.grabUserLayout);
    this.userImgLayout = userImgLayout;
  }

  public abstract void setCellModel(@Nullable SpeedListCellModel cellModel);

  @Nullable
  public SpeedListCellModel getCellModel() {
    return mCellModel;
  }

  @NonNull
  public static VdbSpeedyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbSpeedyItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_item, root, attachToRoot, component);
  }

  @NonNull
  public static VdbSpeedyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VdbSpeedyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell root gets no layout parameters from a container.
    return ViewDataBinding.<VdbSpeedyItemBinding>inflateInternal(inflater, R.layout.vdb_speedy_item, null, false, component);
  }

  public static VdbSpeedyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VdbSpeedyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing cell view by this layout id; the cast assumes the view came from
    // vdb_speedy_item.
    return (VdbSpeedyItemBinding)bind(component, view, R.layout.vdb_speedy_item);
  }
}
