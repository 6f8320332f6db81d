/*
 * Order cell subclass used for type 3 orders; it adds no behaviour beyond its separate class.
 */
package com.torlenor.xiaoju.servicer.model;

public class SpeedOnLineListCellModel extends SpeedListCellModel{
    public SpeedOnLineListCellModel(SpeedInfo info) {
        super(info);
    }
}
