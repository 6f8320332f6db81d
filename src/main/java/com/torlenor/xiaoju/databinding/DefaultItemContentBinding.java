/*
 * Abstract binding for R.layout.default_item_content that exposes the layout's id-bearing views as
 * final fields, together with a @Bindable CategoryInfo model. Callers get an instance through the
 * inflate or bind factories, which pass this layout id to ViewDataBinding with either the default
 * component or one they supply. A subclass implements setModel and fills the view fields through
 * the protected constructor.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.common.model.CategoryInfo;
import com.torlenor.xiaoju.widgets.SwitchLayout;
import pl.droidsonroids.gif.GifImageView;

public abstract class DefaultItemContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout defaultSquareItem;

  @NonNull
  public final GifImageView gifBg;

  @NonNull
  public final GifImageView gifIcon;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final SwitchLayout slLoopText;

  /**
   * Written by the subclass's setModel and returned by getModel. It stays null until a model is
   * set, and setting null is allowed.
   */
  @Bindable
  protected CategoryInfo mModel;

  /**
   * The five views arrive already cast by the subclass. They are assigned once and never replaced.
   */
  protected DefaultItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout defaultSquareItem, GifImageView gifBg, GifImageView gifIcon,
      SimpleDraweeView sdvIcon, SwitchLayout slLoopText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultSquareItem = defaultSquareItem;
    this.gifBg = gifBg;
    this.gifIcon = gifIcon;
    this.sdvIcon = sdvIcon;
    this.slLoopText = slLoopText;
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind, so the text
   * shown follows the new value.
   */
  public abstract void setModel(@Nullable CategoryInfo model);

  @Nullable
  public CategoryInfo getModel() {
    return mModel;
  }

  @NonNull
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<DefaultItemContentBinding>inflateInternal(inflater, R.layout.default_item_content, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<DefaultItemContentBinding>inflateInternal(inflater, R.layout.default_item_content, null, false, component);
  }

  public static DefaultItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from default_item_content. The cast depends on the view having
    // come from that layout.
    return (DefaultItemContentBinding)bind(component, view, R.layout.default_item_content);
  }
}
