package com.solnevel.beyond.view;

import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.model.BaseObject;

/**
 * The view of a page without a model of its own.
 */
public interface BaseView extends MvvmBaseView<BaseObject> {
}
