package com.solnevel.beyond.model;

import com.solnevel.beyond.core.IModel;

/**
 * The model of a page that loads nothing of its own (a host of tabs, say).
 */
public class BaseObject implements IModel {
}
