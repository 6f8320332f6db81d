/*
 * Plain holder of a path and a name string, with no parceling.
 */
package com.torlenor.xiaoju.order.model;

public class OrderVerifyInfo {

    public String path;
    public String name;
}
