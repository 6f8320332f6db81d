package com.solnevel.beyond.core;

/**
 * A view that a view model of model type M can be attached to.
 */
public interface MvvmView<M> {
}
