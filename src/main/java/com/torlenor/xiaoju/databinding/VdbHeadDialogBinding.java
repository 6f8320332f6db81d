/*
 * Declares the typed view holder for the head dialog layout. It exposes five views and holds one
 * bindable CardInfo variable. setCardInfo is abstract; the concrete binding stores the value in
 * mCardInfo and copies its fields into the views. The static inflate and bind methods create
 * instances, and the overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take one.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.dialog.CardInfo;
import com.torlenor.xiaoju.widgets.AgeSexView;
import com.torlenor.xiaoju.widgets.HeadView;

public abstract class VdbHeadDialogBinding extends ViewDataBinding {
  /**
   * Close icon of the dialog.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Image loaded from the card's experience-level icon URL.
   */
  @NonNull
  public final SimpleDraweeView ivExpLevel;

  /**
   * Header view that loads the face URL together with the sex value.
   */
  @NonNull
  public final HeadView sdvHeader;

  /**
   * Background image behind the header. No card value is bound to it.
   */
  @NonNull
  public final SimpleDraweeView sdvHeaderBg;

  /**
   * Shows age and sex from the card.
   */
  @NonNull
  public final AgeSexView tvSexAge;

  /**
   * Current card value; it stays null until setCardInfo is called, and getCardInfo returns it as
   * is.
   */
  @Bindable
  protected CardInfo mCardInfo;

  /**
   * Subclasses pass views already found in the inflated layout.
   */
  protected VdbHeadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SimpleDraweeView ivExpLevel, HeadView sdvHeader,
      SimpleDraweeView sdvHeaderBg, AgeSexView tvSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivExpLevel = ivExpLevel;
    this.sdvHeader = sdvHeader;
    this.sdvHeaderBg = sdvHeaderBg;
    this.tvSexAge = tvSexAge;
  }

  /**
   * Implementations store the value and schedule the views to be refreshed from it.
   */
  public abstract void setCardInfo(@Nullable CardInfo cardInfo);

  @Nullable
  public CardInfo getCardInfo() {
    return mCardInfo;
  }

  /**
   * Inflates into root only when attachToRoot is true.
   */
  @NonNull
  public static VdbHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates vdb_head_dialog with the given component and returns the matching
   * binding.
   */
  @NonNull
  @Deprecated
  public static VdbHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VdbHeadDialogBinding>inflateInternal(inflater, R.layout.vdb_head_dialog, root, attachToRoot, component);
  }

  /**
   * Parent-less inflate using the default component.
   */
  @NonNull
  public static VdbHeadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-less inflate with an explicit component.
   */
  @NonNull
  @Deprecated
  public static VdbHeadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VdbHeadDialogBinding>inflateInternal(inflater, R.layout.vdb_head_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout.
   */
  @NonNull
  public static VdbHeadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from vdb_head_dialog.
   */
  @NonNull
  @Deprecated
  public static VdbHeadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (VdbHeadDialogBinding)bind(component, view, R.layout.vdb_head_dialog);
  }
}
