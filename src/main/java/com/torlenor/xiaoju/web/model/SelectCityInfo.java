/*
 * A plain holder with public fields and no behaviour. successFunc and cancelFunc carry function
 * names as strings, not callbacks.
 */
package com.torlenor.xiaoju.web.model;

import com.torlenor.xiaoju.customer.model.CoachCityList;

import java.util.ArrayList;

/**
 * A province/city picker a page asks for: the choices, the current choice and the functions told
 * of the pick or the cancel.
 */
public class SelectCityInfo {
    public ArrayList<CoachCityList> listData;
    public String first;
    public String second;
    public String successFunc;
    public String cancelFunc;
}
