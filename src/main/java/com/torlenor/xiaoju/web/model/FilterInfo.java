/*
 * Fields only; selectedValue is a string rather than a position in listData.
 */
package com.torlenor.xiaoju.web.model;

import java.util.ArrayList;

/**
 * A one-column picker a page asks for: the choices, the current one and the functions told of the
 * pick or the cancel.
 */
public class FilterInfo {
    public ArrayList<String> listData;
    public String selectedValue;
    public String successFunc;
    public String cancelFunc;
}
