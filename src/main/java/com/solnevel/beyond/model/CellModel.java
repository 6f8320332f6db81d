/*
 * Holds one row's data, which setData can replace; subclasses reach it directly through the
 * protected data field.
 */
package com.solnevel.beyond.model;

import com.solnevel.beyond.core.IModel;

/**
 * A list row wrapping the data it shows; the view holder provider is chosen by the cell model's
 * class.
 */
public class CellModel<T> implements IModel {

    protected T data;

    public CellModel(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
