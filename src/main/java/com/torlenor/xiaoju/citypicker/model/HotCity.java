/*
 * Makes a CityInfo for a hot city from a name and pinyin alone, filling the other arguments with
 * null, zeros and 1.
 */
package com.torlenor.xiaoju.citypicker.model;

import com.torlenor.xiaoju.customer.model.CityInfo;

/**
 * A hot city of the picker's grid; the picker's list also holds one as the grid's own row.
 */
public class HotCity extends CityInfo {

    public HotCity(String name, String pinyin) {
        super(null, 0, 0, name, pinyin, 1);
    }
}
