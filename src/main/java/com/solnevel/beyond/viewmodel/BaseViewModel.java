package com.solnevel.beyond.viewmodel;

import com.solnevel.beyond.core.MvvmBaseViewModel;
import com.solnevel.beyond.model.BaseObject;
import com.solnevel.beyond.view.BaseView;

/**
 * The view model of a page without a model of its own.
 */
public class BaseViewModel extends MvvmBaseViewModel<BaseObject, BaseView> {
}
