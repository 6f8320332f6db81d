/*
 * Makes a CityInfo for the located city from a name and pinyin, with null, zeros and a final 0
 * where HotCity passes 1.
 */
package com.torlenor.xiaoju.citypicker.model;

import com.torlenor.xiaoju.customer.model.CityInfo;

/**
 * The city found by locating (or the locating / failed text), the first row of the picker.
 */
public class LocatedCity extends CityInfo {

    public LocatedCity(String name, String pinyin) {
        super(null, 0, 0, name, pinyin, 0);
    }
}
