/*
 * Integer codes for the install kind and for whether the install report was sent.
 */
package com.torlenor.xiaoju.statistics;

public interface IConstants {
    public int NOT_INIT = 0;
    public int NEW_INSTALL = 1;
    public int OVERLAP_INSTALL = 2;
    public int NOT_SEND = 3;
    public int HAS_SEND = 4;
}
