/*
 * Holds a single label name, set through the constructor and publicly mutable afterwards.
 */
package com.torlenor.xiaoju.customer.model;

import com.solnevel.beyond.core.IModel;

public class GameLabel implements IModel {
    public String labelname;

    public GameLabel(String labelname) {
        this.labelname = labelname;
    }
}
