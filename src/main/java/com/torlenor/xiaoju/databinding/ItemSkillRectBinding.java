/*
 * Abstract binding for item_skill_rect that carries one bindable SkillRet, mModel, and exposes no
 * view fields. Callers set the model through setModel, which the concrete subclass implements.
 * That implementation stores the model and schedules a rebind that copies its fields into the
 * layout. getModel returns whatever was last stored. The inflate and bind overloads default the
 * component to DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.SkillRet;

public abstract class ItemSkillRectBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setModel and stays null until one is set; a null model makes
   * every bound view receive null.
   */
  @Bindable
  protected SkillRet mModel;

  protected ItemSkillRectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store model in mModel and request a rebind so the views follow it.
   */
  public abstract void setModel(@Nullable SkillRet model);

  @Nullable
  public SkillRet getModel() {
    return mModel;
  }

  /**
   * root gives layout parameters; the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSkillRectBinding>inflateInternal(inflater, R.layout.item_skill_rect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkillRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkillRectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSkillRectBinding>inflateInternal(inflater, R.layout.item_skill_rect, null, false, component);
  }

  public static ItemSkillRectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use on a view inflated from item_skill_rect; the result of bind is cast to this class.
   */
  @Deprecated
  public static ItemSkillRectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSkillRectBinding)bind(component, view, R.layout.item_skill_rect);
  }
}
