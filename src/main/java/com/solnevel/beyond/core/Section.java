/*
 * An immutable pair: both fields are public and final and are set once, in the constructor.
 */
package com.solnevel.beyond.core;

/**
 * One section of a sectioned list: the section's type and the data it shows.
 */
public class Section<K, V> {

    public final K type;

    public final V data;

    public Section(K type, V data) {
        this.type = type;
        this.data = data;
    }
}
